package i.swing.complete;

import java.awt.KeyboardFocusManager;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JTextArea;
import javax.swing.KeyStroke;

public class CompleteTextAreaWordWrapped extends JTextArea
{
	/**
	 *	Basic constructor which sets text area's properties
	 *	@param theText The text of area.
	 *	@param theCols The number of columns.
	 *	@param theRows The number of rows.
	 *	@param allowTabbing Unused; TAB and SHIFT+TAB always move focus.
	 */
	 	
	public CompleteTextAreaWordWrapped(String theText, int theCols, int theRows, boolean allowTabbing)
	{
		this(theText, theCols, theRows, allowTabbing, "");
	}	
	
	/**
	 *	Basic constructor which sets text area's properties
	 *	@param theText The text of area.
	 *	@param theCols The number of columns.
	 *	@param theRows The number of rows.
	 *	@param allowTabbing Unused; TAB and SHIFT+TAB always move focus.
	 *	@param theName The name of field (for lookup).
	 */
	 	
	public CompleteTextAreaWordWrapped(String theText, int theCols, int theRows, boolean allowTabbing, String theName)
	{
		this(theText, theCols, theRows, allowTabbing, theName, true);
	}	
	
	/**
	 *	Basic constructor which sets text area's properties
	 *	@param theText The text of area.
	 *	@param theCols The number of columns.
	 *	@param theRows The number of rows.
	 *	@param allowTabbing Unused; TAB and SHIFT+TAB always move focus.
	 *	@param theName The name of field (for lookup).
	 *	@param isEnabled Whether component is enabled.
	 */
	 	
	public CompleteTextAreaWordWrapped(String theText, int theCols, int theRows, boolean allowTabbing, String theName, boolean isEnabled)
	{
		this(theText, theCols, theRows, allowTabbing, theName, isEnabled, null);
	}	
	
	/**
	 *	Basic constructor which sets text area's properties
	 *	@param theText The text of area.
	 *	@param theCols The number of columns.
	 *	@param theRows The number of rows.
	 *	@param allowTabbing Unused; TAB and SHIFT+TAB always move focus.
	 *	@param theName The name of field (for lookup).
	 *	@param isEnabled Whether component is enabled.
	 *	@param theListener The context-based event handler.
	 */
	
	public CompleteTextAreaWordWrapped(String theText, int theCols, int theRows, boolean allowTabbing, String theName, boolean isEnabled, KeyListener theListener)
	{
		this(theText, theCols, theRows, allowTabbing, theName, isEnabled, theListener, null);
	}

	/**
	 *	Basic constructor which sets text area's properties
	 *	@param theText The text of area.
	 *	@param theCols The number of columns.
	 *	@param theRows The number of rows.
	 *	@param allowTabbing Unused; TAB and SHIFT+TAB always move focus.
	 *	@param theName The name of field (for lookup).
	 *	@param isEnabled Whether component is enabled.
	 *	@param theListener The context-based event handler.
	 *	@param theToolTipText The text to display when a mouse hovers over field.
	 */
	 	
	public CompleteTextAreaWordWrapped(String theText, int theCols, int theRows, boolean allowTabbing, String theName, boolean isEnabled, KeyListener theListener, String theToolTipText)
	{
		super(theText, theRows, theCols);
		
		super.setName(theName);
		super.setEnabled(isEnabled);
		super.setToolTipText(theToolTipText);

		if(theListener!=null)
			super.addKeyListener(theListener);

		addFocusListener(new BorderFocusListener(this));

		//	+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
		//  Adjust focus traversal keys to handle 'TAB' key.
		//  -------------------------------------------------------------------------------

		Set setFoward = new HashSet(getFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS));
		setFoward.add(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0));
		setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, setFoward);

		Set setBackward = new HashSet(getFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS));
		setBackward.add(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, InputEvent.SHIFT_MASK));
		setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, setBackward);
	
		setLineWrap(true);
		setWrapStyleWord(true);
	}


	/**
	 *	Returns area's text.
	 *	@return The text contained by area.
	 */
	 
	public String getText() { return super.getText(); }

	/**
	 *	Sets area's text to <i>theText</i>.
	 *	@param theText The new text contents.
	 */
	 
	public void setText(String theText) { super.setText(theText); }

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
