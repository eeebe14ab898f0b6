/*
 * Table model decorator that sorts the wrapped model's rows in place by the natural order of one
 * column. sortColumn copies every row and sorts the chosen column's values with nulls first. It
 * then matches each sorted value to the first remaining row holding an equal cell and writes every
 * cell back through setValueAt into the wrapped model. Change events from the wrapped model are
 * ignored.
 */
package i.swing.table.sort;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Objects;

import javax.swing.event.TableModelEvent;
import javax.swing.table.TableModel;

public class TableNaturalSortDecorator extends TableSortDecorator
{
   protected TableNaturalSortDecorator()
   {
   }

   public TableNaturalSortDecorator(TableModel theTableModel)
   {
      super(theTableModel);
   }

   public void tableChanged(TableModelEvent theEvent)
   {
      // do nothing
   }

   public Object getValueAt(int theRowIndex, int theColIndex)
   {
      return this.getTableModel().getValueAt(theRowIndex, theColIndex);
   }

   public void setValueAt(Object theValue, int theRowIndex, int theColIndex)
   {
      System.err.println("this.getTableModel() " + this.getTableModel());
      System.err.println("this.getTableModel() "
            + this.getTableModel().getValueAt(theRowIndex, theColIndex));
      this.getTableModel().setValueAt(theValue, theRowIndex, theColIndex);
   }

   public void sortColumn(int theColIndex)
   {
      // theColIndex must be a valid column, otherwise, with any rows present, the key lookup
      // throws IndexOutOfBoundsException.
      int rowCount = getRowCount();
      ArrayList unsortedRows = new ArrayList(rowCount);
      ArrayList sortedRows = new ArrayList(rowCount);
      ArrayList sortedColumn = new ArrayList(rowCount);

      for (int i = 0; i < rowCount; i++)
      {
         ArrayList unsortedRow = new ArrayList(getColumnCount());
         for (int j = 0; j < getColumnCount(); j++)
         {
            if (j == theColIndex)
            {
               sortedColumn.add(getValueAt(i, j));
            }
            unsortedRow.add(getValueAt(i, j));
         }
         unsortedRows.add(unsortedRow);
      }

      // Column values must be mutually Comparable, otherwise sorting throws ClassCastException.
      Collections.sort(sortedColumn, Comparator.nullsFirst(Comparator.naturalOrder())); // empty cells first

      for (int sortedCol = 0; sortedCol < rowCount; sortedCol++)
      {
         for (int unsortedRow = 0; unsortedRow < rowCount; unsortedRow++)
         {
            ArrayList currentRow = (ArrayList)unsortedRows.get(unsortedRow);
            // Taking the first equal row and removing it keeps rows with equal keys in their
            // original order. For example, keys [B, null, A] give rows 1, 2, 0.
            if (Objects.equals(sortedColumn.get(sortedCol), currentRow.get(theColIndex)))
            {
               sortedRows.add(unsortedRows.remove(unsortedRow));
               break;
            }
         }
      }

      for (int m = 0; m < rowCount; m++)
      {
         ArrayList currentRow = (ArrayList)sortedRows.get(m);
         for (int n = 0; n < getColumnCount(); n++)
         {
            this.setValueAt(currentRow.get(n), m, n);
         }
      }
   }
}
