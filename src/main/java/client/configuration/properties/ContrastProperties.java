package client.configuration.properties;

import client.configuration.ConfigData;
import client.configuration.ConfigurationModel;
import client.util.catalogue.ClientCatalogue;

import i.layout.tableLayout.TableLayout;
import i.properties.PropertiesPage;
import i.swing.IBorderPanel;
import i.swing.ISliderPanel;
import i.swing.complete.CompleteButton;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Class to define the page to allow the low contrast settings of the chart display to
 * be altered.
 */
public final class ContrastProperties extends PropertiesPage {

	/**
	 * Model of the configuration tool
	 */
	private ConfigurationModel	theModel				= null;

	/**
	 * Slider to use for the low contrast calibration
	 */
	private JSlider					lowContrastSlider			= null;

	/**
	 * Text label to show the low contrast value
	 */
	private JLabel 				contrastFactor = null;
	
	/**
	 * instantiate the class as a properties page
	 */
	public ContrastProperties(ConfigurationModel theModel) {
		super("Contrast", "contrastHelp");
		// theModel must be set before initialiseLayout, which reads the contrast factor from it.
		this.theModel = theModel;
		initialiseLayout();
	}

	/**
	 * Method to set up the layout and execute the action.
	 */
	private void initialiseLayout() {

		// Table layout
		double[][] layoutDimensions = { { TableLayout.FILL },
				{ TableLayout.PREFERRED, TableLayout.FILL } };
		setLayout(new TableLayout(layoutDimensions));

		JButton restoreDefaults = new JButton("Restore defaults");
		restoreDefaults.addActionListener(new RestoreDefaultAction());

		// make a panel to contain the contrast controls
		IBorderPanel lowContrastPanel = new IBorderPanel("Low contrast calibration");

		// display the contrast range
		contrastFactor = new JLabel("Contrast factor: " + theModel.getContrastFactor());

		// make a new slider with range of 0 to 40
		lowContrastSlider = new JSlider(0, ClientCatalogue.contrastColourSteps);

		lowContrastSlider.setName("contrastslider");

		// set the initial value, scaled to between 0 and 40
		lowContrastSlider.setValue((int)(ClientCatalogue.contrastColourSteps * theModel.getContrastFactor()));

		// add a change listener to listen to contrast slider
		lowContrastSlider.addChangeListener(new ConfigChangeListener());

		// make another panel for the slider
		ISliderPanel sliderPanel = new ISliderPanel(lowContrastSlider, 1);

		// make a new complete button
		CompleteButton showCalibrationContrastButton = new CompleteButton(
				// TEXT
				"Calibration chart",
				// TOOLTIP TEXT
				"Show calibration contrast",
				101,
				null, new ShowChartAction());
		showCalibrationContrastButton.setName("showCalibrationContrast");

		// add all the components to the panel
		lowContrastPanel.add(contrastFactor);
		lowContrastPanel.add(sliderPanel);
		lowContrastPanel.add(showCalibrationContrastButton);

		// add the bits to the page
		add(lowContrastPanel, "0,0");
		// Placed right and bottom in the FILL row, so the button sits at the page's lower right.
		add(restoreDefaults, "0,1, r, b");
	}

	/**
	 * This is also called from inside the change listener. setValue fires a further change only
	 * when the new integer differs from the slider's current value.
	 */
	private void refresh(){
		// update the label going with the slider
		contrastFactor.setText("Contrast factor: " + theModel.getContrastFactor());
		
		// update the slider
		lowContrastSlider.setValue((int)(ClientCatalogue.contrastColourSteps * theModel.getContrastFactor()));
	}

	/**
	 * Listener to apply changes of the contrast slider to the model
	 */
	private final class ConfigChangeListener implements ChangeListener {
		/**
		 * Only a source whose runtime class is exactly JSlider passes the first test. The name is
		 * then matched by reference, against the same literal set on the slider.
		 */
		public void stateChanged(ChangeEvent e) {

			// take action of the low contrast calibration slider, for
			// calibration chart
			if (e.getSource().getClass() == JSlider.class) {
				if (((JSlider) e.getSource()).getName() == "contrastslider") {

					// The 1.0f makes the division floating point. Integer division would give 0
					// for every position below the maximum, whereas 10 of 40 steps gives 0.25.
					theModel.setContrastFactor((1.0f * lowContrastSlider.getValue()) / ClientCatalogue.contrastColourSteps, e);
					
					// refresh the view
					refresh();
				}
			}
		}
	}

	/**
	 * Inner final class to show the chart named by the pressed button.
	 */
	private final class ShowChartAction implements ActionListener {
		public void actionPerformed(ActionEvent e) {

			String message = ((JButton) e.getSource()).getName();

			theModel.showCharts(e, message);
		}
	}

	/**
	 * Inner final class to action a restore defaults call.
	 */
	private final class RestoreDefaultAction implements ActionListener {
		/**
		 * If the restored factor moves the slider, the change listener writes the slider's value
		 * back through setContrastFactor, rounded down to a slider step.
		 */
		public void actionPerformed(ActionEvent e) {
			// restore the default contrast settings
			ConfigData.Instance().loadDefaultContrastProperties();

			// refresh the view
			refresh();
		}
	}

}
