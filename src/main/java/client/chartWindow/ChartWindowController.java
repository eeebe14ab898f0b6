package client.chartWindow;

import i.mvc.controller.AbstractController;
import i.mvc.controller.AppEvent;
import i.mvc.controller.Controller;
import i.mvc.view.View;

import java.awt.KeyboardFocusManager;

import org.apache.log4j.Logger;

/**
 * Controller of <code>ChartWindow</code>.
 */
public final class ChartWindowController extends AbstractController {
	private static Logger _logger = Logger.getLogger(ChartWindowController.class.getName());

	/**
	 * Constructor.
	 */
	public ChartWindowController() {
		
	}

	/**
	 * Constructor which appends itself to parent.
	 * @param parentController
	 */
	public ChartWindowController(Controller parentController, View theView){
		_logger.debug("Start.");
		setParentController(parentController);
        setView(theView);
		getParentController().addChild("ChartWindowController", this);
		_logger.debug("Stop.");
	}

	/**
	 * Catches an AppEvent and responds appropriately.
	 */
	@Override
    public final void handleAppEvent(AppEvent theAppEvent) {
		_logger.debug("Start handleAppEvent.");
		
		// Query the active window (result is not used)...
		KeyboardFocusManager mgr = KeyboardFocusManager.getCurrentKeyboardFocusManager();
		mgr.getActiveWindow();

		// Screen control events...
		if (theAppEvent.isChartEvent()) {

			if (theAppEvent.getMessage().equals("centreAction"))
				((ChartWindowModel) getModel()).centreAction();

			else if (theAppEvent.getMessage().equals("options"))
				((ChartWindowModel) getModel()).optionsAction();

			else if (theAppEvent.getMessage().equals("upAction"))
				((ChartWindowModel) getModel()).increaseChartSizeAction();

			else if (theAppEvent.getMessage().equals("downAction"))
				((ChartWindowModel) getModel()).decreaseChartSizeAction();

			else if (theAppEvent.getMessage().equals("previousChartAction"))
				((ChartWindowModel) getModel()).previousChart();

			else if (theAppEvent.getMessage().equals("nextChartAction"))
				((ChartWindowModel) getModel()).nextChart();

			else if (theAppEvent.getMessage().equals("showRings"))
				((ChartWindowModel) getModel()).showChart(2);

			else if (theAppEvent.getMessage().equals("showLetters"))
				((ChartWindowModel) getModel()).showChart(0);

			else if (theAppEvent.getMessage().equals("showDots"))
				((ChartWindowModel) getModel()).showChart(3);

			else if (theAppEvent.getMessage().equals("showRedGreen"))
				((ChartWindowModel) getModel()).showChart(1);

			else if (theAppEvent.getMessage().equals("showTarget"))
				((ChartWindowModel) getModel()).showChart(4);

			else if (theAppEvent.getMessage().equals("showFourDots"))
				((ChartWindowModel) getModel()).showChart(5);

			else if (theAppEvent.getMessage().equals("showAnimation"))
				((ChartWindowModel) getModel()).showChart(6);

			else if (theAppEvent.getMessage().equals("showFan"))
				((ChartWindowModel) getModel()).showChart(8);

			else if (theAppEvent.getMessage().equals("showPhoria"))
				((ChartWindowModel) getModel()).showChart(7);

			else if (theAppEvent.getMessage().equals("showCalibrationLetter"))
				((ChartWindowModel) getModel()).showChart(9);

			else if (theAppEvent.getMessage().equals("showCalibrationColour"))
				((ChartWindowModel) getModel()).showChart(10);

			else if (theAppEvent.getMessage().equals("showCalibrationContrast"))
				((ChartWindowModel) getModel()).showChart(11);

			else if (theAppEvent.getMessage().equals("jumpToScreen60"))
				((ChartWindowModel) getModel()).jumpToScreen("60");

			else if (theAppEvent.getMessage().equals("jumpToScreen30"))
				((ChartWindowModel) getModel()).jumpToScreen("30");

			else if (theAppEvent.getMessage().equals("jumpToScreen18"))
				((ChartWindowModel) getModel()).jumpToScreen("18");

			else if (theAppEvent.getMessage().equals("jumpToScreen9"))
				((ChartWindowModel) getModel()).jumpToScreen("9");

			else if (theAppEvent.getMessage().equals("refreshChart"))
				((ChartWindowView) getView()).refresh();

		} else if (theAppEvent.isSystemEvent()) {
			if (theAppEvent.getMessage().equals("loadAudio"))
				((ChartWindowModel) getModel()).setUpAudio();

		} else {
			delegateToParent(theAppEvent);
		}
		
		_logger.debug("Stop handleAppEvent.");
	}
}
