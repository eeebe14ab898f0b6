/*
 * Builds the configuration screen. The constructor creates a controller and a model, links them to
 * each other and to this view, and initialises the model. It then builds a tree of property pages
 * that all share that model and places the tree in one properties panel. There are three top-level
 * groups, general, control and chart, each with sub-pages beneath it.
 */
package client.configuration;

import client.configuration.properties.ChartProperties;
import client.configuration.properties.ColourProperties;
import client.configuration.properties.ContrastProperties;
import client.configuration.properties.ControlProperties;
import client.configuration.properties.GeneralProperties;
import client.configuration.properties.KeyboardControlProperties;
import client.configuration.properties.LetterProperties;
import client.configuration.properties.MouseControlProperties;
import client.configuration.properties.RemoteControlProperties;
import client.configuration.properties.SoundProperties;

import i.mvc.controller.Controller;
import i.mvc.view.JPanelView;
import i.properties.PropertiesPage;
import i.properties.PropertiesPanel;
import i.properties.PropertiesTreeNode;

import org.apache.log4j.Logger;

/**
 * View holding the configuration properties panels.
 */
@SuppressWarnings("serial")
public final class ConfigurationView extends JPanelView {

	private static Logger _logger = Logger.getLogger(ConfigurationView.class.getName());

	private ConfigurationModel theModel = null;

	/*
	 * Constructor
	 */
	public ConfigurationView(Controller mainController) {
		super();
		_logger.debug("Start.");
		// The controller is created first and is given both the main controller and this view, so
		// the model set next can be linked to it.
		this.setController(new ConfigurationController(mainController, this));
		this.setModel(new ConfigurationModel());
		this.getController().setModel(this.getModel());
		this.getModel().setController(this.getController());
		// The cast relies on the model set just above being a ConfigurationModel; keeping a typed
		// reference lets the pages receive it directly.
		theModel = (ConfigurationModel)this.getModel();
		// The model is initialised before the pages are built, since every page receives it in its
		// constructor.
		theModel.init();
		initialisePropertiesPanels();
		_logger.debug("End.");
	}

	@Override
	public void refresh() {
	}

	/**
	 * Initialise the properties panels.
	 */
	private void initialisePropertiesPanels() {
		// Nodes
		PropertiesTreeNode root = new PropertiesTreeNode(new PropertiesPage("Root"));
		// Every page is given the same model instance, so edits made on any page go to one shared
		// model.
		PropertiesTreeNode general = new PropertiesTreeNode(new GeneralProperties(this.theModel));
		PropertiesTreeNode sound = new PropertiesTreeNode(new SoundProperties(this.theModel));
		PropertiesTreeNode control = new PropertiesTreeNode(new ControlProperties(this.theModel));
		PropertiesTreeNode keyboardControls = new PropertiesTreeNode(new KeyboardControlProperties(this.theModel));
		PropertiesTreeNode mouseControls = new PropertiesTreeNode(new MouseControlProperties(this.theModel));
		PropertiesTreeNode remoteControls = new PropertiesTreeNode(new RemoteControlProperties(this.theModel));
		PropertiesTreeNode chart = new PropertiesTreeNode(new ChartProperties(this.theModel));
		PropertiesTreeNode letters = new PropertiesTreeNode(new LetterProperties(this.theModel));
		PropertiesTreeNode contrast = new PropertiesTreeNode(new ContrastProperties(this.theModel));
		PropertiesTreeNode colours = new PropertiesTreeNode(new ColourProperties(this.theModel));

		// Mappings
		root.add(general);
		// Each node keeps its children in the order they are added: general, control, chart under
		// root; sound under general; the three input kinds under control; letters, contrast and
		// colours under chart.
		root.add(control);
		root.add(chart);
		general.add(sound);
		control.add(keyboardControls);
		control.add(mouseControls);
		control.add(remoteControls);
		chart.add(letters);
		chart.add(contrast);
		chart.add(colours);

		// Create a panel
		PropertiesPanel propertiesPanel = new PropertiesPanel(root);
		// Add the panel to the ConfigurationView
		this.add(propertiesPanel);

	}

}
