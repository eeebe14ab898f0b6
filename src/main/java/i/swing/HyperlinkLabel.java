/*
 * Shows text underlined in blue with a hand cursor and the URL as its tooltip, and opens the URL
 * in the desktop's browser on a click.
 */
package i.swing;

import java.awt.Cursor;
import java.awt.Desktop;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.net.URL;

import javax.swing.JLabel;

import org.apache.log4j.Logger;

/**
 * A label shown as a link: clicking it opens the URL in the desktop's browser.
 *
 */
@SuppressWarnings("serial")
public class HyperlinkLabel extends JLabel {

	private static final Logger _logger = Logger.getLogger(HyperlinkLabel.class.getName());

	public HyperlinkLabel(String text, final URL url) {
		// The text is put inside HTML tags, so any markup in it is drawn as HTML.
		super("<html><u>" + text + "</u></html>");
		setForeground(java.awt.Color.BLUE);
		setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		setToolTipText(url.toString());
		addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				// Any failure to browse is logged and not thrown, because nothing can handle it
				// from inside the click handler.
				try {
					Desktop.getDesktop().browse(url.toURI());
				} catch (Exception ex) {
					_logger.error("Cannot open " + url, ex);
				}
			}
		});
	}
}
