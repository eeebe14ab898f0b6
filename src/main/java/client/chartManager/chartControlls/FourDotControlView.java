package client.chartManager.chartControlls;

import client.chartManager.ChartManagerModel;
import client.configuration.ConfigData;

import i.layout.tableLayout.TableLayout;
import i.mvc.controller.AppEvent;
import i.mvc.view.JPanelView;
import i.swing.ISliderPanel;
import i.swing.TextLabel;

import java.awt.Dimension;

import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * View model of the control for the four dot separation. It is made up of
 * a label and slider.
 */
public final class FourDotControlView extends JPanelView
{
    private ChartManagerModel theModel = null;

    /**
     * This is the separation for each slider step. Stored separation equals this value times the
     * slider value, so the range is 40 to 400.
     */
    private static final int INITIAL_SEPARATION = 40;

    private JSlider dotSeparation = null;

    private ConfigData configdata = null;

    /**
     * Constructor for the FourDotControlView object
     */
    public FourDotControlView(final ChartManagerModel model)
    {
        theModel = model;
        configdata = ConfigData.Instance();
        initialiseLayout();
    }

    private void initialiseLayout()
    {
        double p = TableLayout.PREFERRED;
        double layoutDimensions[][] = {{TableLayout.FILL}, { p, p}};
        setLayout(new TableLayout(layoutDimensions));
        // Integer division turns the stored separation into a slider step, e.g. 200 becomes 5 and
        // 130 becomes 3.
        final int initialSliderValue = configdata.getFourDotSeparation()
                / INITIAL_SEPARATION;
        // Create slider to control dot separation
        dotSeparation = new JSlider(1, 10);
        dotSeparation.setMajorTickSpacing(1);
        dotSeparation.setSnapToTicks(true);
        dotSeparation.setPaintTicks(true);
        // The listener is added before the initial value is set. If that value differs from the
        // slider's starting midpoint of 5, the listener saves it and sends refreshChart.
        dotSeparation.addChangeListener(new ConfigChangeListener());
        // The slider clamps the value to 1..10, so a stored separation below 40 starts at step 1.
        dotSeparation.setValue(initialSliderValue);
        // This writes the separation back as an exact multiple of 40, e.g. a stored 130 becomes
        // 120, even when the listener did not fire.
        configdata.setFourDotSeparation(INITIAL_SEPARATION
                * dotSeparation.getValue());
        dotSeparation.setPreferredSize(new Dimension(120, 27));
        ISliderPanel sliderPanel = new ISliderPanel(dotSeparation, 1);
        add(new TextLabel("Dot separation:"), "0,0");
        add(sliderPanel, "0,1");
    }

    /** @see i.mvc.view.View#refresh() */
    @Override
    public void refresh()
    {
    }

    /**
     * Private inner class which listens for changes
     * in the dot separation. This allows the controller to refresh the chart
     * displayed on screen.
     */
    private final class ConfigChangeListener implements ChangeListener
    {
        /**
         * @see javax.swing.event.ChangeListener#stateChanged(javax.swing.event.ChangeEvent)
         */
        public void stateChanged(ChangeEvent e)
        {
            // The check matches only the exact JSlider class, not a subclass.
            if(e.getSource().getClass() == JSlider.class)
            {
                // Save slider vlaue in config
                configdata.setFourDotSeparation(INITIAL_SEPARATION
                        * dotSeparation.getValue());
                // Refresh the chart
                theModel
                        .getController()
                        .handleAppEvent(
                                new AppEvent(AppEvent.CHART_EVENT, "refreshChart", e));
            }
        }
    }
}
