/*
 * Keeps one SimpleDateFormat shared by the whole program, created lazily with the pattern
 * d/MM/yyyy when first used. setPattern replaces it, so every later format and parse call uses the
 * new pattern.
 */
package i.date;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CommonDateFormat {
	/**
	 * Null until init or setPattern runs, so each reader except setPattern checks for null first.
	 */
	private static SimpleDateFormat _dateFormat = null;
	private static final String DEFAULT_PATTERN = "d/MM/yyyy";

	private CommonDateFormat() {
	}

	private static void init() {
		_dateFormat = new SimpleDateFormat(DEFAULT_PATTERN);
	}

	public static String getPattern() {
		if (_dateFormat == null) {
			init();
		}
		return _dateFormat.toPattern();
	}

	public static void setPattern(String thePattern) {
		_dateFormat = new SimpleDateFormat(thePattern);
	}

	public static String formatDate(Date theDate) throws IllegalArgumentException {
		if (_dateFormat == null) {
			init();
		}
		if (theDate != null) {
			return _dateFormat.format(theDate);
		} else {
			return null;
		}
	}

	public static Date parseDate(String theString) throws ParseException {
		if (_dateFormat == null) {
			init();
		}
		return _dateFormat.parse(theString);
	}

	/**
	 * A null string gives the current moment instead of throwing. Any other string is parsed as in
	 * parseDate.
	 */
	public static Date parseDateDefaultToday(String dateString) throws ParseException {
		if (_dateFormat == null) {
			init();
		}
		return (dateString != null ? _dateFormat.parse(dateString) : new Date());
	}

	/**
	 * Returns the zero-based month index, ignoring case, so "march" gives 2. An unmatched name
	 * gives -1.
	 */
	public static int parseMonth(String theMonth) {
		String[] MONTHS = { "January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December" };
		for (int i = 0; i < MONTHS.length; i++) {
			if (theMonth.equalsIgnoreCase(MONTHS[i])) {
				return i;
			}
		}
		return -1;
	}
}
