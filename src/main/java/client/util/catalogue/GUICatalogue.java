/*
 * Shared application colour and three Dialog fonts for the client's widgets: plain and bold at 11
 * points, and bold at 13 points.
 */
package client.util.catalogue;

import java.awt.Color;
import java.awt.Font;

public final class GUICatalogue {

    /**
     * The colour used for the application (blue-ish green colour)
     */
    public static final Color iChartColour = new Color(1, 181, 204);

    public static final Font plainFont = new Font("Dialog", Font.PLAIN, 11);

    public static final Font boldFont = new Font("Dialog", Font.BOLD, 11);

    public static final Font largeBoldFont = new Font("Dialog", Font.BOLD, 13);

}
