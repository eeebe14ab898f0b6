package i.swing.complete;

import java.awt.Color;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.border.Border;

/** This class is used to provide some cheap synthetic sugar - just add the instance of this
 *  class to TextFields, Checkboxes, CompleteComboBoxes etc, and you get a nice little blue
 *  border around the entry field while it has the focus.
 */
public class BorderFocusListener extends FocusAdapter {

    private static final Border FOCUS_BORDER = BorderFactory.createLineBorder(Color.blue, 1);
    private final Border defaultBorder;
    private final JComponent component;

    /** Creates a new instance of BorderFocusListener which can be added
     *  as a Listener to various components
     */
    public BorderFocusListener(JComponent component) {
        super();
        this.component = component;
        this.defaultBorder = component.getBorder();
    }

    public void focusGained(FocusEvent evt) {
        component.setBorder(FOCUS_BORDER);
    }

    public void focusLost(FocusEvent evt) {
        component.setBorder(defaultBorder);
    }
}
