package client;

/**
 * Modes.
 *
 */
public final class Mode
{
    private static Mode _instance = null;

    public static final int NORMAL = 1;
    public static final int DEMO = -1;
    public static final int TRIAL = 2;
    public static final int OLD_NORMAL = 99;
    public static final int TRIAL90DAY=3;
    
    public static final int NOT_SET = 0;  

    private int mode = NOT_SET;

    public float modeScaleFactor = 1.0f;

    /**
     * Private constructor; use instance().
     */
    private Mode ()
    {

    } // Mode()


    /**
     * Access to singleton.
     */
    public static Mode instance ()
    {
        if ( _instance == null ) _instance = new Mode();

        return _instance;
    } // instance()


// Accessors


    /**
     * Get the mode.
     *
     * @return the mode.
     */
    public int getMode ()
    {
        return mode;

    } // getMode()

    /**
     * Set the mode and its scale factor.
     *
     * @param mode the mode.
     */
    public void setMode ( int mode )
    {
        this.mode = mode;

        switch ( this.mode )
        {
            case NORMAL:
                 modeScaleFactor = 1.0f;
                 break;

            case DEMO:
                 modeScaleFactor = .3f;
                 break;

            case OLD_NORMAL:
                 modeScaleFactor = 1.0f;
                 break;

            case TRIAL:
                 modeScaleFactor = 1.0f;
                 break;

            default:
        }

    } // setMode()


// Other methods


    /**
     * String representation.
     */
    public String toString ()
    {
        switch ( mode )
        {
            case NORMAL:
                return "Normal";

            case OLD_NORMAL:
                return "Normal-1";

            case DEMO:
                return "Demo";

            case TRIAL:
                 return "Trial";

            default:
                return "Mode not set";
        }
    } // toString()


} // Mode
