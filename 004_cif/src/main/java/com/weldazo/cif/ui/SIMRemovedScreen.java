package com.weldazo.cif.ui;

import com.weldazo.cif.event.SIMRemovedOKListener;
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

/**
 * Purpose: Display the UT Action in a dialog if the SIM is removed.
 */
public class SIMRemovedScreen
{
	/**
	 * Public and static so other classes can reach the dialog. It is replaced each time createGUI
	 * runs.
	 */
	public static JDialog s_JDialog;
    
    /**
	 * Purpose: Initialize the implementation.
	 */
	public void display()
	{
		//Save the current look and feel
		LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel();
		//Re-set the native look and feel for displaying title bar buttons
		setNativeLookAndFeel();

	    // Unlike the menu screens, this one is opened by calling display directly. The native look
	    // and feel is set before building, and because the dialog is modal, the old one is
	    // restored only once it is closed.
	    try
	    {
	        //Create and display the dialog
	        createGUI();
	    }
	    catch (FileNotFoundException fnfe)
		{
			LogController.getLogController();
		    LogController.addLogMsg("debug", "info", getClass().getName() + ":" + fnfe.toString());
		}
		//Get back to the previous look and feel
		setLookAndFeel(oldLookAndFeel);
	}
    
    private void setLookAndFeel(LookAndFeel lookAndFeel)
    {
	    try
	    {
	        UIManager.setLookAndFeel(lookAndFeel);
	    }
	    catch (Exception e) {}
	}

    private void setNativeLookAndFeel()
    {
	    try
	    {
	        UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
	    }
	    catch (Exception e) {}
	}

	/**
	 * Purpose: Create the Dialog window and display the Message on it.
	 */
    public void createGUI() throws FileNotFoundException
	{
		new ScreenResourceManager();
		Map mapping = null;
		mapping = ScreenResourceManager.getScreenElements("SIMRemovedScreen");
		
		if(mapping.isEmpty())
		{
			LogController.getLogController();
			LogController.addLogMsg("debug","info", getClass().getName() + ":" + "No map entries found");
		}
		
		s_JDialog = new JDialog(LaunchPad.getLaunchPadFrame());
		s_JDialog.setTitle((String) mapping.get("title"));
        s_JDialog.setResizable(false);
        s_JDialog.setModal(true);
        s_JDialog.setSize(new Dimension(450, 200));
        // Must follow setSize, since centering reads the dialog's size.
        setLocation(s_JDialog);

		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(null);

		//Panel holding the message labels
		JPanel generalPanel = new JPanel();
		generalPanel.setLayout(null);

		//Setting compound border for panel
		EmptyBorder emptyBorder = new EmptyBorder(10, 10, 10, 10);
		EtchedBorder etchedBorder = new EtchedBorder(EtchedBorder.LOWERED);

		// The empty border lies outside the etched one, so the etched frame sits 10 px inside the
		// panel's 440 x 135 area. The labels at x 20 fall 10 px inside that frame.
		CompoundBorder compoundBorder = new CompoundBorder(emptyBorder, etchedBorder);

        generalPanel.setBorder(compoundBorder);

		JLabel message1Label = new JLabel((String) mapping.get("label1"));
		// Message rows are 25 px apart, at 20, 45, 70 and 95.
		message1Label.setBounds(20, 20, 400, 20);
		message1Label.setFont(ConstantClass.T3FONT);
		generalPanel.add(message1Label);

        JLabel message2Label = new JLabel((String) mapping.get("label2"));
		message2Label.setBounds(20, 45, 400, 20);
		message2Label.setFont(ConstantClass.T3FONT);
		generalPanel.add(message2Label);

		JLabel message3Label = new JLabel((String) mapping.get("label3"));
		message3Label.setBounds(20, 70, 400, 20);
		message3Label.setFont(ConstantClass.T3FONT);
		generalPanel.add(message3Label);

		JLabel message4Label = new JLabel((String) mapping.get("label4"));
		message4Label.setBounds(20, 95, 400, 20);
		message4Label.setFont(ConstantClass.T3FONT);
		generalPanel.add(message4Label);

        /*
        *Ok button is added in the east at the bottom of the window
        */
		final JPanel okPanel = new JPanel();
		okPanel.setLayout(null);

		JButton okButton = new JButton((String) mapping.get("label5"));
		// The null layout fixes the button at x 360 to 420 in the 450 px wide panel, which puts it
		// at the lower right.
		okButton.setBounds(360, 0, 60, 25);
		okButton.setFont(ConstantClass.T3FONT);
		okButton.addActionListener(new SIMRemovedOKListener());

		okPanel.add(okButton);

        generalPanel.setBounds(0, 0, 440, 135);
		okPanel.setBounds(10, 140, 450, 50);

		mainPanel.add(generalPanel);
		mainPanel.add(okPanel);

		s_JDialog.getContentPane().add(mainPanel);

        s_JDialog.setVisible(true);
	}

    /**
	 * Purpose: To set the location of the dialog to the centre of the screen.
	 */
    public void setLocation(JDialog frame)
    {
	    Toolkit toolkit = null;
		Dimension dimension = null;
        toolkit = Toolkit.getDefaultToolkit();
        dimension = toolkit.getScreenSize();
        int nScreenHeight = (int)dimension.getHeight();
        int nScreenWidth = (int)dimension.getWidth();
        int nFrameHeight = frame.getHeight();
        int nFrameWidth = frame.getWidth();
        frame.setLocation((nScreenWidth - nFrameWidth)/2, (nScreenHeight - nFrameHeight)/2);
	}
       	  
}
