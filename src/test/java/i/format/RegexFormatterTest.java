/*
 * Checks four RegexFormatter types by feeding stringToValue accepted and refused text. It also
 * checks that a JFormattedTextField using DigitFormatter keeps its committed value when a later
 * edit fails to parse.
 */
package i.format;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.text.ParseException;

import javax.swing.JFormattedTextField;

import org.junit.Test;

public class RegexFormatterTest {

	/**
	 * Passes only when stringToValue throws ParseException; any other exception fails the test.
	 */
	private static void refuses(RegexFormatter formatter, String text) {
		try {
			formatter.stringToValue(text);
			fail("accepted " + text);
		} catch (ParseException expected) {
		}
	}

	@Test
	public void acceptsOnlyTextMatchingThePattern() throws ParseException {
		assertEquals("2000", new PostCodeFormatter().stringToValue("2000"));
		// Three and five digits are refused around the accepted four-digit "2000".
		refuses(new PostCodeFormatter(), "200");
		refuses(new PostCodeFormatter(), "20000");
		assertEquals("O'Neil-Smith", new TextFormatter().stringToValue("O'Neil-Smith"));
		refuses(new TextFormatter(), "R2D2");
		refuses(new DigitFormatter(), "12a");
		assertEquals("7A", new StreetNumberFormatter().stringToValue("7A"));
		refuses(new StreetNumberFormatter(), "Main Street");
	}

	@Test
	public void aFieldKeepsItsLastValidValue() throws ParseException {
		JFormattedTextField field = new JFormattedTextField(new DigitFormatter());
		field.setText("123");
		field.commitEdit();
		assertEquals("123", field.getValue());
		// "12x" fails DigitFormatter, so commitEdit throws and the field's value stays "123".
		field.setText("12x");
		try {
			field.commitEdit();
			fail("committed 12x");
		} catch (ParseException expected) {
		}
		assertEquals("123", field.getValue());
	}
}
