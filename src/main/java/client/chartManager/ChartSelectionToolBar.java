/*
 * Builds a vertical, fixed toolbar of nine chart buttons, each with a label, an icon, a chart
 * event type and a shared size. All the buttons share one listener and one ButtonGroup. A click
 * goes from the shared listener to the model's toolBarAction with the button's name; the model
 * sends that name on as a chart event and then refreshes the view. The buttons are public fields,
 * so other code can reach each one directly.
 */
package client.chartManager;

import client.util.ClientConstants;
import client.util.catalogue.ChartEventTypeCatalogue;
import client.util.catalogue.IconCatalogue;

import i.mvc.controller.Controller;
import i.swing.ImageIconLoader;
import i.swing.ToolBarButton;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;

public final class ChartSelectionToolBar extends JToolBar
{
	/**
	 * Asked for its model on each click, so whichever model the controller holds at that moment
	 * receives the action.
	 */
	private Controller _controller = null;
    /**
     * A ButtonGroup keeps at most one of its buttons selected, so choosing a chart clears the
     * previous choice.
     */
    public ButtonGroup buttonGroup;

    // toolbar create chart buttons
    public ToolBarButton lettersButton  = null;
    public ToolBarButton duoButton = null;
    public ToolBarButton ringsButton = null;
    public ToolBarButton dotsButton = null;
    public ToolBarButton targetButton = null;
    public ToolBarButton fourDotButton = null;
    public ToolBarButton animationButton = null;
    public ToolBarButton phoriaButton = null;
    public ToolBarButton fanButton = null;

	/**
	 *  Constructor for the ChartSelectionToolBar object
	 *
	 * @param  controller  controller whose model receives the chart selection
	 */
	public ChartSelectionToolBar(Controller controller)
	{
		super();
		_controller = controller;

        // Vertical and not floatable, so the buttons stay stacked in a fixed column inside the
        // chart selection panel.
        setOrientation(JToolBar.VERTICAL);
        setBorderPainted(false);
        setFloatable(false);
        setRollover(true);

        // One listener serves all nine buttons and tells them apart only by the source's name.
        ToolBarActionListener listener = new ToolBarActionListener();

        ImageIcon icon = new ImageIcon();

		buttonGroup = new ButtonGroup();

		icon = ImageIconLoader.getImageIcon(IconCatalogue.LETTERS_ICON);
		// Every button follows the same steps: load the icon, build the button with its
		// ChartEventTypeCatalogue type, attach the shared listener, then add it to the bar and to
		// the group. The add order sets the top-to-bottom order.
		lettersButton = new ToolBarButton("Letters", icon, ChartEventTypeCatalogue.SHOW_LETTERS,
		            ClientConstants.CHART_SELECTION_TOOLBAR_BUTTON_SIZE);
		lettersButton.addActionListener(listener);
		add(lettersButton);
		buttonGroup.add(lettersButton);

		icon = ImageIconLoader.getImageIcon(IconCatalogue.REDGREEN_ICON);
        duoButton = new ToolBarButton("Duo chrome", icon, ChartEventTypeCatalogue.SHOW_REDGREEN, 
        			ClientConstants.CHART_SELECTION_TOOLBAR_BUTTON_SIZE);
        duoButton.addActionListener(listener);
        add(duoButton);
        buttonGroup.add(duoButton);

        icon = ImageIconLoader.getImageIcon(IconCatalogue.RINGS_ICON);
		ringsButton = new ToolBarButton("Rings", icon, ChartEventTypeCatalogue.SHOW_RINGS,
		            ClientConstants.CHART_SELECTION_TOOLBAR_BUTTON_SIZE);
		ringsButton.addActionListener(listener);
		add(ringsButton);
		buttonGroup.add(ringsButton);

		icon = ImageIconLoader.getImageIcon(IconCatalogue.DOTS_ICON);
		dotsButton = new ToolBarButton("Dots", icon, ChartEventTypeCatalogue.SHOW_DOTS,
		            ClientConstants.CHART_SELECTION_TOOLBAR_BUTTON_SIZE);
		dotsButton.addActionListener(listener);
		add(dotsButton);
		buttonGroup.add(dotsButton);

        icon = ImageIconLoader.getImageIcon(IconCatalogue.FIXATION_ICON);
        targetButton = new ToolBarButton("Fixation", icon, ChartEventTypeCatalogue.SHOW_TARGET,
        			ClientConstants.CHART_SELECTION_TOOLBAR_BUTTON_SIZE);
        targetButton.addActionListener(listener);
		add(targetButton);
		buttonGroup.add(targetButton);

        icon = ImageIconLoader.getImageIcon(IconCatalogue.FOURDOT_ICON);
        fourDotButton = new ToolBarButton("FourDots", icon, ChartEventTypeCatalogue.SHOW_FOURDOTS,
        			ClientConstants.CHART_SELECTION_TOOLBAR_BUTTON_SIZE);
        fourDotButton.addActionListener(listener);
		add(fourDotButton);
		buttonGroup.add(fourDotButton);

        icon = ImageIconLoader.getImageIcon(IconCatalogue.ANIMATION_ICON);
        animationButton = new ToolBarButton("Media", icon, ChartEventTypeCatalogue.SHOW_ANIMATION,
        			ClientConstants.CHART_SELECTION_TOOLBAR_BUTTON_SIZE);
        animationButton.addActionListener(listener);
		add(animationButton);
		buttonGroup.add(animationButton);

        icon = ImageIconLoader.getImageIcon(IconCatalogue.PHORIA_ICON);
		phoriaButton = new ToolBarButton("Phoria", icon, ChartEventTypeCatalogue.SHOW_PHORIA,
		            ClientConstants.CHART_SELECTION_TOOLBAR_BUTTON_SIZE);
		phoriaButton.addActionListener(listener);
		add(phoriaButton);
		buttonGroup.add(phoriaButton);

		icon = ImageIconLoader.getImageIcon(IconCatalogue.FANBLOCK_ICON);
		// Last in the column; a new chart button would go through the same four steps.
		fanButton = new ToolBarButton("Fan & block", icon, ChartEventTypeCatalogue.SHOW_FAN,
		            ClientConstants.CHART_SELECTION_TOOLBAR_BUTTON_SIZE);
		fanButton.addActionListener(listener);
		add(fanButton);
		buttonGroup.add(fanButton);
	}


	/**
	 *  Passes the clicked button's name to the model as the chart action.
	 *
	 */
	private final class ToolBarActionListener implements ActionListener
	{
		public final void actionPerformed(ActionEvent actionEvent)
		{
			// The source is cast to JToggleButton, so only toggle buttons may use this listener;
			// the name read here becomes the model's event type.
			final String message = ((JToggleButton) actionEvent.getSource()).getName();
			((ChartManagerModel) _controller.getModel()).toolBarAction(actionEvent, message);
		}
	}
}
