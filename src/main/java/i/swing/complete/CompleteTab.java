package i.swing.complete;

import java.awt.Component;

import javax.swing.Icon;

/**
 *	A complete implementation of a tab as used with <tt>JTabbedPane</tt>
 */

public class CompleteTab
{
	protected String _title			= "";
	protected Icon _icon			= null;
	protected Component _component	= null;
	protected String _toolTipText	= "";
	protected char _mnemonic		= ' ';

	/**
	 *	Basic constructor which sets tab's properties
	 *	@param theTitle The tab's title.
	 *	@param theIcon The tab's icon.
	 *	@param theComponent The component contained by tab.
	 *	@param theToolTipText A tool tip text to display on mouse hover.
	 *	@param theMnemonic A mnemonic to select the tab.
	 */
	
	public CompleteTab(String theTitle, Icon theIcon, Component theComponent, String theToolTipText, char theMnemonic)
	{
		_title			= theTitle;
		_icon				= theIcon;
		_component			= theComponent;
		_toolTipText		= theToolTipText;
		_mnemonic			= theMnemonic;
	}
	
	/**
	 *	Returns the title of the tab.
	 */
		
	public String getTitle() { return _title; }

	/**
	 *	Returns the associated icon of the tab.
	 */
	
	public Icon getIcon() { return _icon; }
	
	/**
	 *	Returns the contained component of the tab.
	 */
	
	public Component getComponent() { return _component; }

	/**
	 *	Returns the tool tip text of the tab.
	 */
	
	public String getToolTipText() { return _toolTipText; }
	
	/**
	 *	Returns the tab's mnemonic.
	 */
	
	public char getMnemonic() { return _mnemonic; }
	
	/**
	 *	Returns a <tt>String</tt> representation of the tab.
	 */

	public String toString() 
	{
		StringBuilder retVal 			= new StringBuilder();
		
		retVal.append("\nTitle:\t").append(_title).append("\nIcon:\t").append(_icon).append("\nComponent:\t").append(_component);
		retVal.append("\nTool Tip Text:\t").append(_toolTipText).append("\nMnemonic:\t").append(_mnemonic);
		
		return retVal.toString();
	}
}
