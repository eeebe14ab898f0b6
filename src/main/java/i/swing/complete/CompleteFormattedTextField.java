/*
 * Builds a formatted text field that can tint its background by whether its text parses, and that
 * moves focus forward on Enter. Every shorter constructor passes its own arguments through plus
 * one more default, ending in the full constructor. That constructor sets the focus-lost
 * behaviour, text, columns, name and tooltip, and stores the colours. It optionally installs the
 * inner verifier, which reads those colours each time focus tries to leave. setEnabled keeps
 * focusability tied to the enabled state.
 */
package i.swing.complete;

import java.awt.Color;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.text.ParseException;
import java.util.HashSet;
import java.util.Set;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.KeyStroke;

/**
 *	An enhanced variant of <tt>JFormattedTextField</tt> allowing
 *	control over which colours to use upon success/failure of
 *	formatted input.
 */

public class CompleteFormattedTextField extends JFormattedTextField
{
	/**
	 * A null colour makes the verifier leave the background unchanged in that case, though the
	 * parse result still decides whether focus may leave.
	 */
	private Color	_failureColour 	= null;
	private Color 	_successColour 	= null;
	private boolean _useVerifier	= false;	
	
	/**
	 * These defaults are used only by the shorter constructors, which fill in any argument they
	 * omit.
	 */
	protected static final Color DEFAULT_SUCCESS_COLOUR = Color.white;
	protected static final Color DEFAULT_FAILURE_COLOUR = Color.RED;
	protected static final int	 DEFAULT_NUMBER_OF_COLUMNS = 10;
	
	public CompleteFormattedTextField(JFormattedTextField.AbstractFormatter thePattern)
	{
		// With only a formatter, the field gets no verifier, COMMIT_OR_REVERT, red failure and
		// white success colours, empty text, 10 columns, and an empty name and tooltip.
		this(thePattern, false);
	}
	
	public CompleteFormattedTextField(JFormattedTextField.AbstractFormatter thePattern, int theBehaviour)
	{
		this(thePattern, false, theBehaviour);
	}
	
	public CompleteFormattedTextField(JFormattedTextField.AbstractFormatter thePattern, boolean theUseVerifier)
	{
		this(thePattern, theUseVerifier, JFormattedTextField.COMMIT_OR_REVERT);
	}
	
	public CompleteFormattedTextField(JFormattedTextField.AbstractFormatter thePattern, boolean theUseVerifier, int theBehaviour)
	{
		this(thePattern, theUseVerifier, theBehaviour, DEFAULT_FAILURE_COLOUR);
	}
	
	public CompleteFormattedTextField(JFormattedTextField.AbstractFormatter thePattern, boolean theUseVerifier, int theBehaviour, Color theFailureColour)
	{
		this(thePattern, theUseVerifier, theBehaviour, theFailureColour, DEFAULT_SUCCESS_COLOUR);
	}
	
	public CompleteFormattedTextField(JFormattedTextField.AbstractFormatter thePattern, boolean theUseVerifier, int theBehaviour, Color theFailureColour, Color theSuccessColour)
	{
		this(thePattern, theUseVerifier, theBehaviour, theFailureColour, theSuccessColour, "");
	}
	
	public CompleteFormattedTextField(JFormattedTextField.AbstractFormatter thePattern, boolean theUseVerifier, int theBehaviour, Color theFailureColour, Color theSuccessColour, String theText)
	{
		this(thePattern, theUseVerifier, theBehaviour, theFailureColour, theSuccessColour, theText, DEFAULT_NUMBER_OF_COLUMNS);
	}
	
	public CompleteFormattedTextField(JFormattedTextField.AbstractFormatter thePattern, boolean theUseVerifier, int theBehaviour, Color theFailureColour, Color theSuccessColour, String theText, int theColumns)
	{
		this(thePattern, theUseVerifier, theBehaviour, theFailureColour, theSuccessColour, theText, theColumns, "");
	}
	
	public CompleteFormattedTextField(JFormattedTextField.AbstractFormatter thePattern, boolean theUseVerifier, int theBehaviour, Color theFailureColour, Color theSuccessColour, String theText, int theColumns, String theComponentName)
	{
		this(thePattern, theUseVerifier, theBehaviour, theFailureColour, theSuccessColour, theText, theColumns, theComponentName, "");
	}
	
	public CompleteFormattedTextField(JFormattedTextField.AbstractFormatter thePattern, boolean theUseVerifier, int theBehaviour, Color theFailureColour, Color theSuccessColour, String theText, int theColumns, String theComponentName, String theToolTip)
	{
		super(thePattern);
		
		// JFormattedTextField rejects values other than its COMMIT, COMMIT_OR_REVERT, REVERT and
		// PERSIST constants with an IllegalArgumentException.
		super.setFocusLostBehavior(theBehaviour);
		super.setText(theText);
		super.setColumns(theColumns);
		super.setName(theComponentName);
		super.setToolTipText(theToolTip);
		
		_useVerifier	= theUseVerifier;
		_failureColour 	= theFailureColour;
		_successColour 	= theSuccessColour;
		
		// Without the verifier the colours are stored but never applied, and focus can leave the
		// field whatever its text.
		if(_useVerifier)
			super.setInputVerifier(new CompleteFormattedTextFieldVerifier());
		
		//	+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
		//  Adjust focus traversal keys to handle 'ENTER' key.
		//  -------------------------------------------------------------------------------

		Set setFoward = new HashSet(getFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS));
		// The set returned for the traversal keys cannot be modified, so it is copied first.
		// Adding Enter with no modifiers makes Enter advance focus like Tab, still subject to the
		// verifier.
		setFoward.add(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0));
		setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, setFoward);
		
		//	+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
		//  Manage component redraw with their border.
		//  -------------------------------------------------------------------------------
	
		addFocusListener(new BorderFocusListener(this));
	}
	
	public Color getFailureColour() { return _failureColour; }
	public Color getSuccessColour() { return _successColour; }
	
	public boolean isUsingVerifier() { return _useVerifier; }
	
	/**
	 * Disabling also makes the field unfocusable, so keyboard traversal skips it; enabling
	 * restores both.
	 */
	public void setEnabled(boolean isEnabled)
	{
		super.setEnabled(isEnabled);
		super.setFocusable(isEnabled);
	}

	/**
	 *	The verifier class we use.
	 */
	 
	private class CompleteFormattedTextFieldVerifier extends InputVerifier
	{
		/**
		 * Only a JFormattedTextField with a non-null formatter is tested; anything else passes
		 * unchanged. For example, text the formatter cannot parse gets the failure colour and
		 * returns false.
		 */
		public boolean verify(JComponent theComponent)
		{
        	if (theComponent instanceof JFormattedTextField)
			{
				JFormattedTextField.AbstractFormatter formatter = ((JFormattedTextField) theComponent).getFormatter();
				
				if (formatter != null)
				{
					try
					{
						//	++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
						//	Throws an exception if the text can't be parsed by the formatter
						//	.................................................................................
						
						formatter.stringToValue(((JFormattedTextField) theComponent).getText());
			
						// Resetting to the success colour on a good parse undoes an earlier
						// failure tint once the text is corrected.
						if(_successColour != null)
							((JFormattedTextField) theComponent).setBackground(_successColour);
					}
					catch (ParseException pe)
					{
						//	++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
						//	Any exceptions imply component failed format test
						//	.................................................................................
						
						if(_failureColour != null)
							((JFormattedTextField) theComponent).setBackground(_failureColour);
		                
		                // Returning false here is what keeps focus in the field through
		                // shouldYieldFocus.
		                return false;
					}
				}
			}
    	
			//	++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
			//	Allows all components to pass, although only those which pass the formatter
			//	tests are correctly styled.
			//	.................................................................................
			
            return true;
        }

        /**
         * Focus may leave only when verify passes, so each attempt to leave re-parses the text and
         * recolours the field as a side effect.
         */
        public boolean shouldYieldFocus(JComponent theComponent)
        {
            return verify(theComponent);
        }
    }	
}
