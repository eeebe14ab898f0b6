/*
 * Abstract Swing window that stores a Model and a Controller for the View interface, in the same
 * way as JDialogView but over JWindow. Only the two-argument constructor sets them; the others
 * leave both null until the setters run.
 */
package i.mvc.view;

import i.mvc.controller.Controller;
import i.mvc.model.Model;

import java.awt.GraphicsConfiguration;

import javax.swing.JWindow;

/**
 * A standard window view class.
 *
 */
@SuppressWarnings("serial")
public abstract class JWindowView extends JWindow implements View {


	private Model _model;
	private Controller _controller;

	public JWindowView() {
		super();
	}

	public JWindowView(GraphicsConfiguration gc) {
		super(gc);
	}

	/**
	 * Unlike JDialogView, stores the model before the controller, so an overriding setController
	 * can already read getModel().
	 */
	public JWindowView(Model model, Controller controller) {
		super();
		setModel(model);
		setController(controller);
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
		this._model = model;
	}

}
