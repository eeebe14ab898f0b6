/*
 * Builds a button with an optional icon loaded from a classpath resource and a label that also
 * serves as its tooltip, at a fixed preferred size.
 */
package i.swing.button;

import java.awt.Dimension;

import javax.swing.ImageIcon;
import javax.swing.JButton;

import org.apache.log4j.Logger;

public class StandardButton extends JButton {

	static final Logger _logger = Logger.getLogger(StandardButton.class.getName());

	public StandardButton(String iconLocation, String buttonText) {
		
		try {
			ImageIcon icon = new ImageIcon(ClassLoader.getSystemResource(iconLocation));
			setIcon(icon);
		} catch (Exception e) {
			_logger.warn("Can't find icon for button.");
		}
		setText(buttonText);
		setToolTipText(buttonText);
		// Fixed at 75x25 whatever the text length or icon size.
		setPreferredSize(new Dimension(75, 25));
	}
}
