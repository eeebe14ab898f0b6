package i.swing.button;

import java.awt.event.ActionListener;

/**
 * This class extends the standard button by providing a standard format
 * button for canceling actions. This buttons icon will be an empty icon, and
 * its text will be "Cancel".
 * 
 * 
 */

public final class CancelButton extends StandardButton {

    /**
     * This is the default icon to be used for the button.
     */
    public static final String CANCEL_ICON = "";

    /**
     * This is the default text that will appear on the button.
     */
    public static final String CANCEL_TEXT = "Cancel";

    /**
     * This constructor does basic initialization of the button.
     */
    public CancelButton() {
        super(CANCEL_ICON, CANCEL_TEXT);
    }
    
    /**
     * This constructor sets up the button itself, also adding
     * an action listener to it.
     * 
     * @param a_actionListener A standard Java action listener, which will be
     *        added to the button by this constructor.
     * @param name A name for the button.
     */
    public CancelButton(ActionListener a_actionListener, String name) {
        this();
        addActionListener(a_actionListener);
        setName(name);
    }

}
