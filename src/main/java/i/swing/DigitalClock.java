package i.swing;

import i.fonts.FontCatalogue;

import java.awt.Color;
import java.awt.Dimension;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import org.apache.log4j.Logger;

/**
 * This is a template for a real-time clock implementation.
 * <p>
 * The clock displays the systems current date and time values. The time can be
 * of the form:
 * <p>
 *
 * <pre>
 * h:mm a
 * example: 1:45 PM
 * </pre>
 *
 * or<br>
 * The date and time can be of the form:
 *
 * <pre>
 * EEE d MMM yyyy, h:mm a
 * example: Sat 1 Jun 2002, 6:32 PM
 * </pre>
 *
 * The tool tip shows the date in the form:
 *
 * <pre>
 * EEEE, MMMM d, yyyy
 * example: Saturday, June 1, 2002
 * </pre>
 *
 */
public final class DigitalClock extends JTextField implements Serializable, Runnable {

	private static Logger _logger = Logger.getLogger(DigitalClock.class.getName());
		
	/**
	 * Used to indicate that the calendar is to display the time only (for example: 9:45 AM),
	 * or vice-versa
	 */
	public static int SHOW_TIME_ONLY = 1;
		
	/**
	 * Used to indicate that the calendar is to display the date and time (for example: Thurs, 24 Nov, 2005 9:45 AM),
	 * or vice-versa
	 */
	public static int SHOW_DATE_AND_TIME  = 2;
	
	/**
	 * the refresh thread associated with this clock. Whenever the
	 * clock is to continue running (i.e. time update = true),
	 * then this thread is launched.
	 */
	private volatile Thread updateThread;

	/**
	 * Stores the instance of the current time. This is continually
	 * regenerated and updated for the sake of not locking up
	 * the system.
	 */
	private Date currentTime = new Date();

	/**
	 * how often to update the time display.  In milliseconds.
	 */
	private final int updateInterval = 60000;

	/**
	 * Format of the time/date.
	 */
	private SimpleDateFormat displayFormatter = null;

	/**
	 * Format for the tool tip string
	 */
	private final SimpleDateFormat toolTipFormatter = new SimpleDateFormat(
	"EEEE, MMMM d, yyyy");

	/**
	 * Stores the generated date/time string prior to its display
	 */
	private String display;

	/**
	 * the tool tip text to be shown for the clock
	 * (used to display the date)
	 */
	private String tooltip;

	/**
	 * This method will create the clock with the default showing just the time.
	 *
	 */
	public DigitalClock() {
		this(SHOW_TIME_ONLY);
	}

	/**
	 * This method will create the clock and figure out if you want to show just the time,
	 * or the date and time.
	 *
	 * @param dateTimeType SHOW_DATE_AND_TIME to show the date and time, otherwise just the time
	 */
	public DigitalClock(int dateTimeType) {
		super();

		// Any value other than SHOW_DATE_AND_TIME, including unknown ones, gives the time-only
		// format.
		if(dateTimeType == SHOW_DATE_AND_TIME) {
			displayFormatter = new SimpleDateFormat("EEE d MMM yyyy, h:mm a");
		}
		else {
			displayFormatter = new SimpleDateFormat("h:mm a");
		}

		initComponents();
		this.setBorder( BorderFactory.createMatteBorder(0,1,0,0,Color.DARK_GRAY) );
		this.setPreferredSize( new Dimension(170, 15) );
		// The first update is queued right away, so the placeholder text shows only until the
		// event thread runs it.
		start();
	} // end DigitalClock(int dateTimeType)

	private void initComponents() {

		this.setEditable(false);
		this.setHorizontalAlignment( SwingConstants.CENTER );
		this.setText("digitalClock");
		this.setFont( FontCatalogue.standardFont );
	}

	/**
	 * Updates the time display
	 */
	@Override
	public void run() {
		// Loops until stop() clears the field. The field is checked only after each sleep, so a
		// stopped thread can linger for up to a minute.
		while (updateThread != null) {
			// Swing components and SimpleDateFormat are not thread-safe, so all formatting and
			// text changes run on the event dispatch thread.
			SwingUtilities.invokeLater(this::update);

  		try {
  			// Sleeps to the next whole minute of epoch time rather than a flat minute. For
  			// example, a remainder of 45000 ms gives a sleep of 15000 ms; a remainder of 0 gives a
  			// full 60000 ms.
  			Thread.sleep(updateInterval - System.currentTimeMillis() % updateInterval); // until the next minute
  		} catch (InterruptedException e) {
  			// An interrupt is only logged. The loop goes on and works out a new sleep.
  			_logger.debug(this.getClass().getName() + " run" + e.toString());
  		}
		}
	}

	protected void update() {

	  currentTime = new Date();
	  display = displayFormatter.format(currentTime);
	  tooltip = toolTipFormatter.format(currentTime);

  	// Text and tooltip are set only when they change, which avoids needless events and repaints.
  	if (!display.equals(this.getText())) {
  		this.setText(display);
  	}

  	if (!tooltip.equals(this.getToolTipText())) {
  		this.setToolTipText(tooltip);
  	}
	}

	/**
	 * Start the clock ticking
	 */
	public void start() {
		updateThread = new Thread(this);
		// Daemon, so the clock thread never keeps the JVM running on its own.
		updateThread.setDaemon(true);
		updateThread.start();
	}

	/**
	 * Stop the clock from ticking
	 */
	public void stop() {
		// The field is volatile, so the running thread sees this null on its next check and exits.
		updateThread = null;
	}
}
