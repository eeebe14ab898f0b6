package i.mvc.model;

/**
 * A {@link ModelListener} 'listens' to model changes.
 *
 */
public interface ModelListener {

	public void modelChanged(ModelEvent modelEvent);
}
