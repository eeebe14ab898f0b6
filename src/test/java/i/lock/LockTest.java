/*
 * Tests two single-instance locks: Lock, obtained for a port, and LockFile, obtained for a file
 * name in the home directory. Each lock is expected to grant the lock only once. Lock is expected
 * to keep returning its first instance whatever port is asked for later. LockFile is expected to
 * refuse getInstance until instance(name) has made one, to leave its file on disk while locked and
 * to delete it on release.
 */
package i.lock;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import i.SystemSettings;

import java.io.File;
import java.net.ServerSocket;

import org.junit.Test;

public class LockTest {

	@Test
	public void aSecondLockIsRefused() throws Exception {
		int port;
		// Port 0 lets the system pick a free port, and the socket is closed before Lock tries to
		// use it.
		try (ServerSocket free = new ServerSocket(0)) {
			port = free.getLocalPort();
		}
		Lock lock = Lock.instance(port);
		assertTrue(lock.canLock());
		assertFalse(lock.canLock());
		// The different port is ignored, and the instance made first is returned.
		assertSame(lock, Lock.instance(port + 1));
	}

	@Test
	public void aLockFileIsMadeAndReleased() throws Exception {
		try {
			LockFile.getInstance();
			fail("a lock file before it is initialised");
		} catch (LockException expected) {
		}
		new File(SystemSettings.instance().getHomeDir()).mkdirs();
		File file = new File(SystemSettings.instance().getHomeDir() + "test.lock");
		LockFile lockFile = LockFile.instance("test.lock");
		assertSame(lockFile, LockFile.getInstance());
		assertTrue(lockFile.canLock());
		assertTrue(file.exists());
		lockFile.releaseLock();
		assertFalse(file.exists());
	}
}
