/*
 * Holds the single string key for the navigation event that hides the chart.
 */
package client.util.catalogue;

public final class NavEventTypeCatalogue {
  
  public static final String HIDE_CHART = "hidechart";
  
}
