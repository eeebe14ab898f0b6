/*
 * Builds the "Chart" properties page: two check boxes for mirror display and letter size labels, a
 * read-only field and Change button for the chart file, help text, and a Restore defaults button.
 * Check box changes go through ConfigChangeListener to ConfigurationModel setters, which store the
 * value in ConfigData and refresh the view. The chart file choice is written straight to the
 * ConfigData singleton and echoed in the text field. Restore defaults reloads ConfigData's chart
 * defaults and then re-reads the check box states through the model.
 */
package client.configuration.properties;

import client.configuration.ConfigData;
import client.configuration.ConfigurationModel;

import i.SystemSettings;
import i.layout.tableLayout.TableLayout;
import i.properties.PropertiesPage;
import i.swing.IBorderPanel;
import i.swing.complete.CompleteCheckBox;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.filechooser.FileFilter;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * Panel that displays chart properties.
 */
@SuppressWarnings("serial")
public final class ChartProperties extends PropertiesPage {

	private ConfigurationModel theModel = null;
	private CompleteCheckBox usingMirror = null;
	private CompleteCheckBox showLetterLabels = null;
	private JTextField currentChartFileTxt = null;

	/**
	 * Constructor.
	 *
	 * @param theModel
	 */
	public ChartProperties(ConfigurationModel theModel) {
		super("Chart");
		// The model must be set before initialiseLayout runs, because the check boxes take their
		// initial states from it.
		this.theModel = theModel;
		// Shows the chart file name stored when the page is built; later only getFiles changes
		// this text.
		this.currentChartFileTxt = new JTextField(ConfigData.Instance().getChartFilename());
		this.currentChartFileTxt.setEditable(false);
		this.currentChartFileTxt.setColumns(20);
		initialiseLayout();
	}

	/**
	 * Initialise the layout.
	 */
	private void initialiseLayout() {
	    // Layout: one filling column; three preferred-size rows and one filling row
	    double layoutDimensions[][] = { {TableLayout.FILL}, {TableLayout.PREFERRED, TableLayout.PREFERRED, TableLayout.PREFERRED, TableLayout.FILL}};
	    // Column 0 fills the width; rows 0 to 2 take their preferred height and row 3 takes the
	    // rest, so the restore button placed in row 3 can sit in the bottom-right corner.
	    this.setLayout(new TableLayout(layoutDimensions));
	    
	    // Controls
	    JButton restoreDefaults = new JButton("Restore defaults");
	    restoreDefaults.addActionListener(new RestoreDefaultAction());

	    JButton getChartFileButton = new JButton("Change");
	    getChartFileButton.addActionListener(new GetChartFileAction());

	    // general bordered panel
	    IBorderPanel generalBorderPanel = new IBorderPanel("General chart properties");
	    // The third argument is the component name that ConfigChangeListener compares to tell the
	    // two boxes apart.
	    usingMirror = new CompleteCheckBox("Using a mirror? (chart will display in mirror image)", theModel.isUsingMirror(), "usingmirror");
	    usingMirror.addChangeListener(new ConfigChangeListener());
	    showLetterLabels = new CompleteCheckBox("Show letter size labels?", theModel.isShowLetterLabels(), "letterlabels");
	    showLetterLabels.addChangeListener(new ConfigChangeListener());
		generalBorderPanel.add(usingMirror);
		generalBorderPanel.add(showLetterLabels);

	    // chart file setup bordered panel
	    IBorderPanel chartFileBorderPanel = new IBorderPanel("Chart file setup");
    	chartFileBorderPanel.add(new PropertiesPage.TextLabel("You may change the selected chart file below. The chart file contains information about the number of letters, number of rows, and letter sizes. Any changes to chart file selection will not occur until the program is re-started."));
    	// chart file panel
		JPanel internalPanel = new JPanel();
		internalPanel.add(this.currentChartFileTxt);
		internalPanel.add(getChartFileButton);
		internalPanel.add(new PropertiesPage.TextLabel("(Restart required)")); // Restart required note here
    	chartFileBorderPanel.add(internalPanel);
    	chartFileBorderPanel.add(new PropertiesPage.TextLabel("Chart files are located in the [install folder]/bin/charts/ you can edit an existing chart or add new charts to this folder."));
	    
	    // chart calibration bordered panel
	    IBorderPanel calibrationBorderPanel = new IBorderPanel("Chart calibration help");
    	calibrationBorderPanel.add(new PropertiesPage.TextLabel("Use the following screens to calibrate the letter chart size before use. As the user of this product, you are responsible for ensuring the chart is correctly calibrated to show the correct letter size for your testing distance."));
	    
	    // Add components to the layout
	    this.add(generalBorderPanel, "0,0");
	    this.add(chartFileBorderPanel, "0,1");
	    this.add(calibrationBorderPanel, "0,2");
	    this.add(restoreDefaults, "0,3, RIGHT, BOTTOM");
	}
	
	/**
	 * Show the dialog for chart file selection.
	 */
	private void getFiles() {
		FileFilter filter = new FileNameExtensionFilter("Letter chart files (xml format)", "xml");
		// The chooser opens in the charts directory from SystemSettings. The xml filter is added
		// as one choosable option alongside the chooser's default filter.
		JFileChooser fileChooser = new JFileChooser(new File(SystemSettings.instance().getChartsDir()));
		fileChooser.addChoosableFileFilter(filter);

		int returnVal = fileChooser.showOpenDialog(this);
		// Cancelling or closing the dialog leaves both ConfigData and the text field unchanged.
		if (returnVal == JFileChooser.APPROVE_OPTION) {
			// Update configdata
			ConfigData.Instance().setChartFilename(fileChooser.getSelectedFile().getName());
			this.currentChartFileTxt.setText(fileChooser.getSelectedFile().getName());
		}
	}

	final class ConfigChangeListener implements ChangeListener {
		@Override
		public void stateChanged(ChangeEvent e) {
			// The exact class is compared, so a subclass of CompleteCheckBox would not match and
			// its changes would be ignored.
			if (e.getSource().getClass() == CompleteCheckBox.class) {
				// Matches the names "usingmirror" and "letterlabels" given to the boxes in
				// initialiseLayout.
				if (((JCheckBox)e.getSource()).getName() == "usingmirror") {
					// The current selection is read from the field rather than from the event
					// source, and the model setter also refreshes the view.
					theModel.setUsingMirror(usingMirror.isSelected());
				}
				if (((JCheckBox)e.getSource()).getName() == "letterlabels") {
					theModel.setShowLetterLabels(showLetterLabels.isSelected());
				}
			}
		}
	}

	// Handle Restore defaults button
	final class RestoreDefaultAction implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			// Defaults are written into ConfigData first, so the model getters below return the
			// restored values.
			ConfigData.Instance().loadDefaultChartProperties();
			// Update the check boxes from the restored values
			usingMirror.setSelected(theModel.isUsingMirror());
			showLetterLabels.setSelected(theModel.isShowLetterLabels());
		}
	}

	// Handle Get Chart File button
	final class GetChartFileAction implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			// Runs the file chooser on the button press; the chart file change takes effect only
			// after a restart, as the page text states.
			getFiles();
		}
	}

}
