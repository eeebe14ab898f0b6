/*
 * Tests the splash screens and the progress monitor by reading the progress bar and text area
 * inside their content panes. The splash screen is expected to show once started and to be two
 * pixels wider than its image. The splash screen with progress is expected to take its task count
 * either from setNumberOfTasks or from its constructor, and to count each completed task. The
 * monitor is built and driven on the event thread, then closed through its OK button after
 * finished.
 */
package i.swing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import i.Swing;
import i.swing.button.OKButton;

import java.util.concurrent.Callable;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JProgressBar;
import javax.swing.JTextArea;

import org.junit.Test;

public class SplashAndProgressTest {

	/**
	 * The image is loaded from the class path through the system class loader, and its width sets
	 * the expected splash width.
	 */
	private static final ImageIcon IMAGE = new ImageIcon(ClassLoader.getSystemResource("images/icons/plus.gif"));

	@Test
	public void splashScreensShowOverTheImage() throws Exception {
		SplashScreen splash = new SplashScreen(IMAGE, "Loading", "1.43");
		splash.start();
		splash.updateMessage("Reading charts");
		assertTrue(splash.isShowing());
		assertEquals(IMAGE.getIconWidth() + 2, splash.getWidth());
		splash.stop();

		SplashScreenProgress progress = new SplashScreenProgress(IMAGE, "Loading", "1.43");
		// The task count is set before start and becomes the bar's maximum, 2; one completed task
		// moves the bar to 1.
		progress.setNumberOfTasks(2);
		progress.start();
		progress.taskCompleted();
		JProgressBar bar = Swing.all(progress.getContentPane(), JProgressBar.class).get(0);
		assertEquals(2, bar.getMaximum());
		assertEquals(1, bar.getValue());
		progress.stop();

		// The final argument of 3 sets the bar's maximum here instead of a call to
		// setNumberOfTasks.
		SplashScreenProgress counted = new SplashScreenProgress(IMAGE, "Loading", "1.43", 3);
		counted.start();
		counted.updateMessage("Reading charts");
		counted.taskCompleted();
		bar = Swing.all(counted.getContentPane(), JProgressBar.class).get(0);
		assertEquals(3, bar.getMaximum());
		assertEquals(1, bar.getValue());
		counted.stop();
	}

	@Test
	public void aProgressMonitorCountsTasksUntilFinished() throws Exception {
		final JFrame parent = new JFrame();
		parent.setBounds(0, 0, 400, 300);
		final IProgressMonitor monitor = Swing.onEdt(new Callable<IProgressMonitor>() {
			public IProgressMonitor call() {
				IProgressMonitor monitor = new IProgressMonitor(parent, "Exporting", 0, 3);
				// showProgressMonitor must return for this callable to finish, so the monitor is
				// not expected to block the event thread.
				monitor.showProgressMonitor();
				monitor.setNumberOfTasks(3);
				monitor.completeATask();
				monitor.completeATask();
				monitor.appendProgressLog("two done");
				return monitor;
			}
		});
		assertTrue(monitor.isShowing());
		JProgressBar bar = Swing.all(monitor.getContentPane(), JProgressBar.class).get(0);
		assertEquals(2, bar.getValue());
		assertEquals(3, bar.getMaximum());
		// Each log entry is expected to end with a line break.
		assertEquals("two done\n", Swing.all(monitor.getContentPane(), JTextArea.class).get(0).getText());
		assertFalse(monitor.isCanceled());
		Swing.onEdt(new Callable<Void>() {
			public Void call() {
				monitor.finished();
				return null;
			}
		});
		Swing.all(monitor.getContentPane(), OKButton.class).get(0).doClick();
		// After finished, pressing OK is expected to hide the monitor.
		assertFalse(monitor.isShowing());
	}
}
