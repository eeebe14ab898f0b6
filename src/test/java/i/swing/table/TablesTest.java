/*
 * Tests the program's table classes against models built from shared column names, preferred
 * widths per column and a viewport size. The plain and expandable tables are expected to take
 * their column widths and viewport size from the model. In the sortable table, a header click is
 * expected to sort the model's rows in place by that column and keep each row's cells together.
 */
package i.swing.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import i.swing.table.sort.TableNaturalSortDecorator;

import java.awt.Dimension;
import java.awt.event.MouseEvent;

import org.junit.Test;

public class TablesTest {

	private static final TableColumnNames NAMES = new TableColumnNames(new Object[] { "Patient", "Acuity" });

	@Test
	public void anObjectTableTakesItsSizesFromTheModel() {
		ObjectTableModel model = new ObjectTableModel(NAMES, new int[] { 200, -1 }, new Dimension(300, 120));
		model.addRow(new Object[] { "Smith", "6/6" });
		ObjectTable table = new ObjectTable(model);
		assertEquals(new Dimension(300, 120), table.getPreferredScrollableViewportSize());
		assertEquals(200, table.getColumnModel().getColumn(0).getPreferredWidth());
		// A width of -1 means none is given, so the column keeps the standard TableColumn default
		// of 75.
		assertEquals(75, table.getColumnModel().getColumn(1).getPreferredWidth()); // no preferred width: the default
		assertEquals("Acuity", table.getColumnName(1));
	}

	@Test
	public void aSortableTableSortsTheClickedColumn() {
		ObjectTableModel model = new ObjectTableModel(NAMES, new int[] { -1, -1 }, new Dimension(300, 120));
		model.addRow(new Object[] { "Jones", "6/12" });
		model.addRow(new Object[] { "Brown", "6/60" });
		model.addRow(new Object[] { "Smith", "6/6" });
		SortableObjectTable table = new SortableObjectTable(model);
		table.setTableHeaderDecorator(new TableNaturalSortDecorator(model));
		table.setSize(300, 120);
		table.getTableHeader().setSize(300, 20);
		// The header's size is set and the table laid out so that the click's x of 10 can be
		// mapped to column 0.
		table.doLayout();
		MouseEvent click = new MouseEvent(table.getTableHeader(), MouseEvent.MOUSE_CLICKED, 0, 0, 10, 5, 1, false, MouseEvent.BUTTON1);
		table.getTableHeader().dispatchEvent(click);
		assertEquals("Brown", model.getValueAt(0, 0));
		assertEquals("6/60", model.getValueAt(0, 1));
		// Ascending by name gives Brown, Jones, Smith, and each acuity moves with its row.
		assertEquals("Smith", model.getValueAt(2, 0));
		assertEquals(false, table.getTableHeader().getReorderingAllowed());

		model.addRow(new Object[] { null, "6/9" }); // a patient without a name
		table.getTableHeader().dispatchEvent(click);
		assertNull(model.getValueAt(0, 0));
		assertEquals("6/9", model.getValueAt(0, 1));
		// A second click on the same column still sorts ascending, with the null name first and
		// Smith last of the four rows.
		assertEquals("Smith", model.getValueAt(3, 0));
	}

	@Test
	public void anExpandableTableGrowsWithItsModel() {
		ExpandableTableModel model = new ExpandableTableModel(NAMES, new int[] { -1, 90 }, new Dimension(200, 60));
		ExpandableTable table = new ExpandableTable(model);
		// The model starts empty, and the table's row count is expected to follow rows added to it
		// afterwards.
		assertEquals(0, table.getRowCount());
		model.addRow(new Object[] { "Smith", "6/9" });
		assertEquals(1, table.getRowCount());
		assertEquals(90, table.getColumnModel().getColumn(1).getPreferredWidth());
		assertEquals(new Dimension(200, 60), table.getPreferredScrollableViewportSize());
	}
}
