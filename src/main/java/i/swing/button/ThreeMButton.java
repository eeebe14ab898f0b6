/*
 * Builds a borderless, unfilled button drawn by a 3M image with pressed and disabled variants, and
 * shows a "3M" label instead if any image fails to load. The other constructors run the
 * no-argument one first, then add a tooltip, an action listener and optionally a name. The button
 * is its own mouse listener and acts only on mouse entry, to show a hand cursor.
 */
package i.swing.button;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;

import org.apache.log4j.Logger;

/**
 * Button that draws a 3M label on it :).
 */
public final class ThreeMButton extends JButton implements MouseListener {

	private static final Logger _logger = Logger.getLogger(ThreeMButton.class.getName());
	
	public static final String ICON = "images/icons/button3M.png";
	public static final String PRESSED_ICON = "images/icons/button3Mpressed.png";
	public static final String DISABLED_ICON = "images/icons/button3Mdisabled.png";

	public ThreeMButton() {

		// All three images load before any setter runs, so one failure leaves no icon set and only
		// the text shows; no preferred size is set, so the look and feel sizes the button from its
		// icon or text.
		try {
			ImageIcon icon = new ImageIcon(ClassLoader.getSystemResource(ICON));
			ImageIcon pressedIcon = new ImageIcon(ClassLoader.getSystemResource(PRESSED_ICON));
			ImageIcon disabledIcon = new ImageIcon(ClassLoader.getSystemResource(DISABLED_ICON));

			setIcon(icon);
			setPressedIcon(pressedIcon);
			setDisabledIcon(disabledIcon);
		} 
		catch (Exception e) {
			_logger.warn("Can't find icon, will use text instead.");
			setText("3M");
		}
        setBorderPainted(false);
        setFocusPainted(false);
        setContentAreaFilled(false);
        
        // Change cursor when over the button.
        addMouseListener(this);
	}
	
	public ThreeMButton(String toolTipText, ActionListener actionListener) {
		this();
		setToolTipText(toolTipText);
		addActionListener(actionListener);
	}
	
	public ThreeMButton(String toolTipText, ActionListener actionListener, String name) {
		this();
		setToolTipText(toolTipText);
		addActionListener(actionListener);
		setName(name);
	}
	
	public void mouseClicked(MouseEvent e) {
	}

	/**
	 * AWT shows a component's cursor only while the pointer is over it, so mouseExited needs no
	 * reset.
	 */
	public void mouseEntered(MouseEvent e) {
		Component c = e.getComponent();
		Cursor cursor = Cursor.getPredefinedCursor(Cursor.HAND_CURSOR);
		c.setCursor(cursor);
	}

	public void mouseExited(MouseEvent e) {
	}

	public void mousePressed(MouseEvent e) {	
	}

	public void mouseReleased(MouseEvent e) {	
	}
}
