package i.popupCalendar;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.net.URL;
import java.text.DateFormat;
import java.util.Calendar;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerListModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.log4j.Logger;
import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * A Popup Calendar that displays a single month in the main view, with another two months shown in mini calendars just outside the main view.
 */

public final class PopupCalendar
{
    /**
     * log4j.
     */
    private static Logger _logger = Logger.getLogger(PopupCalendar.class.getName());

    private Calendar    selectedMonth; // The month on screen

    // May or may not be currently being displayed on screen.
    private Calendar    startSelection; // The start date of the selection
    private Calendar    endSelection;   // The end date of the selection
    private Calendar    selectedDay;    // The day of the current selection

    private Day[]       daysArray;        // An array to hold all the buttons of days (so I can set their defaults).

    private Font font;

    private JButton     btnClearSelected;
    private JButton     btnOK;
    private JButton     btnCancel;

    private JComboBox   cmbMonths;

    private JLabel      mon;
    private JLabel      tue;
    private JLabel      wed;
    private JLabel      thu;
    private JLabel      fri;
    private JLabel      sat;
    private JLabel      sun;

    private JPanel northPanel;
    private JPanel southPanel;
    private JPanel mainContentPanel;

    private JPanel miniCalendarPanelL;
    private JPanel miniCalendarPanelR;
    private JPanel pnlButtons;
    private JPanel selectors;
    private JPanel pnlMonthBefore;
    private JPanel pnlMonthAfter;

    private JSpinner        spnYears;
    private MiniCalendar    monthBefore;
    private MiniCalendar    monthAfter;

    private SpinnerListModel    spinnerModel;
    private DefaultComboBoxModel comboModel;

    SpecialDate specialDates[];
    private int numberOfParses      = 0;

    private JDialog dialog          = null;

    private static String specialDateFileName  = null;

    private static Calendar   startDate                = null;
    private static Calendar   endDate                  = null;

//==================================================================================================================================

    /**
     * Creates a new instance of PopupCalendar
     *
     * @param title the title to be displayed in the dialog.
     * @param location the location co-ordinates to display the dialog at.
     *
     */

    private PopupCalendar(String title, Point location)
    {
        dialog = new JDialog();
        dialog.setTitle(title);
        dialog.setModal(true);
        dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

        initialise();
        // pack runs before positioning, because centring uses the dialog's size, which is zero
        // until packed.
        dialog.pack();

        if (location != null)
        {
            dialog.setLocation(location);
        }
        else
        {
            // Centre on screen if no location was provided.
            Dimension screenSize    = Toolkit.getDefaultToolkit().getScreenSize();
            // For example, a 1920-pixel-wide screen and a 400-pixel dialog give x = 960 - 200 =
            // 760.
            dialog.setLocation((screenSize.width/2) - dialog.getWidth()/2, (screenSize.height/2) - dialog.getHeight()/2);
        }

        // The dialog is modal, so this call blocks until OK, Cancel or the close box disposes it.
        // Only then can the static methods read startDate and endDate.
        dialog.setVisible(true);

    } // End of Constructor

    //==================================================================================================================================

    /**
     * Launches a Calendar to select a single date.
     *
     * @param title The title to be diplayed in the dialog.
     * @param position The location co-ordinates to display the dialog at.
     *
     * @return Either the date selecetd by the user or null if no date was selected (e.g. the user clicked cancel).
     *
     */

    public static Calendar getSingleDate(String title, Point position)
    {
        // startDate and endDate are static and shared by every call. They are the only way the
        // result leaves the dialog, so they are reset first and a cancelled dialog returns null.
        startDate = null;
        endDate = null;
        if (title == null)
        {
            title = "Select a single date";
        }
        new PopupCalendar(title, position);

        return startDate;

    } // End of getSingleDate(String, Point)

    //==================================================================================================================================

    /**
     * Launches a Calendar to select a range of dates.
     *
     * @param title The title to be displayed in the dialog.
     * @param position The location co-ordinates to display the dialog at.
     *
     * @return The date range selected by the user; its dates are null if no date range was selected (e.g. the user clicked cancel).
     *
     */

    public static DateRange getDateRange(String title, Point position)
    {
        startDate = null;
        endDate   = null;
        if (title == null)
        {
            title = "Select a date range";
        }
        new PopupCalendar(title, position);

        return new DateRange(startDate, endDate);

    } // End of getDateRange(String, Point)

    //==================================================================================================================================

    /**
     * Used to set which file to use for any special dates used.
     *
     * @param fileName The name of the file that contains any special dates.
     *
     */

    public static void Initialise(String fileName)
    {
        // Only the first call with a non-null name takes effect. A call with null leaves the name
        // unset, so a later call can still set it.
        if (specialDateFileName == null)
        {
            // This is the first time this method has been called
            specialDateFileName = fileName;
        }
        else
        {
            System.out.println("PopupCalendar: - class has already be initialised. Cannot initialise more than once.");
            _logger.warn("PopupCalendar: - class has already be initialised. Cannot initialise more than once.");
        }

    } // End of Initialise(String)

    //==================================================================================================================================

    private void initialise()
    {
        dialog.setLayout(new BorderLayout());
        font    = new Font("Sans",Font.PLAIN,10);

        initialiseCalendar(); // Create a default Calendar object for today.
        initialiseSpecialDates();
        initialiseDayLabels();
        initialiseSpinner();
        initialiseMonthCombo();
        initialiseButtons();
        initialiseMiniCalendars();

        miniCalendarPanelL              = new JPanel(new BorderLayout());
        miniCalendarPanelR              = new JPanel(new BorderLayout());

        miniCalendarPanelL.add(pnlMonthBefore,"Center");
        miniCalendarPanelR.add(pnlMonthAfter,"Center");

        northPanel  = new JPanel();
        northPanel.setLayout(new BorderLayout());

        southPanel  = new JPanel();
        southPanel.setLayout(new BorderLayout());

        selectors   = new JPanel();
        selectors.add(cmbMonths);
        selectors.add(spnYears);

        mainContentPanel    = new JPanel();

        initialiseDays();

        // There are seven rows of seven: one row of day labels, then the 42 Day cells added by
        // initialiseDays.
        mainContentPanel.setLayout(new GridLayout(7,7,5,5));
        mainContentPanel.setBackground(Color.white);
        mainContentPanel.setBorder(BorderFactory.createLoweredBevelBorder());

        northPanel.add(selectors,"South");
        southPanel.add(pnlButtons,"East");

        dialog.add(northPanel,"North");
        dialog.add(miniCalendarPanelR,"East");
        dialog.add(mainContentPanel,"Center");
        dialog.add(miniCalendarPanelL,"West");
        dialog.add(southPanel,"South");

        displayCalendar(selectedMonth);

    } // End of initialise()

    //================================================================================================================================

    private void displayCalendar(Calendar cal)
    {
        // Must run before anything reads a field. Calendar.set only records a field and resolves
        // lazily, so after changeDate sets "February" on a Calendar left at the 31st, this lands
        // before the date would roll into March.
        cal.set(Calendar.DATE,1);

        monthBefore.setDisplay(cal,-1,selectedDay,startSelection,endSelection);
        monthAfter.setDisplay(cal,+1,selectedDay,startSelection,endSelection);

        int currentMonth        = cal.get(Calendar.MONTH);
        int currentYear         = cal.get(Calendar.YEAR);

        comboModel.setSelectedItem(comboModel.getElementAt(currentMonth));

        try
        {
            spinnerModel.setValue(new Integer(currentYear));
        }
        catch (IllegalArgumentException ile)
        {
            System.err.println("You have tried to set a year outside calendar range");
        }

        // The nested displayCalendar calls above leave the shared Calendar on the last day of its
        // month, so it is reset to the 1st before the grid is filled.
        cal.set(Calendar.DATE,1); // set the date back to the 1st

        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so the offset is 0 to 6 and matches
        // the Sunday-first header row. If the 1st is a Wednesday (4), the offset is 3 and day 1
        // goes in cell 3.
        int gridStartOffset     = cal.get(Calendar.DAY_OF_WEEK) -1;     // get day of week for 1st of month and turn this into a grid offset
        int daysInCurrentMonth  = cal.getActualMaximum(Calendar.DATE);  // get the number of days in the month

        int currentDay          = cal.get(Calendar.DATE);   // get the date (which will be 1)

        // Set all the views with the appropriate day
        for (int i = 0; i < daysArray.length; i++)
        {
            currentDay  = cal.get(Calendar.DATE);

            // At most 6 + 31 = 37 cells are used, so 42 cells (six rows of seven) always hold the
            // whole month. Cells before the offset and after the last day are blanked.
            if (i >= gridStartOffset && i < (daysInCurrentMonth+gridStartOffset))
            {
                // If this grid position is going to contain a valid date then display it.
                daysArray[i].setDay(currentDay,currentMonth,currentYear);

                cal.add(Calendar.DAY_OF_YEAR,1);   // add 1 day to the current date

            }
            else
            {
                // If this grid position doesn't contain a valid date then set it to blank with no border.
                daysArray[i].setDay(0,0,0);
            }

        } // for i

        // The loop leaves the Calendar on the 1st of the next month. Stepping back one day keeps
        // selectedMonth inside the displayed month. scrollByMonth then adds whole months from the
        // last day, and Calendar.add clamps: 31 January + 1 month gives the last day of February.
        cal.add(Calendar.DAY_OF_YEAR,-1);  // set the date back to the last date of the month

        // Day cells are reused for every month, so highlighting is recomputed after each redraw.
        fillInSelectedDays();

    } // End of displayCalendar(Calendar)

    //==================================================================================================================================

    private void scrollByMonth(int monthsToScroll)
    {
        selectedMonth.add(Calendar.MONTH, monthsToScroll);

        displayCalendar(selectedMonth);

    } // End of scrollByMonth(int)

    //==================================================================================================================================

    private void singleSelect(MouseEvent me)
    {
        Day selection = (Day)me.getSource();
        if (!selection.isSelectable())
        {
            // If we've clicked a disabled date then...do nothing ...just return.
            return;
        }

        selectedDay = selection.getDate();

        // When a single day is selected, startSelection and endSelection are the same Calendar
        // object, so clicking it again clears the selection. Clicking either end of a longer range
        // moves that end one day inward.
        if (selectedDay.equals(startSelection) && selectedDay.equals(endSelection))
        {
            // If we have clicked on a selected date then clear the selection.
            startSelection  = null;
            endSelection    = null;
            selection.setSelected(false);
            selectedDay = null;
        }
        else if (selectedDay.equals(startSelection))
        {
            // If we have clicked the Day being used as the Start Day then change this day to the next day
            startSelection.add(Calendar.DAY_OF_MONTH,1);
        }
        else if (selectedDay.equals(endSelection))
        {
            // If we have clicked the Day being used as the End Day, then change this day to the previous day
            endSelection.add(Calendar.DAY_OF_MONTH,-1);
        }
        else
        {
            // On the first click, start and end share one Calendar object. A later click replaces
            // a reference rather than changing that object.
            if (startSelection == null)
            {
                // We haven't picked a day yet...so pick this one as the start and end.
                startSelection = selectedDay;
                endSelection = selectedDay;
            }
            else if (startSelection != null && endSelection == null)
            {
                // Start Date has been selected but not End Date, i.e. a previous single date selection has already been made
                if (selectedDay.after(startSelection))
                {
                    endSelection    = selectedDay;
                }
                if (selectedDay.before(startSelection))
                {
                    endSelection    = startSelection;
                    startSelection  = selectedDay;
                }
            }
            else if (startSelection != null && endSelection != null)
            {
                // Both Start and End Dates have been selected, so change one of these dates
                if (selectedDay.before(startSelection))
                {
                    // A click inside the current range changes neither end. Only clicks before the
                    // start or after the end widen the range.
                    startSelection  = selectedDay;
                }
                if (selectedDay.after(endSelection))
                {
                    endSelection    = selectedDay;
                }
            }
        }

        fillInSelectedDays();

    } // End of singleSelect(MouseEvent)

    //==================================================================================================================================

    private void fillInSelectedDays()
    {
        // selectedDay is non-null only while a selection exists, since singleSelect sets
        // startSelection and endSelection whenever it sets selectedDay. This guard keeps
        // multipleSelect from receiving null ends.
        if (selectedDay == null)
        {
            return;
        }

        multipleSelect(startSelection,endSelection);

    } // End of fillInSelectedDays()

    //==================================================================================================================================

    private void multipleSelect(Calendar onScreenStartSelectionDate, Calendar onScreenEndSelectionDate)
    {
        // Calendar.equals compares the exact instant and calendar settings. Any leftover time of
        // day would stop a same-day match, so both ends are truncated to midnight in place.
        onScreenStartSelectionDate.set(Calendar.HOUR_OF_DAY,0);
        onScreenStartSelectionDate.set(Calendar.MINUTE,0);
        onScreenStartSelectionDate.set(Calendar.SECOND,0);
        onScreenStartSelectionDate.set(Calendar.MILLISECOND,0);

        onScreenEndSelectionDate.set(Calendar.HOUR_OF_DAY,0);
        onScreenEndSelectionDate.set(Calendar.MINUTE,0);
        onScreenEndSelectionDate.set(Calendar.SECOND,0);
        onScreenEndSelectionDate.set(Calendar.MILLISECOND,0);

        for (int i = 0; i < daysArray.length; i++)
        {
            Calendar temp   = daysArray[i].getDate();

            if (temp.equals(onScreenStartSelectionDate))
            {
                // If the Day being tested is the same as the Day in onScreenStartSelectionDate ...then it is selected.
                daysArray[i].setSelected(true);
            }
            else if (temp.equals(onScreenEndSelectionDate))
            {
                // If the Day being tested is the same as the Day in onScreenEndSelectionDate ...then it is selected.
                daysArray[i].setSelected(true);
            }
            else
            {
                if (temp.after(onScreenStartSelectionDate) && temp.before(onScreenEndSelectionDate))
                {
                    // ...then it is between the start and end of the range and should be selected.
                    daysArray[i].setSelected(true);
                }
                else
                {
                    daysArray[i].setSelected(false);
                }
            }

        } // End of for

        monthBefore.setDisplay(selectedMonth,-1,selectedDay,startSelection,endSelection);
        monthAfter.setDisplay(selectedMonth,+1,selectedDay,startSelection,endSelection);

    } // End of multipleSelect(Calendar, Calendar)

    //==================================================================================================================================

    public void changeDate()
    {
        int spinnerYear             = (Integer)spnYears.getValue();

        selectedMonth.set(Calendar.YEAR,spinnerYear);

        int comboMonth  = cmbMonths.getSelectedIndex();

        // The combo index 0 to 11 is used directly as the month, matching Calendar.JANUARY = 0
        // through Calendar.DECEMBER = 11.
        selectedMonth.set(Calendar.MONTH, comboMonth);

        displayCalendar(selectedMonth);

    } // End of changeDate()

    //==================================================================================================================================

    private void clearSelected()
    {
        startSelection  = null;
        endSelection    = null;
        selectedDay     = null;

        for (int i = 0; i < daysArray.length; i++)
        {
            daysArray[i].setSelected(false); // Clear all selections
        }

        monthBefore.clearSelected();
        monthAfter.clearSelected();

    } // End of clearSelected()

    //==================================================================================================================================
    /**
     * Create a Calendar object with todays date in it.
     */

    private void initialiseCalendar()
    {
        Calendar today  = Calendar.getInstance();
        selectedMonth   = today;

    } // End of initialiseCalendar()

    //==================================================================================================================================

    /**
     * Creates all he labels for the names of the days of the week (e.g. M, T, W etc...)
     */

    private void initialiseDayLabels()
    {
        // Create all the labels for days of the week.
        mon = new JLabel(" M");
        tue = new JLabel(" T");
        wed = new JLabel(" W");
        thu = new JLabel(" T");
        fri = new JLabel(" F");
        sat = new JLabel(" S");
        sun = new JLabel(" S");

        // Set the font for these labels
        mon.setFont(font);
        tue.setFont(font);
        wed.setFont(font);
        thu.setFont(font);
        fri.setFont(font);
        sat.setFont(font);
        sun.setFont(font);

        // Set the saturdays and sundays to red so that the user is aware of the patterns of days
        sat.setForeground(Color.red);
        sun.setForeground(Color.red);

    } // End of initialiseDayLabels()

    //==================================================================================================================================

    /**
     * Create a combo box (drop down list) for the months of the year.
     */

    private void initialiseMonthCombo()
    {
        comboModel  = new DefaultComboBoxModel();
        cmbMonths   = new JComboBox(comboModel);
        cmbMonths.setFont(font);

        cmbMonths.setEditable(false);
        comboModel.addElement("January");
        comboModel.addElement("February");
        comboModel.addElement("March");
        comboModel.addElement("April");
        comboModel.addElement("May");
        comboModel.addElement("June");
        comboModel.addElement("July");
        comboModel.addElement("August");
        comboModel.addElement("September");
        comboModel.addElement("October");
        comboModel.addElement("November");
        comboModel.addElement("December");

        // Set the currently viewed month
        int currentMonth  = selectedMonth.get(Calendar.MONTH);
        // The selection is made before the listener is attached, so no changeDate runs while
        // daysArray and the mini calendars do not yet exist.
        comboModel.setSelectedItem(comboModel.getElementAt(currentMonth));

        // Add a listener to catch user changing between months using the combo box
        cmbMonths.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                changeDate();
            }
        });

    } // End of initialiseMonthCombo()

    //==================================================================================================================================

    /**
     * Creates a spinner for choosing a year, e.g. Up and down arrows that allow the user to step through years.
     */

    private void initialiseSpinner()
    {
        // The spinner offers only the years 1900 to 2199. displayCalendar catches the
        // IllegalArgumentException thrown for any other year and leaves the spinner where it was.
        Integer[] years     = new Integer[300];

        for (int i = 0; i < years.length; i++)
        {
            years[i]    =  new Integer(1900+i);
        }

        spinnerModel    = new SpinnerListModel(years);
        spnYears        = new JSpinner(spinnerModel);
        spnYears.setFont(font);

        // Add a listener so that we can catch when a user clicks the up or down arrows in the  spinner control.
        spinnerModel.addChangeListener(new ChangeListener()
        {
            public void stateChanged(ChangeEvent e)
            {
                changeDate();
            }
        });

    } // End of initialiseSpinner()

    //==================================================================================================================================

    private void initialiseButtons()
    {
        pnlButtons          = new JPanel();

        final DateFormat df = DateFormat.getDateInstance(DateFormat.LONG);

        btnOK       = new JButton("OK");
        btnOK.setFont(font);
        btnOK.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                if (startSelection == null)
                {
                    System.out.println("There is no start date selected");
                }
                else
                {
                    System.out.println("Start Date of Selection = " + df.format(startSelection.getTime()));
                    System.out.println("End Date of Selection   = " + df.format(endSelection.getTime()));

                    // clearSelected below only reassigns the fields, so the Calendar objects
                    // handed to startDate and endDate are kept. Without a start date, the dialog
                    // stays open.
                    startDate   = startSelection;
                    endDate     = endSelection;

                    dialog.dispose();
                }

                // This runs whether or not the dialog closed, so OK with nothing selected leaves
                // an empty selection.
                clearSelected();
            }
        });

        btnCancel           = new JButton("Cancel");
        btnCancel.setFont(font);
        btnCancel.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                clearSelected();
                dialog.dispose();
            }
        });

        btnClearSelected    = new JButton("Clear");
        btnClearSelected.setFont(font);
        btnClearSelected.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                clearSelected();
            }
        });

        pnlButtons.add(btnClearSelected);
        pnlButtons.add(btnCancel);
        pnlButtons.add(btnOK);

    } // End of initialiseButtons()

    //==========================================================================================================================================

    /**
     * Create an array of days (Day objects) ready for the calendar display, after a header row of day labels.
     */

    private void initialiseDays()
    {
        daysArray   = new Day[42];
        // The header starts on Sunday to match the DAY_OF_WEEK - 1 offset used in displayCalendar.
        mainContentPanel.add(sun);
        mainContentPanel.add(mon);
        mainContentPanel.add(tue);
        mainContentPanel.add(wed);
        mainContentPanel.add(thu);
        mainContentPanel.add(fri);
        mainContentPanel.add(sat);
        for (int i = 0; i < daysArray.length; i++)
        {
            daysArray[i]    = new Day(0,0,0,specialDates);
            mainContentPanel.add(daysArray[i]);
            daysArray[i].addMouseListener(new MouseAdapter()
            {
                public void mouseClicked(MouseEvent me)
                {
                    // Only the left button changes the selection.
                    if (me.getButton() == MouseEvent.BUTTON1) // If left mouse button was pressed.
                    {
                        singleSelect(me);
                    }

                }
            });
        }

    } // End of initialiseDays()
//==================================================================================================================================

    private void initialiseMiniCalendars()
    {
        monthBefore = new MiniCalendar(selectedMonth, specialDates, -1);
        monthAfter  = new MiniCalendar(selectedMonth, specialDates, 1);

        ScrollBackMonthAction scrollBackMonthAction     = new ScrollBackMonthAction();
        ScrollFowardMonthAction scrollFowardMonthAction = new ScrollFowardMonthAction();

        // The left mini calendar shows the previous month and scrolls back; the right one scrolls
        // forward.
        monthBefore.addMouseListener(scrollBackMonthAction);

        // This relies on the MiniCalendar having at least two children, the first being a JPanel.
        // Another layout would throw here.
        Component[] componentsMonthBefore   = monthBefore.getComponents();

        // Swing delivers a click to the deepest component that has mouse listeners, so the scroll
        // action is attached to the calendar, its children and the inner panel's children. That
        // way a click anywhere on it scrolls.
        componentsMonthBefore[0].addMouseListener(scrollBackMonthAction);
        componentsMonthBefore[1].addMouseListener(scrollBackMonthAction);
        System.out.println("componentsMonthBefore[0]" + componentsMonthBefore[0]);
        System.out.println("componentsMonthBefore[1]" + componentsMonthBefore[1]);

        JPanel monthBeforeMainPanel         = (JPanel)componentsMonthBefore[0];

        Component[] componentsMonthBeforeMainPanel  = monthBeforeMainPanel.getComponents();
        for (int i = 0; i < componentsMonthBeforeMainPanel.length; i++)
        {
            componentsMonthBeforeMainPanel[i].addMouseListener(scrollBackMonthAction);
        }

        monthAfter.addMouseListener(scrollFowardMonthAction);

        Component[] componentsMonthAfter    = monthAfter.getComponents();

        componentsMonthAfter[0].addMouseListener(scrollFowardMonthAction);
        componentsMonthAfter[1].addMouseListener(scrollFowardMonthAction);

        JPanel monthAfterMainPanel          = (JPanel)componentsMonthAfter[0];

        Component[] componentsMonthAfterMainPanel   = monthAfterMainPanel.getComponents();
        for (int i = 0; i < componentsMonthAfterMainPanel.length; i++)
        {
            componentsMonthAfterMainPanel[i].addMouseListener(scrollFowardMonthAction);
        }

        pnlMonthBefore  = new JPanel();
        pnlMonthAfter   = new JPanel();

        pnlMonthBefore.add(monthBefore);
        pnlMonthAfter.add(monthAfter);

        monthBefore.setToolTipText("Click to go back a month.");
        monthAfter.setToolTipText("Click to go foward a month.");

    } // End of initialiseMiniCalendars()

    //=========================================================================================================================

    private void initialiseSpecialDates()
    {
        class CreateSpecialDates extends DefaultHandler
        {
            private File specialDateConfigFile = null;
            private int elementCount    = 0;

            private int day, month, year;
            private String message;

            public void start() throws Exception
            {
                createFile();
                if (specialDateConfigFile == null)
                {
                    String msg = "Cannont find special date config file in system! Will continue without special date display.";
                    System.out.println(msg);
                    _logger.warn(msg);

                    return; // Just return and continue without doing any parsing of the file
                }
                else
                {
                    // If the parser does not support these features, setFeature throws, and the
                    // exception is logged by initialiseSpecialDates without any dates.
                    SAXParserFactory factory = SAXParserFactory.newInstance();
                    factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                    factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                    // Two passes are made over the same file. The first only counts elements so
                    // that endDocument can size specialDates, and the second fills the array.
                    SAXParser saxParser      = factory.newSAXParser();
                    // First pass counts the SpecialDate elements so the array can be sized.
                    saxParser.parse(specialDateConfigFile, new CreateSpecialDates());

                    // Second pass creates the Special Date objects.
                    saxParser.parse(specialDateConfigFile, new CreateSpecialDates());
                }
            }

            public void startDocument()
            {
                // Reset element count for this pass
                elementCount = 0;

                // numberOfParses belongs to the PopupCalendar instance, while each pass uses a new
                // handler with its own elementCount. The count therefore tells the handler which
                // pass it is in.
                numberOfParses++;
            }

            public void startElement(String uri, String localName, String qName, Attributes attrs)
            {
                elementCount++;   // increment counter for each element encountered
                // Every element after the root counts as a date, including any nested element.
                if (numberOfParses == 2 && elementCount > 1)
                {
                    // Have to ignore the first element of the document which should just contain number of SpecialDate elements.
                    day = month = year = 0; // a field that cannot be read stays 0, not the previous element's
                    try
                    {
                        // Attributes are read by position, not name: day, month, year, then
                        // message.
                        day           = Integer.parseInt(attrs.getValue(0));
                        month         = Integer.parseInt(attrs.getValue(1));
                        year          = Integer.parseInt(attrs.getValue(2));
                    }
                    catch (NumberFormatException e)
                    {
                        System.out.println("There is an error in the format of the XML file, in one of the day, month or year fields.");
                    }

                    message     = attrs.getValue(3);

                    // The second element of the document goes to index 0. For example, with
                    // elementCount 4 the entry is written at index 2, the last slot.
                    specialDates[elementCount-2]  = new SpecialDate(day, month, year, message);

                }
            }

            public void endDocument()
            {
                if (numberOfParses == 1)
                {
                    // The root element is not a date, so the array size is one less than the
                    // element count. For example, a root plus 3 dates gives elementCount 4 and an
                    // array of length 3.
                    specialDates    = new SpecialDate[elementCount-1];
                }
            }

            public void createFile()
            {
                try
                {
                    // A missing resource or a null name gives a null URL. A resource inside a jar
                    // cannot become a File. Either way the exception is caught, the file stays
                    // null, and specialDates stays null.
                    URL url         = ClassLoader.getSystemResource(specialDateFileName);
                    System.out.println("Special Date config file location is = " + url.getFile());
                    specialDateConfigFile   = new File(url.toURI());

                    System.out.println("is File ok? " + specialDateConfigFile.isFile());
                }
                catch (Exception e)
                {
                    String msg = "Cannont create special date config file! Class may not have been initialised. Will continue without special date display.";
                    System.out.println(msg);
                    _logger.warn(msg);
                }
            }

        } // End of CreateSpecialDates

        //==================================================================================================

        CreateSpecialDates createSpecialDates   = new CreateSpecialDates();
        try
        {
            // Any parse failure leaves specialDates null or partly filled, and the calendar still
            // opens.
            createSpecialDates.start();
        }
        catch (Exception e)
        {
            _logger.warn("Cannot read the special dates file " + specialDateFileName + ": " + e);
        }

    } // End of initialiseSpecialDates()

    //==================================================================================================================================

    private class ScrollBackMonthAction extends MouseAdapter
    {
        public void mouseClicked(MouseEvent me)
        {
            scrollByMonth(-1);

        } // End of mouseClicked(MouseEvent)

    } // End of ScrollBackMonthAction

    //==================================================================================================================================

    private class ScrollFowardMonthAction extends MouseAdapter
    {
        public void mouseClicked(MouseEvent me)
        {
            scrollByMonth(+1);

        } // End of mouseClicked(MouseEvent)

    } // End of ScrollFowardMonthAction

    //==================================================================================================================================

} // End of PopupCalendar
