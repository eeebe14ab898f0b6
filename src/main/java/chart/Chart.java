package chart;

import i.SystemSettings;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.io.File;

import javax.swing.JPanel;

import org.apache.log4j.Logger;

/**
 * Base class for all the charts used in Eye_Chart.
 */
public abstract class Chart extends JPanel {

    /** Logger. */
    private static final Logger _logger = Logger.getLogger(Chart.class.getName());

    /**
     * The chart's ID. Derived classes set it in their constructors.
     */
    private int chartID = -1;

    /** The font size to be used for the textual component of the chart. */
    private float _fontsize = 0.0f;

    /**
     * Kept apart from _fontsize so the mini view can be sized on its own.
     */
    private float _miniViewFontSize = 0.0f;

    /** Every child chart has to have a font. */
    private Font _font = null;

    /** Each chart has a miniView which is a JPanel. */
    private JPanel miniView = null;

    /** Shared white colour for the charts. */
    protected static final Color white = new Color(255, 255, 255);

    /** Shared black colour for the charts. */
    protected static final Color black = new Color(0, 0, 0);

    /**
     * Common size shared by all charts.
     */
    public static Dimension chartSize = null;

    /**
     * Default constructor.
     */
    public Chart() {
    }

    /**
     * Most charts require a chart font. Here we initialise a font with the
     * fontName filname provided.
     */
    public Chart(final String fontFileName) {

        // The fonts directory string must end with a separator, since the file name is appended
        // directly.
        loadFontFromFile("" + SystemSettings.instance().getFontsDir() + fontFileName);
    }

    /**
     * Most charts require a chart font. Here we initialise a font with the
     * font file provided; intialFontSize is not used.
     */
    public Chart(final String fontFileName, final int intialFontSize) {
        // intialFontSize is ignored; the font is loaded exactly as in the one-argument
        // constructor.
        loadFontFromFile("" + SystemSettings.instance().getFontsDir() + fontFileName);
    }

    /**
     * Each charts gives the option to be resized to their preferences. The GUI
     * controlling menu option can with this public method increase the chart
     * text size anytime.
     */
    public abstract void increaseSize();

    /**
     * Each charts gives the option to be resized to their preferences. The GUI
     * controlling menu option can with this public method decrease the chart
     * text size anytime.
     */
    public abstract void decreaseSize();

    /**
     * Access for getting the fonsize.
     * @return Returns the fontsize.
     */
    protected float getFontsize() {
        return _fontsize;
    }

    /**
     * Access for setting the fonsize.
     * @param fontsize The fontsize to set.
     */
    protected void setFontsize(final float fontsize) {
        _fontsize = fontsize;
    }

    protected float getMiniViewFontSize() {
        return _miniViewFontSize;
    }

    protected void setMiniViewFontSize(final float fontsize) {

        _miniViewFontSize = fontsize;
    }

    /**
     * @return Returns the _font.
     */
    protected Font get_font() {
        return _font;
    }

    /**
     * @param _font The _font to set.
     */
    protected void set_font(final Font _font) {
        this._font = _font;
    }

    /**
     * Getter for chart's mini-view.
     * @return Returns a JPanel which represents a miniView of this chart for
     *         the main GUI.
     */
    public JPanel getMiniView() {
        return miniView;
    }

    /**
     * Setter for the chart's mini view.
     * @param miniView The minView to set.
     */
    public void setMiniView(final JPanel miniView) {
        this.miniView = miniView;
    }

    /**
     * Getter for chart ID.
     * @return Returns the chartID.
     */
    public int getChartID() {
        return chartID;
    }

    /**
     * Setter for the chart ID.
     * @param chartID The chartID to set.
     */
    public void setChartID(final int chartID) {
        this.chartID = chartID;
    }

    /**
     * Not all charts will need to worry about updating the display. Therefore,
     * this is an optional method that derived charts can override.
     */
    public void updateDisplay() {

    }

    /**
     * This is a helper function to determine of a component will fit in the
     * container.
     * @param container The Container in question.
     * @param component The Component in question.
     * @param margin A padding border covering the component.
     * @return true if component fits in the container, otherwise false.
     */
    protected static final boolean willComponentFit(final Container container,
            final Component component, final int margin) {

        // Strict test on both axes, with the margin subtracted once rather than per side. For
        // example, a 390-high component in a 400-high container with margin 10 does not fit.
        if (component.getHeight() < (container.getHeight() - margin)
                && component.getWidth() < (container.getWidth() - margin)) {
            return true;
        }
        return false;
    }

    /**
     * Loads the chart font from the given file.
     * @param fileName The path of the font file to load.
     */
    private final void loadFontFromFile(final String fileName) {
        _logger.debug("Start.");
        try {
            File fontFile = new File(fileName);
            Font temp = Font.createFont(Font.TRUETYPE_FONT, fontFile);

            // Base size of 100 pt. Subclasses derive their own sizes from this font.
            _font = temp.deriveFont(100f);

        } catch (Exception e) {
            _logger.error(e);
            System.err
                    .println("Problem creating font file or initiallising Font. Will continue without correct font.");
            // Fallback so get_font is non-null after a file constructor. The default constructor
            // leaves _font null, so charts using it must not call get_font.
            _font = new Font(Font.SANS_SERIF, Font.PLAIN, 100);
            e.printStackTrace();
        }
        _logger.debug("End.");
    }

}
