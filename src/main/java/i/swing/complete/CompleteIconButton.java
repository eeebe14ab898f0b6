package i.swing.complete;

import i.swing.ImageIconLoader;

import java.awt.Dimension;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;

/**
 *	A variant of <tt>CompleteButton</tt> that also shows an image.
 */

public final class CompleteIconButton extends CompleteButton
{
	/**
	 *	Constructs a new <tt>CompleteIconButton</tt>
	 *	@param theTitle 	The button's title.
	 *	@param theToolTipText	The button's tooltip text.
	 *	@param theMnemonic	The button's mnemonic.
	 *	@param theActionListener	The context-based event handler.
	 *	@param iconLocation	The location of the button's icon.
	 *	@param theDimension	The button's intended dimensions.
	 */
	
	public CompleteIconButton (String theTitle, String theToolTipText, int theMnemonic, ActionListener theActionListener, String iconLocation, Dimension theDimension)
	{
		super(theTitle, theToolTipText, theMnemonic, theActionListener);
		
		ImageIcon icon = ImageIconLoader.getImageIcon(iconLocation);
		
		//	+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
		//  Place the text centred below the graphic.
		//  -------------------------------------------------------------------------------
	
		setVerticalTextPosition(AbstractButton.BOTTOM);
		setHorizontalTextPosition(AbstractButton.CENTER);
	
		//	+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
		//  The preferrred size for the button.
		//  -------------------------------------------------------------------------------
	
		setPreferredSize(theDimension);
	
		//	+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
		//  Set button's icon.
		//  -------------------------------------------------------------------------------
	
		setIcon(icon);
	}
}
