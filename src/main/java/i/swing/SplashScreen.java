package i.swing;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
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
import javax.swing.JWindow;

/**
 * An example showing how a class can be developed to handle
 * the display of a SplashScreen.
 */
public class SplashScreen extends JWindow {

  class Message implements Delayed {
    private final long delay;
    private final String text;

    Message(long delay, String text) {
      this.text = text;
      // delay counts in units of 10,000,000 ns, so a delay of 1 makes the message due about 10 ms
      // after construction.
      this.delay = System.nanoTime() + delay * 10000000;
    }

    public String getText() {
      return text;
    }

    public long getDelay(TimeUnit unit) {
      long n = delay - System.nanoTime();
      return unit.convert(n, TimeUnit.NANOSECONDS);
    }

    /**
     * The cast holds only because this queue holds nothing but Message. Earlier due time sorts
     * first.
     */
    public int compareTo(Delayed object) {
      if (this.delay < ((Message) object).delay) {
        return -1;
      }
      if (this.delay > ((Message) object).delay) {
        return 1;
      }
      return 0;
    }
  }


  /**
   * Dimensions for the progress bar
   */
  protected int progressHeight = 10, progressWidth = 40, progressVelocity = 55;

  /**
   * The animated progress bar's color
   */
  protected static final Color progressBarColor = Color.gray;


  /**
   * Handle to the main panel and its painting.
   */
  protected ImagePanel imagePanel;

  /**
   * Handle to the animated progress bar.
   */
  protected ProgressBar progressBar;

  private DelayQueue<Message> messageQueue = null;

  ///////////////////////////////////////////////////////////////////////////
  //                             CONSTRUCTORS                              //
  ///////////////////////////////////////////////////////////////////////////
  public SplashScreen(ImageIcon icon, String message, String version) {
    super();
    if (icon == null)
      throw new IllegalArgumentException("The icon parameter cannot be null");
    setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    imagePanel = new ImagePanel(icon, message, version);
    // Must come after imagePanel is created, since the ProgressBar constructor sizes itself from
    // the image width.
    progressBar = new ProgressBar(this);
    messageQueue = new DelayQueue<Message>();

    getContentPane().setLayout(new BorderLayout());
    getContentPane().add("Center", imagePanel);
    getContentPane().add("South", progressBar);
    this.setModalExclusionType(Dialog.ModalExclusionType.NO_EXCLUDE);
  }


  ///////////////////////////////////////////////////////////////////////////
  //                       DISPLAY CONTROL METHODS                         //
  ///////////////////////////////////////////////////////////////////////////

  /**
   * Make the window visible, start the thread, and resize
   * everything, center things, etc.
   */
  public void start() {
    Dimension currentScreenSize = getToolkit().getScreenSize();
    // One pixel of border on each side plus the progress strip: a 300×200 image gives a 302×212
    // window.
    Dimension splashScreenSize = new Dimension(
        imagePanel.getImageWidth() + 2,
        imagePanel.getImageHeight() + 2 + progressHeight
    );
    setSize(splashScreenSize);
    setLocation(
        (currentScreenSize.width - splashScreenSize.width) / 2,
        (currentScreenSize.height - splashScreenSize.height) / 2
    );
    setVisible(true);
    progressBar.start();
  }

  /**
   * Stop the progress animation and restore the default cursor.
   */
  public void stop() {
    progressBar.stop();
    setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
  }

  public void updateMessage(String message) {
    imagePanel.updateText(message);
  }


  ///////////////////////////////////////////////////////////////////////////
  //                            CLASS ImagePanel                           //
  ///////////////////////////////////////////////////////////////////////////
  // This internal class handles the display of the image
  class ImagePanel extends JComponent {

    ///////////////////////////////////////////////////////////////////////////
    //                        INSTANCE VARIABLES                             //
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
      // run() is called directly, not start(), so the queue is drained on the calling thread. Each
      // take() blocks until that message is due, about 10 ms.
      thread.run();
    }

    /**
     * Synchronized with paint so messageString does not change while a frame is being drawn.
     */
    public synchronized void paintMessageText(String message) {
      messageString = message;
      repaint();
    }

    /**
     * Paint just a border, the image, and the message and version text.
     * No need to call inherited super.paint method
     *
     * @param g graphics instance for painting
     */
    public synchronized void paint(Graphics g) {
      Dimension d = getSize();
      // A fresh offscreen image is built on every paint, then copied to the screen in one
      // drawImage call.
      offscreenImg = createImage(d.width, d.height);
      offscreenGfx = offscreenImg.getGraphics();
      offscreenGfx.setFont(getFont());

      offscreenGfx.setColor(Color.gray);
      offscreenGfx.drawRect(0, 0, d.width - 1, d.height - 1);
      if (image != null) offscreenGfx.drawImage(image, 1, 1, this);

      offscreenGfx.setColor(new Color(140, 140, 140));
      if (messageString != null) {
        // The message sits 4 pixels above the image's bottom edge. The version string is centred
        // across the panel's width.
        offscreenGfx.drawString(messageString, 2, image.getHeight(this) - 4);
      }
      if (versionString != null) {
        offscreenGfx.drawString(versionString,
            this.getWidth() / 2 - fm.stringWidth(versionString) / 2,
            image.getHeight(this) + 1 - fm.getDescent() - 15
        );
      }

      offscreenGfx.dispose();
      g.drawImage(offscreenImg, 0, 0, this);
    }

    class UpdateMessageText extends Thread{
      public void run(){
        while (!messageQueue.isEmpty()) {
          try {
            final Message temp = messageQueue.take();
            if (temp != null) paintMessageText(temp.getText());
          } catch (InterruptedException e) {
            System.err.println("InterruptedException occured! " + e);
          }
        }
      }
    }
  }


  ///////////////////////////////////////////////////////////////////////////
  //                            CLASS ProgressBar                          //
  ///////////////////////////////////////////////////////////////////////////
  // This inner class handles the animated progress bar...
  class ProgressBar extends JComponent {

    ///////////////////////////////////////////////////////////////////////////
    //                        INSTANCE VARIABLES                             //
    ///////////////////////////////////////////////////////////////////////////
    private UpdateProgressBarThread thread;

    private int progress = 200;    // unimportant, starting value

    private final Component parentComponent;

    ///////////////////////////////////////////////////////////////////////////
    //                             CONSTRUCTORS                              //
    ///////////////////////////////////////////////////////////////////////////
    /**
     * Create the animated progress bar component.
     */
    public ProgressBar(final Component parentComponent) {
      super();
      this.parentComponent = parentComponent;
      // Size the progress display based on the splash screen image size
      setPreferredSize(new Dimension(imagePanel.getImageWidth(), progressHeight));
      setMinimumSize(new Dimension(imagePanel.getImageWidth(), progressHeight));
      setMaximumSize(new Dimension(imagePanel.getImageWidth(), progressHeight));
    }

    ///////////////////////////////////////////////////////////////////////////
    //                          METHOD DECLARATIONS                          //
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Start up a thread to update the progress.
     */
    public void start() {
      thread = new UpdateProgressBarThread();
      thread.start();
    }

    public void stop() {
      // Only sets the stop flag, so start() must have run first or thread is null. The loop ends
      // after at most one more advance.
      thread.stopUpdates();
    }

    /**
     * Advance the progress bar to a new location.
     */
    public synchronized void advance() {
      try {
        // wait(10) paces the animation at roughly 100 steps a second and releases this monitor
        // meanwhile. With progressVelocity 55, one full swing takes about 2π·55 ≈ 346 steps, about
        // 3.5 seconds.
        wait(10);
      } catch (Exception e) {
        // Ignore possible wait exceptions
      }
      progress++;
      repaint();
      revalidate();
    }

    /**
     * Override inherited paint method to do some painting.
     * No need to do a super.paint call here.
     *
     * @param g the graphics instance for painting
     */
    public void paint(Graphics g) {
      super.paintComponent(g);
      // Use a sine wave to swing the bar back and forth
      int max = parentComponent.getWidth() / 2;
      // progress divided by progressVelocity drives the sine, and pos is the bar's left edge
      // relative to the centre. With a 400-pixel-wide window, max is 200 and the swing is 180. pos
      // then runs from -200 to 160, so the bar's left edge moves from 0 to 360 and its 40 pixels
      // stay inside the window.
      int pos = (int) (Math.sin((double) progress / progressVelocity)
          * (max - progressWidth / 2)) - progressWidth / 2;
      g.setColor(Color.white);
      // Three strips: white left of the bar, the grey bar, then white to the right.
      g.fillRect(0, 0, max + pos - 1, progressHeight);
      g.setColor(progressBarColor);
      g.fillRect(max + pos, 0, max + pos + progressWidth, progressHeight);
      g.setColor(Color.white);
      g.fillRect(max + 1 + pos + progressWidth, 0, max * 2, progressHeight);
    }

    class UpdateProgressBarThread extends Thread{
      /**
       * Volatile so the flag set by stop() on another thread is seen by this loop.
       */
      private volatile boolean endUpdates = false;

      public void stopUpdates(){
        endUpdates=true;
      }

      public void run(){
        while (!endUpdates){
          advance();
        }
      }
    }
  }
}
