package i.swing;

import java.awt.Color;
import java.awt.LayoutManager;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

/**
 * 
 * A Convenience class for adding titles to border layouts.  With a title
 * it uses a titled border in blue, otherwise an etched border.
 * 
 */
public class IBorderPanel extends JPanel {

	public IBorderPanel() {
	
		this(null);
		
	}
	
	public IBorderPanel(String title) {
		
		this( null, title);
		
	}

	public IBorderPanel(LayoutManager layoutMgr, String title) {

		if ( layoutMgr == null ) {
		
			this.setLayout( new BoxLayout(this, BoxLayout.Y_AXIS) );
			
		} else {
			
			this.setLayout(layoutMgr);
			
		}  //end if..else
		
		if ( title != null ) {

			TitledBorder border = BorderFactory.createTitledBorder(title);
			border.setTitleColor(Color.BLUE);

			this.setBorder(border);

		} else {
			
			this.setBorder( BorderFactory.createEtchedBorder() );
			
		}  //end if..else
	} //end IBorderPanel(LayoutManager layoutMgr, String title)
}
