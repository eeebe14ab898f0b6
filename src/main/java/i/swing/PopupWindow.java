package i.swing;

/**
 * This interface defines methods required for a window to be displayed as
 * a popup.
 */
public interface PopupWindow {

    /**
     * Display the popup window
     */
    abstract void displayPopup();


    /**
     * Hide the popup window
     */
    abstract void hidePopup();

}
