/*
 * A splash made for four tasks, given a message and one completed task, must be showing, with a
 * progress bar whose maximum is 4 and whose value is 1. It is disposed at the end so the window
 * does not outlive the test.
 */
package client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import i.Swing;
import i.swing.ImageIconLoader;

import javax.swing.JProgressBar;

import org.junit.Test;

public class SplashScreenProgressTest {

	@Test
	public void aSplashMadeWithItsTaskCountShowsProgressAndMessages() throws Exception {
		SplashScreenProgress splash = new SplashScreenProgress(ImageIconLoader.getImageIcon("images/splash/1.gif"),
				"Initialising...", "1.43", 4);
		splash.start();
		splash.updateMessage("Checking the registration.");
		splash.taskCompleted();
		assertTrue(splash.isShowing());
		JProgressBar bar = Swing.all(splash.getContentPane(), JProgressBar.class).get(0);
		assertEquals(4, bar.getMaximum());
		assertEquals(1, bar.getValue());
		splash.dispose();
	}
}
