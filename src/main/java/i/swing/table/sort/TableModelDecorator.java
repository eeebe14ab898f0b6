/*
 * Base for table models that wrap another TableModel and pass every TableModel call on to it
 * unchanged. The public constructor registers the decorator as a listener on the wrapped model, so
 * subclasses must implement tableChanged to react to its changes. Subclasses reach the wrapped
 * model through getTableModel.
 */
package i.swing.table.sort;

import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

public abstract class TableModelDecorator implements TableModelListener, TableModel
{
   private TableModel _tableModel = null;

   /**
    * Leaves no wrapped model and registers no listener, so getTableModel returns null here.
    */
   protected TableModelDecorator()
   {
   }

   public TableModelDecorator(TableModel theTableModel)
   {
      this._tableModel = theTableModel;
      this._tableModel.addTableModelListener(this);
   }

   protected TableModel getTableModel()
   {
      return this._tableModel;
   }

   public void addTableModelListener(TableModelListener theTableModelListener)
   {
      // Listeners are added straight to the wrapped model, so their events come from that model
      // and not from the decorator.
      this._tableModel.addTableModelListener(theTableModelListener);
   }

   public Class getColumnClass(int theIndex)
   {
      return this._tableModel.getColumnClass(theIndex);
   }

   public int getColumnCount()
   {
      return this._tableModel.getColumnCount();
   }

   public String getColumnName(int theIndex)
   {
      return this._tableModel.getColumnName(theIndex);
   }

   public int getRowCount()
   {
      return this._tableModel.getRowCount();
   }

   public Object getValueAt(int theRowIndex, int theColIndex)
   {
      return this._tableModel.getValueAt(theRowIndex, theColIndex);
   }

   public boolean isCellEditable(int theRowIndex, int theColIndex)
   {
      return this._tableModel.isCellEditable(theRowIndex, theColIndex);
   }

   public void removeTableModelListener(TableModelListener theTableModelListener)
   {
      this._tableModel.removeTableModelListener(theTableModelListener);
   }

   public void setValueAt(Object theValue, int theRowIndex, int theColIndex)
   {
      this._tableModel.setValueAt(theValue, theRowIndex, theColIndex);
   }
}
