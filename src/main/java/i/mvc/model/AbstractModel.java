package i.mvc.model;

import i.mvc.controller.AppEvent;
import i.mvc.controller.Controller;
import i.mvc.view.View;

/**
 * A model is the main application class.<br>
 * It stores the application data and is updated by a {@link Controller}<br>
 * 
 */
public abstract class AbstractModel implements Model {

	//
	// instance variables
	//
	private View _view;				// view
	private Controller _controller;	// controller

	/**
	 * Constructs Model with no View.
	 */
	public AbstractModel() {;}
	
	/**
	 * Constructs Model with given View.
	 */
	public AbstractModel(View theView) {
		_view = theView;
	}
	
	/**
	 * Constructs Model with given Controller.
	 */
	public AbstractModel(Controller theController) {
		_controller = theController;
	}


	/* (non-Javadoc)
	 * @see i.mvc.model.Model#init()
	 */
	@Override
	public void init() {
		;
	}
	
	/* (non-Javadoc)
	 * @see i.mvc.model.Model#getView()
	 */
	@Override
	public View getView() {
		return _view;
	}

	/* (non-Javadoc)
	 * @see i.mvc.model.Model#setView(i.mvc.view.View)
	 */
	@Override
	public void setView(View view) {
		_view = view;
	}
	
	/**
	 * Refresh the View of the Model MVC pattern.<P>
	 * Call {@link View#refresh()}.
	 */
	public void refreshView() {
		_view.refresh();
	}

	/* (non-Javadoc)
	 * @see i.mvc.model.Model#getController()
	 */
	@Override
	public Controller getController() {
		return _controller;
	}

	/* (non-Javadoc)
	 * @see i.mvc.model.Model#setController(i.mvc.controller.Controller)
	 */
	@Override
	public void setController(Controller controller) {
		_controller = controller;
	}

	/* (non-Javadoc)
	 * @see i.mvc.model.Model#handleAppEvent(i.mvc.controller.AppEvent)
	 */
	@Override
	public void handleAppEvent(AppEvent event) {
		;
	}

}
