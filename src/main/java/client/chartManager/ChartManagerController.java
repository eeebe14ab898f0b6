/*
 * Records a parent controller and a view, then registers itself with that parent under a fixed
 * name. Every app event it receives is logged at debug level and passed up to the parent without
 * local handling.
 */
package client.chartManager;

import i.mvc.controller.AbstractController;
import i.mvc.controller.AppEvent;
import i.mvc.controller.Controller;
import i.mvc.view.View;

import org.apache.log4j.Logger;

/**
 * ChartManagerController
 * 
 */
public final class ChartManagerController extends AbstractController 
{
	private static final Logger _logger = Logger
			.getLogger(ChartManagerController.class.getName());

	public ChartManagerController() 
	{
	}

	/**
	 * Registers this controller as a child of the parent controller.
	 */
	public ChartManagerController(final Controller theParentController,
			final View theView) 
	{
		setParentController(theParentController);
		
		setView(theView);
		// Uses the parent stored above, so setParentController must run before this registration.
		getParentController().addChild("ChartManagerController", this);
	}

	/**
	 * Method handleAppEvent.
	 * 
	 * @param theAppEvent
	 */
	@Override
	public void handleAppEvent(final AppEvent theAppEvent) 
	{
		_logger.debug("handleAppEvent");
		delegateToParent(theAppEvent);
	}
}
