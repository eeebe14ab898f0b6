package chart;

import chart.util.ChartCatalogue;

import client.Mode;
import client.configuration.ConfigData;
import client.util.ClientConstants;
import client.util.GraphicsDeviceInfo;
import client.util.catalogue.ClientCatalogue;
import client.util.catalogue.IconCatalogue;

import i.layout.PointLayout;
import i.layout.SGLayout;
import i.swing.ImageIconLoader;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.util.Random;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.apache.log4j.Logger;

/**
 * The Fixation test chart.
 */
public final class Fixation
    extends Chart
    implements Runnable
{

    private static final Logger _logger =
        Logger.getLogger(Fixation.class.getName());

    /**
     * The size of the display screen adjusted for the display scale factor.
     */
    private static final int displayScreenWidth = (int) (GraphicsDeviceInfo
        .getDisplayScreenWidth() * Mode.instance().modeScaleFactor);
    /**
     * Computed once when the class is initialised, from the mode scale factor in effect then.
     * increaseSize caps the target at these values.
     */
    private static final int displayScreenHeight = (int) (GraphicsDeviceInfo
        .getDisplayScreenHeight() * Mode.instance().modeScaleFactor);
    /**
     * The Panel that contains the FIXATION test-specific graphics details.
     */
    private FixationGraphics fixationGraphics = null;

    private FixationGraphicsMiniView miniViewGraphics = null;

    /**
     * The diameter of the fixation target circle.
     */
    private double circleDiam;

    private Color randomColor;

    /**
     * The configuration data in use for the test session.
     */
    private ConfigData configdata = null;

    private JPanel miniView = null;

    /**
     * volatile so that run() on the oscillator thread sees stop() clearing this field. The loop
     * ends once this no longer refers to that thread.
     */
    private volatile Thread colourOscilatorThread = null;

    /**
     * Shared by all instances, and only used to pick a hue.
     */
    private static Random random = new Random();

    /**
     * Constructor
     */
    public Fixation()
    {
        super(ChartCatalogue.CHART_FONT_FILENAME);

        _logger.debug("Start.");

        this.setChartID(ChartCatalogue.FIXATION_ID);

        this.configdata = ConfigData.Instance();

        this.fixationGraphics = new FixationGraphics();

        this.miniViewGraphics = new FixationGraphicsMiniView();

        final PointLayout thePointLayout =
                // Point layout centers single components on the display
            new PointLayout(SGLayout.CENTER, SGLayout.CENTER);

        this.setLayout(thePointLayout);

        this.miniView = new JPanel();

        this.fixationGraphics.setPreferredSize(new Dimension(displayScreenWidth,
            displayScreenHeight));

        // Kept equal to the configured target size, since both size methods update the two
        // together.
        this.circleDiam = this.configdata.getTargetSize();

        // The component must be added in order for it to get painted and
        // sized.
        this.add(this.fixationGraphics);

        // The mini view is a square half the height of the standard mini view.
        final int size = ClientConstants.MINI_VIEW_SIZE.height / 2;

        final ImageIcon icon = ImageIconLoader
            .getImageIcon(IconCatalogue.FIXATION_ICON);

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
        this.fixationGraphics.repaint();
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
     * Instructs the chart to increase the size of the graphical stimulus. This
     * method is designed to be callable by any other object that needs to do
     * that.
     */
    @Override
    public final void increaseSize()
    {
        int size;

        // Only the two single-dot types resize. Any other dot type leaves both this method and
        // decreaseSize without effect.
        switch (this.configdata.getDotType())
        {
        case ClientCatalogue.SINGLE_NORMAL_CONTRAST_DOT:
        // fall through to the reverse contrast case for the correct action.
        case ClientCatalogue.SINGLE_REVERSE_CONTRAST_DOT:
            // Grows by the chart change factor. When the result would be wider or taller than the
            // scaled screen, nothing changes.
            size = (int) (this.configdata.getTargetSize() + ChartCatalogue.CHART_SIZE_CHANGE_FACTOR);

            // Only allow the target up to the size of the display screen.
            if ((size <= displayScreenWidth) && (size <= displayScreenHeight))
            {
                this.circleDiam = size;
                this.configdata.setTargetSize(size);
            }

            break;

        default:
            break;

        } // /*END SWITCH*/

    } // /*END METHOD increaseSize*/

    /**
     * Instructs the chart to decrease the size of the visual stimulus. This
     * method is designed to be callable by any other object that needs to do
     * that.
     */
    @Override
    public final void decreaseSize()
    {
        switch (this.configdata.getDotType())
        {
        case ClientCatalogue.SINGLE_NORMAL_CONTRAST_DOT:
        // fall through to the reverse contrast case for the correct action.
        case ClientCatalogue.SINGLE_REVERSE_CONTRAST_DOT:
            int size = this.configdata.getTargetSize();

            // The test comes before the step, so the size can end up to one step below 50. With a
            // step of 10, 55 becomes 45 and then stays.
            if (size > 50)
            {
                size -= (int) ChartCatalogue.CHART_SIZE_CHANGE_FACTOR;
                this.circleDiam = size;
                this.configdata.setTargetSize(size);
            }

            break;

        default:
            break;

        } // /*END SWITCH*/

    } // /*END METHOD decreaseSize*/

    /**
     * Starts the colour oscillation thread if it isn't already running.
     */
    public final void start()
    {
        // Only one oscillator thread runs at a time, so a call while one is running does nothing.
        if (this.colourOscilatorThread == null)
        {
            this.colourOscilatorThread = new Thread(this);

            this.colourOscilatorThread.start();
        }
    }

    /**
     * Stops the colour oscillation thread.
     */
    public final void stop()
    {
        // The thread is not interrupted. It ends at its next loop test, after finishing its
        // current sleep and one more updateDisplay.
        this.colourOscilatorThread = null;

    } /*--------- END METHOD stop ---------*/

    /**
     * Picks a new random target colour after each delay while this thread is
     * the current oscillation thread.
     */
    @Override
    public final void run()
    {
        while (Thread.currentThread() == this.colourOscilatorThread)
        {
            // Random hue at full saturation and brightness.
            this.randomColor = Color.getHSBColor(random.nextFloat(),
                1.0f, 1.0f);

            try
            {
                Thread.sleep(this.configdata.getTargetColourDelay());
            }
            catch (InterruptedException e)
            {
                // An interrupt only cuts this delay short, and the loop carries on.
                _logger.debug(this.getClass().getName() + " run" + e.toString());

            }

            // Ends the loop once the chart is hidden, though the repaint below still runs this
            // last time.
            if (!this.isShowing())
            {
                this.stop();
            }

            // Called from the oscillator thread. repaint only queues the painting on the Swing
            // event thread.
            this.updateDisplay();
        } // /*END WHILE*/
    }

    private final class FixationGraphics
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
            // Centre the target in the component.
            final double centreCircleX = (width / 2) -
                (Fixation.this.circleDiam / 2.0);
            final double centreCircleY = (height / 2) -
                (Fixation.this.circleDiam / 2.0);

            final Ellipse2D.Double centreCircle = new Ellipse2D.Double(
                centreCircleX, centreCircleY, Fixation.this.circleDiam,
                Fixation.this.circleDiam);

            switch (Fixation.this.configdata.getDotType()) {

            case ClientCatalogue.SINGLE_NORMAL_CONTRAST_DOT:
            {
                // Painting drives the oscillator: each paint starts it when colour oscillation is
                // on and stops it when off.
                if (Fixation.this.configdata.oscilateColours())
                {
                    Fixation.this.start();

                    g2d.setColor(Fixation.this.randomColor);
                }
                else if (!Fixation.this.configdata.oscilateColours())
                {
                    Fixation.this.stop();

                    g2d.setColor(Chart.black);
                }

                g2d.fill(centreCircle);

                // super.paintComponent has already filled with the previous background, so after a
                // dot type change the new background shows from the next paint.
                this.setBackground(Chart.white);

                Fixation.this.setMainBackground(Chart.white);

                break;
            } /*--------- END CASE ---------*/

            case ClientCatalogue.SINGLE_REVERSE_CONTRAST_DOT:
            {
                if (Fixation.this.configdata.oscilateColours())
                {
                    Fixation.this.start();

                    g2d.setColor(Fixation.this.randomColor);
                }
                else if (!Fixation.this.configdata.oscilateColours())
                {
                    Fixation.this.stop();

                    g2d.setColor(Chart.white);
                }

                g2d.fill(centreCircle);

                this.setBackground(Chart.black);

                Fixation.this.setMainBackground(Chart.black);

                break;
            } /*--------- END CASE ---------*/

            // Other dot types draw nothing over the background.
            default:
            {
                break;
            } /*--------- END CASE ---------*/
            } /*--------- END SWITCH ---------*/

        } /*--------- END METHOD paintComponent ---------*/

    } /*--------- END INNER CLASS FixationGraphics ---------*/

    /**
     * Holds only the icon label added in the constructor.
     */
    private final class FixationGraphicsMiniView
        extends JPanel
    {

    }

} /*============================ END CLASS FIXATION ===========================*/
