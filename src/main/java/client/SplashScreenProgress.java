/*
 * Shows a borderless, always-on-top window with an image panel and a progress bar beneath it,
 * centred on screen by start. Text passed to updateMessage goes into a delay queue that the panel
 * drains on the calling thread; each message falls due about 10 ms after it is queued and then
 * replaces the painted text. The progress bar is indeterminate when no task count is set;
 * otherwise taskCompleted steps it up to that count. stop resets the cursor and drops the progress
 * bar, so the task methods are meant to be called before it.
 */
package client;

import client.util.catalogue.GUICatalogue;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.util.Calendar;
import java.util.concurrent.DelayQueue;
import java.util.concurrent.Delayed;
import java.util.concurrent.TimeUnit;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JProgressBar;
import javax.swing.JWindow;

/**
 * Custom splash screen for i-chart. Displays a logo, progress bar and text describing the current stage
 * in the initialisation process.
 *
 */
class SplashScreenProgress extends JWindow
{
	
    private ImagePanel imagePanel;
    private JProgressBar progressBar;

    /**
     * Lightweight class for storing and sorting message text.
     */
    private  class Message implements Delayed
    {
        /**
         * This is an absolute deadline in System.nanoTime units, not a relative delay.
         */
        private final long delay;
        private final String text;

        /**
         * Creates a message and assigns a label and delay.
         *
         * @param delay start time in the future (10s of milliseconds)
         * @param text message text
         */
        Message( long delay, String text )
        {
            this.text = text;
            // The delay argument counts 10 ms steps: 1 becomes 10,000,000 ns, so Message(1, text)
            // is ready 10 ms after it is made.
            this.delay = System.nanoTime() + delay * 10000000;
        }

        public String getText ()
        {
            return text;
        }

        public long getDelay( TimeUnit unit )
        {
            // The result turns zero or negative once the deadline passes, which is what lets
            // DelayQueue.take release the message.
            long n = delay - System.nanoTime();

            return unit.convert( n, TimeUnit.NANOSECONDS );
        }

        /**
         * Ordering by deadline makes the queue hand out messages in the order they fall due. The
         * cast assumes only Message objects share the queue.
         */
        public int compareTo( Delayed object )
        {
            if ( this.delay < ((Message)object).delay )
            {
                return -1;
            }
            else if ( this.delay > ((Message)object).delay )
            {
                return 1;
            }

            return 0;
        } // compareTo()


    } // Message


    /**
     * The outer class and ImagePanel share this queue. It is created after the panel, which first
     * touches it in updateText.
     */
    private DelayQueue<Message> messageQueue = null;

    /**
     * Zero means no count is known, and start then makes the bar indeterminate.
     */
    private int numberOfTasks = 0;

    private int currentTask = 0;

    /**
     * Creates an instance of the splash screen with a progress bar.
     */
    public SplashScreenProgress(ImageIcon icon, String messageString, String versionString )
    {
        // The icon is rejected up front because ImagePanel reads its image straight away.
        if ( null == icon ) throw new IllegalArgumentException( "The icon parameter cannot be null" );

        this.setCursor( Cursor.getPredefinedCursor( Cursor.WAIT_CURSOR ) );
    
        imagePanel = new ImagePanel( icon, messageString, versionString );

        progressBar = new JProgressBar();

        progressBar.setStringPainted( true );

        // numberOfTasks is still 0 here, so the bar maximum becomes 0; the four-argument
        // constructor overrides it afterwards.
        setNumberOfTasks( numberOfTasks );

        messageQueue = new DelayQueue<Message>();

        getContentPane().setLayout( new BorderLayout() );
        getContentPane().add( "Center", imagePanel );
        getContentPane().add( "South", progressBar );

        setAlwaysOnTop( true );

        setModalExclusionType( Dialog.ModalExclusionType.NO_EXCLUDE );

    } // SplashScreenProgress()


    /**
     * Creates an instance of the splash screen with a specified number of tasks to display progress as determinate (a finite range).
     *
     * @param newLabelValue initial label
     * @param numberOfTasks number of tasks
     */
    public SplashScreenProgress( ImageIcon icon, String newLabelValue, String versionString, int numberOfTasks )
    {
        this( icon, newLabelValue, versionString );

        setNumberOfTasks( numberOfTasks );

    } // SplashScreenProgress


    /**
     * Runs the SplashScreenProgress.
     *
     */
    public void start()
    {
        Dimension screen = this.getToolkit().getScreenSize();
        // The window is 2 pixels wider and 22 taller than the image, leaving room for the border
        // and the progress bar below it.
        Dimension size = new Dimension( imagePanel.getImageWidth() + 2, imagePanel.getImageHeight() + 22 );

        this.setSize( size );
        this.setLocation( (screen.width - size.width) / 2, (screen.height - size.height) / 2 );

        this.setVisible( true );

        if ( 0 == numberOfTasks )
        {
            progressBar.setIndeterminate( true );
        }

    } // start()


    /**
     * Restores the default cursor and releases the progress bar.
     *
     */
    public void stop ()
    {
        this.setCursor( Cursor.getPredefinedCursor( Cursor.DEFAULT_CURSOR ) );

        progressBar = null;

    } // stop()


    /**
     * Set the number of tasks for which the progress bar will display progress.
     *
     * @param tasks
     */
    public void setNumberOfTasks( int tasks )
    {
        numberOfTasks = tasks;

        if ( numberOfTasks > 0 )
        {
            progressBar.setMaximum( numberOfTasks );
            // Clearing the indeterminate flag lets a count set after start switch the bar to
            // determinate display.
            progressBar.setIndeterminate( false );
        }
        else
            progressBar.setMaximum( 0 );

    } // setNumberOfTasks


    /**
     * Enqueue new message text.
     *
     * @param messageString message for the SplashScreenProgress.
     */
    public void updateMessage( String messageString )
    {
        imagePanel.updateText( messageString );

    } // updateMessage()


    public void taskCompleted()
    {
        currentTask++;

        // Calls past the task count still increment currentTask but leave the bar at its maximum.
        // For example, with 3 tasks, a fourth call changes nothing visible.
        if( currentTask <= numberOfTasks )
          progressBar.setValue( currentTask );

    } // taskCompleted()


    /**
     * Paints the splash image and its text.
     */
    private class ImagePanel extends JComponent
    {

        private final FontMetrics fm;

        private final Image image;

        private Image offscreenImg;

        private Graphics offscreenGfx;

        private final String versionString;

        private String messageString;

        private final UpdateMessageText thread;


        public ImagePanel( ImageIcon icon, String messageString, String versionString )
        {
            this.messageString = messageString;
            this.versionString = versionString;
            Font font = new Font( Font.DIALOG, Font.PLAIN, 10 );
            this.setFont( font );
            fm = getFontMetrics( font );
            image = icon.getImage();
         
            thread = new UpdateMessageText();

            setOpaque( true );
            setBackground( Color.red );

        } // ImagePanel()


        public int getImageWidth ()
        {
            return image.getWidth( this );

        } // getImageWidth()


        public int getImageHeight ()
        {
            return image.getHeight( this );

        } // getImageHeight()


        /**
         * This shares the panel's lock with paint and paintMessageText. run is invoked directly,
         * so the queue drains on the caller's thread and no separate thread is started.
         */
        public synchronized void updateText( String text )
        {
            messageQueue.add( new Message( 1, text ) );

            // take blocks until the head message is due, so this call returns roughly 10 ms later,
            // after the text has been handed to repaint.
            thread.run();
        }


        public synchronized void paintMessageText( String messageString )
        {
            this.messageString = messageString;

            // repaint only schedules painting; paint reads messageString later, under the same
            // lock.
            repaint();

        }
        
        
        public synchronized void paint( Graphics g )
        {
        	
            Dimension size = getSize();
         
            int w = 0;
            
            // A fresh off-screen image is built on every paint and copied in one drawImage at the
            // end, so the image and text appear together.
            offscreenImg = createImage( size.width, size.height );

            offscreenGfx = offscreenImg.getGraphics();

            offscreenGfx.setFont(GUICatalogue.plainFont);

            offscreenGfx.setColor( Color.gray );

            offscreenGfx.drawRect( 0, 0, size.width - 1, size.height - 1 );
   
            if( image != null )
                offscreenGfx.drawImage( image, 1, 1, this );

          
            offscreenGfx.setColor( new Color( 140, 140, 140 ) );

            // The message is drawn 10 px above the image's bottom edge; the other text sits at
            // fixed positions measured from x = 195.
            int imageHeight = image.getHeight( this );
          
            w = 195;

            if( messageString != null )
                offscreenGfx.drawString( messageString, w, imageHeight - 10 );

       
            if( versionString != null )  
               offscreenGfx.drawString( versionString, w + 50, 170);

          
            offscreenGfx.drawString( Version.LAST_BUILD, w + 71, 182);

           
            offscreenGfx.setFont(GUICatalogue.largeBoldFont);

            offscreenGfx.setColor(GUICatalogue.iChartColour);

            offscreenGfx.drawString( Version.TITLE, w, 145 );

            offscreenGfx.setColor( Color.gray );

            offscreenGfx.setFont(GUICatalogue.boldFont);

            offscreenGfx.drawString( "Version:", w, 170 );

            offscreenGfx.setFont(GUICatalogue.boldFont);

            offscreenGfx.drawString( "Latest build:", w, 182 );

            offscreenGfx.setFont(GUICatalogue.boldFont);

            offscreenGfx.drawString( "Copyright:", w, 194 );

           
            offscreenGfx.setFont(GUICatalogue.plainFont);

            offscreenGfx.drawString( "Acme Vision Ltd 2006-" + Calendar.getInstance().get( Calendar.YEAR), w + 61, 194 );

            // The purchase lines are drawn only in TRIAL mode; other modes leave that area as the
            // image shows it.
            if (Mode.instance().getMode() == Mode.TRIAL)
            {
            offscreenGfx.drawString( "To purcahse please visit" , w, 215 );

            offscreenGfx.setFont(GUICatalogue.boldFont);

            offscreenGfx.setColor(GUICatalogue.iChartColour);

            offscreenGfx.drawString( "www.vendor-site.example" , w, 225 );
            
            
            }
         
            offscreenGfx.dispose();

            g.drawImage( offscreenImg, 0, 0, this );

        } // paint()


        // Inner class for updating the message text.
        private class UpdateMessageText extends Thread
        {

            public void run()
            {

                // The loop ends once the queue is empty. A message that is not yet due keeps take
                // waiting rather than ending the loop.
                while ( false == messageQueue.isEmpty() )
                {
                    try
                    {
                        Message message = messageQueue.take();

                        if ( null != message )
                        {
                            paintMessageText( message.getText() );
                        }
                    }
                    catch( InterruptedException e )
                    {
                        // An interrupt is printed and the loop tries again while messages remain.
                        System.err.println( "InterruptedException occured! " + e );
                    }
                }

            } // run()


        } // UpdateMessageText


    } // ImagePanel


} // SplashScreenProgress
