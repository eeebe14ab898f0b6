/*
 * Builds LetterChart from the chart file named in ConfigData and reads back the rows it shows, as
 * label texts and font sizes, to check screen jumps, size steps, each letter option, and the error
 * dialogs for a missing or malformed file. The two error dialogs are registered once under their
 * keys so a test can find them by title. Before each test the config is reset to chart.xml, no
 * mirror, labels shown and scale factor 2, because the singleton is shared between tests. The
 * error cases build the chart on a worker thread because the modal dialog blocks its constructor
 * until the test hides it.
 */
package chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import client.configuration.ConfigData;

import i.Swing;
import i.help.HelpDialog;
import i.help.HelpDialogManager;

import java.awt.Color;
import java.awt.Container;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class LetterChartTest {

	private final ConfigData config = ConfigData.Instance();

	@BeforeClass
	public static void helpDialogs() {
		// The manager is initialised before Instance() is used. Both entries have titles that
		// begin "Chart file", which is the text errorDialogOnBuilding waits for.
		HelpDialogManager.Initialise("letterChartTest.help");
		HelpDialogManager manager = HelpDialogManager.Instance();
		manager.add("chartFileNotFoundError", new HelpDialog(null, "Chart file not found", JOptionPane.ERROR_MESSAGE, null, "not found"));
		manager.add("saxParseError", new HelpDialog(null, "Chart file invalid", JOptionPane.ERROR_MESSAGE, null, "invalid"));
	}

	@Before
	public void plainLetters() {
		config.setChartFilename("chart.xml");
		config.setUsingMirror(false);
		config.setShowLetterLabels(true);
		config.setScaleFactor(2.0f);
	}

	/** The texts of the letter labels of each row shown, then "|" and the row's 6/size label where there is one. */
	private static List<String> rows(Container chart) {
		List<String> rows = new ArrayList<String>();
		for (JLabel label : Swing.all(chart, JLabel.class)) {
			if (label.getText().startsWith("6/"))
				rows.set(rows.size() - 1, rows.get(rows.size() - 1) + "|" + label.getText());
			else if (label.getParent().getParent() == chart.getComponent(0))
				rows.add(label.getText());
		}
		return rows;
	}

	/**
	 * Uses the same filter as rows, without the size labels, and collects each letter label's font
	 * size as a float.
	 */
	private static List<Float> sizes(Container chart) {
		List<Float> sizes = new ArrayList<Float>();
		for (JLabel label : Swing.all(chart, JLabel.class))
			if (!label.getText().startsWith("6/") && label.getParent().getParent() == chart.getComponent(0))
				sizes.add(label.getFont().getSize2D());
		return sizes;
	}

	@Test
	public void showsTheRowsOfAScreenAtTheirSizesWithLabels() {
		LetterChart chart = new LetterChart();
		// A new chart starts on its first screen, "60", which has one row.
		assertEquals("[E|6/60]", rows(chart).toString());
		assertEquals("[120.0]", sizes(chart).toString()); // 60 x scale factor 2 x mode scale 1
		// Screen "30" shows the 30 and 24 rows, at 60 and 48 points (each row number × 2). The
		// mini view's first label copies the first row.
		chart.jumpToScreen("30");
		assertEquals("[T Z|6/30, H P E|6/24]", rows(chart).toString());
		assertEquals("[60.0, 48.0]", sizes(chart).toString());
		assertEquals("T Z", ((JLabel) chart.getMiniView().getComponent(0)).getText());
	}

	@Test
	public void sizeStepsMoveBetweenScreensAndStopAtTheEnds() {
		LetterChart chart = new LetterChart();
		// At the first screen a step up changes nothing, and one step down moves to screen 36. Ten
		// more steps down run past the last screen and stay on it, with rows 9 and 6.
		chart.increaseSize();
		chart.updateDisplay();
		assertEquals("[E|6/60]", rows(chart).toString());
		chart.decreaseSize();
		chart.updateDisplay();
		assertEquals("[F P|6/36]", rows(chart).toString());
		for (int i = 0; i < 10; i++)
			chart.decreaseSize();
		chart.updateDisplay();
		assertEquals("[F E H O P|6/9, D E F P O T|6/6]", rows(chart).toString());
		// An unknown screen name for jumpToScreen leaves the screen that was shown before, here
		// "18".
		chart.jumpToScreen("18");
		chart.jumpToScreen("no such screen");
		assertEquals("[P E C F|6/18, E D F C Z|6/12]", rows(chart).toString());
		// The screen above 18 is the 30 screen, whose second row is the 6/24 one.
		chart.increaseSize();
		chart.updateDisplay();
		assertEquals("[T Z|6/30, H P E|6/24]", rows(chart).toString());
	}

	@Test
	public void eachLetterOptionChangesWhatIsShown() {
		LetterChart chart = new LetterChart();
		chart.jumpToScreen("18");

		// With labels off, the rows lose their "|6/…" part.
		config.setShowLetterLabels(false);
		chart.updateDisplay();
		assertEquals("[P E C F, E D F C Z]", rows(chart).toString());

		// With a single column, each row keeps only its first letter.
		config.setSingleLetterColumn(true);
		chart.updateDisplay();
		assertEquals("[P, E]", rows(chart).toString());
		config.setSingleLetterColumn(false);

		// The mirrored chart's labels carry the same letters in lower case.
		config.setUsingMirror(true);
		chart.updateDisplay();
		assertEquals("[p e c f, e d f c z]", rows(chart).toString());
		config.setUsingMirror(false);

		// Random letters keep the row lengths of screen 18, 4 and 5, each letter taken from the
		// set in the pattern.
		config.setRandomiseLetters(true);
		chart.updateDisplay();
		for (String row : rows(chart))
			assertTrue(row, row.matches("[ACDEFHKNOPRTVXZ]( [ACDEFHKNOPRTVXZ]){3,4}"));
		config.setRandomiseLetters(false);

		// With numbers on, the first row becomes four digits.
		config.setNumbers(true);
		chart.updateDisplay();
		assertTrue(rows(chart).get(0).matches("[0-9]( [0-9]){3}"));
		config.setNumbers(false);

		// Pairs each symbol option with a one-character class. Each pass turns on exactly one of
		// the three flags, and every row must then be a single symbol from that set.
		String[][] symbols = { { "E", "[%&'(]" }, { "C", "[)*+,]" }, { "shapes", "[:;<=]" } };
		for (String[] symbol : symbols) {
			config.setIlliterateE(symbol[0].equals("E"));
			config.setIlliterateC(symbol[0].equals("C"));
			config.setShapes(symbol[0].equals("shapes"));
			chart.updateDisplay();
			for (String row : rows(chart))
				assertTrue(symbol[0] + " " + row, row.matches(symbol[1]));
		}
		config.setIlliterateE(false);
		config.setIlliterateC(false);
		config.setShapes(false);

		// Low contrast at factor 0.5 turns the first label to the expected grey; switching it off
		// must bring back black.
		config.setLowContrast(true);
		config.setContrastFactor(0.5f);
		chart.updateDisplay();
		assertEquals(new Color(235, 235, 235), Swing.all(chart, JLabel.class).get(0).getForeground());
		config.setLowContrast(false);
		chart.updateDisplay();
		assertEquals(Color.BLACK, Swing.all(chart, JLabel.class).get(0).getForeground());
	}

	/** Builds the chart on another thread, as its error dialog is modal, and returns the dialog's title. */
	private static String errorDialogOnBuilding() throws Exception {
		Future<LetterChart> building = Executors.newSingleThreadExecutor().submit(new Callable<LetterChart>() {
			public LetterChart call() {
				return new LetterChart();
			}
		});
		JDialog dialog = Swing.window(JDialog.class, "Chart file");
		String title = dialog.getTitle();
		dialog.setVisible(false);
		LetterChart chart = building.get(10, TimeUnit.SECONDS);
		assertEquals(0, rows(chart).size());
		chart.increaseSize();
		chart.decreaseSize();
		chart.jumpToScreen("60");
		assertEquals(0, rows(chart).size());
		return title;
	}

	@Test
	public void aMissingOrInvalidChartFileShowsItsDialog() throws Exception {
		config.setChartFilename("missing.xml");
		assertEquals("Chart file not found", errorDialogOnBuilding());

		// First a file cut off in the middle of a tag, then a well-formed file whose row has no
		// size attribute; both must bring up the invalid-file dialog.
		File invalid = new File("target/invalid-chart.xml");
		Files.write(invalid.toPath(), "<chart><screen name=\"60\"><row size=\"sixty\"".getBytes("UTF-8"));
		config.setChartFilename("../../" + invalid.getPath());
		assertEquals("Chart file invalid", errorDialogOnBuilding());

		Files.write(invalid.toPath(), "<chart><screen name=\"60\"><row number=\"60\" letters=\"E\"/></screen></chart>".getBytes("UTF-8"));
		assertEquals("Chart file invalid", errorDialogOnBuilding()); // a row without its size
	}
}
