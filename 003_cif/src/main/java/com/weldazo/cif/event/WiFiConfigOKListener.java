/*
 * Applies the WiFi configuration dialog when OK or Apply is pressed. Each press re-reads the four
 * key panels and the error texts, and validates the network name and WEP keys when the interface
 * is enabled. Any error dialog clears validated, which stops the press. If the input passes,
 * prepareList sends each setting to CIFManager as a quoted name and value followed by
 * sendWifiDetails, but only when it differs from the value recorded on an earlier press. It then
 * closes the dialog or resets the Apply state, and the old* fields keep those recorded values
 * across presses of the same listener.
 */
package com.weldazo.cif.event;

import com.weldazo.cif.bo.WEPKey;
import com.weldazo.cif.service.CIFManager;
import com.weldazo.cif.service.RegionSelectionHelper;
import com.weldazo.cif.service.WEPKeysHolder;
import com.weldazo.cif.ui.ConfigureWiFiScreen;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.resourcemgt.ScreenResourceManager;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

public class WiFiConfigOKListener implements ActionListener
{
	/**
	 * This flag is static, so every instance shares it. It is set before the first send, and while
	 * it stays true, later presses skip all sending and only close the dialog or reset Apply.
	 */
	public static boolean areCommandsSent = false;
	private String oldIFValue 			= "";
	private String oldSSIDValue 		= "";
	private String oldRGNValue 			= "";
	private String oldCHValue 			= "";
	private String oldSECValue 			= "";
	private String oldDefaultKey 		= "";
	private String errorIcon 		= "com/weldazo/startup/resource/images/Error.gif";
	private String wepStatus 		= "";
	private String message1 = "";
	private String message2 = "";
	private String message3 = "";
	private String message4 = "";
	private String message5 = "";
	private String message6 = "";  
	private String message7 = "";
	private String message8 = "";
	private String message9 = "";
	private String[] oldWEPKeys  = new String[4];
	private String disabledPattern = "Disabled";
	private JFrame topFrame = null;
	private JPanel[] panels = new JPanel[4];
	private boolean validated = false;
	/**
	 * Characters accepted in hex key fields; the asterisk lets masked fields, shown as **, pass
	 * the character check.
	 */
	private String[] hexChars 		= { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9",
									 "a", "b", "c", "d", "e", "f", "A", "B", "C", "D", "E", "F", "*"};
	/**
	 * Per panel, this is true when every key field in it held two characters during the last hex
	 * validation.
	 */
	private boolean[] panelsValidated = new boolean[4];  
	private int defaultKey;
	
	public void actionPerformed(ActionEvent ae)
	{
		// Reset on every press; any error dialog below sets it false, and prepareList is then not
		// reached.
		validated = true;
		setPanels();
		getScreenMappings();
		// Validation is skipped when the interface is not enabled.
		if(ConfigureWiFiScreen.getScreen().isEnableRBSelected())
			doValidations();
		//message is displayed and returned from form.
		if(!validated)
			return ;
		prepareList(ae);
	}
	
	private void doValidations()
	{
		String suValue = "";
		String networkName = ConfigureWiFiScreen.getScreen().getNameText();
		// An empty name, or one over 32 characters, shows an error and then falls through; the
		// cleared validated flag keeps the key checks from running.
		if( networkName.equals("") )
		{
			promptErrorDialog(message1);
		}
		else if( networkName.length() > 32 )
		{
			promptErrorDialog(message2);
		}
		// Kept in a field because prepareList reuses it to decide whether keys are sent.
		wepStatus = ConfigureWiFiScreen.getScreen().getSelectedKey();
		if(validated && !wepStatus.equalsIgnoreCase(disabledPattern) )
		{
			if( ConfigureWiFiScreen.getScreen().isHexRBSelected() )
			{
				validateHexKey();
			}
			if( ConfigureWiFiScreen.getScreen().isAsciiRBSelected() )
			{
				validateAsciiKey();
			}
		}
	}
	private void validateHexKey()
	{
		JRadioButton[]  defaultButtons 	= null;
		boolean 	singleKeyValidated 	= true;
		boolean		keysValidated 		= false;
		Component[] components 		= null;
		int    	   keyFields 	= 0;
		List<String> keyList = new Vector<String>();
		JTextField 	field 		= null;
		String 		hexKey 		= "";
		int 		iKeyLength	= 0;
		// Stays -1 when no default-key button is selected, so no panel gets the stricter
		// default-key handling.
		defaultKey = -1;
		defaultButtons = ConfigureWiFiScreen.defaultButtons;
		for ( int s = 0; s < defaultButtons.length; s++)	
		{
			if( defaultButtons[s].isSelected() )
			{
				defaultKey = s;
				break;
			}
		}
		for ( int b = 0; b < panels.length; b++)
		{
			components = panels[b].getComponents();
			keyFields	= components.length - 1;
			keyList.clear();
			singleKeyValidated = true;
			iKeyLength = 0;
			// The first pass sums the trimmed text length of all the panel's fields, skipping
			// component 0, so the second pass can tell a blank key from a partly typed one.
			for ( int i = 1; i < components.length; i++)
			{
				field =  (JTextField) components[i];
				iKeyLength += field.getText().trim().length();
			}
			System.out.println("KEY=[" + b + "]Length = " + iKeyLength);
			for ( int i = 1; i < components.length; i++)
			{
				field = (JTextField) components[i];
				hexKey = field.getText().trim();
				// Two characters count as a complete field, and one character is an error. A blank
				// field is an error in the default key's panel or in a panel with other text;
				// otherwise the whole panel is blank and is treated as an unused key. Example:
				// fields 12, 34 and three blanks in a non-default panel give a summed length of 4,
				// so the first blank shows message4.
				if( hexKey.length() == 2 )
				{
					keyList.add("1");
				}
				else if( hexKey.length() == 1)
				{
					promptErrorDialog(message3);
					return;
				}
				else if ( b == defaultKey )
				{
					if( hexKey.length() == 1 )
					{
						promptErrorDialog(message3);
					}
					else
					{
						promptErrorDialog(message4);
					}
					return;
				}
				else if( iKeyLength > 0 )
				{
					promptErrorDialog(message4);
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
				keysValidated = true;
				panelsValidated[b] = true;
			}	
			else
			{
				panelsValidated[b] = false;
			}
			System.out.println("validated =" + validated);
			int size = keyList.size();
			System.out.println("keyFields =" + keyFields + ", size =" + size);
			// A panel with some complete fields, but fewer than its field count, is rejected as a
			// partial key.
			if( size != 0 && size < keyFields )
			{
				promptErrorDialog(message4);
				return;
			}
		}
		// The character check runs only after every panel has passed the length rules.
		if( ! confirmHexChars() )
		{
			promptErrorDialog( message7 );
		}
	}
	private void validateAsciiKey()
	{
		String 		keyLength	= "";	
		String 		asciiKey	= "";
		int nChar;
		char ch;
		JTextField[] asciiKeyTextFields = ConfigureWiFiScreen.getScreen().getAsciiTextField();
	
		// Blank ASCII keys are skipped. The selected key size decides the minimum length: 64 needs
		// at least 5 characters and 128 at least 13, and the first short key stops the check.
		for ( int n = 0; n < asciiKeyTextFields.length; n++)
		{
			asciiKey = asciiKeyTextFields[n].getText();
			if( asciiKey.equals("") )
			{
				continue;
			}
			keyLength = ConfigureWiFiScreen.getScreen().getSelectedKey();
			for(int i=0;i<asciiKey.length();i++)
			{
				ch = asciiKey.charAt(i);
				nChar=(int)ch;
				// A character above 255 shows message8 and ends only this character scan; the
				// length checks below still run for the same key.
				if(nChar>255)
				{
					promptErrorDialog(message8);
					break;
				}
			}
			if( keyLength.equals("64") && asciiKey.length() < 5 )
			{
				promptErrorDialog( message5 );
				return;
			}
			else 
			{
				if( keyLength.equals("128") && asciiKey.length() < 13 )
				{
					promptErrorDialog(message6);
					return;
				}
			} 
			
		}
	}
	private void promptErrorDialog(String msg1)
	{
		validated = false;
		// Clearing validated here is what stops actionPerformed; the dialog uses message9 as its
		// title and shows the error image.
		JOptionDialog.showMessageDialog(topFrame, msg1, message9, 0,
			new ImageIcon( ResourceManager.getResourceManager().getResourceURL(errorIcon) ) );
	}
	private void getScreenMappings()
	{
		try
		{
			// Texts come from the screen's resource map. Only a missing file falls back to the
			// built-in English texts below; other exceptions pass to the caller.
			Map mapping = (Map)ScreenResourceManager.getScreenElements("ConfigureWiFiScreen");
			message1=(String) mapping.get("message1");
			message2=(String) mapping.get("message2");
			message3=(String) mapping.get("message3");
			message4=(String) mapping.get("message4");
			message5=(String) mapping.get("message5");
			message6=(String) mapping.get("message6");
			message7=(String) mapping.get("message7");
			message8=(String) mapping.get("message8");
			message9=(String) mapping.get("message9");
		}
		catch(FileNotFoundException fnfe)
		{
			message1="Network name has to be entered.";
			message2="Network name cannot have more than 32 characters.";
			message3="Two characters must be specified in each text-field.";
			message4="Full WEP key have to be specified.";
			message5="Please enter the valid values for all the WEP keys."+"\n "+"A WEP key cannot be less than 5 characters.";
			message6="Please enter the valid values for all the WEP keys."+"\n "+"A WEP key cannot be less than 13 characters.";
			message8="Please enter valid ASCII characters.";
			message7="The allowed characters are: 0123456789abcdefABCEDF";
			message9="Error";
		}
	}
	private void setPanels()
	{
		panels[0] = ConfigureWiFiScreen.getScreen().getPanel1();
		panels[1] = ConfigureWiFiScreen.getScreen().getPanel2();
		panels[2] = ConfigureWiFiScreen.getScreen().getPanel3();
		panels[3] = ConfigureWiFiScreen.getScreen().getPanel4();
	}
	private void prepareList(ActionEvent ae)
	{
		String ifValue = "";
		String ssidValue = "";
		String chValue = "";
		String secValue = "";
		String wepKeyValue = "";
		String rgnValue = "";
		RegionSelectionHelper regSelHelper=null;
		JRadioButton[] defaultButtons = null;
		String defaultKey = "";
		String action ="";
		List list = new ArrayList();
		
		// IF is "1" when enabled, "0" when disabled, and stays empty if neither button is
		// selected.
		if( ConfigureWiFiScreen.getScreen().isEnableRBSelected() )
		{
			ifValue = "1";
		}
		if( ConfigureWiFiScreen.getScreen().isDisableRBSelected() )
		{
			ifValue = "0";
		}
		if( ! areCommandsSent )
		{
			areCommandsSent = true;
			// Each setting follows the same pattern: it is sent only when it differs from the
			// value kept from the last press, and then that value is recorded. Example: pressing
			// Apply twice with the same name sends SSID once.
			if(!oldIFValue.equalsIgnoreCase(ifValue) )
			{
				CIFManager.getCIFManager().setInputData("\"IF\"",ifValue);
				CIFManager.getCIFManager().sendWifiDetails();
			}
			oldIFValue = ifValue;
			if (ConfigureWiFiScreen.getScreen().isEnableRBSelected() )
			{
				ssidValue = ConfigureWiFiScreen.getScreen().getNameText();
				if( ! oldSSIDValue.equals(ssidValue) )
				{
					CIFManager.getCIFManager().setInputData("\"SSID\"","\""+ ssidValue + "\"");
					CIFManager.getCIFManager().sendWifiDetails();
				}
				oldSSIDValue = ssidValue;
				try
				{
					rgnValue = ConfigureWiFiScreen.getScreen().getSelectedRegion();
					
					// mapped view names to field values
					regSelHelper = new RegionSelectionHelper();
					// The region shown on screen is mapped to its code before it is compared and
					// sent.
					rgnValue = regSelHelper.getCode(rgnValue);
					
					if( ! oldRGNValue.equals(rgnValue) )
					{
						CIFManager.getCIFManager().setInputData("\"RGN\"",rgnValue );
						CIFManager.getCIFManager().sendWifiDetails();
					}
					oldRGNValue = rgnValue;
					chValue = ConfigureWiFiScreen.getScreen().getSelectedChannel();
					if( ! oldCHValue.equals(chValue) )
					{
						CIFManager.getCIFManager().setInputData("\"CH\"",chValue);
						CIFManager.getCIFManager().sendWifiDetails();
					}
					oldCHValue = chValue;
				}
				catch(FileNotFoundException fnfe)
				{
						System.out.println("regions_en properties file not found");
				}
				// wepStatus was set by doValidations earlier in the same press, when the interface
				// was enabled.
				if( !wepStatus.equalsIgnoreCase(disabledPattern) )
				{
					for(int m=0;m<panels.length;m++)
					{
						// Keys are named WEP1 to WEP4 for panel indexes 0 to 3, and a blank key is
						// neither sent nor recorded.
						wepKeyValue = getKey(panels[m],m);
						if( ! wepKeyValue.equals("")  )
						{
								if( ! wepKeyValue.equals(oldWEPKeys[m]) )
								{
									CIFManager.getCIFManager().setInputData("\"WEP"+(m+1)+"\"","\""+wepKeyValue+"\"");
									CIFManager.getCIFManager().sendWifiDetails();
								}
								oldWEPKeys[m] = wepKeyValue;
						}
					}
					defaultButtons = ConfigureWiFiScreen.getScreen().getDefaultButtons();
					// The default key is sent as 1 to 4, the selected button index plus one. It
					// stays empty when keys are disabled or no button is selected.
					for ( int s = 0; s < defaultButtons.length; s++)
								{
				   if( defaultButtons[s].isSelected() )
								{
					defaultKey = new Integer(s+1).toString();
					break;
								}
				  }
				  
			  }
				if( ! oldDefaultKey.equals(defaultKey) )
				{
					CIFManager.getCIFManager().setInputData("\"KEY\"",defaultKey);
					CIFManager.getCIFManager().sendWifiDetails();
				}
				oldDefaultKey = defaultKey;
				wepStatus = ConfigureWiFiScreen.getScreen().getSelectedKey();
				// SEC is 0 when the selected key size equals Disabled, ignoring case, and 1
				// otherwise.
				if(wepStatus.equalsIgnoreCase(disabledPattern))
					secValue = "0";
				else 
					secValue = "1";
				if( ! oldSECValue.equals(secValue) )
				{
					CIFManager.getCIFManager().setInputData("\"SEC\"",secValue);
					CIFManager.getCIFManager().sendWifiDetails();
				}
				oldSECValue = secValue;
			}
		}
		// This runs even when sending was skipped, so OK always closes the dialog and Apply always
		// clears its apply state.
		action = ae.getActionCommand();
		if(action.equalsIgnoreCase("OK"))
		{				
			ConfigureWiFiScreen.getScreen().disposeDialog();
		}	
		else if(action.equalsIgnoreCase("Apply"))
		{
			ConfigureWiFiScreen.getScreen().setApplyStatus(false);
		}
	}		
	
	private String getKey(JPanel panel,int index)
	{
		String key = "";
		JTextField field = null;
		String value = "";
		String asciiKey = "";
		boolean isKeyNew= true;
		List keyList = null;
		WEPKey wepKey = null;
		Component[] components = null;
		// In hex mode the key is the fields joined from index 1 on; for example, AB, CD, EF, 01
		// and 23 give ABCDEF0123. A field showing ** stops the join, and the key stored at the
		// same index in WEPKeysHolder is used instead.
		if( ConfigureWiFiScreen.getScreen().isHexRBSelected() )
		{
			components =  panel.getComponents();
			for(int n=1;n<components.length;n++)
			{
				field = (JTextField)components[n];
				value = field.getText();
				// a masked field means the stored key is kept
				if( value.equals("**") )
				{
						isKeyNew=false;
						break;
				}
				key += value;
			}
			if(!isKeyNew)
			{
					keyList=WEPKeysHolder.getWEPKeyList();
					wepKey=(WEPKey)keyList.get(index);
					key=wepKey.getKey();
			}
			return key;
		}
		else if( ConfigureWiFiScreen.getScreen().isAsciiRBSelected() )
		{	
			// In ASCII mode only component 1 is read, and each character becomes its hex code; for
			// example, abcde gives 6162636465.
			components =  panel.getComponents();
			asciiKey = ((JTextField)components[1]).getText();
			if( !asciiKey.equals("") )
			{
				for(int z=0; z<asciiKey.length(); z++)
				{
					char keyChar = asciiKey.charAt(z);
					key += Integer.toHexString(keyChar);
				}
			}
		}
		return key;
	}
	
	private boolean confirmHexChars()
	{
		String 		key 		= "";
		String 		keyChar 	= "";
		boolean 	isCharValid = true;
		JTextField 	field 		= null;
		for(int k=0; k<panels.length; k++)
		{
			Component components[] = panels[k].getComponents();
			for(int j=1; j<components.length; j++)
			{
				field = (JTextField) components[j];
				key = field.getText();
				if( key.trim().length() == 0)
					continue;
				else
				{
					// Each non-blank field is checked as its first character and then the rest of
					// its text, so a two-character field is checked character by character; the
					// scan stops at the first failure.
					keyChar = key.substring(0,1);
					isCharValid = compare(keyChar);
					if (!isCharValid) break;
					keyChar = key.substring(1);
					isCharValid = compare(keyChar);
					if (!isCharValid) break;
				}
			}
			if (!isCharValid) break;
		}
		return isCharValid;
	}
	
	/**
	 * Matches the whole string against the single-character entries of hexChars, so only a
	 * one-character string can pass.
	 */
	private boolean compare(String keyChar)
	{
		boolean isValid = false;
		for ( int m = 0 ;m < hexChars.length; m++)
		{
			if (keyChar.equals( hexChars[m] ) )
			{
				isValid = true;
				break;
			}
		}
		
		return isValid;
	}
	
}
