/*
 * Lays components out on a grid of equal cells that fill the container, and each component covers
 * the rectangle of cells it was added with. The rectangles are kept per component, so only
 * components added with a constraint are placed; the preferred size gives every cell the size
 * needed by the component that needs the most.
 */
package i.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.awt.Rectangle;
import java.util.HashMap;
import java.util.Map;

/**
 * A grid of equal cells: each component is added with a {@link Rectangle} of cells
 * (x, y, width, height) that it spreads over.
 *
 */
public class GraphPaperLayout implements LayoutManager2 {

	private final Dimension gridSize;
	private final Map<Component, Rectangle> cells = new HashMap<Component, Rectangle>();

	public GraphPaperLayout(Dimension gridSize) {
		this.gridSize = gridSize;
	}

	@Override
	public void addLayoutComponent(Component comp, Object constraints) {
		// Stores a copy, so changing the caller's Rectangle later does not move the component; a
		// constraint that is not a Rectangle fails here with a ClassCastException.
		cells.put(comp, new Rectangle((Rectangle) constraints));
	}

	@Override
	public void removeLayoutComponent(Component comp) {
		cells.remove(comp);
	}

	@Override
	public void layoutContainer(Container parent) {
		synchronized (parent.getTreeLock()) {
			Insets insets = parent.getInsets();
			// Cell sizes stay fractional so that rounding happens only once at each edge.
			double cellWidth = (parent.getWidth() - insets.left - insets.right) / (double) gridSize.width;
			double cellHeight = (parent.getHeight() - insets.top - insets.bottom) / (double) gridSize.height;
			for (Component component : parent.getComponents()) {
				Rectangle cell = cells.get(component);
				// Components added without a Rectangle have no entry and are left where they are.
				if (cell == null)
					continue;
				int x = insets.left + (int) (cell.x * cellWidth);
				int y = insets.top + (int) (cell.y * cellHeight);
				// Each edge is worked out from its own position, so rounding errors do not add up:
				// with 100 pixels and 3 columns, column 1 runs from 33 to 66 (width 33) and column
				// 2 from 66 to 100 (width 34).
				component.setBounds(x, y, insets.left + (int) ((cell.x + cell.width) * cellWidth) - x,
						insets.top + (int) ((cell.y + cell.height) * cellHeight) - y);
			}
		}
	}

	@Override
	public Dimension preferredLayoutSize(Container parent) {
		synchronized (parent.getTreeLock()) {
			int cellWidth = 0, cellHeight = 0;
			for (Component component : parent.getComponents()) {
				Rectangle cell = cells.get(component);
				if (cell == null)
					continue;
				Dimension size = component.getPreferredSize();
				// Rounds up, so a component 50 wide over 3 cells needs (50 + 2) / 3 = 17 per cell.
				cellWidth = Math.max(cellWidth, (size.width + cell.width - 1) / cell.width);
				cellHeight = Math.max(cellHeight, (size.height + cell.height - 1) / cell.height);
			}
			Insets insets = parent.getInsets();
			return new Dimension(insets.left + insets.right + cellWidth * gridSize.width,
					insets.top + insets.bottom + cellHeight * gridSize.height);
		}
	}

	/**
	 * The minimum size is the preferred size, so the layout never asks for smaller cells.
	 */
	@Override
	public Dimension minimumLayoutSize(Container parent) { return preferredLayoutSize(parent); }

	@Override
	public Dimension maximumLayoutSize(Container target) { return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE); }

	@Override
	public float getLayoutAlignmentX(Container target) { return 0.5f; }

	@Override
	public float getLayoutAlignmentY(Container target) { return 0.5f; }

	@Override
	public void invalidateLayout(Container target) {}

	@Override
	public void addLayoutComponent(String name, Component comp) {}
}
