/*
 * Builds a settings page whose single checkbox turns keyboard control of the chart on or off, kept
 * in step with a ConfigurationModel. The constructor stores the model before laying out the page,
 * because the checkbox takes its first state from the model. A change listener writes each
 * checkbox change back to the model. The restore button reloads defaults through ConfigData and
 * then re-reads the model into the checkbox.
 */
package client.configuration.properties;

import client.configuration.ConfigData;
import client.configuration.ConfigurationModel;

import i.layout.tableLayout.TableLayout;
import i.properties.PropertiesPage;
import i.swing.IBorderPanel;
import i.swing.complete.CompleteCheckBox;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public final class KeyboardControlProperties extends PropertiesPage
{
/** reference to model */
 private  ConfigurationModel theModel = null;
 
 /**
  * Shared by the layout code and both listeners, so it must exist before the info panel or any
  * listener uses it.
  */
 private CompleteCheckBox usingKeyBoard = null;

/**
 * constructor
 * @param theModel ConfigurationModel 
 */
 public KeyboardControlProperties(ConfigurationModel theModel)
 {
  super("Keyboard");
  this.theModel = theModel;
  // Must run after theModel is set, since the checkbox reads its first state from it.
  initialiseLayout(); 
 }
 

 private void initialiseLayout()
 {
  // One filling column and two rows: the bordered panel at its preferred height, then a row that
  // takes the rest of the height, where the button sits at the right bottom.
  double layoutDimensions[][] =
   {
    {TableLayout.FILL},
    {
    TableLayout.PREFERRED,
    TableLayout.FILL,
    }
   };


  this.setLayout(new TableLayout(layoutDimensions)); 
   
  // set Default
  
  JButton restoreDefaults = new JButton("Restore defaults");
  restoreDefaults.addActionListener(new RestoreDefaultAction());
  
  IBorderPanel keyboardBorderPanel = new IBorderPanel("Keyboard controls"); 

  // Created before KeyTextInfo is built, because that panel's constructor adds this field to its
  // layout.
  usingKeyBoard = new CompleteCheckBox("Enable keyboard control?",theModel.isUsingKeyBoard(), "usingkeyboard");
  usingKeyBoard.addChangeListener(new ConfigChangeListener());
  keyboardBorderPanel.add(new KeyTextInfo());

  this.add(keyboardBorderPanel, "0,0");  
  this.add(restoreDefaults, "0,1, RIGHT, BOTTOM");

 }
 
   
// private nested classes 
  private final class KeyTextInfo extends JPanel
  {
    public KeyTextInfo()
    {
      double p = TableLayout.PREFERRED;
      
      double[][] constraints =
       {
        {.1, .2, .7}, // three columns
        {p,p,p,p,p,p,p,p} // eight rows
       };
      TableLayout layout = new TableLayout(constraints);
      this.setLayout(layout);
      
      this.add(new TextLabel("Summary of keyboard controls:"), "0,0,2,0");
      this.add(new TextLabel("Up/down arrows will inc or dec size of chart."), "1,1,2,1");
      this.add(new TextLabel("Left/right arrows will cycle through available charts"), "1,2,2,2");
      this.add(usingKeyBoard, "2,3");
      this.add(new TextLabel("Other keyboard controls:"), "0,4,2,4");
      this.add(new TextLabel("Esc hides the chart."), "1,5,2,5");
      this.add(new TextLabel("F2 displays the chart."), "1,6,2,6");
      this.add(new TextLabel("Shift + esc to exit"), "1,7,2,7");
      usingKeyBoard.setToolTipText("This option allows you to enable or disable the keyboard arrow key control of the chart.");
    }
    
    
  }
  
  private final class ConfigChangeListener implements ChangeListener
  {
    @Override
    public void stateChanged(ChangeEvent e)
    {
      // Checks the exact class of the source, not subclasses, and its name against the one passed
      // when the checkbox was built.
      if (e.getSource().getClass() == CompleteCheckBox.class && ((JCheckBox) e.getSource()).getName() == "usingkeyboard")
      {
        theModel.setUsingKeyBoard(usingKeyBoard.isSelected());
      }
    } 
  }

  private final class RestoreDefaultAction implements ActionListener
  {
    @Override
    public void actionPerformed(ActionEvent e)
    {
      ConfigData.Instance().loadDefualtControlProperties();
      // Changing the selection can raise a change event, which writes the same value back to the
      // model.
      usingKeyBoard.setSelected(theModel.isUsingKeyBoard());
    }
  } 

}
