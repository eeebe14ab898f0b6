package chart;

import chart.util.ChartCatalogue;

import client.Mode;
import client.configuration.ConfigData;
import client.util.ClientConstants;
import client.util.catalogue.IconCatalogue;

import i.layout.PointLayout;
import i.layout.SGLayout;
import i.swing.ImageIconLoader;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The FAN test chart.
 */
public final class Fan
    extends Chart
{
    /**
     * The Panel that contains the stimulus for the test chart (logo image or
     * test-specific graphics details).
     */
    private JPanel thePanel = null;

    /**
     * The Panel that contains the FAN test-specific graphics details.
     */
    private FanGraphics fanGraphics = null;

    /**
     * The orientation of the fan "blades" in degrees.
     */
    private int orientationDegree = 180;

    /**
     * The Label that displays the Fan orientation degrees on the mini view only
     */
    private JLabel orientationLabel = null;

    /**
     * The configuration data in use for the test session.
     */
    private final ConfigData configdata;

    /**
     * Constructor
     */
    public Fan()
    {
        // The chart font is passed to Chart before the chart id is set or any component is built.
        super(ChartCatalogue.CHART_FONT_FILENAME);

        this.setChartID(ChartCatalogue.FAN_ID);

        this.configdata = ConfigData.Instance();

        final JPanel miniView = new JPanel();

        final ImageIcon icon = ImageIconLoader
            .getImageIcon(IconCatalogue.FANBLOCK_ICON);

        miniView.add(new JLabel(icon));

        this.orientationLabel = new JLabel();

        miniView.add(this.orientationLabel);

        this.fanGraphics = new FanGraphics();

        this.setBackground(Chart.white);

        final PointLayout thePointLayout =
                // Point layout centers single components on the display
            new PointLayout(SGLayout.CENTER, SGLayout.CENTER);

        this.setLayout(thePointLayout);

        this.thePanel = new JPanel();

        this.thePanel.setBackground(Chart.white);
        this.thePanel.add(this.fanGraphics);

        // The drawing area is the fixed FAN size times the display mode scale factor, and every
        // figure dimension in FanGraphics is derived from the resulting width and height.
        this.fanGraphics.setPreferredSize(new Dimension(
            (int) (ClientConstants.FAN_SIZE.getWidth() * Mode.instance().modeScaleFactor),
            (int) (ClientConstants.FAN_SIZE.getHeight() * Mode.instance().modeScaleFactor)));

        // The component must be added in order for it to get painted and
        // sized.

        this.add(this.thePanel);

        this.setMiniView(miniView);

        // Sets the mini view label for the starting orientation of 180, which is shown as 180.
        this.updateDisplay();

    } // /:~

    /**
     * Updates the display with new information from the chart.
     */
    @Override
    public void updateDisplay()
    {
        // The rotate methods only change orientationDegree, so nothing is redrawn until this runs.
        this.fanGraphics.repaint();

        this.orientationLabel.setText("" +
            this.getMiniViewOrientationLabel(this.orientationDegree));
    } // /*END METHOD updateDisplay*/

    /**
     * Rotates the Fan by decreasing its orientation degree by the configured
     * step, wrapping to 270 once the orientation has dropped below 90.
     */
    @Override
    public void increaseSize()
    {
        // The test comes before the step, so the value can fall up to one step below 90 before
        // wrapping. With a step of 15 from 180 it goes 165, 150, 135, 120, 105, 90, 75, then 270.
        if (this.orientationDegree < 90)
        {
            this.orientationDegree = 270;
        } // /*END IF*/
        else
        {
            this.orientationDegree -= this.configdata.getFanDegreeStep();
        } // /*END IF-ELSE*/
    } // /*END METHOD increaseSize*/

    /**
     * Rotates the Fan by increasing its orientation degree by the configured
     * step, wrapping to 90 once the orientation has risen above 270.
     */
    @Override
    public void decreaseSize()
    {
        // The test comes before the step, so the value can pass 270 by up to one step before
        // wrapping. With a step of 15 from 180 it goes 195, 210, 225, 240, 255, 270, 285, then 90.
        if (this.orientationDegree > 270)
        {
            this.orientationDegree = 90;
        } // /*END IF*/
        else
        {
            this.orientationDegree += this.configdata.getFanDegreeStep();
        } // /*END IF-ELSE*/
    } // /*END METHOD decreaseSize*/

    /**
     * Returns the orientation of the fan "blades", in degrees.
     * 
     * @return The orientation of the fan "blades" in degrees.
     */
    public int getFanOrientation()
    {
        return (this.orientationDegree);
    } // /*END METHOD getFanOrientation*/

    /**
     * Maps the FAN orientation from 0 through 360 to 0 to 180.
     * 
     * @param orientation
     *            The FAN orientation in degrees from 0 to 360.
     * 
     * @return The mini view label orientation degree.
     */
    private int getMiniViewOrientationLabel(int orientation)
    {
        // Worked values: 270 gives 90, 200 gives 160, 180 gives 180, 100 gives 80 and 90 gives 90.
        if (orientation > 180)
            return (360 - orientation);
        else if (orientation < 180)
            return (180 - orientation);
        else
            return (orientation);
    } // /*END METHOD getMiniViewOrientationLabel*/

    /**
     * Draws the angle ruler at fixed angles, then the fan figure turned by the chart orientation,
     * all scaled from the component size.
     */
    private final class FanGraphics
        extends JPanel
    {

        public FanGraphics()
        {
            this.setBackground(Chart.white);
        }

        /*
         * (non-Javadoc)
         * 
         * @see javax.swing.JComponent#paintComponent(java.awt.Graphics)
         */
        @Override
        public void paintComponent(Graphics g)
        {
            super.paintComponent(g);

            final Graphics2D g2d = (Graphics2D) g.create(); // turned below: a copy, so the border and children are painted unturned

            final int width = this.getWidth(); // Returns the width of
            // this component.

            final int height = this.getHeight(); // Returns the height of
            // this component.

            /*
             * The size of the Fan is proportional to the width of the
             * component.
             */
            final double circleDiam = .42 * width;
            // Every part scales from circleDiam. For a 500 pixel wide component, circleDiam is
            // 210, centreDiam 10.5, limbWidth about 11.05 and barHeight 70.
            final double centreDiam = circleDiam * .05;
            final double limbWidth = circleDiam / 19.0;
            final double barHeight = circleDiam / 3.0;

            // width / 2 is integer division while the y centre uses height * .5, so an odd width
            // puts the centre half a pixel further left.
            final double circleX = (width / 2) - (circleDiam / 2.0);
            final double circleY = (height * .5) - (circleDiam / 2.0);
            final double circleCentreX = circleX + (circleDiam / 2.0);
            final double circleCentreY = circleY + (circleDiam / 2.0);

            final double centreX = circleCentreX - (centreDiam / 2.0);
            final double centreY = circleCentreY - (centreDiam / 2.0);
            // The vertical limbs are limbWidth wide on a 1.5 limbWidth pitch, leaving half a limb
            // between them. They hang down from the circle centre, and the last one ends one
            // limbWidth left of it.
            final double barX1 = circleCentreX - (6.5 * limbWidth);
            final double barX2 = barX1 + (1.5 * limbWidth);
            final double barX3 = barX1 + (3.0 * limbWidth);
            final double barX4 = barX1 + (4.5 * limbWidth);
            final double barY1 = circleCentreY;
            final double barY2 = barY1 + (1.5 * limbWidth);
            final double barY3 = barY1 + (3.0 * limbWidth);
            final double barY4 = barY1 + (4.5 * limbWidth);
            // The horizontal limbs start one limbWidth right of the centre and step down on the
            // same 1.5 limbWidth pitch.
            final double barXvert = circleX + (circleDiam / 2.0) + limbWidth;

            /*
             * The calculated x co-ordinates for the outline of the outer
             * chevron.
             */
            final int x1 = (int) (circleX + (circleDiam / 2.0)); // 1st point
            // The outer chevron's apex is the top of the circle, and its arms end at 0.2 and 0.8
            // of the diameter across and 0.4 down. The sin 45 offsets cut each arm end one
            // limbWidth long at a 45 degree slant.
            final int x2 = (int) (circleX + (.8 * circleDiam)); // 2nd point
            final int x3 = (int) (circleX + (.8 * circleDiam) -
                (Math.sin(Math.toRadians(45.0)) * limbWidth)); // 3rd point
            final int x4 = (int) (circleX + (circleDiam / 2.0)); // 4th point
            final int x5 = (int) (circleX + (.2 * circleDiam) +
                (Math.sin(Math.toRadians(45.0)) * limbWidth)); // 5th point
            final int x6 = (int) (circleX + (.2 * circleDiam)); // 6th point
            final int[] xPolyPoints = { x1, x2, x3, x4, x5, x6 };

            /*
             * The calculated y co-ordinates for the outline of the outer
             * chevron.
             */
            final int y1 = (int) (circleY); // 1st point
            final int y2 = (int) (circleY + (.4 * circleDiam)); // 2nd point
            final int y3 = (int) (circleY + (.4 * circleDiam) +
                (Math.sin(Math.toRadians(45.0)) * limbWidth)); // 3rd point
            final int y4 = (int) (circleY + (Math.sin(Math.toRadians(45.0)) * 2.0 * limbWidth)); // 4th
            // point
            final int y5 = (int) (circleY + (.4 * circleDiam) +
                (Math.sin(Math.toRadians(45.0)) * limbWidth)); // 5th point
            final int y6 = (int) (circleY + (.4 * circleDiam)); // 6th point
            final int[] yPolyPoints = { y1, y2, y3, y4, y5, y6 };

            // Shifts the inner chevron below the outer one with a half-limb gap. Each point was
            // truncated to int first, so for a 500 by 500 component (circleX and circleY 145), y4
            // - y1 is 15 and ytranslate is 20, while x2 - x3 is 8 and xtranslate is 13.
            int ytranslate = (int) (y4 - y1 + (limbWidth / 2.0));
            int xtranslate = (int) (x2 - x3 + (limbWidth / 2.0));
            /*
             * The translated x co-ordinates for the inner chevron.
             */
            final int[] x2PolyPoints = { x1, x2 - xtranslate,
                x3 - xtranslate, x4, x5 + xtranslate, x6 + xtranslate };

            /*
             * The translated y co-ordinates for the inner chevron.
             */
            final int[] y2PolyPoints = { y1 + ytranslate, y3, y3 + y3 - y2,
                y4 + ytranslate, y3 + y3 - y2, y3 };

            final Ellipse2D.Double circle = new Ellipse2D.Double(circleX,
                circleY, circleDiam, circleDiam); // The circle around the
            // Fan figure.

            final Ellipse2D.Double centreCircle = new Ellipse2D.Double(centreX,
                centreY, centreDiam, centreDiam); // The centre circle.

            final Rectangle2D.Double vertBar1 = new Rectangle2D.Double(barX1,
                barY1, limbWidth, barHeight); // Top-aligned vertical limb.
            final Rectangle2D.Double vertBar2 = new Rectangle2D.Double(barX2,
                barY1, limbWidth, barHeight); // Top-aligned vertical limb.
            final Rectangle2D.Double vertBar3 = new Rectangle2D.Double(barX3,
                barY1, limbWidth, barHeight); // Top-aligned vertical limb.
            final Rectangle2D.Double vertBar4 = new Rectangle2D.Double(barX4,
                barY1, limbWidth, barHeight); // Top-aligned vertical limb.

            final Rectangle2D.Double horizBar1 = new Rectangle2D.Double(
                barXvert, barY1, barHeight, limbWidth); // Right-aligned
            // horizontal limb.
            final Rectangle2D.Double horizBar2 = new Rectangle2D.Double(
                barXvert, barY2, barHeight, limbWidth); // Right-aligned
            // horizontal limb.
            final Rectangle2D.Double horizBar3 = new Rectangle2D.Double(
                barXvert, barY3, barHeight, limbWidth); // Right-aligned
            // horizontal limb.
            final Rectangle2D.Double horizBar4 = new Rectangle2D.Double(
                barXvert, barY4, barHeight, limbWidth); // Right-aligned

            final Polygon chevronOuter = new Polygon(xPolyPoints, yPolyPoints,
                6); // The outer chevron as a single polygon, points listed
            // clockwise starting at the top.
            final Polygon chevronInner = new Polygon(x2PolyPoints,
                y2PolyPoints, 6); // The inner chevron, translated inside
            // the outer one.

            // The angle ruler bar.
            final double barLength = .2 * width;
            final double barWidth = limbWidth;
            final double barX = .05 * width;

            final double barY = circleCentreY - (barWidth / 2.0);

            // The ruler bar lies left of the figure, from 5% to 25% of the width, centred on the
            // circle's centre line. Every rotation below pivots on the circle centre, so each copy
            // stays on the same arc.
            final Rectangle2D.Double bar = new Rectangle2D.Double(barX, barY,
                barLength, barWidth);

            g2d.fill(bar);

            int axisLabel = 90;

            // Labels are drawn in the rotated space, so each turns with its bar.
            g2d.drawString("" + axisLabel, (int) barX - 5, (int) barY - 5);

            // Each pass turns the Graphics a further 10 degrees clockwise on screen, giving 19
            // labelled bars over half a turn from left through top to right. Labels run 90, 80 to
            // 10, then 0 is replaced by 180 at the top, then 170 down to 90 at the right.
            for (int i = 1; i <= 18; i++)
            {
                // 10 Degrees to radians = 0.17453292519943295
                g2d.rotate(0.17453292519943295, circleCentreX, circleCentreY);

                g2d.fill(bar);

                axisLabel -= 10;
                if (axisLabel == 0)
                {
                    axisLabel = 180;
                } // /*END IF*/

                g2d.drawString("" + axisLabel, (int) barX - 5, (int) barY - 5);
            }
            // 10 Degrees to radians = 0.17453292519943295
            g2d.rotate(0.17453292519943295, circleCentreX, circleCentreY);

            // Rotations are cumulative, so this unlabelled bar sits at 190 degrees, just below the
            // right-hand end.
            g2d.fill(bar);

            // 160 Degrees to radians = 2.792526803190927;
            g2d.rotate(2.792526803190927, circleCentreX, circleCentreY);

            // After a further 160 degrees this bar sits at 350, just below the left-hand end.
            g2d.fill(bar);

            // 190 Degrees to radians = 3.3161255787892263;
            g2d.rotate(3.3161255787892263, circleCentreX, circleCentreY);

            // ROTATED VALUES - core FAN Figure
            // 1 Degree to radians = 0.017453292519943295
            g2d
                .rotate(Fan.this.orientationDegree *
                    0.017453292519943295, circleCentreX,
                    circleCentreY);

            // The 190 degree turn above brings the total to 540, a net half turn, before the
            // orientation is added. The default orientation of 180 therefore draws the figure
            // upright with the chevron apex at the top. The ruler was drawn in the colour the
            // Graphics came with, and only the figure is set to black.
            g2d.setColor(Chart.black);

            g2d.draw(circle); // The circle outline around the Fan figure.
            g2d.fill(centreCircle); // The centre circle.

            g2d.fill(vertBar1); // Top-aligned vertical limb.

            g2d.fill(vertBar2); // Top-aligned vertical limb.
            g2d.fill(vertBar3); // Top-aligned vertical limb.
            g2d.fill(vertBar4); // Top-aligned vertical limb.

            g2d.fill(horizBar1); // Right-aligned horizontal limb.
            g2d.fill(horizBar2); // Right-aligned horizontal limb.
            g2d.fill(horizBar3); // Right-aligned horizontal limb.
            g2d.fill(horizBar4); // Right-aligned horizontal limb.

            g2d.fill(chevronOuter); // The outer chevron.
            g2d.fill(chevronInner); // The inner chevron.

            // Releases the copy, so none of the rotations reach the Graphics passed in.
            g2d.dispose();

        } /*--------- END METHOD paintComponent ---------*/

    } /*--------- END INNER CLASS FanGraphics ---------*/

} /*============================ END CLASS FAN ==============================*/
