/*
 * Checks a wireless key against the chosen encryption and key type. The constructor trims the
 * encryption name and key, maps the name to an index from 0 to 3, and loads an error icon.
 * confirmValidation then checks the key. Type "0" needs hex digits of exact length 10, 26, 64 or
 * 64. Type "1" needs characters with codes of 127 or below and a length of 5, 13, or at least 8.
 * Encryption "none" accepts only an empty key, and any other key type passes.
 */
package com.weldazo.cif.event;

import com.weldazo.cif.ui.tt.WiFiSettingScreen;

import javax.swing.ImageIcon;

public class WEPKeyListener {
	public WiFiSettingScreen m_parent;
	
	String m_strEncrypt = "";
	String m_strKeyType = "";
	String m_strValue = "";
	/**
	 * Stays 0 when the name matches none of the four, so an unknown encryption name is checked
	 * like wep40.
	 */
	int n_encryption = 0;
	String iconPath2 = "";
	ImageIcon iconError = null;
	String interfaceName = "wlan";
	
	/*** Constructor ***/
	public WEPKeyListener(WiFiSettingScreen parent, String encryption, String type, String value){
		
		m_parent = parent;
		// Both the encryption name and the key are trimmed here, so they must not be null.
		m_strEncrypt = encryption.trim();
		m_strKeyType = type;
		m_strValue = value.trim();	
		
		if(m_strEncrypt.equalsIgnoreCase("wep40")){
			n_encryption = 0;
		}
		if(m_strEncrypt.equalsIgnoreCase("wep104")){
			n_encryption = 1;
		}
		if(m_strEncrypt.equalsIgnoreCase("wpa-tkip")){
			n_encryption = 2;
		}
		if(m_strEncrypt.equalsIgnoreCase("wpa2-aes")){
			n_encryption = 3;
		}
		
		
		iconPath2 = "com/weldazo/startup/resource/images/Error.gif";
		iconError = new ImageIcon(ClassLoader.getSystemClassLoader().getResource(iconPath2));
		
	}
	
	/******  Implementations  ********/
	
	public boolean confirmValidation(){
		
		boolean isCharValid = true;
		
		if(m_strEncrypt.equalsIgnoreCase("none")){
			
			if(!m_strValue.equalsIgnoreCase("")){
				isCharValid = false;
			}
			
		}else{
		
			// Hex key lengths: wep40 needs 10 characters, wep104 needs 26, and both WPA modes need
			// 64.
			if(m_strKeyType.equalsIgnoreCase("0")){
			
				switch (n_encryption)
				{
					case 0:	
						//wep 40
						if(m_strValue.length()!=10){
							isCharValid = false;
						}
						else{
							isCharValid = comprareHexChar(m_strValue);
						}
							
						break;
					case 1: 
						//wep 104
						
						if(m_strValue.length()!=26){
							isCharValid = false;
						}
						else{
							isCharValid = comprareHexChar(m_strValue);
						}													
									
						break;
					case 2: 
						//wpa-tkip
						
						if(m_strValue.length()!=64){
							isCharValid = false;
						}
						else{
							isCharValid = comprareHexChar(m_strValue);
						}						
										
						break;
					case 3: 
						//wpa2-aes
						
						if(m_strValue.length()!=64){
							isCharValid = false;
						}
						else{
							isCharValid = comprareHexChar(m_strValue);
						}						
										
						break;
									
					default: 
					 break;
				}
			}else if(m_strKeyType.equalsIgnoreCase("1")){
				   // ASCII key lengths: wep40 needs exactly 5, wep104 exactly 13, and the WPA
				   // modes at least 8 with no upper limit.
				   switch (n_encryption)
					{
						case 0:					
							
							if(m_strValue.length()!=5){
								isCharValid = false;
							}
							else{
								isCharValid = comprareAsciiChar(m_strValue);
							}
							
							break;
						case 1: 
							
							if(m_strValue.length()!=13){
								isCharValid = false;
							}
							else{
								isCharValid = comprareAsciiChar(m_strValue);
							}		
							
											
							break;
						case 2: 
							
							
							if(m_strValue.length()<8){
								isCharValid = false;
							}
							else{
								isCharValid = comprareAsciiChar(m_strValue);
							}													
							
											
							break;
						case 3:
							
							
							if(m_strValue.length()<8){
								isCharValid = false;
							}
							else{
								isCharValid = comprareAsciiChar(m_strValue);
							}													
											
							break;			
										
						default: 
						 break;
					}		
			}
				
		
		}
		
		return isCharValid;
	}
	
	/**
	 * Stops at the first character that is not hex; because isCharValid starts as false, an empty
	 * string returns false.
	 */
	private boolean comprareHexChar(String strKey){
		String key = "";
		boolean isCharValid = false;
		
		
		for(int k=0; k<strKey.length(); k++){
			key = String.valueOf(strKey.charAt(k));
			if(!(key.equals(""))){
				isCharValid = compare(key);
				if(!isCharValid){
					break;
				}
			}
		}
		
		return isCharValid;
	}
	
	/**
	 * Fails on the first character whose code is above 127; an empty string passes.
	 */
	private boolean comprareAsciiChar(String asciiKey){
		char ch;
		int nChar = 0;
		boolean validated=true;
		for(int i=0;i<asciiKey.length();i++){
			ch = asciiKey.charAt(i);
			nChar = ch;
			if (nChar > 127){				
				validated = false;
				break;
			}
		}
		return validated;
	}
	
	/**
	 * Linear search through the 22 hex digits, which include both upper- and lowercase letters.
	 */
	private boolean compare(String keyChar){
		
		String hexChars[] = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", 
							"a", "b", "c", "d", "e", "f", 
							"A", "B", "C", "D", "E", "F"};
		
		boolean isValid = false;
		
		for(int m=0; m<hexChars.length; m++){
			if(keyChar.equals(hexChars[m])){
				isValid = true;
				 break;
			}
			
		}
		
		return isValid;
	}

	
}
