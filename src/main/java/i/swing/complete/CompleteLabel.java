package i.swing.complete;

import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.border.Border;

/**
 *	A 'complete' variant of the standard <tt>JLabel</tt> component.
 */

public class CompleteLabel extends JLabel
{
	protected CompleteLabel()
	{
	}

	/**
	 *	Basic constructor which sets label's text and alignment
	 *	@param theText The label's text to display.
	 */
	 
	public CompleteLabel(String theText)
	{
		this(theText, JLabel.LEFT);
	}
	
	/**
	 *	Basic constructor which sets label's text and justification
	 *	@param theText The label's text to display.
	 *	@param theJustification The text's justification.
	 */
	
	public CompleteLabel(String theText, int theJustification)
	{
		this(theText, theJustification, true);
	}
	
	/**
	 *	Basic constructor which sets label's text and justification,
	 *	and whether to display in plain text or not.
	 *	@param theText The label's text to display.
	 *	@param theJustification The justification of text within label's bounds.
	 *	@param isPlain Is label's text to be rendered in plain text?
	 */
	 	
	public CompleteLabel(String theText, int theJustification, boolean isPlain)
	{
		this(theText, theJustification, isPlain, "");
	}
	
	/**
	 *	Basic constructor which sets label's text, justification, whether to
	 *	render in plain text or not, and its tool tip text.
	 *	@param theText The label's text to display.
	 *	@param theJustification The justification of text within label's bounds.
	 *	@param isPlain Is label's text to be rendered in plain text?
	 *	@param theToolTipText The label's tooltip text.
	 */
	
	public CompleteLabel(String theText, int theJustification, boolean isPlain, String theToolTipText)
	{
		this(theText, theJustification, isPlain, theToolTipText, null);
	}
	
	/**
	 *	Basic constructor which sets label's text, justification, whether to
	 *	render in plain text or not, tool tip text, and border.
	 *	@param theText The label's text to display.
	 *	@param theJustification The justification of text within label's bounds.
	 *	@param isPlain Is label's text to be rendered in plain text?
	 *	@param theToolTipText The label's tooltip text.
	 *	@param theBorder Defines label's border. Null for default border drawn.
	 */
	
	public CompleteLabel(String theText, int theJustification, boolean isPlain, String theToolTipText, Border theBorder)
	{
		super(theText, theJustification);
		super.setToolTipText(theToolTipText);
		
		//	+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
		//  Set the plainness of the text.
		//  -------------------------------------------------------------------------------

		if (isPlain)
			super.setFont(super.getFont().deriveFont(Font.PLAIN));

		//	+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
		//  Set the requested border.
		//  -------------------------------------------------------------------------------
					
		if (theBorder != null)
			super.setBorder(theBorder);
	}		
	
	/**
	 *	Returns the label's text
	 *	@return Returns the label's text.
	 */
	 
	public String getText() { return super.getText(); }
	
	/**
	 *	Sets the label's text to <i>theText</i>.
	 *	@param theText The label's new text.
	 */
	
	public void setText(String theText) { super.setText(theText); }
}
