package i.about;

import i.animation.AnimatedTextPanel;
import i.layout.tableLayout.TableLayout;
import i.mvc.controller.Controller;
import i.mvc.model.Model;
import i.mvc.view.View;
import i.swing.PopupWindow;

import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;

import org.apache.log4j.Logger;

/**
 * Undecorated modal dialog that shows an image with animated text over its lower part. A click
 * anywhere on it hides it. It has no model or controller.
 */
public class AboutScreen extends JDialog implements MouseListener, View, PopupWindow {
	private static Logger _logger = Logger.getLogger(AboutScreen.class.getName());
	private Dimension size = null;
	private Frame parentFrame = null;
	private AnimatedTextPanel animation = null;

	/**
	 * Constructor. Removes the window decoration and positions the splash screen in the centre of the 
	 * screen or parent frame.
	 * 
	 * @param theImage - the background image of the dialog.
	 * @param f - the parent frame of this window.
	 * @param theMessagesToDisplay - the messages shown in the text animation.
	 */
	public AboutScreen(
			ImageIcon theImage, 
			Frame f, 
			String[] theMessagesToDisplay) {
		super();

		//check parameters
		if (theImage == null) {
			_logger.error("The image parameter cannot be null");
			throw new IllegalArgumentException("The image parameter cannot be null");
		}
		
		parentFrame = f;
		// Because the dialog is modal, setVisible(true) in displayPopup blocks until the dialog is
		// hidden.
		setModalityType(Dialog.ModalityType.APPLICATION_MODAL);
		
		setResizable(false);
		setUndecorated(true);

		//Determine size of application window
		size = new Dimension(theImage.getIconWidth() + 2, theImage.getIconHeight() + 2);
		setSize(size);
		setLocationRelativeTo(f);

		//Add border 
		((JComponent) getContentPane()).setBorder(BorderFactory.createLineBorder(Color.black, 1));		

		//Add image panel
		ImagePanel imagePanel = new ImagePanel(theImage);
		getContentPane().add(imagePanel);

		JPanel glassPanel = (JPanel)getGlassPane();
		/* Have to make the glass pane visible */
		glassPanel.setVisible(true);		
		
		animation = new AnimatedTextPanel(theMessagesToDisplay);
		// One column. The top 60% is left empty so the image shows through, and the animation
		// fills the bottom 40% ("0,1" is column 0, row 1).
		double[][] layoutDimensions = new double[][] {
				{TableLayout.FILL},
				{0.60, 0.40}
		};
		glassPanel.setLayout(new TableLayout(layoutDimensions));
		glassPanel.add(animation, "0,1");
		
		addMouseListener(this);
	}
	
	/**
	 * Paints the image on the panel.
	 */
	private final class ImagePanel extends JComponent {
		ImageIcon icon = null;
		
		public ImagePanel(ImageIcon theIcon) {
			icon = theIcon;
			setOpaque(true);
			setBackground(Color.red);
		}
		
		public void paint(Graphics g) {			
			icon.paintIcon(this, g, 0, 0);
		}
	}

	/* (non-Javadoc)
	 * @see i.swing.PopupWindow#displayPopup()
	 */
	public void displayPopup() {
		setLocationRelativeTo(parentFrame);
		// Must run before setVisible, which blocks on a modal dialog.
		animation.run();
		setVisible(true);
	}

	/* (non-Javadoc)
	 * @see i.swing.PopupWindow#hidePopup()
	 */
	public void hidePopup() {
		
		setVisible(false);
	}

	/* (non-Javadoc)
	 * @see java.awt.event.MouseListener#mouseClicked(java.awt.event.MouseEvent)
	 */
	public void mouseClicked(MouseEvent e) {
		hidePopup();
	}

	/* (non-Javadoc)
	 * @see java.awt.event.MouseListener#mouseEntered(java.awt.event.MouseEvent)
	 */
	public void mouseEntered(MouseEvent e) {
		
	}

	/* (non-Javadoc)
	 * @see java.awt.event.MouseListener#mouseExited(java.awt.event.MouseEvent)
	 */
	public void mouseExited(MouseEvent e) {
		
	}

	/* (non-Javadoc)
	 * @see java.awt.event.MouseListener#mousePressed(java.awt.event.MouseEvent)
	 */
	public void mousePressed(MouseEvent e) {
		
	}

	/* (non-Javadoc)
	 * @see java.awt.event.MouseListener#mouseReleased(java.awt.event.MouseEvent)
	 */
	public void mouseReleased(MouseEvent e) {
		
	}
	
	
	/* (non-Javadoc)
	 * @see i.mvc.view.View#getController()
	 */
	public Controller getController() {
		// No controller or model is attached, so these return null and the setters do nothing.
		return null;
	}

	/* (non-Javadoc)
	 * @see i.mvc.view.View#getModel()
	 */
	public Model getModel() {
		return null;
	}

	/* (non-Javadoc)
	 * @see i.mvc.view.View#refresh()
	 */
	public void refresh() {
		
	}

	/* (non-Javadoc)
	 * @see i.mvc.view.View#setController(i.mvc.controller.Controller)
	 */
	public void setController(Controller theController) {
		
	}

	/* (non-Javadoc)
	 * @see i.mvc.view.View#setModel(i.mvc.model.Model)
	 */
	public void setModel(Model theModel) {
		
	}
}
