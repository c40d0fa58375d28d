/*
 * Handles the OK action of the network mode dialog. It reloads the saved network mode properties
 * and compares them with the IP address, mode and DHCP range on the screen. If all four match, it
 * closes the dialog. Otherwise it asks the user to confirm a restart; on Yes it sends each setting
 * and the DHCP value through CIFManager, sets the IP renewal status, closes the dialog and reboots
 * the terminal. If the prompt is skipped or closed, it sends only a changed DHCP server status,
 * with no reboot.
 */
package com.weldazo.cif.event;

import com.weldazo.cif.bo.CIFDataModelBO;
import com.weldazo.cif.service.CIFManager;
import com.weldazo.cif.ui.hns.ConfigureHNSNATScreen;
import com.weldazo.cnm.service.IPRenewal;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.commonlib.Util;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.bo.ResetBO;
import com.weldazo.startup.service.StartupManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

public class NetworkModeOkListener implements ActionListener {

	/**
	 * Screen that supplies the IP address, mode, DHCP range and DHCP value, which are compared
	 * with the saved properties and then sent.
	 */
	private ConfigureHNSNATScreen m_objNatScreeen;

	private String iconPath;

	/**
	 * Text resources for HNSNetworkModeScreen, holding the restart prompt and its title; it stays
	 * null if the resource file is not found.
	 */
	private Map mapping = null;

	/**
	 * Reloaded on every action, so the comparison always uses the last stored values rather than
	 * the values seen when the listener was built.
	 */
	Properties prop = null;

	public NetworkModeOkListener() {

	}

	public NetworkModeOkListener(ConfigureHNSNATScreen obj) {
		m_objNatScreeen = obj;

		try {
			mapping = ScreenResourceManager.getScreenElements(
					"HNSNetworkModeScreen");
		} catch (FileNotFoundException e1) {
			MessageHandler.displayMessage("MMI_9001"); // displays
														// message
														// if some
														// thing goes wrong

		}
	}

	public void actionPerformed(ActionEvent e) {
		// j starts at 2, which is neither YES_OPTION (0) nor NO_OPTION (1). When nothing changed
		// and no prompt is shown, control therefore skips the reboot and reaches the DHCP-only
		// check at the end.
		int j = 2;
		Icon alertIcon = new ImageIcon(Util
				.getResource("com/weldazo/startup/resource/images/Alert.gif"));
		String cmd = e.getActionCommand();
		prop = ConfigureHNSNATScreen.loadNetWorkModePropertiesFile();
		if (cmd == "ok") {
			String ipaddr = (String) prop.get("TerminalIPAddr");
			String netmode = (String) prop.get("NetMode");
			String DHCPAddrFrom = (String) prop.get("DHCPAddrFrom");
			String DHCPAddrTo = (String) prop.get("DHCPAddrTo");
			String strDHCPStatus = (String) prop.get("DHCPServerStatus");

			// The comparison ignores case, and DHCP server status is not part of it. A change made
			// only to DHCP closes the dialog here and is then sent by the last branch.
			if (ipaddr.equalsIgnoreCase(m_objNatScreeen.getIPAddr())
					&& netmode.equalsIgnoreCase(m_objNatScreeen.getMode())
					&& DHCPAddrFrom.equalsIgnoreCase(m_objNatScreeen
							.getDHCPLowRange())
					&& DHCPAddrTo.equalsIgnoreCase(m_objNatScreeen
							.getDHCPHighRange())) {

				m_objNatScreeen.disposeDialog();
			}

			else {
				// Ask before restarting the terminal with the changed settings
				j = JOptionDialog.showConfirmDialog(LaunchPadUI
						.getLaunchPadUI().getMainFrame(),
						(String) mapping.get("restart_terminal"),(String) mapping.get("resettitle"), 
						JOptionPane.YES_NO_OPTION,
						JOptionPane.INFORMATION_MESSAGE, alertIcon);
			}
			if (j == JOptionPane.YES_OPTION) {
				String strDHCPValue = "";
				boolean flag = true;

				// HashMap does not keep insertion order, so the four commands go out in whatever
				// order the map iterates.
				Map<String, String> objMap = new HashMap<String, String>();
				objMap.put("UNITIP", m_objNatScreeen.getIPAddr());
				objMap.put("NETMODE", m_objNatScreeen.getMode());
				objMap.put("DHCP_LO", m_objNatScreeen.getDHCPLowRange());
				objMap.put("DHCP_HI", m_objNatScreeen.getDHCPHighRange());
				Set<Map.Entry<String, String>> objSet = objMap.entrySet();

				// Each key is sent as its own command. flag stays true only if every send
				// succeeds.
				for (Map.Entry<String, String> objEntry : objSet) {
					String strKey = objEntry.getKey();
					String strValue = objEntry.getValue();
					// The key is wrapped in double quotes, so UNITIP is passed as "UNITIP" with
					// the quote characters included; the DHCP key below is passed without them.
					CIFManager.getCIFManager().setInputData(
							"\"" + strKey + "\"", strValue);
					// &= does not short-circuit, so every remaining key is still sent after one
					// send fails.
					flag &= CIFManager.getCIFManager().sendIpConfigDetails();
				}

				strDHCPValue = m_objNatScreeen.getDHCPValue();
				CIFManager.getCIFManager().setInputData("DHCP", strDHCPValue);
				// The DHCP value is sent with a separate command after the four address settings,
				// and its result is kept apart from flag.
				boolean dhcpFlag = CIFManager.getCIFManager()
						.sendIHINITDetails(); // here cmd for DHCP is used.
				// For setting IP address, rebooting UT
				if ((flag) && (objMap.get("NETMODE").equalsIgnoreCase("RELAY"))) {
					if (dhcpFlag && strDHCPValue.equalsIgnoreCase("1"))
						IPRenewal.getInstance().setIPRenewalStatus(true);
					else
						IPRenewal.getInstance().setIPRenewalStatus(false);
				} else
					IPRenewal.getInstance().setIPRenewalStatus(false);
				// The dialog is closed before the reboot is requested.
				m_objNatScreeen.disposeDialog();

				ResetBO objResetBO = null;
				// The reboot parameters are placed on the shared CIFDataModelBO first, and only
				// then is rebootUT called.
				objResetBO = new ResetBO("1", "1");
				CIFDataModelBO.getCIFDataModelBO().setRebootUTParams(objResetBO);
				StartupManager.getStartupManager().rebootUT();

			} else if (j != JOptionPane.NO_OPTION
					&& !(strDHCPStatus
							.equalsIgnoreCase(m_objNatScreeen.getDHCPValue()))) {

				// Reached when no prompt was shown or the prompt was closed without Yes or No, and
				// the stored DHCP status differs from the screen's. Only the DHCP value is sent.
				String strDHCPValue = m_objNatScreeen.getDHCPValue();
				CIFManager.getCIFManager().setInputData("DHCP", strDHCPValue);
				CIFManager.getCIFManager().sendIHINITDetails();	

			}
		}
	}
}
