/*
 * Handles the Apply and OK buttons of the new Wi-Fi configuration dialog. It reads the entered
 * network name, region, channel and security settings, checks them, and on Apply pushes them to
 * the device through CIFManager one setting at a time. actionPerformed first refreshes the four
 * WEP key panels and the localized messages. It runs the validators only when the enable option is
 * selected, and stops if any of them cleared the validated flag through promptErrorDialog.
 * prepareList then switches the interface off, sends each setting as a name/value pair with
 * setInputData followed at once by sendWifiDetails (skipping several that equal the last value
 * sent), and switches the interface back on.
 */
package com.weldazo.cif.event;

import com.weldazo.cif.bo.WEPKey;
import com.weldazo.cif.service.CIFManager;
import com.weldazo.cif.service.RegionSelectionHelper;
import com.weldazo.cif.service.WEPKeysHolder;
import com.weldazo.cif.ui.ConfigureNewWiFiScreen;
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
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

public class NewWiFiConfigOKListener implements ActionListener {

    private ConfigureNewWiFiScreen newWiFiScreen = ConfigureNewWiFiScreen
	    .getScreen();
    private CIFManager cifManager = CIFManager.getCIFManager();
    /**
     * Set by the first Apply that passes validation; while it stays true prepareList sends nothing
     * and only updates the button states. Being static, it is shared by every instance of this
     * listener.
     */
    public static boolean areCommandsSent = false;
    /**
     * The oldXxx strings hold the last values sent, so an unchanged SSID, region, channel, default
     * key or security mode is not sent again on a later Apply.
     */
    private String oldSSIDValue = "";
    private String oldRGNValue = "";
    private String oldCHValue = "";
    private String oldSECValue = "";
    private String oldDefaultKey = "";
    private String oldWPAKey = "";
    private String oldWPA2Key = "";
    private String oldTKIPvalue = "";
    private String oldAESvalue = "";
    private String errorIcon = "com/weldazo/startup/resource/images/Error.gif";
    private String wepStatus = "";
    private String message1 = "";
    private String message2 = "";
    private String message3 = "";
    private String message4 = "";
    private String message5 = "";
    private String message6 = "";
    private String message7 = "";
    private String message8 = "";
    private String message9 = "";
    private String message10 = "";
    private String message11 = "";
    private String message12 = "";
    private String message13 = "";
    private String[] oldWEPKeys = new String[4]; // Last sent WEP keys.
    /**
     * Built during construction and relies on newWiFiScreen being set above, since field
     * initializers run in textual order. Holds the localized labels (lbl64, lbl128, lblWPATKIP,
     * lblWPA2AES, lblDisabled) that the selected security type is compared against.
     */
    private Map mapping = newWiFiScreen.getScreenElements();
    private JFrame topFrame = null;
    /**
     * Index 0 to 3 matches the WEP key number minus one and the position of the matching
     * default-key radio button; setPanels refills it on every click.
     */
    private JPanel panels[] = new JPanel[4]; // WEP key panels.

    private boolean validated = false; // Cleared when a validation fails.
    /**
     * The "*" entry lets a masked key shown as "**" pass confirmHexChars; compare matches whole
     * strings, so each entry stands for a single character.
     */
    private String[] hexChars = new String[] { "0", "1", "2", "3", "4", "5",
	    "6", "7", "8", "9", "a", "b", "c", "d", "e", "f", "A", "B", "C",
	    "D", "E", "F", "*" };
    /**
     * True when every field of that panel was filled, false when the panel was left blank.
     */
    private boolean[] panelsValidated = new boolean[4]; // Panel status related
    // to Hex Keys
    private int defaultKey; // Index of the selected default key.

    private Map restartMapping = null;

    /**
     * This is an overridden method of ActionListener to perform action on
     * Apply/OK button.
     */
    public void actionPerformed(ActionEvent ae) {

	// Reset on every click so an error from an earlier click does not block this one;
	// promptErrorDialog is the only place that clears it.
	validated = true;
	// Panels and message strings must be loaded before validation, because the validators read
	// both.
	setPanels();
	getScreenMappings();
	if (newWiFiScreen.isEnableRBSelected()) {
	    doValidations();
	}
	if (!validated) {
	    return;
	}
	int j = 0;
	// OK only closes the dialog; settings are sent to the device only by Apply.
	if (ae.getActionCommand().equalsIgnoreCase("Apply")) {
	    prepareList(ae);
	} else if (ae.getActionCommand().equalsIgnoreCase("OK")) {
	    newWiFiScreen.disposeDialog();
	}
    }

    /**
     * This method validates the screen elements.
     */
    private void doValidations() {

	String suValue = "";
	String networkName = newWiFiScreen.getNameText();
	// Validation does not stop at the first error: each failing check shows its own dialog and the
	// later checks still run, so one click can raise several dialogs.
	if (networkName.equals("")) {
	    promptErrorDialog(message1);
	} else if (networkName.length() > 32) {
	    promptErrorDialog(message2);
	}

	wepStatus = newWiFiScreen.getSelectedKey();
	// The security type is chosen by comparing the selected label with the localized labels; a
	// type that matches none of these, such as disabled, needs no key check.
	if ((wepStatus.equalsIgnoreCase((String) mapping.get("lbl64")))
		|| (wepStatus.equalsIgnoreCase((String) mapping.get("lbl128")))) {
	    if (newWiFiScreen.isHexRBSelected()) {
		validateHexKey();
	    }
	    if (newWiFiScreen.isAsciiRBSelected()) {
		validateAsciiKey();
	    }
	} else if (wepStatus.equalsIgnoreCase((String) mapping
		.get("lblWPATKIP"))) {
	    validateWPATKIPKey();
	} else if (wepStatus.equalsIgnoreCase((String) mapping
		.get("lblWPA2AES"))) {
	    validateWPA2AESKey();
	}

    }

    /**
     * This method validates the WPA key field while TKIP button is selected
     * from the security types ie for ( WPA-TKIP) .
     */
    private void validateWPATKIPKey() {
	String wpaKey = newWiFiScreen.getWPATextField().getText();
	// The key must be 8 to 63 letters or digits; spaces or punctuation make it fail.
	String pattern1 = "^[a-zA-Z0-9]{8,63}$";
	if (!wpaKey.matches(pattern1)) {

	    promptErrorDialog(message10);
	}

	String TKIP = newWiFiScreen.getTKIPTextField().getText();
	// Accepts whole numbers 1 to 3600 with optional leading zeros: the alternatives cover 1-999,
	// 1000-2999, 3000-3599 and 3600, so "0060" passes as 60 while "0" and "3601" fail.
	String pattern2 = "^0*([1-9][0-9]{0,2}|[12][0-9]{3}|3[0-5][0-9]{2}|3600)$";
	if (!TKIP.matches(pattern2)) {

	    promptErrorDialog(message11);
	}

    }

    /**
     * This method validates the WPA2 key field when AES button is clicked from
     * the security types ie for(WPA-2-AES)
     */
    private void validateWPA2AESKey() {

	String wpa2Key = newWiFiScreen.getWPA2TextField().getText();
	// Same key and interval rules as the WPA-TKIP check.
	String pattern1 = "^[a-zA-Z0-9]{8,63}$";
	if (!wpa2Key.matches(pattern1)) {

	    promptErrorDialog(message12);
	}

	String AES = newWiFiScreen.getAESTextField().getText();
	String pattern2 = "^0*([1-9][0-9]{0,2}|[12][0-9]{3}|3[0-5][0-9]{2}|3600)$";
	if (!AES.matches(pattern2)) {

	    promptErrorDialog(message13);
	}

    }

    /**
     * This method validates the values entered in the UI elements related to
     * Hex keys alone.
     */
    private void validateHexKey() {

	Component[] components = null;
	int keyFields = 0;
	List<String> keyList = new Vector<String>();
	JTextField field = null;
	String hexKey = "";
	boolean singleKeyValidated = true;
	boolean keysValidated = false;

	// -1 means no default button is selected, so no panel gets the stricter default-key check.
	defaultKey = -1;
	JRadioButton defaultButtons[] = ConfigureNewWiFiScreen.defaultButtons;
	for (int s = 0; s < defaultButtons.length; s++) {
	    if (defaultButtons[s].isSelected()) {
		defaultKey = s;
		break;
	    }
	}
	// Each panel must be either fully blank or have exactly two trimmed characters in every field;
	// a partly filled panel, or a blank default-key panel, stops validation with an error.
	for (int b = 0; b < panels.length; b++) {
	    components = panels[b].getComponents();
	    keyFields = components.length - 1;
	    keyList.clear();
	    singleKeyValidated = true;

	    int iKeyLength = 0;
	    // Component 0 of each panel is skipped and the rest are cast to JTextField.
	    for (int i = 1; i < components.length; i++) {

		field = (JTextField) components[i];
		// The total of trimmed characters tells a blank panel (0) from a partly filled one.
		iKeyLength += field.getText().trim().length();
	    }

	    System.out.println("KEY=["+ b +"]Length = "+ iKeyLength);
	    int i = 1;

	    for (; i < components.length; i++) {

		field = (JTextField) components[i];
		hexKey = field.getText().trim();
		if (hexKey.length() == 2) {
		    keyList.add("1");
		} else if (hexKey.length() == 1) {
		    promptErrorDialog(message3);
		    return;
		}
		else // empty or longer field
		{
		    // Here the field is empty or longer than two characters; the default-key panel must be
		    // complete, so it reports message4.
		    if (b == defaultKey) {
			// This key is selected as default key
			if (hexKey.length() == 1) {
			    promptErrorDialog(message3);
			} else {
			    promptErrorDialog(message4);
			}
			return;
		    }
		    else if(iKeyLength > 0)
		    {
		    	// The panel is partly filled; for example fields "ab", "cd", "" give a total of 4,
		    	// so the empty third field fails.
		    	promptErrorDialog(message4);
		    	return;
		    } 
		    else {
			// A fully blank non-default panel is allowed; it is marked not validated and the scan
			// stops at its first field.
			singleKeyValidated = false;
			break;
		    }
		}
	    }

	    if (singleKeyValidated) {
		keysValidated = true;
		panelsValidated[b] = true;
	    } else {
		panelsValidated[b] = false;
	    }
	    System.out.println("validated =" + validated);
	    int size = keyList.size();
	    System.out.println("keyFields =" + keyFields + ", size =" + size);
	    // Zero entries means a blank panel; otherwise every field must have contributed a
	    // two-character entry.
	    if ((size == 0) || (size >= keyFields)) {
		;
	    } else {
		promptErrorDialog(message4);
		return;
	    }
	}

	// Reached only when every panel passed, since each error above returns before the character
	// check.
	if (!confirmHexChars()) {
	    promptErrorDialog(message7);
	}
    }

    /**
     * This method validates the values entered in the UI elements related to
     * Ascii keys alone.
     */
    private void validateAsciiKey() {

	String keyLength = "";
	String asciiKey = "";
	JTextField[] asciiKeyTextFields = newWiFiScreen.getAsciiTextField();
	boolean isEmpty = false;
	int nKeyLength = 0;
	// Sums the lengths of the non-empty keys seen so far.
	for (int n = 0; n < asciiKeyTextFields.length; n++) {

	    asciiKey = asciiKeyTextFields[n].getText();

	    if (!asciiKey.equals("")) {

		// Minimum lengths below are checked against the literal labels WEP-64 and WEP-128, not the
		// localized ones in mapping.
		keyLength = newWiFiScreen.getSelectedKey();
		nKeyLength += asciiKey.length();
		for (int i = 0; i < asciiKey.length(); i++) {
		    char ch = asciiKey.charAt(i);
		    int nChar = ch;
		    // A character above 255 reports message8; the break leaves only the character loop, so
		    // the length check still runs.
		    if (nChar > 255) {

			promptErrorDialog(message8);
			break;
		    }
		}
		if (keyLength.equals("WEP-64")) {
		    // For example "abcd" under WEP-64 has 4 characters, below 5, so message5 is shown and
		    // later fields are not checked.
		    if (asciiKey.length() < 5) {

			promptErrorDialog(message5);
			break;
		    }

		} else if (keyLength.equals("WEP-128")) {
		    if (asciiKey.length() < 13) {

			promptErrorDialog(message6);
			break;
		    }
		}
	    } else {
		// nKeyLength is always 0 when n is 0, so only an empty first field counts as missing;
		// empty later fields are accepted.
		if ((n == 0) && (nKeyLength == 0)) {
		    isEmpty = true;
		    break;
		}
	    }
	}
	if (isEmpty) {
	    promptErrorDialog(message4);
	    return;
	}

    }

    // To display the error dialog for validations.
    private void promptErrorDialog(String msg1) {
	// Clearing validated is what makes actionPerformed return before anything is sent.
	validated = false;
	   JOptionDialog.showMessageDialog(topFrame, msg1, message9,
		    JOptionPane.ERROR_MESSAGE, new ImageIcon(ResourceManager
			    .getResourceManager().getResourceURL(errorIcon)));

    }

    /**
     * This method loads the strings from the resource file of a particular
     * locale.
     */
    private void getScreenMappings() {

	try {
	    restartMapping = ScreenResourceManager
		    .getScreenElements("HNSNetworkModeScreen");
	    // This local map shadows the field; the field keeps the labels loaded at construction.
	    Map mapping = ScreenResourceManager
		    .getScreenElements("ConfigureNewWiFiScreen");

	    message1 = (String) mapping.get("message1");
	    message2 = (String) mapping.get("message2");
	    message3 = (String) mapping.get("message3");
	    message4 = (String) mapping.get("message4");
	    message5 = (String) mapping.get("message5");
	    message6 = (String) mapping.get("message6");
	    message7 = (String) mapping.get("message7");
	    message8 = (String) mapping.get("message8");
	    message9 = (String) mapping.get("message9");
	    message10 = (String) mapping.get("message10");
	    message11 = (String) mapping.get("message11");
	    message12 = (String) mapping.get("message12");
	    message13 = (String) mapping.get("message13");
	} catch (FileNotFoundException fnfe) {
	    // Fallback English text; message10 to message13 are not set here and keep their previous
	    // values, empty on the first click.
	    message1 = "Network name has to be entered.";
	    message2 = "Network name cannot have more than 32 characters.";
	    message3 = "Two characters must be specified in each text-field.";
	    message4 = "Full WEP key have to be specified.";
	    message5 = "Please enter the valid values for all the WEP keys.\n A WEP key cannot be less than 5 characters.";
	    message6 = "Please enter the valid values for all the WEP keys.\n A WEP key cannot be less than 13 characters.";
	    message8 = "Please enter valid ASCII characters.";
	    message7 = "The allowed characters are: 0123456789abcdefABCEDF";
	    message9 = "Error";
	}

    }

    private void setPanels() {
	panels[0] = newWiFiScreen.getWEPPanel1();
	panels[1] = newWiFiScreen.getWEPPanel2();
	panels[2] = newWiFiScreen.getWEPPanel3();
	panels[3] = newWiFiScreen.getWEPPanel4();
    }

    /**
     * This method does the mapping between the UI elements and the CIF mapping
     * values.
     * 
     * @param ae
     *                Action event on OK/Apply button.
     */
    private void prepareList(ActionEvent ae) {

	String ifValue = "";
	String ssidValue = "";
	String chValue = "";
	String secValue = "";
	String wepKeyValue = "";
	String wpaKeyValue = "";
	String wpa2KeyValue = "";
	String TKIPtimeInterval = "";
	String AEStimeInterval = "";
	String rgnValue = "";
	RegionSelectionHelper regSelHelper = null;
	JRadioButton defaultButtons[] = null;
	String defaultKey = "";
	String action = "";
	List<String> cmdSeqList = new ArrayList<String>();

	if (newWiFiScreen.isEnableRBSelected()) {
	    ifValue = "1";
	} 
	if (newWiFiScreen.isDisableRBSelected()) {
	    ifValue = "0";
	}
	// Once areCommandsSent is true, none of the sends below run again.
	if (!areCommandsSent) {
	    areCommandsSent = true;
	    // The interface is turned off first, and IF "1" is sent only in the enabled branch, so
	    // with disable selected it stays off. Setting names go out wrapped in double quotes; text
	    // values such as the SSID and keys are quoted too, while numeric ones are not.
	    cifManager.setInputData("\"IF\"", "0");
	    cifManager.sendWifiDetails();
	    if (newWiFiScreen.isEnableRBSelected()) {

		ssidValue = newWiFiScreen.getNameText();
		if (!oldSSIDValue.equals(ssidValue)) {
		    cifManager.setInputData("\"SSID\"", "\"" + ssidValue + "\"");
		    cifManager.sendWifiDetails();
		}
		oldSSIDValue = ssidValue;

		try {
		    rgnValue = newWiFiScreen.getSelectedRegion();

		    if (!rgnValue.equalsIgnoreCase("")) {
			regSelHelper = new RegionSelectionHelper();
			// The region name is turned into a code by RegionSelectionHelper and sent only when it
			// differs from the last code sent.
			rgnValue = regSelHelper.getCode(rgnValue);
			if (!oldRGNValue.equals(rgnValue)) {
			    cifManager.setInputData("\"RGN\"", rgnValue);
			    cifManager.sendWifiDetails();
			}
		    }
		    oldRGNValue = rgnValue;
		    chValue = newWiFiScreen.getSelectedChannel();
		    if (!oldCHValue.equals(chValue)) {
			cifManager.setInputData("\"CH\"", chValue);
			cifManager.sendWifiDetails();
		    }
		    oldCHValue = chValue;
		} catch (FileNotFoundException fnfe) {
		    // If the region lookup throws FileNotFoundException the channel step is skipped too;
		    // the security settings below are still sent.
		    System.out.println("regions_en properties file not found");
		}
		if ((wepStatus.equalsIgnoreCase((String) mapping.get("lbl64")))
			|| (wepStatus
				.equalsIgnoreCase((String) mapping
					.get("lbl128")))) {

		    for (int m = 0; m < panels.length; m++) {
			// Keys are numbered WEP1 to WEP4, and empty keys are not sent.
			wepKeyValue = getKey(panels[m], m);
			if (!wepKeyValue.equals("")) {
			    cifManager.setInputData("\"WEP" + (m + 1) + "\"",
				    "\"" + wepKeyValue + "\"");
			    cifManager.sendWifiDetails();
			    oldWEPKeys[m] = wepKeyValue;
			}
		    }
		    defaultButtons = newWiFiScreen.getDefaultButtons();

		    for (int s = 0; s < defaultButtons.length; s++) {
			if (defaultButtons[s].isSelected()) {
			    // Stored 1-based, so the third button gives "3"; it stays "" if none is selected
			    // or a WPA type is chosen.
			    defaultKey = (Integer.toString(s + 1));
			    break;
			}
		    }
		} else if (wepStatus.equalsIgnoreCase((String) mapping
			.get("lblWPATKIP"))) {
		    wpaKeyValue = newWiFiScreen.getWPATextField().getText();
		    if (!wpaKeyValue.equals("")) {
			cifManager.setInputData("\"WPA\"", "\"" + wpaKeyValue + "\"");
			cifManager.sendWifiDetails();
		    }
		    TKIPtimeInterval = newWiFiScreen.getTKIPTextField()
			    .getText();
		    if (!TKIPtimeInterval.equals("")) {
			cifManager.setInputData("\"TKIP\"", TKIPtimeInterval);
			cifManager.sendWifiDetails();
		    }

		} else if (wepStatus.equalsIgnoreCase((String) mapping
			.get("lblWPA2AES"))) {
		    wpa2KeyValue = newWiFiScreen.getWPA2TextField().getText();
		    if (!wpa2KeyValue.equals("")) {
			cifManager.setInputData("\"WPA2\"", "\"" + wpa2KeyValue + "\"");
			cifManager.sendWifiDetails();
		    }
		    AEStimeInterval = newWiFiScreen.getAESTextField().getText();
		    if (!AEStimeInterval.equals("")) {
			cifManager.setInputData("\"AES\"", AEStimeInterval);
			cifManager.sendWifiDetails();
		    }
		}
			// For WPA types defaultKey is "", so KEY is sent with an empty value when the previous
			// default was non-empty.
			if (!oldDefaultKey.equals(defaultKey)) {
			    cifManager.setInputData("\"KEY\"", defaultKey);
			    cifManager.sendWifiDetails();
			}
			oldDefaultKey = defaultKey;

		// Re-read so the security code matches the current selection on the screen.
		wepStatus = newWiFiScreen.getSelectedKey();
		if (wepStatus.equalsIgnoreCase((String) mapping
			.get("lblDisabled"))) {
		    secValue = "0";
		} else if (wepStatus.equalsIgnoreCase((String) mapping
			.get("lbl64"))) {
		    secValue = "1";
		} else if (wepStatus.equalsIgnoreCase((String) mapping
			.get("lbl128"))) {
		    secValue = "2";
		} else if (wepStatus.equalsIgnoreCase((String) mapping
			.get("lblWPATKIP"))) {
		    secValue = "3";
		} else if (wepStatus.equalsIgnoreCase((String) mapping
			.get("lblWPA2AES"))) {
		    secValue = "4";
		}
		if (!oldSECValue.equals(secValue)) {
		    String key = "SEC";
		    // When the device details lack a SEC entry, the setting goes under SEC_MODE and
		    // nonzero codes drop by two: WPA-TKIP 3 is sent as 1, WPA2-AES 4 as 2, WEP-128 2 as 0.
		    if (!CIFManager.getCIFManager().getWHLANDetails().containsKey(key) )
		    {
			key = "SEC_MODE";
			int secInt = Integer.parseInt(secValue);
			if (secInt != 0) {
			    secValue = (secInt - 2) + "";
			}
		    }
		    cifManager.setInputData("\"" + key + "\"", secValue);
		    cifManager.sendWifiDetails();
		}
		// Stores the value as sent, after any shift.
		oldSECValue = secValue;

		cifManager.setInputData("\"IF\"", "1");
		cifManager.sendWifiDetails();
	    }

	}
	// Runs whether or not anything was sent.
	newWiFiScreen.setApplyStatus(false);
	newWiFiScreen.setOKStatus(true);
    }

    /**
     * This method fetches the values of the key text boxes and concats the
     * output string.
     * 
     * @param panel
     *                JPanel containing the text boxes for the key.
     * @param index
     *                Index value applicable incase the textboxes are masked
     *                and their values need to be taken from List.
     * @return String concatenated key string.
     */
    private String getKey(JPanel panel, int index) {
	JTextField field = null;
	String key = "";
	String value = "";
	String asciiKey = "";
	boolean isKeyNew = true;
	List keyList = null;
	WEPKey wepKey = null;
	Component[] components = null;

	// In hex mode the fields are joined in order, so "1a" and "2b" give "1a2b".
	if (newWiFiScreen.isHexRBSelected()) {

	    components = panel.getComponents();
	    for (int n = 1; n < components.length; n++) {
		field = (JTextField) components[n];
		value = field.getText();
		// "**" marks a masked stored key; the whole key then comes from WEPKeysHolder at the same
		// index instead of the typed text.
		if (value.equals("**")) {
		    isKeyNew = false;
		    break;
		}
		key += value;

	    }
	    if (!isKeyNew) {
		keyList = WEPKeysHolder.getWEPKeyList();
		wepKey = (WEPKey) keyList.get(index);
		key = wepKey.getKey();
	    }
	} else if (newWiFiScreen.isAsciiRBSelected()) {

	    components = panel.getComponents();
	    // ASCII mode reads only the first text field after component 0.
	    asciiKey = ((JTextField) components[1]).getText();
	    if (!asciiKey.equals("")) {
		for (int z = 0; z < asciiKey.length(); z++) {
		    char keyChar = asciiKey.charAt(z);
		    // Integer.toHexString adds no padding: "AB" gives "4142", and a character below 0x10
		    // gives a single digit.
		    key += Integer.toHexString(keyChar);
		}
	    }
	}
	// If neither hex nor ASCII is selected the key is "", which prepareList treats as no key.
	return key;
    }

    /**
     * This method checks that all the characters are correct.
     * 
     * @return boolean true or false
     */
    private boolean confirmHexChars() {
	JTextField field = null;
	String key = "";
	String keyChar = "";
	boolean isCharValid = true;

	for (int k = 0; k < panels.length; k++) {

	    Component[] components = (panels[k]).getComponents();

	    for (int j = 1; j < components.length; j++) {

		field = (JTextField) components[j];
		key = field.getText();

		// Blank fields are skipped because completeness is already checked in validateHexKey.
		if (key.trim().length() == 0) {
		    // Do nothing for blank key
		} else {
		    // The first character and the rest are checked separately; compare only matches single
		    // entries, so text longer than two characters fails. The text is not trimmed here, so
		    // a leading or trailing space also fails.
		    keyChar = key.substring(0, 1);
		    isCharValid = compare(keyChar);
		    if (!isCharValid) {
			break;
		    }
		    keyChar = key.substring(1);
		    isCharValid = compare(keyChar);
		    if (!isCharValid) {
			break;
		    }
		}
	    }
	    // Stops at the first invalid character; returns true when every field is blank.
	    if (!isCharValid) {
		break;
	    }
	}
	return isCharValid;

    }

    /**
     * This method compares key character with list of Valid chars.
     * 
     * @param keyChar
     *                Key character
     * @return boolean
     */
    private boolean compare(String keyChar) {
	boolean isValid = false;

	// A linear exact-match search; both letter cases are listed, so either case passes.
	for (int m = 0; m < hexChars.length; m++) {
	    if (keyChar.equals(hexChars[m])) {
		isValid = true;
		break;
	    }
	}
	return isValid;
    }

}
