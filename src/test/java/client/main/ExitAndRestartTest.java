/*
 * Changes a chart size, a letter option, the main window's position and a help dialog's
 * don't-show-again box, then exits through the toolbar. Answering "No" must leave the program
 * running and the settings unsaved; "Yes" must attempt the exit and write both the settings file
 * and the help-dialog file. The test then imitates the next start by clearing the singletons'
 * static instances by reflection, so they reload from those files, and checks that each change
 * came back. The after method allows System.exit again and deletes the settings file so later
 * tests start from defaults.
 */
package client.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import client.Program;
import client.chartWindow.ChartControlItems;
import client.configuration.ConfigData;

import i.SystemSettings;
import i.Swing;
import i.help.HelpDialog;
import i.help.HelpDialogManager;

import java.awt.Point;
import java.io.File;
import java.lang.reflect.Field;

import javax.swing.JCheckBox;
import javax.swing.JDialog;

import org.junit.After;
import org.junit.Test;

public class ExitAndRestartTest {

	@After
	public void exitAgain() {
		Program.allowExit();
		new File(SystemSettings.instance().getHomeDir() + "i-chart_configdata.xml").delete();
	}

	@Test
	public void exitAsksThenSavesWhatTheNextStartLoads() throws Exception {
		MainView mainView = Program.start();
		Program.refuseExit();
		ConfigData.Instance().setRingsFontSize(450f);
		Program.edt(ChartControlItems.instance().singleColumnLettersCheck::doClick); // low contrast stays off
		Program.edt(() -> mainView.setLocation(120, 80));
		Program.edt(() -> HelpDialogManager.Instance().display("chartInfo"));
		HelpDialog tip = (HelpDialog) Swing.window(JDialog.class, "Chart controls");
		Program.edt(() -> Swing.all(tip.getRootPane(), JCheckBox.class).get(0).doClick());

		File settings = new File(SystemSettings.instance().getHomeDir() + "i-chart_configdata.xml");
		File helpDialogs = new File(SystemSettings.instance().getHomeDir() + "helpDialogs.ichart");
		// The click goes through later because the confirm dialog is modal and would block edt.
		// The empty edt call that follows waits until the click's handler has finished.
		Program.later(mainView._toolbar.exitButton::doClick);
		Program.answer("Close i-chart?", "No");
		Program.edt(() -> { });
		assertFalse(Program.exited);
		assertFalse(settings.exists());
		assertTrue(mainView.isShowing());

		Program.later(mainView._toolbar.exitButton::doClick);
		Program.answer("Close i-chart?", "Yes");
		Program.edt(() -> { });
		assertTrue(Program.exited);
		assertTrue(settings.exists());
		assertTrue(helpDialogs.exists());

		// the next start: the settings and the help dialogs' state as they were saved
		Field instance = ConfigData.class.getDeclaredField("_instance");
		instance.setAccessible(true);
		instance.set(null, null);
		ConfigData next = ConfigData.Instance();
		assertEquals(450f, next.getRingsFontSize(), 0f);
		assertEquals(new Point(120, 80), next.getScreenLocation());
		Field items = ChartControlItems.class.getDeclaredField("_instance");
		items.setAccessible(true);
		items.set(null, null);
		// Rebuilt on the event thread, with the controller passed in, because the option controls
		// are Swing components.
		ChartControlItems letterOptions = Swing.onEdt(() -> ChartControlItems.instance((MainController) mainView.getController()));
		assertTrue(letterOptions.singleColumnLettersCheck.isSelected());
		assertFalse(letterOptions.lowContrastCheck.isSelected());
		assertFalse(next.isLowContrast());
		// After the old tip is hidden and the help state is reloaded from the file, a new dialog
		// is added under the same key. That it does not show means the loaded don't-show-again
		// state for "chartInfo" still applies to it.
		Program.edt(() -> tip.setVisible(false));
		HelpDialogManager.Instance().loadHelpDialogs();
		HelpDialog again = new HelpDialog(mainView, "Chart controls again", HelpDialog.INFO, null, "tip");
		HelpDialogManager.Instance().add("chartInfo", again);
		Program.edt(() -> HelpDialogManager.Instance().display("chartInfo"));
		assertFalse(again.isShowing());
	}
}
