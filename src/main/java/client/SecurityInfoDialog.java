/*
 * Shows a modal registration prompt and returns the code the user typed, or null for the trial.
 * showSecurityDialog builds the dialog through the private constructor, which stores it in a
 * static field and lays out an icon, prompt, text field, explanation and two buttons in a
 * two-column, four-row TableLayout grid. Each button listener writes the static result field and
 * disposes the dialog, which releases the blocked setVisible call so the value can be returned.
 */
package client;

import i.layout.tableLayout.TableLayout;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.UIManager;

final class SecurityInfoDialog 
{
	
	/**
	 * Static so the listeners and showSecurityDialog share one result; it is never reset per call,
	 * so closing the window without pressing a button returns whatever an earlier call left.
	 */
	private static String securityInfo = null;
	private JTextField regCode;
	private static JDialog dialog = null;
	
	private SecurityInfoDialog()
	{
        dialog = new JDialog();
        dialog.setTitle("Registration page");
        dialog.setResizable(false);
        dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        dialog.setModal(true);
        int width = 400;
        int height = 175;
        dialog.setSize(width,height);
        dialog.setLocationRelativeTo( null ); // centre on the screen
        initialiseLayout();	
    }
	  
	
	private void initialiseLayout(){
		double[] p = {-3,-1};
		double[] q = {-2,-2,-2,-3};
		
		double[][] layoutDimensions = {p, q};
		
		dialog.setLayout(new TableLayout(layoutDimensions));
		
		JLabel prompt = new JLabel("Please enter registration code.");
		JLabel iconLabel = new JLabel(UIManager.getIcon("OptionPane.questionIcon"));
		JPanel regCodePanel = new JPanel();
		regCode = new JTextField(47);
		regCodePanel.add(regCode);
		JPanel buttonPanel = new JPanel();
        JButton runTrial = new JButton("Run Trial Version");
        runTrial.addActionListener(new ActionListener()
		{
			public void actionPerformed( ActionEvent e )
			{
				securityInfo = null;
				dialog.dispose();
			}
		});
		
		JButton activate = new JButton("Activate");
		activate.addActionListener(new ActionListener()
		{
			public void actionPerformed( ActionEvent e )
			{
				// Taken as typed, with no trimming or checking; an empty field gives an empty
				// string rather than null.
				securityInfo = regCode.getText();
				dialog.dispose();
			}
		});
				
		buttonPanel.add(activate);
		buttonPanel.add(runTrial);
		
		JTextArea info = new JTextArea("Copy and paste, or type registration code here. Once activated, the registration code will not need to be entered again.");
		info.setWrapStyleWord( true );
		info.setEditable(false);
		info.setLineWrap(true);
		
		dialog.add(iconLabel, "0,0");
		dialog.add(prompt, "1,0");
		// A cell string is column,row or a range from column,row to column,row, so these three
		// rows span both columns.
		dialog.add(regCodePanel, "0,1,1,1");
		dialog.add(info, "0,2,1,2");
		dialog.add(buttonPanel, "0,3,1,3");
	} 

	public static String showSecurityDialog()
	{
		// The dialog is modal, so this blocks until it is closed.
		new SecurityInfoDialog();
        dialog.setVisible(true);
		// Will return null if the trial version was chosen
		return securityInfo;
	}
	

} // SecurityInfoDialog
