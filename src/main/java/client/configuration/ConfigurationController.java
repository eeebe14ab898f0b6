package client.configuration;

import i.mvc.controller.AbstractController;
import i.mvc.controller.AppEvent;
import i.mvc.controller.Controller;
import i.mvc.view.View;

import org.apache.log4j.Logger;

/**
 * Controller for the configuration view.
 */
@SuppressWarnings("serial")
public final class ConfigurationController extends AbstractController {

	private static Logger _logger = Logger.getLogger(ConfigurationController.class.getName());

	/**
	 * Constructor
	 */
	public ConfigurationController() {
		super();
	}

	/**
	 * Constructor
	 *
	 * @param parentController the parent controller.
	 * @param theView the view.
	 */
	public ConfigurationController(final Controller parentController, final View theView) {
		super();
		_logger.debug("Start.");
		this.setParentController(parentController);
		this.setView(theView);
		this.getParentController().addChild("ConfigurationController", this);
		_logger.debug("Stop.");
	}

	/**
	 * Handle any AppEvents this controller is registered for.
	 * @param theAppEvent the AppEvent to process.
	 */
	@Override
	public void handleAppEvent(AppEvent theAppEvent) {
		_logger.debug("handleAppEvent");
		delegateToParent(theAppEvent);
	}

}
