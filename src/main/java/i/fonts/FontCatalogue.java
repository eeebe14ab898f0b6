/*
 * Shared SansSerif fonts for the program: plain at 10 and 12 points, bold at 12 and 14 points.
 */
package i.fonts;

import java.awt.Font;

public class FontCatalogue {

	public static final Font configSmallFont = new Font("SansSerif", Font.PLAIN, 10);

	public static final Font standardBoldFont = new Font("SansSerif", Font.BOLD, 12);

	public static final Font largeBoldFont = new Font("SansSerif", Font.BOLD, 14);

	/** Standard font */
	public static final Font standardFont = new Font("SansSerif", Font.PLAIN, 12);
}
