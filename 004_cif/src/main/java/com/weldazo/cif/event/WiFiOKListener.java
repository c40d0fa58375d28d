package com.weldazo.cif.event;

import com.weldazo.cif.bo.WIFISettings;
import com.weldazo.cif.resource.CountryCodeFetcher;
import com.weldazo.cif.service.WIFIHandler;
import com.weldazo.cif.ui.tt.WiFiSettingScreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

/**
 * The java file acts as a Listener for WiFi Apply and Ok Button click
 * event. Fetch value for each field and perform Validation. If Validation is
 * successful then configure the wireless with the new settings. If event is
 * generated from Ok Button then close the interface window.
 */
public class WiFiOKListener implements ActionListener
{

	/**
	 * object of WiFiSettingScreen (parent)
	 */
	public WiFiSettingScreen m_parent;

	/**
	 * String object to store the interface name. default value is wlan.
	 */
	public String m_interfaceName = "wlan";

	/**
	 * String object to store the command name. default value is empty string.
	 */
	public String m_strActionCommand = "";

	/**
	 * Param constructor.
	 *
	 * @param parent
	 *            Instance of WiFiSettingScreen
	 */
	public WiFiOKListener(WiFiSettingScreen parent)
	{
		m_parent = parent;
	}

	/**
	 * Inherited method from actionlistener interface.
	 *
	 * @param e
	 *            source event
	 */
	public void actionPerformed(ActionEvent e)
	{
		if (e.getActionCommand().equalsIgnoreCase("apply"))
		{
			m_strActionCommand = "apply";
			// dataSend is set before sending, so repeated clicks are ignored. It is cleared again
			// on validation or send failure so the user can retry.
			if (m_parent.getDataSend() == false)
			{
				m_parent.setDataSend(true);
				if (m_parent.m_acDisRadio.isSelected() == true)
				{
					// Disabling only switches the interface off. No settings are sent.
					if (setInterface(m_interfaceName, false) == false)
					{
						m_parent.setDataSend(false);
					}
				}
				else if (m_parent.m_acEnRadio.isSelected() == true)
				{
					if (setInterface(m_interfaceName, true))
					{
						// Settings are sent only after the interface has been switched on
						// successfully.
						performAction();
					}
					else
					{
						m_parent.setDataSend(false);
					}
				}
			}
			
		}
		else if (e.getActionCommand().equalsIgnoreCase("ok"))
		{
			m_strActionCommand = "ok";
			if (m_parent.getDataSend() == false)
			{
				m_parent.setDataSend(true);
				if (m_parent.m_acDisRadio.isSelected() == true)
				{
					setInterface(m_interfaceName, false);
					// OK with the interface disabled closes the dialog whatever setInterface
					// returned.
					m_parent.getDialog().dispose();
				}
				else if (m_parent.m_acEnRadio.isSelected() == true)
				{
					if (setInterface(m_interfaceName, true))
					{
						// On this path the dialog is closed only by sendCommand, after a
						// successful send.
						performAction();
					}
					else
					{
						m_parent.setDataSend(false);
					}
				}
			}
			else
			{

				// When data was already sent, OK only closes the dialog.
				m_parent.getDialog().dispose();		
			}
		}
	}

	/**
	 * method perform the action if Ok/Apply button clicked.
	 */
	private void performAction()
	{
		String strMode = "";
		String strChannel = "";
		String strSsid = "";
		String ssidStatus = "";
		String strEncryption = "";
		String strKeytype = "";
		String strKey = "";

		strMode = (String) m_parent.m_modeCombo.getSelectedItem();
		if (strMode != null)
		{
			// Any mode item ending in "a" maps to "a" and every other item maps to "g". A null
			// selection gives "".
			if (strMode.endsWith("a"))
			{
				strMode = "a";
			}
			else
			{
				strMode = "g";
			}
		}
		else
		{
			strMode = "";
		}

		if (m_parent.m_channel.getSize() != 0)
		{
			strChannel = (String) m_parent.m_channelCombo.getSelectedItem();
		}

		strSsid = m_parent.m_nameTxt.getText();

		if (m_parent.m_ssEnRadio.isSelected() == true)
		{
			ssidStatus = "1";
		}
		else if (m_parent.m_ssDisRadio.isSelected() == true)
		{
			ssidStatus = "0";
		}

		if (m_parent.m_encrypt.getSize() != 0)
		{
			strEncryption = (String) m_parent.m_encryCombo.getSelectedItem();
		}

		if (m_parent.m_hexRadio.isSelected() == true)
		{
			strKeytype = "0";
		}
		else if (m_parent.m_asciiRadio.isSelected() == true)
		{
			strKeytype = "1";
		}

		// Positions matter: mode, channel, SSID, SSID status, encryption, key type, and then the
		// key appended as the seventh entry.
		List wlansetList = new ArrayList();
		wlansetList.add(strMode);
		wlansetList.add(strChannel);
		wlansetList.add(strSsid);
		wlansetList.add(ssidStatus);
		wlansetList.add(strEncryption);
		wlansetList.add(strKeytype);

		strKey = m_parent.getKeyValue();
		// An empty key is accepted only when encryption is "none". Otherwise an error is shown and
		// dataSend is cleared for a retry.
		if (strKey.equalsIgnoreCase(""))
		{
			if (strEncryption.equalsIgnoreCase("none") == false)
			{
				m_parent.setDataSend(false);
				JOptionPane.showMessageDialog(m_parent.getDialog(),
						(String) m_parent.m_mapping.get("message1"),
						(String) m_parent.m_mapping.get("message2"),
						JOptionPane.ERROR_MESSAGE,
						new ImageIcon(ClassLoader.getSystemClassLoader().getResource(
								"com/weldazo/startup/resource/images/Error.gif")));
			}
			else
			{
				wlansetList.add(strKey);
				this.sendCommand(wlansetList);
			}
		}
		else
		{
			// When getKeyCheck is false, the key from getWEPKeyValue is sent without passing
			// through WEPKeyListener.
			if (m_parent.getKeyCheck() == false)
			{
				strKey = m_parent.getWEPKeyValue();
				wlansetList.add(strKey);
				this.sendCommand(wlansetList);
			}
			else
			{
				WEPKeyListener wepListener = new WEPKeyListener(m_parent,
						strEncryption, strKeytype, strKey);
				boolean valid = wepListener.confirmValidation();
				if (valid == true)
				{
					wlansetList.add(strKey);
					this.sendCommand(wlansetList);
				}
				else
				{
					JOptionPane.showMessageDialog(m_parent.getDialog(),
							(String) m_parent.m_mapping.get("message1"),
							(String) m_parent.m_mapping.get("message2"),
							JOptionPane.ERROR_MESSAGE,
							new ImageIcon(ClassLoader.getSystemClassLoader().getResource(
									"com/weldazo/startup/resource/images/Error.gif")));
					m_parent.setDataSend(false);
				}
			}
		}
	}

	/**
	 * Method send the command request to the WIFI Handler object.
	 * 
	 * @param newSettingList
	 *            contain command request
	 */
	private void sendCommand(List newSettingList)
	{
		WIFISettings wlanSettings = new WIFISettings(newSettingList);

		// set country code.
		String strCountry = "";

		if (m_parent.m_country.getSize() != 0)
		{
			strCountry = (String) m_parent.m_countryCombo.getSelectedItem();
			Map countryCode = CountryCodeFetcher.getCodeMap();
			// The displayed country name is mapped back to its key. The code stays "" when the
			// country list is empty.
			strCountry = CountryCodeFetcher.getKeyFromValue(countryCode, strCountry);
		}
		WIFISettings countrySetting = new WIFISettings(strCountry);

		WIFIHandler handler = new WIFIHandler();

		boolean bret = false;
		// Wireless settings are sent only after the country has been set successfully.
		if (handler.setCountry(countrySetting))
		{
			bret = handler.setNewSettings(wlanSettings);
		}
		else
		{
			m_parent.setDataSend(false);
		}
		// close the JDialog window
		if (m_strActionCommand.equalsIgnoreCase("ok") && bret)
		{
			m_parent.getDialog().dispose();
		}
		else
		{
			// save the settings
			if (bret)
			{
				m_parent.setDataSend(true);
			}
			else
			{
				m_parent.setDataSend(false);
			}
		}
	}

	/**
	 * Method make interface on/off.
	 * 
	 * @param name
	 *            interface name
	 * @param status
	 *            interface status
	 * @return return true if command send success otherwise false.
	 */
	private boolean setInterface(String name, boolean status)
	{
		WIFIHandler handler = new WIFIHandler();
		boolean bret = false;
		bret = handler.setInterfaceStatus(name, status);
		return bret;
	}

	/**
	 * Method used to convert into valid form.
	 * 
	 * @param encryption
	 *            Encryption mode
	 * @param keytype
	 *            key type
	 * @param key
	 *            key value
	 * @return return converted key.
	 */
	private String convertToValidForm(String encryption, String keytype,
			String key)
	{
		String strReturn = "";
		String strKeyValue = key;
		// Hex type ("0"), and ASCII type ("1") with wep40 or wep104, turn each character into hex,
		// so "AB" gives "4142". wpa-tkip and wpa2-aes keys pass through unchanged. Any other
		// combination returns "".
		if (keytype.equalsIgnoreCase("0"))
		{
			if (strKeyValue.equals("") == false)
			{
				for (int z = 0; z < strKeyValue.length(); z++)
				{
					char keyChar = strKeyValue.charAt(z);
					strReturn += Integer.toHexString((int) keyChar);
				}
			}
		}
		else if (keytype.equalsIgnoreCase("1"))
		{
			if (encryption.equalsIgnoreCase("wep40")
					|| encryption.equalsIgnoreCase("wep104"))
			{
				if (strKeyValue.equals("") == false)
				{
					for (int z = 0; z < strKeyValue.length(); z++)
					{
						char keyChar = strKeyValue.charAt(z);
						strReturn += Integer.toHexString((int) keyChar);
					}
				}
			}
			else if (encryption.equalsIgnoreCase("wpa-tkip")
					|| encryption.equalsIgnoreCase("wpa2-aes"))
			{
				strReturn = strKeyValue;
			}

		}
		return strReturn;
	}
	
}
