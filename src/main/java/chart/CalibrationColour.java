/*
 * Shows seven labelled colour squares on a black background so the configured test colours can be
 * checked: two for phoria, two for the duo chart and three for the four dot test. The constructor
 * builds the squares, groups them into three horizontal rows and stacks the rows vertically, then
 * calls updateDisplay. updateDisplay paints every square from the red, green and blue values held
 * by the object returned by ConfigData.Instance(). Calling updateDisplay again later repaints the
 * same squares from whatever values the configuration holds then, and the size methods leave the
 * chart unchanged.
 */
package chart;

import chart.util.ChartCatalogue;

import client.configuration.ConfigData;

import i.layout.PointLayout;
import i.layout.SGLayout;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.apache.log4j.Logger;

/**
 * CalibrationColour.java.
 * 
 */
public final class CalibrationColour extends Chart {

    private static Logger _logger = Logger.getLogger(CalibrationColour.class.getName());

    /**
     * Each colour square is created once in the constructor and kept so that updateDisplay can
     * recolour it in place; all seven must be non-null before updateDisplay runs.
     */
    private ColourPanel phoriaRedPanel = null;

    private ColourPanel phoriaGreenPanel = null;

    private ColourPanel duoRedPanel = null;

    private ColourPanel duoGreenPanel = null;

    private ColourPanel fourDotTopPanel = null;

    private ColourPanel fourDotBottomPanel = null;

    private ColourPanel fourDotSidesPanel = null;

    /**
     * Source of every colour component; fetched once in the constructor and read again on each
     * updateDisplay call.
     */
    private ConfigData configdata = null;

    /**
     * Main display for this component.
     */
    public CalibrationColour() {
        super();
        _logger.debug("Start.");
        setChartID(ChartCatalogue.CALIBRATION_COLOURS_ID);
        // The mini view stays an empty panel, so this chart gives the GUI no preview content of
        // its own.
        JPanel miniView = new JPanel();

        setLayout(new PointLayout(SGLayout.CENTER, SGLayout.CENTER));
        setBackground(new Color(0, 0, 0));

        configdata = ConfigData.Instance();

        // Phoria Panel
        phoriaRedPanel = new ColourPanel();
        phoriaGreenPanel = new ColourPanel();

        JPanel phoriaPanel = new JPanel();
        phoriaPanel.setBackground(new Color(0, 0, 0));
        phoriaPanel.add(new PanelLabel("Phoria red"));
        phoriaPanel.add(phoriaRedPanel);
        phoriaPanel.add(new PanelLabel("Phoria green"));
        phoriaPanel.add(phoriaGreenPanel);

        // Duo colours panel
        duoRedPanel = new ColourPanel();
        duoGreenPanel = new ColourPanel();

        JPanel duoPanel = new JPanel();
        duoPanel.setBackground(new Color(0, 0, 0));
        duoPanel.setForeground(Color.white);
        duoPanel.add(new PanelLabel("Duo red"));
        duoPanel.add(duoRedPanel);
        duoPanel.add(new PanelLabel("Duo green"));
        duoPanel.add(duoGreenPanel);

        // Four Dot colours panel
        fourDotTopPanel = new ColourPanel();
        fourDotBottomPanel = new ColourPanel();
        fourDotSidesPanel = new ColourPanel();

        JPanel fourDotPanel = new JPanel();
        fourDotPanel.setBackground(new Color(0, 0, 0));
        fourDotPanel.setForeground(Color.white);
        fourDotPanel.add(new PanelLabel("Four Dot Top"));
        fourDotPanel.add(fourDotTopPanel);
        fourDotPanel.add(new PanelLabel("Four Dot Bottom"));
        fourDotPanel.add(fourDotBottomPanel);
        fourDotPanel.add(new PanelLabel("Four Dot Sides"));
        fourDotPanel.add(fourDotSidesPanel);


        JPanel internalPanel = new JPanel();
        internalPanel.setLayout(new BoxLayout(internalPanel, BoxLayout.Y_AXIS));
        internalPanel.setBackground(new Color(0, 0, 0));
        internalPanel.add(phoriaPanel);
        internalPanel.add(duoPanel);
        internalPanel.add(fourDotPanel);

        // Runs only after all seven squares exist, because updateDisplay dereferences each of
        // them; without this call the squares would keep the grey set by the no-argument
        // ColourPanel constructor.
        updateDisplay();
        add(internalPanel);
        setMiniView(miniView);
        _logger.debug("End.");
    }

    /*
     * (non-Javadoc)
     * @see chart.Chart#updateDisplay()
     */
    @Override
    public void updateDisplay() {

        // Update the Colours
        phoriaRedPanel.setBackground(new Color(configdata.getPhoriaRed_R(),
                configdata.getPhoriaRed_G(), configdata.getPhoriaRed_B()));

        // Each triple becomes a java.awt.Color, whose constructor throws IllegalArgumentException
        // if any component lies outside 0 to 255; for example, the values 255, 0, 0 give pure red.
        phoriaGreenPanel.setBackground(new Color(configdata.getPhoriaGreen_R(),
                configdata.getPhoriaGreen_G(), configdata.getPhoriaGreen_B()));

        duoRedPanel.setBackground(new Color(configdata.getDuoRed_R(), configdata.getDuoRed_G(),
                configdata.getDuoRed_B()));

        duoGreenPanel.setBackground(new Color(configdata.getDuoGreen_R(), configdata
                .getDuoGreen_G(), configdata.getDuoGreen_B()));

        fourDotTopPanel.setBackground(new Color(configdata.getFourDotTop_R(),
                configdata.getFourDotTop_G(), configdata.getFourDotTop_B()));

        fourDotBottomPanel.setBackground(new Color(configdata.getFourDotBottom_R(),
                configdata.getFourDotBottom_G(), configdata.getFourDotBottom_B()));

        fourDotSidesPanel.setBackground(new Color(configdata.getFourDotSides_R(),
                configdata.getFourDotSides_G(), configdata.getFourDotSides_B()));
    }

    /* (non-Javadoc)
     * @see chart.Chart#increaseSize()
     */
    @Override
    public void increaseSize() {

    }

    /* (non-Javadoc)
     * @see chart.Chart#decreaseSize()
     */
    @Override
    public void decreaseSize() {

    }

    /*
     * Internal class. JPanel which represents a colour panel on the display.
     **************************************************************************************************/ 
    final class ColourPanel extends JPanel {

        /**
         * Grey is only a starting colour, replaced by the configured one when updateDisplay runs.
         */
        public ColourPanel() {
            this(Color.GRAY);
        }

        public ColourPanel(final Color colour) {
            setBackground(colour);
            // The rows use JPanel's default FlowLayout, which lays each square out at this 150 by
            // 150 pixel preferred size.
            setPreferredSize(new Dimension(150, 150));
        }

    }

    /*
     * Internal class. A JLabel with white text.
     **************************************************************************************************/ 
    final class PanelLabel extends JLabel {

        public PanelLabel(final String text) {
            super(text);
            // White text keeps the label readable against the black rows it is placed on.
            setForeground(Color.WHITE);
        }
    }

}
