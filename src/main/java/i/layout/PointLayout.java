/*
 * Places every component at its preferred size, shrunk to fit inside the insets, and puts it in
 * the free space by the horizontal and vertical alignment. Each component is placed on its own, so
 * two or more components overlap. The preferred size is the largest preferred width and height
 * among them, plus the insets.
 */
package i.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Lays each component out at its preferred size, no bigger than the container, placed in it by the alignment
 * ({@link SGLayout#LEFT}, {@link SGLayout#CENTER}, {@link SGLayout#RIGHT}; centred by default).
 *
 */
public class PointLayout implements LayoutManager {

	/**
	 * Any value other than CENTER or RIGHT, FILL included, gives an offset of 0, so the component
	 * sits at the left or the top.
	 */
	private final int hAlignment, vAlignment;

	public PointLayout() {
		this(SGLayout.CENTER, SGLayout.CENTER);
	}

	public PointLayout(int hAlignment, int vAlignment) {
		this.hAlignment = hAlignment;
		this.vAlignment = vAlignment;
	}

	@Override
	public void layoutContainer(Container parent) {
		synchronized (parent.getTreeLock()) {
			Insets insets = parent.getInsets();
			int width = parent.getWidth() - insets.left - insets.right;
			int height = parent.getHeight() - insets.top - insets.bottom;
			for (Component component : parent.getComponents()) {
				Dimension size = component.getPreferredSize();
				// Components are clamped, never stretched: a component wider than the space is cut
				// to the space and gets an offset of 0.
				int w = Math.min(size.width, width), h = Math.min(size.height, height);
				// With 200 pixels free and a component 80 wide, CENTER gives an offset of 60 and
				// RIGHT gives 120.
				component.setBounds(insets.left + SGLayout.offset(hAlignment, width - w),
						insets.top + SGLayout.offset(vAlignment, height - h), w, h);
			}
		}
	}

	@Override
	public Dimension preferredLayoutSize(Container parent) {
		synchronized (parent.getTreeLock()) {
			// Starts at zero, so an empty container asks only for its insets.
			Dimension preferred = new Dimension();
			for (Component component : parent.getComponents()) {
				Dimension size = component.getPreferredSize();
				preferred.width = Math.max(preferred.width, size.width);
				preferred.height = Math.max(preferred.height, size.height);
			}
			Insets insets = parent.getInsets();
			preferred.width += insets.left + insets.right;
			preferred.height += insets.top + insets.bottom;
			return preferred;
		}
	}

	@Override
	public Dimension minimumLayoutSize(Container parent) { return preferredLayoutSize(parent); }

	@Override
	public void addLayoutComponent(String name, Component comp) {}

	@Override
	public void removeLayoutComponent(Component comp) {}
}
