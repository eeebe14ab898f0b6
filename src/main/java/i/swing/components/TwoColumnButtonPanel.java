package i.swing.components;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.JPanel;

/**
 * A panel that lays its buttons out in two columns, each button at the given width and height.
 *
 */
@SuppressWarnings("serial")
public class TwoColumnButtonPanel extends JPanel {

	private final Dimension buttonSize;

	public TwoColumnButtonPanel(int rows, int buttonWidth, int buttonHeight) {
		super(new GridLayout(rows, 2, 5, 5));
		this.buttonSize = new Dimension(buttonWidth, buttonHeight);
	}

	@Override
	protected void addImpl(Component comp, Object constraints, int index) {
		comp.setPreferredSize(buttonSize);
		super.addImpl(comp, constraints, index);
	}
}
