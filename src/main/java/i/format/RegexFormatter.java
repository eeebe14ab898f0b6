/*
 * Makes a formatted text field accept only text that wholly matches a regular expression; other
 * text is refused before the default conversion runs.
 */
package i.format;

import java.text.ParseException;
import java.util.regex.Pattern;

import javax.swing.text.DefaultFormatter;

/**
 * A JFormattedTextField formatter that accepts only text matching a regular expression.
 */
@SuppressWarnings("serial")
public class RegexFormatter extends DefaultFormatter {

	private final Pattern pattern;

	public RegexFormatter(String pattern) {
		this.pattern = Pattern.compile(pattern);
		// DefaultFormatter overwrites by default, so this switches typing to insert mode.
		setOverwriteMode(false);
	}

	@Override
	public Object stringToValue(String text) throws ParseException {
		// matches() needs the whole text to match, not just part of it, and null text is refused
		// as well.
		if (text == null || !pattern.matcher(text).matches())
			throw new ParseException("Does not match " + pattern.pattern() + ": " + text, 0);
		return super.stringToValue(text);
	}
}
