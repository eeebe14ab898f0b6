package i.swing.button;

import java.awt.Dimension;
import java.awt.event.ActionListener;

import javax.swing.Icon;
import javax.swing.JButton;

public class IconButton extends JButton {
	
	private final Dimension defaultSize = new Dimension(32,32);

	private IconButton() {
		
	}
	
	/**
	 * 
	 * @param name - An optional button name.
	 */
	public IconButton( String name ) {
		this( name, null );
	}

	/**
	 * 
	 * @param name - An optional button name.
	 * @param icon - An optional button icon.
	 */
	public IconButton( String name, Icon icon ) {
		this( name, icon, null );
	}

	/**
	 * 
	 * @param name - An optional button name.
	 * @param icon - An optional button icon.
	 * @param theActionListener - An optional action listener.
	 */
	public IconButton( String name, Icon icon, ActionListener theActionListener ) {
		this( name, icon, theActionListener, null );
	}
	
	/**
	 * 
	 * @param name - An optional button name.
	 * @param icon - An optional button icon.
	 * @param theActionListener - An optional action listener.
	 * @param theSize - Not used; the size is taken from the icon, or a
	 *        32x32 default when there is no icon.
	 */
	public IconButton( String name, Icon icon, ActionListener theActionListener, Dimension theSize ) {
		this();
		setName( name );
		setIcon( icon );
		Dimension size;
		if( icon == null ) {
			size = defaultSize;
		} else {
			size = new Dimension( icon.getIconWidth() + 1, icon.getIconHeight() + 1);
		}
		setMinimumSize( size );
		setMaximumSize( size );
		setPreferredSize( size );
		setSize( size );
		addActionListener( theActionListener );
	}
	
}
