/*
 * Handles the OK, Cancel, Help and Advanced buttons of the Ethernet configuration dialog. On OK it
 * reads the IP address, interface status and mode from the screen and asks for confirmation. It
 * then sends the local IP, the interface status and the mode to CIFManager in that order, and sets
 * the IP renewal flag from the mode result. Finally it closes the dialog and connection and
 * reopens the connection properties screen. Advanced opens the Ethernet DHCP screen.
 */
package com.weldazo.cif.event;

import com.weldazo.cif.service.CIFManager;
import com.weldazo.cif.service.connection.DisconnectManager;
import com.weldazo.cif.service.connection.LanSocket;
import com.weldazo.cif.ui.ConnectionPropertiesScreen;
import com.weldazo.cif.ui.addvalue.EthernetConfigScreen;
import com.weldazo.cif.ui.addvalue.EthernetDHCPConfigScreen;
import com.weldazo.cnm.service.IPRenewal;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.Icon;

/**
 * This class handles the buttons of the Ethernet configuration screen.
 *
 */
public class EthernetConfigListener  implements ActionListener
{
	public  EthernetConfigScreen ethernetObj = null;
	private  Icon icon                       = null;
	private  String iconPath                 = null;
	private  Map mapping                     = null;
	private  LogController logController     = null;
    /**
     * Topic name passed to the help broker.
     */
    private  String m_smyAliasName           = "EthernetConfigListener";

	public EthernetConfigListener(EthernetConfigScreen uiObj)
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
			// The logger is fetched on each event; a failure only prints the stack trace, and
			// handling goes on.
			logController = LogController.getLogController();
		}
		catch (IOException e1)
		{
			e1.printStackTrace();
		}
		String cmd = e.getActionCommand();
		if(cmd == "ok")
		{
			int[] IpAddress=ethernetObj.getIpAddress();
			List<String> lINISList = new ArrayList<String>();
			List<String> lIASETMODEList = new ArrayList<String>();

			// An interface status of 1 becomes ["eth","1"], and any other value becomes
			// ["eth","0"].
			if(ethernetObj.getInterfaceStatus() ==1)
			{
				lINISList.add("eth");
				lINISList.add("1");
			}
			else
			{
				lINISList.add("eth");
				lINISList.add("0");
			}

			// The mode list carries the same IPTAF status twice, and both entries are passed to
			// setInputData.
			lIASETMODEList.add(String.valueOf(ethernetObj. getIPTAFStatus()));
			lIASETMODEList.add(String.valueOf(ethernetObj. getIPTAFStatus()));
			// An empty array means the screen gave no address; an alert is shown and nothing is
			// sent.
			if(IpAddress.length==0)
			{
				JOptionDialog.showMessageDialog(this.ethernetObj.getDialog(),
						(String)mapping.get("wrongvalue"),
						(String)this.mapping.get("message"),
						1,
						this.icon);
				return;
			}

			// Indexes 0 to 3 are read, so a non-empty array is taken to hold four octets; for
			// example, {192,168,0,5} gives 192.168.0.5.
			String ipAddress = IpAddress[0]+"."+IpAddress[1]+"."+IpAddress[2]+"."+IpAddress[3];
			if(ipAddress!=null)
			{
				// Option type 0 and message type 1 match the JOptionPane YES_NO_OPTION and
				// INFORMATION_MESSAGE constants used by EthernetConfigurationListener. A result of
				// 0 is Yes; any other answer sends nothing and leaves the dialog open.
				int result = JOptionDialog.showConfirmDialog(this.ethernetObj.getDialog(),
						(String)mapping.get("message1"),
						(String)this.mapping.get("info"),
						0,
						1,
						this.icon);
				if(result==0)
				{
					// Each setInputData call is followed by its matching set call, so keep each
					// pair together and in this order.
					CIFManager.getCIFManager().setInputData(ipAddress);
					CIFManager.getCIFManager().setIALOCALIPADDRDetailes();
					CIFManager.getCIFManager().setInputData(lINISList.get(0), lINISList.get(1));
					CIFManager.getCIFManager().setInterfaceStatus();
					String modeStatus = lIASETMODEList.get(0);

					CIFManager.getCIFManager().setInputData(lIASETMODEList.get(0), lIASETMODEList.get(1));
					boolean flag = CIFManager.getCIFManager().setIASETMODEDetailes();

					// Only after a successful mode send does mode "1" turn IP renewal on and mode
					// "0" turn it off.
					if((flag) && lIASETMODEList.get(0).equalsIgnoreCase("1"))
		 				IPRenewal.getInstance().setIPRenewalStatus(true);
		 			else if((flag) && lIASETMODEList.get(0).equalsIgnoreCase("0"))
		 				IPRenewal.getInstance().setIPRenewalStatus(false);

					// The dialog is closed, listeners are told of the disconnect and the LAN
					// socket is closed before a new connection properties screen is shown.
					ethernetObj.disposeDialog();
					DisconnectManager.getDisconnectManager().notifyAllActors();
					LanSocket.createNewLanSocket().close();
					ConnectionPropertiesScreen cps = new ConnectionPropertiesScreen();
					cps.init();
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
