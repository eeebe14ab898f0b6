package i.swing.button;

import java.awt.Cursor;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;

import org.apache.log4j.Logger;

/**
 * This class is a standard "email fail" button, to be used in the actions tables.
 * 
 * 
 */
public final class EmailFailButton
 extends JButton
 implements MouseListener
{
	
	/**
	 * Java logger.
	 */
	private static final Logger _logger =
	Logger.getLogger ( EmailFailButton.class.getName() );
	
	/**
	 * This is the filename specifier for the default icon to be used for
	 * the button.
	 */
	public static final String EMAILFAIL_ICON = "images/icons/emailFail.png";
	
	/**
	 * This is the filename specifier for the "pressed" icon to be used
	 * for the button.
	 */
	public static final String EMAILFAILPRESSED_ICON =
	"images/icons/emailFail_pushed.png";
	
	/**
	 *This is the filename specifier for the "disabled" icon to be used
	 * for the button.
	 */
	public static final String EMAILFAILDISABLED_ICON =
	"images/icons/emailFail_disabled.png";
	
	/**
	 * Default constructor. Sets the default icons for the button.
	 */
	public EmailFailButton ()
	{
		// Any failed lookup jumps to the catch before the icons are set, so icons are used as a
		// full set of three or not at all.
		try
		{
			// A path that is not on the system class path gives a null URL here, and ImageIcon
			// throws on it.
			final ImageIcon icon = new ImageIcon (
			ClassLoader.getSystemResource ( EmailFailButton.EMAILFAIL_ICON )
			);
			final ImageIcon pressedIcon = new ImageIcon (
			ClassLoader.getSystemResource ( EmailFailButton.EMAILFAILPRESSED_ICON )
			);
			final ImageIcon disabledIcon = new ImageIcon (
			ClassLoader.getSystemResource ( EmailFailButton.EMAILFAILDISABLED_ICON )
			);
	
			this.setIcon ( icon );
			this.setPressedIcon ( pressedIcon );
			this.setDisabledIcon ( disabledIcon );
		}
		catch ( final Exception e )
		{
			_logger.warn ( "Can't find icon, will use text instead." );
			this.setText ( "Email fail" );
		}
		
		// Applied on both paths, leaving only the icon or the fallback text drawn.
		this.setBorderPainted ( false );
		this.setFocusPainted  ( false );
		this.setContentAreaFilled ( false );
		
		// Registers the button with itself so entering it switches to the hand cursor.
		this.addMouseListener ( this );
	}
	
	/**
	 * This constructor takes a tooltip text and ActionListener specified
	 * to it, and adds these to the button.
	 * 
	 * @param a_toolTipText The text that will appear in the tooltip.
	 * @param a_actionListener The action listener that will be used
	 * by the button.
	 */
	public EmailFailButton ( final String a_toolTipText, final ActionListener a_actionListener )
	{
		// Default setup runs first; the tooltip and listener passed in are then added on top of
		// it.
		this();
		
		this.setToolTipText ( a_toolTipText );
		this.addActionListener ( a_actionListener );
	}
	/**
	 * This constructor takes a tooltip text and ActionListener specified
	 * to it, and adds these to the button.
	 * 
	 * @param a_toolTipText The text that will appear in the tooltip.
	 * @param a_actionListener The action listener that will be used
	 * @param name A name for the button
	 */
	public EmailFailButton (
	                     final String a_toolTipText, final ActionListener a_actionListener,
	                     final String name)
	{
		this();
		
		this.setToolTipText ( a_toolTipText );
		this.addActionListener ( a_actionListener );
		this.setName( name );
	}
	
	/*
	 * Does nothing...
	 */
	public void mouseClicked ( MouseEvent a_e ) {}
	
	/**
	 * Simply resets the cursor to a hand cursor.
	 */
 public void mouseEntered ( final MouseEvent a_e )
	{
		// Since the cursor belongs to the button, the pointer reverts on leaving without any code
		// in mouseExited.
		a_e.getComponent().setCursor (
			Cursor.getPredefinedCursor ( Cursor.HAND_CURSOR ) );
	}
	
	/**
	 * Does nothing.
	 */
	public void mouseExited ( MouseEvent a_e ) {}
	
	/**
	 * Does nothing.
	 */
	public void mousePressed ( MouseEvent a_e ) {}
	
	/**
	 * Does nothing.
	 */
	public void mouseReleased ( MouseEvent a_e ) {}
}
