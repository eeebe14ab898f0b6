/*
 * Holds the string keys for chart palette events: stepping between charts, moving up, down or to
 * the centre, choosing what to display, and options.
 */
package client.util.catalogue;

public final class ChartEventTypeCatalogue {
    // Palette event types
    public static final String PREV_CHART = "previousChartAction";
    public static final String NEXT_CHART = "nextChartAction";
    /**
     * The up, down and centre values end in "Action", like the chart-stepping keys; the display
     * keys from showRings onward do not.
     */
    public static final String UP = "upAction";
    public static final String DOWN = "downAction";
    public static final String CENTRE = "centreAction";
    public static final String SHOW_RINGS = "showRings";
    public static final String SHOW_LETTERS = "showLetters";
    public static final String SHOW_DOTS = "showDots";
    public static final String SHOW_REDGREEN = "showRedGreen";
    public static final String SHOW_TARGET = "showTarget";
    public static final String SHOW_FOURDOTS = "showFourDots";
    public static final String SHOW_ANIMATION = "showAnimation";
    public static final String SHOW_FAN = "showFan";
    public static final String SHOW_PHORIA = "showPhoria";
    public static final String OPTIONS = "options";

}
