/*
 * Checks that MultiDateFormatter reads both "08/08/11" and "2011-08-08" as 8 August 2011. It
 * compares day, month and year through a Calendar in the default time zone.
 */
package i.format;

import static org.junit.Assert.assertEquals;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

import org.junit.Test;

public class MultiDateFormatterTest {

	private static String read(String text) throws ParseException {
		Calendar date = Calendar.getInstance();
		date.setTime((Date) new MultiDateFormatter().stringToValue(text));
		// Calendar.MONTH counts from zero, so August gives 7 + 1 = 8.
		return date.get(Calendar.DAY_OF_MONTH) + "/" + (date.get(Calendar.MONTH) + 1) + "/" + date.get(Calendar.YEAR);
	}

	@Test
	public void aYearFirstDateIsNotReadAsADay() throws ParseException {
		assertEquals("8/8/2011", read("08/08/11"));
		assertEquals("8/8/2011", read("2011-08-08"));
	}
}
