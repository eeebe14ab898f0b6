package i.swing.button;

import java.awt.event.ActionListener;

/**
 * This class extends the standard button by providing a standard format
 * button for ok'ing actions. This buttons icon will be an empty icon, and
 * its text will be "OK".
 * 
 * 
 */

public final class OKButton extends StandardButton {

    /**
     * This is the default icon to be used for the button.
     */
    public static final String OK_ICON = "";

    /**
     * This is the default text that will appear on the button.
     */
    public static final String OK_TEXT = "OK";

    /**
     * This constructor does basic initialization of the button, using the
     * default icon and text for this button.
     */
    public OKButton() {
        super(OKButton.OK_ICON, OKButton.OK_TEXT);
    }
    
    /**
     * This constructor sets up the button itself, also adding
     * an action listener to it.
     * 
     * 
     * @param a_actionListener A standard Java action listener,
     *        which will be included into the button by this
     *        constructor.
     * @param name A name for the button
     */
    public OKButton(ActionListener a_actionListener, String name) {
        this();
        addActionListener(a_actionListener);
        setName(name);
    }
}
