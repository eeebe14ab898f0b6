package i.swing.table;

import java.awt.Dimension;

import javax.swing.table.DefaultTableModel;

/**
 * A table model of named columns that also gives the table its preferred viewport size
 * and the preferred width of each column.
 */
@SuppressWarnings("serial")
public class ObjectTableModel extends DefaultTableModel
{
   private final Dimension dimension;
   private final int[] preferredColumnWidths;

   /**
    * @param columnNames the names of the columns
    * @param preferredColumnWidths the preferred width of each column; -1 means no preferred width
    * @param dimension the preferred viewport size of the table
    */
   public ObjectTableModel(TableColumnNames columnNames, int[] preferredColumnWidths, Dimension dimension)
   {
      super(columnNames.asVector(), 0);
      this.preferredColumnWidths = preferredColumnWidths;
      this.dimension = dimension;
   }

   public Dimension getDimension()
   {
      return this.dimension;
   }

   public int getPreferredColumnWidth(int columnIndex)
   {
      return this.preferredColumnWidths[columnIndex];
   }
}
