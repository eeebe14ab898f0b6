/*
 * Builds the remote control settings page: a check box that switches the remote on or off and
 * sixteen key selection combos laid over a keypad image. The check box is read from and written to
 * the ConfigurationModel, and its state also enables or disables every combo. updateCombos reads
 * each combo's chosen action from the ConfigData singleton. ComboListener stores it back there,
 * matched on the name the combo was created with. The restore action reloads the remote defaults
 * and repeats both steps.
 */
package client.configuration.properties;

import client.configuration.ConfigData;
import client.configuration.ConfigurationModel;
import client.util.catalogue.ImageCatalogue;

import i.layout.tableLayout.TableLayout;
import i.properties.PropertiesPage;
import i.swing.IBorderPanel;
import i.swing.ImageIconLoader;
import i.swing.complete.CompleteCheckBox;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public final class RemoteControlProperties extends PropertiesPage {
    
    private ConfigurationModel theModel = null;
    private CompleteCheckBox usingRemote = null;
    
    /**
     * The combos are static, so they exist once per class load and are shared by every instance of
     * this page. A Swing component has a single parent, so each page that is built adds them to
     * its own pane and takes them from any earlier one. Each combo is built with a name that
     * ComboListener matches, its own listener, and a key code from KeyEvent.
     */
    public static final KeySelectionCombo cmbPoint = new KeySelectionCombo("point", new ComboListener(), KeyEvent.VK_DECIMAL);
    public static final KeySelectionCombo cmbEnter = new KeySelectionCombo("enter", new ComboListener(), KeyEvent.VK_ENTER);
    public static final KeySelectionCombo cmbPlus = new KeySelectionCombo("plus", new ComboListener(), KeyEvent.VK_ADD);
    public static final KeySelectionCombo cmbMinus = new KeySelectionCombo("minus", new ComboListener(), KeyEvent.VK_SUBTRACT);
    public static final KeySelectionCombo cmbZero = new KeySelectionCombo("zero", new ComboListener(), KeyEvent.VK_NUMPAD0);
    public static final KeySelectionCombo cmbOne = new KeySelectionCombo("one", new ComboListener(), KeyEvent.VK_NUMPAD1);
    public static final KeySelectionCombo cmbTwo = new KeySelectionCombo("two", new ComboListener(), KeyEvent.VK_NUMPAD2);
    public static final KeySelectionCombo cmbThree = new KeySelectionCombo("three", new ComboListener(), KeyEvent.VK_NUMPAD3);
    public static final KeySelectionCombo cmbFour = new KeySelectionCombo("four", new ComboListener(), KeyEvent.VK_NUMPAD4);
    public static final KeySelectionCombo cmbFive = new KeySelectionCombo("five", new ComboListener(), KeyEvent.VK_NUMPAD5);
    public static final KeySelectionCombo cmbSix = new KeySelectionCombo("six", new ComboListener(), KeyEvent.VK_NUMPAD6);
    public static final KeySelectionCombo cmbSeven = new KeySelectionCombo("seven", new ComboListener(), KeyEvent.VK_NUMPAD7);
    public static final KeySelectionCombo cmbEight = new KeySelectionCombo("eight", new ComboListener(), KeyEvent.VK_NUMPAD8);
    public static final KeySelectionCombo cmbNine = new KeySelectionCombo("nine", new ComboListener(), KeyEvent.VK_NUMPAD9);
    public static final KeySelectionCombo cmbDivide = new KeySelectionCombo("divide", new ComboListener(), KeyEvent.VK_DIVIDE);
    public static final KeySelectionCombo cmbTimes = new KeySelectionCombo("times", new ComboListener(), KeyEvent.VK_MULTIPLY);
    
    public RemoteControlProperties(ConfigurationModel theModel) {
        super("Remote");
        this.theModel = theModel;
        
        initialiseLayout();
    }
    
    /**
     * Reacts only to the check box named usingremote; it stores that box's state in the model and
     * sets every combo to the same enabled state. Change events also fire on pressed and rollover
     * changes, so the same value may be stored repeatedly.
     */
    private final class ConfigChangeListener implements ChangeListener {
        
        public final void stateChanged(ChangeEvent e) {
            if (e.getSource().getClass() == CompleteCheckBox.class && ((JCheckBox) e.getSource()).getName() == "usingremote") {
                theModel.setUsingRemote(usingRemote.isSelected());
                
                setCombosEnabled(usingRemote.isSelected());
            }
        }
    }
    
    private final class RestoreDefaultAction implements ActionListener {
        
        public void actionPerformed(ActionEvent e) {
            // Writes the remote defaults into ConfigData; the check box then reads its default
            // back through theModel, and the combos read theirs through ConfigData.
            ConfigData.Instance().loadDefualtRemoteControlProperties();
            
            // Setting the box fires ConfigChangeListener only when its state differs from the
            // default. When it does not differ, the combos already have the matching enabled
            // state, so no separate setCombosEnabled call is needed.
            usingRemote.setSelected(theModel.isUsingRemote());
            
            updateCombos();
        }
    }
    
    /**
     * Uses the usingRemote field, which initialiseLayout creates before building this panel.
     * Columns are 10, 20 and 70 percent wide; headings span all three, the note starts in the
     * second column and the check box sits in the third.
     */
    private final class RemoteTextInfo extends JPanel {
        
        public RemoteTextInfo() {
        	double p = TableLayout.PREFERRED;
        	double[][] constraints = {{0.1, 0.2, 0.7},
            						  {p, p, p,
            						   p, p}};
        	
        	TableLayout layout = new TableLayout(constraints);
            setLayout(layout);
            
            add(new TextLabel("Remote control settings:"), "0,0,2,0");
            
            add(usingRemote, "2,1");
            
            add(new TextLabel("Customise remote control keys:"), "0,2,2,2");
            add(new TextLabel("Set the function you want for each key."), "1,3,2,3");
            
            usingRemote.setToolTipText("This option allows you to enable or disable the wireless remote control.");
        }
    }
    
    private void initialiseLayout() {
        double f = TableLayout.FILL;
        double p = TableLayout.PREFERRED;
        // One filling column and two preferred-height rows: the bordered options panel above and
        // the restore button below it.
        double[][] layoutDimensions = {{f},{p,p}};
        
        setLayout(new TableLayout(layoutDimensions));
        
        // The restore defaults button, placed further on in this method.
        JButton restoreDefaults = new JButton("Restore defaults");
        restoreDefaults.addActionListener(new RestoreDefaultAction());
        
        // The layered keypad pane
        JLayeredPane layeredKeypadPane = new JLayeredPane();
        // A 5 by 11 grid of filling cells, so all cells share the pane equally and keep their
        // proportions when it is resized. The image spans all 55 cells, and each combo takes a
        // single cell.
        double[][] layoutDimensions2 = {{f,f,f,f,f},
        							    {f,f,f,f,f,f,f,f,f,f,f}};
        layeredKeypadPane.setLayout(new TableLayout(layoutDimensions2));
        JLabel keypad = new JLabel(ImageIconLoader.getImageIcon(ImageCatalogue.KEYPAD_IMAGE));
        // JLayeredPane paints higher layers above lower ones, so placing the image on
        // FRAME_CONTENT_LAYER and the combos on POPUP_LAYER keeps the combos drawn over it.
        layeredKeypadPane.setLayer(keypad, JLayeredPane.FRAME_CONTENT_LAYER.intValue());
        layeredKeypadPane.add(keypad, "0,0,4,10");
        
        // Add each combo to the layered pane above the keypad image
        layeredKeypadPane.add(cmbEight, "0,2", JLayeredPane.POPUP_LAYER.intValue());
        layeredKeypadPane.add(cmbSeven, "0,3", JLayeredPane.POPUP_LAYER.intValue());
        layeredKeypadPane.add(cmbFive, "0,5", JLayeredPane.POPUP_LAYER.intValue());
        layeredKeypadPane.add(cmbFour, "0,6", JLayeredPane.POPUP_LAYER.intValue());
        layeredKeypadPane.add(cmbOne, "0,7", JLayeredPane.POPUP_LAYER.intValue());
        layeredKeypadPane.add(cmbZero, "0,9", JLayeredPane.POPUP_LAYER.intValue());
        layeredKeypadPane.add(cmbDivide, "1,1", JLayeredPane.POPUP_LAYER.intValue());
        layeredKeypadPane.add(cmbTimes, "3,1", JLayeredPane.POPUP_LAYER.intValue());
        layeredKeypadPane.add(cmbMinus, "4,3", JLayeredPane.POPUP_LAYER.intValue());
        layeredKeypadPane.add(cmbNine, "4,4", JLayeredPane.POPUP_LAYER.intValue());
        layeredKeypadPane.add(cmbPlus, "4,6", JLayeredPane.POPUP_LAYER.intValue());
        layeredKeypadPane.add(cmbSix, "4,7", JLayeredPane.POPUP_LAYER.intValue());
        layeredKeypadPane.add(cmbThree, "4,8", JLayeredPane.POPUP_LAYER.intValue());
        layeredKeypadPane.add(cmbEnter, "4,10", JLayeredPane.POPUP_LAYER.intValue());
        layeredKeypadPane.add(cmbPoint, "2,10", JLayeredPane.POPUP_LAYER.intValue());
        layeredKeypadPane.add(cmbTwo, "1,10", JLayeredPane.POPUP_LAYER.intValue());
        
        IBorderPanel remoteBorderPanel = new IBorderPanel("Remote control options");
        
        // Enable or disable the remote
        usingRemote = new CompleteCheckBox("Enable remote control?", theModel.isUsingRemote(), "usingremote");
        usingRemote.addChangeListener(new ConfigChangeListener());
        
        remoteBorderPanel.add(new RemoteTextInfo());
        remoteBorderPanel.add(layeredKeypadPane);
        add(remoteBorderPanel, "0,0");
        
        add(restoreDefaults, "0,1, RIGHT, BOTTOM");
        
        // The combos take the remote's enabled state here because the check box listener runs only
        // on later changes.
        setCombosEnabled(theModel.isUsingRemote());
        
        // Selects each combo's stored action last, once every combo is in place.
        updateCombos();
    }
    
    /**
     * Applies one enabled state to all sixteen combos. It is called while the page is built and
     * again from ConfigChangeListener each time the remote check box changes.
     */
    private void setCombosEnabled(boolean enabled) {
        // Set combos to enabled or disabled
        cmbEight.setEnabled(enabled);
        cmbSeven.setEnabled(enabled);
        cmbFive.setEnabled(enabled);
        cmbFour.setEnabled(enabled);
        cmbOne.setEnabled(enabled);
        cmbZero.setEnabled(enabled);
        cmbDivide.setEnabled(enabled);
        cmbTimes.setEnabled(enabled);
        cmbMinus.setEnabled(enabled);
        cmbNine.setEnabled(enabled);
        cmbPlus.setEnabled(enabled);
        cmbSix.setEnabled(enabled);
        cmbThree.setEnabled(enabled);
        cmbEnter.setEnabled(enabled);
        cmbPoint.setEnabled(enabled);
        cmbTwo.setEnabled(enabled);
    }
    
    /**
     * Looks up each combo's action name in ConfigData and asks the combo to select the item whose
     * name property equals it.
     */
    private final void updateCombos() {
        cmbNine.setSelectedItemByProperty("name", ConfigData.Instance().getCmbNineAction());
        cmbEight.setSelectedItemByProperty("name", ConfigData.Instance().getCmbEightAction());
        cmbSeven.setSelectedItemByProperty("name", ConfigData.Instance().getCmbSevenAction());
        cmbSix.setSelectedItemByProperty("name", ConfigData.Instance().getCmbSixAction());
        cmbFive.setSelectedItemByProperty("name", ConfigData.Instance().getCmbFiveAction());
        cmbFour.setSelectedItemByProperty("name", ConfigData.Instance().getCmbFourAction());
        cmbThree.setSelectedItemByProperty("name", ConfigData.Instance().getCmbThreeAction());
        cmbTwo.setSelectedItemByProperty("name", ConfigData.Instance().getCmbTwoAction());
        cmbOne.setSelectedItemByProperty("name", ConfigData.Instance().getCmbOneAction());
        cmbZero.setSelectedItemByProperty("name", ConfigData.Instance().getCmbZeroAction());
        cmbDivide.setSelectedItemByProperty("name", ConfigData.Instance().getCmbDivideAction());
        cmbTimes.setSelectedItemByProperty("name", ConfigData.Instance().getCmbTimesAction());
        cmbMinus.setSelectedItemByProperty("name", ConfigData.Instance().getCmbMinusAction());
        cmbPlus.setSelectedItemByProperty("name", ConfigData.Instance().getCmbPlusAction());
        cmbEnter.setSelectedItemByProperty("name", ConfigData.Instance().getCmbEnterAction());
        cmbPoint.setSelectedItemByProperty("name", ConfigData.Instance().getCmbPointAction());
    }
    
    /**
     * Static so the static combo fields can create it during class initialisation, without an
     * instance of the page. One instance is attached to each combo. It routes the event by the
     * combo's name to the matching ConfigData setter and stores the combo's current name; a name
     * that matches no branch stores nothing.
     */
    public static final class ComboListener implements ItemListener {
        
        public final void itemStateChanged(ItemEvent e) {
            // The cast holds because the static fields attach this listener only to
            // KeySelectionCombo instances.
            KeySelectionCombo selectedCombo = (KeySelectionCombo) e.getSource();
            
            if (selectedCombo.getName() == "nine") {
                ConfigData.Instance().setCmbNineAction(selectedCombo.getCurrentName());
            } else if (selectedCombo.getName() == "eight") {
                ConfigData.Instance().setCmbEightAction(selectedCombo.getCurrentName());
            } else if (selectedCombo.getName() == "seven") {
                ConfigData.Instance().setCmbSevenAction(selectedCombo.getCurrentName());
            } else if (selectedCombo.getName() == "six") {
                ConfigData.Instance().setCmbSixAction(selectedCombo.getCurrentName());
            } else if (selectedCombo.getName() == "five") {
                ConfigData.Instance().setCmbFiveAction(selectedCombo.getCurrentName());
            } else if (selectedCombo.getName() == "four") {
                ConfigData.Instance().setCmbFourAction(selectedCombo.getCurrentName());
            } else if (selectedCombo.getName() == "three") {
                ConfigData.Instance().setCmbThreeAction(selectedCombo.getCurrentName());
            } else if (selectedCombo.getName() == "two") {
                ConfigData.Instance().setCmbTwoAction(selectedCombo.getCurrentName());
            } else if (selectedCombo.getName() == "one") {
                ConfigData.Instance().setCmbOneAction(selectedCombo.getCurrentName());
            } else if (selectedCombo.getName() == "zero") {
                ConfigData.Instance().setCmbZeroAction(selectedCombo.getCurrentName());
            } else if (selectedCombo.getName() == "divide") {
                ConfigData.Instance().setCmbDivideAction(selectedCombo.getCurrentName());
            } else if (selectedCombo.getName() == "times") {
                ConfigData.Instance().setCmbTimesAction(selectedCombo.getCurrentName());
            } else if (selectedCombo.getName() == "minus") {
                ConfigData.Instance().setCmbMinusAction(selectedCombo.getCurrentName());
            } else if (selectedCombo.getName() == "plus") {
                ConfigData.Instance().setCmbPlusAction(selectedCombo.getCurrentName());
            } else if (selectedCombo.getName() == "enter") {
                ConfigData.Instance().setCmbEnterAction(selectedCombo.getCurrentName());
            } else if (selectedCombo.getName() == "point") {
                ConfigData.Instance().setCmbPointAction(selectedCombo.getCurrentName());
            }
        }
    }
}
