package client;

import client.main.MainView;

import i.SystemSettings;
import i.Swing;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JRootPane;
import javax.swing.RootPaneContainer;
import javax.swing.SwingUtilities;

/** Test helper: starts i-chart as a user does, and answers its dialogs. */
public final class Program {

	private Program() {
	}

	/** Starts client.Main in a fresh home without a dongle, runs the trial version and returns the main window. */
	public static MainView start() throws Exception {
		return start(true);
	}

	/** Starts client.Main in a fresh home; the trial version answers the registration dialog. */
	public static MainView start(boolean trial) throws Exception {
		// Deletes the help dialogs' state, the settings and the working dir's .chart file, so each
		// start is a first start.
		File home = new File(SystemSettings.instance().getHomeDir());
		home.mkdirs();
		new File(home, "helpDialogs.ichart").delete();
		new File(home, "i-chart_configdata.xml").delete();
		new File(SystemSettings.instance().getWorkingDir() + ".chart").delete();
		// Main.main runs on its own thread because its dialogs are modal. This thread must stay
		// free to answer them.
		Thread main = new Thread(() -> Main.main(new String[0]), "main");
		main.start();
		if (trial)
			answer("Registration page", "Run Trial Version");
		// Answered on every start, as these tests run with one screen.
		answer("Only 1 screen present", "OK");
		// Waits at most 30 seconds for main. The main window is looked up either way.
		main.join(30000);
		return Swing.window(MainView.class, "i-chart");
	}

	/** Waits for a dialog whose title holds the text, presses its button and returns the dialog. */
	public static JDialog answer(String title, String button) throws Exception {
		JDialog dialog = Swing.window(JDialog.class, title);
		Swing.onEdt(() -> {
			// Searches the whole root pane, so buttons in an option pane's button row are found
			// too.
			for (AbstractButton each : Swing.all(dialog.getRootPane(), AbstractButton.class))
				if (button.equals(each.getText())) {
					each.doClick();
					// Only the first button with the text is pressed.
					return null;
				}
			// A dialog without the button fails the test instead of staying open.
			throw new AssertionError("no button " + button + " in " + title);
		});
		return dialog;
	}

	/** Runs an action that may open a modal dialog, on the event thread, without waiting for it. */
	public static void later(Runnable action) {
		// Does not wait, so the caller is free to answer the dialog the action opens.
		SwingUtilities.invokeLater(action);
	}

	/** Runs the action on the event thread and waits for it. */
	public static void edt(Runnable action) throws Exception {
		Swing.onEdt(() -> {
			action.run();
			return null;
		});
	}

	/** A key pressed in the component, as the keyboard (or a numeric keypad) sends it. */
	public static void press(Component component, int keyCode, int location) throws Exception {
		// Modifiers 0, so no Shift or Ctrl. The location tells keypad keys from standard ones with
		// the same code.
		edt(() -> component.dispatchEvent(new KeyEvent(component, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0,
				keyCode, KeyEvent.CHAR_UNDEFINED, location)));
	}

	/** Lets a test go as far as System.exit: the call throws SecurityException instead of ending the JVM. */
	@SuppressWarnings("removal")
	public static void refuseExit() {
		// checkPermission allows everything, so only System.exit is refused.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(java.security.Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				// Set before the throw, so the flag holds even where the caller catches the
				// exception.
				exited = true;
				throw new SecurityException("System.exit(" + status + ")");
			}
		});
	}

	/** Lets System.exit end the JVM again, as the test runner needs at its end. */
	@SuppressWarnings("removal")
	public static void allowExit() {
		System.setSecurityManager(null);
	}

	/** Whether System.exit has been called since refuseExit(). */
	public static volatile boolean exited = false;

	/** Whether a window with the title is showing. */
	public static boolean showing(String title) {
		// Counts only dialogs that are showing, and the title need only contain the text.
		for (Window window : Window.getWindows())
			if (window instanceof JDialog && window.isShowing() && ((JDialog) window).getTitle().contains(title))
				return true;
		return false;
	}

	/** How many pure red pixels the window's root pane paints in the area, the whole pane where it is null. */
	public static int redPixels(RootPaneContainer window, Rectangle area) throws Exception {
		return Swing.onEdt(() -> {
			JRootPane root = window.getRootPane();
			// The area is in root pane coordinates and must lie inside the pane, or getRGB throws.
			Rectangle painted = area == null ? new Rectangle(root.getSize()) : area;
			// TYPE_INT_RGB has no alpha, so getRGB returns alpha 255, the same as
			// Color.RED.getRGB().
			BufferedImage image = new BufferedImage(root.getWidth(), root.getHeight(), BufferedImage.TYPE_INT_RGB);
			Graphics g = image.getGraphics();
			root.paint(g);
			g.dispose();
			int red = 0;
			for (int x = painted.x; x < painted.x + painted.width; x++)
				for (int y = painted.y; y < painted.y + painted.height; y++)
					if (image.getRGB(x, y) == Color.RED.getRGB())
						red++;
			return red;
		});
	}
}
