/*
 * Shows a centered splash window with an image, a status message, a version line and a progress
 * bar along its bottom edge. A caller builds it, optionally with a task count, calls start to
 * size, center and show it, reports work through updateMessage and taskCompleted, and ends with
 * stop. Message text passes through a delay queue shared by the window and its image panel: each
 * update is queued with a short deadline, and the queue is then drained on the caller's own
 * thread, each taken message being stored and repainted.
 */
package i.swing;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.util.concurrent.DelayQueue;
import java.util.concurrent.Delayed;
import java.util.concurrent.TimeUnit;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JProgressBar;
import javax.swing.JWindow;

/**
 * An example showing how a class can be developed to handle the display of a SplashScreen.
 */
public class SplashScreenProgress extends JWindow {

  /// INSTANCE VARIABLES ///

  /**
   * Handle to the main panel and its painting.
   */
  private ImagePanel imagePanel;

  /**
   * Handle to the animated progress bar.
   */
  private JProgressBar progressBar;

  ///////////////////////////////////////////////////////////////////////////
  //                           INSTANCE VARIABLES                          //
  ///////////////////////////////////////////////////////////////////////////
  private class Message implements Delayed {
    private final long delay;
    private final String text;

    Message(long delay, String text) {
      this.text = text;
      // The argument is scaled by 10,000,000 ns, so the value 1 used by updateText gives a
      // deadline 10 ms after creation.
      this.delay = System.nanoTime() + delay * 10000000;
    }

    public String getText() {
      return text;
    }

    /**
     * Negative once the deadline has passed, which is when DelayQueue.take releases the message.
     */
    public long getDelay(TimeUnit unit) {
      long n = delay - System.nanoTime();
      return unit.convert(n, TimeUnit.NANOSECONDS);
    }

    /**
     * Orders by absolute deadline, earliest first; the cast assumes the other element is also a
     * Message.
     */
    public int compareTo(Delayed object) {
      if (delay < ((Message) object).delay) {
        return -1;
      }
      if (delay > ((Message) object).delay) {
        return 1;
      }
      return 0;
    }
  }

  private DelayQueue<Message> messageQueue = null;
  /**
   * Zero means no known total, which start turns into an indeterminate bar.
   */
  private int numberOfTasks = 0;
  /**
   * Counts every taskCompleted call, even calls past numberOfTasks.
   */
  private int currentTask = 0;

  ///////////////////////////////////////////////////////////////////////////
  //                             CONSTRUCTORS                              //
  ///////////////////////////////////////////////////////////////////////////
  public SplashScreenProgress(ImageIcon icon, String message, String version) {
    super();
    if (icon == null) {
      throw new IllegalArgumentException("The icon parameter cannot be null");
    }

    setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    imagePanel = new ImagePanel(icon, message, version);
    progressBar = new JProgressBar();
    progressBar.setStringPainted(true);
    // numberOfTasks is still 0 here, so this only sets the bar's maximum to 0.
    setNumberOfTasks(numberOfTasks);
    messageQueue = new DelayQueue<>();

    getContentPane().setLayout(new BorderLayout());
    getContentPane().add("Center", imagePanel);
    getContentPane().add("South", progressBar);
    setAlwaysOnTop(true);
    this.setModalExclusionType(Dialog.ModalExclusionType.NO_EXCLUDE);
  }

  public SplashScreenProgress(ImageIcon icon, String message, String version, int numberOfTasks) {
    this(icon, message, version);
    // Runs after the delegated constructor, so a positive count replaces the zero maximum and
    // makes the bar determinate.
    setNumberOfTasks(numberOfTasks);
  }

  ///////////////////////////////////////////////////////////////////////////
  //                          METHOD DECLARATIONS                          //
  ///////////////////////////////////////////////////////////////////////////
  /**
   * Make the window visible, start the thread, and resize everything, center things, etc.
   */
  public void start() {
    Dimension currentScreenSize = getToolkit().getScreenSize();
    // Two extra pixels in each direction leave room for the panel's one-pixel border, and the
    // extra 20 in height holds the progress bar row. With a 400x300 image the window is 402x322,
    // which on a 1920-wide screen is placed at x = 759.
    Dimension splashScreenSize = new Dimension(imagePanel.getImageWidth() + 2, imagePanel.getImageHeight() + 2 + 20);
    setSize(splashScreenSize);
    setLocation((currentScreenSize.width - splashScreenSize.width) / 2,
        (currentScreenSize.height - splashScreenSize.height) / 2);
    setVisible(true);
    // Checked only here, so a task count set after start does not switch the bar back from
    // indeterminate mode.
    if (numberOfTasks == 0) {
      progressBar.setIndeterminate(true);
    }
  }

  /**
   * Restore the default cursor and release the progress bar.
   */
  public void stop() {

    setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    // After this, setNumberOfTasks and taskCompleted must not be called, since both dereference
    // progressBar.
    progressBar = null;
  }

  public void setNumberOfTasks(int tasks) {
    numberOfTasks = tasks;
    if (numberOfTasks > 0) {
      progressBar.setMaximum(numberOfTasks);
      progressBar.setIndeterminate(false);
    } else {
      // A zero or negative count leaves the indeterminate flag as it was.
      progressBar.setMaximum(0);
    }

  }

  public void updateMessage(String message) {
    imagePanel.updateText(message);
  }

  public void taskCompleted() {
    currentTask++;
    // With 3 tasks the fourth call leaves the bar at 3; with no tasks set the value is never
    // changed.
    if (currentTask <= numberOfTasks) {
      progressBar.setValue(currentTask);
    }
  }

  ///////////////////////////////////////////////////////////////////////////
  //                               CLASS ImagePanel                        //
  ///////////////////////////////////////////////////////////////////////////
  // This internal class handles the display of the image
  private class ImagePanel extends JComponent {
    ///////////////////////////////////////////////////////////////////////////
    //                              INSTANCE VARIABLES                       //
    ///////////////////////////////////////////////////////////////////////////

    private final FontMetrics fm;

    /**
     * Image from ImageIcon
     */
    private final Image image;

    private Image offscreenImg;
    private Graphics offscreenGfx;

    /**
     * Version text drawn on the image.
     */
    private final String versionString;
    private String messageString;

    /**
     * Used only through a direct call to run, so it is never started as a separate thread.
     */
    private final UpdateMessageText thread;

    ///////////////////////////////////////////////////////////////////////////
    //                             CONSTRUCTORS                              //
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Create the image panel.
     *
     * @param icon ImageIcon to use
     */
    public ImagePanel(ImageIcon icon, String message, String version) {
      super();
      messageString = message;
      versionString = version;
      Font font = new Font("Dialog", Font.PLAIN, 10);
      setFont(font);
      // Cached once so paint can center the version string without asking the graphics object for
      // metrics.
      fm = getFontMetrics(font);
      image = icon.getImage();
      thread = new UpdateMessageText();
      setOpaque(true);
      setBackground(Color.red);
    }

    ///////////////////////////////////////////////////////////////////////////
    //                          METHOD DECLARATIONS                          //
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Get the image width.
     *
     * @return width of image
     */
    public int getImageWidth() {
      return image.getWidth(this);
    }

    /**
     * Get image height
     *
     * @return height of image
     */
    public int getImageHeight() {
      return image.getHeight(this);
    }

    public synchronized void updateText(String message) {
      messageQueue.add(new Message(1, message));
      // Because run is called directly, the caller blocks in take until the message's 10 ms
      // deadline passes, then the text is painted; this method's lock is held the whole time, so
      // concurrent calls are handled one at a time.
      thread.run();
    }

    public synchronized void paintMessageText(String message) {
      messageString = message;
      repaint();
    }

    /**
     * Paint just a border, the image, and the message and version text. No need to call inherited super.paint method
     *
     * @param g graphics instance for painting
     */
    public synchronized void paint(Graphics g) {
      Dimension d = getSize();
      // A new offscreen image is created on every paint, so the drawing always matches the current
      // component size.
      offscreenImg = createImage(d.width, d.height);
      offscreenGfx = offscreenImg.getGraphics();
      offscreenGfx.setFont(getFont());

      offscreenGfx.setColor(Color.gray);
      offscreenGfx.drawRect(0, 0, d.width - 1, d.height - 1);
      if (image != null) {
        offscreenGfx.drawImage(image, 1, 1, this);
      }

      offscreenGfx.setColor(new Color(140, 140, 140));
      if (messageString != null) {
        // The message baseline sits 4 pixels above the image's bottom edge, inside the image at
        // its left.
        offscreenGfx.drawString(messageString, 2, image.getHeight(this) - 4);
      }
      if (versionString != null) {
        // Centered on the component width: with a width of 402 and a string 60 pixels wide, x =
        // 201 - 30 = 171; the baseline lies 15 pixels above the image bottom, less the font
        // descent.
        offscreenGfx.drawString(versionString, this.getWidth() / 2 - fm.stringWidth(versionString) / 2,
            image.getHeight(this) + 1 - fm.getDescent() - 15);
      }

      offscreenGfx.dispose();
      g.drawImage(offscreenImg, 0, 0, this);
    }

    private class UpdateMessageText extends Thread {
      public void run() {
        // Loops until the queue is empty, which includes messages queued by other calls while this
        // one waits in take.
        while (!messageQueue.isEmpty()) {
          try {
            final Message temp = messageQueue.take();
            if (temp != null) {
              paintMessageText(temp.getText());
            }
          } catch (InterruptedException e) {
            System.err.println("InterruptedException occured! " + e);
          }
        }
      }
    }
  }
}
