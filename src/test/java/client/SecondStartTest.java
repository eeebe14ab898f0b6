/*
 * Starts the program, then runs Main a second time on its own thread with exits refused. The test
 * answers the error dialog and asserts that the second start tried to exit.
 */
package client;

import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

public class SecondStartTest {

	@After
	public void exitAgain() {
		Program.allowExit();
	}

	@Test
	public void aSecondStartSaysItIsAlreadyRunningAndExits() throws Exception {
		Program.start();
		Program.refuseExit();
		Thread second = new Thread(() -> {
			try {
				Main.main(new String[0]);
			} catch (SecurityException exited) {
			}
		});
		second.start();
		Program.answer("Error message", "OK");
		second.join(10000);
		assertTrue(Program.exited);
	}
}
