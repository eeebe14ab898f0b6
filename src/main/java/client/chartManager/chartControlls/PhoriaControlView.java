/*
 * Keeps a pair of radio buttons in step with the model's horizontal or vertical phoria setting.
 * Both buttons start from isPhoriaHorizontal. A click writes the new orientation to the model and
 * asks the controller to refresh the chart, and refresh copies the model's value back onto the
 * buttons.
 */
package client.chartManager.chartControlls;

import client.chartManager.ChartManagerModel;

import i.layout.SCLayout;
import i.mvc.controller.AppEvent;
import i.mvc.view.JPanelView;
import i.swing.complete.CompleteRadioButton;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;

/**
 * View model of the control that determines whether the phoria chart appears
 * vertically or horizontally.
 */
public final class PhoriaControlView extends JPanelView {
	private ChartManagerModel theModel = null;

	private CompleteRadioButton horizontal = null;

	private CompleteRadioButton vertical = null;

	/**
	 * Constructor for the PhoriaControlView object
	 */
	public PhoriaControlView(final ChartManagerModel model) {
		theModel = model;
		initialiseLayout();
	}

	private void initialiseLayout() {
		setLayout(new SCLayout(2));
		horizontal = new CompleteRadioButton("Horizontal?", "horizontal",
				theModel.isPhoriaHorizontal());
		horizontal.addActionListener(new RadioButtonListener());
		vertical = new CompleteRadioButton("Vertical?", "vertical",
				!theModel.isPhoriaHorizontal());
		vertical.addActionListener(new RadioButtonListener());
		ButtonGroup group = new ButtonGroup();
		group.add(horizontal);
		group.add(vertical);
		add(horizontal);
		add(vertical);
	}

	/**
	 * @see i.mvc.view.View#refresh()
	 */
	@Override
	public void refresh() {
		// setSelected on a button fires no action event, so refreshing from the model does not
		// loop back through RadioButtonListener.
		if (theModel.isPhoriaHorizontal()) {
			horizontal.setSelected(true);
			vertical.setSelected(false);
		} else {
			vertical.setSelected(true);
			horizontal.setSelected(false);
		}
	}

	private class RadioButtonListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// The source is matched by the name given at construction; the refreshChart event
			// below is sent even if neither name matches.
			if (((JRadioButton) e.getSource()).getName() == "horizontal")
				theModel.setPhoriaHorizontal(true);
			if (((JRadioButton) e.getSource()).getName() == "vertical")
				theModel.setPhoriaHorizontal(false);
			theModel.getController().handleAppEvent(
					new AppEvent(AppEvent.CHART_EVENT, "refreshChart", e));
		}
	}
}
