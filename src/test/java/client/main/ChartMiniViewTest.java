/*
 * After the first Show chart click, the main window's chart mini view must be showing and must
 * contain, as a descendant, the mini view of the chart the chart window's model is displaying.
 */
package client.main;

import static org.junit.Assert.assertTrue;

import client.Program;
import client.chartWindow.ChartMiniView;
import client.chartWindow.ChartWindowModel;

import javax.swing.SwingUtilities;

import org.junit.Test;

public class ChartMiniViewTest {

	@Test
	public void theMiniViewShowsTheChartFromTheFirstShowChart() throws Exception {
		MainView mainView = Program.start();
		MainController main = (MainController) mainView.getController();
		Program.edt(mainView._toolbar.showChartButton::doClick);
		ChartMiniView miniView = main.get_chartMiniView();
		ChartWindowModel model = (ChartWindowModel) main._chartView.getModel();
		assertTrue(miniView.isShowing());
		assertTrue(SwingUtilities.isDescendingFrom(model.getChartToDisplay().getMiniView(), miniView));
	}
}
