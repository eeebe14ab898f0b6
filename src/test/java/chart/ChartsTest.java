/*
 * Builds each chart class the way the chart window builds it, inside an undisplayed window of the
 * chart window's size, then paints it into images and checks its layout, its colours and the sizes
 * it stores in the shared ConfigData singleton as it is stepped up and down. The screens are
 * registered once, before any chart is built. Every test starts again from the default properties
 * because the singleton outlives each test. The helpers run in the window's order: size, validate,
 * paint, then step, update, relayout and repaint.
 */
package chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import client.configuration.ConfigData;
import client.util.GraphicsDeviceInfo;

import i.Swing;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.awt.image.BufferedImage;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JWindow;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** The charts built as ChartWindowModel builds them, at the size of a chart window. */
public class ChartsTest {

	/**
	 * The charts read and write this same singleton, so a setter here changes what the next
	 * updateDisplay draws, and a getter reads back what a size step stored.
	 */
	private final ConfigData config = ConfigData.Instance();

	/**
	 * Runs once for the class, before any chart constructor asks for the screen list.
	 */
	@BeforeClass
	public static void screens() {
		// as MainController finds them before it makes the charts
		GraphicsDeviceInfo.setGraphicsDevices(GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices());
	}

	@Before
	public void defaults() {
		config.loadDefaultAllProperties(); // whatever an earlier test saved in the home folder
	}

	/** The chart in a window of its own, as big as the chart window, not shown. */
	private static <T extends Chart> T shown(T chart) {
		// addNotify gives the window its native peer without showing it, so the validate that
		// follows lays the chart out at 1280 by 1024.
		JWindow window = new JWindow();
		window.setContentPane(chart);
		window.setSize(1280, 1024);
		window.addNotify();
		window.validate();
		// One paint runs the chart's painting code before a test reads anything from it; the image
		// is discarded.
		paint(chart);
		return chart;
	}

	/** Lays the chart out again after a change, as the event thread does after revalidate(). */
	private static void relayout(Chart chart) {
		// Every descendant is invalidated first so that validate re-runs each layout manager, not
		// just those the chart itself marked invalid.
		for (Component child : Swing.all(chart, Component.class))
			child.invalidate();
		chart.validate();
	}

	private static BufferedImage paint(Component component) {
		// Math.max(1, …) keeps the image at least 1 by 1, because BufferedImage rejects a zero
		// width or height, which a component has before it is laid out.
		BufferedImage image = new BufferedImage(Math.max(1, component.getWidth()), Math.max(1, component.getHeight()), BufferedImage.TYPE_INT_RGB);
		component.paint(image.getGraphics());
		return image;
	}

	/**
	 * Stops at the first pixel whose RGB equals the colour exactly. TYPE_INT_RGB reports every
	 * pixel as opaque, so an opaque Color such as RED matches.
	 */
	private static boolean holds(BufferedImage image, Color colour) {
		for (int x = 0; x < image.getWidth(); x++)
			for (int y = 0; y < image.getHeight(); y++)
				if (image.getRGB(x, y) == colour.getRGB())
					return true;
		return false;
	}

	/** Steps the chart's size up then down as ChartWindowModel does. */
	private static void resize(Chart chart, boolean bigger) {
		// updateDisplay redraws the chart at its new size, and only then do relayout and paint do
		// the revalidate and repaint that the window would do.
		if (bigger)
			chart.increaseSize();
		else
			chart.decreaseSize();
		chart.updateDisplay();
		relayout(chart);
		paint(chart);
	}

	@Test
	public void thePhoriaChartTurnsAndResizes() {
		// Horizontal first: the scale, which is the chart's first child, is expected at 400 by 100
		// and painted with both red and green.
		config.setPhoriaHorizontal(true);
		Phoria phoria = shown(new Phoria());
		assertEquals(chart.util.ChartCatalogue.PHORIA_ID, phoria.getChartID());
		Component scale = phoria.getComponent(0);
		assertEquals(new Dimension(400, 100), scale.getSize());
		BufferedImage image = paint(scale);
		assertTrue(holds(image, Color.RED));
		assertTrue(holds(image, Color.GREEN));

		// Turning to vertical and setting the green colour to pure blue should swap the scale to
		// 100 by 400 and show blue where the green was.
		config.setPhoriaHorizontal(false);
		config.setPhoriaGreen_R(0);
		config.setPhoriaGreen_G(0);
		config.setPhoriaGreen_B(255);
		phoria.updateDisplay();
		relayout(phoria);
		assertEquals(new Dimension(100, 400), scale.getSize());
		assertTrue(holds(paint(scale), Color.BLUE));

		// One step up takes the stored size from 400 to 435, and the scale becomes 108 by 435,
		// roughly the 1:4 ratio of 100 by 400.
		resize(phoria, true);
		assertEquals(435, config.getPhoriaSize());
		assertEquals(new Dimension(108, 435), scale.getSize());
		// Twenty steps down would pass zero, but the stored size stops at 15.
		for (int i = 0; i < 20; i++)
			resize(phoria, false);
		assertEquals(15, config.getPhoriaSize()); // never down to nothing
		// 1200 is written straight into the config and redrawn, so the next step up starts from
		// it.
		config.setPhoriaSize(1200);
		phoria.updateDisplay();
		relayout(phoria);
		resize(phoria, true);
		assertEquals(1200, config.getPhoriaSize()); // no bigger than the window
		assertNotNull(phoria.getMiniView());
	}

	@Test
	public void sizedChartsStoreTheirSizes() {
		// The asserted values come from the defaults after each step. For rings, 415 after one
		// step up and 345 after two steps down imply a default of 380 and a step of 35.
		Rings rings = shown(new Rings());
		resize(rings, true);
		assertEquals(415f, config.getRingsFontSize(), 0f);
		resize(rings, false);
		resize(rings, false);
		assertEquals(345f, config.getRingsFontSize(), 0f);

		Dots dots = shown(new Dots());
		resize(dots, false);
		assertEquals(345f, config.getDotsFontSize(), 0f);

		DuoChrome duo = shown(new DuoChrome());
		resize(duo, true);
		assertEquals(455f, config.getRedGreenFontSize(), 0f);

		Fixation fixation = shown(new Fixation());
		resize(fixation, true);
		assertEquals(435, config.getTargetSize());

		// The four-dot chart starts at its smallest size: a step down keeps 50, a step up gives
		// 85, and a step down returns to 50.
		FourDot fourDot = shown(new FourDot());
		resize(fourDot, false);
		assertEquals(50, config.getFourDotSize()); // the smallest
		resize(fourDot, true);
		assertEquals(85, config.getFourDotSize());
		resize(fourDot, false);
		assertEquals(50, config.getFourDotSize());
	}

	@Test
	public void theFanTurnsAndTheMediaChartStepsThroughItsImages() {
		// For the fan, a size step turns the fan instead of resizing it. Up subtracts one degree
		// step from the orientation, so one up followed by two downs ends one step above the
		// start.
		Fan fan = shown(new Fan());
		int start = fan.getFanOrientation();
		resize(fan, true);
		assertEquals(start - config.getFanDegreeStep(), fan.getFanOrientation());
		resize(fan, false);
		resize(fan, false);
		assertEquals(start + config.getFanDegreeStep(), fan.getFanOrientation());

		// The media chart's first child is a JLabel whose icon is 320 wide. After a step up, the
		// first child is still a JLabel but carries a different icon object.
		Animation media = shown(new Animation());
		JLabel image = (JLabel) media.getComponent(0);
		assertEquals(320, image.getIcon().getIconWidth()); // a placeholder image from bin/animation
		resize(media, true);
		assertTrue(media.getComponent(0) instanceof JLabel);
		assertTrue(((JLabel) media.getComponent(0)).getIcon() != image.getIcon());
	}

	@Test
	public void calibrationAndRegistrationChartsBuild() {
		// With scale factor 2, the fifth label of the letter calibration chart is expected at 120
		// points, that is 60 × 2.
		config.setScaleFactor(2f);
		CalibrationLetter letters = shown(new CalibrationLetter());
		assertEquals(120f, Swing.all(letters, JLabel.class).get(4).getFont().getSize2D(), 0f); // the 6/60 letter
		CalibrationContrast contrast = shown(new CalibrationContrast());
		// The contrast factor is set after the chart is built, so updateDisplay has to recolour
		// the first label to the expected grey.
		config.setContrastFactor(1f);
		contrast.updateDisplay();
		assertEquals(new Color(215, 215, 215), Swing.all(contrast, JLabel.class).get(0).getForeground());
		shown(new CalibrationColour());
		RegistrationSplash registration = shown(new RegistrationSplash());
		// Joins the texts of all the labels so that one contains check covers text spread over
		// several labels; the joined text is the failure message.
		String text = "";
		for (JLabel label : Swing.all(registration, JLabel.class))
			text += label.getText() + " ";
		assertTrue(text, text.contains("not registered") && text.contains("www.vision-app.example"));
		assertTrue(registration.getMiniView() instanceof JPanel);
	}
}
