package i.swing.complete;

import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JPasswordField;
import javax.swing.KeyStroke;

public class CompletePasswordField extends JPasswordField
{
	/**
	 *	Basic constructor which sets text field's properties
	 *	@param theText The text of field.
	 *	@param theCols The number of columns.
	 */
	 
	public CompletePasswordField(String theText, int theCols)
	{
		this(theText, theCols, "");
	}

	/**
	 *	Basic constructor which sets text field's properties
	 *	@param theText The text of field.
	 *	@param theCols The number of columns.
	 *	@param theName The name of field.
	 */
	
	public CompletePasswordField(String theText, int theCols, String theName)
	{
		this(theText, theCols, theName, true);
	}	
	
	/**
	 *	Basic constructor which sets text field's properties
	 *	@param theText The text of field.
	 *	@param theCols The number of columns.
	 *	@param theName The name of field.
	 *	@param isEnabled Whether field is enabled.
	 */
	 
	public CompletePasswordField(String theText, int theCols, String theName, boolean isEnabled)
	{
		this(theText, theCols, theName, isEnabled, null);
	}	
	
	/**
	 *	Basic constructor which sets text field's properties
	 *	@param theText The text of field.
	 *	@param theCols The number of columns.
	 *	@param theName The name of field.
	 *	@param isEnabled Whether field is enabled.
	 *	@param theKeyListener The context-based keyboard event handler.
	 */
	
	public CompletePasswordField(String theText, int theCols, String theName, boolean isEnabled, KeyListener theKeyListener)
	{
		this(theText, theCols, theName, isEnabled, theKeyListener, null);
	}

	/**
	 *	Basic constructor which sets text field's properties
	 *	@param theText The text of field.
	 *	@param theCols The number of columns.
	 *	@param theName The name of field.
	 *	@param isEnabled Whether field is enabled.
	 *	@param theKeyListener The context-based keyboard event handler.
	 *	@param theToolTipText The field's tooltip text.
	 */
	 	
	public CompletePasswordField(String theText, int theCols, String theName, boolean isEnabled, KeyListener theKeyListener, String theToolTipText)
	{
		super(theText, theCols);
		
		super.setName(theName);
		super.setEnabled(isEnabled);
		super.setToolTipText(theToolTipText);

		addFocusListener(new BorderFocusListener(this));

		if(theKeyListener!=null)
			super.addKeyListener(theKeyListener);

		//	+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
		//  Adjust focus traversal keys to handle 'ENTER' key.
		//  -------------------------------------------------------------------------------

		Set set = new HashSet(getFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS));
		set.add(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0));
		setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, set);
	}

	/**
	 *	Returns field's password (text).
	 *	@return The input password (text) contained by field.
	 */
	 
	public String getText() { return super.getText(); }

	/**
	 *	Sets field's text to <i>theText</i>.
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
