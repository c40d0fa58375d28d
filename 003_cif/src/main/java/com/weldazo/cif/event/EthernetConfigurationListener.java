/*
 * Handles the OK, Cancel, Help and Advanced buttons of an Ethernet configuration screen that sets
 * only the local IP address. On OK, an empty address array shows an alert. Otherwise the user
 * confirms, the address is sent through CIFManager, the connection is closed and the connection
 * properties screen is reopened. Help uses the same topic name as EthernetConfigListener, and
 * Advanced opens the Ethernet DHCP screen.
 */
package com.weldazo.cif.event;

import com.weldazo.cif.service.CIFManager;
import com.weldazo.cif.service.InterfaceManager;
import com.weldazo.cif.ui.ConnectionPropertiesScreen;
import com.weldazo.cif.ui.addvalue.EthernetConfigurationScreen;
import com.weldazo.cif.ui.addvalue.EthernetDHCPConfigScreen;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.JOptionPane;

/**
 *  This class handles the buttons of the Ethernet Configuration screen.
 *
 */
public class EthernetConfigurationListener  implements ActionListener
{
	public  EthernetConfigurationScreen ethernetObj = null;
	private  Icon icon                       = null;
	private  String iconPath                 = null;
	private  Map mapping                     = null;
	private  LogController logController     = null;
	/**
	 * Uses the same help topic name as EthernetConfigListener.
	 */
	private  String m_smyAliasName           = "EthernetConfigListener";

	public EthernetConfigurationListener(EthernetConfigurationScreen uiObj)
	{
		ethernetObj = uiObj;
		try
		{
			mapping = ScreenResourceManager.getScreenElements("AddValueConfigureEthernetScreen");
		}
		catch (FileNotFoundException e1)
		{
			MessageHandler.getMessageHandler();
			MessageHandler.displayMessage("MMI_9001");
		}
	}

	public void actionPerformed(ActionEvent e)
	{
		try
		{
			// Any Exception while getting the logger is only printed, and event handling
			// continues.
			logController = LogController.getLogController();
		}
		catch (Exception e1)
		{
			e1.printStackTrace();
		}
		String cmd = e.getActionCommand();
		if(cmd == "ok")
		{
			int[] IpAddress=ethernetObj.getIpAddress();
			// An empty array means no valid address was given; the alert is shown and nothing is
			// sent.
			if(IpAddress.length==0)
			{
				JOptionDialog.showMessageDialog(this.ethernetObj.getDialog(),
											(String)mapping.get("wrongvalue"),
											(String)this.mapping.get("message"),
											JOptionPane.INFORMATION_MESSAGE,
											this.icon);
				return;
			}

			// Four octets are assumed; for example, {10,0,0,7} gives 10.0.0.7.
			String ipAddress = IpAddress[0]+"."+IpAddress[1]+"."+IpAddress[2]+"."+IpAddress[3];

			if(ipAddress!=null)
			{
				int result = JOptionDialog.showConfirmDialog(this.ethernetObj.getDialog(),
						(String)mapping.get("message1"),
						(String)this.mapping.get("info"),
						JOptionPane.YES_NO_OPTION,
						JOptionPane.INFORMATION_MESSAGE,
						this.icon);
				// Only the local IP is set here, while EthernetConfigListener also sends the
				// interface status and mode.
				if(result==JOptionPane.YES_OPTION)
				{
	 				// The address is loaded with setInputData before setIALOCALIPADDRDetailes is
	 				// called, the same load-then-call order that EthernetConfigListener uses for
	 				// each value.
	 				CIFManager.getCIFManager().setInputData(ipAddress);
					CIFManager.getCIFManager().setIALOCALIPADDRDetailes();
					// After sending, the connection to the UT is closed and the connection
					// properties screen is opened again.
					ethernetObj.disposeDialog();
					InterfaceManager.getInstance().closeConnection();
					ConnectionPropertiesScreen cps = new ConnectionPropertiesScreen();
					cps.init(null);
				}
			}
			else
			{
				ethernetObj.disposeDialog();
			}
		}

		else if(cmd == "cancel")
		{
			ethernetObj.disposeDialog();
		}
		else if(cmd == "help")
		{
			IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow (m_smyAliasName);
		}
		else if(cmd =="advanced")
		{
 			new EthernetDHCPConfigScreen();
		}
	}
}
