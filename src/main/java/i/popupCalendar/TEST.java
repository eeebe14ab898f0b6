/*
 * Swing test window that loads special dates into PopupCalendar from an XML file, then shows a
 * button and two text fields; each click asks for a single date and then a date range, writing the
 * returned values' getTime() results into the fields.
 */
package i.popupCalendar;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class TEST extends JFrame implements ActionListener
{
    JTextField date1    = null;
    JTextField date2    = null;

    public TEST()
    {
        PopupCalendar.Initialise("specialDates.xml");

        JPanel testPanel    = new JPanel();
        add(testPanel);
        setSize(300,300);
        // The long placeholder text sets each field's preferred width, so results fit without
        // resizing.
        date1   = new JTextField("XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX");
        date2   = new JTextField("XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX");

        JButton testButton  = new JButton("TEST");
        testButton.addActionListener(this);

        testPanel.add(testButton);
        testPanel.add(date1);
        testPanel.add(date2);

        setVisible(true);

    } // End of constructor

    public static void main(String[] args)
    {
        new TEST();

    }

    public void actionPerformed(ActionEvent e)
    {
        date1.setText("" + PopupCalendar.getSingleDate(null, null).getTime());

        DateRange dateRange = PopupCalendar.getDateRange(null, null);
        // This replaces the single-date value written above, so date1 ends up showing the range
        // start.
        date1.setText("" + dateRange.startDate.getTime());
        date2.setText("" + dateRange.endDate.getTime());

    } // End of actionPerformed(ActionEvent)

} // End of TEST
