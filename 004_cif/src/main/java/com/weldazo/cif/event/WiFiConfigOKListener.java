package com.weldazo.cif.event;

import com.weldazo.cif.bo.WEPKey;
import com.weldazo.cif.bo.WiFiConfig;
import com.weldazo.cif.service.RegionSelectionHelper;
import com.weldazo.cif.service.WEPKeysHolder;
import com.weldazo.cif.service.WiFiConfigHandler;
import com.weldazo.cif.ui.ConfigureWiFiScreen;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPad;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/**
 * WiFiConfigOKListener.java 
 * The java file acts as a Listener for WiFi OK Button click
 * event. Stores the previous value of the wifi configuration and validates it.
 * Sends the changed values and, for the OK button, closes the ConfigureWiFiScreen screen.
 */
public class WiFiConfigOKListener implements ActionListener
{
	/**
	 * flag to check whether the commands are already sent.
	 * default value is false.
	 */
	public static boolean areCommandsSent = false;
	
	/**
	 * variables to store the values of the text fields and
	 * combo boxes
	 */
	private String oldIFValue = "";
	/**
	 * variables to store the values of the text fields and
	 * combo boxes
	 */
	private String oldSSIDValue = "";
	/**
	 * variables to store the values of the text fields and
	 * combo boxes
	 */
	private String oldRGNValue = "";
	/**
	 * variables to store the values of the text fields and
	 * combo boxes
	 */
	private String oldCHValue = "";
	/**
	 * variables to store the values of the text fields and
	 * combo boxes
	 */
	private String oldSECValue = "";
	/**
	 * variables to store the values of the text fields and
	 * combo boxes
	 */
	private String oldDefaultKey = "";
	/**
	 * icon to be displayed on the error dialog
	 */
	private String errorIcon = "com/weldazo/startup/resource/images/Error.gif";
	/**
	 * WEP key status
	 */
	private String wepStatus = "";
	/**
	 * Error messages for the Validations
	 */
	private String message1 = "";
	/**
	 * Error messages for the Validations
	 */
	private String message2 = "";
	/**
	 * Error messages for the Validations
	 */
	private String message3 = "";
	/**
	 * Error messages for the Validations
	 */
	private String message4 = "";
	/**
	 * Error messages for the Validations
	 */
	private String message5 = "";
	/**
	 * Error messages for the Validations
	 */
	private String message6 = "";
	/**
	 * Error messages for the Validations
	 */
	private String message7 = "";
	/**
	 * Error messages for the Validations
	 */
	private String message8 = "";
	/**
	 * title for the error dialog
	 */
	private String message9 = "";
	/**
	 * String array to hold the old values of the WEP Keys
	 */
	private String[] oldWEPKeys = new String[4];
	/**
	 * String value representing disabled mode.
	 */
	private String disabledPattern = "Disabled";
	/**
	 * parent frame of the error dialogs.
	 */
	private JFrame topFrame = null;
	/**
	 * array of JPanels to hold JTextfields representing the WEP keys.
	 */
	private JPanel[] panels = new JPanel[4];
	/**
	 * array of boolean values to check whether the values entered in the JTextfields is valid.
	 */
	private boolean[] panelsValidated = new boolean[4];
	/**
	 * value of the default Key.
	 */
	private int defaultKey;
	/**
	 * flag to check whether the values entered in the JTextfields is valid
	 */
	private boolean validated = false;

	/**
	 * Array to hold the valid hex characters that can be entered in the JTextFields.
	 */
	private String[] hexChars = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "a",
								 "b", "c", "d", "e", "f", "A", "B", "C", "D", "E", "F", "*"};

	/**
	 * The method prepares the list of commands to be executed with their corresponding values.
	 * @param ae ActionEvent
	 */
	public void actionPerformed(ActionEvent ae)
	{
		// Reset on every click. Any call to promptErrorDialog clears it, and the check below then
		// stops before anything is queued or sent.
		validated = true;
		topFrame = LaunchPad.getLaunchPadFrame();
		// Must run before the validations, because validateHexKey, confirmHexChars and prepareList
		// all read the panels array.
		setPanels();
		// Messages are reloaded on every click. If the resource file is missing, the built-in
		// English texts are used instead.
		getScreenMappings();
		//Do the validations only if the Wireless interface is checked.
		if(ConfigureWiFiScreen.s_EnableRadioButton.isSelected())
		{
			doValidations();
		}
		// A failed validation returns here, so none of the old* values are updated and no command
		// is sent.
		if(!validated) return;
		//Else prepare the Command List.
		prepareList(ae);
	}

	/**
	 * Does the validations for wifi wireless enabled mode.
	 */
	private void doValidations()
	{
		String networkName = ConfigureWiFiScreen.s_NameTextField.getText();
		// If network name is empty
		if(networkName.equals(""))
		{
			promptErrorDialog ( message1 );
		}
		//If Network name length is > 32 characters
		else if(networkName.length() > 32)
		{
			promptErrorDialog( message2 );

		}
		// prepareList reads this field again when the interface is enabled, so it must be set here
		// before prepareList runs.
		wepStatus = (String)ConfigureWiFiScreen.s_keyComboBox.getSelectedItem();
		//WEP Key is enabled.
		if(validated && !wepStatus.equalsIgnoreCase(disabledPattern))
		{
			if(ConfigureWiFiScreen.s_hexRadioButton.isSelected())
			{
				validateHexKey();
			}
			if(ConfigureWiFiScreen.s_asciiRadioButton.isSelected())
			{		
				validateAsciiKey();
			}
		}
	}

	/**
	 * Validates the Key in Hex format.
	 */
	private void validateHexKey()
	{
		Component[] components = null;
		JTextField field = null;
		boolean singleKeyValidated = true;
		boolean keysValidated = false;
		List keyList;
		int keyFields = 0, size = 0;
		String hexKey;
		// Stays -1 when no default radio button is selected. The button index matches the panel
		// index, 0 to 3.
		defaultKey = -1;
		JRadioButton[] defaultButtons = ConfigureWiFiScreen.defaultButtons;
		for(int s = 0; s < defaultButtons.length; s++)
		{
			if(defaultButtons[s].isSelected())
			{

				defaultKey = s;
				break;
			}
		}
		keyList = new Vector();
		hexKey = "";
		size = keyList.size();
		for(int b = 0; b < panels.length; b++)
		{
			components = panels[b].getComponents();
			// Component 0 of each panel is not a key field. The JTextFields start at index 1.
			keyFields = components.length -1;
			keyList.clear();
			singleKeyValidated = true;
			for(int i = 1; i < components.length; i++)
			{
				field = (JTextField)components[i];
				hexKey = field.getText();
				// Every field must hold exactly two characters. A bad field in the default key's
				// panel aborts with message3. In any other panel it only marks that panel as not
				// validated.
				if(hexKey.length() == 2)
				{
					keyList.add("1");
					continue;
				}
				else if(b == defaultKey)
				{
					promptErrorDialog( message3 );
					return;
				}
				else
				{
					singleKeyValidated = false;
					break;
				}
			}
			if(singleKeyValidated)
			{
				// Becomes true once at least one panel has all of its fields filled.
				keysValidated = true;
				panelsValidated[b] = true;
			}
			else
			{
				panelsValidated[b] = false;
			}
			if(!validated)
			{
				break;
			}
			if(validated && size != 0 && (size < keyFields || (size == keyFields && !confirmHexChars())))
			{
				promptErrorDialog ( message4 );
				break;

			}
		}
		// Checks the characters of all panels. It may clear panelsValidated entries and show
		// message4 or message7 for the default key.
		confirmHexChars();
		if(!keysValidated)
		{
			promptErrorDialog( message3 );
		}
	}

	/**
	 * Validates the Key in ASCII format.
	 */
	private void validateAsciiKey()
	{
		JTextField[] asciiKeyTextFields;
		String keyLength = "";
		String asciiKey = "";
		asciiKeyTextFields = ConfigureWiFiScreen.s_ASCIIKeyTextFields;
		for(int n = 0; n < asciiKeyTextFields.length; n++)
		{
			asciiKey = asciiKeyTextFields[n].getText();
			// Empty ASCII key fields are skipped, so unused keys are allowed.
			if(asciiKey.equals("")) continue;
			keyLength = (String)ConfigureWiFiScreen.s_keyComboBox.getSelectedItem();
			for(int i = 0; i < asciiKey.length(); i++)
			{
				char ch = asciiKey.charAt(i);
				int nChar = ch;
				if(nChar > 255)
				{
					promptErrorDialog( message8 );
					// Leaves only the character loop. The length check below still runs.
					break;
				}
			}
			// A "64" key needs at least 5 characters and a "128" key at least 13. The method stops
			// at the first key that is too short.
			if(keyLength.equals("64") && (asciiKey.length() < 5))
			{
				promptErrorDialog ( message5 );
				return;
			}
			else if(keyLength.equals("128") && (asciiKey.length() < 13))
			{
				promptErrorDialog ( message6 );
				return;
			}
		}
	}

	/**
	 * Sets the value of the validated flag and prompts the error dialog with the passed message.
	 * @param msg1 String
	 */
	private void promptErrorDialog(String msg1)
	{
		// Clearing this flag is what stops actionPerformed from sending commands.
		validated = false;
		JOptionPane.showMessageDialog(topFrame,msg1 , message9, JOptionPane.ERROR_MESSAGE,new ImageIcon(ClassLoader.getSystemClassLoader().getResource(errorIcon)));	
	}
	
	/**
	 * Gets the values from the resource file for validations and error dialog
	 */
	private void getScreenMappings ()
	{
		Map mapping;
		try
		{
			// Reads the keys message1 to message9 from the ConfigureWiFiScreen resource. Keys that
			// are absent give null.
			mapping = ScreenResourceManager.getScreenElements ( "ConfigureWiFiScreen" );
			message1 = ( String ) mapping.get ( "message1" );
			message2 = ( String ) mapping.get ( "message2" );
			message3 = ( String ) mapping.get ( "message3" );
			message4 = ( String ) mapping.get ( "message4" );
			message5 = ( String ) mapping.get ( "message5" );
			message6 = ( String ) mapping.get ( "message6" );
            message7 = ( String ) mapping.get ( "message7" );
			message8 = ( String ) mapping.get ( "message8" );
			message9 = ( String ) mapping.get ( "message9" );
		}
		catch ( FileNotFoundException fnfe )
		{
			message1 = "Network name has to be entered.";
			message2 = "Network name cannot have more than 32 characters.";
			message3 = "Two characters must be specified in each text-field.";
			message4 = "Full WEP key have to be specified.";
			message5 = "Please enter the valid values for all the WEP keys.\n " +
						"A WEP key cannot be less than 5 characters.";
			message6 = "Please enter the valid values for all the WEP keys.\n " +
						"A WEP key cannot be less than 13 characters.";
			message8 = "Please enter valid ASCII characters.";
			message7 = "The allowed characters are: 0123456789abcdefABCEDF";
			message9 = "Error";
		}
	}

	/**
	 * Sets the panels array with the JPanels of the wep keys from configureWiFiScreen.
	 */
	private void setPanels()
	{
		// The order 0 to 3 matches WEP1 to WEP4 and the order of
		// ConfigureWiFiScreen.defaultButtons.
		panels[0] = ConfigureWiFiScreen.s_WEPKeyPanel;
		panels[1] = ConfigureWiFiScreen.s_WEPKeyPanel1;
		panels[2] = ConfigureWiFiScreen.s_WEPKeyPanel2;
		panels[3] = ConfigureWiFiScreen.s_WEPKeyPanel3;
	}

	/**
	 * Prepares the list of the changed commands and passes it to the WiFiConfigHandler.
	 * @param ae ActionEvent
	 */
	private void prepareList(ActionEvent ae)
	{
		
		String ifValue = "";
		WiFiConfig wifiConfig = null;
		List wifiList = new Vector();
		String ssidValue = "";
		String chValue = "";
		String secValue = "";
		String wepKeyValue = "";
		String rgnValue = "";
		RegionSelectionHelper regSelHelper = null;
		JRadioButton[] defaultButtons = null;
		String defaultKey = "";
		String action = "";
		WiFiConfigHandler wifiConfigHandler = null;
		
		if(ConfigureWiFiScreen.s_EnableRadioButton.isSelected())
		{
			ifValue = "1";
		}
		// If neither radio button is selected, ifValue stays "".
		if(ConfigureWiFiScreen.s_DisableRadioButton.isSelected())
		{
			ifValue = "0";
		}
		
		//For Cmd: IF
		if(!oldIFValue.equalsIgnoreCase(ifValue))
		{
			wifiConfig = new WiFiConfig ( "\"IF\"", ifValue );
			wifiList.add(wifiConfig);
		}
		oldIFValue = ifValue;

		if(ConfigureWiFiScreen.s_EnableRadioButton.isSelected())
		{
			ssidValue = ConfigureWiFiScreen.s_NameTextField.getText();
			//For Cmd : SSID
			if(!oldSSIDValue.equals(ssidValue))
			{
				// Command names and string values carry literal quotes. For example, SSID MyNet
				// queues "SSID" with the value "MyNet".
				wifiConfig = new WiFiConfig ( "\"SSID\"","\"" + ssidValue + "\"" );
				wifiList.add(wifiConfig);
			}
			oldSSIDValue = ssidValue;
			try
			{
				rgnValue = (String)ConfigureWiFiScreen.s_RegionComboBox.getSelectedItem();
				// A null region skips RGN. If getCode throws, CH is skipped too, because it sits
				// in the same try.
				if(rgnValue != null)
				{
					//get the code of the region
					regSelHelper = new RegionSelectionHelper();
					rgnValue = regSelHelper.getCode(rgnValue);
					//For Command : RGN
					if (!oldRGNValue.equals(rgnValue))
					{
						wifiConfig = new WiFiConfig ( "\"RGN\"", rgnValue );
						wifiList.add(wifiConfig);
					}
					oldRGNValue = rgnValue;
				}
				chValue = (String)ConfigureWiFiScreen.s_ChannelComboBox.getSelectedItem();
				//For Cmd: CH
				if(!oldCHValue.equals(chValue))
				{
					wifiConfig = new WiFiConfig ( "\"CH\"", chValue );
					wifiList.add(wifiConfig);
				}
				oldCHValue = chValue;
			}
			catch(FileNotFoundException fnfe)
			{
				LogController.getLogController();
		        LogController.addLogMsg ( "debug", "info", getClass().getName() + ":" + "regions_en properties file not found" );
			}
			//If WEP Key is not disabled
			if(!wepStatus.equalsIgnoreCase(disabledPattern))
			{
				for(int m = 0; m < panels.length; m++)
				{
					// In hex mode only panels that passed validation, or the default key's panel,
					// are sent. In ASCII mode every non-empty key is sent.
					if(ConfigureWiFiScreen.s_asciiRadioButton.isSelected() || panelsValidated[m] || m == this.defaultKey)
					{
						wepKeyValue = getKey(panels[m], m);
						// An empty key is not sent, and its old value stays unchanged.
						if(!wepKeyValue.equals(""))
						{
							//For Command 'WEP1,2,3,4'
							if(!wepKeyValue.equals(oldWEPKeys[m]))
							{
								// Index m maps to the command name. For example, m = 2 gives
								// "WEP3".
								wifiConfig = new WiFiConfig ("\"WEP" + (m+1) + "\"" ,"\"" + wepKeyValue + "\"");
								wifiList.add(wifiConfig);
							}
							oldWEPKeys[m] = wepKeyValue;
						}
					}
				}
				defaultButtons = ConfigureWiFiScreen.defaultButtons;
				for(int s = 0; s < defaultButtons.length; s++)
				{
					if(defaultButtons[s].isSelected())
					{
						// The local defaultKey holds the selected button's action command. The int
						// field this.defaultKey holds its index. When WEP is Disabled the local
						// stays "", so KEY is queued with "" if the previous value differed.
						defaultKey =defaultButtons[s].getActionCommand();
						break;
					}
				}
			}
			//For Command Key
			if(!oldDefaultKey.equals(defaultKey))
			{
				LogController.getLogController();
		        LogController.addLogMsg ( "debug", "info", getClass().getName() + ":" + "The default key is: " + defaultKey );
		        LogController.getLogController();
		        LogController.addLogMsg ( "debug", "info", getClass().getName() + ":" + "The old key is: " + oldDefaultKey );
				wifiConfig = new WiFiConfig("\"KEY\"", defaultKey);
				wifiList.add(wifiConfig);
			}
			oldDefaultKey = defaultKey;
			//for command SEC
			wepStatus = (String)ConfigureWiFiScreen.s_keyComboBox.getSelectedItem();
			// SEC is "0" only for the Disabled pattern, compared case-insensitively, and "1" for
			// any other selection.
			if ( wepStatus.equalsIgnoreCase ( disabledPattern ) )
			{
				secValue = "0";
			}
			else
			{
				secValue = "1";
			}
			if(!oldSECValue.equals(secValue))
			{
				wifiConfig = new WiFiConfig("\"SEC\"", secValue);
				wifiList.add(wifiConfig);
			}
			oldSECValue = secValue;
		}
		//If commands are not sent already
		if ( !areCommandsSent )
		{
			wifiConfigHandler = new WiFiConfigHandler();
			wifiConfigHandler.handleConfiguration ( "WiFi", wifiList );
			areCommandsSent = true;
		}
		// OK closes the dialog and Apply disables the Apply button. Any other action command does
		// neither.
		action = ae.getActionCommand();
		if ( action.equalsIgnoreCase ( "OK" ) )
		{
			ConfigureWiFiScreen.s_JDialog.dispose();
		}
		else if ( action.equalsIgnoreCase ( "Apply") )
		{
			ConfigureWiFiScreen.m_ApplyButton.setEnabled (false);
		}
		
	}

	/**
	 * Returns the Key string value.
	 * @param panel JPanel
	 * @param index int
	 * @return String
	 */
	private String getKey(JPanel panel,  int index)
	{
		JTextField field = null;
		String key = "";
		String value =  "";
		String asciiKey = "";
		boolean isKeyNew = true;
		List keyList = null;
		WEPKey wepKey = null;
		Component[] components = null;
		if(ConfigureWiFiScreen.s_hexRadioButton.isSelected())
		{
			components = panel.getComponents();
			for(int n = 1; n < components.length; n++)
			{
				field = (JTextField)components[n];
				value = field.getText();
				// A field of "**" marks a stored, masked key. The full key at the same index in
				// WEPKeysHolder is returned instead of the typed fields.
				if(value.equals("**"))
				{
					isKeyNew = false;
					break;
				}
				// Field texts are joined in order. For example, "1A" and "2B" give "1A2B".
				key += value;
			}
			if(!isKeyNew)
			{
				keyList = WEPKeysHolder.getWEPKeyList();
				wepKey = (WEPKey)keyList.get(index);
				key = wepKey.getKey();
			}
			return key;
		}
		if(ConfigureWiFiScreen.s_asciiRadioButton.isSelected())
		{
			components = panel.getComponents();
			// ASCII mode reads only the field at index 1. Each character becomes unpadded hex, so
			// "abc" gives "616263" and a tab gives "9".
			asciiKey = ((JTextField)components[1]).getText();
			if(!asciiKey.equals(""))
			{
				for(int z = 0; z < asciiKey.length(); z++)
				{
					char keyChar = asciiKey.charAt(z);
					key += Integer.toHexString(keyChar);
				}
			}
		}
		return key;
	}

	/**
	 * confirms the hex key characters entered in the JTextFields.
	 * @return boolean
	 */
	private boolean confirmHexChars()
	{
		JTextField field = null;
		Component[] components = null;
		String key = "";
		String keyChar = "";
		boolean isCharValid = true;
		boolean allStars = true;
		boolean singleStar = false;
		System.err.println("confirm hex");
		for(int k = 0; k < panels.length; k++)
		{
			components = panels[k].getComponents();
			singleStar = false;
			allStars = true;
			loop:
			for(int j = 1; j < components.length; j++)
			{
				field = (JTextField)components[j];
				key = field.getText();
				// Blank fields are skipped and do not affect the star tracking.
				if(key.trim().length() == 0)
					continue;
				keyChar = key.substring(0 , 1);
				if(keyChar.equals("*"))
				{
					singleStar = true;
				}
				else
				{
					allStars = false;
				}
				isCharValid = compare(keyChar);
				if(!isCharValid)
				{
					break loop;
				}
				// Holds everything after the first character, so only a field of exactly two
				// characters can pass compare.
				keyChar = key.substring(1);
				if(keyChar.equals("*"))
				{
					singleStar = true;
				}
				else
				{
					allStars = false;
				}
				isCharValid = compare(keyChar);
				if(!isCharValid)
				{
					break loop;
				}
			}
			// '*' passes compare, so a panel that mixes stars with hex digits is caught here as a
			// partial key.
			if(singleStar && !allStars)
			{
				panelsValidated[k] = false;
				if(k == defaultKey)
				{
					promptErrorDialog(message4);
				}

			}
			else if(!isCharValid)
				{
					panelsValidated[k] = false;
					if(k == defaultKey)
					{
						promptErrorDialog( message7 );
					}
				}
		}
		// The result is the outcome of the last character checked across all panels.
		return isCharValid;
	}

	/**
	 * method to compare the character with the valid hex characters
	 * @param keyChar String
	 * @return boolean
	 */
	private boolean compare(String keyChar)
	{
		// An exact, case-sensitive match against 0-9, a-f, A-F and '*'.
		boolean isValid = false;
		for(int m = 0; m < hexChars.length; m++)
		{
			if(keyChar.equals(hexChars[m]))
			{
				isValid = true;
				break;
			}
		}
		return isValid;
	}
}//End of Class
