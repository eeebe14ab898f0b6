/*
 * Offers three mutually exclusive radio buttons for the fan's degree step and writes the chosen
 * step into the shared ConfigData instance. initialiseLayout builds the buttons into one
 * ButtonGroup and stacks them vertically. Each button carries its own ButtonGroupListener, which
 * on a click reads which of the three fields is selected and stores 1, 5 or 10. refresh does
 * nothing, so the buttons are never set again from the config.
 */
package client.chartManager.chartControlls;

import client.chartManager.ChartManagerModel;
import client.configuration.ConfigData;

import i.fonts.FontCatalogue;
import i.mvc.view.JPanelView;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;

/**
 * View model of the set of controlls for fan control. It is made up of
 * radio buttons that select the degree step of the fan.
 */
public final class FanControlView extends JPanelView
{
    /**
     * Kept as fields because ButtonGroupListener reads their selection state, so they must be
     * built before any click arrives.
     */
    private ChartRadioButton oneDeg = null;

    private ChartRadioButton fiveDeg = null;

    private ChartRadioButton tenDeg = null;

    /**
     * Constructor for the FanControlView object
     */
    public FanControlView(final ChartManagerModel model)
    {
        initialiseLayout();
    }

    private void initialiseLayout()
    {
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        ButtonGroup buttonGroup = new ButtonGroup();
        oneDeg = new ChartRadioButton("1 degree steps?", "oneDegree");
        fiveDeg = new ChartRadioButton("5 degree steps?", "fiveDegrees");
        tenDeg = new ChartRadioButton("10 degree steps?", "tenDegrees");
        buttonGroup.add(oneDeg);
        buttonGroup.add(fiveDeg);
        buttonGroup.add(tenDeg);
        // ButtonGroup.setSelected with false leaves the group unchanged, so only the third call
        // takes effect and the ten-degree button starts selected.
        buttonGroup.setSelected(oneDeg.getModel(), false);
        buttonGroup.setSelected(fiveDeg.getModel(), false);
        buttonGroup.setSelected(tenDeg.getModel(), true);
        add(oneDeg);
        add(fiveDeg);
        add(tenDeg);
    }

    /**
     * @see i.mvc.view.View#refresh()
     */
    @Override
    public void refresh()
    {
    }

    /**
     * Private inner class ChartRadioButton extends JRadioButton
     */
    private final class ChartRadioButton extends JRadioButton
    {
        /**
         * The name is only set here; the listener works out the step from which button is
         * selected, not from this name.
         */
        public ChartRadioButton(final String theText, final String theName)
        {
            super(theText);
            super.setName(theName);
            setFont(FontCatalogue.configSmallFont);
            addActionListener(new ButtonGroupListener());
        }
    }

    /**
     * Private inner class ButtonGroupListener implements ActionListener
     */
    private final class ButtonGroupListener implements ActionListener
    {
        /**
         * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
         */
        public void actionPerformed(final ActionEvent e)
        {
            // The final else covers the ten-degree button, so with the three buttons grouped a
            // click stores one of 1, 5 or 10.
            if(oneDeg.isSelected())
                ConfigData.Instance().setFanDegreeStep(1);
            else if(fiveDeg.isSelected())
                ConfigData.Instance().setFanDegreeStep(5);
            else
                ConfigData.Instance().setFanDegreeStep(10);
        }
    }
}
