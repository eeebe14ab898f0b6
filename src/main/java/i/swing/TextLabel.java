package i.swing;

import i.fonts.FontCatalogue;

import java.awt.Color;

import javax.swing.JTextArea;

/**
 * A multi-line label.
 */
public final class TextLabel extends JTextArea{

 /**
  * The constructor
  *
  * @param text Sets the text to display as this label's label.
  */
  public TextLabel(String text){
    super(text);
    setWrapStyleWord(true);
    setLineWrap(true);
    setEditable(false);
    setOpaque(false);
    setForeground(Color.DARK_GRAY);
    setFont(FontCatalogue.configSmallFont);
  }
}
