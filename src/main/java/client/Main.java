/*
 * Starts the application. It adds a warning-level HTML log file to the root logger, sets the look
 * and feel, and exits with an error dialog if another instance holds the lock. It warns about a
 * Java runtime older than 1.6, then sets the mode to normal and shows the splash screen while the
 * licence steps for the current mode run. An expired 90-day trial ends the process; otherwise
 * MainController is built with the splash screen.
 */
package client;

import client.main.MainController;

import i.SystemSettings;
import i.help.HelpDialogManager;
import i.lock.Lock;
import i.startup.TrialPeriod;

import java.io.IOException;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

import org.apache.log4j.FileAppender;
import org.apache.log4j.HTMLLayout;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Entry point of the i-chart application.
 */
public final class Main  
{
    private static final Logger _logger = Logger.getLogger( Main.class.getName() );    

    /**
     * This is the 1st  method to start up when running the application.
     *
     * @param args command line arguments - not used.
     */
    public static void main ( String[] args )
    {
        HTMLLayout layout=new HTMLLayout();
        FileAppender appender = null;
        try
        {
           // The file name is relative, so the log lands in the working directory. If opening it
           // throws IOException, the trace is printed and startup continues without this file.
           appender = new FileAppender(layout,"log4joutput.html");
           
            // With threshold WARN, the info messages in main stay out of the HTML file, while the
            // version errors logged below still reach it.
            appender.setThreshold(Level.WARN);
            Logger logger=Logger.getRootLogger();
            logger.addAppender(appender);
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
     
_logger.info("Start of main.");
        
        // Set the System Look and Feel.
        setLookAndFeel ();

        // Only one instance of the application may run at a time.
        Lock lock = Lock.instance( 65488 );

        // The lock is checked before any licence or splash work, so a second launch only shows the
        // error dialog and exits with status 0.
        if ( false == lock.canLock() )
        {
        	
            String msg1 = "The i-chart application is already running. ";
            String msg2 = "You can only run one version of this software at a time.";
            
           	_logger.info( msg1 + msg2);
           	
            JOptionPane pane = new JOptionPane( msg1 + msg2);
            pane.setMessageType( JOptionPane.ERROR_MESSAGE);
            // createDialog returns a modal dialog, so setVisible blocks until the user dismisses
            // it, and only then does the exit run.
            JDialog dialog = pane.createDialog(null, "Error message");
            dialog.toFront();
            dialog.setAlwaysOnTop(true);  
            dialog.setVisible(true);
			dialog.toFront();
           
            System.exit( 0 );
        }

        String jreVersion=System.getProperty("java.version");

     
        // Only the first three characters are parsed. For example, "1.5.0_22" gives 1.5, which is
        // below 1.6 and triggers the warning, and "11.0.2" gives "11.", which parses as 11.0. A
        // non-numeric prefix lands in the catch and is only logged.
        String versionShort=jreVersion.substring(0,Math.min(3,jreVersion.length()));
        double version;
       
        try{
        	version=Double.parseDouble(versionShort);
        	
        	if (version < 1.6)
        	{
        	  	JOptionPane.showMessageDialog(null,  "This application works best with Java version 1.6. Your version appears to be older than that! Application will launch but may not behave correctly.");
   
        	_logger.error("JRE version older than 1.6. Version = "+jreVersion);
        	}
        }
        catch(NumberFormatException nfe)
        {
        	_logger.error(nfe);
         	
        }

        Mode mode = Mode.instance();

        mode.setMode( Mode.NORMAL );

        /*
        * This splash screen displays initialisation progress.
        */
        TestChartSplashScreen splash = new TestChartSplashScreen();

        splash.start ();
       
        HelpDialogManager.Initialise("helpDialogs.ichart");
        
        /*
         * Initialise the Dinkey/Dongle
         */
        if ( mode.getMode() == Mode.NORMAL ) 
        {
        	
            // The mode is read again after the dongle step, so a mode set during that step decides
            // whether the trial initialiser runs.
            DinkeyInitialiser.instance().initialise( splash );
              
            if ( mode.getMode() == Mode.TRIAL ) 
            {
            	Initialiser.instance().initialise( splash );
            }
        }
        
        if ( mode.getMode() == Mode.TRIAL90DAY ) 
        {
        	TrialPeriod trialperiod = new TrialPeriod ();
        	if(trialperiod.isExpired())
			{
        		// Each updateMessage call waits about 10 ms on the splash queue before repainting,
        		// so these lines flash in turn and the last one stays shown.
        		splash.updateMessage("TRIAL PERIOD EXPIRED!");
        		splash.updateMessage( "" );
        		splash.updateMessage("TRIAL PERIOD EXPIRED!");
        		splash.updateMessage( "" );
        		splash.updateMessage("TRIAL PERIOD EXPIRED!");
        		splash.updateMessage( "To purchase...." );
        		splash.updateMessage( "see www.vendor-site.example" );
        		splash.updateMessage( "see www.vendor-site.example" );
        		splash.updateMessage("TRIAL PERIOD EXPIRED!");
        		splash.stop();
        		
        		try {
					// Keeps the final message on screen for five seconds before exiting; an
					// interrupt only cuts the wait short.
					Thread.sleep(5000);
        		} catch (InterruptedException e) {
        			e.printStackTrace();
        		}
        		
        		splash.stop();
        		System.exit(0);
        		   		
        	}
        }
       
        splash.toFront();
        /*
         * Start TestChart
         */
        new MainController( splash );
        
        Runtime.getRuntime().gc();

        _logger.info("End of main.");
    } // main()


    /**
     * Set the System Look and Feel.
     *
     * @see SystemSettings#instance()
     */
    private static void setLookAndFeel ()
    {
        String laf = null;
        // OS code 0 selects the JGoodies Plastic XP look, and any other value uses the platform
        // look. If setLookAndFeel throws, the trace is printed and the current look stays.
        if ( SystemSettings.instance().getOS() == 0 )
            laf = "com.jgoodies.looks.plastic.PlasticXPLookAndFeel";
        else
            laf = UIManager.getSystemLookAndFeelClassName();
        try 
        {
            UIManager.setLookAndFeel ( laf );

	    } catch (Exception e) 
	    {
	    	e.printStackTrace();

        }
    } // setLookAndFeel()


} // Main
