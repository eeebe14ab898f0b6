package i.swing;

import java.awt.Component;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JTextField;

/**
 * This class has been created for the event of clicking on a text field. All
 * text fields are clicked on to enter data. But what if instead of clicking on
 * them to enter data, you wanted to clear the text when user clicks? This
 * happens often when there is a default value in the field, and we just want to
 * clear it. Now, everytime someone clicks on the text field, the field will be
 * cleared.
 * <p>
 * This implementation does not provide truly sophisticated features, like going
 * back to default text if nothing entered. The default text in the box is the
 * mnemonic device to remind the user what must be entered.
 * <p>
 * Keep in mind this listener must be attached to the text field.
 * 
 */
public class ClearTextListener extends FocusAdapter {

	/**
	 * The component gained focus, clear the default text.
	 * 
	 * @param event
	 *            is obtained, the component is cast to a JTextField and the text
	 *            cleared. Components that are not a JTextField are left
	 *            unchanged.
	 * 
	 */
	@Override
	public void focusGained(final FocusEvent event) {

		Component c = event.getComponent();

		// cast to JTextField if possible, clear text cursor still
		// enabled.
		if (c instanceof JTextField) {
			((JTextField) c).setText("");
		}
	}

	/**
	 * Component losing focus. The entered data is retained.
	 * 
	 * @param event
	 *            current FocusEvent (Not implemented yet)
	 */
	@Override
	public void focusLost(final FocusEvent event) {
	}
}
