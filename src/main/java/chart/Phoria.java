/*
 * Draws the phoria chart: a scale of SCALE_STEPS numbers on each side of a centre pointer, laid
 * out along the long side of an inner panel. updateDisplay copies the orientation, both colours
 * and the size from the shared configuration into fields and sizes the inner panel. paintComponent
 * reads only those fields and the panel's actual size, so a configuration change shows only after
 * updateDisplay runs. The size methods change only the configured size and do not call
 * updateDisplay themselves.
 */
package chart;

import chart.util.ChartCatalogue;

import client.Mode;
import client.configuration.ConfigData;
import client.util.catalogue.IconCatalogue;

import i.layout.PointLayout;
import i.layout.SGLayout;
import i.swing.ImageIconLoader;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.RenderingHints;

import javax.swing.JLabel;
import javax.swing.JPanel;

import org.apache.log4j.Logger;

/**
 * The red/green phoria chart: a numbered scale in the phoria red with a pointer in the phoria green at
 * its centre, horizontal or vertical.
 */
public final class Phoria extends Chart {

    private static final Logger _logger = Logger.getLogger(Phoria.class.getName());

    /** The numbers on each side of the centre of the scale. */
    private static final int SCALE_STEPS = 10;

    private final PhoriaGraphics phoriaGraphics;

    private ConfigData configdata = null;

    /**
     * Whether the scale runs across the panel; set by updateDisplay and read by every paint and
     * every line call.
     */
    private boolean horizontal;

    private Color red;

    private Color green;

    public Phoria() {
        _logger.debug("Start.");
        setChartID(ChartCatalogue.PHORIA_ID);
        configdata = ConfigData.Instance();
        setLayout(new PointLayout(SGLayout.CENTER, SGLayout.CENTER));
        setBackground(white);
        phoriaGraphics = new PhoriaGraphics();
        add(phoriaGraphics);

        JPanel miniView = new JPanel();
        miniView.add(new JLabel(ImageIconLoader.getImageIcon(IconCatalogue.PHORIA_ICON)));
        setMiniView(miniView);

        // Sets the orientation, the colours and the panel size before the panel is first painted.
        updateDisplay();
        _logger.debug("End.");
    }

    /**
     * Re-reads the orientation, colours and size from the configuration.
     */
    @Override
    public void updateDisplay() {
        horizontal = configdata.isPhoriaHorizontal();
        red = new Color(configdata.getPhoriaRed_R(), configdata.getPhoriaRed_G(), configdata.getPhoriaRed_B());
        green = new Color(configdata.getPhoriaGreen_R(), configdata.getPhoriaGreen_G(), configdata.getPhoriaGreen_B());
        // The breadth is a quarter of the length and both casts truncate; a configured size of 400
        // at a mode factor of 1.0 gives 400 by 100 when horizontal and 100 by 400 when vertical.
        int length = (int) (configdata.getPhoriaSize() * Mode.instance().modeScaleFactor);
        int breadth = length / 4;
        phoriaGraphics.setPreferredSize(horizontal ? new Dimension(length, breadth) : new Dimension(breadth, length));
        revalidate();
        repaint();
    }

    @Override
    public void increaseSize() {
        // Grows only while the fit check with a margin of 10 passes; otherwise the size stays as
        // it is.
        if (willComponentFit(this, phoriaGraphics, 10)) {
            configdata.setPhoriaSize(configdata.getPhoriaSize() + (int) ChartCatalogue.CHART_SIZE_CHANGE_FACTOR);
        }
    }

    @Override
    public void decreaseSize() {
        int newSize = configdata.getPhoriaSize() - (int) ChartCatalogue.CHART_SIZE_CHANGE_FACTOR;
        // A step that would take the size to zero or below is ignored, so the size stays positive.
        if (newSize > 0) {
            configdata.setPhoriaSize(newSize);
        }
    }

    /** Draws the scale along the panel's long side. */
    private final class PhoriaGraphics extends JPanel {

        PhoriaGraphics() {
            setBackground(white);
        }

        @Override
        public void paintComponent(Graphics g) {
            super.paintComponent(g);
            Graphics2D g2d = (Graphics2D) g;
            g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            // Works in along and across terms so one drawing path serves both orientations; line
            // and the string positions turn them back into x and y.
            int length = horizontal ? getWidth() : getHeight();
            int breadth = horizontal ? getHeight() : getWidth();
            // The length is split into 22 spacings, 20 for the scale and one spare at each end; a
            // length of 440 gives a spacing of 20, and the scale runs from 20 to 420 around a
            // centre of 220.
            int spacing = length / (2 * SCALE_STEPS + 2);
            int centre = length / 2;
            int axis = breadth / 2;
            int tick = breadth / 8;

            g2d.setColor(red);
            g2d.setStroke(new BasicStroke(Math.max(1, breadth / 40)));
            g2d.setFont(new Font("SansSerif", Font.BOLD, Math.max(8, breadth / 6)));
            FontMetrics metrics = g2d.getFontMetrics();
            line(g2d, centre - SCALE_STEPS * spacing, axis, centre + SCALE_STEPS * spacing, axis);
            for (int i = -SCALE_STEPS; i <= SCALE_STEPS; i++) {
                int along = centre + i * spacing;
                line(g2d, along, axis - tick, along, axis + tick);
                // Absolute values, so the numbers read 10 down to 0 at the centre and up to 10
                // again.
                String number = Integer.toString(Math.abs(i));
                // Numbers sit just outside the ticks on the near side of the axis: above it when
                // horizontal, and to its left, centred on the tick, when vertical.
                int across = axis - tick - metrics.getDescent() - 2;
                if (horizontal) {
                    g2d.drawString(number, along - metrics.stringWidth(number) / 2, across);
                } else {
                    g2d.drawString(number, across - metrics.stringWidth(number), along + metrics.getAscent() / 2);
                }
            }

            // the pointer at the centre, pointing at the scale
            g2d.setColor(green);
            // The tip lies two pixels past the ticks, on the side away from the numbers; the base
            // is a quarter breadth further on and one spacing wide, so the triangle points back at
            // the centre mark.
            int tip = axis + tick + 2;
            int base = tip + breadth / 4;
            int half = spacing / 2;
            g2d.fill(horizontal
                    ? new Polygon(new int[] { centre, centre - half, centre + half }, new int[] { tip, base, base }, 3)
                    : new Polygon(new int[] { tip, base, base }, new int[] { centre, centre - half, centre + half }, 3));
        }

        private void line(Graphics2D g2d, int along1, int across1, int along2, int across2) {
            if (horizontal) {
                g2d.drawLine(along1, across1, along2, across2);
            } else {
                g2d.drawLine(across1, along1, across2, along2);
            }
        }
    }
}
