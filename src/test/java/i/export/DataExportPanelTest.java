/*
 * Drives DataExportPanel through its real file chooser. Each button click is queued with
 * invokeLater so the test thread stays free to find the dialog titled with "Select", and the
 * chooser is then filled and approved on the event thread. The action handed to the panel records
 * getExportFile from the event source, so the tests see which file the panel settled on. They
 * check that a name without an extension gains ".csv" and that an existing file is exported only
 * after its overwrite question is answered OK.
 */
package i.export;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import i.Swing;

import java.awt.event.ActionEvent;
import java.io.File;
import java.nio.file.Files;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class DataExportPanelTest {

	@Test
	public void theButtonWithTheGivenTextExportsToTheChosenCsvFile() throws Exception {
		final File[] exported = new File[1];
		final DataExportPanel panel = new DataExportPanel(new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				exported[0] = ((DataExportPanel) e.getSource()).getExportFile();
			}
		}, null, "Export report", null);
		// The button is found by the text given as the third constructor argument.
		for (final JButton button : Swing.all(panel, JButton.class))
			if ("Export report".equals(button.getText()))
				SwingUtilities.invokeLater(button::doClick);
		JDialog dialog = Swing.window(JDialog.class, "Select");
		final File chosen = new File(Files.createTempDirectory("export").toFile(), "report");
		Swing.onEdt(() -> {
			JFileChooser chooser = Swing.all(dialog.getContentPane(), JFileChooser.class).get(0);
			chooser.setSelectedFile(chosen);
			chooser.approveSelection();
			return null;
		});
		// An empty call on the event thread runs only after events queued before it, so
		// exported[0] is set before the assertion.
		Swing.onEdt(() -> null);
		// The chosen name "report" comes back as "report.csv".
		assertEquals(new File(chosen.getPath() + ".csv").getAbsolutePath(), exported[0].getAbsolutePath());
	}

	/** Clicks the panel's button, chooses the file and returns the overwrite question. */
	private static JDialog choose(DataExportPanel panel, final File file) throws Exception {
		// Presses the first JButton found under the panel, in tree order.
		SwingUtilities.invokeLater(Swing.all(panel, JButton.class).get(0)::doClick);
		JDialog dialog = Swing.window(JDialog.class, "Select");
		Swing.onEdt(() -> {
			JFileChooser chooser = Swing.all(dialog.getContentPane(), JFileChooser.class).get(0);
			chooser.setSelectedFile(file);
			chooser.approveSelection();
			return null;
		});
		// Swing.window fails with AssertionError if no overwrite question shows within ten
		// seconds.
		return Swing.window(JDialog.class, "Confirm Overwrite");
	}

	@Test
	public void anExistingFileIsOverwrittenOnlyWhenTheUserSaysSo() throws Exception {
		final File folder = Files.createTempDirectory("export").toFile();
		final File[] exported = new File[1];
		final DataExportPanel panel = new DataExportPanel(new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				exported[0] = ((DataExportPanel) e.getSource()).getExportFile();
			}
		}, new File(folder, "last.csv"), "Export", null);
		File report = new File(folder, "report.csv");
		// Writing content makes report.csv exist, which is what brings up the overwrite question.
		Files.write(report.toPath(), "kept".getBytes());

		// Cancel leaves the action unfired, so nothing is recorded.
		press(choose(panel, report), "Cancel");
		assertNull(exported[0]);

		// "report" gains ".csv" and so still meets the existing file.
		press(choose(panel, new File(folder, "report")), "OK"); // the name without its extension
		assertEquals(report.getAbsolutePath(), exported[0].getAbsolutePath());
	}

	private static void press(JDialog dialog, String text) throws Exception {
		Swing.onEdt(() -> {
			for (JButton button : Swing.all(dialog.getContentPane(), JButton.class))
				if (text.equals(button.getText()))
					button.doClick();
			return null;
		});
		// Lets the action fired by the button finish before the caller checks its result.
		Swing.onEdt(() -> null);
	}
}
