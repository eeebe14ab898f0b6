package i.popupCalendar;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.text.DateFormat;
import java.util.Calendar;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The date panels used to visually represent dates within the calendar.<br>
 * 
 */
public final class Day extends JPanel {

	private boolean selected;
	private boolean selectable;
	private final boolean isMiniDay;	// true if these Day is part of MiniCalendar
	private Calendar today;
	private final Color dateColour = Color.white;
	private Color blankDateColour;
	private final Color selectedColour = new Color(140, 203, 169);
	private final Color specialDateColour = new Color(35, 150, 190);
	private final Color selectedSecialDateColour = new Color(120, 160, 160);
	private final Color grey = new Color(90, 90, 90);
	private Font font;
	private int day;
	private int month;
	private int year;
	private JLabel lblDay;

	private String specialDateText;
	private final SpecialDate[] specialDates;

	/**
	 * Creates a normal day that is visualised in the MainContentPanel of the full calendar.
	 * 
	 * @param day
	 *            The day to be represented
	 * @param month
	 *            The month of the day to be represented
	 * @param year
	 *            The year of the day to be represented
	 */
	public Day(int day, int month, int year, SpecialDate[] specialDates) {
		this(day, month, year, specialDates, false);
	}

	/**
	 * 
	 * @param day
	 *            The day to be represented
	 * @param month
	 *            The month of the day to be represented
	 * @param year
	 *            The year of the day to be represented
	 * @param isMiniDay
	 *            If the day is a part of the mini calendar this should be set to true, which changes the layout of
	 *            the component
	 */
	public Day(int day, int month, int year, SpecialDate[] specialDates, boolean isMiniDay) {
		this.day = day;
		this.month = month;
		this.year = year;
		this.specialDates = specialDates;
		this.isMiniDay = isMiniDay;
		// One of the initialise methods must run before display(), which writes to lblDay and uses
		// the font and blankDateColour set there.
		if (this.isMiniDay == true) {
			initialiseMiniDay();
		} else {
			initialiseNormalDay();
		}
		display();
	}

	/**
	 * Returns the date
	 */
	public Calendar getDate() {
		// Built fresh on each call from day, month and year, with month 0-based as in
		// Calendar.MONTH. Time fields are zeroed so two Days of the same date give equal
		// Calendars, which MiniCalendar relies on when matching selection bounds.
		Calendar temp = Calendar.getInstance();
		temp.set(Calendar.YEAR, year);
		temp.set(Calendar.MONTH, month);
		temp.set(Calendar.DAY_OF_MONTH, day);
		temp.set(Calendar.HOUR_OF_DAY, 0);
		temp.set(Calendar.MINUTE, 0);
		temp.set(Calendar.SECOND, 0);
		temp.set(Calendar.MILLISECOND, 0);
		return temp;
	}

	/**
	 * Set the date of this day
	 * 
	 * @param day
	 * @param month
	 * @param year
	 */
	public void setDay(int day, int month, int year) {
		this.day = day;
		this.month = month;
		this.year = year;
		display();
	}

	/**
	 * The setSelected method allow Days of this class to be selected. Note the calling requires a boolean value and
	 * the current boolean value is changed to this value.<br>
	 * If the day represented is 0 (no day) then it is not selectable
	 * 
	 * @param selected
	 */
	public void setSelected(boolean selected) {
		// selectable is set by display(), so a blank day (day 0) ignores this call. When reusing a
		// Day, call setDay before setSelected.
		if (selectable == true) {
			this.selected = selected;
			display();
		}
	}

	/**
	 * Returns whether this day is selectable or not
	 * 
	 * @return
	 */
	public boolean isSelectable() {
		return this.selectable;
	}

	/**
	 * Creates a mini calendar day by ...<br>
	 * Setting a small font.<br>
	 * Setting a smaller border size.<br>
	 * Applying code to the day panel.
	 */
	private void initialiseMiniDay() {
		font = new Font("Sans", Font.PLAIN, 7);
		blankDateColour = new Color(205, 205, 205);
		setBorder(BorderFactory.createEmptyBorder(-4, -4, -4, -4));
		setSize(new Dimension(3, 3));
		initialise();
	}

	/**
	 * Creates a normal day by ...<br>
	 * Setting a small font.<br>
	 * Setting a smaller border size.<br>
	 * Applying code to the day panel.
	 */
	private void initialiseNormalDay() {
		font = new Font("Sans", Font.PLAIN, 10);
		blankDateColour = Color.white;
		setBorder(BorderFactory.createLineBorder(Color.lightGray));
		setBorder(BorderFactory.createEmptyBorder(-4, -4, -4, -4));
		setSize(3, 3);
		initialise();
	}

	/**
	 * Creates the day label and adds it to the panel.
	 */
	private void initialise() {
		// today keeps the moment of construction, including time of day, and is not refreshed
		// afterwards.
		today = Calendar.getInstance();
		lblDay = new JLabel();
		lblDay.setFont(font);
		lblDay.setAlignmentX(Component.LEFT_ALIGNMENT);
		setVisible(true);
		add(lblDay);
	}

	/**
	 * This method displays the JLabel setting of the day and also sets the colour.
	 */
	private void display() {

		// Day 0 marks an empty grid cell: no text, no tooltip and not selectable. The selected
		// flag itself is left as it was.
		if (day == 0) {
			selectable = false;
			setToolTipText("");
			lblDay.setText("");
			setBackground(blankDateColour);
		} else {
			selectable = true;

			// A special date takes its own colour whether or not it is selected. isSpecialDate()
			// also refreshes specialDateText, which the tooltip below reads, so it must run before
			// the tooltip is built.
			if (selected) {
				setBackground(selectedColour);
				if (isSpecialDate()) {
					setBackground(selectedSecialDateColour);
				}
			}

			if (!selected) {
				if (isSpecialDate()) {
					setBackground(specialDateColour);
				} else {
					setBackground(dateColour);
				}
			}

			DateFormat df = DateFormat.getDateInstance(DateFormat.LONG);

			// isToday() is tested first because today's own midnight is before the stored time of
			// today and would otherwise be greyed as past.
			if (isToday()) {
				lblDay.setForeground(Color.red);
				setToolTipText(df.format(getDate().getTime()) + " Today " + specialDateText);
			} else {
				setToolTipText(df.format(getDate().getTime()) + " " + specialDateText);
				if (this.getDate().before(today)) {
					lblDay.setForeground(grey);
				} else {
					lblDay.setForeground(Color.black);
				}
			}
			lblDay.setText("" + getDay());
		}
	}

	/**
	 * This method compares its date with those in the special date array. If the array contains a date that matches
	 * this day it sets the specialDateText string equal to what the message for that date is. If one is set it will be
	 * displayed in the tool-tips, else nothing will be displayed.
	 * 
	 * <b>Note:</b> Other checks such as, if a date has no year specified in the given parameter we must assume it
	 * continues to repeat every year, following the date. Meaning we must automatically add the year and continue with
	 * the checks.<br>
	 * 
	 * @return
	 */
	private boolean isSpecialDate() {
		// A null array means there are no special dates. The first matching entry wins, and its
		// message becomes specialDateText.
		if (specialDates != null) {
			for (int i = 0; i < specialDates.length; i++) {
				// SpecialDate months are 1-based while this.month is 0-based, hence the -1. A year
				// of 0 repeats yearly: day 25, month 12, year 0 matches 25 December of any year.
				int day = specialDates[i].getDay();
				int month = specialDates[i].getMonth() - 1;
				int year = specialDates[i].getYear();
				if ((day == this.day && month == this.month && year == this.year)
						|| (day == this.day && month == this.month && year == 0)) {
					specialDateText = specialDates[i].getMessage();
					return true;
				}
			}
		}
		specialDateText = "";
		return false;
	}

	/**
	 * Returns the day
	 * 
	 * @return
	 */
	private int getDay() {
		return this.day;
	}

	/**
	 * The isToday method.<br>
	 * <br>
	 * Returns true if the date is the same as today's date.<br>
	 * 
	 * @return
	 */
	private boolean isToday() {
		if ((today.get(Calendar.YEAR) == this.getDate().get(Calendar.YEAR))
				&& (today.get(Calendar.MONTH) == this.getDate().get(Calendar.MONTH))
				&& (today.get(Calendar.DAY_OF_MONTH) == this.getDate().get(Calendar.DAY_OF_MONTH))) {
			return true;
		}
		return false;
	}

}
