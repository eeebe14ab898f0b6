/*
 * Object table whose rows are sorted by clicking a column header, through a TableSortDecorator
 * attached after construction. Column dragging is disabled, and each call with a non-null
 * decorator adds another header click listener.
 */
package i.swing.table;

import i.swing.table.sort.TableSortDecorator;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public class SortableObjectTable extends ObjectTable
{
   private TableSortDecorator _decorator = null;

   /**
    * Well, you can't do this really!!!
    */
   protected SortableObjectTable()
   {
   }

   public SortableObjectTable(ObjectTableModel theModel)
   {
      super(theModel);
      super.getTableHeader().setReorderingAllowed(false);
   }

   public void setTableHeaderDecorator(TableSortDecorator theDecorator)
   {
      if (theDecorator != null)
      {
         _decorator = theDecorator;
         super.getTableHeader().addMouseListener(new TableHeaderMouseListener());
      }
   }

   private class TableHeaderMouseListener extends MouseAdapter
   {
      public void mouseClicked(MouseEvent theEvent)
      {
         int column = SortableObjectTable.this.getColumnModel().getColumnIndexAtX(theEvent.getX());
         if (_decorator != null && column != -1) // -1: right of the last column
         {
            // The clicked view column is converted to a model index because the decorator sorts
            // the columns of the model.
            _decorator.sortColumn(SortableObjectTable.this.convertColumnIndexToModel(column));
         }
      }
   }
}
