package i.swing;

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
    getGraphics().drawImage(displayImage, 0, 0, this);
  }
}
