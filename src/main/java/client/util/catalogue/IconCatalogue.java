package client.util.catalogue;

public final class IconCatalogue {
  
  /** The icon image file for the client */
  public static final String CLIENT_ICON   = "images/icons/icon.gif";
  
  /** The icon image file for the 'show' button on the main chart selection toolbar */
  public static final String SHOW_CHART_ICON = "images/icons/showChart.gif";
  
  /** The icon image file for the 'hide' button on the main chart selection toolbar */
  public static final String HIDE_CHART_ICON = "images/icons/hidechart.gif";

  /** The icon image file for the 'configuration' button on the main chart selection toolbar */
  public static final String CONFIG_ICON   = "images/icons/config.gif";

  /** The icon image file for the 'about' button on the main chart selection toolbar */
  public static final String ABOUT_ICON    = "images/icons/about.gif";

  /** The icon image file for the 'exit' button on the main chart selection toolbar */
  public static final String EXIT_ICON     = "images/icons/close.gif";

  /** The icon for the letter chart item */
  public static final String LETTERS_ICON  = "images/icons/showChart.gif";

  /** The icon for the red/green chart item */
  public static final String REDGREEN_ICON = "images/icons/duo.gif";

  /** The icon for the rings chart item */
  public static final String RINGS_ICON    = "images/icons/rings.gif";

  /** The icon for the dots chart item */
  public static final String DOTS_ICON     = "images/icons/dots.gif";

  /** The icon for the fixation target chart item */
  public static final String FIXATION_ICON = "images/icons/fixation.gif";

  /** The icon for the four dots chart item */
  public static final String FOURDOT_ICON = "images/icons/fourdots.gif";

  /** The icon for the animation chart item */
  public static final String ANIMATION_ICON = "images/icons/animation.gif";

  /** The icon for the phoria test chart item */
  public static final String PHORIA_ICON   = "images/icons/phoria.gif";

  /** The icon for the fan chart item */
  public static final String FANBLOCK_ICON  = "images/icons/fan.gif";


  /** The icon for the down button in the main palette. */
  public static final String DOWN_ICON  = "images/icons/down.gif";

  /** The icon for the down button (pressed) in the main palette. */
  public static final String DOWNPRESSED_ICON  = "images/icons/downPressed.gif";

  /** The icon for the down button (rollover) in the main palette. */
  public static final String DOWNROLLOVER_ICON  = "images/icons/downRollover.gif";

  /** The icon for the up button in the main palette. */
  public static final String UP_ICON  = "images/icons/up.gif";

  /** The icon for the up button (pressed) in the main palette. */
  public static final String UPPRESSED_ICON  = "images/icons/upPressed.gif";

  /** The icon for the up button (rollover) in the main palette. */
  public static final String UPROLLOVER_ICON  = "images/icons/upRollover.gif";

  /** The icon for the right button in the main palette. */
  public static final String RIGHT_ICON  = "images/icons/right.gif";

  /** The icon for the right button (pressed) in the main palette. */
  public static final String RIGHTPRESSED_ICON  = "images/icons/rightPressed.gif";

  /** The icon for the right button (rollover) in the main palette. */
  public static final String RIGHTROLLOVER_ICON  = "images/icons/rightRollover.gif";

  /** The icon for the left button in the main palette. */
  public static final String LEFT_ICON  = "images/icons/left.gif";

  /** The icon for the left button (pressed) in the main palette. */
    public static final String LEFTPRESSED_ICON  = "images/icons/leftPressed.gif";

  /** The icon for the left button (rollover) in the main palette. */
  public static final String LEFTROLLOVER_ICON  = "images/icons/leftRollover.gif";

  /** The icon for the centre button in the main palette. */
  public static final String CENTRE_ICON  = "images/icons/centre.gif";

  /** The icon for the centre button (pressed) in the main palette. */
  public static final String CENTREPRESSED_ICON  = "images/icons/centrePressed.gif";

  /** The icon for the centre button (rollover) in the main palette. */
  public static final String CENTREROLLOVER_ICON   = "images/icons/centreRollover.gif";

  
}
