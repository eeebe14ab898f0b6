/*
 * Routes chart-window events to the chart window model or view. For a chart event, the message
 * string is compared against catalogue constants and a few literal strings, and the first match
 * calls one model action (resize, step, select a chart, jump to a screen) or refreshes the view. A
 * system event whose message is "loadAudio" reloads the sound clip, and every other kind of event
 * is handed to the parent controller. The two-argument constructor links the parent and the view
 * and registers this controller with the parent, so the parent must not be null.
 */
package client.chartWindow;

import chart.util.ChartCatalogue;

import client.util.catalogue.ChartEventTypeCatalogue;

import i.mvc.controller.AbstractController;
import i.mvc.controller.AppEvent;
import i.mvc.controller.Controller;
import i.mvc.view.View;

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
		// The parent must be stored before the addChild call below, because that call reads it
		// back through getParentController().
		setParentController(parentController);
        setView(theView);
		// Registers under the fixed key "ChartWindowController", so the parent can look this
		// controller up by that name.
		getParentController().addChild("ChartWindowController", this);
		_logger.debug("Stop.");
	}

	/**
	 * Catches an AppEvent and responds appropriately.
	 */
	@Override
    public final void handleAppEvent(AppEvent theAppEvent) {
		_logger.debug("Start handleAppEvent.");

		// Screen control events...
		if (theAppEvent.isChartEvent()) {

			// Only the first matching message acts. A chart event with an unmatched message is
			// dropped here and is not delegated to the parent. Every branch casts getModel() or
			// getView(), so the model must be a ChartWindowModel and the view a ChartWindowView,
			// or a ClassCastException is thrown. The showChart branches pass ChartCatalogue IDs,
			// which the model uses directly as indices into its chart list. For example,
			// SHOW_RINGS selects whatever chart was stored at RINGS_ID.
			if (theAppEvent.getMessage().equals(ChartEventTypeCatalogue.CENTRE))
				((ChartWindowModel) getModel()).centreAction();

			else if (theAppEvent.getMessage().equals(ChartEventTypeCatalogue.OPTIONS))
				((ChartWindowModel) getModel()).optionsAction();

			else if (theAppEvent.getMessage().equals(ChartEventTypeCatalogue.UP))
				((ChartWindowModel) getModel()).increaseChartSizeAction();

			else if (theAppEvent.getMessage().equals(ChartEventTypeCatalogue.DOWN))
				((ChartWindowModel) getModel()).decreaseChartSizeAction();

			else if (theAppEvent.getMessage().equals(ChartEventTypeCatalogue.PREV_CHART))
				((ChartWindowModel) getModel()).previousChart();

			else if (theAppEvent.getMessage().equals(ChartEventTypeCatalogue.NEXT_CHART))
				((ChartWindowModel) getModel()).nextChart();

			else if (theAppEvent.getMessage().equals(ChartEventTypeCatalogue.SHOW_RINGS))
				((ChartWindowModel) getModel()).showChart(ChartCatalogue.RINGS_ID);

			else if (theAppEvent.getMessage().equals(ChartEventTypeCatalogue.SHOW_LETTERS))
				((ChartWindowModel) getModel()).showChart(ChartCatalogue.LETTERS_ID);

			else if (theAppEvent.getMessage().equals(ChartEventTypeCatalogue.SHOW_DOTS))
				((ChartWindowModel) getModel()).showChart(ChartCatalogue.DOTS_ID);

			else if (theAppEvent.getMessage().equals(ChartEventTypeCatalogue.SHOW_REDGREEN))
				((ChartWindowModel) getModel()).showChart(ChartCatalogue.REDGREEN_ID);

			else if (theAppEvent.getMessage().equals(ChartEventTypeCatalogue.SHOW_TARGET))
				((ChartWindowModel) getModel()).showChart(ChartCatalogue.FIXATION_ID);

			else if (theAppEvent.getMessage().equals(ChartEventTypeCatalogue.SHOW_FOURDOTS))
				((ChartWindowModel) getModel()).showChart(ChartCatalogue.FOURDOT_ID);

			else if (theAppEvent.getMessage().equals(ChartEventTypeCatalogue.SHOW_ANIMATION))
				((ChartWindowModel) getModel()).showChart(ChartCatalogue.ANIMATION_ID);

			else if (theAppEvent.getMessage().equals(ChartEventTypeCatalogue.SHOW_FAN))
				((ChartWindowModel) getModel()).showChart(ChartCatalogue.FAN_ID);

			else if (theAppEvent.getMessage().equals(ChartEventTypeCatalogue.SHOW_PHORIA))
				((ChartWindowModel) getModel()).showChart(ChartCatalogue.PHORIA_ID);

			else if (theAppEvent.getMessage().equals("showCalibrationLetter"))
				((ChartWindowModel) getModel()).showChart(ChartCatalogue.CALIBRATION_LETTERS_ID);

			else if (theAppEvent.getMessage().equals("showCalibrationColour"))
				((ChartWindowModel) getModel()).showChart(ChartCatalogue.CALIBRATION_COLOURS_ID);

			else if (theAppEvent.getMessage().equals("showCalibrationContrast"))
				((ChartWindowModel) getModel()).showChart(ChartCatalogue.CALIBRATION_CONTRAST_ID);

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
			// Any system event whose message is not "loadAudio" is ignored rather than passed
			// upward.
			if (theAppEvent.getMessage().equals("loadAudio"))
				((ChartWindowModel) getModel()).setUpAudio();

		} else {
			// Events that are neither chart nor system events are the only ones sent up to the
			// parent controller.
			delegateToParent(theAppEvent);
		}
		
		_logger.debug("Stop handleAppEvent.");
	}
}
