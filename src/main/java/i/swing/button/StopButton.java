/*
 * A standard button labelled Stop; the second constructor adds an action listener and a component
 * name after the base setup.
 */
package i.swing.button;

import java.awt.event.ActionListener;

public final class StopButton extends StandardButton {

	public static final String ICON = "";
	public static final String TEXT = "Stop";

	public StopButton() {
		super(ICON, TEXT);
	}
	
	public StopButton(ActionListener actionListener, String name) {
	    this();
		addActionListener(actionListener);
		setName(name);
	}
}
