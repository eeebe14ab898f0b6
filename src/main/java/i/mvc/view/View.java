package i.mvc.view;

import i.mvc.controller.Controller;
import i.mvc.model.Model;

/**
 * The View element of the application MVC pattern.<BR>
 * <BR>
 * A {@link View} has an associated {@link Model}.<BR>
 * A {@link View} interacts with its {@link Model} via {@link Model#handleAppEvent(i.mvc.controller.AppEvent)} and via its receipt of {@link i.mvc.model.AbstractModel#refreshView()} notifications.
 *
 */
public interface View {

	/**
	 * Set Controller of this View
	 * @param controller
	 */
	public void setController(Controller controller);
	
	/**
	 * Return Controller of this View
	 * @return
	 */
	public Controller getController();

	/**
	 * Set Model of this View.
	 * @param model
	 */
	public void setModel(Model model);

	/**
	 * Return Model of this View.
	 * @return
	 */
	public Model getModel();

	/**
	 * Refresh the View of the Model MVC pattern.<P>
	 * Refresh the Application's dependent {@link View}s when the state of the its {@link Model} changes.<BR>
	 * Called by {@link i.mvc.model.AbstractModel#refreshView()}.
	 */
	public void refresh();
}
