package i.swing.table;

import java.awt.Dimension;

/**
 * The model of an {@link ExpandableTable}: it starts empty and grows a row at a time
 * through {@link #addRow(Object[])}.
 */
@SuppressWarnings("serial")
public class ExpandableTableModel extends ObjectTableModel
{
   public ExpandableTableModel(TableColumnNames columnNames, int[] preferredColumnWidths, Dimension dimension)
   {
      super(columnNames, preferredColumnWidths, dimension);
   }
}
