package com.weldazo.cif.event;

import com.weldazo.cif.bo.INIPBO;
import com.weldazo.cif.bo.InterfaceConfig;
import com.weldazo.cif.service.EthernetHelper;
import com.weldazo.cif.ui.nera.ConfigureDHCPScreen;
import com.weldazo.cif.ui.nera.ConfigureEthernetScreen;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPad;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

/**
 * The EthernetOkListener class contains the functionality behind OK, HELP, ADVANCED, CANCEL buttons on the
 * ConfigureEthernetScreen.
 * 
 * @see ConfigureEthernetScreen
 */
public class EthernetOkListener implements ActionListener {
	/**
	 * The Screen Object on which Listener is attached to
	 */
	public ConfigureEthernetScreen ethernetObj = null;

	/**
	 * Needed to display messages onto the screen
	 */
	private Map mapping = null;

	/**
	 * The std icon for all JOptionPanes
	 */
	private Icon icon;

	private String iconPath;

	/**
	 * Help topic key passed to the help broker for this screen.
	 */
	private String m_smyAliasName = "EthernetOkListener";

	/**
	 * Stores the screen object and loads the screen texts
	 * 
	 * @param u
	 *            The obj of the ConfigureEthernetScreen
	 */
	public EthernetOkListener(ConfigureEthernetScreen u) {
		ethernetObj = u;
		try {
			mapping = ScreenResourceManager.getScreenElements("ConfigureDHCPScreen");

		} catch (FileNotFoundException e1) {
			mapping = new HashMap();
			MessageHandler.displayMessage("MMI_9001");
		}

	}

	/**
	 * For the function code which handles the different actions requested by the user on the GUI Screen and ethernet
	 * pane
	 * 
	 * @param e
	 *            The actionEvent generated from the GUI(ConfigureEthernetScreen)
	 */
	public void actionPerformed(ActionEvent e) {
		String cmd = e.getActionCommand();
		EthernetHelper ethhelper = EthernetHelper.getEthernetHelperObject();
		String m_strIPAddr = "";
		String m_strMaskAddr = "";
		String m_strGWAddr = "";

		/** For setting the icon to be used in JOptionPanes */
		iconPath = "com/weldazo/startup/resource/images/Error.gif";
		icon = new ImageIcon(ClassLoader.getSystemClassLoader().getResource(iconPath));

		if (cmd == "ok") { // For if OK button pressed on the GUI
			// Defaults to "0", so with neither radio button selected the interface is saved as
			// off.
			String status = "0";

			List ObjList = new ArrayList();

			/** Condition checking for blank values */
			if (ethernetObj.m_jtrow11.getText().equals("") || ethernetObj.m_jtrow12.getText().equals("")
					|| ethernetObj.m_jtRow13.getText().equals("") || ethernetObj.m_jtRow14.getText().equals("") ||
					ethernetObj.m_jtRow21.getText().equals("") || ethernetObj.m_jtRow22.getText().equals("") ||
					ethernetObj.m_jtRow23.getText().equals("") || ethernetObj.m_jtRow24.getText().equals("") ) {
				// On an empty field only the message is shown and the dialog stays open.
				JOptionPane.showMessageDialog(LaunchPad.getLaunchPadFrame(), (String) mapping.get("wrongvalue"),
						(String) mapping.get("message"), JOptionPane.INFORMATION_MESSAGE, icon);

			} else {

				/* Details collected from GUI and set into Object */
				if (ethernetObj.m_jrOnbutton.isSelected()) {
					status = "1";
				} else if (ethernetObj.m_jrOffButton.isSelected()) { // checks whether the off radio
					// button is selected
					status = "0";
				}
				// The "eth" interface state goes in at index 0 and the addresses at index 1.
				// setConfigurationValues receives them in that order.
				InterfaceConfig infConfig = new InterfaceConfig("eth", status);

				ObjList.add(0, infConfig);

				m_strIPAddr = ethernetObj.m_jtrow11.getText() + "." + ethernetObj.m_jtrow12.getText() + "."
						+ ethernetObj.m_jtRow13.getText() + "." + ethernetObj.m_jtRow14.getText();
				m_strMaskAddr = ethernetObj.m_jtRow21.getText() + "." + ethernetObj.m_jtRow22.getText() + "."
						+ ethernetObj.m_jtRow23.getText() + "." + ethernetObj.m_jtRow24.getText();
				m_strGWAddr = "0.0.0.0";

				INIPBO inip = new INIPBO(m_strIPAddr, m_strMaskAddr, m_strGWAddr);

				ObjList.add(1, inip);
				ethhelper.setConfigurationValues(ObjList);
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
