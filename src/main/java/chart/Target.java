/*
 * Shows a fixation target that, depending on ConfigData's dot type, is either four coloured glyphs
 * arranged as a plus in a three-by-three table or a single centred glyph on a black or white
 * background, with the same arrangement mirrored in a small mini-view panel. updateDisplay clears
 * and rebuilds both grids on each call, so it can be run again after the configuration changes. In
 * the single-glyph modes it also starts or stops a background thread that gives the glyph random
 * hues until stop clears the shared volatile thread field or the chart is no longer showing. Size
 * changes are saved back to ConfigData as whole numbers.
 */
package chart;

import chart.util.ChartCatalogue;

import client.Mode;
import client.configuration.ConfigData;
import client.util.catalogue.ClientCatalogue;

import i.layout.PointLayout;
import i.layout.SGLayout;
import i.layout.tableLayout.TableLayout;

import java.awt.Color;
import java.util.Random;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import org.apache.log4j.Logger;

/*------------------------------------------------------------------------
Fixation Target  
--------------------------------------------------------------------------*/
public final class Target extends Chart implements Runnable {
	private static final Logger _logger = Logger.getLogger(Target.class.getName());
  // symbol text labels
  private JLabel symbol = null;
  /**
   * Four-dot labels: symbol1 and symbol4 take the side colour, symbol2 the top colour and symbol3
   * the bottom colour.
   */
  private JLabel symbol1 = null;
  private JLabel symbol2 = null;
  private JLabel symbol3 = null;
  private JLabel symbol4 = null;

  /**
   * Mini-view counterparts of the main labels, coloured the same way but kept at the fixed mini
   * size.
   */
  private JLabel symbolMini = null;
  private JLabel symbolMini1 = null;
  private JLabel symbolMini2 = null;
  private JLabel symbolMini3 = null;
  private JLabel symbolMini4 = null;

  private JPanel gridContainer = null;
  private JPanel miniGridContainer = null;

  private ConfigData configdata = null;
  private JPanel miniView = null;

  // colour oscillator
  private volatile Thread colourOscilatorThread = null;
  /**
   * One Random shared by all instances, used only to pick oscillator hues.
   */
  private static Random random = new Random();

  public Target() {
    // The initial size of 4 is replaced straight away by the size stored in ConfigData.
    super(ChartCatalogue.CHART_FONT_FILENAME, 4);
    _logger.debug("Start.");
    setChartID(ChartCatalogue.FIXATION_ID);
    configdata = ConfigData.Instance();
    // set layout
    PointLayout thePointLayout = new PointLayout(SGLayout.CENTER,
        SGLayout.CENTER);
    setLayout(thePointLayout);
    setBackground(white);
    miniView = new JPanel();

    // set text symbol
    symbol = new JLabel("\"", SwingConstants.CENTER);
    symbolMini = new JLabel("\"", SwingConstants.CENTER);
    // four dot system
    symbol1 = new JLabel("\"", SwingConstants.CENTER);
    symbol2 = new JLabel("\"", SwingConstants.CENTER);
    symbol3 = new JLabel("\"", SwingConstants.CENTER);
    symbol4 = new JLabel("\"", SwingConstants.CENTER);
    symbolMini1 = new JLabel("\"", SwingConstants.CENTER);
    symbolMini2 = new JLabel("\"", SwingConstants.CENTER);
    symbolMini3 = new JLabel("\"", SwingConstants.CENTER);
    symbolMini4 = new JLabel("\"", SwingConstants.CENTER);

    // set font
    super.setFontsize(configdata.getTargetSize());

    // set font size in the miniview
    super.setMiniViewFontSize(18.0f);
    // Mini label fonts are set only here, from the fixed mini size of 18, and updateDisplay does
    // not change them.
    symbolMini.setFont(super.get_font().deriveFont(super
        .getMiniViewFontSize()));

    symbolMini1.setFont(super.get_font().deriveFont(super
        .getMiniViewFontSize()));
    symbolMini2.setFont(super.get_font().deriveFont(super
        .getMiniViewFontSize()));
    symbolMini3.setFont(super.get_font().deriveFont(super
        .getMiniViewFontSize()));
    symbolMini4.setFont(super.get_font().deriveFont(super
        .getMiniViewFontSize()));

    // The first array gives three columns and the second three rows, each taking 0.3 of the space
    // TableLayout has available.
    final double fill = 0.3;
    gridContainer = new JPanel();
    miniGridContainer = new JPanel();
    final double layoutDimensions[][] = {{fill, fill, fill},
        {fill, fill, fill}
    };

    gridContainer.setLayout(new TableLayout(layoutDimensions));
    miniGridContainer.setLayout(new TableLayout(layoutDimensions));

    add(gridContainer);
    miniView.add(miniGridContainer);
    setMiniView(miniView);

    updateDisplay();
    _logger.debug("End.");
  }

  @Override
  public void updateDisplay() {
    // Clearing first stops repeated calls from adding the same labels to a grid twice.
    gridContainer.removeAll();
    miniGridContainer.removeAll();

    // A dot type other than these three cases leaves both grids empty, because there is no default
    // branch.
    switch (configdata.getDotType()) {
      case ClientCatalogue.FOUR_DOT: {
        // fixation_Dot
        setBackground(black);
        gridContainer.setBackground(black);
        miniView.setBackground(black);

        // set four dot system fonts
        symbol1.setFont(super.get_font().deriveFont(
            super.getFontsize() * Mode.instance().modeScaleFactor));
        symbol2.setFont(super.get_font().deriveFont(
            super.getFontsize() * Mode.instance().modeScaleFactor));
        symbol3.setFont(super.get_font().deriveFont(
            super.getFontsize() * Mode.instance().modeScaleFactor));
        symbol4.setFont(super.get_font().deriveFont(
            super.getFontsize() * Mode.instance().modeScaleFactor));

        // get dot colours
        Color topColour = new Color(configdata.getFourDotTop_R(), configdata
            .getFourDotTop_G(), configdata.getFourDotTop_B());
        Color bottomColour = new Color(configdata.getFourDotBottom_R(),
            configdata.getFourDotBottom_G(), configdata.getFourDotBottom_B());
        Color sidesColour = new Color(configdata.getFourDotSides_R(),
            configdata.getFourDotSides_G(), configdata.getFourDotSides_B());

        symbol1.setForeground(sidesColour);
        symbol2.setForeground(topColour);
        symbol3.setForeground(bottomColour);
        symbol4.setForeground(sidesColour);

        symbolMini1.setForeground(sidesColour);
        symbolMini2.setForeground(topColour);
        symbolMini3.setForeground(bottomColour);
        symbolMini4.setForeground(sidesColour);
        // add text
        gridContainer.setBackground(black);

        // Constraints are "column,row", so the dots sit at left, top, bottom and right of the
        // middle cell, forming a plus with the centre left empty.
        gridContainer.add(symbol1, "0,1");
        gridContainer.add(symbol2, "1,0");
        gridContainer.add(symbol3, "1,2");
        gridContainer.add(symbol4, "2,1");

        miniGridContainer.setBackground(black);

        miniGridContainer.add(symbolMini1, "0,1");
        miniGridContainer.add(symbolMini2, "1,0");
        miniGridContainer.add(symbolMini3, "1,2");
        miniGridContainer.add(symbolMini4, "2,1");
        break;
      }
      case ClientCatalogue.SINGLE_NORMAL_CONTRAST_DOT: {
        // black cross
        symbol.setFont(super.get_font().deriveFont(
            super.getFontsize() * Mode.instance().modeScaleFactor));
        setBackground(white);
        gridContainer.setBackground(white);
        miniView.setBackground(white);
        miniGridContainer.setBackground(white);
        symbol.setForeground(black);
        symbolMini.setForeground(black);
        // start does nothing if an oscillator thread already exists, so calling updateDisplay
        // again does not create a second one.
        if (configdata.oscilateColours() == true)
          start();
        else if (configdata.oscilateColours() == false)
          stop();

        // The single glyph goes in the centre cell of the three-by-three grid.
        gridContainer.add(symbol, "1,1");
        miniGridContainer.add(symbolMini, "1,1");
        break;
      }
      case ClientCatalogue.SINGLE_REVERSE_CONTRAST_DOT: {
        // white cross
        symbol.setFont(super.get_font().deriveFont(
            super.getFontsize() * Mode.instance().modeScaleFactor));
        setBackground(black);
        gridContainer.setBackground(black);
        miniView.setBackground(black);
        miniGridContainer.setBackground(black);
        symbol.setForeground(white);
        symbolMini.setForeground(white);

        if (configdata.oscilateColours() == true)
          start();
        else if (configdata.oscilateColours() == false)
          stop();

        gridContainer.add(symbol, "1,1");
        miniGridContainer.add(symbolMini, "1,1");
        break;
      }
    }
  }

  @Override
  public void increaseSize() {
    final float increment = ChartCatalogue.CHART_SIZE_CHANGE_FACTOR;
    float newFontSize = super.getFontsize() + increment;
    // check if component size needs to increase
    if (willComponentFit(this, gridContainer, 10)) {
      super.setFontsize(newFontSize);
    }

    // The cast truncates, so an in-memory size of 37.5 is saved as 37 while the chart keeps using
    // 37.5.
    int fSize = (int) super.getFontsize();
    configdata.setTargetSize(fSize);
  }

  @Override
  public void decreaseSize() {
    final float decrement = ChartCatalogue.CHART_SIZE_CHANGE_FACTOR;
    float newFontSize = super.getFontsize() - decrement;
    // Sizes below 20 are refused, so the target never shrinks under that value.
    if (newFontSize >= 20) {
      super.setFontsize(newFontSize);
    }
    int fSize = (int) super.getFontsize();
    configdata.setTargetSize(fSize);
  }

  // colour oscillator =======================================================
  public void start() {
    // A non-null field means a thread is already running, or has been started and not yet told to
    // stop.
    if (colourOscilatorThread == null) {
      colourOscilatorThread = new Thread(this);
      colourOscilatorThread.start();
    }
  }

  public void stop() {
    // Nothing is interrupted here. The running thread sees the cleared field at its next loop
    // check, after its current sleep. A start called in between creates a new thread, and the old
    // one exits because the field no longer refers to it.
    colourOscilatorThread = null;
  }

  @Override
  public void run() {
    // This identity test against the volatile field is the only way the loop ends, whether through
    // stop or by the field being replaced with a newer thread.
    while (Thread.currentThread() == colourOscilatorThread) {
      // Picks a random hue at full saturation and brightness, so every colour is a vivid one.
      final Color randomColor = Color.getHSBColor(random.nextFloat(), 1.0f, 1.0f);
      SwingUtilities.invokeLater(() -> { // the labels are changed on the event thread
        symbol.setForeground(randomColor);
        symbolMini.setForeground(randomColor);
      });
      try {
        // The delay is read from ConfigData on every pass, so a changed setting takes effect at
        // the next step.
        Thread.sleep(configdata.getTargetColourDelay());
      }
      catch (InterruptedException e) {
    	  // An interruption is only logged; the loop carries on until the field check fails.
    	  _logger.debug(getClass().getName() + " run" + e.toString());
      }
      // Stops the oscillator once the chart is hidden or removed from the screen, so the thread
      // does not run on after the target is gone.
      if (!isShowing()) {
        stop();
      }
    }
  }
}
