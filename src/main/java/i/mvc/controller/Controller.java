package i.mvc.controller;

import i.mvc.model.Model;
import i.mvc.view.View;

// -------------------------------------------------------------
// Controller interface
// -------------------------------------------------------------
public interface Controller {

	/** Registers a Model with this controller. */
	void setModel(Model model);
	
	/** Returns the model registered with this controller or null if none is registered. */
	Model getModel();
	
	/** Returns the View registered with this controller or null if none is registered. */
	View getView();
  
	/**
	 * Sets the view for the controller.
	 * @param theView The desired view to be associated with the controller.
	 */
    void setView(View theView);
		
	/**
	 * Registers a parent controller with 'this' controller so that 'this' controller can
	 * delegate to it's parent when handling high level events.
	 * @param theContainerController The parent controller
	 */
    void setParentController(Controller theContainerController);
	

    /**
     * Returns the parent of 'this' controller.
     * 
     * @return The parent controller or null if has no parent.
     */
    Controller getParentController();	
	
	/**
	 * This function will handle ALL incoming events.
	 * 
	 * @param theEvent The event that carries event specific data.
	 */
	void handleAppEvent(AppEvent theEvent);
    
	/**
	 * Add a child to the controller.
	 * 
	 * @param theChildKey The key of the child controller.
	 * @param theChildController The child controller.
	 */
    void addChild(String theChildKey, Controller theChildController);
    
    /**
     * Removes the child controller.
     * 
     * @param theChildKey The key of the child controller to be removed.
     * @return The removed child controller or null if none was registered.
     */
    Controller removeChild(String theChildKey);
    
    /**
     * Delegates an App Event to a child controller.
     * 
     * @param theFrame - The key of the receiving child controller.
     * @param theEvent - The app event to delegate to the receiving child controller
     */
    void delegateToChild(String theFrame, AppEvent theEvent);
}
