package i.swing.complete;

import java.awt.Font;
import java.awt.event.ActionListener;

import javax.swing.JButton;

/**
 * An uninsanely namespoiling type wrapper around a JButton - just provides useful default construction of a newish button
 */
public class CompleteButton extends JButton {

    protected CompleteButton() {

    }

    public CompleteButton(String theTitle, String theToolTipText) {
        this(theTitle, theToolTipText, -1);
    }

    public CompleteButton(String theTitle, String theToolTipText, int theMnemonic) {
        this(theTitle, theToolTipText, theMnemonic, null);
    }

    public CompleteButton(String theTitle, String theToolTipText, int theMnemonic, ActionListener theActionListener) {
        this(theTitle, theToolTipText, theMnemonic, null, theActionListener);
    }

    public CompleteButton(String theTitle, String theToolTipText, int theMnemonic, ActionListener theActionListener, boolean isEnabled) {
        this(theTitle, theToolTipText, theMnemonic, null, theActionListener, isEnabled);
    }

    public CompleteButton(String theTitle, String theToolTipText, int theMnemonic, Font theFont, ActionListener theActionListener) {
        this(theTitle, theToolTipText, theMnemonic, theFont, theActionListener, true);
    }

    public CompleteButton(String theTitle, String theToolTipText, int theMnemonic, Font theFont, ActionListener theActionListener, boolean isEnabled) {
        super(theTitle);
        super.setToolTipText(theToolTipText);
        super.setEnabled(isEnabled);
        // non -1 supplied mnemonic value causes use of it
        if (theMnemonic != -1) {
            super.setMnemonic(theMnemonic);
        }
        // non null font supplied enforces use as the button's font
        if (theFont != null) {
            super.setFont(theFont);
        }
        // non null action listener supplied will result in its use
        if (theActionListener != null) {
            super.addActionListener(theActionListener);
        }
    }
}
