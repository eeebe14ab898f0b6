/*
 * Builds the letter-size calibration page. It has a room-length slider with a table of letter
 * heights for four acuity levels, a scale-factor slider with the model's current and estimated
 * factor, a button that opens the calibration chart, and a restore-defaults button. Sliders hold
 * ten times the model's float values, so each step is 0.1. Every slider change, and restoring
 * defaults, updates the model or ConfigData and then calls refresh. Refresh rereads the model into
 * the labels, the sliders and the height table.
 */
package client.configuration.properties;

import client.configuration.ConfigData;
import client.configuration.ConfigurationModel;

import i.fonts.FontCatalogue;
import i.layout.SGLayout;
import i.properties.PropertiesPage;
import i.swing.IBorderPanel;
import i.swing.ISliderPanel;
import i.swing.complete.CompleteButton;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public final class LetterProperties extends PropertiesPage
{
// data members

  /** reference to model */
  private ConfigurationModel theModel = null;
  
  /** holds the current room length */
  private JLabel roomLength = null;
  /** holds the scale factor */
  private JLabel scaleFactor = null;
  /** holds the estimated scale factor */
  private JLabel estimatedScaleFactor = null;
  
  /**
   * Range 10 to 100, read as tenths, gives scale factors from 1.0 to 10.0.
   */
  private JSlider scaleFactorSlider = null;
  /** slider */
  private JSlider roomLengthSlider = null;
  
  private JLabel decimalAcuityLabel = null; 
  private JLabel metricAcuityLabel = null;
  private JLabel letterHeightLabel = null;
  
  /**
   * The three arrays are parallel: index i in each is one row of the acuity table, created by
   * initialiseLetterHeightTable.
   */
  private final JLabel [] decimalAcuity = new JLabel[4];
  private final JLabel [] metricAcuity = new JLabel[4];
  private final JLabel [] letterHeight = new JLabel[4];
  
  /**
   * Filled with a header row of three labels followed by four rows of three cells each, in metric,
   * decimal, height order.
   */
  private JPanel acuitySizePanel = null;
  
  
// constructor
  /**
   * constructor
   * @param theModel ConfigurationModel
   */
  public LetterProperties(ConfigurationModel theModel)
  {
    super("Letters", "lettersHelp");
    this.theModel = theModel;
    initialiseLayout();

  }
  
  
  //Layout
  ///////////////////////////////////////////////////////
  /**
   * lay out the components in this object
   */
  private void initialiseLayout()
  {

    this.setLayout(new BorderLayout());
    JPanel internalPanel = new JPanel();
    JPanel buttonPanel = new JPanel();
    buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
    
    internalPanel.setLayout(new BoxLayout(internalPanel, BoxLayout.Y_AXIS));
    
    
    JButton restoreDefaults = new JButton("Restore defaults");
    restoreDefaults.addActionListener(new RestoreDefaultAction());
    
    buttonPanel.add(restoreDefaults);
    
    
    
    IBorderPanel roomLengthPanel = new IBorderPanel("Room length");
    roomLength = new JLabel("Room testing length: "+ theModel.getRoomLength() );
    // Range 10 to 80, read as tenths, gives room lengths from 1.0 to 8.0.
    roomLengthSlider = new JSlider(10,80);
    roomLengthSlider.addChangeListener(new ConfigChangeListener());
    roomLengthSlider.setName("roomslider");
    ISliderPanel roomLengthSliderPanel = new ISliderPanel(roomLengthSlider, SwingConstants.VERTICAL);
    
    //initialise aquity table
    
    acuitySizePanel = new JPanel(new SGLayout(5,3));
    acuitySizePanel.setBackground(new Color(255,255,255));
    
    metricAcuityLabel = new JLabel("Metric acuity    ");
    metricAcuityLabel.setFont(FontCatalogue.configSmallFont);
    decimalAcuityLabel = new JLabel("Decimal acuity   ");
    decimalAcuityLabel.setFont(FontCatalogue.configSmallFont);
    letterHeightLabel = new JLabel("Letter Height(mm)");
    letterHeightLabel.setFont(FontCatalogue.configSmallFont);
    
    acuitySizePanel.add(metricAcuityLabel);
    acuitySizePanel.add(decimalAcuityLabel);
    acuitySizePanel.add(letterHeightLabel);
   
    
    acuitySizePanel.setBorder(BorderFactory.createLoweredBevelBorder());
   
    // The order matters: updateLetterHeightTable parses the decimal labels, which exist and hold
    // text only after initialiseLetterHeightTable has run.
    initialiseLetterHeightTable();
    updateLetterHeightTable();

    
    
    
    roomLengthPanel.add(roomLength);
    roomLengthPanel.add(roomLengthSliderPanel);
    roomLengthPanel.add(acuitySizePanel);
    
    IBorderPanel scaleFactorPanel = new IBorderPanel("Scale factor");
    
    scaleFactor = new JLabel("Scale factor: "+theModel.getScaleFactor() );
    estimatedScaleFactor = new JLabel("Estimated scale factor: "+ theModel.getEstimatedScaleFactor() );
    estimatedScaleFactor.setFont(FontCatalogue.configSmallFont);
    JPanel flowPanel = new JPanel();
    flowPanel.add(scaleFactor);
    flowPanel.add(estimatedScaleFactor);
    scaleFactorSlider = new JSlider(10,100);
    scaleFactorSlider.addChangeListener(new ConfigChangeListener());
    scaleFactorSlider.setName("scaleslider");
    // A new slider value fires ConfigChangeListener, which writes the value back to the model and
    // calls refresh. That is why both sliders are set only after every label refresh touches
    // exists. The cast truncates, e.g. 6.25 becomes 62 and is written back as 6.2.
    scaleFactorSlider.setValue((int)(theModel.getScaleFactor()* 10.0f) );
            
    roomLengthSlider.setValue((int)(theModel.getRoomLength() * 10.0f) );
    
    ISliderPanel scaleFactorSliderPanel = new ISliderPanel(scaleFactorSlider, SwingConstants.VERTICAL);
    scaleFactorPanel.add(flowPanel);
    scaleFactorPanel.add(scaleFactorSliderPanel);
    
    
    IBorderPanel calibrationButtonPanel = new IBorderPanel("Calibration chart");
    CompleteButton showCalibrationLetterButton = new
                    CompleteButton("Calibration chart",
                                   "Show calibration letter",
                                   101,
                                   null,
                                   new ShowChartAction());
  showCalibrationLetterButton.setName("showCalibrationLetter");
  
  calibrationButtonPanel.add(showCalibrationLetterButton);
  
  String text = "Use the calibration letter chart to check that your scale factor is producing the correct size of letters. "+
  "You will need to use a ruler to measure the letters on the calibration chart screen. These should match the letter heights shown in the table.";  
  
  TextLabel instructionsText = new TextLabel(text);
  
  // Takes the panel's preferred size at this moment, when the panel holds only the button.
  instructionsText.setPreferredSize(calibrationButtonPanel.getPreferredSize());
  
  calibrationButtonPanel.add(instructionsText);
  
    internalPanel.add(roomLengthPanel);
    internalPanel.add(scaleFactorPanel);
    internalPanel.add(calibrationButtonPanel);

    
    this.add(internalPanel,BorderLayout.CENTER);
    this.add(buttonPanel,BorderLayout.SOUTH);
  }
  
  
  
  /**
   * Keeps labels, sliders and table in step with the model after any change; setting a slider here
   * fires the listener again only if its value actually differs.
   */
  private void refresh()
  {
    roomLength.setText("Room testing length: "+ theModel.getRoomLength() );
    roomLengthSlider.setValue((int)(theModel.getRoomLength() * 10.0f) );
    
    scaleFactor.setText("Scale factor: "+theModel.getScaleFactor() );
    scaleFactorSlider.setValue((int)(theModel.getScaleFactor()* 10.0f) );
    estimatedScaleFactor.setText("Estimated scale factor: "+ theModel.getEstimatedScaleFactor() );
    updateLetterHeightTable();
  }
  
  
  
  private void updateLetterHeightTable()
{
  for (int i = 0; i< 4; i++)
  {
    String decimalString = decimalAcuity[i].getText();
    double decimalAcuity = Double.parseDouble(decimalString);
    
    //Work out letter height in mm for this acuity at the room length
    double roomL =theModel.getRoomLength();
    // Height grows linearly with room length and falls with decimal acuity: a room length of 4.5
    // and acuity 1.0 give 0.000291*4.5*1000*5/1.0 = 6.5475 mm.
    double letterH = 0.000291*roomL*1000*5/decimalAcuity;
    
    //Round to 2dp
    letterH  = letterH * 100;
    // Math.round returns a long that is stored back as a double: 654.75 rounds to 655, so the
    // label shows 6.55.
    letterH = Math.round(letterH);
    
    letterHeight[i].setText(""+(letterH/100));
  }

}

  private void initialiseLetterHeightTable()
{
  for (int i = 0; i < 4; i++)
  {
    decimalAcuity[i] = new JLabel();
    decimalAcuity[i].setFont(FontCatalogue.configSmallFont);
    
    metricAcuity[i] = new JLabel();
    metricAcuity[i].setFont(FontCatalogue.configSmallFont);
    
    letterHeight[i] = new JLabel();
    letterHeight[i].setFont(FontCatalogue.configSmallFont);
    
    acuitySizePanel.add(metricAcuity[i]);
    acuitySizePanel.add(decimalAcuity[i]);
    acuitySizePanel.add(letterHeight[i]);
  }
  // Each metric fraction is paired with its decimal equivalent; the decimal text is what
  // updateLetterHeightTable parses, so it must stay a plain number. The "0" heights are replaced
  // on the first update.
  metricAcuity[0].setText("6/120");
  decimalAcuity[0].setText("0.05");
  letterHeight[0].setText("0");
  
  metricAcuity[1].setText("6/60");
  decimalAcuity[1].setText("0.1");
  letterHeight[1].setText("0");
  
  metricAcuity[2].setText("6/12");
  decimalAcuity[2].setText("0.5");
  letterHeight[2].setText("0"); 
  
  metricAcuity[3].setText("6/6");
  decimalAcuity[3].setText("1.0");
  letterHeight[3].setText("0"); 
}


// private classes
////////////////////////////////////////////////////
 /**
  * Slider change listener
  */
  private final class ConfigChangeListener implements ChangeListener
   {
     @Override
     public void stateChanged(ChangeEvent e)
     {
       // Only an exact JSlider class matches; refresh runs after every event from either slider,
       // even one matching neither name.
       if (e.getSource().getClass() == JSlider.class)
       {
         // Reads the value from the field rather than from the event source, which is the same
         // slider whenever the name matches; the event itself is passed on to the model.
         if (((JSlider) e.getSource()).getName() == "scaleslider")
           theModel.changeScaleFactor((float)
               (scaleFactorSlider.getValue())/(10.0f), e);
         if (((JSlider) e.getSource()).getName() == "roomslider")
           theModel.setRoomLength((float)
               (roomLengthSlider.getValue())/(10.0f));
       }
         refresh();
     }
   }

    /**
     * Button action listener
     *
     */
    private final class ShowChartAction  implements ActionListener
    {
      @Override
      public void actionPerformed(ActionEvent e)
      {
        String message = ((JButton) e.getSource()).getName();
        // The button's name is passed as the message, so showCharts receives
        // "showCalibrationLetter".
        theModel.showCharts(e, message);
      }
    }
    
    private final class RestoreDefaultAction implements ActionListener
    {
      @Override
      public void actionPerformed(ActionEvent e)
      {
        // Resets the letter settings in the shared ConfigData, then refresh rereads the model so
        // the page shows whatever values it now reports.
        ConfigData.Instance().loadDefaultLetterProperties();
        refresh();
      }
    }
    
}
