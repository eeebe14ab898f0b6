package i.swing.button;

import java.awt.Cursor;
import java.awt.Font;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JButton;

import org.apache.log4j.Logger;

/**
 * This class is one with considerably smaller area than the standard button.
 * Its size is determined by the size of the text, which can include maximum 2
 * characters. It must not include a textual description of the action, but
 * rather only an abbreviated text that will hint at the action's function.
 * The tooltip text used together with this class should be descriptive though.
 * 
 * 
 */
public final class MiniButton
 extends JButton
 implements MouseListener
{
	
	/**
	 * Java logger.
	 */
	private static final Logger _logger =
	Logger.getLogger ( MiniButton.class.getName() );
	
	/**
	 * This constructor initializes the button, setting the desired text on
	 * the button.
	 * 
	 * @param text The text to assign to this button. This text will constitute
	 *        the whole button; if the text is longer than 2 characters, it
	 *        will be truncated to only these 2 upmost characters.
	 */
	public MiniButton ( String text )
	{
		if ( text.length () > 2 )
		{
			text = text.substring ( 0, 2 );
			
			String errMsg =
			"Trying to pass > 2 characters to the " +
			"i.swing.button.MiniButton class - will truncate to 2 chars";
			
			System.err.println ( errMsg );
			_logger.error ( errMsg );
		}
		
		this.addMouseListener ( this );
		
		this.setFont ( new Font ( "sansserif", Font.PLAIN, 7 ) );
		
		this.setText ( text );
	}
	
	/**
	 * This constructor initializes the button, setting the desired text
	 * as well as the tooltip on the button.
	 * 
	 * @param text The text to assign to this button. This text will constitute
	 *        the whole button; if the text is longer than 2 characters, it
	 *        will be truncated to only these 2 upmost characters.
	 * @param toolTipText The text to assign to this button's tool tip.
	 */
	public MiniButton (
	                    String text, String toolTipText,
	                    ActionListener actionListener
	                   )
	{
		this ( text );
		
		this.setToolTipText ( toolTipText );
		this.addActionListener ( actionListener );
	}
	public MiniButton (
	                   String text, String toolTipText,
	                   ActionListener actionListener, String name
	                   )
	      {
	              this ( text );

	              this.setToolTipText ( toolTipText );
	              this.addActionListener ( actionListener );
	              this.setName( name );
	      }
	
	/*
	 * Does nothing
	 */
	public void mouseClicked ( MouseEvent a_e ) {}
	
	/**
	 * Simply resets the cursor to a hand cursor.
	 */
	public void mouseEntered ( MouseEvent a_e )
	{
		a_e.getComponent().setCursor (
			Cursor.getPredefinedCursor ( Cursor.HAND_CURSOR )
		);
	}
	
	/**
	 * Does nothing...
	 */
	public void mouseExited ( MouseEvent a_e ) {}
	
	/**
	 * Does nothing...
	 */
	public void mousePressed ( MouseEvent a_e ) {}
	
	/**
	 * Does nothing...
	 */
	public void mouseReleased ( MouseEvent a_e ) {}
}
