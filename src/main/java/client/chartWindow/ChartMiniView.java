package client.chartWindow;

import chart.Chart;

import client.util.ClientConstants;

import i.layout.PointLayout;
import i.layout.SGLayout;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * This class represents the mini view so that different charts can be compared
 *
 */
public final class ChartMiniView extends JPanel{
	
	private ChartWindowModel theModel = null;
	private JPanel internalPanel = null;
	
	public ChartMiniView(final ChartWindowModel model){
		theModel = model;
		
		theModel.set_miniView(this);
		
		initialiseLayout();
	}
	
	/**
	 * The method used to layout the information inside the window
	 */
	public void initialiseLayout(){
		/*
		 * Create the border for the actual chart to reside in
		 */
		internalPanel = new JPanel();
		internalPanel.setBorder(BorderFactory.createLineBorder(Color.BLACK));
		internalPanel.setSize(ClientConstants.MINI_VIEW_SIZE); 
		internalPanel.setMaximumSize(ClientConstants.MINI_VIEW_SIZE);
		internalPanel.setMinimumSize(ClientConstants.MINI_VIEW_SIZE);
		internalPanel.setPreferredSize(ClientConstants.MINI_VIEW_SIZE);
		
		internalPanel.setLayout(
				new PointLayout(SGLayout.CENTER, SGLayout.CENTER));
		
		this.setLayout(	new PointLayout(SGLayout.CENTER, SGLayout.CENTER));
		this.add(internalPanel);
	}
	
	/**
	 * Show the mini view of the chart currently displayed by the model
	 */
	public void refresh(){
		final Chart currentChart = theModel.getChartToDisplay();
		
		if( currentChart != null ){
			final JPanel miniView = currentChart.getMiniView();
			
			if( miniView != null ){
					internalPanel.removeAll();
					internalPanel.add(miniView);
					internalPanel.setBackground(miniView.getBackground());
			}			
		}
		
		internalPanel.revalidate();
		internalPanel.repaint();
	}
}
