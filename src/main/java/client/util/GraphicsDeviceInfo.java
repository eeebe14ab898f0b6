package client.util;

import java.awt.GraphicsDevice;
import java.awt.Rectangle;

public class GraphicsDeviceInfo
{
    private static final int INVALID = -1;

    //Number of screens in this client machine

    private static int numberOfScreens = INVALID;

    //List of all graphics devices on this machine

    private static GraphicsDevice[] graphicsDevices = null;

    //Width of screen to use for display

    private static int displayScreenWidth = INVALID;

    //Height of screen to use for display

    private static int displayScreenHeight = INVALID;

    /**
     * Get the number of screens this client machine has
     * @return number of screens
     */
    static public int getNumberOfScreens()
    {
        return numberOfScreens;
    }

    /**
     * Get the width of the screen that the chart will display on
     * @return screen width
     */
    static public int getDisplayScreenWidth()
    {
        if (displayScreenWidth == -1)
        {
            initialiseScreenInfomation();
        }

        return displayScreenWidth;
    }

    /**
     * Get the height of the screen that the chart will display on
     * @return screen height
     */
    static public int getDisplayScreenHeight()
    {
        if (displayScreenHeight == -1)
        {
            initialiseScreenInfomation();
        }

        return displayScreenHeight;
    }

    /**
     * Set the number of screens that this client machine has
     * @param numberOfScreens
     */
    static public void setNumberOfScreens(int numberOfScreens)
    {
        GraphicsDeviceInfo.numberOfScreens = numberOfScreens;
    }

    /**
     * Get a list of all the graphic devices for this client machine
     * @return array of GraphicsDevice
     */
    static public GraphicsDevice[] getGraphicsDevices()
    {
        return graphicsDevices;
    }

    /**
     * Set the list of all the graphic devices for this client machine
     * @param graphicsDevices
     */
    static public void setGraphicsDevices(GraphicsDevice[] graphicsDevices)
    {
        GraphicsDeviceInfo.graphicsDevices = graphicsDevices;
    }

    private static void initialiseScreenInfomation()
    {
        final GraphicsDevice[] gd = getGraphicsDevices();

        // No second screen. Use default screen.

        if (gd.length > 0 && gd.length <= 1)
        {
            Rectangle rect = gd[0].getDefaultConfiguration().getBounds();

            displayScreenWidth = (int) rect.getWidth();
            displayScreenHeight = (int) rect.getHeight();
        }
        else if (gd.length >= 2)
        {
            Rectangle rect = gd[1].getDefaultConfiguration().getBounds();

            displayScreenWidth = (int) rect.getWidth();
            displayScreenHeight = (int) rect.getHeight();
        }
    }
}
