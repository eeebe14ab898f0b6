/*
 * Tests the popup calendar's dialogs, whose getSingleDate and getDateRange calls block until the
 * dialog closes. Each test therefore makes the call on the single-thread user executor and finds
 * the dialog by its title through Swing.window. It drives the dialog on the event thread, choosing
 * December 2026, clicking day cells and pressing buttons by their text. It then waits at most ten
 * seconds for the Future's result. The class moves the default time zone so that local time is
 * 15:00 and puts the saved zone back afterwards.
 */
package i.popupCalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import i.Swing;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JSpinner;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class PopupCalendarTest {

	private final ExecutorService user = Executors.newSingleThreadExecutor();

	/**
	 * Captured when the class loads, before the class setup replaces the default zone.
	 */
	private static final TimeZone zone = TimeZone.getDefault();

	@BeforeClass
	public static void initialise() {
		// The special dates checked in the last test, such as Christmas Day, are read from this
		// file.
		PopupCalendar.Initialise("specialDates.xml");
		int hour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
		// The offset sets the local hour to 15. For example, at 09:00 UTC the offset is (15 - 9) *
		// 3600000 ms, six hours. UTC hours 0 to 23 give offsets from +15 to -8 hours.
		TimeZone.setDefault(new SimpleTimeZone((15 - hour) * 3600000, "afternoon")); // dates are picked at 15:00
	}

	@AfterClass
	public static void restoreZone() {
		TimeZone.setDefault(zone);
	}

	/** Shows December 2026 in the open calendar and returns its day of the month. */
	private static Day day(final JDialog dialog, final int dayOfMonth) throws Exception {
		return Swing.onEdt(new Callable<Day>() {
			public Day call() {
				// Relies on the month box listing January first, so that index Calendar.DECEMBER,
				// which is 11, is December.
				Swing.all(dialog.getContentPane(), JComboBox.class).get(0).setSelectedIndex(Calendar.DECEMBER);
				Swing.all(dialog.getContentPane(), JSpinner.class).get(0).setValue(2026);
				// The grid can also show days of the neighbouring months, so the day must be
				// selectable and in December 2026, not just carry the wanted day number.
				for (Day day : Swing.all(dialog.getContentPane(), Day.class))
					if (day.isSelectable() && day.getDate().get(Calendar.DAY_OF_MONTH) == dayOfMonth
							&& day.getDate().get(Calendar.MONTH) == Calendar.DECEMBER && day.getDate().get(Calendar.YEAR) == 2026)
						return day;
				throw new AssertionError("no day " + dayOfMonth);
			}
		});
	}

	private static void click(final Day day) throws Exception {
		Swing.onEdt(new Callable<Void>() {
			public Void call() {
				// A single-click event is sent straight to the day cell, at (1, 1) with button 1,
				// rather than through the operating system.
				day.dispatchEvent(new MouseEvent(day, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 1, 1, 1, false, MouseEvent.BUTTON1));
				return null;
			}
		});
	}

	private static void press(final JDialog dialog, final String text) throws Exception {
		Swing.onEdt(new Callable<Void>() {
			public Void call() {
				for (JButton button : Swing.all(dialog.getContentPane(), JButton.class))
					if (text.equals(button.getText()))
						button.doClick();
				return null;
			}
		});
	}

	@Test
	public void aSingleDateIsTheDayClicked() throws Exception {
		Future<Calendar> chosen = user.submit(new Callable<Calendar>() {
			public Calendar call() {
				return PopupCalendar.getSingleDate(null, null);
			}
		});
		JDialog dialog = Swing.window(JDialog.class, "Select a single date");
		click(day(dialog, 10));
		press(dialog, "OK");
		Calendar date = chosen.get(10, TimeUnit.SECONDS);
		assertEquals(10, date.get(Calendar.DAY_OF_MONTH));
		assertEquals(Calendar.DECEMBER, date.get(Calendar.MONTH));
		assertEquals(2026, date.get(Calendar.YEAR));
		// The date was picked at 15:00 local time, yet the result is expected at hour 0.
		assertEquals(0, date.get(Calendar.HOUR_OF_DAY)); // the start of the day
	}

	@Test
	public void aDateRangeRunsFromTheEarlierToTheLaterDayAndCancelGivesNone() throws Exception {
		Future<DateRange> chosen = user.submit(new Callable<DateRange>() {
			public DateRange call() {
				return PopupCalendar.getDateRange(null, null);
			}
		});
		JDialog dialog = Swing.window(JDialog.class, "Select a date range");
		click(day(dialog, 20));
		click(day(dialog, 5));
		// The days are clicked out of order, yet the range is expected to run from the earliest
		// day, 5, to the latest, 28.
		click(day(dialog, 28));
		press(dialog, "OK");
		DateRange range = chosen.get(10, TimeUnit.SECONDS);
		assertEquals(5, range.startDate.get(Calendar.DAY_OF_MONTH));
		assertEquals(28, range.endDate.get(Calendar.DAY_OF_MONTH));

		Future<DateRange> cancelled = user.submit(new Callable<DateRange>() {
			public DateRange call() {
				return PopupCalendar.getDateRange("Holidays", null);
			}
		});
		dialog = Swing.window(JDialog.class, "Holidays");
		click(day(dialog, 3));
		press(dialog, "Cancel");
		// Cancel is expected to return a DateRange whose start is null, not a null range; a null
		// range would make this line throw.
		assertNull(cancelled.get(10, TimeUnit.SECONDS).startDate);
	}

	@Test
	public void aCalendarShownAtAPointIsSizedToItsContent() throws Exception {
		// The result is never read, and pressing Cancel at the end lets the call on the user
		// thread return.
		user.submit(new Callable<Calendar>() {
			public Calendar call() {
				return PopupCalendar.getSingleDate("At a point", new Point(40, 30));
			}
		});
		JDialog dialog = Swing.window(JDialog.class, "At a point");
		// Shown at a given point, the dialog is expected to take exactly its preferred size.
		assertEquals(dialog.getPreferredSize(), dialog.getSize());
		press(dialog, "Cancel");
	}

	@Test
	public void specialDatesFromTheFileAreMarked() throws Exception {
		user.submit(new Callable<Calendar>() {
			public Calendar call() {
				return PopupCalendar.getSingleDate("Special", null);
			}
		});
		JDialog dialog = Swing.window(JDialog.class, "Special");
		assertTrue(day(dialog, 25).getToolTipText().endsWith("Christmas Day"));
		// The pattern removes everything up to "2026", an optional space and an optional "Today ".
		// An empty remainder means the 24th has no special date named.
		assertEquals("", day(dialog, 24).getToolTipText().replaceAll(".*2026 ?(Today )?", ""));
		press(dialog, "Cancel");
	}
}
