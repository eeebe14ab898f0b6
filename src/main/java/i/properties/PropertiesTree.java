package i.properties;

import javax.swing.JTree;

/**
 * The tree of {@link PropertiesPage}s shown on the left of a {@link PropertiesPanel}.
 *
 */
@SuppressWarnings("serial")
public class PropertiesTree extends JTree {

  public PropertiesTree(PropertiesTreeNode root) {
    super(root);
  }

  /**
   * Expands, or collapses, every row of the tree.
   *
   * @param expand true to expand, false to collapse
   */
  public void expandAll(boolean expand) {
    if (expand) {
      for (int row = 0; row < getRowCount(); row++)
        expandRow(row);
    } else {
      for (int row = getRowCount() - 1; row >= 0; row--)
        collapseRow(row);
    }
  }
}
