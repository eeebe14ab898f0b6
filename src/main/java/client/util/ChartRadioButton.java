/*
 * Radio button showing the given text under a separate component name, in the small configuration
 * font, with the given listener attached.
 */
package client.util;

import i.fonts.FontCatalogue;

import java.awt.event.ActionListener;

import javax.swing.JRadioButton;

public final class ChartRadioButton extends JRadioButton {
    public ChartRadioButton(String theText, String theName, ActionListener action) {
        super(theText);
        super.setName(theName);
        setFont(FontCatalogue.configSmallFont);
        addActionListener(action);
    }
}
