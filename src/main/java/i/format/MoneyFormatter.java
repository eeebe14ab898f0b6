package i.format;

import java.text.Format;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.text.DefaultFormatter;

/**
 * Formats Strings into money and visa versa.
 * If String is null or null length then returns null.
 * if parse fails for first format then try the second and so on'
 * until a parse of the whole text is done. If all parses fail return ParseException.
 * Money formats tried. NumberFormat.getCurrencyInstance and
 * NumberFormat.getInstance.
 */
public class MoneyFormatter extends DefaultFormatter {
	ArrayList formats = new ArrayList();
	
	public MoneyFormatter(){
		init();
	}
	
	/**
	 * Converts a String to a value.
	 */
	public Object stringToValue( String text ) throws ParseException {
	
		if( text == null || text.trim().length() == 0 ) { return null; }

		Iterator it = formats.iterator();
		while( it.hasNext() ){
			Format format = (Format)it.next();
			ParsePosition position = new ParsePosition( 0 );
			Object value = format.parseObject( text, position );
			// Only a parse that consumes every character counts; "12.50x" stops before the "x" and
			// falls through to the next format.
			if( value != null && position.getIndex() == text.length() ) { return value; }
		}

		throw new ParseException( "Invalid money type", 0 );
	}

	
	private void init(){
		// The currency form is tried first; a number without a currency symbol falls back to the
		// default-locale number format.
		formats.add( NumberFormat.getCurrencyInstance() );
		formats.add( NumberFormat.getInstance() );
	}
}
