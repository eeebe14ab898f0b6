package i.swing.complete;

import java.awt.Font;

import javax.swing.JRadioButton;

public class CompleteRadioButton extends JRadioButton
{
	/**
	 *	Basic constructor which sets button's title.
	 *	@param theTitle The button's title.
	 */
	
	public CompleteRadioButton(String theTitle)
	{
		this(theTitle, false);
	}	
	
	/**
	 *	Basic constructor which sets button's title, and whether it is selected.
	 *	@param theTitle The button's title.
	 *	@param isSelected Is the button selected?
	 */
	
	public CompleteRadioButton(String theTitle, boolean isSelected)
	{
		this(theTitle, "", isSelected);
	}	
	
	/**
	 *	Basic constructor which sets button's title and name.
	 *	@param theTitle The button's title.
	 *	@param theName The button's name.
	 */
	
	public CompleteRadioButton(String theTitle, String theName)
	{
		this(theTitle, theName, false);
	}

	/**
	 *	Basic constructor which sets button's title, name and whether it is selected.
	 *	@param theTitle The button's title.
	 *	@param theName The button's name.
	 *	@param isSelected Is the button selected?
	 */
	
	public CompleteRadioButton(String theTitle, String theName, boolean isSelected)
	{
		this(theTitle, theName, isSelected, true);
	}	
	
	/**
	 *	Basic constructor which sets button's title and name, whether it is 
	 *	selected, and is plain text.
	 *	@param theTitle The button's title.
	 *	@param theName The button's name.
	 *	@param isSelected Is the button selected?
	 *	@param isPlain Is the button text to be plain?
	 */
	
	public CompleteRadioButton(String theTitle, String theName, boolean isSelected, boolean isPlain)
	{
		this(theTitle, theName, isSelected, isPlain, true);
	}	
	
	/**
	 *	Basic constructor which sets button's title and name, whether it is 
	 *	selected, is plain text, and enabled.
	 *	@param theTitle The button's title.
	 *	@param theName The button's name.
	 *	@param isSelected Is the button selected?
	 *	@param isPlain Is the button text to be plain?
	 *	@param isEnabled Is the button enabled?
	 */
	
	public CompleteRadioButton(String theTitle, String theName, boolean isSelected, boolean isPlain, boolean isEnabled)
	{
		this(theTitle, theName, isSelected, isPlain, isEnabled, "");
	}	
	
	/**
	 *	Basic constructor which sets button's title and name, whether it is 
	 *	selected, is plain text, and enabled.
	 *	@param theTitle The button's title.
	 *	@param theName The button's name.
	 *	@param isSelected Is the button selected?
	 *	@param isPlain Is the button text to be plain?
	 *	@param isEnabled Is the button enabled?
	 *	@param theToolTipText The text defined to appear on a mouse hover.
	 */
	
	public CompleteRadioButton(String theTitle, String theName, boolean isSelected, boolean isPlain, boolean isEnabled, String theToolTipText)
	{
		super(theTitle, isSelected);
	
		super.setEnabled(isEnabled);
		super.setToolTipText(theToolTipText);
		super.setName(theName);

		if(isPlain)
			super.setFont(super.getFont().deriveFont(Font.PLAIN));
	}

	/**
	 *	Sets whether component can be used.
	 *	@param isEnabled True - can use component, false otherwise.
	 */
	
	public void setEnabled(boolean isEnabled)
	{
		super.setEnabled(isEnabled);
		super.setFocusable(isEnabled);
	}
}
