package client.main;

import i.mvc.controller.AppEvent;
import i.mvc.controller.Controller;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * *************************************************************************
 * The top menu view (File, Preferences, Controls and Help)
 */
public final class MenuBarView extends JMenuBar {

    /**
     * Null until setMain is called. Any item fired before then would fail in
     * NavigationItemListener.
     */
    private Controller _main = null;

    /**
     * Main menu constructor
     */
    public MenuBarView() {
        /*
         * JMenu definitions; one for each menu in the menu bar
         */
        JMenu menu = null;

        /*
         * JMenuItem definitions; at least one per JMenu created
         */
        JMenuItem item = null;

        /*
         * Common ActionListener to be used for all menu options
         */
        NavigationItemListener listener = new NavigationItemListener();

        /*
         * Define and populate the File menu; add to menu bar
         */
        menu = new JMenu("File");

        // No action command is set, so the item text ("Exit") is the command sent to the
        // controller. Renaming an item changes the event name.
        item = new JMenuItem("Exit");
        // Shift+Escape is used because plain Escape is the Hide chart accelerator below.
        item.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, ActionEvent.SHIFT_MASK));
        item.addActionListener(listener);
        menu.add(item);

        super.add(menu);

        /*
         * Define and populate the Preferences menu; add to menu bar
         */
        menu = new JMenu("Preferences");

        item = new JMenuItem("Chart config");
        item.addActionListener(listener);
        menu.add(item);

        item = new JMenuItem("Restore chart size defaults");
        item.addActionListener(listener);
        menu.add(item);

        item = new JMenuItem("Reset help dialog boxes");
        item.addActionListener(listener);
        menu.add(item);

        item = new JMenuItem("Restore all defaults");
        item.addActionListener(listener);
        menu.add(item);

        add(menu);

        /*
         * Define and populate the Controls menu; add to menu bar
         */
        menu = new JMenu("Controls");

        item = new JMenuItem("Show chart");
        item.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F2, 0));
        item.addActionListener(listener);
        menu.add(item);

        item = new JMenuItem("Hide chart");
        item.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0));
        item.addActionListener(listener);
        menu.add(item);

        item = new JMenuItem("Left button");
        item.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, 0));
        item.addActionListener(listener);
        menu.add(item);

        item = new JMenuItem("Right button");
        item.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, 0));
        item.addActionListener(listener);
        menu.add(item);

        item = new JMenuItem("Up Button");
        item.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0));
        item.addActionListener(listener);
        menu.add(item);

        item = new JMenuItem("Down button");
        item.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0));
        item.addActionListener(listener);
        menu.add(item);

        add(menu);

        /*
         * Define and populate the Help menu; add to menu bar
         */
        menu = new JMenu("Help");

        item = new JMenuItem("About");
        item.addActionListener(listener);
        menu.add(item);

        add(menu);
    }

    public Controller getMain() {
        return _main;
    }

    public void setMain(Controller main) {
        _main = main;
    }

    public class NavigationItemListener implements ActionListener {

        @Override
        public void actionPerformed(ActionEvent actionEvent) {
            // Every item sends a NAV_EVENT whose name is its action command, which is the item
            // text here.
            getMain().handleAppEvent(new AppEvent(AppEvent.NAV_EVENT, actionEvent.getActionCommand(), actionEvent.getSource()));
        }
    }
}
