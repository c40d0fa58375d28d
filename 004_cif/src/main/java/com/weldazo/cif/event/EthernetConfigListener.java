package com.weldazo.cif.event;

import com.weldazo.cif.service.EthernetConfigHelper;
import com.weldazo.cif.service.InterfaceManager;
import com.weldazo.cif.service.connection.MACDHCP;
import com.weldazo.cif.service.connection.WINDHCP;
import com.weldazo.cif.ui.addvalue.EthernetConfigScreen;
import com.weldazo.cif.ui.addvalue.EthernetDHCPConfigScreen;
import com.weldazo.cnm.service.ConnectionManager;
import com.weldazo.cnm.ui.LaunchTab;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.GeneralException;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.UTStateErrorException;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.service.StartupManager;
import com.weldazo.startup.ui.LaunchPad;
import com.weldazo.startup.ui.NeutralProfileScreen;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

// EthernetConfigScreen  Listener
/**
 * The EthernetConfigListener class is used to perform / process various functions/events(ActionEvent) requested by the user 
 * from the GUI (EthernetConfigScreen)
 * 1) When the ok button is pressed, upon verifying the entered IP the configuration is saved and the UI called on the basis of
 * interface and modes of UT
 * 2) When the cancel is pressed, the current screen is disposed
 * 3) When the HELP button is pressed, help for the user is displayed
 * 4) When the advanced button is pressed, the DHCP configuration screen is opened
 * @see com.weldazo.cif.ui.addvalue.EthernetConfigScreen
 */
public class EthernetConfigListener implements ActionListener {
	/** Screen texts of the ethernet configuration screen */
	private Map mapping = null;

	/**
	 * Texts of the "InvokeSMS" screen; only its "Continue" entry is read here, as the prompt
	 * before an unchanged-mode IP address change is applied.
	 */
	private Map message = null;

	/** The panel object on which this listener has been attached. */
	public EthernetConfigScreen ethernetObj = null;

	private Icon icon;

	private String iconPath;

	/**
	 * Help topic key passed to the help broker for this screen.
	 */
	private String m_smyAliasName = "EthernetConfigListener";

	/**
	 * The Constructor which stores the screen object and loads the screen resources
	 * 
	 * @param u
	 *            The object of the EthernetConfigScreen
	 */
	public EthernetConfigListener(EthernetConfigScreen u) {
		ethernetObj = u;
		try {
			// If a resource file is missing, the user sees MMI_9001 and construction still
			// completes; a map that did not load stays null.
			mapping = ScreenResourceManager.getScreenElements("AddValueConfigureEthernetScreen");
			message = ScreenResourceManager.getScreenElements("InvokeSMS");
		} catch (FileNotFoundException e1) {
			MessageHandler.displayMessage("MMI_9001");
		}
	}

	/**
	 * The function which determines the action requested by the user from the GUI and calls the functions
	 * accordingly
	 * 
	 * @param e
	 *            The ActionEvent generated from the GUI(EthernetConfigScreen)
	 */
	public void actionPerformed(ActionEvent e) {
		String cmd = e.getActionCommand();

		/** for if OK button pressed on the GUI */
    ImageIcon infoIcon = new ImageIcon(ClassLoader.getSystemClassLoader().getResource("com/weldazo/startup/resource/images/Alert.gif"));
    
		// Validation comes before any mode handling, so nothing is saved for a rejected address.
		// The return leaves the screen open for correction.
		if (cmd == "ok") {
			if(!ethernetObj.validateIPAddress()){
				JOptionDialog.showMessageDialog(LaunchPad.getLaunchPadFrame(), (String) mapping.get("wrongvalue"),(String) mapping.get("message"), JOptionPane.INFORMATION_MESSAGE, infoIcon);
				return;
			}

			// The selected radio button is the requested mode and
			// EthernetConfigHelper.s_naddValueUtMode the current one (0 TAF, 1 IP). Only a real
			// difference runs a switch; any other stored value goes to performNoModeChange. With
			// neither button selected, ok does nothing.
			if (ethernetObj.m_IPRadioButton.isSelected()) { // this is done if m_IPRadioButton is already selected or if
															// changed to say IP mode
				if (EthernetConfigHelper.s_naddValueUtMode == 0) // switching from TAF to IP mode
				{
					changeModeFromTAFToIP();
				} else {
					// call to be taken if mode has remained same(not been changed)
					performNoModeChange();
				}
			} else if (ethernetObj.m_TAFModeRadioButton.isSelected()) {// this is done when m_TAFModeRadioButton is
																		// already selected or changed to say TAF mode
				if (EthernetConfigHelper.s_naddValueUtMode == 1) {// switching from ip to taf mode
					changeModeFromIPToTAF();
				} else {
					// call to be taken if mode has remained same(not been changed)
					performNoModeChange();
				}
			}

		} else if (cmd == "cancel") { // for if cancel button pressed

			/** Call to disposing the current screen */
			ethernetObj.dispose();
		} else if (cmd == "help") { // for if help button pressed

			/** Help classes called */
			IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow(null, m_smyAliasName);
		} else if (cmd == "advanced") {
			// The advanced screen is parented on the top-level window of the pressed button, which
			// must be a JDialog for this cast to hold.
			new EthernetDHCPConfigScreen((JDialog) SwingUtilities.getRoot((Component) e.getSource()));
		}
	}

	/**
	 * performs activities if no mode change is there and changes the ip address
	 */
	private void performNoModeChange() {
	ImageIcon infoIcon = new ImageIcon(ClassLoader.getSystemClassLoader().getResource("com/weldazo/startup/resource/images/Alert.gif"));
			int interfaceStatus = ethernetObj.getInterfaceStatus();
			int IpAddress[] = ethernetObj.getIpAddress();
			String ipAddress = IpAddress[0] + "." + IpAddress[1] + "." + IpAddress[2] + "." + IpAddress[3];
			if (!EthernetConfigScreen.m_strIPAddress.equalsIgnoreCase(ipAddress)) {
				int result = JOptionDialog.showConfirmDialog(ethernetObj, (String) message.get("Continue"),
						(String) mapping.get("info"), JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE, infoIcon);
				if (result ==  JOptionPane.YES_OPTION)
				{
					// Order: save the values, close this screen, set StartupManager.mode2, log
					// CIF_0010, close the interface connection, then reopen the neutral profile
					// screen.
					EthernetConfigHelper.getEthernetConfigHelperObject().setConfigurationValues(IpAddress,
							interfaceStatus);
					ethernetObj.dispose();
					StartupManager.mode2 = 10;
					GeneralException.processException("CIF_0010", "event", "info");
					InterfaceManager.getInstance().closeConnection();

					NeutralProfileScreen profileScreen = new NeutralProfileScreen();
					profileScreen.displayUI(true);
				}
			}
		}

		/**
		 * Switches from IP to TAF. Any open connections are closed first with the user's consent.
		 * If the user declines or closing fails, the screen is disposed and nothing is saved.
		 */
		private void changeModeFromIPToTAF() { // for changing from IP to TAF mode
			ConstantClass.PUBLIC_IP_ASSIGNED = false;
			ImageIcon infoIcon = new ImageIcon(ClassLoader.getSystemClassLoader().getResource("com/weldazo/startup/resource/images/Info.gif"));
			
			if (!ConnectionManager.newInstance().isAllConnectionsClosed()) {
				boolean status = closeConnections();
				if (!status) {
					ethernetObj.dispose();
					return;// do nothing if return value of close Connections is false
				}
			}
			JOptionPane.showMessageDialog(ethernetObj, (String) mapping.get("conn_serial"),
					(String) mapping.get("info"), JOptionPane.INFORMATION_MESSAGE,infoIcon);
			int interfaceStatus = ethernetObj.getInterfaceStatus();
			int IpAddress[] = ethernetObj.getIpAddress();
			EthernetConfigHelper.getEthernetConfigHelperObject().setConfigurationValues(IpAddress, interfaceStatus);
			ethernetObj.dispose();
			StartupManager.mode2 = 10;
			GeneralException.processException("CIF_0010", "event", "info");
			InterfaceManager.getInstance().closeConnection();
			// Unlike an unchanged-mode save, a mode switch also refreshes the launch tab icons
			// before the profile screen is shown.
			LaunchTab.getLaunchTab().refreshIcons();
			NeutralProfileScreen profileScreen = new NeutralProfileScreen();
			profileScreen.displayUI(true);
			}

		// * function written for setting the interface values in case of
		// * mode is being changed from TAFMode of UT to Ip mode of UT;
		// * the change is only made when DHCP is enabled
		private void changeModeFromTAFToIP() {// for changing from TAF to IP mode in which DHCP should be
												// enabled else a dialog box should be displayed
			WINDHCP dhcp_win = null;
			MACDHCP dhcp_mac = null;
			boolean dhcp_enabled_status = false;
			ImageIcon infoIcon = new ImageIcon(ClassLoader.getSystemClassLoader().getResource("com/weldazo/startup/resource/images/Info.gif"));

			iconPath = "com/weldazo/startup/resource/images/Error.gif";
		icon = new ImageIcon(iconPath);
						
				// The switch to IP mode goes ahead only when MACDHCP reports DHCP enabled.
				// Otherwise the user is told and nothing is saved.
				dhcp_mac = MACDHCP.getInstance();
				dhcp_enabled_status = dhcp_mac.isDHCPEnabled();

				if (dhcp_enabled_status) { // if DHCP is enabled then dialog is being shown
					if (!ConnectionManager.newInstance().isAllConnectionsClosed()) {
						boolean status = closeConnections();
						if (!status) {
							ethernetObj.dispose();
							return;// do nothing if return value of close Connections is false
						}
					}

					JOptionPane.showMessageDialog(ethernetObj, (String) mapping.get("conn_ethernet"),
							(String) mapping.get("info"), JOptionPane.INFORMATION_MESSAGE,infoIcon);

					int IpAddress[] = ethernetObj.getIpAddress();
					int interfaceStatus = ethernetObj.getInterfaceStatus();

					// Logged values are read after the connections are closed and just before they
					// are saved.
					LogController.getLogController().addLogMsg("debug", "info",
							this.getClass().getName() + ":" + "Interface status is<" + interfaceStatus);
					LogController.getLogController().addLogMsg("debug", "info",
							this.getClass().getName() + ":" + "Ipaddress=" + IpAddress[0] + "." + IpAddress[1] + "."
									+ IpAddress[2] + "." + IpAddress[3]);
					LogController.getLogController().addLogMsg("debug", "info",
							this.getClass().getName() + ":" + "InterfaceStatus=" + interfaceStatus);
					EthernetConfigHelper.getEthernetConfigHelperObject().setConfigurationValues(IpAddress,
							interfaceStatus);
					ethernetObj.dispose();
					StartupManager.mode2 = 10;
					GeneralException.processException("CIF_0010", "event", "info");
					InterfaceManager.getInstance().closeConnection();
					LaunchTab.getLaunchTab().refreshIcons();
					NeutralProfileScreen profileScreen = new NeutralProfileScreen();
					profileScreen.displayUI(true);
				} else {
					// DHCP is not enabled: inform the user and close the screen

					JOptionPane.showMessageDialog(ethernetObj, (String) mapping.get("dhcp_notenabled"),
							(String) mapping.get("info"), JOptionPane.INFORMATION_MESSAGE, infoIcon);
					ethernetObj.dispose();
				}
			
		}

		/**
		 * closes the open connections
		 * 
		 * @return the value of result of whether the disconnection has been made successfully and has processed
		 */
		private boolean closeConnections() {
		
      ImageIcon icon = new ImageIcon(ClassLoader.getSystemClassLoader().getResource("com/weldazo/startup/resource/images/Info.gif"));
      
			ConnectionManager connManager = ConnectionManager.newInstance();
			// Returns true once the user agrees, also when closing raised UTStateErrorException or
			// BusinessException, after showing its message. Returns false, with this screen
			// disposed, when the user declines or closeMMIConnections reports failure.
			int i = JOptionPane.showConfirmDialog(ethernetObj, (String) mapping.get("close_confirmation"),
					(String) mapping.get("confirm"), JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE, icon);

			boolean closeStatus = false;

			if (i == JOptionPane.YES_OPTION) {

				try {

					// The flag is raised only while closeMMIConnections runs and is lowered again
					// on both the failure and the success return.
					ConstantClass.HeartBeat_Check_for_JDUN = true;

					closeStatus = connManager.closeMMIConnections(); // closes all the open connections left out by the
																// user
					if (!closeStatus) {

						ConstantClass.HeartBeat_Check_for_JDUN = false;

						ethernetObj.dispose();
						return false; // do nothing by returning false value
					}

					ConstantClass.HeartBeat_Check_for_JDUN = false;

				} catch (UTStateErrorException ei) {
					ConstantClass.HeartBeat_Check_for_JDUN = false;
					MessageHandler.displayMessage(ei.getMessage());
				} catch (BusinessException ei) {
					ConstantClass.HeartBeat_Check_for_JDUN = false;
					MessageHandler.displayMessage(ei.getMessage());
				}
				return true;
			} else {
				ethernetObj.dispose();
				return false; // closes the screen by returning false value(false)
			}
		}
	}
