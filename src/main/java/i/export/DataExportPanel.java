/*
 * Shows a single export button that lets the user pick a CSV target file and then runs a
 * caller-supplied Action. A click opens a file chooser at the last chosen file, appends .csv when
 * it is missing, asks before overwriting an existing file, stores the choice, and fires the export
 * Action with this panel as source. The Action can read the chosen file back through
 * getExportFile.
 */
package i.export;

import i.layout.tableLayout.TableLayout;
import i.swing.complete.CompleteButton;
import i.swing.components.TwoColumnButtonPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.filechooser.FileNameExtensionFilter;

import org.apache.log4j.Logger;

public class DataExportPanel extends JPanel implements ActionListener {

	private static final Logger _logger = Logger.getLogger(DataExportPanel.class.getName());

	private final CompleteButton exportFileButton = new CompleteButton("Export", "Export data", 70, this);

	private File exportFile = null;

	private Action exportAction = null;

	public DataExportPanel(Action exportAction) {
		// Without an initial file, the chooser starts in its default directory.
		this(exportAction, null, "Export", null);
	}

	public DataExportPanel(Action exportAction, File initialExportFile, String buttonText, Icon icon) {
		this.exportFile = initialExportFile;
		this.exportAction = exportAction;

		exportFileButton.setText(buttonText);

		if (icon != null) {
			this.exportFileButton.setIcon(icon);
		}

		this.initialiseLayout();
	}

	private final void initialiseLayout() {
		double[][] layoutDimensions = { { TableLayout.PREFERRED }, { TableLayout.PREFERRED } };
		this.setLayout(new TableLayout(layoutDimensions));

		TwoColumnButtonPanel exportReportsPanel = new TwoColumnButtonPanel(1, 250, 35);
		exportReportsPanel.add(exportFileButton);

		this.add(exportReportsPanel, "0,0");
	}

	public final File getExportFile() {
		return this.exportFile;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {

		// Create a file chooser
		final JFileChooser filechooser = new JFileChooser();
		filechooser.setCurrentDirectory(this.exportFile);
		filechooser.setSelectedFile(this.exportFile);

		filechooser.setFileFilter(new FileNameExtensionFilter("CSV (Comma delimited)", "csv"));
		filechooser.setAcceptAllFileFilterUsed(false);

		int result = filechooser.showDialog(this, "Select");
		if (result == JFileChooser.APPROVE_OPTION) {
			// user selected a file, named as it is saved, with its extension; existing files are only taken after confirming the overwrite
			final File chosenFile = filechooser.getSelectedFile();
			// Choosing report or report.txt yields report.csv or report.txt.csv, while Report.CSV
			// is kept as is because the check ignores case.
			final File selectedFile = chosenFile.getName().toLowerCase().endsWith(".csv") ? chosenFile : new File(chosenFile.getAbsolutePath() + ".csv");

			if (selectedFile.exists()) {
				int response = JOptionPane.showConfirmDialog(null, "Output file already exists. Ok to overwrite?", "Confirm Overwrite", JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);

				if (response == JOptionPane.OK_OPTION) {
					this.exportFile = selectedFile;
				} else {
					// Declining the overwrite keeps the previous export file and skips the export.
					return;
				}
			} else {
				this.exportFile = selectedFile;
			}

			if (this.exportFile != null) {
				// The Action gets this panel as source, with id 1 and no command string.
				this.exportAction.actionPerformed(new ActionEvent(this, 1, null));
			}
		}
	}
}
