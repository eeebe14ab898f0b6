/*
 * Lets the user pick the single-dot target's contrast and control colour cycling. The two contrast
 * radio buttons write the dot type to the model. The check box writes the cycling flag to the
 * shared ConfigData and enables the delay slider only while cycling is on. The slider stores its
 * value times 1000 as the delay. The radio and check box listeners then ask the controller to
 * refresh the chart; the slider listener sends no such event.
 */
package client.chartManager.chartControlls;

import client.chartManager.ChartManagerModel;
import client.configuration.ConfigData;
import client.util.catalogue.ClientCatalogue;

import i.layout.tableLayout.TableLayout;
import i.mvc.controller.AppEvent;
import i.mvc.view.JPanelView;
import i.swing.ISliderPanel;
import i.swing.TextLabel;
import i.swing.complete.CompleteRadioButton;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JRadioButton;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * View model of the control for oscilate colour button. It is made up of
 * contrast radio buttons, a check button and slider.
 */
public final class TargetControlView extends JPanelView {
	private ChartManagerModel theModel = null;

	private CompleteRadioButton normalContrast = null;

	private CompleteRadioButton negativeContrast = null;

	private JCheckBox oscilateColours = null;

	private JSlider colourDelay = null;

	private ConfigData configdata = null;

	/**
	 * Constructor for the TargetControlView object
	 */
	public TargetControlView(final ChartManagerModel model) {
		theModel = model;
		configdata = ConfigData.Instance();
		initialiseLayout();
	}

	private void initialiseLayout() {
		double p = TableLayout.PREFERRED;
		// One column and five rows, one for each control added at the end of this method.
		double layoutDimensions[][] = { { TableLayout.FILL }, { p, p, p, p, p } };
		setLayout(new TableLayout(layoutDimensions));
		// Add the radio buttons to control target type
		normalContrast = new CompleteRadioButton("Normal contrast?",
				"normalcontrast", theModel.getDotType() == ClientCatalogue.SINGLE_NORMAL_CONTRAST_DOT);
		// The button above starts selected only when the model's dot type is the normal-contrast
		// constant; the one below does the same for reverse contrast, so any other dot type leaves
		// both clear.
		normalContrast.addActionListener(new RadioButtonListener());
		negativeContrast = new CompleteRadioButton("Negative contrast?",
				"negativecontrast", theModel.getDotType() == ClientCatalogue.SINGLE_REVERSE_CONTRAST_DOT);
		negativeContrast.addActionListener(new RadioButtonListener());
		ButtonGroup group = new ButtonGroup();
		group.add(normalContrast);
		group.add(negativeContrast);
		// Create checkbox
		oscilateColours = new JCheckBox("Cycle colours?", configdata
				.oscilateColours());
		oscilateColours.setName("oscilatecolours");
		oscilateColours.addItemListener(new CheckBoxListener());
		// Create slider to control delay between colour cycles
		colourDelay = new JSlider(1, 10);
		colourDelay.setMajorTickSpacing(1);
		colourDelay.setSnapToTicks(true);
		colourDelay.setPaintTicks(true);
		// The stored delay is divided by 1000 to get a slider position, e.g. 3000 gives 3; JSlider
		// clamps out-of-range values, so 500 becomes 1 and 25000 becomes 10.
		colourDelay.setValue(configdata.getTargetColourDelay() / 1000);
		// Added after setValue so the initial position does not trigger a write back to the
		// config.
		colourDelay.addChangeListener(new ConfigChangeListener());
		// The delay slider is usable only while cycling is on; the check box listener keeps this
		// in step later.
		colourDelay.setEnabled(oscilateColours.isSelected());
		colourDelay.setPreferredSize(new Dimension(120, 27));
		ISliderPanel sliderPanel = new ISliderPanel(colourDelay, 1);
		// The negative-contrast button is placed above the normal one.
		add(negativeContrast, "0,0");
		add(normalContrast, "0,1");
		add(oscilateColours, "0,2");
		add(new TextLabel("Cycle delay:"), "0,3");
		add(sliderPanel, "0,4");
	}

	/** @see i.mvc.view.View#refresh() */
	@Override
	public void refresh() {
	}

	private class RadioButtonListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// Either branch re-enables the check box and reapplies the slider rule; the chart
			// refresh below is sent whatever the source.
			if (((JRadioButton) e.getSource()).getName() == "normalcontrast") {
				theModel.setDotType(ClientCatalogue.SINGLE_NORMAL_CONTRAST_DOT);
				oscilateColours.setEnabled(true);
				colourDelay.setEnabled(oscilateColours.isSelected());
			}
			if (((JRadioButton) e.getSource()).getName() == "negativecontrast") {
				theModel.setDotType(ClientCatalogue.SINGLE_REVERSE_CONTRAST_DOT);
				oscilateColours.setEnabled(true);
				colourDelay.setEnabled(oscilateColours.isSelected());
			}
			theModel.getController().handleAppEvent(
					new AppEvent(AppEvent.CHART_EVENT, "refreshChart", e));
		}
	}

	/**
	 * Private inner class CheckBoxListener implements ItemListener
	 */
	private final class CheckBoxListener implements ItemListener {
		/**
		 * @see java.awt.event.ItemListener#itemStateChanged(java.awt.event.ItemEvent)
		 */
		public void itemStateChanged(ItemEvent e) {
			// An ItemListener also fires when the selection is changed in code, so any
			// programmatic toggle also writes the config and refreshes the chart.
			if (((JCheckBox) e.getSource()).getName() == "oscilatecolours") {
				configdata.setOscilateColours(oscilateColours.isSelected());
				colourDelay.setEnabled(oscilateColours.isSelected());
			}
			theModel.getController().handleAppEvent(
					new AppEvent(AppEvent.CHART_EVENT, "refreshChart", e));
		}
	}

	/**
	 * Private inner class which listens for changes in the colour cycle delay
	 * and saves the new value in the config.
	 */
	private final class ConfigChangeListener implements ChangeListener {
		/**
		 * @see javax.swing.event.ChangeListener#stateChanged(javax.swing.event.ChangeEvent)
		 */
		public void stateChanged(ChangeEvent e) {
			// The exact-class check lets only a plain JSlider source pass, not a subclass; the
			// value is stored times 1000, e.g. position 4 saves 4000.
			if (e.getSource().getClass() == JSlider.class) {
				// Save slider vlaue in config
				configdata.SetTargetColourDelay(colourDelay.getValue() * 1000);
				refresh();
			}
		}
	}
}
