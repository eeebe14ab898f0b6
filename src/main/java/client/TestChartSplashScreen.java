package client;

import i.swing.ImageIconLoader;

import java.util.Random;

/**
 * Loads and displays a splash screen with an image, a progress bar and a
 * message describing the current stage in the
 * initialisation process.
 *
 */
public final class TestChartSplashScreen extends SplashScreenProgress
{
    private static final String IMAGE_PATH = "images/splash/";
    private static final int IMAGES = 1;
    private static final String VERSION = Version.getVersionString();
    private static final String MESSAGE = "Initialising...";

    // Weight all images evenly.
    private static final Random random = new Random( System.currentTimeMillis() );

    /**
     * With IMAGES at 1, nextInt returns 0, so the index is always 1 and the file is
     * images/splash/1.gif.
     */
    private static final int imageIndex = random.nextInt( IMAGES ) + 1;

    /**
     * Simple constructor.
     */
    public TestChartSplashScreen()
    {
        // If the loader yields null, the superclass constructor throws IllegalArgumentException.
        super( ImageIconLoader.getImageIcon(IMAGE_PATH + imageIndex + ".gif"), MESSAGE, VERSION );

    } // TestChartSplashScreen()


} // TestChartSplashScreen
