/*
 * Tests the program's layout managers without showing a window. Each test gives children fixed
 * preferred sizes through sized. It then sets the panel's size and calls doLayout directly through
 * laidOut, so the layout runs on the test thread. Finally it compares each child's assigned bounds
 * with sizes worked out by hand from the panel size, scales, gaps and alignments.
 */
package i.layout;

import static org.junit.Assert.assertEquals;

import i.layout.tableLayout.TableLayout;

import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.JLabel;
import javax.swing.JPanel;

import org.junit.Test;

public class LayoutsTest {

	private static JLabel sized(int width, int height) {
		JLabel label = new JLabel();
		label.setPreferredSize(new Dimension(width, height));
		return label;
	}

	private static JPanel laidOut(JPanel panel, int width, int height) {
		panel.setSize(width, height);
		panel.doLayout();
		return panel;
	}

	@Test
	public void scaledGridSharesTheSpaceByScaleAndAlignsCells() {
		SGLayout layout = new SGLayout(2, 2);
		layout.setColumnScale(0, 1.0);
		// The scales of 1 and 3 split the 400-pixel width into 100 and 300, and the two rows of
		// equal scale split the 200-pixel height into 100 each.
		layout.setColumnScale(1, 3.0);
		layout.setRowAlignment(1, SGLayout.RIGHT, SGLayout.BOTTOM);
		layout.setColumnAlignment(0, SGLayout.CENTER, SGLayout.CENTER);
		JPanel panel = new JPanel(layout);
		JLabel a = sized(10, 10), b = sized(10, 10), c = sized(10, 10), d = sized(10, 10);
		panel.add(a);
		panel.add(b);
		panel.add(c);
		panel.add(d);
		laidOut(panel, 400, 200);
		assertEquals(new Rectangle(100, 0, 300, 100), b.getBounds()); // FILL by default
		// Cell 0,0 is 100 by 100, and centring a 10 by 10 label gives (100 - 10) / 2 = 45 on each
		// axis.
		assertEquals(new Rectangle(45, 45, 10, 10), a.getBounds()); // column 0 centred
		assertEquals(new Rectangle(45, 145, 10, 10), c.getBounds()); // column alignment set last wins
		// The cell spans 100 to 400 across and 100 to 200 down, so right and bottom alignment give
		// 400 - 10 = 390 and 200 - 10 = 190.
		assertEquals(new Rectangle(390, 190, 10, 10), d.getBounds()); // row 1 right and bottom
		// The preferred size is two 10-pixel cells each way; the scales affect only how extra
		// space is shared.
		assertEquals(new Dimension(20, 20), layout.preferredLayoutSize(panel));
	}

	@Test
	public void rowAndColumnLayoutsScaleTheirCells() {
		SRLayout row = new SRLayout(2);
		row.setScale(0, 3.0);
		JPanel rowPanel = new JPanel(row);
		JLabel left = sized(5, 5), right = sized(5, 5);
		rowPanel.add(left);
		rowPanel.add(right);
		laidOut(rowPanel, 400, 100);
		// A scale of 3 against the default of 1 gives 400 * 3 / 4 = 300 for the left cell and 100
		// for the right.
		assertEquals(new Rectangle(0, 0, 300, 100), left.getBounds());
		assertEquals(new Rectangle(300, 0, 100, 100), right.getBounds());

		SCLayout column = new SCLayout(2, SGLayout.LEFT, SGLayout.TOP, 10);
		JPanel columnPanel = new JPanel(column);
		JLabel top = sized(5, 5), bottom = sized(5, 5);
		columnPanel.add(top);
		columnPanel.add(bottom);
		laidOut(columnPanel, 100, 210);
		// The 10-pixel gap leaves 200 of the 210 pixels for two rows of 100, so the bottom row
		// starts at 100 + 10 = 110. Left and top alignment keep the label at its 5 by 5 preferred
		// size.
		assertEquals(new Rectangle(0, 110, 5, 5), bottom.getBounds());

		JPanel gapped = new JPanel(new SCLayout(2, 10)); // the gap goes between the rows
		JLabel first = sized(5, 5), second = sized(5, 5);
		gapped.add(first);
		gapped.add(second);
		laidOut(gapped, 100, 210);
		// Without an alignment the cell is filled, so the label takes the whole 100 by 100 cell.
		assertEquals(new Rectangle(0, 110, 100, 100), second.getBounds());
	}

	@Test
	public void pointLayoutPlacesChildrenAtPreferredSizeByAlignment() {
		JPanel centred = new JPanel(new PointLayout());
		JLabel child = sized(40, 20);
		centred.add(child);
		laidOut(centred, 200, 100);
		// Centring gives (200 - 40) / 2 = 80 across and (100 - 20) / 2 = 40 down.
		assertEquals(new Rectangle(80, 40, 40, 20), child.getBounds());
		assertEquals(new Dimension(40, 20), centred.getPreferredSize());

		JPanel corner = new JPanel(new PointLayout(SGLayout.RIGHT, SGLayout.BOTTOM));
		JLabel other = sized(40, 20);
		corner.add(other);
		laidOut(corner, 200, 100);
		// Right and bottom alignment give 200 - 40 = 160 and 100 - 20 = 80.
		assertEquals(new Rectangle(160, 80, 40, 20), other.getBounds());
	}

	@Test
	public void graphPaperLayoutSpreadsComponentsOverCells() {
		JPanel panel = new JPanel(new GraphPaperLayout(new Dimension(6, 7)));
		JLabel up = sized(10, 10), centre = sized(10, 10);
		panel.add(up, new Rectangle(2, 0, 2, 3));
		panel.add(centre, new Rectangle(2, 3, 2, 1));
		// A 6 by 7 grid over 600 by 700 pixels gives cells of 100 by 100, so a rectangle's cell
		// units are multiplied by 100.
		laidOut(panel, 600, 700);
		assertEquals(new Rectangle(200, 0, 200, 300), up.getBounds());
		assertEquals(new Rectangle(200, 300, 200, 100), centre.getBounds());
		// The label spanning 2 columns needs 10 / 2 = 5 per column. The label spanning 1 row needs
		// 10 per row, so 6 * 5 = 30 and 7 * 10 = 70.
		assertEquals(new Dimension(30, 70), panel.getPreferredSize()); // cells of 5 x 10 fit every component
	}

	@Test
	public void tableLayoutPlacesByCellStringsAndGrows() {
		double[][] size = { { 100, TableLayout.FILL }, { TableLayout.PREFERRED, TableLayout.FILL } };
		JPanel panel = new JPanel(new TableLayout(size));
		JLabel header = sized(50, 30), body = sized(10, 10);
		panel.add(header, "0,0");
		panel.add(body, "1,1");
		laidOut(panel, 300, 200);
		// Row 0 is PREFERRED and takes the header's 30-pixel height, while column 0 is fixed at
		// 100.
		assertEquals(new Rectangle(0, 0, 100, 30), header.getBounds());
		// The FILL column takes 300 - 100 = 200 and the FILL row takes 200 - 30 = 170.
		assertEquals(new Rectangle(100, 30, 200, 170), body.getBounds());

		TableLayout empty = new TableLayout();
		empty.insertColumn(0, 50);
		empty.insertRow(0, 20);
		empty.insertRow(1, 20);
		empty.setVGap(5);
		JPanel grown = new JPanel(empty);
		JLabel second = sized(5, 5);
		grown.add(second, "0,1");
		laidOut(grown, 50, 45);
		// Row 1 starts after row 0's 20 pixels and the 5-pixel gap, at 25. The panel's 45-pixel
		// height is exactly 20 + 5 + 20.
		assertEquals(new Rectangle(0, 25, 50, 20), second.getBounds());
	}
}
