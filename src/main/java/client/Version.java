package client;

/**
 * Version number.
 *
 */
public final class Version
{

    public static final String TITLE = "i-chart";
    public static final double VERSION  = 1.43;
    public static final String LAST_BUILD = "8/8/11";


//  Other methods


    /**
     * Return the version as a string with a dot inserted after the first decimal digit (1.43 becomes 1.4.3).
     *
     * @return the version as a string.
     */
    public static String getVersionString ()
    {
        String versionStr = null;

        versionStr = String.valueOf( VERSION );

        int dotPos = versionStr.indexOf( '.' );

        String prefix = versionStr.substring( 0, dotPos + 2 );
        String suffix = versionStr.substring( dotPos + 2 );

        versionStr = prefix + '.' + suffix;

        return versionStr;
    }


} // Version
