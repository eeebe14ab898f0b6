package i;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.SwingUtilities;

/** Test helper: finds components and waits for windows. */
public final class Swing {

	private Swing() {
	}

	/** All components of a type under a container, in tree order. */
	public static <T> List<T> all(Container root, Class<T> type) {
		List<T> found = new ArrayList<T>();
		collect(root, type, found);
		return found;
	}

	/**
	 * Depth first: each component is added before its own children. The root itself is never
	 * included.
	 */
	private static <T> void collect(Container root, Class<T> type, List<T> found) {
		for (Component child : root.getComponents()) {
			if (type.isInstance(child))
				found.add(type.cast(child));
			if (child instanceof Container)
				collect((Container) child, type, found);
		}
	}

	/** Waits up to ten seconds for a showing window of the type whose title, where it has one, contains the text. */
	public static <T extends Window> T window(Class<T> type, String title) throws InterruptedException {
		// 200 tries of 50 ms give the ten seconds.
		for (int i = 0; i < 200; i++) {
			for (Window window : Window.getWindows())
				if (type.isInstance(window) && window.isShowing() && (title == null || title(window).contains(title)))
					return type.cast(window);
			Thread.sleep(50);
		}
		throw new AssertionError("no window " + type.getSimpleName() + " " + title);
	}

	/**
	 * A null title becomes "null" rather than failing in contains. Windows that are neither
	 * dialogs nor frames give "", which matches only an empty search text.
	 */
	private static String title(Window window) {
		if (window instanceof java.awt.Dialog)
			return String.valueOf(((java.awt.Dialog) window).getTitle());
		if (window instanceof java.awt.Frame)
			return String.valueOf(((java.awt.Frame) window).getTitle());
		return "";
	}

	/** Runs the call on the event thread and returns its result. */
	public static <T> T onEdt(final Callable<T> call) throws Exception {
		// One-element arrays carry the result and any exception out of the runnable, whose
		// captured locals must be final.
		final Object[] result = new Object[1];
		final Exception[] failure = new Exception[1];
		// invokeAndWait throws if it is called on the event thread itself, so this helper must be
		// called from another thread.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				try {
					result[0] = call.call();
				} catch (Exception e) {
					failure[0] = e;
				}
			}
		});
		// An exception from the call is rethrown here, unwrapped, on the calling thread.
		if (failure[0] != null)
			throw failure[0];
		@SuppressWarnings("unchecked")
		T value = (T) result[0];
		return value;
	}
}
