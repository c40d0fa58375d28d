/*
 * Sends a configuration event to the unit named in the current session and, for single-object
 * requests, fills the static widgets of ConfigureWiFiScreen from the reply. The event name is
 * turned into a function code through Mapping. A List argument is sent one element at a time and
 * never updates the screen. A single object whose reply is a list of WiFiConfig parameter/value
 * pairs is applied entry by entry, and the WEP keys it finds are passed to WEPKeysHolder. An
 * exception shows that exception's own message.
 */
package com.weldazo.cif.service;

import com.weldazo.cif.bo.WEPKey;
import com.weldazo.cif.bo.WiFiConfig;
import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cif.ui.ConfigureWiFiScreen;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.log.service.LogController;
import com.weldazo.security.bo.SessionInfo;

import java.awt.Component;
import java.io.FileNotFoundException;
import java.util.List;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * WiFiConfig Controller
 */
public class WiFiConfigHandler {
	
	/**
	 * Sends the configuration for the given event and fills the WiFi
	 * configuration screen from the response.
	 * 
	 * @param eventName
	 * @param info
	 */
	public void handleConfiguration(String eventName, Object info) {
		String errorCode = "";
		WiFiConfig wifiConfig = null;
		List WiFiList = null;
		List wifiSettings = null;
		String value = "";
		String param = "";
		String region = "";
		int keyLength = 0;
		int quoteIndex = 0;
		RegionSelectionHelper regSelHelper = null;
		List wepKeyList = new Vector();
		WEPKey wepKey = null;
		boolean isSecDisabled = false;
		String allDisabled = "";
		int openIndex = 0;

		// The processor is bound to the session's unit name and to the function code mapped from
		// eventName.
		String utName = getCurrentUTName();
		Mapping mapping = Mapping.getInstance();
		String functionName = (String) mapping.get(eventName);
		ConfigProcessor configProcessor = new ConfigProcessor(utName,
				functionName);
		try {
			// Each list element is a separate request. The first error reply is shown and stops
			// the loop, so the remaining elements are not sent.
			if (info instanceof List) {
				wifiSettings = (List) info;
				for (int i = 0; i < wifiSettings.size(); i++) {
					UTResponse utResponse = configProcessor
							.processConfiguration(wifiSettings.get(i));
					if (utResponse.hasErrors()) {
						errorCode = (String) utResponse.getError();
						ErrorMessageDisplayer.displayMessage(errorCode);
						return;
					}
				}
				return;
			} else {
				UTResponse utResponse = configProcessor
						.processConfiguration(info);
				if (utResponse.hasErrors()) {
					errorCode = (String) utResponse.getError();
					ErrorMessageDisplayer.displayMessage(errorCode);

				} else {
					// Only a List reply changes the screen; a successful reply of any other type
					// is ignored.
					if (utResponse.getResponse() instanceof List) {
						WiFiList = (List) utResponse.getResponse();
						// Sets widgets to defaults before applying the reply: hex radio selected,
						// region combo disabled until an RGN entry succeeds, and channel
						// "Default".
						ConfigureWiFiScreen.s_hexRadioButton.setSelected(true);
						ConfigureWiFiScreen.s_RegionComboBox.setEnabled(false);
						ChannelChanger.setChannel("Default");
						for (int m = 0; m < WiFiList.size(); m++) {
							wifiConfig = (WiFiConfig) WiFiList.get(m);
							param = wifiConfig.getParameter();
							// If a double quote is present, the text from index 1 up to the last
							// quote is kept. This assumes the first character is also a quote: for
							// "SSID" in quotes the result is SSID, while SSID" alone would lose
							// its leading S.
							quoteIndex = param.lastIndexOf('"');
							if (quoteIndex != -1) {
								param = param.substring(1, quoteIndex);
							}
							value = wifiConfig.getValue();
							quoteIndex = value.lastIndexOf('"');
							if (quoteIndex != -1) {
								value = value.substring(1, quoteIndex);
							}
							// An IF value of "0" selects and clicks Disable and records
							// allDisabled, so the click can be repeated after every entry is
							// applied.
							if (param.equalsIgnoreCase("IF")) {
								if (value.equals("0")) {
									ConfigureWiFiScreen.s_DisableRadioButton
											.setSelected(true);
									ConfigureWiFiScreen.s_DisableRadioButton
											.doClick();
									ConfigureWiFiScreen.s_EnableRadioButton
											.setSelected(false);
									allDisabled = "0";
								} else {
									ConfigureWiFiScreen.s_DisableRadioButton
											.setSelected(false);
									ConfigureWiFiScreen.s_EnableRadioButton
											.setSelected(true);
								}
							} else if (param.equalsIgnoreCase("SSID")) {
								ConfigureWiFiScreen.s_NameTextField
										.setText(value);
							} else if (param.equalsIgnoreCase("RGN")) {
								regSelHelper = new RegionSelectionHelper();
								try {
								// Cuts any text from the first "(" onward and trims it, so "ABC
								// (x)" becomes "ABC", before getZone maps it to a combo item.
								openIndex = value.indexOf("(");
								if(openIndex != -1)
								{
									value = value.substring(0,openIndex);
									value = value.trim();
								}
									region = regSelHelper.getZone(value);
									// Reached only if getZone succeeds. On FileNotFoundException
									// the region combo stays disabled and only a log entry is
									// written.
									ConfigureWiFiScreen.s_RegionComboBox.setEnabled(true);
									ConfigureWiFiScreen.s_RegionComboBox
										.setSelectedItem(region);
								} catch (FileNotFoundException fnfe) {
									LogController
											.getLogController()
											.addLogMsg(
													"debug",
													"info",
													getClass().getName()
															+ ":"
															+ "regions_en properties file not found");
								}
							} else if (param.equalsIgnoreCase("CH")) {
								ConfigureWiFiScreen.s_ChannelComboBox
										.setSelectedItem(value);
							} else if (param.equalsIgnoreCase("WEP1")) {
								// Key length picks the combo size: 10 characters gives "64" and 26
								// gives "128", and the key fields are then masked with "**". This
								// happens only if no SEC "0" entry came earlier in the list, so
								// entry order matters.
								wepKeyList.add(new WEPKey(value));
								keyLength = value.length();
								if (keyLength == 10 && !isSecDisabled) {
									ConfigureWiFiScreen.s_keyComboBox
											.setSelectedItem("64");
									setData("**");
								} else if (keyLength == 26 && !isSecDisabled) {
									ConfigureWiFiScreen.s_keyComboBox
											.setSelectedItem("128");
									setData("**");
								}
							} else if (param.equalsIgnoreCase("SEC")) {
								// Selects "Disabled" and sets isSecDisabled, which stops WEP1
								// entries processed afterwards from changing the key size or
								// masking.
								if (value.equals("0")) {
									ConfigureWiFiScreen.s_keyComboBox
											.setSelectedItem("Disabled");
									isSecDisabled = true;
								}
							} else if (param.equalsIgnoreCase("WEP1")) {
								wepKey = new WEPKey(value);
								wepKeyList.add(wepKey);
							} else if (param.equalsIgnoreCase("WEP2")) {
								// WEP2 to WEP4 keys are appended in the order the entries arrive,
								// after any WEP1 key.
								wepKey = new WEPKey(value);
								wepKeyList.add(wepKey);
							} else if (param.equalsIgnoreCase("WEP3")) {
								wepKey = new WEPKey(value);
								wepKeyList.add(wepKey);
							} else if (param.equalsIgnoreCase("WEP4")) {
								wepKey = new WEPKey(value);
								wepKeyList.add(wepKey);
							} else if (param.equalsIgnoreCase("KEY")) {
								(ConfigureWiFiScreen.defaultButtons[Integer
										.parseInt(value) - 1])
										.setSelected(true);
							}
						}
	                    // Stored even when empty, so a reply without WEP entries replaces any
	                    // earlier key list.
	                    WEPKeysHolder.setWEPKeyList(wepKeyList);
	                    // Repeats the Disable click after all entries so that the disabled state
	                    // holds over widget changes made by later entries.
	                    if(allDisabled.equals("0"))
	    				{
	    					ConfigureWiFiScreen.s_DisableRadioButton.doClick();
	    					
	    				}

					}

				}

			}

		} catch (UTStateFatalException ufe) {
			// Shows the exception's own message text instead of a fixed code.
			MessageHandler.displayMessage(ufe.getMessage());
		} catch (TimeOutException toe) {
			MessageHandler.displayMessage(toe.getMessage());
		} catch (ConnectionException ce) {
			MessageHandler.displayMessage(ce.getMessage());
		} catch (ClassNotFoundException cnfe) {
			MessageHandler.displayMessage(cnfe.getMessage());
		} catch (BusinessException be) {
			MessageHandler.displayMessage(be.getMessage());
			
		}

	}

	/**
	 * Takes the unit name from the current session's SessionInfo and requires an active session.
	 */
	private String getCurrentUTName() {
		com.weldazo.security.service.SecurityManager securityManager = com.weldazo.security.service.SecurityManager
				.getSecurityManager();
		SessionInfo sessionInfo = securityManager.getSessionInfo();
		String name = sessionInfo.getUTName();
		return name;
	}
	
	/**
	 * Writes data into every component except index 0 of each of the four WEP key panels. Each of
	 * those components must be a JTextField, or the cast throws.
	 */
	private void setData(String data) {
		JTextField field = null;
		JPanel panels[] = new JPanel[4];
		panels[0] = ConfigureWiFiScreen.s_WEPKeyPanel;
        panels[1] = ConfigureWiFiScreen.s_WEPKeyPanel1;
        panels[2] = ConfigureWiFiScreen.s_WEPKeyPanel2;
        panels[3] = ConfigureWiFiScreen.s_WEPKeyPanel3;
        for (int i = 0; i < panels.length; i++) {
        	Component component[] = panels[i].getComponents();        	
        	for (int m = 1; m < component.length; m++) {
				field = (JTextField) component[m];				
				field.setText(data);
        	}
        }	
    }

}
