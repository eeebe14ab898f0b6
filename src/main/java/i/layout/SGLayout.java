package i.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.util.Arrays;

/**
 * A scaled grid layout.<BR>
 * The components are laid out row by row in a grid of rows and columns. Each row and column
 * gets its share (scale) of the space, and each component sits in its cell by the alignment
 * set for its row or column.
 *
 */
public class SGLayout implements LayoutManager {

	public static final int LEFT = 0, CENTER = 1, RIGHT = 2, FILL = 3;
	public static final int TOP = LEFT, BOTTOM = RIGHT;

	private final int rows, cols, hGap, vGap;
	private final double[] rowScale, columnScale;
	private final int[][] hAlignment, vAlignment;

	public SGLayout(int rows, int cols) {
		this(rows, cols, FILL, FILL, 0, 0);
	}

	public SGLayout(int rows, int cols, int hAlignment, int vAlignment, int hGap, int vGap) {
		this.rows = rows;
		this.cols = cols;
		this.hGap = hGap;
		this.vGap = vGap;
		rowScale = new double[rows];
		columnScale = new double[cols];
		Arrays.fill(rowScale, 1.0);
		Arrays.fill(columnScale, 1.0);
		this.hAlignment = new int[rows][cols];
		this.vAlignment = new int[rows][cols];
		for (int r = 0; r < rows; r++) {
			Arrays.fill(this.hAlignment[r], hAlignment);
			Arrays.fill(this.vAlignment[r], vAlignment);
		}
	}

	/** Set the share of the height that a row gets, relative to the other rows (1.0 by default). */
	public void setRowScale(int row, double scale) { rowScale[row] = scale; }

	/** Set the share of the width that a column gets, relative to the other columns (1.0 by default). */
	public void setColumnScale(int column, double scale) { columnScale[column] = scale; }

	/** Set how the components of a row sit in their cells. */
	public void setRowAlignment(int row, int hAlignment, int vAlignment) {
		for (int c = 0; c < cols; c++) {
			this.hAlignment[row][c] = hAlignment;
			this.vAlignment[row][c] = vAlignment;
		}
	}

	/** Set how the components of a column sit in their cells. */
	public void setColumnAlignment(int column, int hAlignment, int vAlignment) {
		for (int r = 0; r < rows; r++) {
			this.hAlignment[r][column] = hAlignment;
			this.vAlignment[r][column] = vAlignment;
		}
	}

	@Override
	public void layoutContainer(Container parent) {
		synchronized (parent.getTreeLock()) {
			Insets insets = parent.getInsets();
			int[] widths = share(parent.getWidth() - insets.left - insets.right - (cols - 1) * hGap, columnScale);
			int[] heights = share(parent.getHeight() - insets.top - insets.bottom - (rows - 1) * vGap, rowScale);
			int y = insets.top;
			for (int r = 0; r < rows; r++) {
				int x = insets.left;
				for (int c = 0; c < cols; c++) {
					int index = r * cols + c;
					if (index < parent.getComponentCount()) {
						Component component = parent.getComponent(index);
						Dimension size = component.getPreferredSize();
						int w = hAlignment[r][c] == FILL ? widths[c] : Math.min(size.width, widths[c]);
						int h = vAlignment[r][c] == FILL ? heights[r] : Math.min(size.height, heights[r]);
						component.setBounds(x + offset(hAlignment[r][c], widths[c] - w), y + offset(vAlignment[r][c], heights[r] - h), w, h);
					}
					x += widths[c] + hGap;
				}
				y += heights[r] + vGap;
			}
		}
	}

	/** Where a component sits in the space left beside it, by the alignment. */
	static int offset(int alignment, int space) {
		return alignment == CENTER ? space / 2 : alignment == RIGHT ? space : 0;
	}

	private static int[] share(int space, double[] scales) {
		double total = 0;
		for (double scale : scales)
			total += scale;
		int[] sizes = new int[scales.length];
		for (int i = 0; i < scales.length; i++)
			sizes[i] = total > 0 ? (int) (Math.max(space, 0) * scales[i] / total) : 0;
		return sizes;
	}

	@Override
	public Dimension preferredLayoutSize(Container parent) {
		synchronized (parent.getTreeLock()) {
			int[] widths = new int[cols], heights = new int[rows];
			for (int i = 0; i < parent.getComponentCount() && i < rows * cols; i++) {
				Dimension size = parent.getComponent(i).getPreferredSize();
				widths[i % cols] = Math.max(widths[i % cols], size.width);
				heights[i / cols] = Math.max(heights[i / cols], size.height);
			}
			Insets insets = parent.getInsets();
			return new Dimension(insets.left + insets.right + sum(widths) + (cols - 1) * hGap,
					insets.top + insets.bottom + sum(heights) + (rows - 1) * vGap);
		}
	}

	private static int sum(int[] values) {
		int total = 0;
		for (int value : values)
			total += value;
		return total;
	}

	@Override
	public Dimension minimumLayoutSize(Container parent) { return preferredLayoutSize(parent); }

	@Override
	public void addLayoutComponent(String name, Component comp) {}

	@Override
	public void removeLayoutComponent(Component comp) {}
}
