/*
 * Abstract Swing dialog that holds a Model and a Controller for the View interface and adds
 * nothing else to JDialog. Each constructor passes its owner, title and modality straight to the
 * matching JDialog constructor. The constructors that take a model and controller then store both,
 * while the rest leave both null until setModel and setController are called.
 */
package i.mvc.view;

import i.mvc.controller.Controller;
import i.mvc.model.Model;

import java.awt.Dialog;
import java.awt.Frame;

import javax.swing.JDialog;

/**
 * A standard dialog box view class.
 *
 */
@SuppressWarnings("serial")
public abstract class JDialogView extends JDialog implements View {

	/**
	 * Null until it is set, either by a model-taking constructor or by setModel; getModel returns
	 * it as is.
	 */
	private Model _model;
	private Controller _controller;


	/**
	 * Uses JDialog's no-argument constructor, so the dialog has no owner. The controller is stored
	 * before the model, so an overriding setModel can already read getController().
	 */
	public JDialogView(Model model, Controller controller) {
		setController(controller);
		setModel(model);
	}

	public JDialogView(Model model, Controller controller, Dialog owner){
		super(owner);
		setController(controller);
		setModel(model);
	}

	public JDialogView(Model model, Controller controller, Dialog owner,
			boolean modal) {
		super(owner, modal);
		setController(controller);
		setModel(model);
	}

	public JDialogView(Model model, Controller controller, Dialog owner,
			String title) {
		super(owner, title);
		setController(controller);
		setModel(model);
	}

	public JDialogView(Model model, Controller controller, Dialog owner,
			String title, boolean modal) {
		super(owner, title, modal);
		setController(controller);
		setModel(model);
	}

	public JDialogView(Model model, Controller controller, Frame owner) {
		super(owner);
		setController(controller);
		setModel(model);
	}

	public JDialogView(Model model, Controller controller, Frame owner,
			boolean modal) {
		super(owner, modal);
		setController(controller);
		setModel(model);
	}

	public JDialogView(Model model, Controller controller, Frame owner,
			String title) {
		super(owner, title);
		setController(controller);
		setModel(model);
	}

	public JDialogView(Model model, Controller controller, Frame owner,
			String title, boolean modal) {
		super(owner, title, modal);
		setController(controller);
		setModel(model);
	}

	/**
	 * The constructors from here on set neither field, so getModel and getController return null
	 * until the setters run.
	 */
	public JDialogView() {
		super();
	}

	public JDialogView(Dialog owner) {
		super(owner);
	}

	public JDialogView(Dialog owner, boolean modal) {
		super(owner, modal);
	}

	public JDialogView(Dialog owner, String title) {
		super(owner, title);
	}

	public JDialogView(Dialog owner, String title, boolean modal) {
		super(owner, title, modal);
	}

	public JDialogView(Frame owner) {
		super(owner);
	}

	public JDialogView(Frame owner, boolean modal) {
		super(owner, modal);
	}

	public JDialogView(Frame owner, String title) {
		super(owner, title);
	}

	public JDialogView(Frame owner, String title, boolean modal) {
		super(owner, title, modal);
	}


	/* (non-Javadoc)
	 * @see i.mvc.view.View#getController()
	 */
	@Override
	public Controller getController() {
		return _controller;
	}


	/* (non-Javadoc)
	 * @see i.mvc.view.View#setController(i.mvc.controller.Controller)
	 */
	@Override
	public void setController(Controller controller) {
		this._controller = controller;
	}


	/* (non-Javadoc)
	 * @see i.mvc.view.View#getModel()
	 */
	@Override
	public Model getModel() {
		return _model;
	}


	/* (non-Javadoc)
	 * @see i.mvc.view.View#setModel(i.mvc.model.Model)
	 */
	@Override
	public void setModel(Model model) {
		// Only replaces the reference; nothing here re-reads or redraws from the new model.
		this._model = model;
	}

}
