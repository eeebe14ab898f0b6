package client.main;

import client.Mode;
import client.configuration.ConfigData;
import client.configuration.properties.RemoteControlProperties;
import client.util.catalogue.ChartEventTypeCatalogue;
import client.util.catalogue.IconCatalogue;

import i.mvc.controller.AppEvent;
import i.mvc.controller.Controller;
import i.mvc.view.JFrameView;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.KeyEventDispatcher;
import java.awt.KeyboardFocusManager;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.awt.image.ImageProducer;
import java.net.URL;

import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * *************************************************************************
 * Class represents all view of the main skeleton window
 */
public final class MainView extends JFrameView implements WindowListener, MouseWheelListener, MouseListener {

    /**
     * the GUI menu Bar instance variable
     */
    private MenuBarView _menu = null;

    /**
     * The GUI view toolbar
     */
    protected ToolBar _toolbar = null;

    /**
     * The GUI status bar
     */
    private StatusBar _statusbar = null;

    /**
     * The main panel
     */
    private JPanel _mainPanel = null;

    /**
     * Default constructor
     */
    public MainView() {
        // Leaves the frame without a controller, title, size or components; the other constructor
        // builds the full window.
        super();
    }

    /**
     * Custom constructor to manage GUI components
     *
     * @param title	caption to be displayed on title bar of the window
     */
    @SuppressWarnings("OverridableMethodCallInConstructor")
    public MainView(String title, Controller controller) {
        super(title);

        // Set before the close and input listeners are added, since each of them sends its event
        // through getController().
        setController(controller);

        // Fixed at 700 by 500. setScreenLocation reads this width, so the size must be set before
        // that method is called.
        setSize(700, 500);
        setResizable(false);

        /**
         * Sets the icon for this main window to display
         */
        try{
        // getSystemResource returns null when the icon is not on the class path. The next line
        // then throws, the catch below logs it, and the window opens without an icon.
        URL url = ClassLoader.getSystemResource(IconCatalogue.CLIENT_ICON);
        // A ClassCastException here, when the resource content is not an ImageProducer, is also
        // caught below.
        Image icon = createImage((ImageProducer) url.getContent());
        setIconImage(icon);
        }catch(Exception e){
            e.printStackTrace(System.err);
        }
        /**
         * Preparing the main window with its components
         */
        getContentPane().setLayout(new BorderLayout());

        // create the menu bar (File, Preferences, Controls and Help)
        _menu = new MenuBarView();
        // MenuBarView is built without a controller, so it must be set here before any menu item
        // can fire.
        _menu.setMain(controller);
        setJMenuBar(_menu);

        // creates the main toolbar
        _toolbar = new ToolBar(controller);
        getContentPane().add(_toolbar, BorderLayout.WEST);

        // creates the main status bar - status and time
        _statusbar = new StatusBar();
        getContentPane().add(_statusbar, BorderLayout.SOUTH);

        // jPanel for main window - used for images and defines size
        _mainPanel = new JPanel();
        // The wheel and click navigation listeners are attached to this panel only. Clicks on the
        // toolbar or status bar do not step charts.
        getContentPane().add(_mainPanel, BorderLayout.CENTER);

        // Add the keyboard and remote control navigation listeners.
        addKeyboardListeners();

        // Needed for closing the main window
        addWindowListener(this);
        
        //Mouse Listener for sliding through charts.
        _mainPanel.addMouseWheelListener(this);
        // mouseClicked fires only when press and release happen at the same spot, so a drag does
        // not step charts.
        _mainPanel.addMouseListener(this);

        // Leave this frame closing off so that the windowClosing() method can be activated with a customised dialog.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
    }

    /**
     * Access for the status bar
     *
     * @return StatusBar
     */
    public StatusBar getStatusBar() {
        return _statusbar;
    }

    /**
     * Sets the Main program window location on the screen using the settings
     * from previous session from the {@link ConfigData} singleton
     */
    public void setScreenLocation() {
        Point location = ConfigData.Instance().getScreenLocation();

        // A saved (0,0) counts as no saved location only when the mode is -1. In any other mode,
        // (0,0) is used as it stands.
        if (Mode.instance().getMode() == -1 && location.equals(new Point(0, 0))) {
            /**
             * No saved location yet, so start in the top right of the screen
             */
            Dimension screensize = Toolkit.getDefaultToolkit().getScreenSize();
            // Right-aligns the frame at the top edge. For example, a 1920-wide screen and a
            // 700-wide frame give x = 1220, y = 0.
            location = new Point((int) (screensize.getWidth() - this.getSize().getWidth()), 0);
        }
        /**
         * Otherwise start up at the saved location.
         */
        setLocation(location);
    }

    /**
     * Used to refresh the main screen
     */
    @Override
    public void refresh() {
        // Only re-lays out the components and does not request a repaint.
        validate();
    }

    public JPanel get_mainPanel() {
        return _mainPanel;
    }

    /**
     * Only the field changes. The content pane and the mouse listeners stay with the panel created
     * in the constructor.
     */
    public void set_mainPanel(JPanel panel) {
        _mainPanel = panel;
    }

    /**
     * Called when the close window button is pressed. Sends an 'exit'
     * navigation event to the controller.
     *
     * @param e window event
     */
    @Override
    public void windowClosing(WindowEvent e) {
        // Because the close operation is DO_NOTHING_ON_CLOSE, the frame stays open unless the
        // controller acts on this 'exit' event.
        getController().handleAppEvent(new AppEvent(AppEvent.NAV_EVENT, "exit", e.getSource()));
    }

    //Over-written methods that do nothing.
    @Override
    public void windowOpened(WindowEvent e) {
    }

    @Override
    public void windowClosed(WindowEvent e) {
    }

    @Override
    public void windowIconified(WindowEvent e) {
    }

    @Override
    public void windowDeiconified(WindowEvent e) {
    }

    @Override
    public void windowActivated(WindowEvent e) {
    }

    @Override
    public void windowDeactivated(WindowEvent e) {
    }
    
    /**
     * ************************************************************
     * Adds chart navigation using the keyboard Left, Right, Up and Down arrow
     * keys and the numeric keypad of a remote control.
     */
    private void addKeyboardListeners() {
        // The dispatcher is global, so it sees key events for every focused component in the
        // application, dialogs included, before normal dispatch.
        KeyboardFocusManager keyboardFocusManager = KeyboardFocusManager.getCurrentKeyboardFocusManager();
        keyboardFocusManager.addKeyEventDispatcher(new KeyEventDispatcher() {
            public boolean dispatchKeyEvent(KeyEvent ke) {
                switch (ke.getID()) {
                    case KeyEvent.KEY_PRESSED:
                        // Only KEY_PRESSED is handled. Auto-repeat sends repeated presses, so
                        // holding a key keeps stepping.
                        int key = ke.getKeyCode();
                        // The settings are read on each key press, so a preference change applies
                        // at once.
                        if (ConfigData.Instance().isUsingKeyBoardControl()) {
                            if (key == KeyEvent.VK_LEFT) {
                                generateChartAction(ChartEventTypeCatalogue.PREV_CHART, ke);
                            } else if (key == KeyEvent.VK_RIGHT) {
                                generateChartAction(ChartEventTypeCatalogue.NEXT_CHART, ke);
                            } else if (key == KeyEvent.VK_UP) {
                                generateChartAction(ChartEventTypeCatalogue.UP, ke);
                            } else if (key == KeyEvent.VK_DOWN) {
                                generateChartAction(ChartEventTypeCatalogue.DOWN, ke);
                            }
                            // the arrow key has stepped the chart: a focused option button must not also move its group
                            if (key >= KeyEvent.VK_LEFT && key <= KeyEvent.VK_DOWN && ke.getComponent() instanceof JRadioButton) {
                                // The range test relies on the arrow codes being consecutive
                                // (VK_LEFT 37 to VK_DOWN 40). Returning true consumes the event so
                                // that no other handler sees it.
                                return true;
                            }
                        }
                        /*
                         * Allow the user to use the remote control to navigate.
                         */
                        if (ConfigData.Instance().isUsingRemoteControl()) {
                            // Only numeric keypad keys count; the digits on the main keyboard row
                            // are ignored.
                            if (ke.getKeyLocation() == KeyEvent.KEY_LOCATION_NUMPAD) {
                                // The first match wins. If two keypad settings share a key, only
                                // the earlier one in this chain fires.
                                if (key == RemoteControlProperties.cmbNine.getAssociatedKey()) {
                                    generateChartAction(RemoteControlProperties.cmbNine.getCurrentActionName(), ke);
                                } else if (key == RemoteControlProperties.cmbEight.getAssociatedKey()) {
                                    generateChartAction(RemoteControlProperties.cmbEight.getCurrentActionName(), ke);
                                } else if (key == RemoteControlProperties.cmbSeven.getAssociatedKey()) {
                                    generateChartAction(RemoteControlProperties.cmbSeven.getCurrentActionName(), ke);
                                } else if (key == RemoteControlProperties.cmbSix.getAssociatedKey()) {
                                    generateChartAction(RemoteControlProperties.cmbSix.getCurrentActionName(), ke);
                                } else if (key == RemoteControlProperties.cmbFive.getAssociatedKey()) {
                                    generateChartAction(RemoteControlProperties.cmbFive.getCurrentActionName(), ke);
                                } else if (key == RemoteControlProperties.cmbFour.getAssociatedKey()) {
                                    generateChartAction(RemoteControlProperties.cmbFour.getCurrentActionName(), ke);
                                } else if (key == RemoteControlProperties.cmbThree.getAssociatedKey()) {
                                    generateChartAction(RemoteControlProperties.cmbThree.getCurrentActionName(), ke);
                                } else if (key == RemoteControlProperties.cmbTwo.getAssociatedKey()) {
                                    generateChartAction(RemoteControlProperties.cmbTwo.getCurrentActionName(), ke);
                                } else if (key == RemoteControlProperties.cmbOne.getAssociatedKey()) {
                                    generateChartAction(RemoteControlProperties.cmbOne.getCurrentActionName(), ke);
                                } else if (key == RemoteControlProperties.cmbZero.getAssociatedKey()) {
                                    generateChartAction(RemoteControlProperties.cmbZero.getCurrentActionName(), ke);
                                } else if (key == RemoteControlProperties.cmbDivide.getAssociatedKey()) {
                                    generateChartAction(RemoteControlProperties.cmbDivide.getCurrentActionName(), ke);
                                } else if (key == RemoteControlProperties.cmbTimes.getAssociatedKey()) {
                                    generateChartAction(RemoteControlProperties.cmbTimes.getCurrentActionName(), ke);
                                } else if (key == RemoteControlProperties.cmbMinus.getAssociatedKey()) {
                                    generateChartAction(RemoteControlProperties.cmbMinus.getCurrentActionName(), ke);
                                } else if (key == RemoteControlProperties.cmbPlus.getAssociatedKey()) {
                                    generateChartAction(RemoteControlProperties.cmbPlus.getCurrentActionName(), ke);
                                } else if (key == RemoteControlProperties.cmbEnter.getAssociatedKey()) {
                                    generateChartAction(RemoteControlProperties.cmbEnter.getCurrentActionName(), ke);
                                } else if (key == RemoteControlProperties.cmbPoint.getAssociatedKey()) {
                                    generateChartAction(RemoteControlProperties.cmbPoint.getCurrentActionName(), ke);
                                }
                            }
                        }
                        break;
                }
                // Returning false lets the event carry on to the focused component and to key
                // bindings such as menu accelerators.
                return false;
            }
        });
    }

    /**
     * Sends a chart event with the given action name to the controller.
     *
     * @param actionName
     * @param eventSource
     */
    private void generateChartAction(String actionName, Object eventSource) {
        // A null action name means the key has no action assigned, and nothing is sent.
        if (actionName != null) {
            getController().handleAppEvent(new AppEvent(AppEvent.CHART_EVENT, actionName, eventSource));
        }
    }
    
    //Mouse navigation through charts
    @Override
    public void mouseWheelMoved(MouseWheelEvent e) {
        if (ConfigData.Instance().isUsingMouseWheel()) {
            // A negative rotation means the wheel was rolled away from the user. A rotation of
            // zero sends nothing.
            if(e.getWheelRotation() < 0) {
                getController().handleAppEvent(new AppEvent(AppEvent.CHART_EVENT, ChartEventTypeCatalogue.UP, e));
            } else if(e.getWheelRotation() > 0) {
                getController().handleAppEvent(new AppEvent(AppEvent.CHART_EVENT, ChartEventTypeCatalogue.DOWN, e));
            }
        }
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        if (ConfigData.Instance().isUsingCentreMouse()) {
            // BUTTON2 is the middle button. This check is independent of the left/right setting
            // below.
            if(e.getButton() == MouseEvent.BUTTON2) {
                getController().handleAppEvent(new AppEvent(AppEvent.CHART_EVENT, ChartEventTypeCatalogue.CENTRE, e));
            }
        }
        if (ConfigData.Instance().isUsingLeftRightMouse()) {
            // Left click goes to the previous chart and right click to the next.
            if(e.getButton() == MouseEvent.BUTTON1) {
                getController().handleAppEvent(new AppEvent(AppEvent.CHART_EVENT, ChartEventTypeCatalogue.PREV_CHART, e));
            } else if(e.getButton() == MouseEvent.BUTTON3) {
                getController().handleAppEvent(new AppEvent(AppEvent.CHART_EVENT, ChartEventTypeCatalogue.NEXT_CHART, e));
            }
        }
    }

    @Override
    public void mousePressed(MouseEvent e) {
        // none
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        // none
    }

    @Override
    public void mouseEntered(MouseEvent e) {
        // none
    }

    @Override
    public void mouseExited(MouseEvent e) {
        // none
    }
}
