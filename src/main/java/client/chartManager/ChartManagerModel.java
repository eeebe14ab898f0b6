/*
 * Model behind the chart manager: it reads and writes dot type and phoria orientation in the
 * shared ConfigData instance, and turns arrow and toolbar clicks into CHART_EVENT AppEvents sent
 * to its controller. Each click action sends its event first and then refreshes the view through
 * the controller, so the view redraws after the controller has handled the event. init must run
 * before the config accessors, because the config field starts as null.
 */
package client.chartManager;

import client.configuration.ConfigData;
import client.util.catalogue.ChartEventTypeCatalogue;

import i.mvc.controller.AppEvent;
import i.mvc.model.AbstractModel;

import org.apache.log4j.Logger;

/**
 * ChartManagerModel
 * 
 */
public final class ChartManagerModel extends AbstractModel 
{
	private static final Logger _logger = Logger.getLogger(ChartManagerModel.class.getName());
	/**
	 * Null until init runs, and the getters and setters dereference it, so calling them earlier
	 * throws NullPointerException.
	 */
	private ConfigData configdata = null;

	/**
	 * Method init.
	 */
	public void init() 
	{
		configdata = ConfigData.Instance();
	}

	public void refresh() 
	{
		// Reaches the view through the controller, so the controller must already hold its view
		// before any action or setDotType runs.
		getController().getView().refresh();
	}

	public int getDotType() 
	{
		return configdata.getDotType();
	}

	public void setDotType(int dotType) 
	{
		configdata.setDotType(dotType);
		// Redraws after the change, whereas setPhoriaHorizontal below does not.
		refresh();
	}

	public boolean isPhoriaHorizontal() 
	{
		return configdata.isPhoriaHorizontal();
	}

	public void setPhoriaHorizontal(boolean phoriaHorizontal) 
	{
		// No refresh follows, so the view shows the new orientation only at its next refresh.
		configdata.setPhoriaHorizontal(phoriaHorizontal);
	}

	/**
	 * Handles the UP arrow button
	 * 
	 * @param eventSource
	 */
	public void upAction(Object eventSource) 
	{
		_logger.debug("upAction");
		getController().handleAppEvent(
				new AppEvent(AppEvent.CHART_EVENT, ChartEventTypeCatalogue.UP, eventSource));
		System.out.println("ChartManagerModel upAction");
		refresh();
	}

	/**
	 * Handles the DOWN arrow button
	 * 
	 * @param eventSource
	 */
	public void downAction(Object eventSource) 
	{
		_logger.debug("downAction");
		getController().handleAppEvent(
				new AppEvent(AppEvent.CHART_EVENT, ChartEventTypeCatalogue.DOWN, eventSource));
		refresh();
	}

	/**
	 * Handles the LEFT arrow button
	 * 
	 * @param eventSource
	 */
	public void leftAction(Object eventSource) 
	{
		_logger.debug("leftAction");
		getController().handleAppEvent(
				new AppEvent(AppEvent.CHART_EVENT, ChartEventTypeCatalogue.PREV_CHART, eventSource));
		refresh();
	}

	/**
	 * Handles the RIGHT arrow button
	 * 
	 * @param eventSource
	 */
	public void rightAction(Object eventSource) 
	{
		_logger.debug("rightAction");
		getController()
				.handleAppEvent(
						new AppEvent(AppEvent.CHART_EVENT, ChartEventTypeCatalogue.NEXT_CHART,
								eventSource));
		refresh();
	}

	/**
	 * Handles the CENTRE arrow button
	 * 
	 * @param eventSource
	 */
	public void centreAction(Object eventSource) 
	{
		_logger.debug("centreAction");
		getController().handleAppEvent(
				new AppEvent(AppEvent.CHART_EVENT, ChartEventTypeCatalogue.CENTRE, eventSource));
		refresh();
	}

	// ---- To select the chart to display (Letters, Rings ...)
	public void toolBarAction(Object eventSource, String message) 
	{
		// The message serves both as log text and as the event type, so callers pass a chart event
		// type string here.
		_logger.debug(message);
		getController().handleAppEvent(
				new AppEvent(AppEvent.CHART_EVENT, message, eventSource));
		refresh();
	}	
}
