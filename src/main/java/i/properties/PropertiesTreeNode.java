package i.properties;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Defines a tree node for the properties display. This object wraps the
 * {@link PropertiesPage} associated with this node. The page's label is what
 * is actually displayed on the tree view.
 * 
 * 
 */
public class PropertiesTreeNode extends DefaultMutableTreeNode {

  public PropertiesTreeNode( PropertiesPage propertiesPage ) {
    super(propertiesPage);    
  }
  
}
