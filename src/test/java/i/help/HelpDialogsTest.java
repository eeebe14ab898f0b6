/*
 * Tests the help dialogs through the HelpDialogManager singleton and a properties panel that opens
 * them. The class setup creates the home directory and deletes any earlier "help.test" file, so no
 * saved state from an earlier run leaks in. It then initialises the manager on that file name and
 * shows one owner frame that every dialog is built on. Display calls and component changes run on
 * the event thread through Swing.onEdt, while the assertions run on the test thread.
 */
package i.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import i.SystemSettings;
import i.Swing;
import i.properties.PropertiesPage;
import i.properties.PropertiesPanel;
import i.properties.PropertiesTree;
import i.properties.PropertiesTreeNode;

import java.io.File;
import java.util.concurrent.Callable;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;

import org.junit.BeforeClass;
import org.junit.Test;

/** Help dialogs and the properties panel that shows them; one manager serves the whole JVM. */
public class HelpDialogsTest {

	/**
	 * Static because it is set once in the class setup and shared by every dialog the tests build.
	 */
	private static JFrame owner;

	@BeforeClass
	public static void initialise() {
		new File(SystemSettings.instance().getHomeDir()).mkdirs();
		// Without this delete, a "do not show again" state saved by an earlier run could keep the
		// tip hidden at its first display.
		new File(SystemSettings.instance().getHomeDir() + "help.test").delete();
		HelpDialogManager.Initialise("help.test");
		owner = new JFrame("owner");
		owner.setBounds(0, 0, 400, 300);
		owner.setVisible(true);
	}

	/**
	 * Each call builds a new dialog, so the second registration under "tip" gets a fresh one with
	 * no state of its own.
	 */
	private static HelpDialog info(String message) {
		return new HelpDialog(owner, "Help", HelpDialog.INFO, null, message);
	}

	@Test
	public void aDialogNotToShowAgainStaysHiddenAfterSaveAndLoad() throws Exception {
		final HelpDialogManager manager = HelpDialogManager.Instance(300, 200);
		final HelpDialog tip = info("A tip");
		manager.add("tip", tip);
		Swing.onEdt(new Callable<Void>() {
			public Void call() {
				manager.display("tip");
				return null;
			}
		});
		assertTrue(tip.isShowing());
		Swing.onEdt(new Callable<Void>() {
			public Void call() {
				// Ticks the dialog's first check box and hides the dialog, so that the next
				// display alone decides whether it shows.
				Swing.all(tip.getContentPane(), JCheckBox.class).get(0).doClick();
				tip.setVisible(false);
				return null;
			}
		});
		assertTrue(tip.isDontShowMessageAgain());
		manager.saveHelpDialogs();

		// The flag is cleared here, as the next assertion checks, so the hidden state after
		// loading can only come from the saved file.
		manager.reset();
		assertFalse(tip.isDontShowMessageAgain());
		manager.loadHelpDialogs();
		final HelpDialog again = info("A tip");
		manager.add("tip", again); // takes the saved state
		Swing.onEdt(new Callable<Void>() {
			public Void call() {
				manager.display("tip");
				return null;
			}
		});
		assertFalse(again.isShowing());

		// Clears the state for this one key, so the same dialog is expected to show again.
		manager.reset("tip");
		Swing.onEdt(new Callable<Void>() {
			public Void call() {
				manager.display("tip");
				return null;
			}
		});
		assertTrue(again.isShowing());
	}

	@Test
	public void choosingAPropertiesPageShowsItAndItsHelp() throws Exception {
		final HelpDialog help = info("Colours help");
		// Registered under the key that the Colours page names as its second constructor argument.
		HelpDialogManager.Instance().add("colourHelp", help);
		final PropertiesPage general = new PropertiesPage("General");
		final PropertiesPage colours = new PropertiesPage("Colours", "colourHelp");
		final PropertiesTreeNode root = new PropertiesTreeNode(new PropertiesPage("root"));
		root.add(new PropertiesTreeNode(general));
		root.add(new PropertiesTreeNode(colours));
		// built on the event thread as the program builds it
		final PropertiesPanel shown = Swing.onEdt(new Callable<PropertiesPanel>() {
			public PropertiesPanel call() {
				PropertiesPanel built = new PropertiesPanel(root);
				owner.add(built);
				owner.validate();
				return built;
			}
		});
		// Before any selection the first page is shown, and the help stays hidden because only
		// Colours names it.
		assertTrue(general.isShowing());
		assertFalse(help.isShowing());
		Swing.onEdt(new Callable<Void>() {
			public Void call() {
				// Row 1 is expected to be Colours, so the tree's rows are expected to begin at
				// General rather than at the root.
				Swing.all(shown, PropertiesTree.class).get(0).setSelectionRow(1);
				return null;
			}
		});
		assertTrue(colours.isShowing());
		assertFalse(general.isShowing());
		// The page title is picked out as a label with a 14-point font; if several match, the last
		// one wins.
		String title = null;
		for (JLabel label : Swing.all(shown, JLabel.class))
			if (label.getFont().getSize() == 14)
				title = label.getText();
		assertEquals("Colours", title);
		assertTrue(help.isShowing());
	}
}
