package chart;

import chart.util.ChartCatalogue;

import client.Mode;
import client.configuration.ConfigData;
import client.util.ClientConstants;
import client.util.GraphicsDeviceInfo;
import client.util.catalogue.IconCatalogue;

import i.layout.PointLayout;
import i.layout.SGLayout;
import i.swing.ImageIconLoader;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.apache.log4j.Logger;

/**
 * The FOURDOT test chart.
 */
public final class FourDot
    extends Chart
{

    private static final Logger _logger =
        Logger.getLogger(FourDot.class.getName());

    /**
     * The size of the display screen adjusted for the display scale factor.
     */
    private static final int displayScreenWidth = (int) (GraphicsDeviceInfo
        .getDisplayScreenWidth() * Mode.instance().modeScaleFactor);
    /**
     * Fixed at class initialisation, and fourDotDiamTooBig compares against these.
     */
    private static final int displayScreenHeight = (int) (GraphicsDeviceInfo
        .getDisplayScreenHeight() * Mode.instance().modeScaleFactor);
    /**
     * The Panel that contains the FOURDOT test-specific graphics details.
     */
    private FourDotGraphics fourDotGraphics = null;

    private FourDotGraphicsMiniView miniViewGraphics = null;

    /**
     * The diameter of each FOURDOT dot.
     */
    private double fourDotCircleDiam;

    /**
     * The offset of each dot from the centre of the display, scaled for the
     * display mode.
     */
    private int separation;

    /**
     * The x co-ordinate of the bounding box of the top circle.
     */
    private double topCircleX;

    /**
     * The y co-ordinate of the bounding box of the top circle.
     */
    private double topCircleY;

    /**
     * The x co-ordinate of the bounding box of the bottom circle.
     */
    private double bottomCircleX;

    /**
     * The y co-ordinate of the bounding box of the bottom circle.
     */
    private double bottomCircleY;

    /**
     * The x co-ordinate of the bounding box of the left circle.
     */
    private double leftCircleX;

    /**
     * The y co-ordinate of the bounding box of the left circle.
     */
    private double leftCircleY;

    /**
     * The x co-ordinate of the bounding box of the right circle.
     */
    private double rightCircleX;

    /**
     * The y co-ordinate of the bounding box of the right circle.
     */
    private double rightCircleY;

    /**
     * The configuration data in use for the test session.
     */
    private ConfigData configdata = null;

    private JPanel miniView = null;

    /**
     * Constructor
     */
    public FourDot()
    {
        super(ChartCatalogue.CHART_FONT_FILENAME);

        _logger.debug("Start.");

        this.setChartID(ChartCatalogue.FOURDOT_ID);

        this.configdata = ConfigData.Instance();

        this.fourDotGraphics = new FourDotGraphics();

        this.miniViewGraphics = new FourDotGraphicsMiniView();

        final PointLayout thePointLayout =
                // Point layout centers single components on the display
            new PointLayout(SGLayout.CENTER, SGLayout.CENTER);

        this.setLayout(thePointLayout);

        this.miniView = new JPanel();

        this.fourDotGraphics.setPreferredSize(new Dimension(displayScreenWidth,
            displayScreenHeight));

        // The diameter and separation are held scaled by the mode factor, while the configuration
        // keeps the unscaled values.
        this.fourDotCircleDiam = Mode.instance().modeScaleFactor * this.configdata.getFourDotSize();

        this.separation =
            (int) (this.configdata.getFourDotSeparation() * Mode.instance().modeScaleFactor);

        // The component must be added in order for it to get painted and
        // sized.
        this.add(this.fourDotGraphics);

        final int size = ClientConstants.MINI_VIEW_SIZE.height / 2;

        final ImageIcon icon = ImageIconLoader
            .getImageIcon(IconCatalogue.FOURDOT_ICON);

        this.miniViewGraphics.add(new JLabel(icon));

        this.miniViewGraphics.setPreferredSize(new Dimension(size, size));

        this.setMiniView(this.miniViewGraphics);

        this.updateDisplay();

        _logger.debug("End.");
    }
    /**
     * Updates the display with new information from the chart.
     */
    @Override
    public final void updateDisplay()
    {
        this.fourDotGraphics.repaint();
        this.miniViewGraphics.repaint();
    }

    /**
     * Sets the chart's background to the given colour.
     * 
     * @param colour
     *            The colour to set the background to.
     */
    private void setMainBackground(Color colour)
    {
        this.setBackground(colour);
    }

    /**
     * Returns true if the given radius plus a margin of 2 exceeds half the
     * distance between the top and right dots, or if the current diameter plus
     * separation exceeds the display screen height or width.
     * 
     * @param radius
     *            The radius of the FOURDOT dot about to be set for the
     *            configuration data.
     * 
     * @return Indicates whether the dots are too big for the current seperation.
     */
    private boolean fourDotDiamTooBig(double radius)
    {
        // The box origins come from the last paint. All four boxes share one diameter, so side3 is
        // the distance between the top and right centres, separation times root 2. With separation
        // 100 it is about 141.4, so a radius up to about 68.7 passes. Before the first paint every
        // origin is 0, so side3 is 0 and every positive radius counts as too big.
        final double side1 = this.rightCircleY - this.topCircleY;
        final double side2 = this.rightCircleX - this.topCircleX;
        final double side3 = Math.sqrt((side1 * side1) + (side2 * side2));

        // The two screen tests use the current diameter, not the one being proposed.
        if (((radius + 2.0) > (side3 / 2.0)) ||
            (this.fourDotCircleDiam + this.separation > displayScreenHeight) ||
            (this.fourDotCircleDiam + this.separation > displayScreenWidth))
        {
            return (true);
        }
        else
        {
            return (false);
        } /*--------- END IF-ELSE ---------*/
    } /*--------- END METHOD fourDotDiamTooBig ---------*/

    /**
     * Instructs the chart to increase the size of the graphical stimulus. This
     * method is designed to be callable by any other object that needs to do
     * that.
     */
    @Override
    public final void increaseSize()
    {
        final int fourDotsize = (int) (this.configdata.getFourDotSize() + ChartCatalogue.CHART_SIZE_CHANGE_FACTOR);
        // Radius in scaled units, matching the coordinates the test compares it with.
        final double newRadius = (fourDotsize * Mode.instance().modeScaleFactor) / 2.0F;

        // When the test fails, neither the chart nor the configuration changes.
        if (!this.fourDotDiamTooBig(newRadius))
        {
            this.fourDotCircleDiam = fourDotsize * Mode.instance().modeScaleFactor;
            this.configdata.setFourDotSize(fourDotsize);

        }
    }

    /**
     * Instructs the chart to decrease the size of the visual stimulus. This
     * method is designed to be callable by any other object that needs to do
     * that.
     */
    @Override
    public final void decreaseSize()
    {
        final int fourDotsize = this.configdata.getFourDotSize();

        // The test precedes the step, so the unscaled size can end up to one step below 50 before
        // shrinking stops.
        if (fourDotsize > 50)
        {
            final int size = fourDotsize - (int) ChartCatalogue.CHART_SIZE_CHANGE_FACTOR;
            this.fourDotCircleDiam = size * Mode.instance().modeScaleFactor;
            this.configdata.setFourDotSize(size);
        }
    }

    /**
     * Draws the four dots around the panel centre and stores their box origins in the outer fields
     * for fourDotDiamTooBig.
     */
    private final class FourDotGraphics
        extends JPanel
    {
        /*
         * (non-Javadoc)
         * 
         * @see javax.swing.JComponent#paintComponent(java.awt.Graphics)
         */
        @Override
        public void paintComponent(Graphics g)
        {
            super.paintComponent(g);

            final Graphics2D g2d = (Graphics2D) g;

            final int width = this.getWidth();

            final int height = this.getHeight();

            // Reset to black on every paint. super.paintComponent above has already used the old
            // colour, so a change appears from the next paint.
            this.setBackground(Chart.black);

            FourDot.this.setMainBackground(Chart.black);

            Color topColour;

            Color bottomColour;

            Color sidesColour;

            // Each configured component must be 0 to 255, or the Color constructor throws
            // IllegalArgumentException and the paint fails.
            topColour = new Color(FourDot.this.configdata.getFourDotTop_R(),
                FourDot.this.configdata.getFourDotTop_G(),
                FourDot.this.configdata.getFourDotTop_B());

            bottomColour = new Color(FourDot.this.configdata.getFourDotBottom_R(),
                FourDot.this.configdata.getFourDotBottom_G(),
                FourDot.this.configdata.getFourDotBottom_B());

            sidesColour = new Color(FourDot.this.configdata.getFourDotSides_R(),
                FourDot.this.configdata.getFourDotSides_G(),
                FourDot.this.configdata.getFourDotSides_B());

            // Separation is re-read from the configuration on every paint, so a change is picked
            // up here and by the next size test.
            final int newSeparation = FourDot.this.configdata.getFourDotSeparation();
            FourDot.this.separation =
                (int) (newSeparation * Mode.instance().modeScaleFactor);

            // Each box is centred on the panel, then moved by separation along one axis: top and
            // bottom vertically, left and right horizontally. For a 1000 by 800 panel with
            // diameter 40 and separation 100, the top box is at (480, 280) and the right box at
            // (580, 380).
            FourDot.this.topCircleX = (width / 2) -
                (FourDot.this.fourDotCircleDiam / 2.0);
            FourDot.this.topCircleY = (height / 2) -
                (FourDot.this.fourDotCircleDiam / 2.0) - FourDot.this.separation;
            FourDot.this.bottomCircleX = (width / 2) -
                (FourDot.this.fourDotCircleDiam / 2.0);
            FourDot.this.bottomCircleY = (height / 2) -
                (FourDot.this.fourDotCircleDiam / 2.0) + FourDot.this.separation;
            FourDot.this.leftCircleX = (width / 2) -
                (FourDot.this.fourDotCircleDiam / 2.0) - FourDot.this.separation;
            FourDot.this.leftCircleY = (height / 2) -
                (FourDot.this.fourDotCircleDiam / 2.0);
            FourDot.this.rightCircleX = (width / 2) -
                (FourDot.this.fourDotCircleDiam / 2.0) + FourDot.this.separation;
            FourDot.this.rightCircleY = (height / 2) -
                (FourDot.this.fourDotCircleDiam / 2.0);

            final Ellipse2D.Double topCircle = new Ellipse2D.Double(
                FourDot.this.topCircleX, FourDot.this.topCircleY,
                FourDot.this.fourDotCircleDiam, FourDot.this.fourDotCircleDiam);

            final Ellipse2D.Double bottomCircle = new Ellipse2D.Double(
                FourDot.this.bottomCircleX, FourDot.this.bottomCircleY,
                FourDot.this.fourDotCircleDiam, FourDot.this.fourDotCircleDiam);

            final Ellipse2D.Double leftCircle = new Ellipse2D.Double(
                FourDot.this.leftCircleX, FourDot.this.leftCircleY,
                FourDot.this.fourDotCircleDiam, FourDot.this.fourDotCircleDiam);

            final Ellipse2D.Double rightCircle = new Ellipse2D.Double(
                FourDot.this.rightCircleX, FourDot.this.rightCircleY,
                FourDot.this.fourDotCircleDiam, FourDot.this.fourDotCircleDiam);

            g2d.setColor(topColour);
            g2d.fill(topCircle);

            g2d.setColor(bottomColour);
            g2d.fill(bottomCircle);

            g2d.setColor(sidesColour);
            g2d.fill(leftCircle);

            g2d.setColor(sidesColour);
            g2d.fill(rightCircle);

            FourDot.this.miniView.setBackground(Chart.black);

        } /*--------- END METHOD paintComponent ---------*/

    } /*--------- END INNER CLASS FourDotGraphics ---------*/

    /**
     * Holds only the icon label added in the constructor.
     */
    private final class FourDotGraphicsMiniView
        extends JPanel
    {

    }

} /*============================ END CLASS FOURDOT ===========================*/
