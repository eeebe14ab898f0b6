package i.swing.button;

import java.awt.event.ActionListener;

/**
 * This class extends the standard button by providing a standard format
 * button for the details action. This buttons icon will be an empty icon, and
 * its text will be "Details >>".
 * 
 * 
 */
public final class DetailsButton extends StandardButton
{
	
	/**
	 * This is the default icon to be used for the button.
	 */
	public static final String DETAILS_ICON = "";
	
	/**
	 * This is the default text that will appear on the button.
	 */
	public static final String DETAILS_TEXT = "Details >>";
	
	/**
	 * This constructor does basic initialization of the button.
	 */
	public DetailsButton()
	{
		super( DetailsButton.DETAILS_ICON, DetailsButton.DETAILS_TEXT );
	}
	
	/**
	 * This constructor sets up the button itself, also adding
	 * an action listener to it.
	 * 
	 */
	public DetailsButton ( ActionListener a_actionListener, String name )
	{
		this();
		this.addActionListener ( a_actionListener );
		this.setName( name );
	}
}
