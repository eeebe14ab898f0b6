package i.lock;

/**
 * Thrown when a lock cannot be had or released.
 *
 */
@SuppressWarnings("serial")
public class LockException extends Exception {

	public LockException(String message) {
		super(message);
	}
}
