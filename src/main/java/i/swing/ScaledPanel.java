package i.swing;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JPanel;

/**
 * Scaled Panel.
 */
public class ScaledPanel extends JPanel{

  ///////////////////////////////////////////////////////////////////////////
  //                        INSTANCE VARIABLES                             //
  ///////////////////////////////////////////////////////////////////////////
  Image displayImage;

  ///////////////////////////////////////////////////////////////////////////
  //                             CONSTRUCTORS                              //
  ///////////////////////////////////////////////////////////////////////////
  public ScaledPanel(Image image){
    super();

    displayImage = image;
    setVisible(true);
    revalidate();
    repaint();

    System.out.println("displayImage: " + displayImage);
  }

  /**
   * Draws the image whenever the panel is painted, as it cannot be drawn before the panel is shown.
   */
  protected void paintComponent(Graphics g) {
    // Clears the background first.
    super.paintComponent(g);
    // Drawn at its natural size from the top-left corner. Passing the panel as observer makes it
    // repaint as more of the image loads.
    g.drawImage(displayImage, 0, 0, this);
  }
}
