package i.swing.complete;

import javax.swing.JTabbedPane;
import javax.swing.event.ChangeListener;

/**
 *	Complete implementation of a tabbed pane.
 */

public class CompleteTabbedPane extends JTabbedPane
{
	/**
	 *	Basic constructor which sets tabbed pane justification and tabs.
	 *	@param theJustification The justification.
	 *	@param theTab The tab contained in pane.
	 */
	 	
	public CompleteTabbedPane(int theJustification, CompleteTab theTab)
	{
		this(theJustification, new CompleteTab[]{theTab});
	}
	
	/**
	 *	Basic constructor which sets tabbed pane justification and tabs.
	 *	@param theJustification The justification.
	 *	@param theTabs The tabs to contain by pane.
	 */
	
	public CompleteTabbedPane(int theJustification, CompleteTab[] theTabs)
	{
		this(theJustification, theTabs, null);
	}
	
	/**
	 *	Basic constructor which sets tabbed pane justification and tabs.
	 *	@param theJustification The justification.
	 *	@param theTabs The tabs to contain by pane.
	 *	@param theListener The context-based validation event handler.
	 */
	
	public CompleteTabbedPane(int theJustification, CompleteTab[] theTabs, ChangeListener theListener)
	{
		super(theJustification);
		
		if	(theTabs != null)
		{
			for	(int i = 0; i < theTabs.length; i++)
			{
				super.addTab(theTabs[i].getTitle(), theTabs[i].getIcon(), theTabs[i].getComponent(), theTabs[i].getToolTipText());
				
				if	(theTabs[i].getMnemonic() != ' ')
					super.setMnemonicAt(i, Character.toUpperCase(theTabs[i].getMnemonic()));
			}
		}
		
		if	(theListener != null)
			super.addChangeListener(theListener);
	}
}
