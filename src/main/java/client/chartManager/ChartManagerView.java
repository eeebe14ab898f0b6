/*
 * Panel that lets the user pick a chart and steer it. One column holds the chart toolbar; the
 * other holds a cross of arrow buttons, the shared miniature chart, and an area for the control
 * panel of the chart now on display. The constructor wires its own controller and model, registers
 * that controller with the main controller, and builds one control panel per supported chart ID.
 * Arrow clicks go through the inner listeners to the model, which raises chart events and then
 * calls back into refresh. refresh swaps in the control panel that matches the chart the chart
 * window shows.
 */
package client.chartManager;

import chart.util.ChartCatalogue;

import client.chartManager.chartControlls.AnimationControlView;
import client.chartManager.chartControlls.FanControlView;
import client.chartManager.chartControlls.FourDotControlView;
import client.chartManager.chartControlls.LetterChartControlView;
import client.chartManager.chartControlls.PhoriaControlView;
import client.chartManager.chartControlls.TargetControlView;
import client.chartWindow.ChartMiniView;
import client.chartWindow.ChartWindowModel;
import client.main.MainController;
import client.util.ClientConstants;
import client.util.catalogue.IconCatalogue;

import i.layout.GraphPaperLayout;
import i.layout.PointLayout;
import i.layout.SRLayout;
import i.mvc.controller.Controller;
import i.mvc.view.JPanelView;
import i.swing.ImageIconLoader;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;

import org.apache.log4j.Logger;

/**
 * ChartManagerView
 * 
 */
public final class ChartManagerView extends JPanelView 
{
	private static Logger _logger = Logger.getLogger(ChartManagerView.class
			.getName());
	private ChartMiniView chartMiniView = null;
	private ChartManagerModel theModel = null;
	private PhoriaControlView phoriaControlView = null;
	private FourDotControlView fourDotControlView = null;
	public ChartSelectionToolBar chartSelectionToolbar = null;
	private JPanel chartControlls = null;
	private MainController main = null;
	private HashMap<Integer, JPanelView> chartControllList = null;

	public ChartManagerView(Controller mainController) 
	{
		_logger.debug("Start.");

		// Controller and model are linked both ways before the model is used, since the model's
		// actions reach back through getController.
		setController(new ChartManagerController(mainController, this));
		setModel(new ChartManagerModel());
		getController().setModel(getModel());
		getModel().setController(getController());

		theModel = ((ChartManagerModel) getModel());

		// Loads the config instance before any control view below is built with this model.
		theModel.init();
		chartSelectionToolbar = new ChartSelectionToolBar(getController());		
		// create area for selected chart controlls and view of miniature chart
		main = (MainController) getController().getParentController();
		chartMiniView = main.get_chartMiniView();
		main.setChartManagerController(getController());

		chartControlls = new JPanel(new PointLayout());

		// Kept in fields as well as in the map; phoriaControlView is refreshed on every refresh,
		// even when another chart is shown.
		phoriaControlView = new PhoriaControlView(theModel);
		fourDotControlView = new FourDotControlView(theModel);
		chartControllList = new HashMap<Integer, JPanelView>();
		
		// control panels keyed by chart ID
		chartControllList.put(ChartCatalogue.LETTERS_ID, new LetterChartControlView(theModel));
		// HashMap with Integer keys: each ChartCatalogue ID is autoboxed, and an ID put twice
		// keeps only the later panel.
		chartControllList.put(ChartCatalogue.FIXATION_ID, new TargetControlView(theModel));
		chartControllList.put(ChartCatalogue.FOURDOT_ID, fourDotControlView);
		chartControllList.put(ChartCatalogue.PHORIA_ID, phoriaControlView);
		chartControllList.put(ChartCatalogue.FAN_ID, new FanControlView(theModel));
		chartControllList.put(ChartCatalogue.ANIMATION_ID,  new AnimationControlView(theModel));

		// initialise layout with arrow controls, mini chart, chart controls
		initialiseLayout();

		_logger.debug("End.");
	}

	/**
	 * Runs last in the constructor because it adds the toolbar, mini view and control area, all of
	 * which must already exist.
	 */
	private void initialiseLayout() 
	{
		SRLayout srLayout = new SRLayout(2);
		setLayout(srLayout);

		JPanel columnOne = new JPanel();
		JPanel columnTwo = new JPanel();

		BoxLayout layout = new BoxLayout(columnTwo, BoxLayout.Y_AXIS);
		columnTwo.setLayout(layout);

		// A 6-by-7 grid of cells; each Rectangle below gives x, y, width and height in cells.
		JPanel buttonPanel = new JPanel(new GraphPaperLayout(new Dimension(6, 7)));

		// Button UP
		ArrowButton upButton = new ArrowButton(IconCatalogue.UP_ICON,
				IconCatalogue.UPPRESSED_ICON, IconCatalogue.UPROLLOVER_ICON,
				new upAction());
		// Button DOWN
		ArrowButton downButton = new ArrowButton(IconCatalogue.DOWN_ICON,
				IconCatalogue.DOWNPRESSED_ICON,
				IconCatalogue.DOWNROLLOVER_ICON, new downAction());
		// Button LEFT
		ArrowButton leftButton = new ArrowButton(IconCatalogue.LEFT_ICON,
				IconCatalogue.LEFTPRESSED_ICON,
				IconCatalogue.LEFTROLLOVER_ICON, new leftAction());
		// Button RIGHT
		ArrowButton rightButton = new ArrowButton(IconCatalogue.RIGHT_ICON,
				IconCatalogue.RIGHTPRESSED_ICON,
				IconCatalogue.RIGHTROLLOVER_ICON, new rightAction());
		// Button CENTRE
		ArrowButton centreButton = new ArrowButton(IconCatalogue.CENTRE_ICON,
				IconCatalogue.CENTREPRESSED_ICON,
				IconCatalogue.CENTREROLLOVER_ICON, new centreAction());

		// Place the arrow buttons on the grid around the centre button
		buttonPanel.add(upButton, new Rectangle(2, 0, 2, 3));
		// Up takes columns 2-3, rows 0-2, and down takes rows 4-6, both meeting centre at row 3;
		// left (columns 0-1) and right (columns 4-5) span rows 2-4, so the five buttons form a
		// cross with no shared cell.
		buttonPanel.add(leftButton, new Rectangle(0, 2, 2, 3));
		buttonPanel.add(centreButton, new Rectangle(2, 3, 2, 1));
		buttonPanel.add(rightButton, new Rectangle(4, 2, 2, 3));
		buttonPanel.add(downButton, new Rectangle(2, 4, 2, 3));

		JPanel chartSelectionPanel = new JPanel();
		chartSelectionPanel.setLayout(new BoxLayout(chartSelectionPanel,
				BoxLayout.Y_AXIS));
		chartSelectionPanel.setAlignmentY(Component.TOP_ALIGNMENT);
		chartSelectionPanel.add(chartSelectionToolbar);
		columnOne.add(chartSelectionPanel);
		buttonPanel.setPreferredSize(new Dimension(250, 100));
		chartMiniView.setPreferredSize(new Dimension(250, 90));
		// The right column's three parts share a width of 250 and stack to 100 + 90 + 125 = 315
		// pixels of preferred height.
		chartControlls.setPreferredSize(new Dimension(250, 125));

		// BoxLayout makes no use of the Rectangle argument and stacks children in add order, so
		// this column reads arrows, mini chart, then chart controls.
		columnTwo.add(buttonPanel, new Rectangle(0, 0, 1, 1));
		columnTwo.add(chartMiniView, new Rectangle(0, 2, 1, 1));
		columnTwo.add(chartControlls, new Rectangle(0, 1, 1, 1));

		add(columnOne);
		add(columnTwo);
	}

	public void refresh() 
	{
		// Cleared first so only one control panel is ever shown; the panels themselves stay in the
		// map and are reused.
		chartControlls.removeAll();
		// The ID comes from the chart window model's current chart, so this must run after that
		// chart has been chosen.
		int displayedChartID = ((ChartWindowModel) (main
				.getChartWindowController()).getModel()).getChartToDisplay()
				.getChartID();

		// show the controls for the displayed chart, if it has any
		if (chartControllList.containsKey(displayedChartID)) 
		{
			// A chart ID outside the six keys leaves the control area empty.
			chartControlls.add(chartControllList.get(displayedChartID));
			chartControllList.get(displayedChartID).refresh();
		}

		phoriaControlView.refresh();

		// Needed because the children changed: without revalidate the newly added panel would not
		// be laid out.
		this.revalidate();
		this.repaint();
	}

	/**
	 * Each arrow listener passes the clicked button to the matching model action as the event
	 * source.
	 */
	public class upAction implements ActionListener 
	{
		public void actionPerformed(ActionEvent theEvent) 
		{
			((ChartManagerModel) (getController().getModel()))
					.upAction(theEvent.getSource());
		}
	}

	public class downAction implements ActionListener 
	{
		public void actionPerformed(ActionEvent theEvent) 
		{
			((ChartManagerModel) (getController().getModel()))
					.downAction(theEvent.getSource());
		}
	}

	public class leftAction implements ActionListener 
	{
		public void actionPerformed(ActionEvent theEvent) 
		{
			((ChartManagerModel) (getController().getModel()))
					.leftAction(theEvent.getSource());
		}
	}

	public class rightAction implements ActionListener 
	{
		public void actionPerformed(ActionEvent theEvent) 
		{
			((ChartManagerModel) (getController().getModel()))
					.rightAction(theEvent.getSource());
		}
	}

	public class centreAction implements ActionListener 
	{
		public void actionPerformed(ActionEvent theEvent) 
		{
			((ChartManagerModel) (getController().getModel()))
					.centreAction(theEvent.getSource());
		}
	}

	private final class ArrowButton extends JButton 
	{
		/**
		 * Builds an icon-only button: border, focus ring, margin and content fill are all turned
		 * off, so only the normal, pressed and rollover icons show.
		 */
		public ArrowButton(String iconStr, String pressedIconStr,
				String rollOverIconStr, ActionListener actionLsnr) 
		{
			ImageIcon icon = ImageIconLoader.getImageIcon(iconStr);
			ImageIcon pressedIcon = ImageIconLoader.getImageIcon(pressedIconStr);
			ImageIcon rollOverIcon = ImageIconLoader.getImageIcon(rollOverIconStr);
			setIcon(icon);
			setPressedIcon(pressedIcon);
			setRolloverIcon(rollOverIcon);
			setBorderPainted(false);
			setFocusPainted(false);
			setMargin(new Insets(0, 0, 0, 0));
			setContentAreaFilled(false);
			addActionListener(actionLsnr);
			// Swing then drops presses that come sooner than this many milliseconds after the
			// last, so a fast double click moves the chart only once.
			setMultiClickThreshhold(ClientConstants.BUTTON_REPRESS_DELAY);
		}
	}
}
