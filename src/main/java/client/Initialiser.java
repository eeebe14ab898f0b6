package client;

import client.util.SecurityInfo;

import registration.RegistrationCheck;

import org.apache.log4j.Logger;

/**
 * Registration of a copy without a dongle: the saved registration, or a code the user enters, is
 * checked with the vendor's registration check. Until one passes, the mode stays {@link Mode#TRIAL}.
 */
public final class Initialiser
{
    private static final Logger _logger = Logger.getLogger( Initialiser.class.getName() );

    private static Initialiser _instance = null;

    /** The name the registration is held under; null while there is none. */
    private String regName = null;

    private Initialiser ()
    {
    }

    public static Initialiser instance ()
    {
        if ( _instance == null ) _instance = new Initialiser();
        return _instance;
    }

    /**
     * Loads the saved registration or asks for a registration code, and has it checked.
     *
     * @param splash the splash screen that reports the check.
     */
    public void initialise ( TestChartSplashScreen splash )
    {
        splash.updateMessage( "Checking the registration." );
        SecurityInfo securityInfo = new SecurityInfo();
        securityInfo.loadInfo();
        String code = securityInfo.securityCode;
        if ( code == null )
            code = SecurityInfoDialog.showSecurityDialog(); // null: "Run Trial Version"
        if ( code == null )
        {
            splash.updateMessage( "Running the trial version." );
            return;
        }
        String name = RegistrationCheck.registeredName( code );
        if ( name == null )
        {
            _logger.warn( "The registration code was refused: trial version." );
            splash.updateMessage( "Registration code refused: running the trial version." );
            return;
        }
        securityInfo.userName = name;
        securityInfo.securityCode = code;
        securityInfo.saveInfo();
        regName = name;
        Mode.instance().setMode( Mode.OLD_NORMAL );
    }

    /**
     * @return the name the registration is held under, "Trial version" while there is none.
     */
    public String getRegName ()
    {
        return regName == null ? "Trial version" : regName;
    }
}
