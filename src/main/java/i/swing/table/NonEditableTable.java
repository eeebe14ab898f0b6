package i.swing.table;

import java.util.Vector;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

public class NonEditableTable extends JTable
{
	/**
	 * Constructor for <code>NonEditableTable</code>
	 */	
	public NonEditableTable()
	{
		super();
	}

	/**
	 * Constructor for <code>NonEditableTable</code>
	 * 
	 * @param model
	 */	
	public NonEditableTable(TableModel model)
	{
		super(model);
	}	
	/**
	 * Constructor for <code>NonEditableTable</code>
	 * 
	 * @param model
	 * @param columnModel
	 */	
	public NonEditableTable(TableModel model, TableColumnModel columnModel)
	{
		super(model, columnModel);
	}		
	
	/**
	 * Constructor for <code>NonEditableTable</code>
	 * 
	 * @param model
	 * @param columnModel
	 * @param selectionModel
	 */	
	public NonEditableTable(TableModel model, TableColumnModel columnModel, ListSelectionModel selectionModel)
	{
		super(model, columnModel, selectionModel);
	}		
	
	
	/**
	 * Constructor for <code>NonEditableTable</code>
	 * 
	 * @param numRows
	 * @param numColumns
	 */	
	public NonEditableTable(int numRows, int numColumns)
	{
		super(numRows, numColumns);
	}		
	
	/**
	 * Constructor for <code>NonEditableTable</code>
	 * 
	 * @param rowData
	 * @param columnNames
	 */	
	public NonEditableTable(Vector rowData, Vector columnNames)
	{
		super(rowData, columnNames);
	}		

	/**
	 * Constructor for <code>NonEditableTable</code>
	 * 
	 * @param rowData
	 * @param columnNames
	 */	
	public NonEditableTable(Object[][] rowData, Object[] columnNames)
	{
		super(rowData, columnNames);
	}		

	/**
	 * This function will return false to indicate that a cell is not editable.
	 * 
	 * @param row
	 * @param column
	 */
	public boolean isCellEditable(int row, int column)
	{
		return false;
	}
}
