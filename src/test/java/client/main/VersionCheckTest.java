/*
 * Checks that the About button announces a newer version only after the version checker has read
 * one higher than the running build. serve starts VersionServer on a free port with a version
 * string and routes the JVM's HTTP traffic to it through the proxy properties. The test then
 * starts the program and waits for the background check before clicking About, and reads the
 * result from the status bar text and the "New version" window.
 */
package client.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import client.Program;
import client.util.IChartVersionChecker;

import i.Swing;

import java.net.ServerSocket;

import javax.swing.JLabel;

import org.junit.Test;

import versionserver.VersionServer;

/** i-chart reaching the stand-in of the vendor's version server through the JVM's proxy settings. */
public class VersionCheckTest {

	private static void serve(String version) throws Exception {
		int port;
		// Binding port 0 lets the system pick a free port; the socket closes again before
		// VersionServer takes it.
		try (ServerSocket free = new ServerSocket(0)) {
			port = free.getLocalPort();
		}
		VersionServer.main(new String[] { Integer.toString(port), version });
		System.setProperty("http.proxyHost", "localhost");
		System.setProperty("http.proxyPort", Integer.toString(port));
	}

	private static String status(MainView mainView) {
		return Swing.all(mainView.getStatusBar(), JLabel.class).get(0).getText();
	}

	@Test
	public void aNewerVersionOnlineIsAnnouncedOnAbout() throws Exception {
		serve("1.44");
		MainView mainView = Program.start();
		// Polls at most 100 times 100 ms, ten seconds, for the latest version to leave its initial
		// -999.0.
		for (int i = 0; i < 100 && IChartVersionChecker.instance().getLatestVersion() == -999.0; i++)
			Thread.sleep(100); // MainController's checker runs in the background
		Program.edt(mainView._toolbar.aboutButton::doClick);
		assertEquals("There is a newer version available online. Go to www.product-site.example to download version 1.44", status(mainView));
		assertTrue(Program.showing("New version"));

		Program.answer("New version", "OK");
		// A known message with -1 lets the second About click be checked to leave the status
		// untouched.
		Program.edt(() -> mainView.getStatusBar().setStatusMessage(new client.util.TimedMessage("Status ok.", -1)));
		serve("1.43"); // this version: nothing to announce
		// Runs the check on the test thread, so the new 1.43 is read before the next click.
		IChartVersionChecker.instance().run();
		assertEquals(1.43, IChartVersionChecker.instance().getLatestVersion(), 0.0);
		Program.edt(mainView._toolbar.aboutButton::doClick);
		assertEquals("Status ok.", status(mainView));
		assertFalse(Program.showing("New version"));
	}
}
