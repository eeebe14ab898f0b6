package client.configuration.properties;

import client.configuration.ConfigData;
import client.configuration.ConfigurationModel;

import i.layout.tableLayout.TableLayout;
import i.mvc.controller.AppEvent;
import i.properties.PropertiesPage;
import i.swing.IBorderPanel;
import i.swing.complete.CompleteButton;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JPanel;

/**
 * Page to let the colours of the chart display be altered
 */
public class ColourProperties extends PropertiesPage {

	/**
	 * Model of the configuration tool
	 */
	private ConfigurationModel			theModel						= null;

	/**
	 * Reference to this instance of the class, for use by the listener
	 */
	private final Component				frame							= this;

	/**
	 * Swatch for Phoria red colour
	 */
	private ColourSwatch				phoriaRedSwatch					= null;

	/**
	 * Swatch for Phoria green colour
	 */
	private ColourSwatch				phoriaGreenSwatch				= null;

	/**
	 * Swatch for Duo chrome red colour
	 */
	private ColourSwatch				duoRedSwatch					= null;

	/**
	 * Swatch for Duo chrome green colour
	 */
	private ColourSwatch				duoGreenSwatch					= null;

	/**
	 * Swatch for Four dot top colour
	 */
	private ColourSwatch				fourDotTopSwatch				= null;

	/**
	 * Swatch for Four dot bottom colour
	 */
	private ColourSwatch				fourDotBottomSwatch				= null;

	/**
	 * Swatch for Four dot side colour
	 */
	private ColourSwatch				fourDotSidesSwatch				= null;

	/**
	 * Reference to the shared configuration data
	 */
	private ConfigData					configdata						= null;

	/**
	 * The phoria red colour
	 */
	private Color						phoriaRed						= null;

	/**
	 * The phoria green colour
	 */
	private Color						phoriaGreen						= null;

	/**
	 * The duo chrome red colour
	 */
	private Color						duoRed							= null;

	/**
	 * The duo chrome green colour
	 */
	private Color						duoGreen						= null;

	/**
	 * Field to represent the top colour of the four dot
	 */
	private Color						fourDotTop						= null;

	/**
	 * Field to represent the bottom colour of the four dot
	 */
	private Color						fourDotBottom					= null;

	/**
	 * Field to represent the sides colour of the four dot
	 */
	private Color						fourDotSides					= null;

	/**
	 * Button to select the red phoria colour
	 */
	private CompleteButton				phoriaRedButton					= null;

	/**
	 * Button to select the green phoria colour
	 */
	private CompleteButton				phoriaGreenButton				= null;

	/**
	 * Button to select the red duo chrome colour
	 */
	private CompleteButton				duoRedButton					= null;

	/**
	 * Button to select the green duo chrome colour
	 */
	private CompleteButton				duoGreenButton					= null;

	/**
	 * Button to select the top four dot colour
	 */
	private CompleteButton				fourDotTopButton				= null;

	/**
	 * Button to select the bottom four dot colour
	 */
	private CompleteButton				fourDotBottomButton				= null;

	/**
	 * Button to select the side four dot colour
	 */
	private CompleteButton				fourDotSidesButton				= null;

	/**
	 * Listener class to handle colour selection
	 */
	private ButtonListener				buttonListener					= null;

	/**
	 * instantiate the class as a properties page
	 */
	public ColourProperties(ConfigurationModel theModel) {
		super("Colours", "coloursHelp");
		this.theModel = theModel;
		initialiseLayout();
	}

	/**
	 * Method to set up the layout and execute the action.
	 */
	private void initialiseLayout() {

		// Table layout
		double[][] layoutDimensions = { { TableLayout.FILL },
				{ 
							TableLayout.PREFERRED, 
							TableLayout.PREFERRED,
							TableLayout.PREFERRED, 
							TableLayout.PREFERRED, 
							TableLayout.FILL 
						} 
					};
		
		setLayout(new TableLayout(layoutDimensions));

		// The restore button is placed in the last table row, so it is added to the page at the
		// end of this method.
		JButton restoreDefaults = new JButton("Restore defaults");
		restoreDefaults.addActionListener(new RestoreDefaultAction());

		// Initialisation of the controls
		configdata = ConfigData.Instance();

		// get the current colour values
		phoriaRed = new Color(
				configdata.getPhoriaRed_R(),
				configdata.getPhoriaRed_G(),
				configdata.getPhoriaRed_B());
		
		phoriaGreen = new Color(
				configdata.getPhoriaGreen_R(),
				configdata.getPhoriaGreen_G(),
				configdata.getPhoriaGreen_B());
		
		duoRed = new Color(
				configdata.getDuoRed_R(),
				configdata.getDuoRed_G(),
				configdata.getDuoRed_B());
		
		duoGreen = new Color(
				configdata.getDuoGreen_R(),
				configdata.getDuoGreen_G(),
				configdata.getDuoGreen_B());
		
		fourDotTop = new Color(
				configdata.getFourDotTop_R(),
				configdata.getFourDotTop_G(),
				configdata.getFourDotTop_B());
		
		fourDotBottom = new Color(
				configdata.getFourDotBottom_R(),
				configdata.getFourDotBottom_G(),
				configdata.getFourDotBottom_B());
		
		fourDotSides = new Color(
				configdata.getFourDotSides_R(),
				configdata.getFourDotSides_G(),
				configdata.getFourDotSides_B());

		// initialise buttons and listener for colour
		buttonListener = new ButtonListener();

		// CREATE THE PHORIA COLOURS PANEL

		IBorderPanel phoriaBorderPanel = new IBorderPanel("Phoria colours");

		JPanel phoriaColoursPanel = new JPanel();

		// button names are used as IDs in the response method
		phoriaRedButton = new CompleteButton(
				"Red",
				"Define phoria red",
				101,
				null,
				buttonListener);
		// The listener matches this name with ==, which compares references, so this literal and
		// the one tested in ButtonListener must stay identical constant strings.
		phoriaRedButton.setName("redPhoriaButton");

		phoriaGreenButton = new CompleteButton(
				"Green",
				"Define phoria green",
				101,
				null,
				buttonListener);
		phoriaGreenButton.setName("greenPhoriaButton");

		// The swatch name is what mouseClicked tests, with ==, to pick the button it acts for; it
		// must stay the same literal as the one used there.
		phoriaRedSwatch = new ColourSwatch(phoriaRed, "phoriaRed");
		phoriaGreenSwatch = new ColourSwatch(phoriaGreen, "phoriaGreen");

		// add buttons and swatches to panel
		phoriaColoursPanel.add(phoriaRedButton);
		// Each swatch is added straight after its button, so the panel's flow layout shows them as
		// button and colour pairs.
		phoriaColoursPanel.add(phoriaRedSwatch);
		phoriaColoursPanel.add(phoriaGreenButton);
		phoriaColoursPanel.add(phoriaGreenSwatch);
		phoriaBorderPanel.add(phoriaColoursPanel);

		// CREATE THE DUO CHROME PANEL

		IBorderPanel duochromeBorderPanel = new IBorderPanel("Due chrome colours");

		JPanel duoColoursPanel = new JPanel();

		duoRedButton = new CompleteButton(
				"Red",
				"Define duo chrome red",
				101,
				null,
				buttonListener);
		duoRedButton.setName("redDuoButton");

		duoGreenButton = new CompleteButton(
				"Green",
				"Define duo chrome green",
				101,
				null,
				buttonListener);
		duoGreenButton.setName("greenDuoButton");

		duoRedSwatch = new ColourSwatch(duoRed, "duoRed");
		duoGreenSwatch = new ColourSwatch(duoGreen, "duoGreen");

		// add buttons and swatches to panel
		duoColoursPanel.add(duoRedButton);
		duoColoursPanel.add(duoRedSwatch);
		duoColoursPanel.add(duoGreenButton);
		duoColoursPanel.add(duoGreenSwatch);
		duochromeBorderPanel.add(duoColoursPanel);

		// CREATE THE FOUR DOT PANEL

		IBorderPanel fourDotBorderPanel = new IBorderPanel("Four dot colours");

		JPanel fourDotColoursPanel = new JPanel();

		fourDotTopButton = new CompleteButton(
				"Top",
				"Define four dot top colour",
				101,
				null,
				buttonListener);
		fourDotTopButton.setName("fourDotTopButton");

		fourDotBottomButton = new CompleteButton(
				"Bottom", "Define four dot bottom colour",
				
				101,
				null,
				buttonListener);
		fourDotBottomButton.setName("fourDotBottomButton");

		fourDotSidesButton = new CompleteButton(
				"Sides",
				"Define four dot sides colours",
				101,
				null,
				buttonListener);
		fourDotSidesButton.setName("fourDotSidesButton");

		fourDotTopSwatch = new ColourSwatch(fourDotTop, "fourDotTop");
		fourDotBottomSwatch = new ColourSwatch(fourDotBottom, "fourDotBottom");
		fourDotSidesSwatch = new ColourSwatch(fourDotSides, "fourDotSides");

		// add buttons and swatches to panel
		fourDotColoursPanel.add(fourDotTopButton);
		fourDotColoursPanel.add(fourDotTopSwatch);
		fourDotColoursPanel.add(fourDotBottomButton);
		fourDotColoursPanel.add(fourDotBottomSwatch);
		fourDotColoursPanel.add(fourDotSidesButton);
		fourDotColoursPanel.add(fourDotSidesSwatch);
		fourDotBorderPanel.add(fourDotColoursPanel);

		// Create Colour calibration chart
		IBorderPanel calibrationButtonPanel = new IBorderPanel("Calibration colour chart");

		// make a new complete button
		CompleteButton showCalibrationColourButton = new CompleteButton(
				"Calibration colour chart",
				"Show calibration colour chart",
				101,
				null,
				new ShowChartAction());
		showCalibrationColourButton.setName("showCalibrationColour");

		calibrationButtonPanel.add(showCalibrationColourButton);

		// add a text label to the panel
		String text = "Use the cablibration colour chart to check the colours work"
				+ " correctly through your red, green, and blue filters.";

		TextLabel instructionsText = new TextLabel(text);
		// The preferred size is fixed at this moment, when the panel holds only the button;
		// components added later do not change it.
		instructionsText.setPreferredSize(calibrationButtonPanel.getPreferredSize());
		calibrationButtonPanel.add(instructionsText);

		// Add the panels and other components to the properties page
		add(phoriaBorderPanel, "0,0");
		add(duochromeBorderPanel, "0,1");
		add(fourDotBorderPanel, "0,2");
		add(calibrationButtonPanel, "0,3");
		// "r, b" aligns the button right and bottom in the last row. That FILL row takes the
		// height left by the four preferred-height rows, so the button sits at the page's lower
		// right.
		add(restoreDefaults, "0,4, r, b");
	}

	/**
	 * Update the swatches, and the colours the chooser opens with, from the configuration data
	 */
	private void refresh() {

		// Each assignment updates the field and the swatch together, so the chooser opens on the
		// colour the swatch shows. Color's int constructor throws IllegalArgumentException for any
		// component outside 0 to 255, so stored components must stay in that range; the same holds
		// for the reads in initialiseLayout.
		phoriaRedSwatch.setBackground(phoriaRed = new Color(
				configdata.getPhoriaRed_R(),
				configdata.getPhoriaRed_G(),
				configdata.getPhoriaRed_B()));

		phoriaGreenSwatch.setBackground(phoriaGreen = new Color(
				configdata.getPhoriaGreen_R(),
				configdata.getPhoriaGreen_G(),
				configdata.getPhoriaGreen_B()));

		duoRedSwatch.setBackground(duoRed = new Color(
				configdata.getDuoRed_R(),
				configdata.getDuoRed_G(),
				configdata.getDuoRed_B()));

		duoGreenSwatch.setBackground(duoGreen = new Color(
				configdata.getDuoGreen_R(),
				configdata.getDuoGreen_G(),
				configdata.getDuoGreen_B()));

		fourDotTopSwatch.setBackground(fourDotTop = new Color(
				configdata.getFourDotTop_R(),
				configdata.getFourDotTop_G(),
				configdata.getFourDotTop_B()));

		fourDotBottomSwatch.setBackground(fourDotBottom = new Color(
				configdata.getFourDotBottom_R(),
				configdata.getFourDotBottom_G(),
				configdata.getFourDotBottom_B()));

		fourDotSidesSwatch.setBackground(fourDotSides = new Color(
				configdata.getFourDotSides_R(),
				configdata.getFourDotSides_G(),
				configdata.getFourDotSides_B()));
	}

	/**
	 * Button listener to enable selection of the chart colours
	 */
	final class ButtonListener implements ActionListener {
		/**
		 * Dispatches on the source's name, so the source must be a JButton (swatch clicks build
		 * events whose source is the matching button), or the cast throws. The chart event and
		 * refresh() at the end run for every call, even when the chooser was cancelled.
		 */
		public void actionPerformed(ActionEvent e) {
			// see which colour button was pressed

			if (((JButton) e.getSource()).getName() == "redPhoriaButton") {

				// showDialog returns null on cancel, so only a confirmed choice replaces the field
				// and writes its three 0 to 255 components to the shared configuration.
				Color c = JColorChooser.showDialog(
						frame,
						"Colour - phoria red",
						phoriaRed);

				// if something was picked then note the change
				if (c != null) {
					phoriaRed = c;
					
					configdata.setPhoriaRed_R(phoriaRed.getRed());
					configdata.setPhoriaRed_G(phoriaRed.getGreen());
					configdata.setPhoriaRed_B(phoriaRed.getBlue());
					
				}

			}
			else if (((JButton) e.getSource()).getName() == "greenPhoriaButton") {

				Color c = JColorChooser.showDialog(
						frame,
						"Colour - phoria green",
						phoriaGreen);

				// if something was picked then note the change
				if (c != null) {
					phoriaGreen = c;
					
					configdata.setPhoriaGreen_R(phoriaGreen.getRed());
					configdata.setPhoriaGreen_G(phoriaGreen.getGreen());
					configdata.setPhoriaGreen_B(phoriaGreen.getBlue());
				}

				// refresh the chart
				theModel.getController().handleAppEvent(
						new AppEvent(AppEvent.CHART_EVENT, "refreshChart", e));
			}
			else if (((JButton) e.getSource()).getName() == "redDuoButton") {

				Color c = JColorChooser.showDialog(
						frame, 
						"Colour - Duo chrome red",
						duoRed);

				// if something was picked then note the change
				if (c != null) {
					duoRed = c;
					
					configdata.setDuoRed_R(duoRed.getRed());
					configdata.setDuoRed_G(duoRed.getGreen());
					configdata.setDuoRed_B(duoRed.getBlue());
					
				}
			}
			else if (((JButton) e.getSource()).getName() == "greenDuoButton") {

				Color c = JColorChooser.showDialog(
						frame, 
						"Colour - Duo chrome green",
						duoGreen);

				// if something was picked then note the change
				if (c != null) {
					duoGreen = c;
					
					configdata.setDuoGreen_R(duoGreen.getRed());
					configdata.setDuoGreen_G(duoGreen.getGreen());
					configdata.setDuoGreen_B(duoGreen.getBlue());
					
				}
			}
			else if (((JButton) e.getSource()).getName() == "fourDotTopButton") {

				Color c = JColorChooser.showDialog(
						frame,
						"Colour - Four dot top",
						fourDotTop);
				
				// if something was picked then note the change
				if (c != null) {
					fourDotTop = c;
					
					configdata.setFourDotTop_R(fourDotTop.getRed());
					configdata.setFourDotTop_G(fourDotTop.getGreen());
					configdata.setFourDotTop_B(fourDotTop.getBlue());
				}

			}
			// The button names are distinct, so at most one branch in this method runs, although
			// this test and the next are plain if rather than else-if.
			if (((JButton) e.getSource()).getName() == "fourDotBottomButton") {

				Color c = JColorChooser.showDialog(
						frame,
						"Colour - Four dot bottom",
						fourDotBottom);

				// if something was picked then note the change
				if (c != null) {
					fourDotBottom = c;
					
					// save to the config data
					configdata.setFourDotBottom_R(fourDotBottom.getRed());
					configdata.setFourDotBottom_G(fourDotBottom.getGreen());
					configdata.setFourDotBottom_B(fourDotBottom.getBlue());
				}

			}
			if (((JButton) e.getSource()).getName() == "fourDotSidesButton") {

				Color c = JColorChooser.showDialog(
						frame,
						"Colour - Four dot sides",
						fourDotSides);

				// if something was picked then note the change
				if (c != null) {
					fourDotSides = c;
					
					// save to the config data
					configdata.setFourDotSides_R(fourDotSides.getRed());
					configdata.setFourDotSides_G(fourDotSides.getGreen());
					configdata.setFourDotSides_B(fourDotSides.getBlue());
				}

			}
			
			// refresh clients connected to chart
			theModel.getController().handleAppEvent(
					new AppEvent(AppEvent.CHART_EVENT, "refreshChart", e));
			
			// refresh properties
			refresh();
		}
	}

	/**
	 * Inner class to show a colour swatch that can be clicked to change its
	 * colour.
	 */
	private final class ColourSwatch extends JPanel implements MouseListener {

		public ColourSwatch(Color backgroundColour, String name) {

			setName(name);

			setBackground(backgroundColour);

			Dimension d = new Dimension(40, 40);
			setPreferredSize(d);

			// A 4-pixel border on each side of the 40 by 40 panel leaves 40 - 8 = 32 pixels of
			// colour in each direction.
			setBorder(BorderFactory.createLineBorder(Color.BLACK, 4));

			// add a mouse listener
			this.addMouseListener(this);

		}

		/**
		 * Enact a button activation through the same action path as a button
		 * click
		 */
		public void mouseClicked(MouseEvent me) {

			ActionEvent actEvt = null;

			// ButtonListener reads only the event's source name, so the ids and command strings
			// given to these events are not used there.
			if (((ColourSwatch) me.getSource()).getName() == "phoriaRed") {
				actEvt = new ActionEvent(phoriaRedButton, 1, "Red");
			}
			else if (((ColourSwatch) me.getSource()).getName() == "phoriaGreen") {
				actEvt = new ActionEvent(phoriaGreenButton, 2, "Green");
			}
			else if (((ColourSwatch) me.getSource()).getName() == "duoRed") {
				actEvt = new ActionEvent(duoRedButton, 3, "Red");
			}
			else if (((ColourSwatch) me.getSource()).getName() == "duoGreen") {
				actEvt = new ActionEvent(duoGreenButton, 4, "Green");
			}
			else if (((ColourSwatch) me.getSource()).getName() == "fourDotTop") {
				actEvt = new ActionEvent(fourDotTopButton, 4, "Top");
			}
			else if (((ColourSwatch) me.getSource()).getName() == "fourDotBottom") {
				actEvt = new ActionEvent(fourDotBottomButton, 4, "Bottom");
			}
			else if (((ColourSwatch) me.getSource()).getName() == "fourDotSides") {
				actEvt = new ActionEvent(fourDotSidesButton, 4, "Sides");
			}

			// A swatch whose name is not listed above leaves actEvt null, and the click does
			// nothing.
			if (actEvt != null)
				buttonListener.actionPerformed(actEvt);

		}

		public void mouseEntered(MouseEvent me) {
			// The cursor belongs to this swatch, so Swing shows the hand only while the pointer is
			// over it, and mouseExited does not need to reset it.
			me.getComponent().setCursor(Cursor.getPredefinedCursor(
					Cursor.HAND_CURSOR));

		}

		public void mouseExited(MouseEvent me) {
		}

		public void mousePressed(MouseEvent me) {
		}

		public void mouseReleased(MouseEvent me) {
		}
	}

	/**
	 * Inner final class to show the chart named by the pressed button.
	 */
	private final class ShowChartAction implements ActionListener {
		public void actionPerformed(ActionEvent e) {

			// The button's name is the message passed to showCharts, so renaming the button
			// changes which chart is requested.
			String message = ((JButton) e.getSource()).getName();

			theModel.showCharts(e, message);
		}
	}

	/**
	 * Inner final class to action a restore defaults call.
	 */
	private final class RestoreDefaultAction implements ActionListener {
		/**
		 * Defaults are loaded first, so both the chart refresh and refresh() read the restored
		 * values.
		 */
		public void actionPerformed(ActionEvent e) {
			// restore the default colours
			ConfigData.Instance().loadDefaultColourProperties();

			// refresh the chart
			theModel.getController().handleAppEvent(
					new AppEvent(AppEvent.CHART_EVENT, "refreshChart", e));
			
			refresh();
		}
	}

}
