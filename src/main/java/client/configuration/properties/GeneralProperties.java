/*
 * Builds a settings page that shows general notes, details for up to two monitors and two mutually
 * exclusive radio buttons that choose which screen shows the chart. The constructor stores the
 * model and builds the layout once. The buttons take their first state from the model. Through a
 * shared change listener they write the chosen screen index, 0 or 1, back to it. The second choice
 * is disabled in demo mode or when the model reports no second screen.
 */
package client.configuration.properties;

import client.Mode;
import client.configuration.ConfigurationModel;

import i.layout.tableLayout.TableLayout;
import i.properties.PropertiesPage;
import i.swing.HyperlinkLabel;
import i.swing.IBorderPanel;

import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public final class GeneralProperties extends PropertiesPage
{
// data members

  /** reference to model */
  private  ConfigurationModel theModel = null;
  
  /**
   * Maps to screen index 0, which the user sees as screen 1.
   */
  private JRadioButton useScreen0 = null;
  /**
   * Maps to screen index 1, which the user sees as screen 2.
   */
  private JRadioButton useScreen1 = null;    

  /**
   * Keeps at most one of the two screen buttons selected at a time.
   */
  private ButtonGroup screenChoiceGroup = null;
  
// constructor

  /**
   * constructor
   * @param theModel ConfigurationModel
   */
  public GeneralProperties(ConfigurationModel theModel)
  {
    super("General");
    this.theModel = theModel;
    initialiseLayout();
  }
  
  /**
   * lay out the components in this object
   */
  private void initialiseLayout()
  {
    // One fill-width column and four rows (90 px, minimum, 50 px, fill); only the first two rows
    // receive components, the general panel and the monitor panel.
    double layoutDimensions[][] =
    {
      {TableLayout.FILL},
      {
      90,
      TableLayout.MINIMUM,
      50,
      TableLayout.FILL
        }
    };

    this.setLayout(new TableLayout(layoutDimensions));
    
    IBorderPanel generalPanel = new IBorderPanel("General information");
    generalPanel.add(new TextLabel(
"The following prefernces and chart calibration settings are saved separately for each "
+ "Windows user. So if you log in as a different Windows user you may need to restore these "
+ "preferences and chart size calibrations to your desired settings.") );
    
    
    //Screen choice radio buttons
    /////////////////////////////////////////////////////////////////////////////////
    screenChoiceGroup = new ButtonGroup();
    useScreen0 = new JRadioButton("Use screen 1 for chart display?");
    useScreen1 = new JRadioButton("Use screen 2 for chart display?");
    

    
    // These names are what ConfigChangeListener checks to tell which screen was chosen, so they
    // must stay in step with the strings it compares against.
    useScreen0.setName("usingscreen0");
    useScreen1.setName("usingscreen1");
    // Listeners are attached before the initial selection below, so that selection already fires
    // them and writes the model's own screen back to it.
    useScreen0.addChangeListener(new ConfigChangeListener());
    useScreen1.addChangeListener(new ConfigChangeListener());
    screenChoiceGroup.add(useScreen0);
    screenChoiceGroup.add(useScreen1);
    // ButtonGroup.setSelected acts only when passed true, so a false flag changes nothing. If
    // neither flag is true no button starts selected; if both are, the second call wins and screen
    // 2 ends up selected.
    screenChoiceGroup.setSelected(useScreen0.getModel(), theModel.isUsingScreen0());
    screenChoiceGroup.setSelected(useScreen1.getModel(), theModel.isUsingScreen1());  


    //Border panel showing information about the 2 monitors. 
    /////////////////////////////////////////////////////////////////////////////////     
    IBorderPanel monitorPanel = new IBorderPanel("Monitor information");
    
    JPanel internalMonitorPanel = new JPanel();
    // Two columns (captions, then values) and ten preferred-height rows, one for each row index 0
    // to 9 used below.
    double internalPanellayoutDimensions[][] =
    {
      {TableLayout.MINIMUM, TableLayout.FILL},
      {TableLayout.PREFERRED, TableLayout.PREFERRED, TableLayout.PREFERRED, TableLayout.PREFERRED, TableLayout.PREFERRED,
       TableLayout.PREFERRED, TableLayout.PREFERRED, TableLayout.PREFERRED, TableLayout.PREFERRED, TableLayout.PREFERRED}
    };

    internalMonitorPanel.setLayout(new TableLayout(internalPanellayoutDimensions));
    
    JLabel monitor1 =new JLabel("Monitor 1: ");
    // getMonitorInfo must return at least two entries: index 0 is shown as the description and
    // index 1 as the ID.
    JLabel monitor1Info =new JLabel(theModel.getMonitorInfo(1)[0]);
    JLabel monitor1ID =new JLabel("ID: "+theModel.getMonitorInfo(1)[1]);
    JLabel monitor2 =new JLabel("Monitor 2: ");
    JLabel monitor2Info =null;
    JLabel monitor2ID =null; 
    
    // -1 is demo mode
    if (Mode.instance().getMode() == -1)
    {
      monitor2Info =new JLabel("DEMO Mode: Monitor 2 not used.");
      monitor2ID =new JLabel("");
      useScreen1.setEnabled(false);
    }
    else
    {
      monitor2Info =new JLabel(theModel.getMonitorInfo(2)[0]);
      monitor2ID =new JLabel("ID: "+theModel.getMonitorInfo(2)[1]);
    }
    
    // This is checked separately from demo mode, so either condition alone disables the second
    // choice.
    if (!theModel.isSecondScreenPresent())
    {
      useScreen1.setEnabled(false);
    }
    

    // Constraints are "column,row"; the four-number forms such as "0,6,1,6" span both columns of
    // one row.
    internalMonitorPanel.add (monitor1, "0,0");
    internalMonitorPanel.add (monitor1Info, "1,0");
    internalMonitorPanel.add (monitor1ID, "1,1");
    internalMonitorPanel.add (useScreen0, "1,2");
    internalMonitorPanel.add (monitor2, "0,3");
    internalMonitorPanel.add (monitor2Info, "1,3");
    internalMonitorPanel.add (monitor2ID, "1,4");
    internalMonitorPanel.add (useScreen1, "1,5");
    internalMonitorPanel.add (new TextLabel("Your must RE-START i-chart after changing the above setting."),"0,6,1,6");
    internalMonitorPanel.add (new TextLabel("If your second screen is not detected, make sure you have enabled it in the Windows display settings. To do this, go to the 'settings tab' in "
                                            + "'display properties' which is found in the Windows control panel."),"0,7,1,7");
    internalMonitorPanel.add (new TextLabel("If chart letters appear with rough edges, please check you have 'Smooth Edges of Screen Fonts' "
                                            + "enabled in the Windows control panel. For more help visit ") ,"0,8,1,8");
    // The URL constructor declares MalformedURLException; if it is thrown, row 9 stays empty and
    // only the stack trace is printed.
    try
    {
      internalMonitorPanel.add (new HyperlinkLabel("www.vision-help.example",
                                      new URL("http://www.vision-help.example/") ),"0,9,1,9");
    }
    catch(MalformedURLException e)
    {
      e.printStackTrace();
    }    
    
    
    
    monitorPanel.add(internalMonitorPanel);

    
    
    
    this.add(generalPanel, "0,0");
    this.add(monitorPanel, "0,1");    
  }

  
// nested private classes

  //Action Listeners 
  //////////////////////////////////////////////////////////////////////
  private final class ConfigChangeListener implements ChangeListener
  {
    @Override
    public void stateChanged(ChangeEvent e)
    {
      // ChangeListener also fires for rollover, arming and pressing, so only a selected radio
      // button counts. A selected button can therefore report the same screen more than once.
      if (e.getSource().getClass() == JRadioButton.class
          && ((JRadioButton) e.getSource()).isSelected())
      {
        if ( ((JRadioButton) e.getSource()).getName()
        ==  "usingscreen0")
        {
          theModel.setChartDisplayScreen(0);
        }
        else if (((JRadioButton) e.getSource()).getName()
                 ==  "usingscreen1")
        {
          theModel.setChartDisplayScreen(1);
        }
      }      
    }
  }
  
  
}
