/*
 * Builds a chart screen that shows a fixed notice that this copy is not registered and how to
 * purchase it, as a column of large bold lines centred on a white background. It also sets a small
 * panel with a short label as its mini view, and the two size overrides leave the screen at one
 * size.
 */
package chart;

import chart.util.ChartCatalogue;

import client.Mode;

import i.layout.PointLayout;
import i.layout.SGLayout;

import java.awt.Component;
import java.awt.Font;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Tells the patient's screen that this copy of i-chart is not registered, and where to purchase it.
 */
public final class RegistrationSplash extends Chart {

    public RegistrationSplash() {
        setChartID(ChartCatalogue.REGISTRATION_ID);
        setLayout(new PointLayout(SGLayout.CENTER, SGLayout.CENTER));
        setBackground(white);
        JPanel textPanel = new JPanel();
        textPanel.setLayout(new BoxLayout(textPanel, BoxLayout.Y_AXIS));
        textPanel.setBackground(white);
        // The base size of 40 is scaled by the current mode's factor, so a factor of 1.5 gives 60;
        // Math.round below turns a fractional result into the whole point size that Font needs.
        float fontSize = 40f * Mode.instance().modeScaleFactor;
        for (String line : new String[] { "i-chart", "This copy of i-chart is not registered.",
                "To purchase please visit", "www.vision-app.example" }) {
            JLabel label = new JLabel(line);
            label.setFont(new Font("SansSerif", Font.BOLD, Math.round(fontSize)));
            // A vertical BoxLayout centres a label only when its X alignment is CENTER_ALIGNMENT.
            label.setAlignmentX(Component.CENTER_ALIGNMENT);
            textPanel.add(label);
        }
        add(textPanel);

        JPanel miniView = new JPanel();
        miniView.add(new JLabel("Not registered"));
        setMiniView(miniView);
    }

    /**
     * Both size overrides are left empty, so requests to grow or shrink do not change this screen.
     */
    @Override
    public void increaseSize() {
    }

    @Override
    public void decreaseSize() {
    }
}
