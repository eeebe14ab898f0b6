package i.swing;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JLabel;

public final class MirrorLabel extends JLabel{

  private boolean isMirrored = false;
  /**
   * The text is kept here instead of in JLabel. setText and getText are overridden so both the
   * mirrored and the plain branch read this field.
   */
  private String text;
  private Image OSC;
  private int widthOfOSC;
  private int heightOfOSC;


  public MirrorLabel(String text){
    this(text, false);
  }


  public MirrorLabel(String text, boolean isMirrored){
    this.isMirrored = isMirrored;
    this.text = text;
  }

  public void setText(String text){
    this.text=text;
    revalidate();
    repaint();
  }

  public String getText() {
    return text;
  }

  public void paintComponent(Graphics g){
    if(isMirrored){

      //create an offscreen image with the same stats as the current label - we don't create a image unless we have to.
      if(OSC==null||getSize().width!=widthOfOSC||getSize().height!=heightOfOSC){
        // Recreated only when the label's size changes. Otherwise the same buffer is reused, so it
        // must be cleared before each draw.
        OSC = createImage(getSize().width,getSize().height);
        widthOfOSC = getSize().width;
        heightOfOSC = getSize().height;
      }

      //we get a graphics from this new offscreen image.
      Graphics OSG = OSC.getGraphics();
      OSG.setFont(getFont());
      OSG.clearRect(0, 0, widthOfOSC, heightOfOSC); // the image is kept between paints: clear the previous text

      //now to center our text in the offscreen image.
      FontMetrics fm = OSG.getFontMetrics(getFont());
      int x = (widthOfOSC-fm.stringWidth(text))/2;
      // Baseline that centres the glyphs vertically: with height 20, ascent 12 and descent 3, y is
      // 14, so the text spans 2 to 17.
      int y =(heightOfOSC+fm.getAscent()-fm.getDescent())/2;

      //and draw to the image.
      OSG.drawString(text,x,y);

      //release the offsreeng raphics object and rdraw the image, mirrored.
      OSG.dispose();

      //To mirror the image we use the source rectangle top left and bottom right co-oridnates, defined as sx1,sy1,sx2,xy2 parameters with src2 bigger than src1
      //then we reverse this by putting src2 smaller than src1, thus image is mirrored.
      g.drawImage(OSC,widthOfOSC,0,0,heightOfOSC, 0,0,widthOfOSC, heightOfOSC,null);
    }else{
      super.paintComponent(g);
    }
  }
}
