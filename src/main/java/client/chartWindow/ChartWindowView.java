/*
 * Shows the selected chart in a window sized to a screen (or to demo bounds) and turns mouse input
 * into chart events for its controller. The constructor creates the controller, which registers
 * itself with the parent, then creates the model, links model and controller both ways, and builds
 * the layout. Only then does it run the model's init, which calls back into refresh and so needs
 * the panel made by initialiseLayout. It then creates the mini view and passes it and the
 * controller to the main controller. refresh rebuilds the panel around whatever chart the model
 * currently holds.
 */
package client.chartWindow;

import chart.Chart;

import client.Mode;
import client.configuration.ConfigData;
import client.main.MainController;
import client.util.ClientConstants;
import client.util.catalogue.ChartEventTypeCatalogue;

import i.mvc.controller.AppEvent;
import i.mvc.controller.Controller;
import i.mvc.view.JWindowView;
import i.swing.JWatermark;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

import org.apache.log4j.Logger;

/**
 * <code>ChartWindow</code> contains everything to do with the display and
 * control of <code>Chart</code>s.
 */
public final class ChartWindowView extends JWindowView implements MouseWheelListener,
		MouseListener {
	private static final Logger _logger = Logger
			.getLogger(ChartWindowView.class.getName());

	private JPanel thePanel = null;
	
	private ChartMiniView miniView = null;
	
	private JPopupMenu popupMenu = null;

	private Controller controller = null;
	
	private MainController mainController = null;
	
	/**
	 * Constructor.
	 * @param parentController
	 * @param gd
	 */
	public ChartWindowView(Controller parentController, GraphicsDevice gd) {
		// The window is created on the given screen device's default graphics configuration.
		super(gd.getDefaultConfiguration());
		setController(new ChartWindowController(parentController, this));
		// Reads back the parent that the controller constructor stored, and throws
		// ClassCastException if it is not a MainController.
		this.mainController = (MainController) this.getController().getParentController();
		setModel(new ChartWindowModel());
		getController().setModel(getModel());
		getModel().setController(getController());
		// Must run before theModel.init() below, because init refreshes this view, and refresh
		// uses thePanel created in the layout.
		this.initialiseLayout(gd);
		ChartWindowModel theModel = (ChartWindowModel) this.getModel();
        theModel.init();
		this.miniView = new ChartMiniView(theModel);
		this.miniView.refresh();
		this.mainController.set_chartMiniView(this.miniView);
		this.mainController.setChartWindowController(this.getController());
        this.addMouseWheelListener(this);
        this.addMouseListener(this);
        this.controller = this.getController();        
	}
	
	/**
	 * Sets up the <code>Swing</code> layout for this view.
	 * 
	 * @param gd
	 */
	public final void initialiseLayout(GraphicsDevice gd) {

		GraphicsConfiguration gc = gd.getDefaultConfiguration();
		Rectangle bounds = new Rectangle();
		
		this.thePanel = new JPanel(new BorderLayout());
        this.thePanel.setOpaque(false);

    	// Mode -1 uses the fixed demo bounds with a one-pixel black border. Mode 2 adds a red
    	// "TRIAL VERSION" watermark and fills the device. Any other mode fills the device's
    	// bounds.
    	if(Mode.instance().getMode() == -1){
    		bounds = ClientConstants.DEMO_WINDOW_BOUNDS;
    		this.thePanel.setBorder(BorderFactory.createLineBorder(Color.black, 1));
    	} else if(Mode.instance().getMode() == 2){
    		JWatermark.createWatermark(this, "TRIAL VERSION", Color.RED);
    		bounds = gc.getBounds();
    	}else{
    		bounds = gc.getBounds();
    	}
    	
    	// These dimensions size the window and are also stored in the static Chart.chartSize
    	// shared by every chart, so the last view built sets it for all of them.
    	int width = (int) bounds.getWidth();
    	int height = (int) bounds.getHeight();
    	this.setSize(width, height);
    	this.setBackground(Color.white);
    	
    	/*
    	 * Sets the size of a chart according to the monitor dimensions
    	 */
    	Chart.chartSize = new Dimension(width,height); 
    	// The popup comes from the ChartControlItems singleton, created here with the main
    	// controller.
    	this.popupMenu = ChartControlItems.instance(this.mainController).getPopupMenu();

		this.add(this.thePanel);
	}
	
	/**
	 * Forces the contents of <code>ChartWindow</code> to be repainted
	 * (refreshed).
	 */
	@Override
    public final void refresh() {
		_logger.debug("Start refresh.");
		ChartWindowModel theModel = (ChartWindowModel) getModel();
		_logger.debug("theModel.getChartToDisplay() " + theModel.getChartToDisplay());
		// Clearing first keeps only the current chart in the panel, so switching charts replaces
		// the old one instead of stacking beside it.
		this.thePanel.removeAll();
		
		theModel.getChartToDisplay().updateDisplay();
		this.thePanel.add(theModel.getChartToDisplay(), BorderLayout.CENTER);
		
		// validate() after add() lays out the newly added chart so it takes the CENTER region.
		this.repaint();
		this.validate();
				
		_logger.debug("End refresh.");
	}

    @Override
    public final void mouseWheelMoved(MouseWheelEvent e) {
    	// A negative rotation becomes UP, which enlarges the chart, and a positive one becomes
    	// DOWN, which shrinks it. A zero rotation, or a disabled wheel setting, sends nothing.
    	if(ConfigData.Instance().isUsingMouseWheel()){
	    	if(e.getWheelRotation() < 0)
	    		this.getController().handleAppEvent(new AppEvent(AppEvent.CHART_EVENT, ChartEventTypeCatalogue.UP, e));
	    	else if(e.getWheelRotation() > 0)
	    		this.getController().handleAppEvent(new AppEvent(AppEvent.CHART_EVENT, ChartEventTypeCatalogue.DOWN, e));
    	}
    }

	@Override
    public final void mouseClicked(MouseEvent e) {
    	// The popup opens on the middle button if the configuration asks for it, and on the right
    	// button otherwise.
    	if(ConfigData.Instance().isUsingCentreMouseForPopup()){
        	if(e.getButton() == MouseEvent.BUTTON2)
        		this.popupMenu.show(e.getComponent(), e.getX(), e.getY());
    	}else{
    		if(e.getButton() == MouseEvent.BUTTON3)
        		this.popupMenu.show(e.getComponent(), e.getX(), e.getY());
    	} 
    	
    	// Left click goes to the previous chart and right click to the next one. This test runs
    	// independently of the popup test above, so with both settings on the right button a
    	// single right click both opens the popup and advances the chart.
    	if(ConfigData.Instance().isUsingLeftRightMouse()){
    		if(e.getButton() == MouseEvent.BUTTON1){
    			this.getController().handleAppEvent(new AppEvent(AppEvent.CHART_EVENT, ChartEventTypeCatalogue.PREV_CHART, e));
    		} else if(e.getButton() == MouseEvent.BUTTON3){
    			this.getController().handleAppEvent(new AppEvent(AppEvent.CHART_EVENT, ChartEventTypeCatalogue.NEXT_CHART, e));
    		}
    	}
    }

    /**
     * Empty bodies satisfy the MouseListener interface. Only clicks are acted on.
     */
    @Override
    public final void mouseEntered(MouseEvent e) {
    // Not used...
    }

    @Override
    public final void mouseExited(MouseEvent e) {
    // Not used...
    }

    @Override
    public final void mousePressed(MouseEvent e) {
    // Not used...
    }

    @Override
    public final void mouseReleased(MouseEvent e) {
    // Not used...
    }
}
