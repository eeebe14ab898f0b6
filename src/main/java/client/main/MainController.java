/*
 * Acts as the top-level controller. The constructor builds the main window, the named panel views,
 * the help dialogs and the chart window in a fixed order, advancing the splash screen after each
 * step, then shows screen warnings and starts the version check. handleAppEvent dispatches on
 * event type: navigation messages swap panels and show or hide the chart window, chart events and
 * "loadAudio" system events go to the ChartWindowController child, and status events carrying a
 * TimedMessage go to the status bar. Views are kept under string ids and swapped into the main
 * panel by showView. Help dialogs are registered under keys and later displayed or reset by those
 * same keys.
 */
package client.main;

import client.DinkeyInitialiser;
import client.Initialiser;
import client.Mode;
import client.TestChartSplashScreen;
import client.Version;
import client.about.AboutForm;
import client.chartManager.ChartManagerController;
import client.chartManager.ChartManagerView;
import client.chartWindow.ChartMiniView;
import client.chartWindow.ChartWindowController;
import client.chartWindow.ChartWindowView;
import client.configuration.ConfigData;
import client.configuration.ConfigurationView;
import client.util.ClientConstants;
import client.util.GraphicsDeviceInfo;
import client.util.IChartVersionChecker;
import client.util.TimedMessage;

import i.help.HelpDialog;
import i.help.HelpDialogManager;
import i.mvc.controller.AbstractController;
import i.mvc.controller.AppEvent;
import i.mvc.controller.Controller;
import i.mvc.view.JPanelView;
import i.mvc.view.View;

import java.awt.Container;
import java.awt.GraphicsDevice;
import java.awt.Rectangle;
import java.util.IdentityHashMap;
import java.util.NoSuchElementException;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.log4j.Logger;

public final class MainController extends AbstractController 
{
	private static final Logger _logger = Logger.getLogger(MainController.class.getName());

	protected MainView _mainView = null;
	protected ChartWindowView _chartView = null;
	protected ChartMiniView _chartMiniView = null;
	
	/**
	 * Filled in by child controllers through the setters below, which cast; passing a controller
	 * of another type throws ClassCastException.
	 */
	private ChartWindowController _chartWindowController = null;
	private ChartManagerController _chartManagerController = null;
	
	/**
	 * The map which is used to store the views
	 */
	private final IdentityHashMap<String,View> panelViewMap;
	
	/**
	 * The map which is used to store the show panel views actions
	 */
	private final IdentityHashMap<String,Action> panelViewsActionMap;
	
	/**
	 * reference to confgiuration data singleton
	 */
	private final ConfigData configdata;

	/**
	 * Holds the id last passed successfully to showView; the hide-chart branch reads it.
	 */
	private String currentViewID = "";

	private boolean displayedRegistrationScreen = false;

	public MainController (final TestChartSplashScreen splash)
	{
		// initialise splash progress bar
		splash.setNumberOfTasks(10);
		
		//instantiate config data
		configdata = ConfigData.Instance();
		
		splash.updateMessage("Setting up the main view.");
		//create main view
		String title = null;
		// Mode 1 gives the full-version title; any other mode shows the registration name.
		if(Mode.instance().getMode() == 1)	// full version
			title = "i-chart  -  Full version";
		else
			title = "i-chart  - " +Initialiser.instance().getRegName();
		
		_mainView = new MainView(title,this);
		setView(_mainView);
		splash.taskCompleted();
		
		splash.updateMessage("Initialising hash maps.");
		//create the maps that will be used to store the registered views and view actions
		panelViewMap = new IdentityHashMap<String,View>();
		panelViewsActionMap = new IdentityHashMap<String,Action>();
		splash.taskCompleted();
		
		//create the various panels
		splash.updateMessage("Initialising about form");
		// These ids are the ones showView is called with later.
		createView("aboutform", new AboutForm(this));
		splash.taskCompleted();
		
		splash.updateMessage("Detecting number of monitors");
		createView("chartconfigpanel", new ConfigurationView(this));
		splash.taskCompleted();
		
		splash.updateMessage("Initialising a blank view");
		createView("blank", new BlankView(this));
		splash.taskCompleted();
		
		splash.updateMessage("Initialising help dialogs");
		createHelpDialogs();
		splash.taskCompleted();

		splash.updateMessage("Creating the vision charts");
		
		// If demo mode, only use one default screen
		if ( Mode.instance().getMode() == -1 )
			GraphicsDeviceInfo.setNumberOfScreens(1);
		splash.taskCompleted();

		// If zero screens are reported, neither branch runs and _chartView stays null, which the
		// chart-event branch checks for.
		if (GraphicsDeviceInfo.getNumberOfScreens()==1)
		{
			splash.updateMessage("Setting up chart on screen 1.");	
			_chartView = new ChartWindowView(this,GraphicsDeviceInfo.getGraphicsDevices()[0]);
		}
		
		if (GraphicsDeviceInfo.getNumberOfScreens() > 1){
			splash.updateMessage("Dual screen: setting up chart on screen " +configdata.getChartDisplayScreenNumber());
			// The configured screen number indexes the device array directly; with two screens, a
			// setting of 1 puts the chart on the second device.
			_chartView = new ChartWindowView(this, GraphicsDeviceInfo.getGraphicsDevices()[configdata.getChartDisplayScreenNumber()]);
		}
		splash.taskCompleted();
		
		splash.updateMessage("Initialising chart control panel");
		createView("chartcontrollpanel", new ChartManagerView(this));
		splash.taskCompleted();
		
		splash.updateMessage("Checking screen info");
		//set the screen location
		_mainView.setScreenLocation();
		_mainView.setVisible(true);
		_mainView.toFront();
		splash.taskCompleted();
		
		//finally hide the splash screen
		splash.dispose();
		
		//do dual screen/colour depth/resolution checks and display warning messages if necessary
		displayScreenWarnings();
		
		//check for the latest version
		IChartVersionChecker.instance().start();

	}
	
	private void createView(String id, View view){
		_logger.debug("creating view: " +view);
		panelViewMap.put(id, view);
	}
	
	/**
	 * The navigation checks are separate ifs matched case-insensitively, so "EXIT" and "exit" both
	 * close. In full mode, each navigation event first re-checks the dongle; checkDinkey can
	 * switch the mode to 2, which forces an exit.
	 */
	public void handleAppEvent(AppEvent theApplicationEvent)
	{
		String eventMessage = theApplicationEvent.getMessage();
		
		if (theApplicationEvent.isNavEvent())
		{
			if(Mode.instance().getMode() == 1) // don't check Dinkey state in Demo mode
			{
				DinkeyInitialiser.instance().checkDinkey();
				
				if(Mode.instance().getMode() == 2)	// dongle removed
				{
					HelpDialogManager.Instance().display("dongleRemoved");
					// A forced exit skips the confirmation, and System.exit ends the process
					// before any later check runs.
					performExitRoutine(true);
				}
			}
			
			// Exit
			if (eventMessage.equalsIgnoreCase("exit"))
				performExitRoutine(false);
			
			// About form
			if ( eventMessage.equalsIgnoreCase("about"))
			{
				closeChart();
			
				// The toolbar selection is set here so the right button shows as pressed even when
				// the event did not come from the toolbar.
				_mainView._toolbar.buttonGroup.setSelected(_mainView._toolbar.aboutButton.getModel(), true);
				showView("aboutform");
				checkForLatestVersion();
			}
						
			if ( eventMessage.equalsIgnoreCase("show chart"))
			{
				// The chart window is shown before the help dialog and panel swap, so the tip
				// appears with the chart visible.
				displayChart();
				
				HelpDialogManager helpDialogs = HelpDialogManager.Instance();
				helpDialogs.display("chartInfo");
			
				_mainView._toolbar.buttonGroup.setSelected(_mainView._toolbar.showChartButton.getModel(), true);
				
			     // Show control panel with extra controls
				showView("chartcontrollpanel");
				checkForLatestVersion();
			}
			
			if ( eventMessage.equalsIgnoreCase("hide chart"))
			{
				HelpDialogManager helpDialogs = HelpDialogManager.Instance();
				helpDialogs.display("chartInfo2");
			
				// A hide request made from the configuration panel leaves that panel in place;
				// otherwise the view switches to the control panel with the hide button selected.
				if(currentViewID != "chartconfigpanel")
				{
					_mainView._toolbar.buttonGroup.setSelected(_mainView._toolbar.hideChartButton.getModel(), true);
					showView("chartcontrollpanel");
				}
				
				closeChart();
				checkForLatestVersion();
			}
			
			if ( eventMessage.equalsIgnoreCase("chart config"))
			{
				_mainView._toolbar.buttonGroup.setSelected(_mainView._toolbar.configurationButton.getModel(), true);
				closeChart();
				showView("chartconfigpanel");
				checkForLatestVersion();
			}
			
			if ( eventMessage.equalsIgnoreCase("restore chart size defaults"))
			{
				// Each restore action runs only if the user answers Yes in the shared "restore"
				// dialog.
				if(isRestoreConfirmed())
					configdata.loadDefaultChartSettings();
			}
			
			if ( eventMessage.equalsIgnoreCase("reset help dialog boxes"))
			{
				if(isRestoreConfirmed())
					HelpDialogManager.Instance().reset();
			}
			
			if ( eventMessage.equalsIgnoreCase("restore all defaults"))
			{
				if(isRestoreConfirmed())
				{
					configdata.loadDefaultAllProperties();
					HelpDialogManager.Instance().reset();
				}
			}
		}
		else if (theApplicationEvent.isChartEvent())
		{
			if(_chartView != null)	//check there is a chart view to respond to the event
			{
				// A "showchartwindow" event first makes a hidden chart visible; every chart event
				// is then passed to the child controller.
				if(!_chartView.isVisible() && eventMessage.equalsIgnoreCase("showchartwindow"))
					displayChart();
				
				delegateToChild("ChartWindowController", theApplicationEvent);
			}
		}
		else if (theApplicationEvent.isStatusEvent())
		{
			// Only a source of exactly TimedMessage is shown; checkForLatestVersion sends itself
			// this kind of event.
			if (theApplicationEvent.getEventSource().getClass().equals(TimedMessage.class))
			{
				((MainView)getView()).getStatusBar().setStatusMessage((TimedMessage)theApplicationEvent.getEventSource());
			}
		}
		else if(theApplicationEvent.isSystemEvent())
		{
			// This event comes from the sound settings page after a new wav file is picked.
			if(theApplicationEvent.getMessage().equals("loadAudio"))	//chart audio has changed so pass message to the chart window controller
			{
				delegateToChild("ChartWindowController", theApplicationEvent);
			}
		}
	}
	
	private void displayChart()
	{
		_logger.debug("_chartView " + _chartView);
		// Shows the window, then refreshes it and keeps it above other windows.
		_chartView.setVisible(true);
		_chartView.refresh();
		_chartView.setAlwaysOnTop(true);
	}
	
	private void closeChart()
	{
		// Hides the chart only when it is visible; it assumes _chartView has been created.
		if(_chartView.isVisible())
			_chartView.setVisible(false);
	}
	
	/**
	 * Make the panel view identified by screenID visible
	 */
	public void showView(String screenID)
	{
		View viewToShow=panelViewMap.get(screenID);
		
		//remove the current view from the main view panel
		final Container content = _mainView.get_mainPanel();
		// The panel is emptied before the null check, so an unknown id leaves it blank and then
		// throws.
		content.removeAll();
		
		// Throw a NoSuchElementException if the view has not yet been created.
		if(viewToShow==null)
		{
			throw new NoSuchElementException("Managed view has not been created ("+ screenID +").");
		}
		else
		{
			// Remove current view from main panel.
			content.removeAll();
			content.repaint();

			// First, have the panel view update itself.
			// Then, show the panel.
			viewToShow.refresh();
			// Every registered view must be a JPanelView, or this cast fails.
			content.add((JPanelView)viewToShow);
			content.validate();
			// currentViewID changes only after the new view has been added.
			this.currentViewID = screenID;
		}
	}
	
	public Action getShowPanelViewAction(final String viewId)
	{
		// This throws NoSuchElementException for any id that has no action stored in
		// panelViewsActionMap.
		Action action = panelViewsActionMap.get(viewId);
		
		if(action == null)
			throw new NoSuchElementException("Managed view has not been registered ("+ viewId +").");
		else
			return action;
	}
	
	/**
	 * Perform tasks required to close application
	 *
	 */
	public void performExitRoutine(boolean forceClose)
	{
		_logger.info("Window closing");
		
		// A forced close skips the question; answering No resets the "exit" dialog and aborts.
		if(!forceClose)
			if(HelpDialogManager.Instance().display("exit") == JOptionPane.NO_OPTION)
			{
				HelpDialogManager.Instance().reset("exit");
				return;
			}
		
		// Get new location for main frame
		ConfigData.Instance().setScreenLocation(_mainView.getLocation());
		closeChart();
		configdata.saveData();
		HelpDialogManager.Instance().reset("newVersion");	//reset new version dialog
		HelpDialogManager.Instance().saveHelpDialogs();
		System.exit(0);
	}
	
	/**
	 * Asks whether to restore the defaults; a No asks again next time, as the exit question does
	 *
	 */
	private boolean isRestoreConfirmed()
	{
		// Only YES counts as consent; closing the dialog or any other return value is treated as a
		// refusal.
		if(HelpDialogManager.Instance().display("restore") == JOptionPane.YES_OPTION)
			return true;
		HelpDialogManager.Instance().reset("restore");
		return false;
	}
	
	/**
	 * An empty placeholder panel; its controller argument is ignored and refresh does nothing.
	 */
	public class BlankView extends JPanelView
	{
		public BlankView(final MainController controller) {}

		public void refresh() {}
	}

	/**
	 * @return Returns the _chartMiniView.
	 */
	public ChartMiniView get_chartMiniView() {
		return _chartMiniView;
	}
	/**
	 * @param miniView The _chartMiniView to set.
	 */
	public void set_chartMiniView(final ChartMiniView miniView) {
		_logger.debug("Setting chartMiniView to " +miniView);
		_chartMiniView = miniView;
	}
	
	public ChartWindowController getChartWindowController() {
		return _chartWindowController;
	}
	
	public void setChartWindowController(final Controller controller) {
		_chartWindowController = (ChartWindowController) controller;
	}
	
	public ChartManagerController getChartManagerController() {
		return _chartManagerController;
	}
	
	public void setChartManagerController(final Controller controller) {
		_chartManagerController = (ChartManagerController) controller;
	}
	
	private void createHelpDialogs()
	{
		// This first call passes the dialog size. The keys added here are the ones display and
		// reset use elsewhere; for example, "restore" backs isRestoreConfirmed and "exit" backs
		// performExitRoutine.
		HelpDialogManager helpDialogs = HelpDialogManager.Instance(ClientConstants.HELP_DIALOG_SIZE);

		helpDialogs.add("chartInfo",	new HelpDialog(_mainView,"Chart controls",JOptionPane.INFORMATION_MESSAGE,null,
		"You can use the up/down arrows or the mouse wheel to size the charts."
		+ " Choose a chart type from the left hand buttons or use left/right arrows to cycle through all available charts. "));
	
		helpDialogs.add("chartInfo2", new HelpDialog(_mainView,"Chart controls",JOptionPane.INFORMATION_MESSAGE,null,
		"Tip: You can also click right or centre mouse button over the chart window to bring up the chart control menu. "
		+ "See preferences for more control options"));

		helpDialogs.add("lettersHelp",	new HelpDialog(_mainView,"Letters",JOptionPane.INFORMATION_MESSAGE,null,
		"To calibrate the letter sizes: "
		+ "1) Set the desired testing distance "
		+ "2) View the calibration chart. "
		+ "3) Adjust the scale factor so the height of the letters on the screen matches the sizes shown in the size table."));

		helpDialogs.add("contrastHelp", new HelpDialog(_mainView,"Contrast",JOptionPane.INFORMATION_MESSAGE,null,
		"To adjust the low contrast settings view the calibration chart and adjust the contrast factor to desired level."));

		helpDialogs.add("coloursHelp",	new HelpDialog(_mainView,"Colours",JOptionPane.INFORMATION_MESSAGE,null,
		"Adjust the red green colours to match your own red and green filters, and change desired colours for the duo chrome."));

		helpDialogs.add("newVersion",	new HelpDialog(_mainView,"New version",JOptionPane.INFORMATION_MESSAGE,null,
		"There is a new version of i-chart available. Go to www.product-site.example to download the new version."));
		
		helpDialogs.add("exit",
				new HelpDialog(_mainView,"Close i-chart?",JOptionPane.QUESTION_MESSAGE,null,
				"Are you sure you want to close the application?"));
		
		helpDialogs.add("restore",
				new HelpDialog(_mainView,"Restore defaults",JOptionPane.QUESTION_MESSAGE,null,
				"Are you sure you want to restore default settings? (Note: all changes won't take effect until the application is restarted)"));
		
		helpDialogs.add("1screen",	new HelpDialog(_mainView,"Only 1 screen present",JOptionPane.WARNING_MESSAGE,null,
		"There is only 1 monitor detected. To control the chart use the keyboard arrows, or centre mouse click on the chart to bring up a control menu. (IMPORTANT NOTE: hit 'Esc' twice to hide the chart.)"));
		
		helpDialogs.add("screen1size",	new HelpDialog(_mainView,"Main screen - low resolution",JOptionPane.WARNING_MESSAGE,null,
		"The resolution of your main monitor may be set too. Increase resolution for best results. You will need to restart the application."));
		
		helpDialogs.add("screen1colour",	new HelpDialog(_mainView,"Main screen - low colour depth",JOptionPane.WARNING_MESSAGE,null,
		"As you only have a single screen, the main screen will be used to display the chart, it is best if the colour depth is set to 24bit. Yours may be set too low."));
		
		helpDialogs.add("screen2size",	new HelpDialog(_mainView,"Display screen - low resolution",JOptionPane.WARNING_MESSAGE,null,
		"The display monitor resolution should be set to 1280 x 1024 for best results"));
		
		helpDialogs.add("screen2colour",	new HelpDialog(_mainView,"Display screen - low colour depth",JOptionPane.WARNING_MESSAGE,null,
		"The display monitor colour depth should be set to 24bit, otherwise the low contrast chart may not work properly."));
		
		helpDialogs.add("demoMode",
				new HelpDialog(_mainView,"WARNING - DEMO MODE",JOptionPane.WARNING_MESSAGE,null,
				"The chart is running in DEMO mode. The simulated chart will display in the left corner of this screen. Some chart features may not display correctly."));
		
		helpDialogs.add("chartFileNotFoundError",
				new HelpDialog(_mainView,"Chart file not found",JOptionPane.ERROR_MESSAGE,null,
				"A chart file  specified in the chart prefences has not been found. Once the application starts go to chart preferences and select a valid chart file. You will need to re-start the application."));
		
		helpDialogs.add("saxParseError",
				new HelpDialog(_mainView,"Chart file invalid",JOptionPane.ERROR_MESSAGE,null,
				"The selected chart file is corrupt or invalid. Once the application starts go to chart preferences and select a valid chart file. You will need to re-start the application."));
		
		helpDialogs.add("dongleRemoved",
				new HelpDialog(_mainView,"Security dongle removed",JOptionPane.ERROR_MESSAGE,null,
				"The security dongle seems to have been removed. The application will now exit. Try removing and re-inserting the security dongle before re-starting i-chart."));
	}

	/**
	 * Will display warning messages related to number of screens and resolutions
	 *
	 */
	private void displayScreenWarnings()
	{
		// Demo mode shows its own warning instead of the single-screen one. The main screen is
		// checked in every mode: 1024x600 warns because its height is at most 600.
		if(Mode.instance().getMode() == -1)	// demo mode
		{
			HelpDialogManager.Instance().display("demoMode");
		}
		else
		{
			if (GraphicsDeviceInfo.getNumberOfScreens() == 1)
			{
				HelpDialogManager.Instance().display("1screen");
			}
		}
		
		Rectangle rect;
		int colourDepth;
		
		GraphicsDevice[] gd = GraphicsDeviceInfo.getGraphicsDevices();
		rect = gd[0].getDefaultConfiguration().getBounds();
		colourDepth = gd[0].getDefaultConfiguration().getColorModel().getPixelSize();
		
		if ((rect.height <= 600 || rect.width <= 800))
			HelpDialogManager.Instance().display("screen1size");
		
		// The colour-depth warning for the main screen applies only when it also shows the chart,
		// that is, with a single screen.
		if (GraphicsDeviceInfo.getNumberOfScreens() == 1 && colourDepth < 24)
			HelpDialogManager.Instance().display("screen1colour");
		
		// The second screen is checked only in full mode with exactly two screens, and it must be
		// exactly 1280x1024; 1920x1080 triggers the resolution warning.
		if ((Mode.instance().getMode() == 1 && GraphicsDeviceInfo.getNumberOfScreens() == 2))
		{
			rect = gd[1].getDefaultConfiguration().getBounds();
			colourDepth = gd[1].getDefaultConfiguration().getColorModel().getPixelSize();
			if ((rect.height != 1024 || rect.width != 1280))
				HelpDialogManager.Instance().display("screen2size");
			if (colourDepth < 24)
				HelpDialogManager.Instance().display("screen2colour");
		}
	}
	
	private void checkForLatestVersion()
	{
		// For example, if the online version is 2.1 and Version.VERSION is 2.0, a status message
		// goes through handleAppEvent to the status bar and the "newVersion" dialog is shown.
		double onlineVersion = IChartVersionChecker.instance().getLatestVersion();
		// -999.0 means the online version is unknown
		if(onlineVersion != -999.0 && onlineVersion > Version.VERSION)
		{
			handleAppEvent(new AppEvent(AppEvent.STATUS_EVENT, null, new TimedMessage("There is a newer version available online. Go to www.product-site.example to download version " +onlineVersion,-1)));
			HelpDialogManager.Instance().display("newVersion");
		}
	}
}
