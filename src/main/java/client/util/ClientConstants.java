package client.util;

import java.awt.Dimension;
import java.awt.Rectangle;

public final class ClientConstants {

    /** The name of the auto-run animation file. */
    public static final String ANIMATION_FILE = "animation/1.avi";

    public static final String MEDIA_DIRECTORY = "animation/";

    /** The size of the buttons on the main toolbar */
    public static final Dimension MAIN_TOOLBAR_BUTTON_SIZE = new Dimension(140, 45);

    /** The size of the buttons on the chart selection toolbar */
    public static final Dimension CHART_SELECTION_TOOLBAR_BUTTON_SIZE = new Dimension(140, 45);

    /** The size of the miniview */
    public static final Dimension MINI_VIEW_SIZE = new Dimension(125, 85);

    /** The size of a property page in the configuration of the chart properties */
    public static final Dimension PROPERTIES_PAGE_SIZE = new Dimension(460, 403);

    /** The size of the fandraw window */
    public static final Dimension FAN_SIZE = new Dimension(1000, 1000);

    /** The size of the help dialog */
    public static final Dimension HELP_DIALOG_SIZE = new Dimension(300, 175);

    /** The size of the demo window */
    public static final Rectangle DEMO_WINDOW_BOUNDS = new Rectangle(500, 426);
    /** The scale factor for the demo in the configuration routine */
    public static final float DEMO_SCALE_FACTOR = 0.3F;

    /** The delay (in milliseconds) before another repetition of a key press will be noted */
    public static final int BUTTON_REPRESS_DELAY = 150;

}
