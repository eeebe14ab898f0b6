package i.properties;

import i.fonts.FontCatalogue;

import java.awt.Color;

import javax.swing.JPanel;
import javax.swing.JTextArea;

/**
 * The base class for all pages that will appear on the PropertiesPanel.
 * Every new Properties Page must have a label for the title of the tab on the
 * PropertiesTreeNode.
 * 
 */
public class PropertiesPage extends JPanel {

  /**
   * This is the string that will be displayed on the PropertiesTreeNode.
   */
  String label = null;

  /**
   * This is the name of the help dialog that will be displayed when this
   * properties page is selected.
   */
  String helpDialogName = null;

  /**
   * Constructs an empty PropertiesPage. You will need to set the label
   * yourself. The label will be displayed by the PropertiesTreeNode associated
   * with this page.
   */
  public PropertiesPage() {
    this(null);
  }
  
  /**
   * Constructs a PropertiesPage. The label will be displayed by the
   * PropertiesTreeNode associated with this page.
   * 
   * @param label
   */
  public PropertiesPage(String label) {
    this(label,null);
  }
  
  public PropertiesPage(String label,String helpDialog) {
    setLabel(label);
    setHelpDialogName(helpDialog);
  }

  /**
   * Returns the label for the associated PropertiesTreeNode.
   * 
   * @return a String that represents the node label
   */
  public String getLabel() {
    if (label == null) {
      
      return "WARNING: Title is not set.";
      
    }
    
    return label;
    
  }

  /**
   * Sets the label for the associated PropertiesTreeNode
   */
  public void setLabel(String label) {
    this.label = label;
  }
  
  /**
   * Returns the name of the help dialog associated with this page.
   * @return The name of the help dialog.
   */
  public String getHelpDialogName() {
    return helpDialogName;
  }

  /**
   * Sets the name of the help dialog that will display when this page is selected.
   * @param name
   */
  public void setHelpDialogName(String name) {
    this.helpDialogName = name;
  }
  
  /**
   * Returns this Page's label.
   */
  @Override
  public String toString() {
    return getLabel();
  }
  
  protected class TextLabel extends JTextArea {

	public TextLabel(String text) {
      super(text);
      
      setWrapStyleWord(true);
      setLineWrap(true);
      setEditable(false);
      setOpaque(true);
      setForeground(Color.DARK_GRAY);
      setBackground(new JPanel().getBackground());
      setFont(FontCatalogue.configSmallFont);
      
    }
    
  }

}
