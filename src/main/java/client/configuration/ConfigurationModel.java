package client.configuration;

import client.util.GraphicsDeviceInfo;

import i.mvc.controller.AppEvent;
import i.mvc.model.AbstractModel;

import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;

import org.apache.log4j.Logger;

/**
 * Model for the configuration view.
 */
@SuppressWarnings("serial")
public final class ConfigurationModel extends AbstractModel {

	/**
	 * Logs the screen devices found during init.
	 */
	private static final Logger  _logger = Logger.getLogger(ConfigurationModel.class.getName());
	/**
	 * Null until init(); every getter and setter below dereferences it, so calling any of them
	 * before init() throws a NullPointerException.
	 */
	private ConfigData           configdata = null;
	/**
	 * True only when at least two screen devices were found at init; it is not re-detected
	 * afterwards.
	 */
	private boolean              secondScreenPresent = false;

	/**
	 * Empty constructor
	 */
	public ConfigurationModel(){
		super();
	}

	/**
	 * Initialise the model once all other components have been initialised.
	 */
	@Override
	public void init() {
		// Must run before detectNumberOfScreens() so the model is usable once screens are
		// recorded.
		configdata = ConfigData.Instance();
		// Determine how many screens there are present
		detectNumberOfScreens();
	}

	/**
	 * Retrieve the recommended scale factor.
	 *
	 * @return
	 */
	public float getEstimatedScaleFactor() {
		// Fixed ratio to the room length, truncated to one decimal place
		int oneDP = (int)(1.1142857f * getRoomLength() * 10);
		// Truncates to one decimal place rather than rounding. For example, a room length of 6.0
		// gives 1.1142857 * 6.0 * 10 = 66.857, which becomes 66 and is returned as 6.6.
		return (oneDP / 10.0f);
	}

	/**
	 * Retrieve the distance between the eye and the letter chart when carrying out a visual acuity test.
	 *
	 * @return
	 */
	public float getRoomLength() {
		return configdata.getRoomLength();
	}

	/**
	 * Set the distance between the eye and the letter chart when carrying out a visual acuity test.
	 *
	 * @param length
	 */
	public void setRoomLength(float length) {
		configdata.setRoomLength(length);
		// The setters below all push the change to the view immediately, so the controller and its
		// view must already exist.
		refreshView();
	}

	/**
	 * Get this charts scale factor.
	 */
	public float getScaleFactor() {
		return configdata.getScaleFactor();
	}

	/**
	 * Updates the scale factor of the current chart and causes an event indicating that the letters sizes in the chart should be updated.
	 *
	 * @param scaleFactor
	 * @param event
	 */
	public void changeScaleFactor(float scaleFactor, Object event) {
		// Update model
		this.setScaleFactor(scaleFactor);
		// Cascade scale factor to chart
		getController().handleAppEvent(new AppEvent(AppEvent.CHART_EVENT, "refreshChart", event));
	}

	/**
	 * Set this charts scale factor.
	 * <p>
	 * The scale factor affects the size at which the letters in the chart are drawn.
	 *
	 * @param scale
	 */
	private void setScaleFactor(float scale) {
		// Private so that scale changes go through changeScaleFactor, which also refreshes the
		// chart. The model is updated before the chart event fires, so the chart reads the new
		// value.
		configdata.setScaleFactor(scale);
		refreshView();
	}

	/**
	 * Return the current contrast level of the charts letters.
	 *
	 * @return
	 */
	public float getContrastFactor() {
		return configdata.getContrastFactor();
	}

	/**
	 * Change the chart Contrast factor and causes an event indicating that the chart should be refreshed.
	 *
	 * @param factor
	 * @param event
	 */
	public void setContrastFactor(float factor, Object event) {
		configdata.setContrastFactor(factor);
		// Unlike the other setters, this notifies the chart but does not call refreshView().
		getController().handleAppEvent(new AppEvent(AppEvent.CHART_EVENT, "refreshChart", event));

	}

	/**
	 * Return the value indicating if the system is using a mirror or not.
	 *
	 * @return
	 */
	public boolean isUsingMirror() {
		return configdata.isUsingMirror();
	}

	/**
	 * Set if the system is using a mirror or not.
	 *
	 * @param usingMirror
	 */
	public void setUsingMirror(boolean usingMirror) {
		configdata.setUsingMirror(usingMirror);
		refreshView();
	}


	/**
	 * Sets the value indicating if there will be sound feedback on chart actions or not.
	 *
	 * @param soundOn
	 */
	public void setSoundOn(boolean soundOn) {
		configdata.setSoundOn(soundOn);
		refreshView();
	}

	/**
	 * Returns the value indicating if there is sound or not.
	 *
	 * @return
	 */
	public boolean isSoundOn() {
		return configdata.isSoundOn();
	}

	/**
	 * Set the boolean value indicating if a letter size labels will be drawn on the chart.
	 *
	 * @param b
	 */
	public void setShowLetterLabels(boolean b) {
		configdata.setShowLetterLabels(b);
		refreshView();
	}

	/**
	 * Returns the boolean value indicating if a letter size labels will be drawn on the chart.
	 *
	 * @return
	 */
	public boolean isShowLetterLabels() {
		return configdata.isShowLetterLabels();
	}

	/**
	 * Returns the value indicating if we are using a keyboard or not.
	 *
	 * @return
	 */
	public boolean isUsingKeyBoard() {
		return configdata.isUsingKeyBoardControl();
	}

	/**
	 * Set the value indicating if we are using the keyboard or not.
	 *
	 * @param b
	 */
	public void setUsingKeyBoard(boolean b) {
		configdata.setUsingKeyBoardControl(b);
		refreshView();

	}

	/**
	 * Returns the value indicating if we are using the Remote or not.
	 *
	 * @return
	 */
	public boolean isUsingRemote() {
		return configdata.isUsingRemoteControl();
	}

	/**
	 * Set the value indicating if we are using the Remote or not.
	 *
	 * @param b
	 */
	public void setUsingRemote(boolean b) {
		configdata.setUsingRemoteControl(b);
		refreshView();

	}

	/**
	 * Set the value indicating if we are using the mouses left and right button or not.
	 *
	 * @param b
	 */
	public void setUsingLRButtons(boolean b) {
		configdata.setUsingLeftRightMouse(b);
		refreshView();
	}

	/**
	 * Returns true is the system is using the left and right mouse buttons.
	 *
	 * @return
	 */
	public boolean isUsingLRButtons() {
		return configdata.isUsingLeftRightMouse();
	}

	/**
	 * Set the value indicating if we are using the mouses centre button or not.
	 *
	 * @param b
	 */
	public void setUsingCentreButton(boolean b) {
		configdata.setUsingCentreMouse(b);
		refreshView();
	}

	/**
	 * Returns true is the system is using the centre button of a 3 button mouse.
	 *
	 * @return
	 */
	public boolean isUsingCentreButton() {
		return configdata.isUsingCentreMouse();
	}

	/**
	 * Set the value indicating if we are using the mouse wheel or not.
	 *
	 * @param b
	 */
	public void setUsingMouseWheel(boolean b) {
		configdata.setUsingMouseWheel(b);
		refreshView();
	}

	/**
	 * Returns true if the system is using the mouse wheel.
	 *
	 * @return
	 */
	public boolean isUsingMouseWheel() {
		return configdata.isUsingMouseWheel();
	}

	/**
	 * Set the value indicating if we are using the mouses Centre Button or not for opening a popup-menu.
	 *
	 * @param b
	 */
	public void setUsingCentreButtonForPopup(boolean b) {
		configdata.setUsingCentreMouseForPopup(b);
		refreshView();
	}

	/**
	 * Returns true is the system is using the centre button of a 3 button mouse to open a popup-menu.
	 *
	 * @return
	 */
	public boolean isUsingCentreButtonForPopup() {
		return configdata.isUsingCentreMouseForPopup();
	}

	@Override
	public void refreshView() {
		// Assumes both the controller and its view are set. A null controller or view throws here.
		this.getController().getView().refresh();
	}

	/**
	 * Retrieve information about the specified monitor.
	 *
	 * @param monitor number of the specified screen (1 or 2)
	 * @return screen details
	 */
	public String[] getMonitorInfo(int monitor) {
		// Index 0 holds a readable description and index 1 holds the device ID string. A missing
		// screen, or any monitor number other than 1 or 2, returns "Screen not present." and an
		// empty ID.
		String[] monitorInfo = new String[2];
		monitorInfo[0] = "Screen not present.";
		monitorInfo[1] = "";
		double width;
		double height = 0;
		int colourDepth = 0;
		String screenID = "Screen ID not detected.";
		// Reads the array stored by detectNumberOfScreens() during init.
		GraphicsDevice[] gd = GraphicsDeviceInfo.getGraphicsDevices();
		// Monitor numbers are 1-based here (1 maps to gd[0]), while the chart display screen
		// number is 0-based.
		if (monitor == 1) {
			if(gd.length > 0) {
				Rectangle rect = gd[0].getDefaultConfiguration().getBounds();
				width = rect.getWidth();
				height = rect.getHeight();
				colourDepth = gd[0].getDefaultConfiguration().getColorModel().getPixelSize();
				monitorInfo[1] = gd[0].getIDstring();
				// Width and height are doubles, so the text reads like "1920.0 x 1080.0".
				monitorInfo[0] = "Screen size: " + width + " x " + height + " Colour depth: " + colourDepth + " bit";
			}
		}
		if (monitor == 2) {
			if(gd.length > 1) {
				Rectangle rect = gd[1].getDefaultConfiguration().getBounds();
				width = rect.getWidth();
				height = rect.getHeight();
				colourDepth = gd[1].getDefaultConfiguration().getColorModel().getPixelSize();
				monitorInfo[1] = gd[1].getIDstring();
				monitorInfo[0] = "Screen size: " + width + " x " + height + " Colour depth: " + colourDepth + " bit";
			}
		}
		return monitorInfo;
	}

	/**
	 * Check if the charts are set to display on screen 0. It has no effect on what screen the charts are displayed on.
	 *
	 * @return true is using screen 0
	 */
	public boolean isUsingScreen0() {
		// Uses 0-based screen numbers. A stored value other than 0 or 1 makes both this and
		// isUsingScreen1() return false.
		if (configdata.getChartDisplayScreenNumber() == 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Check if the charts are set to display on screen 1. It has no effect on what screen the charts are displayed on.
	 *
	 * @return true is using screen 1
	 */
	public boolean isUsingScreen1() {
		if (configdata.getChartDisplayScreenNumber() == 1) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Set the chart display screen number
	 * @param screenNumber
	 */
	public void setChartDisplayScreen(int screenNumber) {
		// Neither refreshes the view nor sends a chart event.
		this.configdata.setChartDisplayScreenNumber(screenNumber);
	}

	/**
	 * Check if second screen is present or not for enabling/disabling Screen1 radio button.
	 *
	 * @return true if present
	 */
	public boolean isSecondScreenPresent() {
		return secondScreenPresent;
	}

	/**
	 * Show the chart window and pass the given message on to the charts.
	 *
	 * @param eventSource
	 * @param message
	 */
	public void showCharts(Object eventSource, String message) {
			// The window is shown first so that the second event reaches charts that are already
			// displayed.
			getController().handleAppEvent(new AppEvent(AppEvent.CHART_EVENT, "showChartWindow", eventSource));
			getController().handleAppEvent(new AppEvent(AppEvent.CHART_EVENT, message, eventSource));
	}

	/**
	 * Detect how many monitors/screens there are and record whether a second screen is present.
	 */
	private void detectNumberOfScreens() {
		GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
		_logger.info("ge.getScreenDevices(): " + ge.getScreenDevices());
		GraphicsDevice[] gs = ge.getScreenDevices();
		int screensN = 0;
		// The loop only logs each device; screensN always ends equal to gs.length.
		for (int j = 0; j < gs.length; j++) {
			screensN++;
			GraphicsDevice gd = gs[j];
			_logger.info("gd: " + gd);
		}
		_logger.info("screensN: " + screensN);
		if (screensN > 1) {
			secondScreenPresent = true;
		} else {
			secondScreenPresent = false;
		}
		// Stored for getMonitorInfo(), which reads the same device array later.
		GraphicsDeviceInfo.setNumberOfScreens(screensN);
		GraphicsDeviceInfo.setGraphicsDevices(gs);
	}

}
