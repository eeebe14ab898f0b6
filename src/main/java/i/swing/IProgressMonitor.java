package i.swing;

import i.layout.tableLayout.TableLayout;
import i.swing.button.DetailsButton;
import i.swing.button.OKButton;
import i.swing.button.StopButton;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import org.apache.log4j.Logger;

/**
 * This class is a dialog that contains a progress bar signaling to the user
 * progress on some operation. Calling completeATask will step the bar.
 * A details button shows or hides a log of progress entries.
 */
public final class IProgressMonitor
    extends JDialog
{

  private static final Logger _logger = Logger.getLogger( IProgressMonitor.class.getName() );

  /**
   * Progress monitoring bar.
   */
  private final JProgressBar progressBar = new JProgressBar();

  /**
   * OK button that indicates we are finished.
   */
  private final OKButton okButton = new OKButton( new OKButtonAction(), "OK" );

  /**
   * Stop/cancelled button
   */
  private final StopButton stopButton = new StopButton( new StopButtonAction(), "STOP" );

  /**
   * Details button for more detail with the status of the task
   */
  private final DetailsButton detailsButton = new DetailsButton( new DetailsButtonAction(), "DETAILS" );

  /**
   * Default message on the progress monitor
   */
  private final String defaultMessage = "Operation in progress...";

  /**
   * Label with the message to be shown for additional instructions,
   * information or any other message the user needs. Set to a
   * default description of <i>Operation in progress...</i>.
   */
  private final JLabel messageLabel = new JLabel( defaultMessage );

  /**
   * Image location for icon.
   */
  public static final String INFORMATION_ICON = "i-resources/i-icons/Gnome-Dialog-Information-48.png";

  /**
   * Flag set when the user presses the stop button.
   */
  private boolean isTasksCancelled = false;

  private final JTextArea progressLog = new JTextArea();

  private final JScrollPane logScrollPane = new JScrollPane();

  /**
   * Construct a progress monitor dialog. The number of tasks is set
   * from maxSteps, see {@link #setNumberOfTasks}. The message shown is the
   * typical <i>Operation in progress ...</i>.
   *
   * @param parent frame that is the calling parent frame
   * @param title to the Progress monitor dialog frame
   */
  public IProgressMonitor(
      final Frame parent,
      final String title,
      final int step,
      int maxSteps ) {

    super( parent, title);

    setResizable(false);

//************************************************************************

    final int xPos = getOwner().getX() + (int)(.30 * getOwner().getWidth());
    final int yPos = getOwner().getY() + (int)(.30 * getOwner().getHeight());
    // Placed 30% across and down the owner. For example, an owner at x 100 with width 1000 gives x
    // = 100 + 300 = 400. The dialog starts at 400 x 180.
    setBounds( xPos, yPos, 400, 180 );

    double[][] layoutDimensionsMain =
    {
      {  TableLayout.FILL},
      {  TableLayout.PREFERRED, TableLayout.FILL }
    };

    // Row 0 holds the progress content and buttons. Row 1 holds the log and takes any extra height
    // when the details are expanded.
    setLayout( new TableLayout(layoutDimensionsMain) );

//************************************************************************

    JLabel iconLabel = new JLabel();

    try {

      // If the resource is not found, the icon cannot be built and the exception is caught below,
      // so the label shows text instead.
      ImageIcon icon = new ImageIcon( ClassLoader.getSystemResource(INFORMATION_ICON ) );
      iconLabel.setIcon( icon );

    } catch (final Exception exception) {

      //Can't find icon so use text instead.
      iconLabel.setText( "icon" );

      _logger.warn("Can't find icon, will use text instead.");
    } // end catch

//************************************************************************

    //show the percentage text on the bar
    progressBar.setStringPainted( true );
    // With a count of zero or less, the maximum is set to 0.
    setNumberOfTasks( maxSteps );

//************************************************************************

    JPanel mainInnerPanel = new JPanel();
    mainInnerPanel.setLayout( new BorderLayout());

//************************************************************************

    JPanel internalPanel2 = new JPanel();

    int margin = 12;
    // Columns: icon at its minimum width, a 12 px gap, then the rest. Rows: a 12 px top margin,
    // the content, filler, then 50 px at the bottom.
    double[][] layoutDimensions2 =
        {
        {  TableLayout.MINIMUM, margin, TableLayout.FILL },
        { margin, TableLayout.PREFERRED, TableLayout.FILL, 50}
        };
    internalPanel2.setLayout(new TableLayout( layoutDimensions2 ) );

    JPanel progressPanel = new JPanel();
    // One fixed 327 px column holds the message above the bar, with a 12 px gap between them.
    double[][] layoutDimensions3 =
        {
            {  327 },
            { TableLayout.PREFERRED, margin, TableLayout.PREFERRED }
        };

    progressPanel.setLayout(new TableLayout( layoutDimensions3 ) );
    progressPanel.add(messageLabel, "0,0");
    progressPanel.add(progressBar,"0,2");

    // Constraints read column, row, horizontal and vertical alignment; here both cells sit left
    // and top.
    internalPanel2.add(iconLabel,"0,1, l, t");
    internalPanel2.add(progressPanel,"2,1,l,t");

    mainInnerPanel.add(internalPanel2, "Center");

//************************************************************************

    JPanel lowerPanel = new JPanel();
    lowerPanel.setLayout(new BorderLayout());

    JSeparator separator = new JSeparator(SwingConstants.HORIZONTAL);
    lowerPanel.add(separator, "North");

    JPanel buttonPanel = new JPanel();
    buttonPanel.setLayout( new FlowLayout( FlowLayout.RIGHT ) );

    buttonPanel.add(stopButton);
    buttonPanel.add(detailsButton);
    buttonPanel.add(okButton);

    lowerPanel.add(buttonPanel, "South");
    mainInnerPanel.add(lowerPanel, "South");

    add(mainInnerPanel, "0,0" );

    // The log starts hidden. The details button toggles the log and its scroll pane together and
    // resizes the dialog to fit.
    progressLog.setVisible(false);

    logScrollPane.setVisible(false);
    logScrollPane.setViewportView(progressLog);

    add(logScrollPane, "0,1" );

  }

  //************************************************************************

  public final void showProgressMonitor() {

    this.setVisible( true) ;

    // The window's close control does nothing until finished() switches it to HIDE_ON_CLOSE. The
    // user must wait or press stop.
    setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE) ;

    //Not done yet, keep okButton disabled until finished.
    okButton.setEnabled(false);

  }

  public final void closeProgressMonitor() {

    //Dispose of the dialog
    this.dispose();

  }

  /**
   * <p>Action for the OK button. The handler
   * action closes the progress monitor.
   *
   */
  private class OKButtonAction
      implements ActionListener {

    @Override
    public void actionPerformed( final ActionEvent event ) {
      closeProgressMonitor();
    } // Close on event
  } // End OKButtonAction class

  private class StopButtonAction implements ActionListener{

    @Override
    public void actionPerformed( final ActionEvent event )
    {
      // This only sets a flag. The running work has to poll isCanceled() and stop itself.
      isTasksCancelled = true;
    }
  }

  private class DetailsButtonAction implements ActionListener{

    @Override
    public void actionPerformed( final ActionEvent event )
    {
      if (progressLog.isVisible()){
        logScrollPane.setVisible(false);
        progressLog.setVisible(false);
        // Collapsed height is 190 and expanded height is 300; the width stays at 400.
        setSize(400,190);
      } else{
        logScrollPane.setVisible(true);
        progressLog.setVisible(true);
        setSize(400,300);
      }

      repaint();
    }
  }

//******************************************************************

  /**
   * Sets the maximum of the progress bar. If the value is greater than zero
   * the progress bar is also set to not indeterminate; otherwise the
   * maximum is set to zero.
   *
   * @param numberOfTasks - maximum number of tasks
   */
  public final void setNumberOfTasks(int numberOfTasks) {

    // A positive count makes the bar determinate, so with a maximum of 100 each completed task
    // adds 1%.
    if ( numberOfTasks > 0 ) {

      progressBar.setMaximum( numberOfTasks);
      progressBar.setIndeterminate( false );

    } else {

      progressBar.setMaximum( 0 );

    } //end if..else
  }

  /**
   * Call to complete a task, step dialog.  Represents the completion of a single task.
   */
  public final void completeATask() {
    int currentValue = progressBar.getValue();

    // A call at or past the maximum has no visible effect, because the bar's model keeps the value
    // within its range.
    if ( currentValue <= progressBar.getMaximum() ) {

      progressBar.setValue(currentValue + 1);

    } //end if
  }

  /**
   * Supply an optional message to the dialog to be shown for additional
   * information, instructions, or user status.  <i>Operation in progress...</i>
   * is what shows up on the dialog at first.  Null or empty messages are ignored.
   * <p>
   *
   * @param message to show to the user.
   */
  public final  void updateStatusMessage(String message) {
    // Null or empty messages leave the current label text in place.
    if ( message != null && !message.isEmpty()) {

      messageLabel.setText(message);
    }
  }

  /**
   * This method will be called when updating is done.  Allows the window to be
   * closed, enables the ok button and disables the stop button.
   */
  public final void finished()
  {
    // Close is allowed again, OK becomes enabled and stop is disabled, so the user can only
    // dismiss the dialog.
    setDefaultCloseOperation(JDialog.HIDE_ON_CLOSE) ;
    okButton.setEnabled(true);
    stopButton.setEnabled(false);
  }

  public boolean isCanceled(){
    return isTasksCancelled;
  }

  public void okButtonEnabled(boolean success)
  {
    okButton.setEnabled(success);
  }

  public void detailsButtonEnabled(boolean success)
  {
    detailsButton.setEnabled(success);
  }

  public void cancelButtonEnabled(boolean success)
  {
    stopButton.setEnabled(success);
  }

  public void appendProgressLog(String logEntry){
    // Each entry is given its own line.
    progressLog.append( logEntry + '\n' );
  }

  /**
   * A hand-run demo: the button opens a monitor with a maximum of 100 and fills its log.
   */
  public static void main(String[] args) {

    try {
      // This look and feel exists only on some platforms. A failure is just printed, and the
      // default look and feel stays.
      UIManager.setLookAndFeel("com.sun.java.swing.plaf.gtk.GTKLookAndFeel");
    } catch ( ClassNotFoundException e ) {
      e.printStackTrace();
    } catch ( InstantiationException e ) {
      e.printStackTrace();
    } catch ( IllegalAccessException e ) {
      e.printStackTrace();
    } catch ( UnsupportedLookAndFeelException e ) {
      e.printStackTrace();
    }


    final JFrame frame = new JFrame("NoButton Popup");
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

    // Create the button.
    final JButton button = new JButton("Ask");
    ActionListener actionListener = new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent actionEvent) {
        Component source = (Component) actionEvent.getSource();
        IProgressMonitor prog = new IProgressMonitor(frame,"test",0,100);
        prog.showProgressMonitor();

        prog.appendProgressLog("test");
        prog.appendProgressLog("test123");
        prog.appendProgressLog("test1");
        prog.appendProgressLog("test2");
        prog.appendProgressLog("tes34t12341");
        prog.appendProgressLog("test");
        prog.appendProgressLog("test123");
        prog.appendProgressLog("test1");
        prog.appendProgressLog("test2");
        prog.appendProgressLog("tes34t12341");
        prog.appendProgressLog("test");
        prog.appendProgressLog("test123");
        prog.appendProgressLog("test1");
        prog.appendProgressLog("test2");
        prog.appendProgressLog("tes34t12341");

      }
    };
    button.addActionListener(actionListener);

    // Add the button to the frame and show the frame.
    Container contentPane = frame.getContentPane();
    contentPane.add(button, BorderLayout.SOUTH);
    frame.setSize(300, 200);
    frame.setVisible(true);
  }
}
