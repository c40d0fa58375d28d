package com.weldazo.cif.event;

import com.weldazo.cif.bo.INIPBO;
import com.weldazo.cif.service.EthernetHelper;
import com.weldazo.cif.ui.nera.ConfigureDHCPScreen;
import com.weldazo.cif.ui.nera.ConfigureEthernet;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPad;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

/**
 * The EthernetListener class is used to perform/process various functions/ events (ActionEvent) requested by
 * the user from the GUI (ConfigureEthernet)
 * <p>
 * When the ok button is pressed, the entered IP address and mask are saved and the screen is closed
 * <p>
 * When the cancel is pressed, the current screen is disposed
 * <p>
 * When the HELP button is pressed, help for the user is displayed
 * <p>
 * If the Advanced button is pressed , the ConfigureDHCPScreen is invoked
 * 
 * @see com.weldazo.cif.ui.nera.ConfigureEthernet
 */
public class EthernetListener implements ActionListener {
	/**
	 * The Screen Object on which Listener is attached to
	 */
	public ConfigureEthernet ethernetObj = null;

	/**
	 * Needed to display messages onto the screen
	 */
	private Map mapping = null;

	/**
	 * The icon set for the JOptionPanes
	 */
	private Icon icon;

	private String iconPath;

	/**
	 * Help topic key passed to the help broker for this screen.
	 */
	private String m_smyAliasName = "EthernetListener";

	/**
	 * Stores the screen object and loads the screen texts
	 * 
	 * @param u
	 *            The obj of the ConfigureEthernet screen
	 */
	public EthernetListener(ConfigureEthernet u) {
		ethernetObj = u;
		try {
			// Texts come from the "ConfigureDHCPScreen" resource, which also supplies the DHCP
			// screen.
			mapping = ScreenResourceManager.getScreenElements("ConfigureDHCPScreen");

		} catch (FileNotFoundException e1) {
			MessageHandler.displayMessage("MMI_9001");
		}
	}

	/**
	 * The function which determines the action requested by the user from the GUI (ConfigureEthernet) and
	 * calls the functions accordingly
	 * 
	 * @param e
	 *            The ActionEvent generated from the GUI(ConfigureEthernet)
	 */
	public void actionPerformed(ActionEvent e) {
		String cmd = e.getActionCommand();
		EthernetHelper ethhelper = EthernetHelper.getEthernetHelperObject();
		String m_strIPAddr = "";
		String m_strMaskAddr = "";
		// The gateway is never filled here, so INIPBO always receives an empty gateway string.
		String m_strGWAddr = "";

		/** For setting the icon to be used in JOptionPanes */
		iconPath = "com/weldazo/startup/resource/images/Error.gif";
		// The icon is reloaded through the system class loader on every event.
		icon = new ImageIcon(ClassLoader.getSystemClassLoader().getResource(iconPath));

		if (cmd == "ok") { // For if OK button pressed on the GUI

			// All eight fields (four IP, four mask) must be non-empty. Otherwise only a message is
			// shown and the dialog stays open for correction.
			if (ethernetObj.m_jtrow11.getText().equals("") || ethernetObj.m_jtrow12.getText().equals("")
					|| ethernetObj.m_jtRow13.getText().equals("") || ethernetObj.m_jtRow14.getText().equals("") ||
					ethernetObj.m_jtRow21.getText().equals("") || ethernetObj.m_jtRow22.getText().equals("") ||
					ethernetObj.m_jtRow23.getText().equals("") || ethernetObj.m_jtRow24.getText().equals("") ) {
				/** Condition checking for blank values */

				JOptionPane.showMessageDialog(LaunchPad.getLaunchPadFrame(), (String) mapping.get("wrongvalue"),
						(String) mapping.get("message"), JOptionPane.INFORMATION_MESSAGE, icon);

			} else {
				m_strIPAddr = ethernetObj.m_jtrow11.getText() + "." + ethernetObj.m_jtrow12.getText() + "."
						+ ethernetObj.m_jtRow13.getText() + "." + ethernetObj.m_jtRow14.getText();
				m_strMaskAddr = ethernetObj.m_jtRow21.getText() + "." + ethernetObj.m_jtRow22.getText() + "."
						+ ethernetObj.m_jtRow23.getText() + "." + ethernetObj.m_jtRow24.getText();

				INIPBO inip = new INIPBO(m_strIPAddr, m_strMaskAddr, m_strGWAddr);

				ethhelper.setIPaddress(inip);
				ethernetObj.m_JDialog.dispose();
			}

		}

		else if (cmd == "cancel") { // for if cancel button pressed

			ethernetObj.m_JDialog.dispose(); // Call to disposing the current screen
		} else if (cmd == "help") { // for if help button pressed
			IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow(ethernetObj.m_JDialog, m_smyAliasName);
		} else if (cmd == "advanced") {
			// Shows the screen returned by getObject rather than building a new one.
			ConfigureDHCPScreen obj = ConfigureDHCPScreen.getObject();
			obj.setVisible();

		}
	}

}
