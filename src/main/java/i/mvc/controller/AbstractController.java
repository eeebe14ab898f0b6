package i.mvc.controller;

import i.mvc.model.Model;
import i.mvc.view.View;

import java.util.HashMap;
import java.util.Map;

// ----------------------------------------------------------
// Abstract Controller
// --------------------------------------------------------------

public abstract class AbstractController implements Controller {

   private View _view;
   private Model _model;
   private Controller _parentController;
   private Map _childControllers;

   public AbstractController() {
	// empty body
   }

   public AbstractController(final View theView) {
   	setView(theView);
   }

   public AbstractController(final Model theModel) {
   	setModel(theModel);
   }

   public AbstractController(final View theView, final Model theModel) {
   	setView(theView);
   	setModel(theModel);
   }

   // convenience ctor that is the same as above
   public AbstractController(final Model theModel, final View theView) {
   	this(theView, theModel);
   }
   /** Registers a Model with this controller. */
   public void setModel(final Model theModel) {
   	_model = theModel;
   }

   /** Returns the model associated with this controller */
   public Model getModel() {
   	return _model;
   }

   /** Returns the view associated with this controller */
   public View getView() {
   	return _view;
   }

   /** Allows us to set the view associated with this controller  */
   public void setView(final View theView) {
   	this._view = theView;
   }

	/** Get the controller that holds a reference to 'this' */
	public Controller getParentController() {
		return _parentController;
	}

	/** To keep a reference of the parent that spawned 'this'  */
	public void setParentController(final Controller theController) {
		_parentController = theController;
	}

   /** Adds a child controller under the given key */
   public void addChild(final String theChildKey, final Controller theChildController) {

   	if (_childControllers == null) {
   		_childControllers = new HashMap();
   	}

   // keep reference to child
   	_childControllers.put(theChildKey, theChildController);

   // inject yourself into the child aslo
   	theChildController.setParentController(this);
   }

   public Controller removeChild(final String theChildController) {

   	Controller result = null;

   	if (_childControllers != null) {
   		result = (Controller)_childControllers.remove(theChildController);
   		if (result != null) {
   			result.setParentController(null);
   		}

   	}

   	return result;

   }

   public void handleAppEvent(final AppEvent theEvent) {

	// empty method body
   }

   /**
    * Pass things up the chain
    */
   public void delegateToParent(final AppEvent theEvent) {
   	if (_parentController != null) {
   		_parentController.handleAppEvent(theEvent);
   	}
   }

	/**
	 * Pass things down the chain
	 */
	public void delegateToChild(final String theKey, final AppEvent theEvent) {

   // sanity check
   	if (_childControllers != null) {
   		final Controller child = (Controller)_childControllers.get(theKey);
   		if (child != null) {
   			child.handleAppEvent(theEvent);
   		}
   	}
	}

}
