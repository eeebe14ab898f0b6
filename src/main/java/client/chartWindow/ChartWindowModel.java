/*
 * Holds one instance of each chart type in a list indexed by ChartCatalogue IDs, tracks which one
 * is shown, and carries out the actions the controller dispatches. init must run after the
 * controller is attached and its view set, because it refreshes that view and reads the parent
 * controller as a MainController. Next and previous cycle an index through the first nine list
 * entries, while showChart can select any entry. Most actions redraw the chart, refresh the chart
 * manager view, sync the toolbar selection, play the click sound when sound is on, and refresh
 * both the window view and the mini view.
 */
package client.chartWindow;

import chart.Animation;
import chart.CalibrationColour;
import chart.CalibrationContrast;
import chart.CalibrationLetter;
import chart.Chart;
import chart.Dots;
import chart.DuoChrome;
import chart.Fan;
import chart.Fixation;
import chart.FourDot;
import chart.LetterChart;
import chart.Phoria;
import chart.RegistrationSplash;
import chart.Rings;
import chart.util.ChartCatalogue;

import client.chartManager.ChartManagerView;
import client.chartManager.ChartSelectionToolBar;
import client.configuration.ConfigData;
import client.main.MainController;

import i.mvc.model.AbstractModel;

import java.applet.Applet;
import java.applet.AudioClip;
import java.net.URL;
import java.util.ArrayList;

import javax.swing.ButtonModel;

import org.apache.log4j.Logger;

/**
 * Model of the chart window: holds the charts and the one being displayed.
 */
public final class ChartWindowModel extends AbstractModel {
	private static final Logger _logger = Logger.getLogger(ChartWindowModel.class
			.getName());

	private Chart chartToDisplay = null;

	private Chart _rings = null;

	private Chart _redGreen = null;

	private Chart _letters = null;

	private Chart _dots = null;

	private Chart _fixation = null;

	private Chart _fourdot = null;

	private Chart _animation = null;

	private Chart _phoria = null;

	private Chart _fan = null;

	private Chart _calibrationLetter = null;
	
	private Chart _calibrationColour = null;
	
	private Chart _calibrationContrast = null;

	private Chart _registration = null;
	
	private ChartMiniView _miniView = null;

	private ArrayList<Chart> chartList = null;

	/**
	 * Position in chartList of the displayed chart. nextChart, previousChart and showChart keep it
	 * in step with chartToDisplay.
	 */
	private int chartListIndex = 0;

	/**
	 * Count of leading list entries that next and previous cycle through. Entries at or beyond
	 * this index are reached only through showChart.
	 */
	private int numberOfOrdinaryCharts = 0;
	
	/**
	 * Stays null if the first load in setUpAudio fails, since there is then no earlier clip to
	 * fall back to.
	 */
	private AudioClip audioclip = null;
	
	private ConfigData configdata = null;
	
	private MainController main = null;
	/**
	 * Initialises the internal state. 
	 */
	@Override
    public final void init() {
		_logger.debug("Start init.");
		
		chartList = new ArrayList<Chart>();
		
		_rings = new Rings(); // 2
		_redGreen = new DuoChrome(); // 1
		_letters = new LetterChart(); // 0
		_dots = new Dots(); // 3
		_fixation = new Fixation(); // 4
		_fourdot = new FourDot(); // 5
		_animation = new Animation(); // 6
		_fan = new Fan(); // 8
		_phoria = new Phoria(); // 7
		_calibrationLetter = new CalibrationLetter();
		_calibrationColour = new CalibrationColour();
		_calibrationContrast = new CalibrationContrast();
		_registration = new RegistrationSplash();
				
		// ArrayList.add(index, element) inserts and shifts later entries, and it throws if the
		// index exceeds the current size. get(ID) therefore returns the matching chart only if
		// these IDs are added in ascending, consecutive order starting at 0.
		chartList.add(ChartCatalogue.LETTERS_ID, _letters);
		chartList.add(ChartCatalogue.REDGREEN_ID, _redGreen);
		chartList.add(ChartCatalogue.RINGS_ID, _rings);
		chartList.add(ChartCatalogue.DOTS_ID, _dots);
		chartList.add(ChartCatalogue.FIXATION_ID, _fixation);
		chartList.add(ChartCatalogue.FOURDOT_ID, _fourdot);
		chartList.add(ChartCatalogue.ANIMATION_ID, _animation);
		chartList.add(ChartCatalogue.PHORIA_ID, _phoria);
		chartList.add(ChartCatalogue.FAN_ID, _fan);
		chartList.add(ChartCatalogue.CALIBRATION_LETTERS_ID, _calibrationLetter);
		chartList.add(ChartCatalogue.CALIBRATION_COLOURS_ID, _calibrationColour);
		chartList.add(ChartCatalogue.CALIBRATION_CONTRAST_ID, _calibrationContrast);
		chartList.add(ChartCatalogue.REGISTRATION_ID, _registration);
		
		// With 9, next and previous wrap within indices 0 to 8.
		numberOfOrdinaryCharts = 9;

		// The index is still 0 here, so the entry at index 0 is shown first.
		this.chartToDisplay = chartList.get(this.chartListIndex);

		this.setUpAudio();
		this.configdata = ConfigData.Instance();
		
		// The view's refresh reads getChartToDisplay(), so this call must come after
		// chartToDisplay is set above.
		this.getController().getView().refresh();
		// Throws ClassCastException if the parent controller is not a MainController. The toolbar
		// and chart manager lookups in the action methods depend on this field.
		this.main = (MainController) this.getController().getParentController();
		_logger.debug("End init.");
	}
	
	/**
	 * Loads the clip named by the configuration from the "sounds/" folder on the system class
	 * path. If any exception is thrown, the previously loaded clip is kept.
	 */
	void setUpAudio(){
		AudioClip oldaudioclip = null;

		if(this.audioclip != null)
			oldaudioclip = this.audioclip;
		
		try{
			URL url = ClassLoader.getSystemResource("sounds/" 
					+ ConfigData.Instance().getSoundFilename()); 
			this.audioclip = Applet.newAudioClip(url);
		}catch(Exception e){
			if(oldaudioclip != null)
				this.audioclip = oldaudioclip;
			_logger.error("Audio change failed: reverting to old sound clip: " + e);
		}
	}

	private final void increaseChartVectorIndex() {
		// Wraps forward. With nine ordinary charts, index 8 becomes 0, and so does any index above
		// 8 left by showChart, such as 11.
		if (this.chartListIndex >= this.numberOfOrdinaryCharts - 1) {
			this.chartListIndex = 0;
		} else {
			this.chartListIndex++;
		}
	}

	private final void decreaseChartVectorIndex() {
		// Wraps backward, so 0 becomes 8. An index above 8 set by showChart only steps down by
		// one; for example, 11 becomes 10.
		if (this.chartListIndex <= 0) {
			this.chartListIndex = this.numberOfOrdinaryCharts - 1;
		} else {
			this.chartListIndex--;
		}
	}

	/**
	 * Plays the click when sound is on, then redraws the window view and the mini view. The mini
	 * view must have been set with set_miniView before any action that reaches here.
	 */
	private final void refresh(){
		if(this.configdata.isSoundOn())
			this.audioclip.play();
		
		this.getController().getView().refresh();
		this._miniView.refresh();
	}
	
	/**
	 * Maps the displayed chart's class to its toolbar button and marks that button selected in the
	 * toolbar's button group. Charts with no matching branch, such as the calibration charts,
	 * leave the current selection unchanged.
	 */
	private final void updateChartSelectionToolBar(Chart chartDisplayed){
		ButtonModel model = null;
		//get the toolbar instance...
		ChartSelectionToolBar toolbar = ((ChartManagerView) main.getChartManagerController().getView()).chartSelectionToolbar;

		//what object is the chart chartDisplayed...
		
		if(chartDisplayed instanceof Animation){
			model = toolbar.animationButton.getModel();
		}else if(chartDisplayed instanceof Dots){
			model = toolbar.dotsButton.getModel();
		}else if(chartDisplayed instanceof DuoChrome){
			model = toolbar.duoButton.getModel();
		}else if(chartDisplayed instanceof Fan){
			model = toolbar.fanButton.getModel();
		}else if(chartDisplayed instanceof LetterChart){
			model = toolbar.lettersButton.getModel();
		}else if(chartDisplayed instanceof Phoria){
			model = toolbar.phoriaButton.getModel();
		}else if(chartDisplayed instanceof Rings){
			model = toolbar.ringsButton.getModel();
		}else if(chartDisplayed instanceof Fixation){
			model = toolbar.targetButton.getModel();
		}else if(chartDisplayed instanceof FourDot){
			model = toolbar.fourDotButton.getModel();
		}
		
		if(model !=null)
			toolbar.buttonGroup.setSelected(model,true);
	}
	
	/**
	 * Returns the chart currently being managed by this <code>ChartWindowModel</code>.
	 * 
	 * @return <code>Chart</code> Chart currently managed.
	 */
	public final Chart getChartToDisplay() {
		return this.chartToDisplay;
	}

	/**
	 * Sets the chart being managed by this <code>ChartWindowModel</code>.
	 * 
	 * @param chartToDisplay
	 *            Chart currently managed.
	 */
	public final void setChartToDisplay(Chart chartToDisplay) {
		this.chartToDisplay = chartToDisplay;
	}
	
	/**
	 * Returns the miniView of the ChartWindow
	 */
	public final ChartMiniView get_miniView(){
		return this._miniView;
	}
	
	/**
	 * Sets the miniView of the ChartWindow
	 * @param view
	 */
	public final void set_miniView(ChartMiniView view){
		this._miniView = view;
	}

	/**
	 * Redraws the current chart and the chart manager view and plays the click. Unlike the other
	 * actions, it does not refresh this window's view or the mini view.
	 */
	public final void centreAction() {
		this.chartToDisplay.updateDisplay();
		((ChartManagerView) main.getChartManagerController().getView()).refresh();
		if(this.configdata.isSoundOn())
			this.audioclip.play();
	}
	
	public final void optionsAction() {
		// Only letter charts have options. For any other chart, nothing happens and no sound
		// plays.
		if (this.chartToDisplay instanceof LetterChart) {
			if(this.configdata.isSoundOn())
				this.audioclip.play();
			ChartControlItems.instance().moveNextLetterChartOption();
			
			((ChartManagerView) main.getChartManagerController().getView()).refresh();
		}
	}

	/**
	 * The size changes before updateDisplay, so the redraw and the refresh that follows show the
	 * new size.
	 */
	public final void increaseChartSizeAction() {
		_logger.debug("Start increaseSizeAction.");
		this.chartToDisplay.increaseSize();
		this.chartToDisplay.updateDisplay();
		this.refresh();
		_logger.debug("End increaseSizeAction.");
	}

	public final void decreaseChartSizeAction() {
		_logger.debug("Start decreaseChartSizeAction.");
		this.chartToDisplay.decreaseSize();
		this.chartToDisplay.updateDisplay();
		this.refresh();
		_logger.debug("Start decreaseChartSizeAction.");
	}

	public final void nextChart() {
		_logger.debug("Start nextChart.");
		// The index is moved before the lookup, so get() returns the chart after the old one,
		// wrapping past the last ordinary chart.
		this.increaseChartVectorIndex();
		this.chartToDisplay = chartList.get(this.chartListIndex);
		this.chartToDisplay.updateDisplay();
		((ChartManagerView) main.getChartManagerController().getView()).refresh();
		
		this.updateChartSelectionToolBar(this.chartToDisplay);
		this.refresh();
	}

	public final void previousChart() {
		_logger.debug("Start previousChart.");
		this.decreaseChartVectorIndex();
		this.chartToDisplay = chartList.get(this.chartListIndex);
		this.chartToDisplay.updateDisplay();
		((ChartManagerView) main.getChartManagerController().getView()).refresh();
		
		this.updateChartSelectionToolBar(this.chartToDisplay);
		this.refresh();
	}

	/**
	 * chartID becomes the cycling index as well, so a later nextChart or previousChart continues
	 * from it. An ID outside the list makes get() throw IndexOutOfBoundsException.
	 */
	public final void showChart(int chartID) {
		this.chartListIndex = chartID;
		this.chartToDisplay = chartList.get(chartID);
		this.chartToDisplay.updateDisplay();
		((ChartManagerView) main.getChartManagerController().getView()).refresh();
		this.updateChartSelectionToolBar(this.chartToDisplay);
		this.refresh();
	}

	public final void jumpToScreen(String screenName) {
		// Compares exact classes, so a subclass of LetterChart would not take the jump. For any
		// other chart, the request is ignored and no refresh happens.
		if((this.chartToDisplay.getClass() == LetterChart.class)){
			((LetterChart) this.chartToDisplay).jumpToScreen(screenName);
			this.refresh();
		}
	}
	
	
}
