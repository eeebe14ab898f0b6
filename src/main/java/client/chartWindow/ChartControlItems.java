/*
 * Builds one shared set of chart controls: a right-click pop-up menu, plus public radio buttons
 * and check boxes for use elsewhere. It keeps the two sets in step with each other and with the
 * ConfigData settings. Each user choice takes the same path: the listener copies the new state
 * into ConfigData, mirrors it onto the twin widget in the other set, then hands an AppEvent to the
 * MainController. The six letter-chart options are also tracked as an index into an ordered list,
 * so moveNextLetterChartOption can cycle through them. The instance must first be created with
 * instance(MainController), because the no-argument form only returns one that already exists.
 */
package client.chartWindow;

import client.configuration.ConfigData;
import client.main.MainController;
import client.util.ChartCheckBox;
import client.util.ChartRadioButton;
import client.util.catalogue.ChartEventTypeCatalogue;

import i.mvc.controller.AppEvent;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.util.ArrayList;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButton;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.KeyStroke;

import org.apache.log4j.Logger;

/**
 *
 * The Pop Up menu that can be used to provide alternative functions
 *
 */
public final class ChartControlItems {

	/**
	 * Used only to report a call to instance() before the shared instance has been created.
	 */
	private static final Logger _logger = Logger.getLogger(
			ChartControlItems.class.getName());
	
	/**
	 * Menu-side letter chart choices, each paired with the public radio button for the same
	 * option; all six join one ButtonGroup in initialise, so selecting one clears the others.
	 */
	private JRadioButtonMenuItem normalLettersMenuItem = null;
	private JRadioButtonMenuItem randomiseLettersMenuItem = null;
	private JRadioButtonMenuItem illiterateEMenuItem = null;
	private JRadioButtonMenuItem illiterateCMenuItem = null;
	private JRadioButtonMenuItem numbersMenuItem = null;
	private JRadioButtonMenuItem shapesMenuItem = null;
	/**
	 * Check box menu items mirrored by the public check boxes singleColumnLettersCheck and
	 * lowContrastCheck; each listener copies state across in both directions.
	 */
	private JCheckBoxMenuItem singleColumnLettersMenuItem = null;
	private JCheckBoxMenuItem lowContrastMenuItem = null;
	
	/**
	 * ButtonGroupListener tells these apart by getName on the event source, so the name each one
	 * carries must match the strings it tests.
	 */
	public ChartRadioButton randomiseLettersRadio = null;
	public ChartRadioButton illiterateERadio = null;
	public ChartRadioButton illiterateCRadio = null;
	public ChartRadioButton numbersRadio = null;
	public ChartRadioButton shapesRadio = null;
	public ChartRadioButton normalLettersRadio = null;
	
	/**
	 * Holds the six letter radios in the order given by the index constants below; initialise
	 * fills it, and moveNextLetterChartOption walks it.
	 */
	private final ArrayList<ChartRadioButton> chartButtonOptions = new ArrayList<ChartRadioButton>();
	/**
	 * Stays -1 only until initialise runs, and one of the normal or random branches there always
	 * sets it, to 0 or 1. Later branches may raise it further.
	 */
	private int chartButtonOptionsSelectedIndex = -1;
	/**
	 * Positions within chartButtonOptions. SHAPES_INDEX is the last position and serves as the
	 * wrap point when cycling.
	 */
	private final int NORMAL_LETTERS_INDEX = 0;
	private final int RANDOM_LETTERS_INDEX = 1;
	private final int NUMBERS_INDEX = 2;
	private final int ILLITERATE_E_INDEX = 3;
	private final int ILLITERATE_C_INDEX = 4;
	private final int SHAPES_INDEX = 5;
	
	public ChartCheckBox singleColumnLettersCheck = null;
	public ChartCheckBox lowContrastCheck = null;
	
	/**
	 * Field initialisers run before the constructor body calls initialise, so the radios built
	 * there receive a non-null listener. moveNextLetterChartOption also calls it directly.
	 */
	final ButtonGroupListener buttonGroupListener = new ButtonGroupListener();
	
	private static ChartControlItems _instance = null;
	private JPopupMenu popupmenu = null;
	private final MainController maincontroller;
	
	/**
	 * Private, so instance(MainController) is the only way to construct the class; the whole
	 * widget tree is built here.
	 */
	private ChartControlItems(MainController maincont){
		maincontroller = maincont;
		initialise();
	}
	
	/**
	 * Return the single instance, creating it on first use
	 * @return 	ChartControlItems	The shared instance
	 */
	public static ChartControlItems instance(MainController maincont){
		// Only the first call's controller is stored. Later calls return the existing instance
		// whatever argument they pass.
		if(_instance == null){
			_instance = new ChartControlItems(maincont);
		}
		
		return _instance;
	}
	
	/**
	 * Return the single instance, or null if it has not been created yet
	 * @return 	ChartControlItems	The shared instance
	 */
	public static ChartControlItems instance(){
		// Logs an error and returns null when called before the instance exists, so callers must
		// null-check the result.
		if(_instance == null){
			_logger.error(
					"This PopupMenu class has not been initialised properly, and cannot be used. This error should never occur.");
			return null;
		}
		
		return _instance;
	}
	
	/**
	 * Return the internal pop up menu
	 * @return 	JPopupMenu	The pop up menu
	 */
	public JPopupMenu getPopupMenu(){
		// Built once in initialise; every call returns that same menu.
		return popupmenu;
	}
	
	/**
	 * Private class to deal with the single columnLettersItem
	 */
	private class SingleColumnAction implements ActionListener 
	{
		/**
		 * When the action fires, Swing has already toggled the menu item, so its state is the new
		 * value. That value is saved, copied onto the check box, and announced with SHOW_LETTERS.
		 */
		@Override
		public void actionPerformed(ActionEvent e) {
			final ConfigData configData = ConfigData.Instance();
			configData.setSingleLetterColumn(singleColumnLettersMenuItem.isSelected());
			singleColumnLettersCheck.setSelected(singleColumnLettersMenuItem.isSelected());
			maincontroller.handleAppEvent(new AppEvent(AppEvent.CHART_EVENT, ChartEventTypeCatalogue.SHOW_LETTERS, e));
		}
	}
	
	/**
	 * Private class to deal with the single column check box
	 */
	private class SingleColumnItem implements ItemListener {
		/**
		 * Reverse of SingleColumnAction. JCheckBoxMenuItem.setSelected fires no action event, so
		 * mirroring here does not re-enter SingleColumnAction.
		 */
		@Override
		public void itemStateChanged(ItemEvent e) {
			final ConfigData configData = ConfigData.Instance();
			configData.setSingleLetterColumn(singleColumnLettersCheck.isSelected());
			singleColumnLettersMenuItem.setSelected(singleColumnLettersCheck.isSelected());
			maincontroller.handleAppEvent(new AppEvent(AppEvent.CHART_EVENT, ChartEventTypeCatalogue.SHOW_LETTERS, e));
		}
		
	}
	
	/**
	 * Private class to deal with the low contrast Item
	 */
	private class ReducedContrastAction implements ActionListener 
	{
		/**
		 * Same flow as SingleColumnAction, applied to the low contrast flag.
		 */
		@Override
		public void actionPerformed(ActionEvent e) {
			final ConfigData configData = ConfigData.Instance();
			configData.setLowContrast(lowContrastMenuItem.isSelected());
			lowContrastCheck.setSelected(lowContrastMenuItem.isSelected());
			maincontroller.handleAppEvent(new AppEvent(AppEvent.CHART_EVENT, ChartEventTypeCatalogue.SHOW_LETTERS, e));
		}
	}
	
	/**
	 * Private class to deal with the low contrast check box
	 */
	private class ReducedContrastItem implements ItemListener {
		/**
		 * Reverse of ReducedContrastAction; it writes the check box state to config and to the
		 * menu item.
		 */
		@Override
		public void itemStateChanged(ItemEvent e) {
			final ConfigData configData = ConfigData.Instance();
			configData.setLowContrast(lowContrastCheck.isSelected());
			lowContrastMenuItem.setSelected(lowContrastCheck.isSelected());
			maincontroller.handleAppEvent(new AppEvent(AppEvent.CHART_EVENT, ChartEventTypeCatalogue.SHOW_LETTERS, e));
		}
		
	}
	
	/*
	 * Follows is the private class used to deal with the Letter menu
	 */
	private final class MenuGroupListener implements ActionListener {
		/**
		 * Writes all five option flags from the menu items' current states. The ButtonGroup leaves
		 * one item selected, so at most one flag ends up true, and choosing the normal letters
		 * item clears all five.
		 */
		@Override
		public void actionPerformed(final ActionEvent e) {
			final ConfigData configData = ConfigData.Instance();
			configData.setRandomiseLetters(randomiseLettersMenuItem.isSelected());
			configData.setIlliterateE( illiterateEMenuItem.isSelected() );
			configData.setIlliterateC( illiterateCMenuItem.isSelected() );
			configData.setNumbers( numbersMenuItem.isSelected() );
			configData.setShapes( shapesMenuItem.isSelected() );
			
			// Matches the source's name to pick the twin radio and the new index. The single
			// column item is enabled for normal letters, random letters and numbers, and disabled
			// for both illiterate options and shapes.
			if( ((JRadioButtonMenuItem)e.getSource()).getName() == "normalLetters" ) {
				// Setting a button's selection does not fire its action listeners, so this does
				// not bounce back into ButtonGroupListener.
				normalLettersRadio.setSelected(true);
				singleColumnLettersMenuItem.setEnabled(true);
				chartButtonOptionsSelectedIndex = NORMAL_LETTERS_INDEX;
			} else if( ((JRadioButtonMenuItem)e.getSource()).getName() == "randomiseletters" ) {
				randomiseLettersRadio.setSelected(true);
				singleColumnLettersMenuItem.setEnabled(true);
				chartButtonOptionsSelectedIndex = RANDOM_LETTERS_INDEX;
			} else if( ((JRadioButtonMenuItem)e.getSource()).getName() == "illiterateE" ) {
				illiterateERadio.setSelected(true);
				singleColumnLettersMenuItem.setEnabled(false);
				chartButtonOptionsSelectedIndex = ILLITERATE_E_INDEX;
			} else if( ((JRadioButtonMenuItem)e.getSource()).getName() == "illiterateC" ) {
				illiterateCRadio.setSelected(true);
				singleColumnLettersMenuItem.setEnabled(false);
				chartButtonOptionsSelectedIndex = ILLITERATE_C_INDEX;
			} else if( ((JRadioButtonMenuItem)e.getSource()).getName() == "numbers" ) {
				numbersRadio.setSelected(true);
				singleColumnLettersMenuItem.setEnabled(true);
				chartButtonOptionsSelectedIndex = NUMBERS_INDEX;
			} else if( ((JRadioButtonMenuItem)e.getSource()).getName() == "shapes" ) {
				shapesRadio.setSelected(true);
				singleColumnLettersMenuItem.setEnabled(false);
				chartButtonOptionsSelectedIndex = SHAPES_INDEX;
			}	
			// Sent after the chain whichever branch matched, even when none did.
			maincontroller.handleAppEvent(new AppEvent(AppEvent.CHART_EVENT, ChartEventTypeCatalogue.SHOW_LETTERS, e));			
		}
	}
	
	/*
	 * Follows is the private class used to deal with the letter chart radio buttons
	 */
	private final class ButtonGroupListener implements ActionListener {
		/**
		 * Mirror image of MenuGroupListener for the radio buttons. moveNextLetterChartOption also
		 * invokes it with a synthetic event whose source is the newly selected radio.
		 */
		@Override
		public void actionPerformed(final ActionEvent e) {
			final ConfigData configData = ConfigData.Instance();
			// All five flags are taken from the radios' states, so the normal letters radio is
			// represented only by the other five being false.
			configData.setRandomiseLetters(randomiseLettersRadio.isSelected());
			configData.setIlliterateE( illiterateERadio.isSelected() );
			configData.setIlliterateC( illiterateCRadio.isSelected() );
			configData.setNumbers( numbersRadio.isSelected() );
			configData.setShapes( shapesRadio.isSelected() );
			
			// Each branch selects the twin menu item. Because the menu items share a ButtonGroup,
			// that deselects the previous item without firing MenuGroupListener.
			if( ((JRadioButton)e.getSource()).getName() == "normalLetters" ) {
				normalLettersMenuItem.setSelected(true);
				singleColumnLettersMenuItem.setEnabled(true);
				chartButtonOptionsSelectedIndex = NORMAL_LETTERS_INDEX;
			} else if( ((JRadioButton)e.getSource()).getName() == "randomiseletters" ) {
				randomiseLettersMenuItem.setSelected(true);
				singleColumnLettersMenuItem.setEnabled(true);
				chartButtonOptionsSelectedIndex = RANDOM_LETTERS_INDEX;
			} else if( ((JRadioButton)e.getSource()).getName() == "illiterateE" ) {
				illiterateEMenuItem.setSelected(true);
				singleColumnLettersMenuItem.setEnabled(false);
				chartButtonOptionsSelectedIndex = ILLITERATE_E_INDEX;
			} else if( ((JRadioButton)e.getSource()).getName() == "illiterateC" ) {
				illiterateCMenuItem.setSelected(true);
				singleColumnLettersMenuItem.setEnabled(false);
				chartButtonOptionsSelectedIndex = ILLITERATE_C_INDEX;
			} else if( ((JRadioButton)e.getSource()).getName() == "numbers" ) {
				numbersMenuItem.setSelected(true);
				singleColumnLettersMenuItem.setEnabled(true);
				chartButtonOptionsSelectedIndex = NUMBERS_INDEX;
			} else if( ((JRadioButton)e.getSource()).getName() == "shapes" ) {
				shapesMenuItem.setSelected(true);
				singleColumnLettersMenuItem.setEnabled(false);
				chartButtonOptionsSelectedIndex = SHAPES_INDEX;
			}
				
			maincontroller.handleAppEvent(new AppEvent(AppEvent.CHART_EVENT, ChartEventTypeCatalogue.SHOW_LETTERS, e));			
		}
	}
	
	/**
	 * Select the next letter chart option, wrapping round after the last one
	 */
	public void moveNextLetterChartOption(){
		// Advances through the list order normal, random, numbers, illiterate E, illiterate C,
		// shapes, then wraps. Example: index 2 (numbers) becomes 3 (illiterate E), and index 5
		// (shapes) becomes 0.
		if( chartButtonOptionsSelectedIndex == SHAPES_INDEX )
			chartButtonOptionsSelectedIndex = NORMAL_LETTERS_INDEX;
		else
			chartButtonOptionsSelectedIndex++;
		
		// setSelected does not fire action listeners, so the listener is called by hand. The
		// synthetic event has id 0 and an empty command; the listener reads only its source.
		chartButtonOptions.get(chartButtonOptionsSelectedIndex).setSelected(true);
		buttonGroupListener.actionPerformed(
				new ActionEvent(chartButtonOptions.get(chartButtonOptionsSelectedIndex), 0, ""));	
	}
	
	/*
	 * Build the radio buttons, check boxes and the pop up menu
	 */
	private void initialise(){
		// Config is read once here to choose the initial selection of every option widget.
		final ConfigData configData = ConfigData.Instance();
		popupmenu = new JPopupMenu();
		// The radios are created first because the menu item setup below selects the matching
		// radio alongside each menu item.
		randomiseLettersRadio = 
				new ChartRadioButton("Random letters?", "randomiseletters", buttonGroupListener);
		normalLettersRadio = 
				new ChartRadioButton("Letters?", "normalLetters", buttonGroupListener);
		illiterateERadio =
				new ChartRadioButton("Illiterate E?", "illiterateE", buttonGroupListener);
		illiterateCRadio =
				new ChartRadioButton("Illiterate C?", "illiterateC", buttonGroupListener);
		shapesRadio =
				new ChartRadioButton("Shapes?", "shapes", buttonGroupListener);
		numbersRadio =
				new ChartRadioButton("Numbers?", "numbers", buttonGroupListener);
		
		// The order of these adds must match the index constants, which moveNextLetterChartOption
		// and both listeners rely on.
		chartButtonOptions.add(normalLettersRadio);
		chartButtonOptions.add(randomiseLettersRadio);
		chartButtonOptions.add(numbersRadio);
		chartButtonOptions.add(illiterateERadio);
		chartButtonOptions.add(illiterateCRadio);
		chartButtonOptions.add(shapesRadio);
		
		// The check boxes must exist before the check box menu items below, which select them at
		// startup and whose listeners mirror onto them.
		singleColumnLettersCheck = new ChartCheckBox("Single column?: ", 
				"singlecolumn", new SingleColumnItem());
		lowContrastCheck = new ChartCheckBox("Reduced contrast?: ", 
				"lowcontrast", new ReducedContrastItem());
		 
		// The four size and chart-navigation items show bare arrow keys as accelerators and only
		// forward a catalogue event to the controller.
		JMenuItem menuItem = new JMenuItem("Inc. size");
		menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0));
		menuItem.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					maincontroller.handleAppEvent(new AppEvent(AppEvent.CHART_EVENT, ChartEventTypeCatalogue.UP, e));
				}
			});
		
		popupmenu.add(menuItem);
		
		menuItem = new JMenuItem("Dec. size");
		menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0));
		menuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				maincontroller.handleAppEvent(new AppEvent(AppEvent.CHART_EVENT, ChartEventTypeCatalogue.DOWN, e));
			}
		});
	
		popupmenu.add(menuItem);
		
		menuItem = new JMenuItem("Prev. chart");
		menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, 0));
		menuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				maincontroller.handleAppEvent(new AppEvent(AppEvent.CHART_EVENT, ChartEventTypeCatalogue.PREV_CHART, e));
			}
		});
		
		popupmenu.add(menuItem);
		
		menuItem = new JMenuItem("Next chart");
		menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, 0));
		menuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				maincontroller.handleAppEvent(new AppEvent(AppEvent.CHART_EVENT, ChartEventTypeCatalogue.NEXT_CHART, e));
			}
		});
		
		popupmenu.add(menuItem);
		popupmenu.addSeparator();
		
		JMenu subMenu = new JMenu("Letter chart");
		
		final MenuGroupListener menugrouplistener = new MenuGroupListener();
		
		// This group is shared only by the six letter chart menu items; the check box items are
		// not in it.
		final ButtonGroup group = new ButtonGroup();
		
		/*
		 * normal letters Item
		 */
		normalLettersMenuItem = new JRadioButtonMenuItem("Show fixed letters");
		normalLettersMenuItem.setName("normalLetters");
		normalLettersMenuItem.addActionListener(menugrouplistener);
		group.add(normalLettersMenuItem);
		// Normal letters is selected whenever random is off, but later option branches can
		// override both the group selection and the index.
		if( ! configData.isRandomiseLetters() ){
			normalLettersMenuItem.setSelected(true);
			normalLettersRadio.setSelected(true);
			chartButtonOptionsSelectedIndex = NORMAL_LETTERS_INDEX;
		}
		subMenu.add(normalLettersMenuItem);
		
		randomiseLettersMenuItem = new JRadioButtonMenuItem("Show random letters");
		randomiseLettersMenuItem.setName("randomiseletters");
		randomiseLettersMenuItem.addActionListener(menugrouplistener);
		group.add(randomiseLettersMenuItem);
		// Exactly one of this branch and the normal letters branch runs, which guarantees the
		// index is no longer -1.
		if(configData.isRandomiseLetters()){
			randomiseLettersMenuItem.setSelected(true);
			randomiseLettersRadio.setSelected(true);
			chartButtonOptionsSelectedIndex = RANDOM_LETTERS_INDEX;
		}
		subMenu.add(randomiseLettersMenuItem);
		
		numbersMenuItem =
				new JRadioButtonMenuItem("Show numbers");
		numbersMenuItem.setName("numbers");
		numbersMenuItem.addActionListener(menugrouplistener);
		group.add(numbersMenuItem);
		// Each later flag overrides earlier ones. For example, config with random off and shapes
		// on first selects normal letters, then ends with the shapes item selected and the index
		// at 5.
		if(configData.isNumbers()){
			numbersMenuItem.setSelected(true);
			numbersRadio.setSelected(true);
			chartButtonOptionsSelectedIndex = NUMBERS_INDEX;
		}
		subMenu.add(numbersMenuItem);
		
		/*
		 * illiterate E Item
		 */
		illiterateEMenuItem =
				new JRadioButtonMenuItem("Show illiterate E");
		illiterateEMenuItem.setName("illiterateE");
		illiterateEMenuItem.addActionListener(menugrouplistener);
		group.add(illiterateEMenuItem);
		if(configData.isIlliterateE()){
			illiterateEMenuItem.setSelected(true);
			illiterateERadio.setSelected(true);
			chartButtonOptionsSelectedIndex = ILLITERATE_E_INDEX;
		}
		subMenu.add(illiterateEMenuItem);
		
		/*
		 * illiterate C Item
		 */
		illiterateCMenuItem =
				new JRadioButtonMenuItem("Show illiterate C");
		illiterateCMenuItem.setName("illiterateC");
		illiterateCMenuItem.addActionListener(menugrouplistener);
		group.add(illiterateCMenuItem);
		if(configData.isIlliterateC()){
			illiterateCMenuItem.setSelected(true);
			illiterateCRadio.setSelected(true);
			chartButtonOptionsSelectedIndex = ILLITERATE_C_INDEX;
		}
		subMenu.add(illiterateCMenuItem);
		
		/*
		 * shapes item
		 */
		shapesMenuItem =
				new JRadioButtonMenuItem("Show shapes");
		shapesMenuItem.setName("shapes");
		shapesMenuItem.addActionListener(menugrouplistener);
		group.add(shapesMenuItem);
		if(configData.isShapes()){
			shapesMenuItem.setSelected(true);
			shapesRadio.setSelected(true);
			chartButtonOptionsSelectedIndex = SHAPES_INDEX;
		}
		subMenu.add(shapesMenuItem);
		
		subMenu.addSeparator();
		
		/*
		 * singlecolumn item
		 */
		singleColumnLettersMenuItem = new JCheckBoxMenuItem("Single column?");
		// This item gets no name; SingleColumnAction reads the field directly instead of using the
		// event source.
		singleColumnLettersMenuItem.addActionListener(new SingleColumnAction());
		// The menu item and its twin check box both start from the stored flag, so the two sets
		// agree from the beginning.
		if(configData.isSingleLetterColumn()){
			singleColumnLettersMenuItem.setSelected(true);
			singleColumnLettersCheck.setSelected(true);
		}
		subMenu.add(singleColumnLettersMenuItem);
		
		/*
		 * low contrast
		 */
		lowContrastMenuItem = new JCheckBoxMenuItem("Low contrast?");
		lowContrastMenuItem.addActionListener(new ReducedContrastAction());
		if(configData.isLowContrast()){
			lowContrastMenuItem.setSelected(true);
			lowContrastCheck.setSelected(true);
		}
		subMenu.add(lowContrastMenuItem);
		
		/*
		 * add the letter chart sub menu to the pop up menu
		 */
		popupmenu.add(subMenu);
		
		/*
		 * showDuoChromeItem
		 */
		menuItem = 
				new JMenuItem("Show duo chrome");
		// This item and the following display items change no config; each forwards a different
		// ChartEventTypeCatalogue constant to the controller.
		menuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				maincontroller.handleAppEvent(new AppEvent(AppEvent.CHART_EVENT, ChartEventTypeCatalogue.SHOW_REDGREEN, e));
			}
		});
		
		popupmenu.add(menuItem);
		
		/*
		 * showRingsItem
		 */
		menuItem = 
				new JMenuItem("Show rings");
		menuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				maincontroller.handleAppEvent(new AppEvent(AppEvent.CHART_EVENT, ChartEventTypeCatalogue.SHOW_RINGS, e));
			}
		});
		
		popupmenu.add(menuItem);
		
		/*
		 * showDotsItem
		 */
		menuItem = 
				new JMenuItem("Show dots");
		menuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				maincontroller.handleAppEvent(new AppEvent(AppEvent.CHART_EVENT, ChartEventTypeCatalogue.SHOW_DOTS, e));
			}
		});
		
		popupmenu.add(menuItem);
		
		/*
		 * showTargetItem
		 */
		menuItem = 
				new JMenuItem("Show fixation");
		menuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				maincontroller.handleAppEvent(new AppEvent(AppEvent.CHART_EVENT, ChartEventTypeCatalogue.SHOW_TARGET, e));
			}
		});
		
		popupmenu.add(menuItem);
		
		menuItem = 
				new JMenuItem("Show fourdot");
		menuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				maincontroller.handleAppEvent(new AppEvent(AppEvent.CHART_EVENT, ChartEventTypeCatalogue.SHOW_FOURDOTS, e));
			}
		});
		popupmenu.add(menuItem);
		
		menuItem = 
				new JMenuItem("Show media");
		menuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				maincontroller.handleAppEvent(new AppEvent(AppEvent.CHART_EVENT, ChartEventTypeCatalogue.SHOW_ANIMATION, e));
			}
		});
		
		popupmenu.add(menuItem);
		
		menuItem =
				new JMenuItem("Show phoria");
		menuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				maincontroller.handleAppEvent(new AppEvent(AppEvent.CHART_EVENT, ChartEventTypeCatalogue.SHOW_PHORIA, e));
			}
		});
		
		popupmenu.add(menuItem);
		
		menuItem = 
				new JMenuItem("Show fan and block");
		menuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				maincontroller.handleAppEvent(new AppEvent(AppEvent.CHART_EVENT, ChartEventTypeCatalogue.SHOW_FAN, e));
			}
		});
		
		popupmenu.add(menuItem);
		
		// The separator sets the hide item apart from the display options above.
		popupmenu.addSeparator();
		menuItem = new JMenuItem("Hide chart");
		menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0));
		menuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Unlike the other items, this sends a NAV_EVENT whose type is the literal string
				// "hide chart", with Escape shown as its accelerator.
				maincontroller.handleAppEvent(new AppEvent(AppEvent.NAV_EVENT, "hide chart", e));
			}
		});
		
		popupmenu.add(menuItem);
	}
	
}
