/*
 * Gives a Swing panel the model and controller of the view interface, as plain fields set and read
 * by its accessors.
 */
package i.mvc.view;

import i.mvc.controller.Controller;
import i.mvc.model.Model;

import javax.swing.JPanel;

/**
 * A standard panel view class.
 *
 */
@SuppressWarnings("serial")
public abstract class JPanelView extends JPanel implements View {

	/**
	 * Both fields stay null until their setters are called, and the getters return them as they
	 * are.
	 */
	private Model _model;
	private Controller _controller;

	public JPanelView() {
		super();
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
