/*
 * Looks up the latest online version on a background thread and stores it in a shared static
 * field. Callers take the single object from instance(), start it once, then read
 * getLatestVersion(). That returns -999.0 until the lookup finishes, or when the lookup yields
 * -1.0 or the URL is malformed.
 */
package client.util;

import i.version.OnlineVersionChecker;

import java.net.MalformedURLException;
import java.net.URL;

import org.apache.log4j.Logger;

public final class IChartVersionChecker extends Thread {

    private static final Logger _logger = Logger.getLogger(IChartVersionChecker.class.getName());
    /**
     * Volatile so that the value written by the lookup thread is seen by readers on other threads.
     */
    private static volatile double version = -999.0;

    private static IChartVersionChecker _instance = null;

    private IChartVersionChecker() {
    }

    public static IChartVersionChecker instance() {

        if (_instance == null) {
            _instance = new IChartVersionChecker();
        }
        return _instance;

    }

    private void getVersion() {

        try {
            URL versionFileLoaction = new URL("http://www.vendor.example/version/version.xml");
            OnlineVersionChecker ovc = new OnlineVersionChecker();
            version = ovc.getLatestOnlineVersion(versionFileLoaction);
            if (version == -1.0)
                version = -999.0;
            System.out.println("version online: " + version);
        } catch (MalformedURLException e) {
            _logger.error("malformed URL for internet version file");
            _logger.error(e);
            version = -999.0;
        }

    }

    public void run() {
        getVersion();
    }

    public double getLatestVersion() {
        return version;
    }

}
