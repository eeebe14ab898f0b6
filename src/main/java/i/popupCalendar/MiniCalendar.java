package i.popupCalendar;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridLayout;
import java.util.Calendar;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * This class represents the Mini Calendar. It displays a month at a given offset
 * from the selected month.
 * <br>
 */
public final class MiniCalendar extends JPanel {

	private Calendar monthToDisplay;
	private Calendar selectedMonth;
	private Calendar startSelection;
	private Calendar endSelection;
	private Calendar selectedDay;
	private Day[] miniDaysArray;
	private Font font;
	private int offSet;
	private JLabel mon, tue, wed, thu, fri, sat, sun, month;
	private JPanel mainContentPanel;
	private final SpecialDate[] specialDates;

	/**
	 * Create the mini calendar.<br>
	 * Set the month to be used as default, and
	 * a hint on months off set to be revealed.
	 * 
	 * @param cal
	 *            The month to be used as default
	 * @param specialDates
	 *            A <code>SpecialDate[] specialDate</code> array of special days
	 * @param offSet
	 *            The hint between months away from default month
	 */
	public MiniCalendar(Calendar cal, SpecialDate[] specialDates, int offSet) {
		selectedMonth = cal;
		this.specialDates = specialDates;
		this.offSet = offSet;
		// The fields must be set before initialise(), which reads selectedMonth and offSet to pick
		// the month shown.
		initialise();
	}

	/**
	 * Updates all the days in the Mini Calendar. This is done by changing the
	 * month offSet and then redisplaying the specified month.
	 * 
	 * @param selectedMonth
	 * @param offSet
	 * @param selectedDay
	 * @param startSelection
	 * @param endSelection
	 */
	public void setDisplay(Calendar selectedMonth, int offSet, Calendar selectedDay, Calendar startSelection,
			Calendar endSelection) {
		this.selectedMonth = selectedMonth;
		this.offSet = offSet;
		this.selectedDay = selectedDay;
		this.startSelection = startSelection;
		this.endSelection = endSelection;
		// The selection fields are assigned first because displayCalendar ends by reading them in
		// fillInSelectedDays().
		setCalendar();
		displayCalendar(monthToDisplay);
	}

	/**
	 * Resets all days selected status within the day array to false.<br>
	 */
	public void clearSelected() {
		// Blank cells are not selectable, so they keep whatever selected flag they already had.
		for (int i = 0; i < miniDaysArray.length; i++) {
			miniDaysArray[i].setSelected(false);
		}
	}

	/**
	 * This method initialises all the neccessary components for the MiniCalendar. It also calls the displayCalendar
	 * method to cause a default update of the days within the mini calendar.<br>
	 * <br>
	 */
	private void initialise() {
		// OTHER INITIALISATIONS
		font = new Font("Sans", Font.PLAIN, 7);
		// The labels take font, so it must be assigned before this call.
		initialiseDayLabels();
		month = new JLabel();
		month.setFont(new Font("Sans", Font.PLAIN, 8));
		month.setAlignmentX(Component.CENTER_ALIGNMENT);
		this.setLayout(new BorderLayout());
		mainContentPanel = new JPanel();
		// One header row of day names plus six rows of days, with 5 pixel gaps.
		mainContentPanel.setLayout(new GridLayout(7, 7, 5, 5));
		initialiseDays();

		// UPDATE WITH DATA SETTING
		setCalendar();
		// Needs miniDaysArray and the month label to exist, so initialiseDays() and the label
		// creation come first.
		displayCalendar(monthToDisplay);

		setBorder(BorderFactory.createCompoundBorder());

		add(mainContentPanel, BorderLayout.CENTER);
		add(month, BorderLayout.NORTH);
	}

	/**
	 * This method sets the current month to be displayed and keeps track of the month, day, year
	 */
	private void setCalendar() {
		// A copy is made because displayCalendar moves monthToDisplay through the month, which
		// leaves the caller's selectedMonth untouched. offSet may be negative or cross a year:
		// November with offSet 2 shows January of the next year.
		monthToDisplay = Calendar.getInstance();
		monthToDisplay.setTime(selectedMonth.getTime());
		monthToDisplay.add(Calendar.MONTH, offSet);
	}

	/**
	 * Displays the month which correspondes to the calendar display.
	 * 
	 * @param cal
	 */
	private void displayCalendar(Calendar cal) {
		// Mutates cal: it starts on the 1st and, after the loop and the step back, ends on the
		// last day of the month.
		cal.set(Calendar.DAY_OF_MONTH, 1);
		// -1 as DAY_OF_WEEK starts at 1 (Sunday), which is the first grid column.
		int gridStartOffset = cal.get(Calendar.DAY_OF_WEEK) - 1;
		// determines how many days must be displayed within the selected month
		int daysInCurrentMonth = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
		// determines the day of month, e.g. 30 April; 30 is the day of the month
		int currentDay = cal.get(Calendar.DAY_OF_MONTH);
		int currentMonth = cal.get(Calendar.MONTH);
		int currentYear = cal.get(Calendar.YEAR);
		month.setText(getMonth(currentMonth));

		// this loop sets the days to the correct day
		for (int i = 0; i < miniDaysArray.length; i++) {
			// NOTE: this checks every iteration of the loop as for various months the day starting point is different.
			currentDay = cal.get(Calendar.DAY_OF_MONTH);
			// Example: a 31-day month starting on a Wednesday has offset 3. It fills cells 3 to 33
			// and leaves cells 0-2 and 34-41 blank. The largest case, offset 6 plus 31 days, uses
			// 37 of the 42 cells.
			if ((i >= gridStartOffset) && i < daysInCurrentMonth + gridStartOffset) {
				// this is true when the days are within the defined parameters for the current month.
				miniDaysArray[i].setDay(currentDay, currentMonth, currentYear);
				cal.add(Calendar.DAY_OF_YEAR, 1);
			} else {
				miniDaysArray[i].setDay(0, 0, 0);
			}
		}
		// The loop leaves cal one day past the end of the month; this steps back to its last day.
		cal.add(Calendar.DAY_OF_YEAR, -1);
		fillInSelectedDays();
	}

	private void fillInSelectedDays() {
		// With no selected day, the cells keep their current selected flags.
		if (selectedDay == null) {
			return;
		}
		multipleSelect(startSelection, endSelection);
	}

	/**
	 * Selects the inclusive range from start to end and clears every other selectable cell. The
	 * ends match only through Calendar.equals, which also compares time zone and other settings,
	 * so they should be built like Day.getDate(). A null bound never matches.
	 */
	private void multipleSelect(Calendar onScreenStartSelectionDate, Calendar onScreenEndSelectionDate) {
		for (int i = 0; i < miniDaysArray.length; i++) {
			Calendar temp = miniDaysArray[i].getDate();
			if (temp.equals(onScreenStartSelectionDate)) {
				miniDaysArray[i].setSelected(true);
			} else if (temp.equals(onScreenEndSelectionDate)) {
				miniDaysArray[i].setSelected(true);
			} else if ((temp.after(onScreenStartSelectionDate) && temp.before(onScreenEndSelectionDate))) {
				miniDaysArray[i].setSelected(true);
			} else {
				miniDaysArray[i].setSelected(false);
			}
		}
	}



	/**
	 * This method fills the day labels at the top of the panel.<br>
	 * Days are identified by day: Monday, Tuesday, Wednesday etc.<br>
	 * <br>
	 */
	private void initialiseDayLabels() {
		mon = new JLabel("M");
		tue = new JLabel("T");
		wed = new JLabel("W");
		thu = new JLabel("T");
		fri = new JLabel("F");
		sat = new JLabel("S");
		sun = new JLabel("S");
		mon.setFont(font);
		tue.setFont(font);
		wed.setFont(font);
		thu.setFont(font);
		fri.setFont(font);
		sat.setFont(font);
		sun.setFont(font);
	}

	/**
	 * This method switches values recieved as integers and assigns them to their appropriate string value, thus
	 * allowing the correct month to be displayed.<br>
	 * <br>
	 * 
	 * @param month
	 * @return
	 */
	private String getMonth(int month) {
		// Names carry a leading space. A value outside 0 to 11 yields the error text.
		switch (month) {
			case Calendar.JANUARY:
				return " January";
			case Calendar.FEBRUARY:
				return " February";
			case Calendar.MARCH:
				return " March";
			case Calendar.APRIL:
				return " April";
			case Calendar.MAY:
				return " May";
			case Calendar.JUNE:
				return " June";
			case Calendar.JULY:
				return " July";
			case Calendar.AUGUST:
				return " August";
			case Calendar.SEPTEMBER:
				return " September";
			case Calendar.OCTOBER:
				return " October";
			case Calendar.NOVEMBER:
				return " November";
			case Calendar.DECEMBER:
				return " December";
			default:
				return "Error: No match found";
		}
	}

	/**
	 * Defines the layout of the day areas<br>
	 */
	private void initialiseDays() {
		// initialise array
		miniDaysArray = new Day[42];
		// seven vertical columns and seven horizontal rows; 6 rows of days and first row is the day names
		// add day labels
		mainContentPanel.add(sun);
		// The Sunday label above comes first so the columns line up with gridStartOffset in
		// displayCalendar, where Sunday is column 0.
		mainContentPanel.add(mon);
		mainContentPanel.add(tue);
		mainContentPanel.add(wed);
		mainContentPanel.add(thu);
		mainContentPanel.add(fri);
		mainContentPanel.add(sat);
		// add dates
		for (int i = 0; i < miniDaysArray.length; i++) {
			// Cells start blank. displayCalendar fills them in place, so the same 42 Day panels
			// are reused for every month.
			miniDaysArray[i] = new Day(0, 0, 0, this.specialDates, true);
			mainContentPanel.add(miniDaysArray[i]);
		}
	}

}
