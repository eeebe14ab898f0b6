package i.swing.table;

import javax.swing.JTable;

public class ExpandableTable extends JTable
{
	private ExpandableTable()
	{
	}

    /**
	 * Constructor for <code>ExpandableTable</code>.
     * @param model
     */
    public ExpandableTable(ExpandableTableModel model)
    {
        super(model);

        initialiseLayout();
    }

    /**
	 * This function will perform the layout of the table.
	 */
	private void initialiseLayout()
	{
	    // sets the initial view port size
        ExpandableTableModel tableModel = (ExpandableTableModel) this.getModel();
        this.setPreferredScrollableViewportSize(tableModel.getDimension());
        
        // sets the column widths of individual columns; -1 means no preferred width
        for (int columnIndex = 0; columnIndex < tableModel.getColumnCount(); ++columnIndex)
        {
            if (tableModel.getPreferredColumnWidth(columnIndex) != -1)
            {
                this.getColumnModel().getColumn(columnIndex)
                        .setPreferredWidth(tableModel.getPreferredColumnWidth(columnIndex));
            }
        }        
	}
}
