package client;

import dinkey.DinkeyDongle;

import org.apache.log4j.Logger;

/**
 * Asks the Dinkey security dongle whether it is plugged in: the full version runs only while it is.
 */
public final class DinkeyInitialiser
{
    private static final Logger _logger = Logger.getLogger( DinkeyInitialiser.class.getName() );

    private static DinkeyInitialiser _instance = null;

    private DinkeyInitialiser ()
    {
    }

    public static DinkeyInitialiser instance ()
    {
        if ( _instance == null ) _instance = new DinkeyInitialiser();
        return _instance;
    }

    /**
     * Checks for the dongle at start-up: without it the mode becomes {@link Mode#TRIAL}.
     *
     * @param splash the splash screen that reports the check.
     */
    public void initialise ( TestChartSplashScreen splash )
    {
        splash.updateMessage( "Checking for the security dongle." );
        if ( DinkeyDongle.isPresent() )
        {
            splash.updateMessage( "Security dongle found." );
        }
        else
        {
            _logger.info( "No security dongle found: trial version." );
            splash.updateMessage( "No security dongle found." );
            Mode.instance().setMode( Mode.TRIAL );
        }
    }

    /**
     * Checks that the dongle is still plugged in: once it has gone the mode becomes {@link Mode#TRIAL}.
     */
    public void checkDinkey ()
    {
        if ( !DinkeyDongle.isPresent() )
        {
            _logger.warn( "The security dongle has been removed." );
            Mode.instance().setMode( Mode.TRIAL );
        }
    }
}
