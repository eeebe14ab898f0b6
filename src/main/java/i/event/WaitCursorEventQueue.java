package i.event;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.EventQueue;
import java.awt.MenuComponent;
import java.awt.MenuContainer;

import javax.swing.SwingUtilities;

public class WaitCursorEventQueue extends EventQueue {
	// used to store event source
	private Object source;
	private Component parent;
	// time in milliseconds to wait before showing the wait cursor
	private final int delay;
	// used to wait before showing the wait cursor
	private final WaitCursorTimer waitTimer;

	public WaitCursorEventQueue(int delay) {
		this.delay = delay;
		waitTimer = new WaitCursorTimer();
		waitTimer.setDaemon(true);
		waitTimer.start();
	}

	@Override
	protected void dispatchEvent(AWTEvent evt) {
		waitTimer.startTimer(evt.getSource());
		try {
			super.dispatchEvent(evt);
		} finally {
			waitTimer.stopTimer();
		}
	}

	private class WaitCursorTimer extends Thread {

		synchronized void startTimer(Object src) {
			source = src;
			notify();
		}

		synchronized void stopTimer() {
			if (parent == null) {
				// cursor has not been set yet, so interrupt the waiting timer
				interrupt();
			} else {
				parent.setCursor(null);
				parent = null;
			}
		}

		@Override
		public synchronized void run() {
			while (true) {
				try {
					wait();
					wait(delay);
					// code gets here if the event has not completed in the
					// time specified by delay - see startTimer and
					// stopTimer
					if (source instanceof Component) {
						parent = SwingUtilities.getRoot((Component) source);
					} else if (source instanceof MenuComponent) {
						MenuContainer mParent = ((MenuComponent) source).getParent();
						if (mParent instanceof Component) {
							parent = SwingUtilities.getRoot((Component) mParent);
						}
					}
					// make sure frame is still available
					if (parent != null && parent.isShowing()) {
						parent.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
					}
				} catch (InterruptedException ie) {
				}
			}
		}
	}
}
