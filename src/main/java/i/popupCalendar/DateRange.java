package i.popupCalendar;

import java.util.Calendar;

/**
 * A date range<br>
 * Holds a start and end date.<br>
 * 
 */
public class DateRange {

	public Calendar startDate = null;
	public Calendar endDate = null;

	/**
	 * Construct a new date range using the specified start and end dates.
	 */
	public DateRange(Calendar startDate, Calendar endDate) {
		this.startDate = startDate;
		this.endDate = endDate;
	}

	/**
	 * Returns the start and end dates as text.
	 */
	@Override
	public String toString() {
		return "Start date: " + startDate.getTime()
				+ " End date: " + endDate.getTime();
	}
}
