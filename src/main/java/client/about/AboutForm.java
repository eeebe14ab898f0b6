package client.about;

import client.Mode;
import client.Version;
import client.util.catalogue.GUICatalogue;

import i.layout.tableLayout.TableLayout;
import i.mvc.controller.Controller;
import i.mvc.view.JPanelView;
import i.swing.ImageIconLoader;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JComponent;

/**
 *  Panel showing the splash image with version and product details.
 *
 */
public final class AboutForm extends JPanelView
{
	private Image image = null;
	private Image offscreenImg = null;
	private Graphics offscreenGfx = null;
	/**
	 * The constructor overwrites this with Version.getVersionString(), and paint checks it for
	 * null before drawing it.
	 */
	private String versionString = "1.43";
	/**
	 * Taken from the icon and used twice: as the panel's preferred size and as the size of the
	 * off-screen image.
	 */
	private Dimension size = null;


	/**
	 *  Constructor for the AboutForm object
	 */
	public AboutForm(Controller main)
	{
		versionString = Version.getVersionString();

		ImageIcon icon = ImageIconLoader.getImageIcon("images/splash/1.gif");
		image = icon.getImage();
		size = new Dimension(icon.getIconWidth(), icon.getIconHeight());

		ImagePanel imagePanel = new ImagePanel();
		imagePanel.setPreferredSize(size);

		TableLayout tableLayout = new TableLayout();
		tableLayout.insertColumn(0, TableLayout.FILL);
		// Row 0 is a fixed 30-pixel strip, and with the 30-pixel vertical gap the image row starts
		// 60 pixels down.
		tableLayout.insertRow(0, 30.0);	// 30 pixels
		tableLayout.insertRow(1, TableLayout.PREFERRED);
		tableLayout.setVGap(30);
		
		this.setLayout(tableLayout);
		// Column 0, row 1: the image goes under the spacer row.
		this.add(imagePanel, "0,1");
	}


	/**
	 * Nothing to update here, since the panel's contents come from fields that are read on each
	 * paint.
	 */
	public void refresh()
	{
	}


	/**
	 *  Draws the splash image and the about text off screen, then copies it.
	 *
	 */
	private class ImagePanel extends JComponent
	{
		public final void paint(final Graphics g)
		{
			// A new off-screen image is made on every paint, at the splash size rather than the
			// component's current size.
			offscreenImg = createImage(size.width, size.height);
			offscreenGfx = offscreenImg.getGraphics();
			offscreenGfx.setFont(GUICatalogue.plainFont);
			offscreenGfx.setColor(Color.gray);
			if (image != null)
			{
				offscreenGfx.drawImage(image, 1, 1, this);
			}
			offscreenGfx.setColor(new Color(140, 140, 140));
			// Drawn after the image so the one-pixel grey frame lies on top; for a 400-pixel-wide
			// image the frame spans x 0 to 399.
			offscreenGfx.drawRect(0, 0, size.width - 1, size.height - 1);

			// TODO: do this better - using ascent and descent
			// widths...
			int leftMargin = 195;

			if (versionString != null)
			{
				// Values sit to the right of their labels on the same baselines: with the 195
				// margin the version is at x 245 and the build at x 266, on labels at y 170 and
				// 182, 12 pixels apart.
				offscreenGfx.drawString(versionString, leftMargin + 50, 170);
			}
			offscreenGfx.drawString(Version.LAST_BUILD, leftMargin + 71, 182);

			offscreenGfx.setFont(GUICatalogue.largeBoldFont);
			offscreenGfx.setColor(GUICatalogue.iChartColour);
			offscreenGfx.drawString(Version.TITLE, leftMargin, 145);
			
			offscreenGfx.setColor(Color.gray);
			offscreenGfx.setFont(GUICatalogue.boldFont);
			offscreenGfx.drawString("Version:", leftMargin, 170);
			offscreenGfx.setFont(GUICatalogue.boldFont);
			offscreenGfx.drawString("Latest build:", leftMargin, 182);
			offscreenGfx.setFont(GUICatalogue.boldFont);
			offscreenGfx.drawString("Copyright:", leftMargin, 194);
			offscreenGfx.setFont(GUICatalogue.plainFont);
			offscreenGfx.drawString("Acme Vision Limited 2006-2011", leftMargin + 61, 194);
			
			// allow for buy now prompt
			if(Mode.instance().getMode()==2||
					Mode.instance().getMode()==-1){
				// Reached only when the mode is 2 or -1; the link line switches to bold and the
				// chart colour, and the colour is then reset to gray.
				offscreenGfx.drawString("To purcahse please visit", leftMargin, 215);
				offscreenGfx.setFont(GUICatalogue.boldFont);
				offscreenGfx.setColor(GUICatalogue.iChartColour);
				offscreenGfx.drawString("www.vision-app.example", leftMargin, 227);
				offscreenGfx.setColor(Color.gray);
			} else {
				// Any other mode gets three lines, so the text ends at y 239 instead of 227.
				offscreenGfx.drawString("Thank-you for purchasing i-chart.", leftMargin, 215);
				offscreenGfx.drawString("For support and software updates please check", leftMargin, 227);
				offscreenGfx.drawString("www.vision-app.example", leftMargin, 239);
			}
			// The off-screen graphics are released before the finished image is copied to the
			// screen at 0,0.
			offscreenGfx.dispose();
			g.drawImage(offscreenImg, 0, 0, this);
		}
	}
}
