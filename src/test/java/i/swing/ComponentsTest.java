/*
 * Tests three custom components by painting them into images or tracking whether they can be
 * collected. The painted helper renders a component at its current size through paint into an RGB
 * image. The tests check that a ScaledPanel paints its image before it is ever shown and that a
 * MirrorLabel drops its old text once new text is set. They also check that a CompleteComboBox
 * with a key search can be garbage collected.
 */
package i.swing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import i.Swing;
import i.swing.complete.CompleteComboBox;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.lang.ref.WeakReference;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class ComponentsTest {

	private static BufferedImage painted(JComponent component) {
		// BufferedImage rejects a width or height of zero, so the component must already have a
		// size.
		BufferedImage image = new BufferedImage(component.getWidth(), component.getHeight(), BufferedImage.TYPE_INT_RGB);
		Graphics g = image.getGraphics();
		component.paint(g);
		g.dispose();
		return image;
	}

	@Test
	public void aScaledPanelMadeBeforeItIsShownPaintsItsImage() {
		BufferedImage red = new BufferedImage(10, 10, BufferedImage.TYPE_INT_RGB);
		Graphics g = red.getGraphics();
		g.setColor(Color.RED);
		g.fillRect(0, 0, 10, 10);
		g.dispose();
		ScaledPanel panel = new ScaledPanel(red);
		panel.setSize(20, 20);
		assertEquals(Color.RED.getRGB(), painted(panel).getRGB(5, 5));
	}

	@Test
	public void aMirroredLabelShowsOnlyItsLatestText() throws Exception {
		MirrorLabel label = new MirrorLabel("WWWWWWWW", true);
		JFrame frame = new JFrame(); // the label draws through an image of the screen it is shown on
		frame.add(label);
		label.setPreferredSize(new Dimension(120, 30));
		// The frame is packed and shown on the event thread before either painting, so the label
		// has a screen to draw from.
		Swing.onEdt(() -> {
			frame.pack();
			frame.setVisible(true);
			return null;
		});
		BufferedImage first = Swing.onEdt(() -> painted(label));
		label.setText("i");
		BufferedImage second = Swing.onEdt(() -> painted(label));
		frame.dispose();
		int darkBefore = 0, darkAfter = 0;
		for (int x = 0; x < 120; x++)
			for (int y = 0; y < 30; y++) {
				// The low byte of the RGB value is the blue channel, and a value below 0x80 counts
				// as a dark pixel.
				darkBefore += (first.getRGB(x, y) & 0xff) < 0x80 ? 1 : 0;
				darkAfter += (second.getRGB(x, y) & 0xff) < 0x80 ? 1 : 0;
			}
		// For example, 1000 dark pixels for the Ws means the "i" must give fewer than 200, which
		// fails if the old text is still drawn.
		assertTrue(darkAfter + " dark pixels for i, " + darkBefore + " for the Ws", darkAfter * 5 < darkBefore);
	}

	@Test
	public void aComboBoxTypedIntoIsFreedOnceItsSearchIsReset() throws Exception {
		CompleteComboBox combo = new CompleteComboBox(new Object[] { "Letters", "Rings" }, 50, false); // as the remote key combos
		// Typing 'r' is expected to select index 1, "Rings", which starts the box's key search.
		assertEquals(1, combo.getKeySelectionManager().selectionForKey('r', combo.getModel()));
		WeakReference<CompleteComboBox> discarded = new WeakReference<CompleteComboBox>(combo);
		combo = null;
		// Tries for up to 50 rounds of 100 ms, about five seconds. Each round runs any queued
		// events with an empty invokeAndWait and then asks for a collection. The loop stops as
		// soon as the reference is cleared.
		for (int i = 0; i < 50 && discarded.get() != null; i++) {
			Thread.sleep(100);
			SwingUtilities.invokeAndWait(() -> { });
			System.gc();
		}
		assertNull(discarded.get());
	}
}
