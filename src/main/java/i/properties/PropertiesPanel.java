package i.properties;

import i.help.HelpDialogManager;
import i.layout.tableLayout.TableLayout;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Display a panel with all the PropertiesTreeNode pages that will display in
 * the right hand side of the panel.
 * 
 */
public class PropertiesPanel extends JPanel implements TreeSelectionListener {

	/// The tree of properties associated with this Panel
  PropertiesTree _propertiesTree = null;

  JScrollPane _treeScrollPane = null;

  JPanel _contentPanel = null;
  
  JLabel _titleLabel = null;

  final Dimension PROPERTIES_PAGE_SIZE = new Dimension(460, 403);

  /**
   * Create the property pages dialog.
   * 
   * @param rootNode
   *          root node for the tree.
   */
  public PropertiesPanel(PropertiesTreeNode rootNode) {
    super();
    
    // The tree gets the left quarter of the width and the page area the rest; the single row fills
    // the whole height.
    double[][] layoutDimensions = { { 0.25, 0.75 }, { TableLayout.FILL } };
    
    TableLayout layout = new TableLayout(layoutDimensions);
    this.setLayout(layout);
    
    int availableHeight = (int) PROPERTIES_PAGE_SIZE.getHeight();
    int availableWidth = (int) PROPERTIES_PAGE_SIZE.getWidth();
    
    // The tree's share is taken from the fixed page size: 460 * 0.24 = 110.4, truncated to 110,
    // which leaves 350 for the page column.
    int treeWidth = (int) (availableWidth * 0.24);
    int displayWidth = availableWidth - treeWidth;
    
    //will have title and content panel.
    JPanel displayPanel = new JPanel();
    // One column fixed at the page width; the title row takes its preferred height and the page
    // content fills what remains.
    double[][] displayPanelDimensions = { { displayWidth }, { TableLayout.PREFERRED, TableLayout.FILL } };
    displayPanel.setLayout( new TableLayout(displayPanelDimensions) );
   
    //will have title only.
    JPanel titlePanel = new JPanel();
    titlePanel.setBorder( BorderFactory.createEtchedBorder() );
    _titleLabel = new JLabel();
    _titleLabel.setFont( new Font("SansSerif", Font.BOLD, 14) );
    _titleLabel.setAlignmentX( 2.0F );
    titlePanel.add(_titleLabel);
    displayPanel.add( titlePanel, "0,0" );
    
    _contentPanel = new JPanel( new BorderLayout() );
    displayPanel.add( _contentPanel, "0,1" );
    
    _propertiesTree = new PropertiesTree(rootNode);
    _propertiesTree.setRootVisible(false);
    // The title label and content panel are created before the listener is added and row 0 is
    // selected, because that selection fires valueChanged during construction.
    _propertiesTree.addTreeSelectionListener(this);
    DefaultTreeCellRenderer cellRenderer = new DefaultTreeCellRenderer();
    cellRenderer.setOpenIcon(null);
    cellRenderer.setClosedIcon(null);
    cellRenderer.setLeafIcon(null);
    _propertiesTree.setCellRenderer(cellRenderer);
    _propertiesTree.setShowsRootHandles(true);
    // The root is hidden, so row 0 is its first visible child and that page is shown when the
    // panel opens.
    _propertiesTree.setSelectionRow(0);
    _treeScrollPane = new JScrollPane(_propertiesTree);
    _treeScrollPane.setPreferredSize(new Dimension(treeWidth,
        availableHeight));
    _treeScrollPane
        .setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
    _treeScrollPane
        .setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    
    _propertiesTree.expandAll(true);
    
    add( _treeScrollPane, "0,0" );
    add( displayPanel, "1,0");
    
  }

  @Override
  public void valueChanged(TreeSelectionEvent e) {
    
    // Clearing first keeps only one page in the panel; if nothing is selected, the panel is left
    // empty.
    _contentPanel.removeAll();
    
    PropertiesTreeNode selectedNode = (PropertiesTreeNode) _propertiesTree
        .getLastSelectedPathComponent();
    
    if (selectedNode != null) {
    
      // Every node in the tree must carry a PropertiesPage as its user object, or this cast
      // throws.
      PropertiesPage selectedPage = (PropertiesPage) selectedNode.getUserObject();

      _contentPanel.add(selectedPage);
      _titleLabel.setText( selectedPage.getLabel() );
      
      //Every time a properties page is displayed, check to see if
      //it has a help file associated with it.
      String helpDialogName = selectedPage.getHelpDialogName();
      // The help dialog also opens for the page selected during construction.
      if ( helpDialogName != null ) {
        //If this page has a help dialog name, display it
        HelpDialogManager helpDialogs = HelpDialogManager.Instance();
        helpDialogs.display(helpDialogName);
      }
      
    }

    // Children were swapped after layout, so the panel must be laid out and painted again.
    revalidate();
    repaint();

  }

}
