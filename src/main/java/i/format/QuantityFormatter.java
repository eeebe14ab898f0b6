/*
 * Supplies a regular expression matching one to three ASCII digits, like 42.
 */
package i.format;

public class QuantityFormatter extends RegexFormatter {
	public QuantityFormatter(){
		super("[0-9]{1,3}");
	}
}
