/*
 * Shows a message in a dialog whose content is a JOptionPane built around a wrapping, read-only
 * text area, with an optional "don't show again" checkbox below it. The dialog's modality and
 * button set are chosen from the message type. The dialog listens to the pane: a button press
 * while shown hides the dialog and keeps the pressed value as the response. The dialog also
 * listens to the checkbox and copies its state into a flag that callers can read afterwards.
 */
package i.help;

import java.awt.Component;
import java.awt.Font;
import java.awt.Frame;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A Class that displays help info in a JDialog.
 */
public final class HelpDialog extends JDialog implements PropertyChangeListener, ChangeListener, Serializable {

	/**
	 * define a version for serializing.
	 */
	private final static long serialVersionUID = 1L;

	/**
	 * Kept in step with the checkbox by stateChanged, and can also be set directly through the
	 * setter.
	 */
	private boolean dontShowMessageAgain = false;
	private transient JOptionPane optionPane = null;
	private transient JCheckBox chkBoxDontShowMessageAgain = null;
	/**
	 * Last value the pane reported while shown; stays null until then and is not cleared between
	 * showings.
	 */
	private transient Object response = null;
	
	public static final int ERROR 		= JOptionPane.ERROR_MESSAGE;
	public static final int WARNING 	= JOptionPane.WARNING_MESSAGE;
	public static final int INFO 		= JOptionPane.INFORMATION_MESSAGE;
	public static final int QUESTION 	= JOptionPane.QUESTION_MESSAGE;

	public HelpDialog(){}
	public HelpDialog( java.awt.Frame owner, String title ){
		super( owner, title, true );
	}

	public HelpDialog( java.awt.Frame owner, String title, int messageType, 
				 	   Icon icon, String message ){
					   
		this( owner, title, messageType, 
			  icon, message, true );
	}
	
	public HelpDialog( java.awt.Frame owner, String title, int messageType, 
				 	   Icon icon, String message, boolean showDontShowMessageAgainChk ){
		super( owner, title );
		setDefaultCloseOperation( JDialog.HIDE_ON_CLOSE );
		setResizable( false );

		int optionType;
		
		// Warnings and errors block with a single default button, questions block with Yes and No,
		// and any other type, INFO included, stays non-modal.
		if( messageType == WARNING | messageType == ERROR ) {
			setModal( true );
			optionType = JOptionPane.DEFAULT_OPTION;
		}
		else if( messageType == QUESTION ){
			setModal( true );
			optionType = JOptionPane.YES_NO_OPTION;
		} else {
			// INFO
			setModal( false );
			optionType = JOptionPane.DEFAULT_OPTION;
		}

		chkBoxDontShowMessageAgain = new JCheckBox("Don't show this message again");
		chkBoxDontShowMessageAgain.setFont(new Font("SansSerif", Font.PLAIN, 10));
		chkBoxDontShowMessageAgain.addChangeListener( this );
		chkBoxDontShowMessageAgain.setAlignmentX( Component.CENTER_ALIGNMENT );
		
		JTextArea text = new JTextArea( message );
		text.setWrapStyleWord( true );
		text.setEditable( false );
		text.setLineWrap( true );

		optionPane = new JOptionPane( text, messageType, optionType );
		optionPane.enableInputMethods( true );		

		// Error messages never get the checkbox, so for them the flag changes only through the
		// setter.
		if( messageType != ERROR & showDontShowMessageAgainChk ){
			JPanel chkBoxPanel = new JPanel();
			chkBoxPanel.add(chkBoxDontShowMessageAgain);
			optionPane.add( chkBoxPanel );
		}
		optionPane.addPropertyChangeListener( this );
		setContentPane( optionPane );
	}

	public final boolean isDontShowMessageAgain() {
		return dontShowMessageAgain;
	}
	public final void setDontShowMessageAgain( boolean dontShowMessageAgain ) {
		this.dontShowMessageAgain = dontShowMessageAgain;
	}
	
	/** This method reacts to state changes in the option pane.
	*/
	public final void propertyChange( PropertyChangeEvent e ) {
		
		// The reset below fires this method again, but the dialog is hidden by then, so that call
		// returns without changing the response.
		if( isVisible() ){
			setVisible( false );
			
			Object value = optionPane.getValue();

			if( value == JOptionPane.UNINITIALIZED_VALUE ){
				return;
			}
	        // For a question, pressing Yes stores Integer 0, JOptionPane.YES_OPTION.
	        response = value;

	        // Reset the pane's value so the next button press fires a change again.
        	optionPane.setValue(JOptionPane.UNINITIALIZED_VALUE);
		}
	}

	public final void stateChanged( ChangeEvent e ) {
		setDontShowMessageAgain( chkBoxDontShowMessageAgain.isSelected() );
	}

	public final Object getResponse() {
		return response;
	}
}
