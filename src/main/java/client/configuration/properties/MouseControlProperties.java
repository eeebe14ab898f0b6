/*
 * Builds the mouse settings page: three check boxes and a pair of grouped radio buttons, each read
 * from the ConfigurationModel when built and written back to it by a shared change listener. After
 * every change, refresh enforces how the controls depend on each other. Enabling the left/right
 * buttons pins the popup to the centre button and turns off the centre-button option, and choosing
 * the centre button for the popup also turns that option off. The restore action reloads the
 * stored defaults and pushes them into the controls in an order that lets refresh settle last.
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

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public final class MouseControlProperties extends PropertiesPage {
    
    private ConfigurationModel theModel = null;
    private CompleteCheckBox usingLRButtons = null;
    private CompleteCheckBox usingCentreButton = null;
    private CompleteCheckBox usingMouseWheel = null;
    /**
     * Once initialiseLayout has grouped these two radio buttons, exactly one is selected; only the
     * centre one's state is stored in the model, and the right one is its complement.
     */
    private JRadioButton usingCentreButtonForPopup = null;
    private JRadioButton usingRightButtonForPopup = null;
    private ButtonGroup popupMenuButtonChoiceGroup = null;
    
    
    public MouseControlProperties(ConfigurationModel theModel) {
        super("Mouse");
        
        this.theModel = theModel;
        
        initialiseLayout();
    }
    
    /**
     * One instance is attached to each control, and it tells them apart by the component name
     * given at construction. A source whose class is exactly neither CompleteCheckBox nor
     * JRadioButton is not stored, though refresh still runs. ChangeEvents fire on enabled, pressed
     * and rollover changes as well as on selection, so the model can be rewritten with an
     * unchanged value.
     */
    private final class ConfigChangeListener implements ChangeListener {
        
        public void stateChanged(ChangeEvent e) {
            if (e.getSource().getClass() == CompleteCheckBox.class) {
                if (((JCheckBox) e.getSource()).getName() == "usinglrbuttons") {
                    theModel.setUsingLRButtons(usingLRButtons.isSelected());
                } else if (((JCheckBox) e.getSource()).getName() == "usingcentrebutton") {
                    theModel.setUsingCentreButton(usingCentreButton.isSelected());
                } else if (((JCheckBox) e.getSource()).getName() == "usingmousewheel") {
                    theModel.setUsingMouseWheel(usingMouseWheel.isSelected());
                }
            } else if (e.getSource().getClass() == JRadioButton.class) {
                // Both radio branches store the centre button's state. Because the two buttons are
                // grouped, selecting the right button means writing false here.
                if (((JRadioButton) e.getSource()).getName() == "usingcentrebuttonforpopup") {
                    theModel.setUsingCentreButtonForPopup(usingCentreButtonForPopup.isSelected());
                } else if (((JRadioButton) e.getSource()).getName() == "usingrightbuttonforpopup") {
                    theModel.setUsingCentreButtonForPopup(usingCentreButtonForPopup.isSelected());
                }
            }
            
            // Runs after every event, including events fired by refresh's own setSelected and
            // setEnabled calls. Button models fire only when a state actually changes, so this
            // re-entry stops once the controls agree.
            refresh();
        }
    }
    
    private final class RestoreDefaultAction implements ActionListener {
        
        public void actionPerformed(ActionEvent e) {
            // Defaults are written through ConfigData and then read back through theModel below.
            ConfigData.Instance().loadDefualtControlProperties();
            // the defaults, before the listeners of the buttons set below write their states back
            final boolean usingLR = theModel.isUsingLRButtons();
            final boolean usingCentre = theModel.isUsingCentreButton();
            final boolean usingWheel = theModel.isUsingMouseWheel();
            final boolean usingCentreForPopup = theModel.isUsingCentreButtonForPopup();
            
            // The left/right box is set first because its listener runs refresh, which may force
            // the centre popup choice and clear the centre-button box; the popup pair and the
            // centre box are then set from the snapshot, and the final refresh re-applies the
            // rules. For example, with left/right currently on and defaults of left/right off,
            // right popup and centre button on: the early refresh clears the centre box, the later
            // setSelected turns it back on, and the final refresh enables it.
            usingLRButtons.setSelected(usingLR);
            // ButtonGroup acts only on a call that passes true and ignores one passing false, so
            // exactly one of these two calls changes the selection.
            popupMenuButtonChoiceGroup.setSelected(usingCentreButtonForPopup.getModel(), usingCentreForPopup);
            popupMenuButtonChoiceGroup.setSelected(usingRightButtonForPopup.getModel(), !usingCentreForPopup);
            usingCentreButton.setSelected(usingCentre);
            usingMouseWheel.setSelected(usingWheel);
            
            refresh();
        }
    }
    
    /**
     * Changes only enabled and selected states; any selection it changes reaches the model through
     * ConfigChangeListener.
     */
    public void refresh() {
        if (usingLRButtons.isSelected()) {
            // With the left/right buttons in use, the popup is pinned to the centre button, the
            // choice is locked, and the centre-button option is both disabled and cleared.
            popupMenuButtonChoiceGroup.setSelected(usingCentreButtonForPopup.getModel(), true);
            usingCentreButtonForPopup.setEnabled(false);
            usingRightButtonForPopup.setEnabled(false);
            
            usingCentreButton.setEnabled(false);
            usingCentreButton.setSelected(false);
        } else if (!usingLRButtons.isSelected()) {
            usingCentreButtonForPopup.setEnabled(true);
            usingRightButtonForPopup.setEnabled(true);
            // Without the left/right buttons the popup choice is free, but a centre-button popup
            // still excludes the centre-button option; otherwise that option is re-enabled with
            // its selection left as it was.
            if (usingCentreButtonForPopup.isSelected()) {
                usingCentreButton.setEnabled(false);
                usingCentreButton.setSelected(false);
            } else if (!usingCentreButtonForPopup.isSelected()) {
                usingCentreButton.setEnabled(true);
            }
        }
    }
    
    /**
     * Adds the outer page's control fields, so it must be built after initialiseLayout has created
     * them; built earlier, it would be handed null components.
     */
    private final class MouseTextInfo extends JPanel {
        
        public MouseTextInfo() {
        	double p = TableLayout.PREFERRED;
        	// Three relative column widths (10, 20 and 70 percent) and ten rows at preferred
        	// height. Headings span all three columns, questions start in the second column, and
        	// each control sits alone in the third, one row per item.
        	double[][] constraints = {{0.10, 0.20, 0.70},
            						  {p, p, p,
            						   p, p, p,
            						   p, p, p,
            						   p}};
        	
        	TableLayout layout = new TableLayout(constraints);
            setLayout(layout);
            
            add(new TextLabel("Summary of mouse controls:"), "0,0,2,0");
            
            add(new TextLabel("Use left/right mouse buttons to cycle through available charts?"), "1,1,2,1");
            add(usingLRButtons, "2,2");
            
            add(new TextLabel("Use centre mouse button to return display to acuity chart?"), "1,3,2,3");
            add(usingCentreButton, "2,4");
            
            add(new TextLabel("Pop up control menu when clicking over chart."), "1,5,2,5");
            add(usingCentreButtonForPopup, "2,6");
            add(usingRightButtonForPopup, "2,7");
            
            add(new TextLabel("Use mouse scroll wheel to increase or decrease size of charts?"), "1,8,2,8");
            add(usingMouseWheel, "2,9");
            
            usingLRButtons.setToolTipText("This option allows the L and R mouse buttons to cycle back and fowarth throught the charts. May be useful if you have a single screen set up on a portable laptop.");
            usingCentreButtonForPopup.setToolTipText("Uses the centre mouse button to produce a popup control menu when clicking over the chart display window.");
            usingRightButtonForPopup.setToolTipText("Uses the right mouse button to produce a popup control menu when clicking over the chart display window.");
            usingMouseWheel.setToolTipText("Enables the use of the mouse wheel to increase or decrease the size of the charts.");
        }
    }
    
    /**
     * Lays the page out as one full-width column, with a preferred-height row for the controls and
     * a filling row below it for the restore button.
     */
    private void initialiseLayout() {
        double[][] layoutDimensions = {{TableLayout.FILL},
        							   {TableLayout.PREFERRED, TableLayout.FILL}};
        setLayout(new TableLayout(layoutDimensions));
        
        // The restore defaults button, placed at the end of this method.
        JButton restoreDefaults = new JButton("Restore defaults");
        restoreDefaults.addActionListener(new RestoreDefaultAction());
        
        // Bordered panel with titled border and content
        IBorderPanel mouseBorderPanel = new IBorderPanel("Mouse controls");
        
        // Check box representing the usage of the L and R mouse buttons
        usingLRButtons = new CompleteCheckBox("Enable left/right mouse button?", theModel.isUsingLRButtons(), "usinglrbuttons");
        usingLRButtons.addChangeListener(new ConfigChangeListener());
        
        // Check box representing the usage of the centre mouse button
        usingCentreButton = new CompleteCheckBox("Enable centre mouse button?", theModel.isUsingCentreButton(), "usingcentrebutton");
        usingCentreButton.addChangeListener(new ConfigChangeListener());
        
        // Check box representing the usage of the mouse wheel
        usingMouseWheel = new CompleteCheckBox("Enable mouse wheel?", theModel.isUsingMouseWheel(), "usingmousewheel");
        usingMouseWheel.addChangeListener(new ConfigChangeListener());
        
        popupMenuButtonChoiceGroup = new ButtonGroup();
        
        // Radio button to use the centre mouse button for popup menu
        usingCentreButtonForPopup = new JRadioButton("Use centre mouse for popup?");
        usingCentreButtonForPopup.setName("usingcentrebuttonforpopup");
        
        // Radio button to use the right mouse button for popup menu
        usingRightButtonForPopup = new JRadioButton("Use right mouse for popup?");
        usingRightButtonForPopup.setName("usingrightbuttonforpopup");
        
        // Configuration change listeners
        usingCentreButtonForPopup.addChangeListener(new ConfigChangeListener());
        usingRightButtonForPopup.addChangeListener(new ConfigChangeListener());
        
        // Buttons grouped
        popupMenuButtonChoiceGroup.add(usingCentreButtonForPopup);
        popupMenuButtonChoiceGroup.add(usingRightButtonForPopup);
        popupMenuButtonChoiceGroup.setSelected(usingCentreButtonForPopup.getModel(), theModel.isUsingCentreButtonForPopup());
        popupMenuButtonChoiceGroup.setSelected(usingRightButtonForPopup.getModel(), !theModel.isUsingCentreButtonForPopup());
        
        // Add text reference guide content to bordered panel
        mouseBorderPanel.add(new MouseTextInfo());
        
        // Place bordered panel with contents in table position 0, 0
        add(mouseBorderPanel, "0,0");
        
        // Add the restore defaults button to table position 0, 1 and give it
        // right justification, and align it to the bottom of the allocated 
        // table cell
        add(restoreDefaults, "0,1, RIGHT, BOTTOM");
        
        // Bring the enabled states of the radio buttons and check boxes in
        // line with the current selections.
        refresh();
    }    
}
