/*
 * Builds a panel that lets the user choose the letter chart's symbol type and jump straight to a
 * given acuity screen. The radio buttons and check boxes are not created here but taken from the
 * shared ChartControlItems instance. The radio buttons are grouped so that only one symbol type is
 * selected, and all the controls are placed on an eight-row grid beside four acuity buttons. Each
 * acuity button sends a jump event and then a refreshChart event to the model's controller.
 * refresh keeps the single-column option enabled only for symbol types that allow it.
 */
package client.chartManager.chartControlls;

import client.chartManager.ChartManagerModel;
import client.chartWindow.ChartControlItems;
import client.util.ChartCheckBox;
import client.util.ChartRadioButton;

import i.fonts.FontCatalogue;
import i.layout.GraphPaperLayout;
import i.mvc.controller.AppEvent;
import i.mvc.view.JPanelView;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JButton;

public final class LetterChartControlView extends JPanelView
{
    private ChartManagerModel theModel = null;

    private ChartCheckBox singleColumnLetters = null;

    private ChartCheckBox lowContrast = null;

    private ChartRadioButton randomiseLetters = null;

    private ChartRadioButton illiterateE = null;

    private ChartRadioButton illiterateC = null;

    private ChartRadioButton numbers = null;

    private ChartRadioButton shapes = null;

    private ChartRadioButton normalLetters = null;

    /**
     * Constructor for the LetterChartControlView object
     */
    public LetterChartControlView(final ChartManagerModel model)
    {
        // The model must be stored before any button click, since ButtonAction reaches the
        // controller through it.
        theModel = model;
        initialiseLayout();
    }

    /**
     * Lays out the chart type options and the acuity buttons.
     */
    private void initialiseLayout()
    {
        // The grid is three cells wide and eight high: the option controls span the first two
        // columns one row each, and the acuity buttons fill the third column two rows each.
        this.setLayout(new GraphPaperLayout(new Dimension(3, 8)));
        // Because a Swing component has one parent, adding these shared controls here moves them
        // into this panel from any container that held them before.
        final ChartControlItems popupmenu = ChartControlItems.instance();
        // Grouping makes the six symbol types mutually exclusive; the two check boxes stay outside
        // the group and toggle independently.
        ButtonGroup buttonGroup = new ButtonGroup();
        normalLetters = popupmenu.normalLettersRadio;
        randomiseLetters = popupmenu.randomiseLettersRadio;
        illiterateE = popupmenu.illiterateERadio;
        illiterateC = popupmenu.illiterateCRadio;
        shapes = popupmenu.shapesRadio;
        numbers = popupmenu.numbersRadio;
        buttonGroup.add(normalLetters);
        buttonGroup.add(randomiseLetters);
        buttonGroup.add(illiterateE);
        buttonGroup.add(illiterateC);
        buttonGroup.add(shapes);
        buttonGroup.add(numbers);
        singleColumnLetters = popupmenu.singleColumnLettersCheck;
        lowContrast = popupmenu.lowContrastCheck;
        // The second argument is the key ButtonAction compares against to pick which screen to
        // jump to.
        ChartButton sixSixty = new ChartButton("6/60", "60");
        ChartButton sixTwentyFour = new ChartButton("6/24", "24");
        ChartButton sixTwelve = new ChartButton("6/12", "12");
        ChartButton sixSix = new ChartButton("6/6", "6");
        add(normalLetters, new Rectangle(0, 0, 2, 1));
        // Rectangle(2, 0, 1, 2) puts the 6/60 button in column 2, rows 0 and 1, beside the first
        // two options; the other acuity buttons start at rows 2, 4 and 6.
        add(sixSixty, new Rectangle(2, 0, 1, 2));
        add(randomiseLetters, new Rectangle(0, 1, 2, 1));
        add(numbers, new Rectangle(0, 2, 2, 1));
        add(sixTwentyFour, new Rectangle(2, 2, 1, 2));
        add(illiterateE, new Rectangle(0, 3, 2, 1));
        add(illiterateC, new Rectangle(0, 4, 2, 1));
        add(sixTwelve, new Rectangle(2, 4, 1, 2));
        add(shapes, new Rectangle(0, 5, 2, 1));
        add(singleColumnLetters, new Rectangle(0, 6, 2, 1));
        add(sixSix, new Rectangle(2, 6, 1, 2));
        add(lowContrast, new Rectangle(0, 7, 2, 1));
    }

    /**
     * @see i.mvc.view.View#refresh()
     */
    @Override
    public void refresh()
    {
        // Enable or disable the single column setting
        if(illiterateE.isSelected() || illiterateC.isSelected()
                || shapes.isSelected())
            singleColumnLetters.setEnabled(false);
        else
            singleColumnLetters.setEnabled(true);
    }

    // Acuity buttons acess

    /**
     * Button that jumps to a given acuity screen.
     */
    private final class ChartButton extends JButton
    {
        /**
         * Constructor for the ChartButton object
         * 
         * @param text
         *            the button label
         * @param name
         *            the acuity key the button stands for
         */
        public ChartButton(final String text, final String name)
        {
            // Each button gets its own ButtonAction, which reads the clicked button's name from
            // the event source.
            super(text);
            setName(name);
            setFont(FontCatalogue.configSmallFont);
            addActionListener(new ButtonAction());
        }
    }

    // Inner class - Performs actions on button clicks

    /**
     * Sends the jump event for the clicked acuity button and refreshes the chart.
     */
    private final class ButtonAction implements ActionListener
    {
        /**
         * Maps the button name to a jump event: 60 sends jumpToScreen60, 24 sends jumpToScreen30,
         * 12 sends jumpToScreen18 and 6 sends jumpToScreen9.
         */
        public void actionPerformed(final ActionEvent e)
        {
            if(((ChartButton) e.getSource()).getName() == "60")
                theModel.getController().handleAppEvent(
                        new AppEvent(AppEvent.CHART_EVENT, "jumpToScreen60", e));
            else if(((ChartButton) e.getSource()).getName() == "24")
                theModel.getController().handleAppEvent(
                        new AppEvent(AppEvent.CHART_EVENT, "jumpToScreen30", e));
            else if(((ChartButton) e.getSource()).getName() == "12")
                theModel.getController().handleAppEvent(
                        new AppEvent(AppEvent.CHART_EVENT, "jumpToScreen18", e));
            else if(((ChartButton) e.getSource()).getName() == "6")
                theModel.getController().handleAppEvent(
                        new AppEvent(AppEvent.CHART_EVENT, "jumpToScreen9", e));
            // Sent after whichever jump event matched, and also when none matched, so the chart is
            // redrawn on every acuity button click.
            theModel.getController().handleAppEvent(
                    new AppEvent(AppEvent.CHART_EVENT, "refreshChart", e));
        }
    }
}// class
