/*
 * Adds each toggle button both to the panel and to one shared ButtonGroup, so at most one stays
 * selected.
 */
package i.swing;

import java.awt.LayoutManager;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

public class IButtonGroupPanel extends JPanel {

	ButtonGroup buttonGroup = null;
	
	public IButtonGroupPanel() {
		buttonGroup = new ButtonGroup();
	}
	
	public IButtonGroupPanel( LayoutManager layout ) {
		
		// Calls the no-argument constructor first so the group exists.
		this();
		this.setLayout(layout);
		
	}
	
	public void addButton( JToggleButton toggleButton ) {
		
		add( toggleButton );
		buttonGroup.add(toggleButton);
		
	}
	
}
