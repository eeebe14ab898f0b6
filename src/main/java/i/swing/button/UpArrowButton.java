/*
 * Makes a borderless Swing button from three classpath images, or with the text "^" if they can't
 * be loaded. The no-argument constructor loads the icons, turns off the border, focus ring and
 * background, and adds the button as its own mouse listener. The other two constructors call it
 * before setting a tooltip, an action listener and an optional name.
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

public final class UpArrowButton extends JButton implements MouseListener {

	private static final Logger _logger = Logger.getLogger(UpArrowButton.class.getName());
	
	public static final String UPARROW_ICON = "images/icons/upArrow.png";
	public static final String UPARROWPRESSED_ICON = "images/icons/upArrowPressed.png";
	public static final String UPARROWDISABLED_ICON = "images/icons/upArrowDisabled.png";

	public UpArrowButton() {

		try {
			// If any of the three loads throws, none of the setters below has run yet, so no icon
			// is set and the fallback text is shown.
			ImageIcon icon = new ImageIcon(ClassLoader.getSystemResource(UPARROW_ICON));
			ImageIcon pressedIcon = new ImageIcon(ClassLoader
					.getSystemResource(UPARROWPRESSED_ICON));
			ImageIcon disabledIcon = new ImageIcon(ClassLoader
					.getSystemResource(UPARROWDISABLED_ICON));

			setIcon(icon);
			setPressedIcon(pressedIcon);
			setDisabledIcon(disabledIcon);
		}
		catch (Exception e) {
			_logger.warn("Can't find icon, will use text symbol instead.");
			setText("^");
		}
        setBorderPainted(false);
        setFocusPainted(false);
        setContentAreaFilled(false);
        
        // Change cursor when over the button.
        addMouseListener(this);
	}

	public UpArrowButton(String toolTipText, ActionListener actionListener) {
		this();
		setToolTipText(toolTipText);
		addActionListener(actionListener);
	}

	public UpArrowButton(String toolTipText, ActionListener actionListener, String name) {
		this();
		setToolTipText(toolTipText);
		addActionListener(actionListener);
		setName(name);
	}

	public void mouseClicked(MouseEvent e) {
	}

	public void mouseEntered(MouseEvent e) {
		// The cursor is set on the button itself, so AWT shows it only while the pointer is over
		// it. That is why the empty exit handler needn't restore it.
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
