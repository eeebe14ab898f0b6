package i.format;

/**
 * A formatter used to format String data in a JFormattedTextField.
 */
public class TextFormatter extends RegexFormatter {
	public TextFormatter(){
		super("[a-zA-Z'\\-\\s]*");
	}
}
