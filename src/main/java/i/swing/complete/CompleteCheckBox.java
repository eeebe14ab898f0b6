/*
 * Builds a JCheckBox with its name, selection, enabled state, tooltip and an optional plain font
 * set in one call, with every shorter constructor filling in defaults and ending in the
 * six-argument one. Each box gets a focus border and treats Enter like Tab; enabling and
 * focusability are kept in step.
 */
package i.swing.complete;

import java.awt.Font;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JCheckBox;
import javax.swing.KeyStroke;

/**
 * An uninsanely namespoiling type wrapper around a JCheckBox - just provides useful default construction of a gadget.
 */
public class CompleteCheckBox extends JCheckBox {

    public CompleteCheckBox(String theText, boolean isSelected) {
        this(theText, isSelected, "");
    }

    public CompleteCheckBox(String theText, boolean isSelected, String theName) {
        this(theText, isSelected, theName, false);
    }

    public CompleteCheckBox(String theText, boolean isSelected, String theName, boolean isPlain) {
        this(theText, isSelected, theName, isPlain, true);
    }

    public CompleteCheckBox(String theText, boolean isSelected, String theName, boolean isPlain, boolean isEnabled) {
        this(theText, isSelected, theName, isPlain, isEnabled, "");
    }

    public CompleteCheckBox(String theText, boolean isSelected, String theName, boolean isPlain, boolean isEnabled, String theToolTipText) {
        super(theText, isSelected);
        super.setName(theName);
        // Calls the override below, so a box built disabled is also unfocusable.
        this.setEnabled(isEnabled);
        super.setToolTipText(theToolTipText);
        if (isPlain) {
            // deriveFont with only a style keeps the current size and family.
            super.setFont(super.getFont().deriveFont(Font.PLAIN));
        }
        // The listener records the border present now, so a border set after construction is
        // replaced with this one once focus is lost.
        this.addFocusListener(new BorderFocusListener(this));
        // The returned set cannot be modified, so it is copied before adding plain Enter as an
        // extra forward-traversal key.
        Set set = new HashSet(getFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS));
        set.add(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0));
        this.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, set);
    }

    /**
     * Returns true if this checkbox is currently selected
     */
    public boolean isSelected() {
        return super.isSelected();
    }

    /**
     * Sets this checkbox to be checked or not - true for checked
     */
    public void setSelected(boolean isSelected) {
        super.setSelected(isSelected);
    }

    public void setEnabled(boolean enabled) {
        // Disabling also removes focusability, so keyboard traversal skips a disabled box.
        super.setEnabled(enabled);
        super.setFocusable(enabled);
    }
}
