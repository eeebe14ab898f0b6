package i.format;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.text.DateFormatter;

/**
 * Extends DateFormatter
 * Formats Strings into dates and visa versa.
 * if parse fails for first format then try the second and so on'
 * until a parse is done. If all parses fail return ParseException.
 */
public class MultiDateFormatter extends DateFormatter {

	ArrayList formats = new ArrayList();
	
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
			SimpleDateFormat format = (SimpleDateFormat)it.next();
			try {
				return format.parseObject( text );
			}catch( ParseException e ) {}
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
	}
}
