package client.configuration.properties;

import client.util.catalogue.ClientCatalogue;

import i.swing.complete.CompleteComboBox;

import java.awt.Font;
import java.awt.event.ItemListener;

public final class KeySelectionCombo extends CompleteComboBox
{
// static data members
  /** empty initial list of remote key actions */
  private static final RemoteKeyAction[] EMPTY = new RemoteKeyAction[0];


  
// data members
  private int associatedKey = -1; 
  

// constructor
  /**
   * constructor
   * @param name String
   * @param listener ItemListener
   * @param associatedKey int
   */
  public KeySelectionCombo(String name, ItemListener listener, int associatedKey)
  {
    super(EMPTY, 1000, false, name);
    this.addItemListener(listener); 
    this.setFont(new Font("Sans", Font.PLAIN, 9));
    this.setToolTipText("Key " + name);

    this.setSelectedIndex(0);
    this.associatedKey = associatedKey;
    this.setDefaultModel(ClientCatalogue.KEY_SELECTION_COMBO_ITEMS,false);
  }
  
  
// public methods
  /**
   * get the key code
   * @return int
   */
  public final int getAssociatedKey()
  {
    return associatedKey;
  }
  
  /**
   * get the current action name
   * @return String
   */
  public final String getCurrentActionName()
  {
    return ((RemoteKeyAction)this.getSelectedItem()).getActionName();
  }
  
  
  public final String getCurrentName()
  {
    return ((RemoteKeyAction)this.getSelectedItem()).getName();
  }
}
