/*
 * A CompleteTextField built with its fourth constructor argument fixed to false.
 */
package i.swing;

import i.swing.complete.CompleteTextField;

public class InfoField extends CompleteTextField {
  
  public InfoField(String theText, int theCols, String theName) {
		super(theText, theCols, theName, false);
	}

}
