/*
 * Wraps an ActionEvent with an extra type string fixed at construction. The two shorter
 * constructors pass id 0 to the full one, and the first also supplies a default command string.
 */
package i.mvc.model;

import java.awt.event.ActionEvent;

/**
 * An {@link ModelEvent} is an {@link ActionEvent} significant to the {@link Model}.
 *
 */
@SuppressWarnings("serial")
public class ModelEvent extends ActionEvent {

	private final String type;
	
	public ModelEvent(	Object source,
						String type) {
		this(	source, 
				0, 
				"Model event",
				type);
	}

	public ModelEvent(	Object source, 
						String message, 
						String type) {
		this(	source, 
				0, 
				message,
				type);
	}

	public ModelEvent(	Object source, 
						int id, 
						String msg, 
						String type) {
		super(source, id, msg);
		this.type = type;
	}

	public String getType() {
		return type;
	}

}
