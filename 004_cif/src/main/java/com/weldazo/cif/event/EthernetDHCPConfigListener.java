package com.weldazo.cif.event;

import com.weldazo.cif.bo.EthernetDHCPConfigBO;
import com.weldazo.cif.service.EthernetDHCPConfigHelper;
import com.weldazo.cif.ui.addvalue.EthernetDHCPConfigScreen;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPad;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * The class EthernetDHCPConfigListener contains the functionality behind ok, cancel and help on the
 * EthernetDHCPConfigScreen.
 * <p>
 * When the user presses the ok button it collects the data entered by the user and passes it to
 * EthernetDHCPConfigHelper to be saved.
 * 
 * @see EthernetDHCPConfigScreen
 */
public class EthernetDHCPConfigListener implements ActionListener {

	/** The Screen object on which this listener has been attached. */
	public EthernetDHCPConfigScreen dhcpConfigScreen = null;

	/** The screen texts used for messages */
	private Map mapping = null;

	/** The icon set for the JOptionPanes */
	private Icon icon;

	/**
	 * Captured when the listener is created. Later dialogs restore the look and feel active at
	 * that time, not the one active at the click.
	 */
	LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel();

	/**
	 * The constructor of EthernetDHCPConfigListener which sets the screenobject with current object of
	 * EthernetDHCPConfigScreen and loads the screen texts.
	 * 
	 * @param u
	 *            The EthernetDHCPConfigScreen object
	 */
	public EthernetDHCPConfigListener(EthernetDHCPConfigScreen u) {
		dhcpConfigScreen = u; // sets the current object for the Object of EthernetDHCPConfigScreen

		/** The screen texts loaded for messages */
		try {
			mapping = ScreenResourceManager.getScreenElements("ConfigureDHCPScreen");
		} catch (FileNotFoundException e1) {
			MessageHandler.displayMessage("MMI_9001");
		}
	}

	/**
	 * This function is executed each time when user clicks the ok or cancel button on the
	 * EthernetDHCPConfigScreen and does following: 1)if 'ok' is clicked then : a)if any of the fields is empty a
	 * message is shown, else the data entered by the user is collected and passed to the helper class to be saved
	 * b)disposes the current screen ie EthernetDHCPConfigScreen 2)if 'cancel' is clicked then disposes the current
	 * screen(EthernetDHCPConfigScreen)
	 * 
	 * @param e
	 *            The ActionEvent generated from the GUI(EthernetDHCPConfigScreen)
	 */
	public void actionPerformed(ActionEvent e) {

		// Trimmed and later compared ignoring case, so "OK" or " ok " also match.
		String cmd = e.getActionCommand().trim();// gets the command generated from the Screen page

		/**
		 * The icon path set for JOptionPanes
		 * */
    icon = new ImageIcon(ClassLoader.getSystemClassLoader().getResource("com/weldazo/startup/resource/images/Error.gif"));
    
		// A new helper is made on every event but is only used on a complete ok.
		EthernetDHCPConfigHelper ehrtnetDHCPConfigHelper = new EthernetDHCPConfigHelper();
		/**
		 * Declares the variables which receive the data from EthernetDHCPConfigScreen (passed on in order to save the
		 * data)
		 */
		String bDHCPServer = "";
		String strAddrRangeFrom = "";
		String strAddrRangeTo = "";
		String strDNSServerI = "";
		String strDNSServerII = "";

		/* The Object List which sends the data to other functions */
		List ObjList = new ArrayList();

		// All sixteen fields (range from, range to, two DNS servers) must be non-empty. After the
		// empty-field message the dialog stays open so the entries can be corrected; otherwise it
		// is disposed after saving.
		if (cmd.equalsIgnoreCase("ok")) { // if ok is clicked by the user

			/** checks for empty values in each of the data entered into the EthernetDHCPConfigScreen */
			if (dhcpConfigScreen.m_IpAddrFrom1.getText().equals("") || dhcpConfigScreen.m_IpAddrFrom2.getText().equals("")
					|| dhcpConfigScreen.m_IpAddrFrom3.getText().equals("") || dhcpConfigScreen.m_IpAddrFrom4.getText().equals("") ||
					dhcpConfigScreen.m_IpAddrTo1.getText().equals("") || dhcpConfigScreen.m_IpAddrTo2.getText().equals("") ||
					dhcpConfigScreen.m_IpAddrTo3.getText().equals("") || dhcpConfigScreen.m_IpAddrTo4.getText().equals("") ||
					dhcpConfigScreen.m_IpAddrFirst1.getText().equals("") || dhcpConfigScreen.m_IpAddrFirst2.getText().equals("") ||
					dhcpConfigScreen.m_IpAddrFirst3.getText().equals("") || dhcpConfigScreen.m_IpAddrFirst4.getText().equals("") ||
					dhcpConfigScreen.m_IpAddrSecond1.getText().equals("") || dhcpConfigScreen.m_IpAddrSecond2.getText().equals("") ||
					dhcpConfigScreen.m_IpAddrSecond3.getText().equals("") || dhcpConfigScreen.m_IpAddrSecond4.getText().equals("") ) { // if any value entered
																										// is empty

			/** The message is displayed to the user */
          setNativeLookAndFeel();
          // The system look and feel is switched on only for this message and swapped back right
          // after.
          JOptionPane.showMessageDialog(LaunchPad.getLaunchPadFrame(), (String) mapping.get("wrongvalue"),
              (String) mapping.get("message"), JOptionPane.INFORMATION_MESSAGE, icon);
                  setLookAndFeel(oldLookAndFeel);
                  return;

			} else { // if none of the field is left empty
				
		      /* Details collected from GUI and set into Object */
              if (dhcpConfigScreen.m_OnRadioButton.isSelected()) // checks whether the DHCP radio button is on
	              bDHCPServer = "1";
              else if (dhcpConfigScreen.m_OffRadioButton.isSelected()) // checks whether the DHCP
                                              // radio button is off											
	              bDHCPServer = "0";

				/** Gets the entered data from screen into variables for saving the values */
				strAddrRangeFrom = dhcpConfigScreen.m_IpAddrFrom1.getText().trim() + "."
						+ dhcpConfigScreen.m_IpAddrFrom2.getText().trim() + "."
						+ dhcpConfigScreen.m_IpAddrFrom3.getText().trim() + "."
						+ dhcpConfigScreen.m_IpAddrFrom4.getText().trim();
				
				strAddrRangeTo = dhcpConfigScreen.m_IpAddrTo1.getText().trim() + "."
						+ dhcpConfigScreen.m_IpAddrTo2.getText().trim() + "."
						+ dhcpConfigScreen.m_IpAddrTo3.getText().trim() + "."
						+ dhcpConfigScreen.m_IpAddrTo4.getText().trim();
				
				strDNSServerI = dhcpConfigScreen.m_IpAddrFirst1.getText().trim() + "." 
						+ dhcpConfigScreen.m_IpAddrFirst2.getText().trim() + "."
						+ dhcpConfigScreen.m_IpAddrFirst3.getText().trim() + "."
						+ dhcpConfigScreen.m_IpAddrFirst4.getText().trim();
				
				strDNSServerII = dhcpConfigScreen.m_IpAddrSecond1.getText().trim() + "." 
						+ dhcpConfigScreen.m_IpAddrSecond2.getText().trim() + "."
						+ dhcpConfigScreen.m_IpAddrSecond3.getText().trim() + "."
						+ dhcpConfigScreen.m_IpAddrSecond4.getText().trim();

				/** Wraps the collected values into the EthernetDHCPConfigBO */
				
				EthernetDHCPConfigBO ehernetDHCPConfigBO = new EthernetDHCPConfigBO(bDHCPServer, strAddrRangeFrom,
						strAddrRangeTo, strDNSServerI, strDNSServerII);
				
				// The helper receives a one-element list with the BO at index 0.
				ObjList.add(0, ehernetDHCPConfigBO);
                ehrtnetDHCPConfigHelper.setConfigurationValues(ObjList);
			}
			((JDialog) SwingUtilities.getRoot((Component) e.getSource())).dispose();
		} // end of ok
		else if (cmd.equalsIgnoreCase("cancel")) // if cancel is clicked by the client
		{
			((JDialog) SwingUtilities.getRoot((Component) e.getSource())).dispose();
		}// end of cancel
		else if (cmd.equalsIgnoreCase("help")) {
		}

	}

	/**
	 * A failed switch is ignored and the current look and feel stays.
	 */
	private void setLookAndFeel(LookAndFeel lookAndFeel) {
		try {
			UIManager.setLookAndFeel(lookAndFeel);
		} catch (Exception e) {
		}
	}

	/**
	 * A failure to load the platform look and feel is ignored and the current one stays.
	 */
	private void setNativeLookAndFeel() {
		try {
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (Exception e) {}
	}

	/**
	 * The main method
	 * 
	 * @param args
	 *            The arguements passed to this method
	 */
	public static void main(String[] args) {
	}
}
