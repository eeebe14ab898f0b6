/*
 * Holds shared constants for the chart code: two file names, an initial font size, a size change
 * factor, and integer IDs from -1 to 12 for the chart kinds and calibration screens.
 */
package chart.util;

public final class ChartCatalogue {
  public static final String CHART_FONT_FILENAME = "i-chartSystem.dat";
  public static final String CHART_FILENAME = "chart.xml";
  public static final int CHART_INITIAL_FONT_SIZE = 20;
  public static final float CHART_SIZE_CHANGE_FACTOR = 35.0f;

  /**
   * Lies outside the 0 to 12 range used by the chart IDs, so it cannot be confused with any of
   * them.
   */
  public static final int INVALID = -1;
  public static final int LETTERS_ID = 0;
  public static final int REDGREEN_ID = 1;
  public static final int RINGS_ID = 2;
  public static final int DOTS_ID = 3;
  public static final int FIXATION_ID = 4;
  public static final int FOURDOT_ID = 5;
  public static final int ANIMATION_ID = 6;
  public static final int PHORIA_ID = 7;
  public static final int FAN_ID = 8;
  // chart calibration
  public static final int CALIBRATION_LETTERS_ID = 9;
  public static final int CALIBRATION_COLOURS_ID = 10;
  public static final int CALIBRATION_CONTRAST_ID = 11;
  public static final int REGISTRATION_ID = 12;

  /**
   * A private constructor stops instances being made, so the constants are only reached through
   * the class.
   */
  private ChartCatalogue() {
    super();
  }
}
