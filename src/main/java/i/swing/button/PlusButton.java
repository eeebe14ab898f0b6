/*
 * Builds a borderless, unfilled button drawn by a plus image with pressed and disabled variants,
 * and shows a "+" label instead if any image fails to load. The other constructors run the
 * no-argument one first, then add a tooltip, an action listener and optionally a name. The button
 * listens to its own mouse events only to show a hand cursor.
 */
package i.swing.button;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;

import org.apache.log4j.Logger;

/**
 * Custom button that has an icon that looks like a '+'.
 */
public final class PlusButton extends JButton implements MouseListener {

	private static final Logger _logger = Logger.getLogger(PlusButton.class.getName());
	
	private static final String PLUS_ICON = "images/icons/plus.gif";
	private static final String PLUSPRESSED_ICON = "images/icons/plusPressed.gif";
	private static final String PLUSDISABLED_ICON = "images/icons/plusDisabled.gif";
	
	public PlusButton() {
		
		// All three images load before any setter runs, so a failure on any one of them leaves no
		// icon set and only the text shows.
		try {
			ImageIcon icon = new ImageIcon(ClassLoader.getSystemResource(PLUS_ICON));
			ImageIcon pressedIcon = new ImageIcon(ClassLoader.getSystemResource(PLUSPRESSED_ICON));
			ImageIcon disabledIcon = new ImageIcon(ClassLoader.getSystemResource(PLUSDISABLED_ICON));

			setIcon(icon);
			setPressedIcon(pressedIcon);
			setDisabledIcon(disabledIcon);
			// Preferred size follows the plain icon, so a 16x16 image gives a 16x16 button; the
			// text fallback skips this and keeps the default size.
			setPreferredSize(new Dimension(icon.getIconWidth(), icon.getIconHeight()));
		} catch (Exception e) {
			_logger.warn("Can't find '+' icon, will use text symbol instead.");
			setText("+");			
		}
		setBorderPainted(false);
		setFocusPainted(false);
		setContentAreaFilled(false);

		// Change cursor when over the button.
		addMouseListener(this);

	}

	public PlusButton(String toolTipText, ActionListener actionListener) {
		this();
		setToolTipText(toolTipText);
		addActionListener(actionListener);
	}

	public PlusButton(String toolTipText, ActionListener actionListener,
	        String name) {		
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
