/*
 * Builds a small-font check box whose component name, set apart from its label, travels with the
 * item listener it is given.
 */
package client.util;

import i.fonts.FontCatalogue;

import java.awt.event.ItemListener;

import javax.swing.JCheckBox;

public final class ChartCheckBox extends JCheckBox {
    public ChartCheckBox(String theText, String theName, ItemListener action) {
        super(theText);
        super.setName(theName);
        setFont(FontCatalogue.configSmallFont);
        addItemListener(action);
    }
}
