/*
 * Starts the whole program once for the class through Program.start (trial version, one screen)
 * and drives it through its toolbar, menus, chart popup, arrow buttons, keys, mouse, wheel and
 * preferences pages, then reads the results back from the chart window's model and ConfigData. The
 * main view, controller, chart window and chart manager are static because one running program
 * serves every test. Each test begins by sending the showLetters chart event, so it starts on the
 * letter chart whatever the previous test left. Every interaction runs on the event thread through
 * Program, and tests switch back the settings they change because the config outlives each test.
 */
package client.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import chart.Chart;
import chart.util.ChartCatalogue;

import client.Program;
import client.chartManager.ChartManagerView;
import client.chartManager.ChartSelectionToolBar;
import client.chartWindow.ChartControlItems;
import client.chartWindow.ChartWindowModel;
import client.chartWindow.ChartWindowView;
import client.configuration.ConfigData;
import client.configuration.properties.RemoteControlProperties;
import client.util.catalogue.ClientCatalogue;

import i.Swing;
import i.properties.PropertiesTree;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JSlider;
import javax.swing.MenuElement;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreePath;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** i-chart started as a user starts it (trial version, one screen), driven through its own controls. */
public class IChartTest {

	/**
	 * Set once in start() and shared by every test.
	 */
	private static MainView mainView;
	private static MainController main;
	private static ChartWindowView chartWindow;
	private static ChartManagerView chartManager;
	/**
	 * The same singleton the running program reads, so a setter here takes effect on its next
	 * action.
	 */
	private final ConfigData config = ConfigData.Instance();

	@BeforeClass
	public static void start() throws Exception {
		// The program starts once; the controller, the chart window and the chart manager's view
		// are all taken from it.
		mainView = Program.start();
		main = (MainController) mainView.getController();
		chartWindow = main._chartView;
		chartManager = (ChartManagerView) main.getChartManagerController().getView();
	}

	@Before
	public void lettersShown() throws Exception {
		Program.edt(() -> {
			// The same application event the controls send, handled on the event thread, so each
			// test starts on chart 0.
			main.handleAppEvent(new i.mvc.controller.AppEvent("CHART_EVENT", "showLetters", this));
		});
	}

	private static Chart chart() {
		// The chart the window's model is showing right now; it is read again after each action
		// because switching charts replaces it.
		return ((ChartWindowModel) chartWindow.getModel()).getChartToDisplay();
	}

	private static int chartID() {
		return chart().getChartID();
	}

	private static void click(AbstractButton button) throws Exception {
		Program.edt(button::doClick);
	}

	/** The menu item of the menu bar or popup menu with the text. */
	private static JMenuItem item(MenuElement menu, String text) {
		for (MenuElement element : menu.getSubElements()) {
			if (element instanceof JMenuItem && text.equals(((JMenuItem) element).getText()))
				return (JMenuItem) element;
			JMenuItem found = item(element, text);
			if (found != null)
				return found;
		}
		return null;
	}

	/** The button of a type, by its text, under a container. */
	private static <T extends AbstractButton> T button(Container root, Class<T> type, String text) {
		// Returns the first match by text and throws an AssertionError that names the text when
		// there is none.
		for (T button : Swing.all(root, type))
			if (text.equals(button.getText()))
				return button;
		throw new AssertionError("no button " + text);
	}

	/** The arrow button of ChartManagerView whose action is of the class. */
	private static JButton arrow(Class<? extends ActionListener> action) {
		// Identifies the button by the class of an action listener it carries rather than by its
		// text, and returns the first button that has one.
		for (JButton button : Swing.all(chartManager, JButton.class))
			for (ActionListener listener : button.getActionListeners())
				if (action.isInstance(listener))
					return button;
		throw new AssertionError("no arrow " + action);
	}

	/** The letters of the rows the letter chart shows. */
	private static String letterRows() {
		// Concatenates each label of the chart that is not a size label as "[text]", in component
		// order. For example, screen 18 gives "[P E C F][E D F C Z]". Unlike LetterChartTest.rows
		// it does not filter by parent.
		StringBuilder rows = new StringBuilder();
		for (JLabel label : Swing.all(chart(), JLabel.class))
			if (!label.getText().startsWith("6/"))
				rows.append('[').append(label.getText()).append(']');
		return rows.toString();
	}

	private static void mouse(Component component, int button) throws Exception {
		// Clicks at (10, 10) inside the component.
		mouse(component, button, 10, 10);
	}

	private static void mouse(Component component, int button, int x, int y) throws Exception {
		// Dispatches a single MOUSE_CLICKED, with click count 1, no modifiers and no popup
		// trigger, straight to the component; no press or release events are sent.
		Program.edt(() -> component.dispatchEvent(new MouseEvent(component, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(),
				0, x, y, 1, false, button)));
	}

	private static void wheel(Component component, int rotation) throws Exception {
		// One unit-scroll notch. In the test below, a positive rotation steps the letters smaller,
		// like the down key, and a negative one steps them larger.
		Program.edt(() -> component.dispatchEvent(new MouseWheelEvent(component, MouseEvent.MOUSE_WHEEL, System.currentTimeMillis(),
				0, 10, 10, 0, false, MouseWheelEvent.WHEEL_UNIT_SCROLL, 1, rotation)));
	}

	@Test
	public void theMainWindowStartsAsTheTrialVersion() {
		// The title's two spaces before the dash are part of the expected text.
		assertEquals("i-chart  - Trial version", mainView.getTitle());
		assertTrue(mainView.isShowing());
		assertEquals(4, mainView.getJMenuBar().getMenuCount()); // File, Preferences, Controls, Help
		assertTrue(mainView.getStatusBar().isShowing());
	}

	@Test
	public void theChartIsShownAndHiddenFromTheToolbarTheMenuAndEsc() throws Exception {
		// The chart is shown and hidden by toolbar buttons, then by the menu item and by Esc
		// pressed on the main window's root pane. Showing the chart also opens the chart controls
		// help dialog.
		click(mainView._toolbar.showChartButton);
		assertTrue(chartWindow.isShowing());
		assertTrue(Program.showing("Chart controls")); // the chartInfo help dialog
		click(mainView._toolbar.hideChartButton);
		assertFalse(chartWindow.isShowing());

		click(item(mainView.getJMenuBar(), "Show chart"));
		assertTrue(chartWindow.isShowing());
		Program.press(mainView.getRootPane(), KeyEvent.VK_ESCAPE, KeyEvent.KEY_LOCATION_STANDARD);
		assertFalse(chartWindow.isShowing());
	}

	@Test
	public void eachChartIsChosenFromTheSelectionToolbarAndThePopupMenu() throws Exception {
		ChartSelectionToolBar toolbar = chartManager.chartSelectionToolbar;
		// The nine selection buttons, in the order of chart IDs 0 to 8; each click must make its
		// chart the one shown.
		AbstractButton[] buttons = { toolbar.lettersButton, toolbar.duoButton, toolbar.ringsButton, toolbar.dotsButton,
				toolbar.targetButton, toolbar.fourDotButton, toolbar.animationButton, toolbar.phoriaButton, toolbar.fanButton };
		int[] ids = { 0, 1, 2, 3, 4, 5, 6, 7, 8 };
		for (int i = 0; i < buttons.length; i++) {
			click(buttons[i]);
			assertEquals(ids[i], chartID());
		}

		click(mainView._toolbar.showChartButton);
		// The popup is hidden again after the check so that later clicks reach the chart window.
		mouse(chartWindow, MouseEvent.BUTTON3); // the right button opens the chart window's popup menu
		assertTrue(ChartControlItems.instance().getPopupMenu().isVisible());
		Program.edt(() -> ChartControlItems.instance().getPopupMenu().setVisible(false));

		// The items start with duo chrome so that every click changes the chart, and end on the
		// letters (ID 0). The selection toolbar's letters button must then be selected.
		String[] items = { "Show duo chrome", "Show rings", "Show dots", "Show fixation", "Show fourdot", "Show media",
				"Show phoria", "Show fan and block", "Show fixed letters" };
		int[] itemIds = { 1, 2, 3, 4, 5, 6, 7, 8, 0 };
		for (int i = 0; i < items.length; i++) {
			click(item(ChartControlItems.instance().getPopupMenu(), items[i]));
			assertEquals(items[i], itemIds[i], chartID());
		}
		assertTrue(toolbar.lettersButton.isSelected()); // the toolbar follows the chart shown
		click(item(ChartControlItems.instance().getPopupMenu(), "Hide chart"));
		assertFalse(chartWindow.isShowing());
	}

	@Test
	public void thePopupMenusNextChartRowShowsTheNextChart() throws Exception {
		click(mainView._toolbar.showChartButton);
		mouse(chartWindow, MouseEvent.BUTTON3);
		JPopupMenu popup = ChartControlItems.instance().getPopupMenu();
		JMenuItem next = item(popup, "Next chart");
		// Checks that the item spans the popup's width: the component at the popup's horizontal
		// centre, on the item's middle line, must be the item itself.
		assertTrue(next == popup.getComponentAt(popup.getWidth() / 2, next.getY() + next.getHeight() / 2)); // a whole row
		click(next);
		Program.edt(() -> popup.setVisible(false));
		assertEquals(1, chartID());
	}

	@Test
	public void theTrialWatermarkLiesOverTheChartButUnderItsPopupMenu() throws Exception {
		click(mainView._toolbar.showChartButton);
		// The right click is at the centre so the popup opens over the watermark. Its bounds are
		// converted into root-pane coordinates, the space redPixels counts in, so the menu's area
		// must contain no red while the rest of the window does.
		mouse(chartWindow, MouseEvent.BUTTON3, chartWindow.getWidth() / 2, chartWindow.getHeight() / 2);
		JPopupMenu popup = ChartControlItems.instance().getPopupMenu();
		Rectangle menu = Swing.onEdt(() -> SwingUtilities.convertRectangle(popup.getParent(), popup.getBounds(),
				chartWindow.getRootPane()));
		assertTrue(Program.redPixels(chartWindow, null) > 0); // TRIAL VERSION
		assertEquals(0, Program.redPixels(chartWindow, menu));
		Program.edt(() -> popup.setVisible(false));
	}

	@Test
	public void theLetterChartControlsFitTheMainWindow() throws Exception {
		click(mainView._toolbar.showChartButton);
		// Laid out first so sizes are current. Each option button's visible rectangle must equal
		// its full size, meaning no control is clipped by the main window.
		Program.edt(mainView::validate);
		Container controls = ChartControlItems.instance().normalLettersRadio.getParent();
		for (AbstractButton each : Swing.all(controls, AbstractButton.class))
			assertEquals(each.getText(), each.getSize(), each.getVisibleRect().getSize());
	}

	@Test
	public void anArrowKeyStepsTheChartButNotAFocusedOption() throws Exception {
		// The keys are dispatched to the letters radio button itself, as if it had focus. Down
		// must change the rows and up must restore them, while the radio stays selected.
		AbstractButton letters = ChartControlItems.instance().normalLettersRadio;
		click(mainView._toolbar.showChartButton);
		click(letters);
		// The 6/12 button jumps to a middle screen, so the chart can step both down and up from
		// it.
		click(button(chartManager, JButton.class, "6/12"));
		String before = letterRows();
		Program.press(letters, KeyEvent.VK_DOWN, KeyEvent.KEY_LOCATION_STANDARD);
		assertFalse(before.equals(letterRows()));
		Program.press(letters, KeyEvent.VK_UP, KeyEvent.KEY_LOCATION_STANDARD);
		assertEquals(before, letterRows());
		assertTrue(letters.isSelected());
	}

	@Test
	public void arrowButtonsKeysTheWheelAndMouseButtonsStepChartsAndSizes() throws Exception {
		// Right from chart 0 gives 1; left twice goes to 0 and then 8, the last of the nine; the
		// right key from 8 returns to 0.
		click(arrow(ChartManagerView.rightAction.class));
		assertEquals(1, chartID());
		click(arrow(ChartManagerView.leftAction.class));
		click(arrow(ChartManagerView.leftAction.class));
		assertEquals(8, chartID()); // wraps round to the last ordinary chart
		Program.press(mainView, KeyEvent.VK_RIGHT, KeyEvent.KEY_LOCATION_STANDARD);
		assertEquals(0, chartID());

		// Down makes the rows differ from the starting screen and up brings the same rows back.
		String biggest = letterRows();
		click(arrow(ChartManagerView.downAction.class));
		String smaller = letterRows();
		assertFalse(biggest.equalsIgnoreCase(smaller));
		click(arrow(ChartManagerView.upAction.class));
		assertEquals(biggest, letterRows());
		Program.press(mainView, KeyEvent.VK_DOWN, KeyEvent.KEY_LOCATION_STANDARD);
		assertEquals(smaller, letterRows());
		Program.press(mainView, KeyEvent.VK_UP, KeyEvent.KEY_LOCATION_STANDARD);
		// The wheel over the chart window steps down like the down key; the reverse wheel over the
		// main panel steps back up, so the wheel works over both windows.
		wheel(chartWindow, 1);
		assertEquals(smaller, letterRows());
		wheel(mainView.get_mainPanel(), -1);
		assertEquals(biggest, letterRows());

		// With keyboard and wheel control off, neither the right key nor the wheel changes the
		// chart or its rows. Both are switched back on for the later tests.
		config.setUsingKeyBoardControl(false);
		config.setUsingMouseWheel(false);
		Program.press(mainView, KeyEvent.VK_RIGHT, KeyEvent.KEY_LOCATION_STANDARD);
		wheel(chartWindow, 1);
		assertEquals(0, chartID());
		assertEquals(biggest, letterRows());
		config.setUsingKeyBoardControl(true);
		config.setUsingMouseWheel(true);

		// With left/right mouse control on, the right button over the main panel moves forward one
		// chart and the left button over the chart window moves back one.
		mouse(mainView.get_mainPanel(), MouseEvent.BUTTON3);
		assertEquals(0, chartID()); // left/right mouse buttons are off by default
		config.setUsingLeftRightMouse(true);
		mouse(mainView.get_mainPanel(), MouseEvent.BUTTON3);
		assertEquals(1, chartID());
		mouse(chartWindow, MouseEvent.BUTTON1);
		assertEquals(0, chartID());
		config.setUsingLeftRightMouse(false);
	}

	@Test
	public void theCentreActionRedrawsTheChart() throws Exception {
		// The centre action rebuilds the chart's labels, so the first label is a new object
		// afterwards; the middle mouse button over the main panel does the same.
		Component before = Swing.all(chart(), JLabel.class).get(0);
		click(arrow(ChartManagerView.centreAction.class));
		Component after = Swing.all(chart(), JLabel.class).get(0);
		assertTrue(before != after);
		mouse(mainView.get_mainPanel(), MouseEvent.BUTTON2); // the centre mouse button
		assertTrue(after != Swing.all(chart(), JLabel.class).get(0));
	}

	@Test
	public void theRemoteSendsTheActionSetForEachKey() throws Exception {
		// Once the remote control is on, each keypad key must switch to the chart of its default
		// action; for example, keypad 9 shows phoria. The keys are listed with their expected
		// chart IDs.
		Program.press(mainView, KeyEvent.VK_NUMPAD9, KeyEvent.KEY_LOCATION_NUMPAD);
		assertEquals(0, chartID()); // the remote control is off by default
		config.setUsingRemoteControl(true);
		int[][] keys = { { KeyEvent.VK_NUMPAD9, ChartCatalogue.PHORIA_ID }, { KeyEvent.VK_NUMPAD3, ChartCatalogue.RINGS_ID },
				{ KeyEvent.VK_NUMPAD1, ChartCatalogue.DOTS_ID }, { KeyEvent.VK_DIVIDE, ChartCatalogue.ANIMATION_ID },
				{ KeyEvent.VK_MULTIPLY, ChartCatalogue.FIXATION_ID }, { KeyEvent.VK_SUBTRACT, ChartCatalogue.FAN_ID },
				{ KeyEvent.VK_DECIMAL, ChartCatalogue.REDGREEN_ID }, { KeyEvent.VK_NUMPAD6, ChartCatalogue.RINGS_ID },
				{ KeyEvent.VK_NUMPAD4, ChartCatalogue.REDGREEN_ID }, { KeyEvent.VK_NUMPAD0, ChartCatalogue.LETTERS_ID } };
		for (int[] key : keys) {
			Program.press(mainView, key[0], KeyEvent.KEY_LOCATION_NUMPAD);
			assertEquals(KeyEvent.getKeyText(key[0]), key[1], chartID());
		}
		// Keypad 2 and 8 step the size down and back up.
		String biggest = letterRows();
		Program.press(mainView, KeyEvent.VK_NUMPAD2, KeyEvent.KEY_LOCATION_NUMPAD); // Dec size
		assertFalse(biggest.equals(letterRows()));
		Program.press(mainView, KeyEvent.VK_NUMPAD8, KeyEvent.KEY_LOCATION_NUMPAD); // Inc size
		assertEquals(biggest, letterRows());
		// Starting from illiterate E, keypad 7 moves to the next letter option, illiterate C;
		// normal letters are restored afterwards.
		click(ChartControlItems.instance().illiterateERadio);
		Program.press(mainView, KeyEvent.VK_NUMPAD7, KeyEvent.KEY_LOCATION_NUMPAD); // Options: the next letter option
		assertTrue(config.isIlliterateC());
		click(ChartControlItems.instance().normalLettersRadio);
		Program.press(mainView, KeyEvent.VK_NUMPAD9, KeyEvent.KEY_LOCATION_STANDARD); // not from the keypad
		assertEquals(0, chartID());
		config.setUsingRemoteControl(false);
	}

	@Test
	public void theLetterChartControlsAndTheOptionsActionChangeTheLetters() throws Exception {
		// With mirror off the rows are plain capitals. Each size-label button jumps to the screen
		// holding that row; for example, 6/6 shows the rows 9 and 6.
		config.setUsingMirror(false);
		ChartControlItems items = ChartControlItems.instance();
		click(items.normalLettersRadio);
		click(button(chartManager, JButton.class, "6/12"));
		assertEquals("[P E C F][E D F C Z]", letterRows());
		click(button(chartManager, JButton.class, "6/6"));
		assertEquals("[F E H O P][D E F P O T]", letterRows());
		click(button(chartManager, JButton.class, "6/24"));
		assertEquals("[T Z][H P E]", letterRows());
		click(button(chartManager, JButton.class, "6/60"));
		assertEquals("[E]", letterRows());
		click(button(chartManager, JButton.class, "6/12"));

		// Random letters and numbers keep the row lengths 4 and 5, and single column cuts each row
		// to one character. Single column is unticked again before the symbol options.
		click(items.randomiseLettersRadio);
		assertTrue(config.isRandomiseLetters());
		assertTrue(letterRows(), letterRows().matches("\\[[A-Z]( [A-Z]){3}\\]\\[[A-Z]( [A-Z]){4}\\]"));
		click(items.numbersRadio);
		assertTrue(letterRows(), letterRows().matches("\\[[0-9]( [0-9]){3}\\]\\[[0-9]( [0-9]){4}\\]"));
		click(items.singleColumnLettersCheck);
		assertTrue(letterRows(), letterRows().matches("\\[[0-9]\\]\\[[0-9]\\]"));
		click(items.singleColumnLettersCheck);
		click(items.illiterateERadio);
		assertTrue(letterRows(), letterRows().matches("\\[[%&'(]\\]\\[[%&'(]\\]"));
		assertFalse(items.singleColumnLettersCheck.isEnabled()); // one symbol a row already
		click(items.illiterateCRadio);
		assertTrue(letterRows(), letterRows().matches("\\[[)*+,]\\]\\[[)*+,]\\]"));
		click(items.shapesRadio);
		assertTrue(letterRows(), letterRows().matches("\\[[:;<=]\\]\\[[:;<=]\\]"));

		// The options event moves to the next letter option: after shapes come plain letters
		// again, then random letters.
		Program.edt(() -> main.handleAppEvent(new i.mvc.controller.AppEvent("CHART_EVENT", "options", this)));
		assertTrue(items.normalLettersRadio.isSelected()); // after shapes come the plain letters again
		assertEquals("[P E C F][E D F C Z]", letterRows());
		Program.edt(() -> main.handleAppEvent(new i.mvc.controller.AppEvent("CHART_EVENT", "options", this)));
		assertTrue(items.randomiseLettersRadio.isSelected());
		assertTrue(config.isRandomiseLetters());
		click(items.normalLettersRadio);

		// Low contrast must turn the first label away from black, and switching it off must bring
		// black back.
		click(items.lowContrastCheck);
		assertTrue(config.isLowContrast());
		assertFalse(java.awt.Color.BLACK.equals(Swing.all(chart(), JLabel.class).get(0).getForeground()));
		click(items.lowContrastCheck);
		assertEquals(java.awt.Color.BLACK, Swing.all(chart(), JLabel.class).get(0).getForeground());
	}

	@Test
	public void theFixationFourDotPhoriaAndFanControlsChangeTheirCharts() throws Exception {
		// On the fixation chart, normal contrast stores dot type 1 and negative stores 2; cycle
		// colours is turned on and then off again.
		click(chartManager.chartSelectionToolbar.targetButton);
		click(button(chartManager, AbstractButton.class, "Normal contrast?"));
		assertEquals(1, config.getDotType());
		click(button(chartManager, AbstractButton.class, "Negative contrast?"));
		assertEquals(2, config.getDotType());
		click(button(chartManager, JCheckBox.class, "Cycle colours?"));
		assertTrue(config.oscilateColours());
		click(button(chartManager, JCheckBox.class, "Cycle colours?"));

		click(chartManager.chartSelectionToolbar.fourDotButton);
		// The slider's position is not stored as it is: position 5 must store a separation of 200.
		JSlider separation = Swing.all(chartManager, JSlider.class).get(0);
		Program.edt(() -> separation.setValue(5));
		assertEquals(200, config.getFourDotSeparation());

		click(chartManager.chartSelectionToolbar.phoriaButton);
		// Vertical must make the scale's preferred size taller than it is wide, and horizontal
		// must make it wider than tall.
		click(button(chartManager, AbstractButton.class, "Vertical?"));
		assertFalse(config.isPhoriaHorizontal());
		Component scale = ((Container) chart()).getComponent(0);
		assertTrue(scale.getPreferredSize().height > scale.getPreferredSize().width);
		click(button(chartManager, AbstractButton.class, "Horizontal?"));
		assertTrue(config.isPhoriaHorizontal());
		assertTrue(scale.getPreferredSize().height < scale.getPreferredSize().width);

		click(chartManager.chartSelectionToolbar.fanButton);
		// With 5 degree steps, the up arrow turns the fan by minus 5. The step is set back to 10
		// at the end.
		click(button(chartManager, AbstractButton.class, "5 degree steps?"));
		assertEquals(5, config.getFanDegreeStep());
		int orientation = ((chart.Fan) chart()).getFanOrientation();
		click(arrow(ChartManagerView.upAction.class));
		assertEquals(orientation - 5, ((chart.Fan) chart()).getFanOrientation());
		click(button(chartManager, AbstractButton.class, "10 degree steps?"));
	}

	/** Opens the preferences and chooses the page of the title. */
	private static Container page(String title) throws Exception {
		// The tree rows are scanned on the event thread, and the last visible row whose label
		// equals the title is selected. The method then returns the showing page with that label,
		// or fails naming the title.
		click(mainView._toolbar.configurationButton);
		PropertiesTree tree = Swing.all(mainView.get_mainPanel(), PropertiesTree.class).get(0);
		Program.edt(() -> {
			for (int row = 0; row < tree.getRowCount(); row++) {
				TreePath path = tree.getPathForRow(row);
				if (path.getLastPathComponent().toString().equals(title))
					tree.setSelectionPath(path);
			}
		});
		for (Component each : Swing.all(mainView.get_mainPanel(), i.properties.PropertiesPage.class))
			if (each.isShowing() && title.equals(((i.properties.PropertiesPage) each).getLabel()))
				return (Container) each;
		throw new AssertionError("no page " + title);
	}

	@Test
	public void eachPreferencesPageChangesItsSettingsAndRestoresItsDefaults() throws Exception {
		// Each page is driven the same way: change a control, check the config, press Restore
		// defaults, check the default is back.
		Container keyboard = page("Keyboard");
		click(button(keyboard, JCheckBox.class, "Enable keyboard control?"));
		assertFalse(config.isUsingKeyBoardControl());
		click(button(keyboard, JButton.class, "Restore defaults"));
		assertTrue(config.isUsingKeyBoardControl());

		Container mouse = page("Mouse");
		click(button(mouse, JCheckBox.class, "Enable left/right mouse button?"));
		assertTrue(config.isUsingLeftRightMouse());
		click(button(mouse, JCheckBox.class, "Enable mouse wheel?"));
		assertFalse(config.isUsingMouseWheel());
		click(button(mouse, AbstractButton.class, "Use centre mouse for popup?"));
		assertTrue(config.isUsingCentreMouseForPopup());
		click(button(mouse, JButton.class, "Restore defaults"));
		assertFalse(config.isUsingLeftRightMouse());
		assertTrue(config.isUsingMouseWheel());
		assertFalse(config.isUsingCentreMouseForPopup());

		Container remote = page("Remote");
		click(button(remote, JCheckBox.class, "Enable remote control?"));
		assertTrue(config.isUsingRemoteControl());
		// Setting the combo directly updates the config at once, so keypad 9 then shows dots.
		// Restore defaults resets both the config and the combo's shown name to phoria.
		Program.edt(() -> RemoteControlProperties.cmbNine.setSelectedItem(ClientCatalogue.REMOTE_KEY_ACTION_DOTS));
		assertEquals("Show dots", config.getCmbNineAction());
		Program.press(mainView, KeyEvent.VK_NUMPAD9, KeyEvent.KEY_LOCATION_NUMPAD);
		assertEquals(ChartCatalogue.DOTS_ID, chartID());
		click(button(remote, JButton.class, "Restore defaults"));
		assertEquals("Show phoria", config.getCmbNineAction());
		assertEquals("Show phoria", RemoteControlProperties.cmbNine.getCurrentName());
		click(button(remote, JCheckBox.class, "Enable remote control?"));
		assertFalse(config.isUsingRemoteControl());

		Container sound = page("Sound");
		click(button(sound, JCheckBox.class, "Turn sound on?"));
		assertTrue(config.isSoundOn());
		click(button(sound, JButton.class, "Restore defaults"));
		assertFalse(config.isSoundOn());

		Container chartPage = page("Chart");
		click(button(chartPage, JCheckBox.class, "Show letter size labels?"));
		assertFalse(config.isShowLetterLabels());
		click(button(chartPage, JButton.class, "Restore defaults"));
		assertTrue(config.isShowLetterLabels());

		Container letters = page("Letters");
		assertTrue(Program.showing("Letters")); // its help dialog
		// The scale slider is found by its name and copied into a final local for the lambda.
		// Position 50 must store 5.0; the default is 6.6.
		JSlider scale = null;
		for (JSlider slider : Swing.all(letters, JSlider.class))
			if ("scaleslider".equals(slider.getName()))
				scale = slider;
		JSlider scaleSlider = scale;
		Program.edt(() -> scaleSlider.setValue(50));
		assertEquals(5.0f, config.getScaleFactor(), 0.001f);
		click(button(letters, JButton.class, "Calibration chart"));
		assertTrue(chart() instanceof chart.CalibrationLetter);
		assertTrue(chartWindow.isShowing());
		click(button(letters, JButton.class, "Restore defaults"));
		assertEquals(6.6f, config.getScaleFactor(), 0.001f);

		Container contrast = page("Contrast");
		assertTrue(Program.showing("Contrast"));
		JSlider contrastSlider = Swing.all(contrast, JSlider.class).get(0);
		// Contrast slider position 20 must store 0.5; the default is 0.4.
		Program.edt(() -> contrastSlider.setValue(20));
		assertEquals(0.5f, config.getContrastFactor(), 0.001f);
		click(button(contrast, JButton.class, "Calibration chart"));
		assertTrue(chart() instanceof chart.CalibrationContrast);
		click(button(contrast, JButton.class, "Restore defaults"));
		assertEquals(0.4f, config.getContrastFactor(), 0.001f);

		Container colours = page("Colours");
		assertTrue(Program.showing("Colours"));
		click(button(colours, JButton.class, "Calibration colour chart"));
		assertTrue(chart() instanceof chart.CalibrationColour);
		JButton phoriaRed = null;
		for (JButton each : Swing.all(colours, JButton.class))
			if ("redPhoriaButton".equals(each.getName()))
				phoriaRed = each;
		JButton redButton = phoriaRed;
		// The colour chooser is modal, so it is opened through later. Its colour is set on the
		// event thread, then OK is pressed, and the empty edt call waits for the handler to store
		// the green component of 100.
		Program.later(redButton::doClick);
		javax.swing.JDialog chooser = Swing.window(javax.swing.JDialog.class, "Colour - phoria red");
		Program.edt(() -> Swing.all(chooser.getRootPane(), javax.swing.JColorChooser.class).get(0).setColor(200, 100, 0));
		Program.answer("Colour - phoria red", "OK");
		Program.edt(() -> { });
		assertEquals(100, config.getPhoriaRed_G());
		click(button(colours, JButton.class, "Restore defaults"));
		assertEquals(0, config.getPhoriaRed_G());

		Container general = page("General");
		// The General page only has to contain at least one label.
		assertTrue(Swing.all(general, JLabel.class).size() > 0);
	}

	@Test
	public void theKeypadImageLiesBelowAllSixteenRemoteKeyCombos() throws Exception {
		// The keypad is the layered pane holding the remote combos. Each of its 16 combos must be
		// the topmost child at its own centre, so the keypad image lies below all of them.
		page("Remote");
		Program.edt(mainView::validate);
		Container keypad = (Container) javax.swing.SwingUtilities.getAncestorOfClass(javax.swing.JLayeredPane.class,
				RemoteControlProperties.cmbDivide);
		int combos = 0;
		for (Component each : keypad.getComponents())
			if (each instanceof javax.swing.JComboBox) {
				combos++;
				assertTrue(each == keypad.getComponentAt(each.getX() + each.getWidth() / 2, each.getY() + each.getHeight() / 2));
			}
		assertEquals(16, combos);
	}

	@Test
	public void thePreferencesMenuRestoresSizesResetsHelpAndRestoresDefaults() throws Exception {
		// A rings size of 100 must return to 380 after Restore chart size defaults is confirmed
		// with Yes.
		config.setRingsFontSize(100f);
		Program.later(() -> item(mainView.getJMenuBar(), "Restore chart size defaults").doClick());
		Program.answer("Restore defaults", "Yes");
		Program.edt(() -> { });
		assertEquals(380f, config.getRingsFontSize(), 0f);

		// Every open help dialog is hidden first, so the dialog found by title is the freshly
		// shown chartInfo. Resetting the help dialogs must clear its don't-show-again box.
		Program.edt(() -> {
			for (java.awt.Window window : java.awt.Window.getWindows())
				if (window instanceof i.help.HelpDialog)
					window.setVisible(false);
			i.help.HelpDialogManager.Instance().display("chartInfo");
		});
		i.help.HelpDialog tip = (i.help.HelpDialog) Swing.window(javax.swing.JDialog.class, "Chart controls");
		click(Swing.all(tip.getRootPane(), JCheckBox.class).get(0));
		assertTrue(tip.isDontShowMessageAgain());
		Program.later(() -> item(mainView.getJMenuBar(), "Reset help dialog boxes").doClick());
		Program.answer("Restore defaults", "Yes");
		Program.edt(() -> { });
		assertFalse(tip.isDontShowMessageAgain());

		// Restore all defaults must switch the remote control off and the letter labels back on.
		config.setUsingRemoteControl(true);
		config.setShowLetterLabels(false);
		Program.later(() -> item(mainView.getJMenuBar(), "Restore all defaults").doClick());
		Program.answer("Restore defaults", "Yes");
		Program.edt(() -> { });
		assertFalse(config.isUsingRemoteControl());
		assertTrue(config.isShowLetterLabels());
	}

	@Test
	public void thePreferencesMenuRestoresNothingOnNoAndKeepsASavedYes() throws Exception {
		// A tip with don't-show-again set is added. Each of the three menu items answered with No
		// must leave the size, the remote setting and the tip unchanged.
		i.help.HelpDialog tip = new i.help.HelpDialog(mainView, "Tip", i.help.HelpDialog.INFO, null, "tip");
		tip.setDontShowMessageAgain(true);
		i.help.HelpDialogManager.Instance().add("tip", tip);
		config.setRingsFontSize(100f);
		config.setUsingRemoteControl(true);
		for (String each : new String[] { "Restore chart size defaults", "Reset help dialog boxes", "Restore all defaults" }) {
			Program.later(() -> item(mainView.getJMenuBar(), each).doClick());
			Program.answer("Restore defaults", "No");
			Program.edt(() -> { });
		}
		assertEquals(100f, config.getRingsFontSize(), 0f);
		assertTrue(config.isUsingRemoteControl());
		assertTrue(tip.isDontShowMessageAgain());

		// Ticking the confirm dialog's box saves the Yes, so the next restore runs without asking
		// and resets the size to 380. The box is unticked on the same dialog object at the end so
		// later tests are asked again.
		Program.later(() -> item(mainView.getJMenuBar(), "Restore chart size defaults").doClick());
		javax.swing.JDialog restore = Swing.window(javax.swing.JDialog.class, "Restore defaults");
		click(Swing.all(restore.getRootPane(), JCheckBox.class).get(0)); // don't show this message again
		Program.answer("Restore defaults", "Yes");
		Program.edt(() -> { });
		config.setRingsFontSize(100f);
		Program.later(() -> item(mainView.getJMenuBar(), "Restore chart size defaults").doClick());
		Program.edt(() -> { }); // asks no more: the saved Yes
		assertEquals(380f, config.getRingsFontSize(), 0f);
		click(Swing.all(restore.getRootPane(), JCheckBox.class).get(0));
		config.setUsingRemoteControl(false);
	}

	@Test
	public void theAboutScreenShowsAndHidesTheChart() throws Exception {
		// The About screen hides the chart window and shows the AboutForm in the main panel; the
		// About menu item shows it too.
		click(mainView._toolbar.showChartButton);
		click(mainView._toolbar.aboutButton);
		assertFalse(chartWindow.isShowing());
		assertTrue(Swing.all(mainView.get_mainPanel(), client.about.AboutForm.class).get(0).isShowing());
		click(item(mainView.getJMenuBar(), "About"));
		assertTrue(Swing.all(mainView.get_mainPanel(), client.about.AboutForm.class).get(0).isShowing());
	}

	@Test
	public void theSoundIsLoadedAndPlaysOnAChartChange() throws Exception {
		Container sound = page("Sound");
		click(button(sound, JCheckBox.class, "Turn sound on?"));
		assertTrue(config.isSoundOn());
		// The private audioclip field is read by reflection and must be loaded once sound is on;
		// switching to the rings chart must still work while the sound plays.
		java.lang.reflect.Field clip = ChartWindowModel.class.getDeclaredField("audioclip");
		clip.setAccessible(true);
		assertTrue(clip.get(chartWindow.getModel()) != null); // sounds/blip3.wav from the class path
		click(chartManager.chartSelectionToolbar.ringsButton); // plays it
		assertEquals(ChartCatalogue.RINGS_ID, chartID());
		click(button(sound, JButton.class, "Restore defaults"));
		assertFalse(config.isSoundOn());
	}
}
