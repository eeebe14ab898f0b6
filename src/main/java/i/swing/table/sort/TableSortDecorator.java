package i.swing.table.sort;

import javax.swing.table.TableModel;

/**
 * Table model wrapper that reorders rows by one column on request. Subclasses decide the ordering.
 */
public abstract class TableSortDecorator extends TableModelDecorator
{
   protected TableSortDecorator()
   {
   }

   public TableSortDecorator(TableModel theTableModel)
   {
      super(theTableModel);
   }

   /**
    * <p>
    * Sorts the specified column.
    * </p>
    * 
    * @param theColIndex
    */
   public abstract void sortColumn(int theColIndex);
}
