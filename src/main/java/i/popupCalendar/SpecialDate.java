/*
 * Holds a day, month and year together with a message. The values are stored exactly as given,
 * with no checks, and cannot be changed afterwards.
 */
package i.popupCalendar;

/**
 * A date with a message, shown in the calendar.
 *
 */
public class SpecialDate {

	private final int day, month, year;
	private final String message;

	public SpecialDate(int day, int month, int year, String message) {
		this.day = day;
		this.month = month;
		this.year = year;
		this.message = message;
	}

	public int getDay() { return day; }

	public int getMonth() { return month; }

	public int getYear() { return year; }

	public String getMessage() { return message; }
}
