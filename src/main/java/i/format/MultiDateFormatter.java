package i.format;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.text.DateFormatter;

/**
 * Extends DateFormatter
 * Formats Strings into dates and visa versa.
 * if parse fails for first format then try the second and so on'
 * until a parse of the whole text is done. If all parses fail return ParseException.
 */
public class MultiDateFormatter extends DateFormatter {

	ArrayList formats = new ArrayList();
	
	/**
	 * Parsing uses only the patterns below; two-digit years follow SimpleDateFormat's window
	 * around the time each format was created.
	 */
	public MultiDateFormatter() {
		init();
		super.setAllowsInvalid(true);
	}

	public MultiDateFormatter( boolean permitInvalidCharacters ) throws ParseException {
		super.setAllowsInvalid( permitInvalidCharacters );
		init();
	}

	/**
	 * Converts a String to a value using the date formats strored in
	 * this.formats.
	 */
	public Object stringToValue( String text ) throws ParseException { 
		if( text == null || text.trim().length() == 0 ) { return null; }

		Iterator it = formats.iterator();
		while( it.hasNext() ){
			// The first pattern that parses the entire text wins, so list order decides which
			// reading an ambiguous entry gets.
			SimpleDateFormat format = (SimpleDateFormat)it.next();
			ParsePosition position = new ParsePosition( 0 );
			Object value = format.parseObject( text, position );
			// Text left over after a partial match, such as a trailing word, sends the loop on to
			// the next pattern.
			if( value != null && position.getIndex() == text.length() ) { return value; }
		}
			
		throw new ParseException( "Invalid date", 0 );
	}

	private void init(){
		formats.add( new SimpleDateFormat( "dd/MM/yy" ) );
		formats.add( new SimpleDateFormat( "dd/MMM/yy" ) );
		formats.add( new SimpleDateFormat( "dd-MM-yy" ) );
		formats.add( new SimpleDateFormat( "dd-MMM-yy" ) );			
		formats.add( new SimpleDateFormat( "dd MM yy" ) );			
		formats.add( new SimpleDateFormat( "dd MMM yy" ) );			
		formats.add( new SimpleDateFormat( "dd MMM, yy" ) );
		formats.add( new SimpleDateFormat( "ddMMyy" ) );
		formats.add( new SimpleDateFormat( "ddMMMyy" ) );

		formats.add( new SimpleDateFormat( "MMM dd yy" ) );
		formats.add( new SimpleDateFormat( "MMM dd, yy" ) );
		formats.add( new SimpleDateFormat( "yyyy-MM-dd" ) );			

		// a date that does not exist, such as a year read as the day, fails the format
		for( int i = 0; i < formats.size(); i++ ) { ((SimpleDateFormat)formats.get( i )).setLenient( false ); }
	}
}
