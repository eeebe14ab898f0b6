package i.swing.table;

import javax.swing.JTable;

public class ObjectTable extends JTable
{
   public ObjectTable()
   {
      super();
   }

   public ObjectTable(ObjectTableModel model)
   {
      super(model);
      this.initialiseLayout();
   }

   private void initialiseLayout()
   {
      // sets the initial view port size
      ObjectTableModel tableModel = (ObjectTableModel)this
            .getModel();
      this.setPreferredScrollableViewportSize(tableModel.getDimension());

      // sets the column widths of individual columns; -1 means no preferred width
      for (int columnIndex = 0; columnIndex < tableModel.getColumnCount(); ++columnIndex)
      {
         if (tableModel.getPreferredColumnWidth(columnIndex) != -1)
         {
            this.getColumnModel().getColumn(columnIndex).setPreferredWidth(
                  tableModel.getPreferredColumnWidth(columnIndex));
         }
      }
   }
}
