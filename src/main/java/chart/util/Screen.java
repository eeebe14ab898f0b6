/*
 * Groups chart rows under a name, keeping them in insertion order in a list that the constructor
 * creates. It also holds a row count that is set separately and is not derived from the list.
 */
package chart.util;

import java.util.ArrayList;
import java.util.ListIterator;

import org.apache.log4j.Logger;

public class Screen {
  private static final Logger _logger = Logger.getLogger(Screen.class
      .getName());
  private int _numberOfRows;
  private String _name;
  private ArrayList<ChartRow> _chartRows = null;

  public Screen(String name) {
    _name = name;
    _chartRows = new ArrayList<>();
  }

  /**
   * Returns the field itself, so callers that change the list change this screen.
   */
  public final ArrayList<ChartRow> get_chartRows() {
    return _chartRows;
  }

  public final void addChartRow(ChartRow chartRow) {
	  _logger.debug("Adding chartRow: " + chartRow);
    _chartRows.add(chartRow);
  }

  public final int get_numberOfRows() {
    return _numberOfRows;
  }

  /**
   * Not checked against _chartRows.size(), so the stored count and the real number of rows can
   * differ.
   */
  public final void set_numberOfRows(int numberOfRows) {
    _numberOfRows = numberOfRows;
  }

  public final String get_name() {
    return _name;
  }

  @Override
  public final String toString() {
    String chartRowsToString = "";
    _logger.debug("_chartRows: " + _chartRows);
    _logger.debug("_chartRows.size(): " + _chartRows.size());
  
    if (_chartRows != null) {
      ListIterator<ChartRow> li = _chartRows.listIterator();
      // Each row's text is followed by a space, so the result ends with a trailing space whenever
      // any rows exist.
      while (li.hasNext()) {
        chartRowsToString += li.next();
        chartRowsToString += " ";
      }
    }
    return "Name = " + _name + " Number of rows = " + _numberOfRows
        + " Chart rows = " + chartRowsToString;
  }
}
