package chart;

import chart.util.ChartCatalogue;

import client.Mode;
import client.configuration.ConfigData;

import i.layout.PointLayout;
import i.layout.SGLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Chart which shows a single symbol from the chart font in the centre of the
 * panel.
 */
public final class Dots extends Chart {

    /**
     * Symbol is a label which hold the dot to display.
     */
    private JLabel symbol = null;

    private JLabel symbol2 = null;

    /** Holds some configurable parameters for the application. */
    private ConfigData configdata = null;

    private JPanel miniView = null;

    /**
     * Main display for this component.
     */
    public Dots() {
        // Loads the chart font that every size below is derived from.
        super(ChartCatalogue.CHART_FONT_FILENAME, ChartCatalogue.CHART_INITIAL_FONT_SIZE);
        setChartID(ChartCatalogue.DOTS_ID);
        configdata = ConfigData.Instance();
        PointLayout thePointLayout = new PointLayout(SGLayout.CENTER, SGLayout.CENTER);
        setLayout(thePointLayout);
        setBackground(Chart.white);

        miniView = new JPanel();
        symbol = new JLabel("!", SwingConstants.CENTER);
        symbol2 = new JLabel("!", SwingConstants.CENTER);

        super.setFontsize(configdata.getDotsFontSize());
        // The mini view starts at 50 pt, independent of the main size.
        super.setMiniViewFontSize(50f);

        add(symbol);
        miniView.add(symbol2);
        setMiniView(miniView);

        symbol2.setFont(super.get_font().deriveFont(super.getMiniViewFontSize()));

        // Applies the configured size to the main symbol.
        updateDisplay();
    }

    /** {@inheritDoc} */
    public void updateDisplay() {
        // update the font in case the user has changed its size.

        symbol.setFont(super.get_font().deriveFont(super.getFontsize()
                * Mode.instance().modeScaleFactor));
        symbol2.setFont(super.get_font().deriveFont(super.getMiniViewFontSize()));

    }

    /** {@inheritDoc} */
    public void increaseSize() {

        float fontSize = 0f;
        float miniViewFontSize = 0f;
        float newFontSize = super.getFontsize() + ChartCatalogue.CHART_SIZE_CHANGE_FACTOR;

        // if the main viewing area is too small to contain the letters then
        // increasing the size is not possible. The letters should
        // always be visible.
        if (willComponentFit(this, symbol, 10)) {
            fontSize = newFontSize;
        } else {
            fontSize = super.getFontsize();
        }

        if (willComponentFit(miniView, symbol2, 5)) {
            // The mini view grows 3.5 pt per step while it still fits.
            miniViewFontSize = super.getMiniViewFontSize() + 3.5f;
        } else {
            miniViewFontSize = super.getMiniViewFontSize();
        }

        super.setFontsize(fontSize);
        super.setMiniViewFontSize(miniViewFontSize);
        // Persisted, but the new size is drawn only when updateDisplay is next called.
        configdata.setDotsFontSize(fontSize);
    }

    /** {@inheritDoc} */
    public void decreaseSize() {
        float fontSize = 0f;
        float miniViewFontSize = 0f;
        float newFontSize = super.getFontsize() - ChartCatalogue.CHART_SIZE_CHANGE_FACTOR;

        // unlike with the increaseSize we check to make sure the letter
        // don't become too small to see.
        if (newFontSize >= 0f) {
            fontSize = newFontSize;
        } else {
            fontSize = super.getFontsize();
        }

        // Shrinks only from 20 pt or more, so the mini view never goes below 16.5 (20 becomes
        // 16.5, then stops).
        if (super.getMiniViewFontSize() >= 20f) {
            miniViewFontSize = super.getMiniViewFontSize() - 3.5f;
        } else {
            miniViewFontSize = super.getMiniViewFontSize();
        }

        super.setFontsize(fontSize);
        super.setMiniViewFontSize(miniViewFontSize);
        configdata.setDotsFontSize(fontSize);

    }
}
