/*
 * Draws the letter H at three sizes on a white background, each followed by a ratio label, for
 * calibrating letter size. The constructor creates the letter labels and then calls updateDisplay.
 * updateDisplay clears the letter panel and re-adds the letters with fonts scaled from the current
 * configuration; the size methods do nothing.
 */
package chart;

import chart.util.ChartCatalogue;

import client.Mode;
import client.configuration.ConfigData;

import i.layout.PointLayout;
import i.layout.SGLayout;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import org.apache.log4j.Logger;

/**
 * CalibrationLetter.java.
 *   
 */
public final class CalibrationLetter extends Chart {

    /** Logger. */
    private static Logger _logger = Logger.getLogger(CalibrationLetter.class.getName());

    /**
     * These labels contain the characters to be displayed.
     */
    private JLabel symbol1 = null;

    private JLabel symbol2 = null;

    private JLabel symbol3 = null;

    /** Display panel for this chart. */
    private JPanel letterPanel = null;

    private ConfigData configdata = null;

    private JPanel miniView = null;

    /**
     * Main display for this component.
     */
    public CalibrationLetter() {
        super(ChartCatalogue.CHART_FONT_FILENAME, ChartCatalogue.CHART_INITIAL_FONT_SIZE);
        _logger.debug("Start.");
        setChartID(ChartCatalogue.CALIBRATION_LETTERS_ID);
        configdata = ConfigData.Instance();
        letterPanel = new JPanel();
        letterPanel.setBackground(new Color(255, 255, 255));

        setLayout(new PointLayout(SGLayout.CENTER, SGLayout.CENTER));
        setBackground(new Color(255, 255, 255));
        miniView = new JPanel();
        // These three labels are created once here; later updateDisplay calls only change their
        // fonts.
        symbol1 = new JLabel("H", SwingConstants.CENTER);
        symbol2 = new JLabel("H", SwingConstants.CENTER);
        symbol3 = new JLabel("H", SwingConstants.CENTER);

        updateDisplay();
        add(letterPanel);
        setMiniView(miniView);
        _logger.debug("End.");
    }

    /* (non-Javadoc)
     * @see chart.Chart#updateDisplay()
     */
    @Override
    public void updateDisplay() {
        _logger.debug("Start. updateDisplay");

        // Clearing first matters here because fresh ratio labels are created on every call;
        // without it each call would append another set of letters and ratios.
        letterPanel.removeAll();

        float scaleFactor = configdata.getScaleFactor();
        float tempFontSize = 0.0f;
        Font font = null;

        // The base sizes 6, 12 and 60 match the denominators of the ratio labels that follow them;
        // the configured scale factor and the mode factor both multiply them, so scale 1.5 and
        // mode factor 2 give 18, 36 and 180 points.
        tempFontSize = 6f * scaleFactor;
        font = super.get_font().deriveFont(tempFontSize * Mode.instance().modeScaleFactor);
        symbol1.setFont(font);
        letterPanel.add(symbol1);
        letterPanel.add(new JLabel("6/6"));

        tempFontSize = 12f * scaleFactor;
        font = super.get_font().deriveFont(tempFontSize * Mode.instance().modeScaleFactor);
        symbol2.setFont(font);
        letterPanel.add(symbol2);
        letterPanel.add(new JLabel("6/12"));

        tempFontSize = 60f * scaleFactor;
        font = super.get_font().deriveFont(tempFontSize * Mode.instance().modeScaleFactor);
        symbol3.setFont(font);
        letterPanel.add(symbol3);
        letterPanel.add(new JLabel("6/60"));

        _logger.debug("End. updateDisplay");
    }

    /*
     * (non-Javadoc)
     * @see chart.Chart#increaseSize()
     */
    @Override
    public void increaseSize() {

    }

    /*
     * (non-Javadoc)
     * @see chart.Chart#decreaseSize()
     */
    @Override
    public void decreaseSize() {

    }



}
