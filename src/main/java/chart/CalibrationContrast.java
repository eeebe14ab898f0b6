/*
 * Draws the letter A three times, small to large, in a grey computed from the configured contrast
 * factor on a white background, for checking low contrast display. The constructor creates the
 * labels and then calls updateDisplay. updateDisplay empties the letter panel, recolours and
 * resizes the three labels from the current configuration and adds them back; the size methods do
 * nothing.
 */
package chart;

import chart.util.ChartCatalogue;

import client.Mode;
import client.configuration.ConfigData;
import client.util.catalogue.ClientCatalogue;

import i.layout.PointLayout;
import i.layout.SGLayout;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import org.apache.log4j.Logger;

/**
 * Calibration chart which shows a letter in three sizes drawn in a low
 * contrast grey.
 * 
 */
public final class CalibrationContrast extends Chart {

    /** Logger. */
    private static Logger _logger = Logger.getLogger(CalibrationContrast.class.getName());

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
    public CalibrationContrast() {
        super(ChartCatalogue.CHART_FONT_FILENAME, ChartCatalogue.CHART_INITIAL_FONT_SIZE);
        _logger.debug("Start.");
        setChartID(9);
        configdata = ConfigData.Instance();
        letterPanel = new JPanel();

        letterPanel.setBackground(new Color(255, 255, 255));

        setLayout(new PointLayout(SGLayout.CENTER, SGLayout.CENTER));
        setBackground(new Color(255, 255, 255));
        miniView = new JPanel();
        symbol1 = new JLabel("A", SwingConstants.CENTER);
        symbol2 = new JLabel("A", SwingConstants.CENTER);
        symbol3 = new JLabel("A", SwingConstants.CENTER);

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

        // Emptying the panel first lets updateDisplay be called repeatedly without adding the same
        // three reused labels twice.
        letterPanel.removeAll();
        Font font = null;
        float scaleFactor = configdata.getScaleFactor();
        float fontSize = 0.0f;

        symbol1.setForeground(getLowContrastGrey());
        symbol2.setForeground(getLowContrastGrey());
        symbol3.setForeground(getLowContrastGrey());

        // Base sizes 12, 24 and 60 are multiplied by the configured scale factor and the mode
        // factor; for example, scale 2 and mode factor 1 give letters of 24, 48 and 120 points.
        fontSize = 12f * scaleFactor * Mode.instance().modeScaleFactor;
        // The base font comes from Chart's constructor, which loads the chart font file or falls
        // back to a 100 point sans serif font, so deriveFont here only changes the size.
        font = super.get_font().deriveFont(fontSize);
        symbol1.setFont(font);
        letterPanel.add(symbol1);

        fontSize = 24f * scaleFactor * Mode.instance().modeScaleFactor;
        font = super.get_font().deriveFont(fontSize);
        symbol2.setFont(font);
        letterPanel.add(symbol2);

        fontSize = 60f * scaleFactor * Mode.instance().modeScaleFactor;
        font = super.get_font().deriveFont(fontSize);
        symbol3.setFont(font);
        letterPanel.add(symbol3);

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

    /*
     * Calculate a very low contrast grey colour to draw the letters in. 
     */
    private Color getLowContrastGrey() {
        // The product is subtracted from 255 and truncated toward zero, so a product of 10.5 gives
        // 244; a product above 255 or below zero gives a component outside 0 to 255, which the
        // Color constructor rejects with IllegalArgumentException.
        int greyFactor = (int) (255 - ClientCatalogue.contrastColourSteps * configdata.getContrastFactor());
        return new Color(greyFactor, greyFactor, greyFactor);
    }

}
