package client.main;

import client.Mode;
import client.util.TimedMessage;

import i.mvc.view.JPanelView;
import i.swing.DigitalClock;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.Timer;

/**
 * *************************************************************************
 * Is used to implement a status bar on the main view screen. It can be used to
 * display important operations or messages to the user
 * 
 */
public final class StatusBar extends JPanelView {

    private static String defaultText = Mode.instance() + " mode: Status ok.";

    private final Timer _messageTimer;

    private static final TimedMessage DEFAULT_MESSAGE = new TimedMessage(StatusBar.defaultText, 10000);

    private final JLabel _statusLabel;

    /**
     * Default constructor used to setup templates
     * 
     */
    public StatusBar() {

        /*
         * Timer listener to clear or revert to default status messages
         */
        _messageTimer = new Timer(10000, new TimerListener());

        /*
         * Status label used to display messages
         */
        _statusLabel = new JLabel(StatusBar.DEFAULT_MESSAGE.getMessage(), SwingConstants.LEFT);

        /*
         * Layout
         */
        setLayout(new BorderLayout());

        /*
         * Add status field
         */
        add(_statusLabel, BorderLayout.CENTER);

        /*
         * Add the digital clock
         */
        add(new DigitalClock(), BorderLayout.EAST);

        /*
         * Border
         */
        setBorder(BorderFactory.createMatteBorder(1, 0, 0, 0, Color.DARK_GRAY));
    }

    /**
     * Used to set a status message to be displayed on the status bar
     * 
     * @param theMessage timedMessage to be displayed
     */
    public void setStatusMessage(TimedMessage theMessage) {
        /*
         * stop the timer and start again once the text is set
         */
        _messageTimer.stop();
        _statusLabel.setText(theMessage.getMessage());

        /*
         * Only start the timeout if coded to. Otherwise, message displays
         * indefinitely; -1 delay time for the message.
         */
        if (theMessage.getDelay() != -1) {
            _messageTimer.setDelay(theMessage.getDelay());
            _messageTimer.start();
        }
    }

    /**
     * Overriding refresh() in JPanelView
     */
    @Override
    public void refresh() {
    }

    /**
     * Listener to take care of labels and their clearance/reversion to default
     * messages
     */
    private class TimerListener implements ActionListener {

        /**
         * Called when the timer exceeds its interval
         * 
         * @param theEvent timer event
         */
        @Override
        public void actionPerformed(ActionEvent theEvent) {
            setStatusMessage(StatusBar.DEFAULT_MESSAGE);
        }
    }
}
