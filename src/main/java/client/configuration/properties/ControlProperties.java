package client.configuration.properties;

import client.configuration.ConfigurationModel;

import i.layout.tableLayout.TableLayout;
import i.properties.PropertiesPage;
import i.swing.IBorderPanel;

/**
 * Class used in the configuration tool to introduce the control options
 */
public final class ControlProperties extends PropertiesPage {

	/**
	 * Constructor for the class
	 */
	public ControlProperties(ConfigurationModel theModel) {
		super("Controls");
		
		initialiseLayout();
	}

	/**
	 * Private method to initialise the layout
	 */
	private void initialiseLayout(){
		
		// Table layout
		double[][] layoutDimensions = { { TableLayout.FILL },
				  { TableLayout.PREFERRED, TableLayout.FILL } };
		
		// use the simple layout
		setLayout(new TableLayout(layoutDimensions));
		
		// make a border panel
		IBorderPanel controlsBorderPanel = new IBorderPanel("About controls");
		
		// a text label
		TextLabel text = new TextLabel(
			"On the following tabs you can alter the keyboard and mouse controls. The best" +
			" control set up for your chart will depend on whether you are using a twin screen" +
			" set up, or a portable labtop single screen set up.");
		
		controlsBorderPanel.add(text);
		
		add(controlsBorderPanel,"0,0");
	}
}
