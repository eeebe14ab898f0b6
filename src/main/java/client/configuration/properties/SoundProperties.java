/*
 * Provides the sound settings page, where the user turns the chart-change sound on or off and
 * picks a wav file. The constructor fills a read-only field with the current file name from
 * ConfigData and then builds the layout. Checkbox changes are written straight to the model. The
 * Change button opens a file chooser; a chosen file's name goes to ConfigData and the field, and a
 * "loadAudio" system event is sent up the controller chain. Restore defaults reloads the general
 * defaults and re-reads the checkbox state from the model.
 */
package client.configuration.properties;

import client.configuration.ConfigData;
import client.configuration.ConfigurationModel;

import i.SystemSettings;
import i.layout.tableLayout.TableLayout;
import i.mvc.controller.AppEvent;
import i.properties.PropertiesPage;
import i.swing.IBorderPanel;
import i.swing.complete.CompleteCheckBox;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.filechooser.FileFilter;
import javax.swing.filechooser.FileNameExtensionFilter;

public final class SoundProperties extends PropertiesPage
{
	/**
	 * Supplies the checkbox's initial state, receives its changes, and gives access to the
	 * controller chain that carries the loadAudio event.
	 */
	private ConfigurationModel theModel = null;
	private CompleteCheckBox	soundOn = null;
	private JTextField		currentSoundFileTxt = null;
	
	public SoundProperties(ConfigurationModel theModel)
	{
		super("Sound");
		
		this.theModel = theModel;
		
		// The field shows a bare file name, because getFiles stores getName() rather than a full
		// path.
		currentSoundFileTxt = new JTextField(ConfigData.Instance().getSoundFilename());
		currentSoundFileTxt.setEditable(false);
		currentSoundFileTxt.setColumns(20);
		
		initialiseLayout();
	}
	
	private void initialiseLayout()
	{
		// The layout has one filling column and rows of 200, 50 and 50 pixels, then a filling row;
		// the sound panel goes in row 0 and the restore button is pinned right-bottom in the last
		// row.
		double layoutDimensions[][] = {{TableLayout.FILL},{200, 50, 50, TableLayout.FILL}};
		this.setLayout(new TableLayout(layoutDimensions));
		
		JButton restoreDefaults = new JButton("Restore defaults");
		restoreDefaults.addActionListener(new RestoreDefaultAction());
		
		JButton getSoundFileButton = new JButton("Change");
		getSoundFileButton.addActionListener(new GetSoundFileAction());
		
		final IBorderPanel soundPanel = new IBorderPanel("Sound");
		soundPanel.add(new TextLabel("Choose whether you want a sound to play each time the chart screen is changed."));
		// The third argument "soundon" is the same string ConfigChangeListener compares getName()
		// against, so the two must stay in step.
		soundOn = new CompleteCheckBox("Turn sound on?", theModel.isSoundOn(), "soundon");
		
		JPanel internalPanel = new JPanel();
		internalPanel.add(currentSoundFileTxt);
		internalPanel.add(getSoundFileButton);
		
		soundOn.addChangeListener(new ConfigChangeListener());
		soundPanel.add(soundOn);
		soundPanel.add(new TextLabel("You can select which sound file will play. Only wav files can be selected."));
		soundPanel.add(internalPanel);
		soundPanel.add(new TextLabel("If you wish to add your own sound files, add them to the the folder [install folder]/bin/charts/"));
		
		add(soundPanel, "0,0");
		add(restoreDefaults, "0,3, r, b");
	}
	
	private void getFiles()
	{
		// Create a file chooser
		final FileFilter filter = new FileNameExtensionFilter("Sound files", "wav");

		// The chooser opens in the sounds directory; the wav filter is added alongside Swing's
		// default accept-all filter.
		final JFileChooser fc = new JFileChooser(new File(SystemSettings.instance().getSoundsDir()));
		fc.addChoosableFileFilter(filter);

		// Show it.
		int returnVal = fc.showOpenDialog(this);

		// Process the results.
		if (returnVal == JFileChooser.APPROVE_OPTION)
		{
			// Only the name is kept, so a file picked from any other folder is recorded by name
			// alone. Cancelling the dialog changes nothing.
			ConfigData.Instance().setSoundFilename(fc.getSelectedFile().getName());
			currentSoundFileTxt.setText(fc.getSelectedFile().getName());
			// MainController forwards a system event with the message "loadAudio" to its
			// ChartWindowController child.
			theModel.getController().getParentController().handleAppEvent(new AppEvent(AppEvent.SYSTEM_EVENT,"loadAudio",this));
		}
	}

	private final class ConfigChangeListener implements ChangeListener
	{
		public void stateChanged(final ChangeEvent event)
		{
			// The class test is exact, so an event from a subclass of CompleteCheckBox is ignored.
			if (event.getSource().getClass() == CompleteCheckBox.class)
			{
				if(((JCheckBox)event.getSource()).getName() == "soundon")
					theModel.setSoundOn(soundOn.isSelected());
			}
		}
	}
	
	private final class RestoreDefaultAction implements ActionListener
	{
		public void actionPerformed(final ActionEvent e)
		{
			ConfigData.Instance().loadDefaultGeneralProperties();
			
			// The checkbox is re-read from theModel after the reload, so it shows whatever
			// isSoundOn now returns.
			soundOn.setSelected(theModel.isSoundOn());
		}
	}
	
	private final class GetSoundFileAction implements ActionListener
	{
		public void actionPerformed(final ActionEvent e)
		{
			getFiles();
		}
	}
}
