/*
 * Handles the OK and Apply buttons of the LAN configuration dialog by checking the primary and
 * secondary address panels, then sending only the addresses that changed. The validate method
 * checks each octet field and shows an error dialog on the first bad one. The getAddress method
 * joins the octet fields into a dotted string. The previous addresses are kept per listener
 * instance, so change detection only works across clicks handled by the same instance. The static
 * areCommandsSent flag is shared by every instance.
 */
package com.weldazo.cif.event;

import com.weldazo.cif.bo.IPConfig;
import com.weldazo.cif.service.IPConfigHandler;
import com.weldazo.cif.ui.ConfigureLANScreen;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPad;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;

public class IPConfigOKListener implements ActionListener 
{
    /**
     * Shared by all instances. It is set after the first validated click sends its list, and this
     * class never clears it, so later clicks skip the handler call.
     */
    public static boolean areCommandsSent = false;
    /**
     * Holds the addresses from the last validated click. It starts empty, so the first click with
     * a non-empty address always counts as a change.
     */
    private String oldPrimaryAddress = "";
    private String oldSecondaryAddress = "";
    /**
     * Resolved through the system class loader each time an error dialog is built.
     */
    String errorIcon = "com/weldazo/startup/resource/images/Error.gif";

	public void actionPerformed(ActionEvent ae) 
    {
        boolean validated = true;
        String primaryAddress = "";
        String secondaryAddress = "";
        IPConfig ipConfig = null;
        List ipConfigList  = new Vector();
        IPConfigHandler ipConfigHandler = null;
        String action = "";

        // The secondary panel is only checked if the primary passes, so at most one error dialog
        // appears per click.
        if(validated) validated = validate(ConfigureLANScreen.s_PrimaryPanel);
        if(validated) validated = validate(ConfigureLANScreen.s_SecondaryPanel);

        if(validated)
        {
            primaryAddress = getAddress(ConfigureLANScreen.s_PrimaryPanel);

            if(!this.oldPrimaryAddress.equalsIgnoreCase(primaryAddress))
            {
                // The key string carries its own double quotes as part of its value.
                ipConfig = new IPConfig("\"DNS\"", primaryAddress);
                ipConfigList.add(ipConfig);
            }

            // Updated even when the handler call below is skipped, so a later click compares
            // against this value and not against what was last sent.
            this.oldPrimaryAddress = primaryAddress;

            secondaryAddress = getAddress(ConfigureLANScreen.s_SecondaryPanel);

            if(!this.oldSecondaryAddress.equalsIgnoreCase(secondaryAddress))
            {
                ipConfig = new IPConfig("\"DNS2\"", secondaryAddress);
                ipConfigList.add(ipConfig);
            }

            this.oldSecondaryAddress = secondaryAddress;

            // The list may be empty if neither address changed, and it is still passed to the
            // handler on this first send.
            if(!areCommandsSent)
            {
                ipConfigHandler = new IPConfigHandler();
                ipConfigHandler.handleConfiguration("IP", ipConfigList);
                areCommandsSent = true;
            }
            
            // Any command other than OK or Apply leaves the dialog open and the Apply button as it
            // is.
            action = ae.getActionCommand();
            
            if(action.equalsIgnoreCase("OK"))
            {
                ConfigureLANScreen.s_JDialog.dispose();		
            }
            else if(action.equalsIgnoreCase("Apply"))
            {
                ConfigureLANScreen.s_ApplyButton.setEnabled(false);
            }

        }

    }
    
    /**
     * Walks the panel's odd-index children and reports false at the first field that is not an
     * integer from 0 to 255. The loop's own step plus the i++ at its end moves two places each
     * pass.
     */
    private boolean validate(JPanel panel)
	{
		Component[] components = panel.getComponents();
		JTextField field = null;
        String address = "";
		int addr = 0;
		boolean isValid = true;
        String message1 = "";
        String message2 = "";
        String message3 = "";
        Map mapping = null;
        ScreenResourceManager srm = null;

        // Messages come from the screen resource file. If that file is missing, fixed English
        // texts are used instead.
        try
        {
            srm = new ScreenResourceManager();
            mapping = srm.getScreenElements("LANConfigurationScreen");
            message1 = (String)mapping.get("message1");
            message2 = (String)mapping.get("message2");
            message3 = (String)mapping.get("message3");
        }
        catch(FileNotFoundException fnfe)
        {   
            message1 = "Full IP Address must be entered.";
            message2 = "IP Address can contain numbers between 0 and 255 only.";
            message3 = "Error";
        }

		// Text fields sit at odd indices, separated by the dot labels
		for(int i=1;i<components.length;i++)
		{
				// Expects every odd-index child to be a JTextField, and the cast throws otherwise.
				field = (JTextField)components[i];    
   			    address = field.getText();
                try
                {
    		        // Empty, blank or non-numeric text such as "" or "1a" lands in the catch below
    		        // and stops the loop.
    		        addr = Integer.parseInt(address);
                }
                catch(NumberFormatException nfe)
                {
                    // Switches to the system look and feel just for the dialog, then restores the
                    // previous one once the modal dialog returns.
                    LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel();
                    this.setNativeLookAndFeel();
                    JOptionPane.showMessageDialog(LaunchPad.getLaunchPadFrame(),
                    message2,  message3, JOptionPane.ERROR_MESSAGE,
                    new ImageIcon(ClassLoader.getSystemClassLoader().getResource(errorIcon)));
                    this.setLookAndFeel(oldLookAndFeel);
                    isValid = false;
                    break;
                }

				// A value such as "256" or "-1" parses but falls outside this range and goes to
				// the else branch.
				if(addr >= 0 && addr <= 255)
				{
						if (isValid)
						{
							if(field.equals(""))
							{
                                LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel();
                                this.setNativeLookAndFeel();
                                JOptionPane.showMessageDialog(LaunchPad.getLaunchPadFrame(),
                                message1,  message3, JOptionPane.ERROR_MESSAGE,
                                new ImageIcon(ClassLoader.getSystemClassLoader().getResource(errorIcon)));
                                this.setLookAndFeel(oldLookAndFeel);

                                isValid = false;
							}
						}
				}
                else
                {
                    LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel();
                    this.setNativeLookAndFeel();
                    JOptionPane.showMessageDialog(LaunchPad.getLaunchPadFrame(),
                    message2,  message3, JOptionPane.ERROR_MESSAGE, 
                    new ImageIcon(ClassLoader.getSystemClassLoader().getResource(errorIcon)));
                    this.setLookAndFeel(oldLookAndFeel);
                    isValid = false;
					break;	
                }
				i++;
		}
		return isValid;
	}

    /**
     * Any exception from the switch is discarded, so the current look and feel simply stays in
     * place.
     */
    private void setLookAndFeel(LookAndFeel lookAndFeel)
    {
        try {
			UIManager.setLookAndFeel(lookAndFeel);
		}catch(Exception e){}
    }

    /**
     * Any exception is discarded here as well, and the dialog then shows in the current look and
     * feel.
     */
    private void setNativeLookAndFeel()
    {
        try {
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		}catch(Exception e){}
    }

    private String getAddress(JPanel panel)
    {
		Component[] components = panel.getComponents();
		String address = "";
		JTextField field = null;
		
		for(int j=1;j<components.length;j++)
		{
				field = (JTextField)components[j]; 
				// A dot is added only once the string is non-empty, so none goes in front of the
				// first octet.
				if(address.equals(""))
					address =  address + field.getText() ;
				else
					address = address + "." + field.getText() ; 
				j++;
		}
        return address;
    }

}
