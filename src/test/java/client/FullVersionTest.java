package client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import client.main.MainView;

import org.junit.After;
import org.junit.Test;

import dinkey.DinkeyDongle;

/** With a dongle that the test plugs in, i-chart runs as the full version until the dongle is pulled. */
public class FullVersionTest {

	/**
	 * Runs even when an assertion fails, so a refused System.exit never outlives this test.
	 */
	@After
	public void exitAgain() {
		Program.allowExit();
	}

	@Test
	public void theFullVersionRunsWhileTheDongleIsPluggedIn() throws Exception {
		DinkeyDongle.plugIn(true);
		MainView mainView = Program.start(false); // no registration dialog
		assertEquals("i-chart  -  Full version", mainView.getTitle());
		assertEquals(Mode.NORMAL, Mode.instance().getMode());

		for (java.awt.Window window : java.awt.Window.getWindows())
			if (window instanceof client.chartWindow.ChartWindowView)
				assertEquals(1, ((client.chartWindow.ChartWindowView) window).getLayeredPane().getComponentCount()); // no watermark
		// From here a System.exit only sets Program.exited and throws, so the pulled dongle below
		// cannot end the JVM.
		Program.refuseExit();
		Program.edt(mainView.getJMenuBar().getMenu(3).getItem(0)::doClick); // Help > About: checks the dongle
		assertEquals(Mode.NORMAL, Mode.instance().getMode());
		assertFalse(Program.exited);

		DinkeyDongle.plugIn(false);
		// later, not edt: About opens a modal dialog, and edt would wait until it is answered.
		Program.later(mainView.getJMenuBar().getMenu(3).getItem(0)::doClick);
		Program.answer("Security dongle removed", "OK");
		// An empty task waits until the events queued before it have run, including the one the OK
		// answer sets off.
		Program.edt(() -> { });
		assertEquals(Mode.TRIAL, Mode.instance().getMode());
		assertTrue(Program.exited); // the program closes without asking
	}
}
