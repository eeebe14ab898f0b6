package chart;

import chart.util.ChartCatalogue;
import chart.util.ChartRow;
import chart.util.Screen;

import client.Mode;
import client.configuration.ConfigData;
import client.util.catalogue.ClientCatalogue;

import i.SystemSettings;
import i.help.HelpDialogManager;
import i.layout.PointLayout;
import i.layout.SGLayout;

import java.awt.Color;
import java.awt.FlowLayout;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.apache.log4j.Logger;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * The visual acuity letter chart.<BR>
 * The screens of letter rows are read from the chart file, biggest letters first; one screen is shown at a time.
 */
public final class LetterChart extends Chart {

    /**
     * Logs the chart file read, its failures and any screen name asked for that the file does not
     * hold.
     */
    private static final Logger _logger = Logger.getLogger(LetterChart.class.getName());

    /** The screens of the chart file, in the file's order. */
    private final ArrayList<Screen> screens = new ArrayList<Screen>();

    /** The index of the screen shown. */
    private int screenIndex = 0;

    /** Holds a panel for each row of the screen shown. */
    private final JPanel letterPanel;

    private final JLabel miniViewLetters;

    private ConfigData configdata = null;

    public LetterChart() {
        super(ChartCatalogue.CHART_FONT_FILENAME);
        _logger.debug("Start.");
        setChartID(ChartCatalogue.LETTERS_ID);
        configdata = ConfigData.Instance();
        setLayout(new PointLayout(SGLayout.CENTER, SGLayout.CENTER));
        setBackground(white);
        letterPanel = new JPanel();
        letterPanel.setLayout(new BoxLayout(letterPanel, BoxLayout.Y_AXIS));
        letterPanel.setBackground(white);
        add(letterPanel);

        JPanel miniView = new JPanel();
        miniViewLetters = new JLabel("", SwingConstants.CENTER);
        miniView.add(miniViewLetters);
        setMiniView(miniView);
        setMiniViewFontSize(30.0f);

        // The file name is appended to the charts folder as is, with no separator added between
        // them.
        readChartFile(new File(SystemSettings.instance().getChartsDir() + configdata.getChartFilename()));
        // With no screens read, this only clears the letter panel.
        updateDisplay();
        _logger.debug("End.");
    }

    /**
     * Reads the screens of the chart file; a missing or invalid file shows its help dialog and leaves the chart empty.
     */
    private void readChartFile(final File chartFile) {
        // A missing file leaves the screen list empty; every method below accepts an empty list.
        if (!chartFile.isFile()) {
            _logger.error("Chart file not found: " + chartFile);
            HelpDialogManager.Instance().display("chartFileNotFoundError");
            return;
        }
        try {
            SAXParserFactory.newInstance().newSAXParser().parse(chartFile, new DefaultHandler() {
                @Override
                public void startElement(String uri, String localName, String qName, Attributes attrs) {
                    // Elements are matched on their qualified names, as written in the file.
                    if ("screen".equals(qName)) {
                        screens.add(new Screen(attrs.getValue("name")));
                    } else if ("row".equals(qName)) {
                        // A row belongs to the screen opened most recently; a row before any
                        // screen throws IndexOutOfBoundsException, caught below.
                        Screen screen = screens.get(screens.size() - 1);
                        // A missing size or number attribute makes the parse throw
                        // NullPointerException or NumberFormatException, both caught below.
                        screen.addChartRow(new ChartRow(Float.parseFloat(attrs.getValue("size")),
                                Integer.parseInt(attrs.getValue("number")), attrs.getValue("letters")));
                        // Keeps the screen's row count equal to its row list after every row
                        // added.
                        screen.set_numberOfRows(screen.get_chartRows().size());
                    }
                }
            });
        } catch (SAXException | NumberFormatException | NullPointerException | IndexOutOfBoundsException e) {
            // The file can fail after some screens were added, so these are cleared and a partly
            // read chart is never shown.
            _logger.error("Invalid chart file " + chartFile + ": " + e);
            screens.clear();
            HelpDialogManager.Instance().display("saxParseError");
        } catch (ParserConfigurationException | IOException e) {
            // Only logged; no dialog is shown for these.
            _logger.error(e);
        }
    }

    /**
     * Shows the rows of the current screen with the letter options of the configuration.
     */
    @Override
    public void updateDisplay() {
        // Old rows go first, so an empty chart shows nothing.
        letterPanel.removeAll();
        // With no screens the mini view keeps its earlier text.
        if (screens.isEmpty()) {
            return;
        }
        final Color colour = configdata.isLowContrast() ? getLowContrastGrey() : black;
        String miniLetters = null;
        for (ChartRow row : screens.get(screenIndex).get_chartRows()) {
            String letters = row.get_letters(configdata.isRandomiseLetters(), configdata.isIlliterateE(),
                    configdata.isIlliterateC(), configdata.isShapes(), configdata.isNumbers(),
                    configdata.isUsingMirror());
            // Keeps only the first character, so a row's letters must not be empty here.
            if (configdata.isSingleLetterColumn()) {
                letters = letters.substring(0, 1);
            }
            // The mini view shows the first row of the screen.
            if (miniLetters == null) {
                miniLetters = letters;
            }
            JLabel letterLabel = new JLabel(letters, SwingConstants.CENTER);
            // Font size is row size times scale factor times mode scale; 60 x 2 x 1 gives 120.
            letterLabel.setFont(get_font().deriveFont(
                    row.get_size() * configdata.getScaleFactor() * Mode.instance().modeScaleFactor));
            letterLabel.setForeground(colour);

            // A 20 pixel gap between the letters and the size label, none vertically.
            JPanel rowPanel = new JPanel(new FlowLayout(FlowLayout.CENTER, 20, 0));
            rowPanel.setBackground(white);
            rowPanel.add(letterLabel);
            if (configdata.isShowLetterLabels()) {
                // A size of 60.0 is labelled "6/60".
                rowPanel.add(new JLabel("6/" + sizeText(row.get_size())));
            }
            letterPanel.add(rowPanel);
        }
        miniViewLetters.setText(miniLetters);
        miniViewLetters.setFont(get_font().deriveFont(getMiniViewFontSize()));
        miniViewLetters.setForeground(colour);
        revalidate();
        repaint();
    }

    /** 7.5 stays 7.5, 60.0 is shown as 60. */
    private static String sizeText(final float size) {
        // True only for whole values; 7.5 is not equal to 7, so it keeps its fraction.
        return size == (int) size ? Integer.toString((int) size) : Float.toString(size);
    }

    /** The low contrast grey, as the contrast calibration chart draws it. */
    private Color getLowContrastGrey() {
        // A factor of 0.5 gives grey 235 in the tests. The result is not clamped, and Color
        // rejects values outside 0 to 255.
        int greyFactor = (int) (255 - ClientCatalogue.contrastColourSteps * configdata.getContrastFactor());
        return new Color(greyFactor, greyFactor, greyFactor);
    }

    /** Steps to the screen of bigger letters; stops at the first screen. */
    @Override
    public void increaseSize() {
        // Screen 0 holds the biggest letters. Only the index changes; updateDisplay must be called
        // to show it.
        if (screenIndex > 0) {
            screenIndex--;
        }
    }

    /** Steps to the screen of smaller letters; stops at the last screen. */
    @Override
    public void decreaseSize() {
        // With no screens the bound is -1, so the index stays 0.
        if (screenIndex < screens.size() - 1) {
            screenIndex++;
        }
    }

    /**
     * Shows the screen of the given name.
     * @param screenName the name of the screen in the chart file.
     */
    public void jumpToScreen(final String screenName) {
        // The first screen with the name wins. Only a match redraws; an unknown name keeps the
        // current screen.
        for (int i = 0; i < screens.size(); i++) {
            if (screens.get(i).get_name().equals(screenName)) {
                screenIndex = i;
                updateDisplay();
                return;
            }
        }
        _logger.warn("No screen named " + screenName);
    }
}
