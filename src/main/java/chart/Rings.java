/*
 * Displays the rings chart as two identical glyph labels side by side in a centred panel, plus a
 * smaller two-label copy handed to the base class as the mini view. The constructor builds both
 * panels, loads the saved font size from ConfigData and then calls updateDisplay, which derives
 * the main labels' fonts from that size times the current mode scale factor. increaseSize and
 * decreaseSize step the main and mini sizes and write the main size back to ConfigData after every
 * call.
 */
package chart;

import chart.util.ChartCatalogue;

import client.Mode;
import client.configuration.ConfigData;

import i.layout.PointLayout;
import i.layout.SGLayout;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import org.apache.log4j.Logger;

/*------------------------------------------------------------------------
Rings chart
--------------------------------------------------------------------------*/
public final class Rings extends Chart {
	private static Logger _logger = Logger.getLogger(Rings.class.getName());
  // labels
  final private JLabel symbol1;
  private JLabel symbol2 = null;
  final private JLabel minisymbol1;
  private JLabel minisymbol2 = null;
  /**
   * Shared configuration singleton that supplies the starting font size and receives every later
   * size change.
   */
  private ConfigData configdata = null;
  private JPanel miniView = null;
  private JPanel mainSymbolPanel = null;

  public Rings() {
    super(ChartCatalogue.CHART_FONT_FILENAME, ChartCatalogue.CHART_INITIAL_FONT_SIZE);
    _logger.debug("Start.");
    setChartID(ChartCatalogue.RINGS_ID);
    configdata = ConfigData.Instance();
    mainSymbolPanel = new JPanel();
    mainSymbolPanel.setLayout(new BoxLayout(mainSymbolPanel,
        BoxLayout.X_AXIS));
    mainSymbolPanel.setBackground(white);
    miniView = new JPanel();
    // set layout
    PointLayout thePointLayout = new PointLayout(SGLayout.CENTER,
        SGLayout.CENTER);
    setLayout(thePointLayout);
    setBackground(white);

    symbol1 = new JLabel("$", SwingConstants.CENTER);
    symbol2 = new JLabel("$", SwingConstants.CENTER);
    minisymbol1 = new JLabel("$", SwingConstants.CENTER);
    minisymbol2 = new JLabel("$", SwingConstants.CENTER);
    mainSymbolPanel.add(symbol1);
    mainSymbolPanel.add(symbol2);
    miniView.add(minisymbol1);
    miniView.add(minisymbol2);
    add(mainSymbolPanel);

    // Registers the two-label panel with the base class as this chart's mini view.
    setMiniView(miniView);

    // set font
    super.setFontsize(configdata.getRingsFontSize());
    // set font size in the miniview
    super.setMiniViewFontSize(50.0f);
    // The mini labels get their font only here, from the fixed mini size of 50; updateDisplay
    // refreshes only the main labels.
    minisymbol1.setFont(super.get_font().deriveFont(super
        .getMiniViewFontSize()));
    minisymbol2.setFont(super.get_font().deriveFont(super
        .getMiniViewFontSize()));
    updateDisplay();
    _logger.debug("End.");
  }

  @Override
  public void updateDisplay() {
    // Both main labels use the same derived size, so with a font size of 100 and a scale factor of
    // 1.5 each gets a 150-point font.
    symbol1.setFont(super.get_font().deriveFont(
        super.getFontsize() * Mode.instance().modeScaleFactor));
    symbol2.setFont(super.get_font().deriveFont(
        super.getFontsize() * Mode.instance().modeScaleFactor));
  }

  @Override
  public void increaseSize() {
    final float increment = ChartCatalogue.CHART_SIZE_CHANGE_FACTOR;
    float newFontSize = (super.getFontsize() + increment);
    // check if component size needs to increase
    if (willComponentFit(this, mainSymbolPanel, 10)) {
      super.setFontsize(newFontSize);
    }
    // The mini view moves by a tenth of the main step, so it grows and shrinks far more slowly.
    newFontSize = (super.getMiniViewFontSize() + (increment / 10));
    if (willComponentFit(miniView, minisymbol1, 7)) {
      super.setMiniViewFontSize(newFontSize);
    }
    configdata.setRingsFontSize(super.getFontsize());
  }

  @Override
  public void decreaseSize() {
    final float decrement = ChartCatalogue.CHART_SIZE_CHANGE_FACTOR;
    float newFontSize = (super.getFontsize() - decrement);
    // Keeps the main font size from going below zero.
    if (newFontSize >= 0.0f) {
      super.setFontsize(newFontSize);
    }
    newFontSize = (super.getMiniViewFontSize() - (decrement / 10));
    // The test reads the current mini size rather than the new one, so shrinking stops once the
    // mini size is already under 20.
    if (super.getMiniViewFontSize() >= 20.0f) {
      super.setMiniViewFontSize(newFontSize);
    }
    // Saves the main size even when neither guard allowed a change.
    configdata.setRingsFontSize(super.getFontsize());
  }
}
