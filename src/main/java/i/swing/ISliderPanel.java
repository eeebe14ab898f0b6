package i.swing;

import i.swing.button.MinusButton;
import i.swing.button.PlusButton;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;
import javax.swing.JSlider;

import org.apache.log4j.Logger;

public class ISliderPanel extends JPanel {
	
  private static final Logger _logger = Logger.getLogger( ISliderPanel.class.getName() );
  private PlusButton plusButton = null;
	private MinusButton minusButton = null;
	private JSlider theSlider = null;
	private int increment = 0;
	
	/**
	 * This is a constructor to make the slider.
	 * @param slider the slider placed between the minus and plus buttons
	 * @param increment the step applied by the plus and minus buttons
	 */
	public ISliderPanel( JSlider slider, int increment) {		
	  
		this.setLayout( new FlowLayout() );
		theSlider = slider;
		this.increment = increment;
		plusButton = new PlusButton();		
		minusButton = new MinusButton();
		plusButton.addActionListener( new PlusAction() );		
		minusButton.addActionListener( new MinusAction() );
		
		this.add( minusButton);
		this.add( theSlider);
		this.add(plusButton);
		this.setName( theSlider.getName() );

		
	}//end ISliderPanel
	
	/**
	 * This is a listener class and will add the set increment 
	 * to the slider value.
	 *
	 */
	final class PlusAction implements ActionListener {
		
		@Override
		public void actionPerformed( ActionEvent theEvent ) {
			
		    theSlider.setValue(theSlider.getValue() + increment);		    
		}	//end actionPerformed
			
	}// PlusAction
	
	final class MinusAction implements ActionListener {
		
		@Override
		public void actionPerformed( ActionEvent theEvent) {			
			

			theSlider.setValue(theSlider.getValue() - increment);
		}// end actionPerformed
	} //end MinusAction
	
	
}// end ISliderPanel
