package i.export;

import static org.junit.Assert.assertEquals;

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
		Swing.onEdt(() -> null);
		assertEquals(new File(chosen.getPath() + ".csv").getAbsolutePath(), exported[0].getAbsolutePath());
	}
}
