package i.swing;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JComponent;
import javax.swing.JLayeredPane;
import javax.swing.RootPaneContainer;

/**
 * Paints a text as a watermark over a window's content.
 *
 */
public final class JWatermark {

	private JWatermark() {
	}

	/**
	 * Puts a component that paints the text, in the colour, across the middle of the window into the window's layered
	 * pane, above its content and below its popup menus, kept the window's size.
	 */
	public static void createWatermark(RootPaneContainer window, final String text, final Color colour) {
		final JLayeredPane pane = window.getLayeredPane();
		final JComponent watermark = new JComponent() {
			private static final long serialVersionUID = 1L;

			@Override
			protected void paintComponent(Graphics g) {
				// Drawn on a copy, so the hint, colour and font do not carry over to other
				// components painted with g.
				Graphics2D g2 = (Graphics2D) g.create();
				g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
				g2.setColor(colour);
				// The font scales with the width, at least 12; a 1200 pixel window gives 100
				// point.
				g2.setFont(new Font("SansSerif", Font.BOLD, Math.max(12, getWidth() / 12)));
				FontMetrics metrics = g2.getFontMetrics();
				// Centred on both axes, with the baseline half the ascent below the middle.
				g2.drawString(text, (getWidth() - metrics.stringWidth(text)) / 2, (getHeight() + metrics.getAscent()) / 2);
				g2.dispose();
			}
		};
		// Above the default layer that holds the content, below the popup layer.
		pane.add(watermark, JLayeredPane.PALETTE_LAYER);
		watermark.setSize(pane.getSize()); // a window already laid out is not resized again
		// Keeps the watermark the pane's size on every later resize.
		pane.addComponentListener(new ComponentAdapter() {
			@Override
			public void componentResized(ComponentEvent e) {
				watermark.setSize(pane.getSize());
			}
		});
	}
}
