/*
 * Supplies a regular expression matching any run of ASCII digits, including none.
 */
package i.format;

public class DigitFormatter extends RegexFormatter {
	public DigitFormatter(){
		super("[0-9]*");
	}
}
