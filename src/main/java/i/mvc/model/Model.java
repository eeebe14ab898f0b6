package i.mvc.model;

import i.mvc.controller.AppEvent;
import i.mvc.controller.Controller;
import i.mvc.view.View;

/**
 * The Model of the application MVC pattern.<BR>
 * <BR>
 * Whenever the state of {@link Model} changes, it updates its dependent {@link View}s.<BR>
 * A {@link Model} interacts with its dependent {@link View}s via the {@link AbstractModel#refreshView()} notification method.<BR>
 * A {@link Model} can also be manipulated using {@link Controller}s.<br>
 * The {@link Model} stores the application data.
 *     
 *
 */
public interface Model {


	/**
	 * Initialise the Model.
	 */
	public void init();

	/**
	 * Called by {@link Controller#setModel(Model)}
	 * @param controller
	 */
	public void setController(Controller controller);
	
	/**
	 * Return the controlling {@link Controller} for this {@link Model}
	 * @return the controlling {@link Controller} for this {@link Model}
	 */
	public Controller getController();
	
	/**
	 * Set the dependent {@link View} for this {@link Model}
	 * @param view
	 */
	public void setView(View view);

	/**
	 * Return the dependent {@link View} for this {@link Model}
	 * @return the dependent {@link View} for this {@link Model}
	 */
	public View getView();

	/**
	 * Handle an {@link AppEvent} for the {@link Model}
	 * @param appEvent
	 */
	public void handleAppEvent(AppEvent appEvent);
}
