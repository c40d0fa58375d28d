/*
 * Handles the OK, Cancel and Help buttons of the DHCP configuration screen, choosing the branch by
 * action command. On OK it checks that none of the twelve start, end and subnet octet fields is
 * empty. It then builds a four-entry list and hands it to the helper before closing the dialog:
 * DHCP mode, NAT mode, an empty string and the address block. Message texts come from the screen's
 * resource map, loaded once in the constructor.
 */
package com.weldazo.cif.event;

import com.weldazo.cif.bo.INDHCPADDRBO;
import com.weldazo.cif.bo.INDHCPBO;
import com.weldazo.cif.bo.INNATBO;
import com.weldazo.cif.service.DHCPHelper;
import com.weldazo.cif.ui.nera.ConfigureDHCPScreen;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPad;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

public class DHCPOkListener implements ActionListener {
	public ConfigureDHCPScreen dhcpScreenObj;

	private Icon icon;

	private String iconPath;

	/**
	 * Only the screen-taking constructor loads this; the no-argument constructor leaves it null,
	 * and the empty-field message reads from it.
	 */
	private Map mapping = null;

	public DHCPOkListener() {

	}

	public DHCPOkListener(ConfigureDHCPScreen dhcpScreenObj) {

		this.dhcpScreenObj = dhcpScreenObj;
		try {
			mapping = ScreenResourceManager
					.getScreenElements("ConfigureDHCPScreen");
		} catch (FileNotFoundException e1) {

			// The listener is still built, but mapping stays null.
			MessageHandler.displayMessage("MMI_9001");
		}
	}

	public void actionPerformed(ActionEvent e) {
		String cmd = e.getActionCommand();
		DHCPHelper helper = new DHCPHelper();
		String startAddr = "";

		String endAddr = "";

		String maskAddr = "";

		String gtwAddr = "";
		UIManager.getLookAndFeel();
		iconPath = "com/weldazo/startup/resource/images/Error.gif";
		icon = new ImageIcon(ClassLoader.getSystemClassLoader().getResource(
				iconPath));
		if (cmd == "ok") {

			String mode = "0";

			String natmode = "0";

			List ObjList = new ArrayList();

			if (dhcpScreenObj.m_jtFromIp1.getText().equals("")
					|| dhcpScreenObj.m_jtFromIp2.getText().equals("")
					|| dhcpScreenObj.m_jtFromIp3.getText().equals("")
					|| dhcpScreenObj.m_jtFromIp4.getText().equals("")
					|| dhcpScreenObj.m_jtToIp1.getText().equals("")
					|| dhcpScreenObj.m_jtToIp2.getText().equals("")
					|| dhcpScreenObj.m_jtToIp3.getText().equals("")
					|| dhcpScreenObj.m_jtToIp4.getText().equals("")
					|| dhcpScreenObj.m_jtSubnetIp1.getText().equals("")
					|| dhcpScreenObj.m_jtSubnetIp2.getText().equals("")
					|| dhcpScreenObj.m_jtSubnetIp3.getText().equals("")
					|| dhcpScreenObj.m_jtSubnetIp4.getText().equals("")) {

				JOptionPane.showMessageDialog(LaunchPad.getLaunchPadFrame(),
						(String) mapping.get("wrongvalue"),
						(String) mapping.get("message"),
						JOptionPane.INFORMATION_MESSAGE, icon);

			} else {

				if (dhcpScreenObj.m_jrOnradiobutton.isSelected()) {
					// On gives "2", off gives "0"; if neither button is selected, the initial "0"
					// is kept.
					mode = "2";
				} else if (dhcpScreenObj.m_jrOffRadioButon.isSelected()) {
					mode = "0";

				}
				INDHCPBO dhcpObj = new INDHCPBO(mode);

				// Entries go in at positions 0 to 3 in this order, so each add appends to the end.
				ObjList.add(0, dhcpObj);

				if (dhcpScreenObj.m_jrNatOnButton.isSelected()) {
					// NAT on gives "1", off gives "0", with "0" also kept when neither is
					// selected.
					natmode = "1";
				} else if (dhcpScreenObj.m_jrNAtOffRadioButton.isSelected()) {
					natmode = "0";

				}
				INNATBO nat = new INNATBO(natmode);

				ObjList.add(1, nat);

				ObjList.add(2, "");

				startAddr = dhcpScreenObj.m_jtFromIp1.getText() + "."
						+ dhcpScreenObj.m_jtFromIp2.getText() + "."
						+ dhcpScreenObj.m_jtFromIp3.getText() + "."
						+ dhcpScreenObj.m_jtFromIp4.getText();

				endAddr = dhcpScreenObj.m_jtToIp4.getText();

				maskAddr = dhcpScreenObj.m_jtSubnetIp1.getText() + "."
						+ dhcpScreenObj.m_jtSubnetIp2.getText() + "."
						+ dhcpScreenObj.m_jtSubnetIp3.getText() + "."
						+ dhcpScreenObj.m_jtSubnetIp4.getText();

				// The gateway is still the empty string set at the top.
				INDHCPADDRBO dhcp = new INDHCPADDRBO(startAddr, endAddr,
						maskAddr, gtwAddr);

				ObjList.add(3, dhcp);

				helper.setConfigurationValues(ObjList);

				// On the empty-field path the dialog stays open so the values can be corrected.
				dhcpScreenObj.m_JDialog.dispose();
			}
		} else if (cmd == "cancel") {

			dhcpScreenObj.m_JDialog.dispose();

		}

		else if (cmd == "help") {
			IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow(
					dhcpScreenObj.m_JDialog,
					"Setting_up_the_Ethernet_Interface");

		}

	}
}
