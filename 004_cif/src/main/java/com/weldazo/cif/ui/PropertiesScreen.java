package com.weldazo.cif.ui;

import com.weldazo.cif.bo.UTProperties;
import com.weldazo.cif.event.PropertiesOKListener;
import com.weldazo.cif.service.UTPropertiesHelper;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MenuItemListener;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPad;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.io.FileNotFoundException;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

/**
*Purpose: Displays the phone details in a dialog. This is the actual view for Properties menu item.
*/

public class PropertiesScreen implements MenuItemListener
{
	/**
	 * Public and static so other classes can reach the open dialog. Each createGUI call replaces
	 * it.
	 */
	public static JDialog s_JDialog;
    
    /*
    *Purpose: Purpose of this method is to initialize the implementation
    */
    
    public void init(ActionEvent actionEvent)
	{
		//Save the current look and feel
		LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel();
		//Re-set the native look and feel for displaying title bar buttons
		setNativeLookAndFeel();

	    // The native look and feel is set before the dialog is built, so its components take it
	    // on. The dialog is modal, so createGUI returns only after it closes, and only then is the
	    // old look and feel restored.
	    try
	    {
	        //Create and Shows the Screen
	        createGUI();
	    }
	    catch (FileNotFoundException fnfe)
		{
			// If the screen resources cannot be read, the error is only logged and no dialog
			// appears.
			LogController.getLogController();
		    LogController.addLogMsg("debug","info", getClass().getName() + ":" + fnfe.toString());
		}
		//Get back to the previous look and feel
		setLookAndFeel(oldLookAndFeel);
   	}

	/*
    *Purpose: To set the look and feel to the given one
    */
    private void setLookAndFeel(LookAndFeel lookAndFeel)
    {
	    try
	    {
	        UIManager.setLookAndFeel(lookAndFeel);
	    }
	    catch (Exception e) {}
	}

	/*
    *Purpose: To set the look and feel to which ever platform the T3 program are running
    */
    private void setNativeLookAndFeel()
    {
	    // A failed switch is ignored, and the dialog shows in whatever look and feel is current.
	    try
	    {
	        UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
	    }
	    catch (Exception e) {}
	}

	/*
    *Purpose: Form a dialog window and display UT Properties on it
    */

	public void createGUI() throws FileNotFoundException
	{
		int y = 0;
		int yIncr = -25;
		int yTotal = 0;
		List msisdnList = null;
		List softwareVersionList = null;
		UTPropertiesHelper propertiesHelper = null;
    	UTProperties properties = null;
		new ScreenResourceManager();
		Map mapping = null;
		mapping = ScreenResourceManager.getScreenElements("PropertiesScreen");

		// An empty map is only logged. Every mapping.get then returns null, and the title and
		// captions come out empty.
		if(mapping.isEmpty())
		{
			LogController.getLogController();
			LogController.addLogMsg("debug","info", getClass().getName() + ":" + "No map entries found");
		}

		/*
		*Reading the Phone Properties
		*/
		propertiesHelper = new UTPropertiesHelper();
        properties = propertiesHelper.getUTProperties();
        msisdnList = properties.getMSISDNList();
		softwareVersionList = properties.getSoftwareVersion();

		/*
		*As there could be more than one MSISDN or Software Version,
		*the dialog height is increased for each of them
		*/
		yIncr += (25 * msisdnList.size());
		// The height grows 25 px per MSISDN and per software version, less one row. One of each
		// gives a yIncr of 25 and a 325 px high dialog. None of either gives 275.
		yIncr += (25 * softwareVersionList.size());

		/*
		*Creating Dialog Window
		*/
        s_JDialog = new JDialog(LaunchPad.getLaunchPadFrame());
		s_JDialog.setTitle((String) mapping.get("title"));
        s_JDialog.setModal(true);
        s_JDialog.setResizable(false);
        s_JDialog.setSize(new Dimension(500, 300+yIncr));
        // Centering reads the dialog's size, so this has to follow setSize.
        setLocation(s_JDialog);

        //Setting up empty border for outer panel
		JPanel mainPanel = new JPanel();
		// With null layouts, every child is placed by its setBounds values alone.
		mainPanel.setLayout(null);
		mainPanel.setBorder(new EmptyBorder(10, 10, 10, 10));

		//Creating general Panel
		JPanel generalPanel = new JPanel();
		generalPanel.setLayout(null);
		generalPanel.setBorder(new EtchedBorder(EtchedBorder.LOWERED));

		//Creating and adding labels to general Panel
		JLabel manufacturerLabel = new JLabel((String) mapping.get("label1"));
		manufacturerLabel.setFont(ConstantClass.T3FONT);
		manufacturerLabel.setBounds(20, 15 + yTotal, 200, 20);
		generalPanel.add(manufacturerLabel);

		JLabel manfLabel = new JLabel(properties.getManufacturerName());
		manfLabel.setFont(ConstantClass.T3FONT);
		manfLabel.setBounds(220, 15 + yTotal, 250, 20);
		generalPanel.add(manfLabel);
		yTotal += 15;

		JLabel softwareLabel = new JLabel((String) mapping.get("label2"));
		softwareLabel.setBounds(20, yTotal + 25, 200, 20);
		softwareLabel.setFont(ConstantClass.T3FONT);
		generalPanel.add(softwareLabel);
		yTotal += 25;

		/*
		*As there could be more than one Software Version it should be accomodated in screen,
		*the position of the next label is altered for each one
		*/
		for (int i = 0; i < softwareVersionList.size(); i++)
		{
			JLabel sftLabel = new JLabel((String)softwareVersionList.get(i));
			// Versions stack 20 px apart, starting on the caption's row: 40, 60, 80 and so on.
			sftLabel.setBounds(220, yTotal + y, 250, 20);
			sftLabel.setFont(ConstantClass.T3FONT);
			generalPanel.add(sftLabel);
			y += 20;
		}

		// Leaves yTotal on the last version label, so the hardware row lands 25 px below it. Two
		// versions put it at 85.
		yTotal = yTotal + y - 20;
		y = 0;

		JLabel hardwareLabel = new JLabel((String) mapping.get("label3"));
		hardwareLabel.setBounds(20, yTotal + 25, 200, 20);
		hardwareLabel.setFont(ConstantClass.T3FONT);
		generalPanel.add(hardwareLabel);

		JLabel hrdLabel = new JLabel(properties.getHardwareVersion());
		hrdLabel.setBounds(220, yTotal + 25, 250, 20);
		hrdLabel.setFont(ConstantClass.T3FONT);
		generalPanel.add(hrdLabel);
		yTotal += 25;

		JLabel imeiLabel = new JLabel((String) mapping.get("label4"));
		imeiLabel.setBounds(20, yTotal + 25, 200, 20);
		imeiLabel.setFont(ConstantClass.T3FONT);
		generalPanel.add(imeiLabel);

		JLabel imeiNumLabel = new JLabel(properties.getIMEI());
		imeiNumLabel.setBounds(220, yTotal + 25, 250, 20);
		imeiNumLabel.setFont(ConstantClass.T3FONT);
		generalPanel.add(imeiNumLabel);
		yTotal += 25;

		JLabel imsiLabel = new JLabel((String) mapping.get("label5"));
		imsiLabel.setBounds(20, yTotal + 25, 200, 20);
		imsiLabel.setFont(ConstantClass.T3FONT);
		generalPanel.add(imsiLabel);

		JLabel imsiNumLabel = new JLabel(properties.getIMSI());
		imsiNumLabel.setBounds(220, yTotal + 25, 250, 20);
		imsiNumLabel.setFont(ConstantClass.T3FONT);
		generalPanel.add(imsiNumLabel);
		yTotal += 25;

		JLabel launchpadLabel = new JLabel((String) mapping.get("label6"));
		launchpadLabel.setBounds(20, yTotal + 25, 200, 20);
		launchpadLabel.setFont(ConstantClass.T3FONT);
		generalPanel.add(launchpadLabel);

		launchpadLabel = new JLabel(properties.getMMISoftwareVersion());
		launchpadLabel.setBounds(220, yTotal + 25, 250, 20);
		launchpadLabel.setFont(ConstantClass.T3FONT);
		generalPanel.add(launchpadLabel);
		yTotal += 25;

		JLabel msisdnLabel = new JLabel((String) mapping.get("label7"));
		msisdnLabel.setBounds(20, yTotal + 25, 200, 20);
		msisdnLabel.setFont(ConstantClass.T3FONT);
		generalPanel.add(msisdnLabel);
		// The first number shares its caption's row, and further numbers follow 25 px apart.
		yTotal += 25;

		/*
		*As there could be more than one MSISDN it should be accomodated in screen,
		*the position of the next label is altered for each one
		*/
		for (int i = 0; i < msisdnList.size(); i++)
		{
			JLabel msisdnNumLabel = new JLabel((String)msisdnList.get(i));
			msisdnNumLabel.setFont(ConstantClass.T3FONT);
			msisdnNumLabel.setBounds(220, yTotal + y, 200, 20);
			generalPanel.add(msisdnNumLabel);
			y += 25;
		}

		yTotal += y;
		y = 0;

		//creating Ok panel with Ok button
		final JPanel okPanel = new JPanel();
		okPanel.setLayout(new BorderLayout());
		JButton okButton = new JButton((String) mapping.get("label8"));
		okButton.setFont(ConstantClass.T3FONT);
		okButton.addActionListener(new PropertiesOKListener());

		okPanel.add(okButton, BorderLayout.EAST);

		// Both panels grow with yIncr so the OK row stays below the added rows. The OK panel sits
		// at 232 + yIncr.
		generalPanel.setBounds(20, 10, 450, 210+yIncr);
		okPanel.setBounds(10, 220+yIncr+12, 470, 25);

		mainPanel.add(generalPanel);
		mainPanel.add(okPanel);

		s_JDialog.getContentPane().add(mainPanel);
        s_JDialog.setVisible(true);
	}

    /**
     * To set the location of the dialog to the centre of the screen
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
