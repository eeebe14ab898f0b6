/*
 * Supplies its parent formatter with a pattern for street numbers: text that starts with a digit,
 * with any characters after it.
 */
package i.format;

public class StreetNumberFormatter extends RegexFormatter {
	public StreetNumberFormatter(){
		super("\\d[\\w]*.*");
	}
}
