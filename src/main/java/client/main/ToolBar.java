package client.main;

import client.util.ClientConstants;
import client.util.catalogue.IconCatalogue;

import i.mvc.controller.AppEvent;
import i.mvc.controller.Controller;
import i.swing.ImageIconLoader;
import i.swing.ToolBarButton;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;

/**
 * *************************************************************************
 * The main toolbar for the left panel
 * 
 */
public final class ToolBar extends JToolBar {

    /**
     * Set by the constructor before any button exists, so the listener always has a controller.
     */
    private Controller _main = null;

    /**
     * Button group to coerce the toggle-only behaviour in that only one button
     * may be selected at any one time
     */
    protected ButtonGroup buttonGroup;

    // The five toolbar buttons
    protected ToolBarButton showChartButton = null;
    /**
     * These buttons must be JToggleButton instances, because ToolBarActionListener casts the event
     * source to that type.
     */
    protected ToolBarButton hideChartButton = null;
    protected ToolBarButton configurationButton = null;
    protected ToolBarButton aboutButton = null;
    protected ToolBarButton exitButton = null;

    /**
     * ToolBar Constructor - sets up tool bar with the five button options and
     * assigns it the {@link ToolBarActionListener} class to specifically
     * control what command the action listener does when a button is pressed
     */
    public ToolBar(Controller controller) {

        super();

        setMain(controller);

        /*
         * Set the orientation of this toolbar to be vertical
         */
        setOrientation(VERTICAL);

        /*
         * Turn on border painting for this toolbar
         */
        setBorderPainted(true);

        /*
         * The toolbar cannot be dragged to another place
         */
        setFloatable(false);

        /*
         * Highlight the toolbar buttons when the mouse passes over them.
         */
        setRollover(true);

        /*
         * Create the toolbar button group using the individual created buttons.
         */
        buttonGroup = new ButtonGroup();

        /*
         * Set the listener to check which button has been pressed
         */
        ToolBarActionListener listener = new ToolBarActionListener();

        // One variable is reused for each button's icon.
        ImageIcon icon = null;

        /*
	 * Set the border to be grey on the right-hand side of the border.
         */
        setBorder(BorderFactory.createMatteBorder(0, 0, 0, 1, Color.gray));

        /*
         * Show Chart
         */
        icon = ImageIconLoader.getImageIcon(IconCatalogue.SHOW_CHART_ICON);
        // The event sent on a press is the button's component name, not this label. The listener
        // reads getName().
        showChartButton = new ToolBarButton("Show chart", icon, "show chart", ClientConstants.MAIN_TOOLBAR_BUTTON_SIZE);
        showChartButton.addActionListener(listener);
        add(showChartButton);
        // The group keeps at most one button selected, and pressing another deselects this one.
        buttonGroup.add(showChartButton);

        /*
         * Hide chart
         */
        icon = ImageIconLoader.getImageIcon(IconCatalogue.HIDE_CHART_ICON);
        hideChartButton = new ToolBarButton("Hide chart", icon, "hide chart", ClientConstants.MAIN_TOOLBAR_BUTTON_SIZE);
        hideChartButton.addActionListener(listener);
        add(hideChartButton);
        buttonGroup.add(hideChartButton);


        /*
         * Configuration
         */
        icon = ImageIconLoader.getImageIcon(IconCatalogue.CONFIG_ICON);
        // The label says "Preferences", but the event name still comes from getName().
        configurationButton = new ToolBarButton("Preferences", icon, "chart config", ClientConstants.MAIN_TOOLBAR_BUTTON_SIZE);
        configurationButton.addActionListener(listener);
        add(configurationButton);
        buttonGroup.add(configurationButton);

        /*
         * About
         */
        icon = ImageIconLoader.getImageIcon(IconCatalogue.ABOUT_ICON);
        aboutButton = new ToolBarButton("About", icon, "about", ClientConstants.MAIN_TOOLBAR_BUTTON_SIZE);
        aboutButton.addActionListener(listener);
        add(aboutButton);
        buttonGroup.add(aboutButton);

        /*
         * Exit
         */
        icon = ImageIconLoader.getImageIcon(IconCatalogue.EXIT_ICON);
        // An exit from here goes through the same controller path as closing the window.
        exitButton = new ToolBarButton("Exit", icon, "exit", ClientConstants.MAIN_TOOLBAR_BUTTON_SIZE);
        exitButton.addActionListener(listener);
        add(exitButton);
        buttonGroup.add(exitButton);
    }

    public Controller getMain() {
        return _main;
    }

    public void setMain(Controller main) {
        _main = main;
    }

    /**
     * Listens for and handles the differing actions caused by the left panel
     * controls
     */
    public class ToolBarActionListener implements ActionListener {

        @Override
        public void actionPerformed(ActionEvent actionEvent) {
            // The cast throws a ClassCastException for any source that is not a JToggleButton.
            // Only toggle buttons may share this listener.
            String message = ((JToggleButton) actionEvent.getSource()).getName();
            // Sends a NAV_EVENT with the button's component name as the event name.
            getMain().handleAppEvent(new AppEvent(AppEvent.NAV_EVENT, message, actionEvent.getSource()));
        }
    }
}
