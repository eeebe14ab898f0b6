package i.swing;

import i.fonts.FontCatalogue;

import java.awt.Color;

import javax.swing.JLabel;

/**
 * A JLabel that has small font
 */
public final class SmallFontLabel extends JLabel{

  /**
   * The constructor.
   *
   * @param theText The text to display as this label's label.
   */
  public SmallFontLabel(String theText){
    setText(theText);
    setForeground(Color.DARK_GRAY);
    setFont(FontCatalogue.configSmallFont);
  }
}
