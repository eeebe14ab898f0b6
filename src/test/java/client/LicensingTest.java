/*
 * Drives the dongle check and the registration step directly, using a test dongle the code can
 * plug in or pull. It checks the mode (NORMAL or TRIAL), the registration name, and whether
 * registration details end up in the file SecurityInfo names. Before each test the dongle is
 * pulled, that file is deleted and the mode is reset to NORMAL. The registration dialog is modal,
 * so registration runs on a worker thread while the test answers it through Program.
 */
package client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import client.util.SecurityInfo;

import i.Swing;

import java.io.File;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import javax.swing.JDialog;
import javax.swing.JTextField;

import org.junit.Before;
import org.junit.Test;

import dinkey.DinkeyDongle;

/** The dongle and registration checks that client.Main runs at start. */
public class LicensingTest {

	/**
	 * Handed to each initialiser in place of the program's own splash screen.
	 */
	private final TestChartSplashScreen splash = new TestChartSplashScreen();
	/**
	 * SecurityInfo is used here only for the name of the file that saveInfo writes, so the tests
	 * can delete it and check whether it was written.
	 */
	private final File saved = new File(new SecurityInfo().filename);

	@Before
	public void noDongleNoRegistration() {
		DinkeyDongle.plugIn(false);
		saved.delete();
		Mode.instance().setMode(Mode.NORMAL);
	}

	/** Runs the registration step as client.Main does, on its own thread, as its dialog is modal. */
	private Future<?> registering() {
		// Each call uses a new single-thread executor. The returned Future lets the caller wait
		// with a time limit and see any exception from the worker.
		return Executors.newSingleThreadExecutor().submit(() -> Initialiser.instance().initialise(splash));
	}

	@Test
	public void withoutADongleTheTrialVersionRuns() throws Exception {
		// With the dongle pulled the check drops to TRIAL. Answering the dialog with the trial
		// button keeps TRIAL, names the registration "Trial version" and saves nothing.
		DinkeyInitialiser.instance().initialise(splash);
		assertEquals(Mode.TRIAL, Mode.instance().getMode());
		Future<?> registration = registering();
		Program.answer("Registration page", "Run Trial Version");
		registration.get(10, TimeUnit.SECONDS);
		assertEquals(Mode.TRIAL, Mode.instance().getMode());
		assertEquals("Trial version", Initialiser.instance().getRegName());
		assertFalse(saved.exists());
	}

	@Test
	public void aRefusedCodeLeavesTheTrialVersionAndSavesNothing() throws Exception {
		// With TRIAL set first, typing an unaccepted code into the dialog's first text field and
		// pressing Activate leaves the program in trial mode and writes no file.
		Mode.instance().setMode(Mode.TRIAL);
		Future<?> registration = registering();
		JDialog dialog = Swing.window(JDialog.class, "Registration page");
		Program.edt(() -> Swing.all(dialog.getContentPane(), JTextField.class).get(0).setText("ABCD-1234-EFGH"));
		Program.answer("Registration page", "Activate");
		registration.get(10, TimeUnit.SECONDS);
		assertEquals(Mode.TRIAL, Mode.instance().getMode());
		assertEquals("Trial version", Initialiser.instance().getRegName());
		assertFalse(saved.exists());

		// The same code written to the file is read by the next registration run, which finishes
		// without any dialog and still stays in trial mode.
		SecurityInfo earlier = new SecurityInfo();
		earlier.userName = "Dr Smith";
		earlier.securityCode = "ABCD-1234-EFGH";
		earlier.saveInfo();
		registering().get(10, TimeUnit.SECONDS); // a saved registration is checked too, without asking
		assertEquals(Mode.TRIAL, Mode.instance().getMode());
		assertEquals("Trial version", Initialiser.instance().getRegName());
	}

	@Test
	public void aPluggedInDongleKeepsTheFullVersionUntilItIsPulled() {
		// While the dongle stays plugged in, a repeated check keeps NORMAL; the first check after
		// it is pulled switches to TRIAL.
		DinkeyDongle.plugIn(true);
		DinkeyInitialiser.instance().initialise(splash);
		assertEquals(Mode.NORMAL, Mode.instance().getMode());
		DinkeyInitialiser.instance().checkDinkey();
		assertEquals(Mode.NORMAL, Mode.instance().getMode());
		DinkeyDongle.plugIn(false);
		DinkeyInitialiser.instance().checkDinkey();
		assertEquals(Mode.TRIAL, Mode.instance().getMode());
	}
}
