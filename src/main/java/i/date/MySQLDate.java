/*
 * A java.sql.Date whose toString writes a zero-padded year-month-day. It writes 0-0-0 instead when
 * built from the time -1.
 */
package i.date;

import java.sql.Date;

public class MySQLDate extends Date {
	private boolean zeroDate = false;

	public MySQLDate(long time) {
		super(time);
		if (time == -1) {
			// a time of -1 marks a zero date, see toString
			zeroDate = true;
		}
	}

	@Override
	public String toString() {
		if (zeroDate) {
			return "0-0-0";
		}
		int year = super.getYear() + 1900;
		int month = super.getMonth() + 1;
		int day = super.getDate();
		// Each digit goes into a fixed template, so year 987, month 3 and day 7 become 0987-03-07.
		char[] chars = "2000-00-00".toCharArray();
		chars[0] = Character.forDigit(year / 1000, 10);
		chars[1] = Character.forDigit((year / 100) % 10, 10);
		chars[2] = Character.forDigit((year / 10) % 10, 10);
		chars[3] = Character.forDigit(year % 10, 10);
		chars[5] = Character.forDigit(month / 10, 10);
		chars[6] = Character.forDigit(month % 10, 10);
		chars[8] = Character.forDigit(day / 10, 10);
		chars[9] = Character.forDigit(day % 10, 10);
		return new String(chars);
	}
}
