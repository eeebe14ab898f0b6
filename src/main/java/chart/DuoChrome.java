package chart;

import chart.util.ChartCatalogue;

import client.Mode;
import client.configuration.ConfigData;

import i.layout.PointLayout;
import i.layout.SGLayout;

import java.awt.Color;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import org.apache.log4j.Logger;

/**
 * DuoChrome.java is a chart which shows a red and green character filled in a
 * colour of user's preference.
 *   
 */
public final class DuoChrome extends Chart {

    /** Logger. */
    private static Logger _logger = Logger.getLogger(DuoChrome.class.getName());

    /**
     * These two labels contains the characters to be displayed one in red and
     * one in green.
     */
    private final JLabel symbolone;

    private JLabel symboltwo = null;

    /**
     * These two labels contains the characters to be displayed one in red and
     * one in green. They are very similar to the labels above but have a
     * smaller font size and are shown in the mini view.
     */
    private final JLabel minisymbolone;

    private JLabel minisymboltwo = null;

    /** Defines the settings to use for colour and font size etc. */
    private ConfigData configdata = null;

    /** Small image which will serves as a chart preview for the GUI. */
    private JPanel miniView = null;

    /** Main panel for symbols. */
    private JPanel mainSymbolPanel = null;

    /**
     * Main display for this component.
     */
    public DuoChrome() {
        super(ChartCatalogue.CHART_FONT_FILENAME, ChartCatalogue.CHART_INITIAL_FONT_SIZE);
        _logger.debug("Start.");
        setChartID(ChartCatalogue.REDGREEN_ID);
        // initialise the private fields of this chart
        configdata = ConfigData.Instance();

        // Lays the two symbols side by side; the panel as a whole is tested for fit when growing.
        mainSymbolPanel = new JPanel();
        mainSymbolPanel.setLayout(new BoxLayout(mainSymbolPanel, BoxLayout.X_AXIS));
        mainSymbolPanel.setBackground(Chart.black);

        setBackground(Chart.black);

        PointLayout thePointLayout = new PointLayout(SGLayout.CENTER, SGLayout.CENTER);
        setLayout(thePointLayout);

        miniView = new JPanel();
        miniView.setBackground(Chart.black);

        symbolone = new JLabel("#", SwingConstants.CENTER);
        symboltwo = new JLabel("#", SwingConstants.CENTER);
        minisymbolone = new JLabel("#", SwingConstants.CENTER);
        minisymboltwo = new JLabel("#", SwingConstants.CENTER);

        // Colours are read only here; updateDisplay changes fonts only, so later colour changes in
        // ConfigData need a new instance.
        Color red = new Color(configdata.getDuoRed_R(), configdata.getDuoRed_G(), configdata
                .getDuoRed_B());
        Color green = new Color(configdata.getDuoGreen_R(), configdata.getDuoGreen_G(), configdata
                .getDuoGreen_B());

        symbolone.setForeground(red);
        symboltwo.setForeground(green);

        minisymbolone.setForeground(red);
        minisymboltwo.setForeground(green);

        miniView.add(minisymbolone);
        miniView.add(minisymboltwo);

        mainSymbolPanel.add(symbolone);
        mainSymbolPanel.add(symboltwo);

        add(mainSymbolPanel);
        setMiniView(miniView);

        // Determine the font size to use from the Configuration settings.
        setFontsize(configdata.getRedGreenFontSize());
        // The mini view stays at 40 pt; neither increaseSize nor decreaseSize changes it.
        setMiniViewFontSize(40f);

        // Set the size of the font for the miniView.
        minisymbolone.setFont(super.get_font().deriveFont(super.getMiniViewFontSize()));
        minisymboltwo.setFont(super.get_font().deriveFont(super.getMiniViewFontSize()));

        updateDisplay();
        _logger.debug("End.");
    }

    /** {@inheritDoc} */
    public void updateDisplay() {

        // Both symbols always get the same size, scaled by the mode factor.
        symbolone.setFont(super.get_font().deriveFont(
                super.getFontsize() * Mode.instance().modeScaleFactor));
        symboltwo.setFont(super.get_font().deriveFont(
                super.getFontsize() * Mode.instance().modeScaleFactor));
    }

    /** {@inheritDoc} */
    public void increaseSize() {

        float fontSize = 0;
        float newFontSize = super.getFontsize() + ChartCatalogue.CHART_SIZE_CHANGE_FACTOR;

        // If the font can be contained my the panel then set the fontSize size
        // to it.
        if (willComponentFit(this, mainSymbolPanel, 10)) {
            fontSize = newFontSize;
        } else {
            fontSize = super.getFontsize();
        }

        super.setFontsize(fontSize);
        // Persisted; shown only after updateDisplay is called.
        configdata.setRedGreenFontSize(fontSize);

    }

    /** {@inheritDoc} */
    public void decreaseSize() {

        float fontSize = 0f;
        float newFontSize = super.getFontsize() - ChartCatalogue.CHART_SIZE_CHANGE_FACTOR;

        // we want the font size to stay a nice readable size to the user,
        // so we make sure it stays at or above 20pt.
        if (newFontSize >= 20f) {
            fontSize = newFontSize;
        } else {
            fontSize = super.getFontsize();
        }

        super.setFontsize(fontSize);
        configdata.setRedGreenFontSize(fontSize);
    }

}
