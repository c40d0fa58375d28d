/*
 * Shows a modal pairing-request dialog that names a device and offers help, OK and cancel buttons.
 * display switches Swing to the system look and feel, builds and shows the dialog through
 * createGUI, and then puts the previous look and feel back. createGUI reads its texts from the
 * "TTPairingScreen" screen resource map, places widgets by absolute bounds, and gives each button
 * its own listener object. Because the dialog is modal, setVisible blocks until it closes, so the
 * restore in display runs only after the user is done.
 */
package com.weldazo.cif.ui;

import com.weldazo.cif.event.TTPairingCancelListener;
import com.weldazo.cif.event.TTPairingOKListener;
import com.weldazo.cif.event.TTPairingRequestScreenHelpListener;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPad;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.FileNotFoundException;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

public class TTPairingRequestScreen {

	/**
	 * Static and public; each createGUI call replaces it, so it holds only the most recently built
	 * dialog.
	 */
	public static JDialog s_JDialog = null;	
	public void display(String devName)
	{		
		LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel();		
		// Must run before createGUI, because Swing components take their UI delegates from the
		// look and feel active when they are constructed.
		setNativeLookAndFeel();						
		
		try 
		{
			// A FileNotFoundException is caught and logged here so that the look and feel is still
			// restored.
			createGUI(devName);
		} 
		catch (FileNotFoundException fnfe) 
		{
			LogController.getLogController();
			LogController.addLogMsg("debug", "info", getClass().getName() + ":" + "Screen resource not found: " + fnfe.getMessage());
		}
		
		// Reached after the modal dialog closes or after a missing resource was logged; skipped if
		// createGUI throws any other exception.
		setLookAndFeel(oldLookAndFeel);
	}
	
    private void setLookAndFeel(LookAndFeel lookAndFeel) 
    {
        // Any failure is ignored, leaving whichever look and feel is current.
        try {UIManager.setLookAndFeel(lookAndFeel);}
        catch (Exception e) {}
    }

    private void setNativeLookAndFeel()
    {
        try
        {
        	UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        }
        catch (Exception e)
        {
           
        }
    }

    public void createGUI(String devName) throws FileNotFoundException {		
			new ScreenResourceManager();
			Map<String, String> mapping = null;
 
			mapping = ScreenResourceManager.getScreenElements("TTPairingScreen");
			
			// An empty map is only logged; the dialog is still built and shown.
			if(mapping.isEmpty())
			{
			    LogController.getLogController();
                LogController.addLogMsg("debug", "info",getClass().getName() + ":" + "No map entries found" ); 
			}
			
			s_JDialog = new JDialog(LaunchPad.getLaunchPadFrame());			
			s_JDialog.setTitle(mapping.get("title1"));			
			s_JDialog.setResizable(false);
    	    s_JDialog.setModal(true);
			s_JDialog.setSize(new Dimension(350,200));
			
			// Must follow setSize, since centring reads the dialog's current width and height.
			setLocation(s_JDialog);
						
			JPanel mainPanel = new JPanel();
			// With null layouts every child is placed only by its setBounds call: the general
			// panel spans y 0 to 135 and the button panel starts at y 140.
			mainPanel.setLayout(null);
			
			JPanel generalPanel = new JPanel();
			generalPanel.setLayout(null);
			
			EmptyBorder m_emptyBorder = new EmptyBorder(10,10,10,10);
			EtchedBorder m_etchedBorder = new EtchedBorder(EtchedBorder.LOWERED);
			
			CompoundBorder compoundBorderGenralPanel = new CompoundBorder(m_emptyBorder,m_etchedBorder);
			generalPanel.setBorder(compoundBorderGenralPanel);						
			
			JLabel labelFirstAlert = new JLabel(devName+ " " + mapping.get("label1"));
			labelFirstAlert.setFont(ConstantClass.T3FONT);	
			labelFirstAlert.setBounds(20, 20, 320, 20);
			generalPanel.add(labelFirstAlert);					    		
			
			JLabel labelSecondAlert = new JLabel(mapping.get("label2"));
			labelSecondAlert.setBounds(20, 45, 320, 20);
			labelSecondAlert.setFont(ConstantClass.T3FONT);
			generalPanel.add(labelSecondAlert);			
			
			JPanel okPanel = new JPanel();
			okPanel.setLayout(null);
			
			JButton helpButton  = new JButton(mapping.get("label3"));
			helpButton.setBounds(10, 0, 50, 25);
			helpButton.setFont(ConstantClass.T3FONT);
			okPanel.add(helpButton);
			helpButton.addActionListener(new TTPairingRequestScreenHelpListener());
			
			JButton okButton  = new JButton(mapping.get("label4"));			
			okButton.setBounds(180, 0, 60, 25);
			okButton.setFont(ConstantClass.T3FONT);
			okButton.addActionListener(new TTPairingOKListener());
			okPanel.add(okButton);						
			
			JButton cancelButton  = new JButton(mapping.get("label5"));
			cancelButton.setBounds(250, 0, 80, 25);
			cancelButton.setFont(ConstantClass.T3FONT);
			cancelButton.addActionListener(new TTPairingCancelListener());
			okPanel.add(cancelButton);			
			
			generalPanel.setBounds(0,0,340,135);
			okPanel.setBounds(0,140,340,60);
			
			mainPanel.add(generalPanel);
			mainPanel.add(okPanel);			
			
			s_JDialog.getContentPane().add(mainPanel);
			
			s_JDialog.setVisible(true);		
		}

	/**
	 * Centres the dialog on the default toolkit's screen with integer division; a 1920x1080 screen
	 * and a 350x200 dialog give a top-left corner of (785, 440).
	 */
	public void setLocation(JDialog s_JDialog)
    {
        Toolkit toolkit = null;
        Dimension dimension = null;

        toolkit = Toolkit.getDefaultToolkit();
        dimension = toolkit.getScreenSize();

        int nScreenHeight = (int) dimension.getHeight();
        int nScreenWidth = (int) dimension.getWidth();

        int nFrameHeight = s_JDialog.getHeight();
        int nFrameWidth = s_JDialog.getWidth();

        s_JDialog.setLocation((nScreenWidth - nFrameWidth) / 2, (nScreenHeight - nFrameHeight) / 2);
    }
}
