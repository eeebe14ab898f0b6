package i.format;

/**
 * JFormateed Text Field post code.
 */
public class PostCodeFormatter extends RegexFormatter {
	public PostCodeFormatter(){
		super("[0-9]{4}");
	}
}
