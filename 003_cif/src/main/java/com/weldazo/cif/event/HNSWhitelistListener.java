/*
 * Handles the buttons and the enable checkbox of the MAC whitelist dialog. Each instance is bound
 * to one command string and sends clicks to add, delete, save, delete-button update or close. Add
 * and delete edit the parent's changed-settings map, where MAC slot keys hold colon-joined
 * addresses and FF:FF:FF:FF:FF:FF marks a free slot, then pass that map to the parent's updateUI.
 * Add, delete and save first store the enable checkbox state under MCF as 1 or 0, and save sends
 * only the entries that differ from the current settings.
 */
package com.weldazo.cif.event;

import com.weldazo.cif.service.HNSWhiteListHandler;
import com.weldazo.cif.ui.hns.WhiteListScreen;
import com.weldazo.log.service.LogController;
import com.weldazo.messaging.service.MessageController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class HNSWhitelistListener implements ActionListener {

	public WhiteListScreen m_parent;
	String iconPath2 = "";
	ImageIcon iconError = null;
	boolean bRet = false;
	String strCmd = "";

	/**
	 * The command string fixed here decides which branch actionPerformed takes for every event
	 * this listener receives.
	 */
	public HNSWhitelistListener(WhiteListScreen parent,String cmdStr) {
		this.m_parent = parent;
		strCmd = cmdStr;

		// Load Icon for error
		iconPath2 = "com/weldazo/startup/resource/images/Error.gif";
		iconError = new ImageIcon(ClassLoader.getSystemClassLoader().getResource(iconPath2));
	}

	public void actionPerformed(ActionEvent e) {

		// Commands are matched ignoring case, and a command that matches no branch makes a click
		// do nothing.
		if (strCmd.equalsIgnoreCase("add")) {
			addAddress();
			// The add button is re-enabled after every add attempt, whether or not the address was
			// accepted.
			m_parent.enableAddButton();
		} else if(strCmd.equalsIgnoreCase("delete")) {
			deleteAddress();
		} else if (strCmd.equalsIgnoreCase("Ok")) {
			saveSetting();
		} else if(strCmd.equalsIgnoreCase("maccheckbox")) {
			enableDeleteButton();
		} else if(strCmd.equalsIgnoreCase("cancel")) {
			m_parent.disposeDialog();
		}
	}

	/**
	 * Acts only while the enable checkbox is ticked: the delete button is enabled at the first row
	 * found with its delete box selected, or disabled if none is; with the enable box clear the
	 * button is left as it is.
	 */
	public void enableDeleteButton() {
		if(m_parent.m_enableCheckBox.isSelected()) {
			List<JPanel> panelList = m_parent.getPanelList();
			int size = panelList.size();
			for(int i=0; i<panelList.size(); i++) {
				JPanel newPanel = panelList.get(i);
				// Each row panel keeps its delete checkbox at component index 5, and this cast
				// depends on that layout.
				JCheckBox deleteCheck = (JCheckBox)newPanel.getComponent(5);
				if(deleteCheck.isSelected())  {
					m_parent.getM_deleteButton().setEnabled(true);
					return;
				}
			}
			m_parent.getM_deleteButton().setEnabled(false);
		}
	}

	private void addAddress() {

		Map<String, String> displayMap = m_parent.getChangedSettings();
		displayMap.remove("MCF");
		displayMap.put("MCF", getCheckStatus());
		List<JPanel> panelList = m_parent.getPanelList();
		
		// When the row count already equals the allowed maximum, the fields are cleared and
		// nothing is added.
		if(panelList.size() == m_parent.getMaxAllowedMacAddresses()) {
			setAddBoxToEmpty();
			return;
		}

		// The six fields are joined without separators only for the hex check, so
		// 0a,1B,2c,3D,4e,5F gives 0a1B2c3D4e5F.
		String strMac = m_parent.m_txt1.getText() + m_parent.m_txt2.getText()
				+ m_parent.m_txt3.getText() + m_parent.m_txt4.getText()
				+ m_parent.m_txt5.getText() + m_parent.m_txt6.getText();

		if(m_parent.m_txt1.getText().equals("") || m_parent.m_txt2.getText().equals("")
				|| m_parent.m_txt3.getText().equals("") 	|| m_parent.m_txt4.getText().equals("")
				|| m_parent.m_txt5.getText().equals("")	|| m_parent.m_txt6.getText().equals("")) {
			setAddBoxToEmpty();
			return;
		}
		
		if(!(m_parent.m_txt1.getText().length() == 2 && m_parent.m_txt2.getText().length() == 2
			&& m_parent.m_txt3.getText().length() == 2 && m_parent.m_txt4.getText().length() == 2
			&& m_parent.m_txt5.getText().length() == 2	&& m_parent.m_txt6.getText().length() == 2)) {
				setAddBoxToEmpty();
				return;
		}
		// Every character must be a hex digit. On any failed check the fields are cleared
		// without a message.
		if (validateAddress(strMac)) {
			// The stored form joins the same fields with colons, so the example becomes
			// 0a:1B:2c:3D:4e:5F, with the letter case kept as typed.
			String newAddr = m_parent.m_txt1.getText() + ":" + m_parent.m_txt2.getText() + ":"
					+ m_parent.m_txt3.getText() + ":" + m_parent.m_txt4.getText() + ":"
					+ m_parent.m_txt5.getText() + ":" + m_parent.m_txt6.getText();
			// Put the new address into the first free (all FF) slot
			for (Map.Entry<String, String> object : displayMap.entrySet()) {
				// The pattern accepts MAC followed by a single digit from 1 to 9. The first such
				// key holding the free value, in the map's iteration order, is overwritten; with
				// no free slot only MCF changes and the UI is still refreshed.
				if (object.getKey().matches("^MAC[1-99]$")
						&& object.getValue().equals(
								"FF:FF:FF:FF:FF:FF")) {
					object.setValue(newAddr);
					break;
				}
			}
			
			m_parent.updateUI(displayMap);
			setAddBoxToEmpty();
			return;
		} else {
			setAddBoxToEmpty();
		}
	}

	private void setAddBoxToEmpty() {
		m_parent.m_txt1.setText("");
		m_parent.m_txt2.setText("");
		m_parent.m_txt3.setText("");
		m_parent.m_txt4.setText("");
		m_parent.m_txt5.setText("");
		m_parent.m_txt6.setText("");
	}
	/**
	 * Each ticked row's label text is used as its settings key and reset to the free value;
	 * unticked rows keep their address.
	 */
	private void deleteAddress() {
		/* Reset every checked address to the free (all FF) value
		 */
		Map<String, String> displayMap = m_parent.getChangedSettings();
		displayMap.remove("MCF");
		displayMap.put("MCF", getCheckStatus());
		List<JPanel> panelList = m_parent.getPanelList();
		for(int i=0; i<panelList.size(); i++) {
			JPanel newPanel = panelList.get(i);
			JCheckBox deleteCheck = (JCheckBox)newPanel.getComponent(5);
			JLabel newLbl = (JLabel)newPanel.getComponent(1);
			if(deleteCheck.isSelected()) {
				System.out.println(newLbl.getText() + " removed");
				displayMap.remove(newLbl.getText());
				displayMap.put(newLbl.getText(), "FF:FF:FF:FF:FF:FF");
			} else {
				System.out.println(newLbl.getText() + " retained");				
			}

		}
		m_parent.updateUI(displayMap);
	}

	/**
	 * Closes the dialog only when the handler reports success; on failure it stays open with its
	 * edits.
	 */
	private void saveSetting() {
		System.out.println("HNSWhitelistListener.saveSetting()");
		Map<String, String> newModifiedSettings = m_parent.getChangedSettings();
		Map<String, String> oldOriginalSettings = m_parent.getCurrentSettings();
		Map<String, String> finalMap = new TreeMap<String, String>();
		newModifiedSettings.remove("MCF");
		newModifiedSettings.put("MCF", getCheckStatus());
		System.out.println("Old MCF----------" + oldOriginalSettings.get("MCF"));
		System.out.println("New MCF----------" + newModifiedSettings.get("MCF"));
		
		// Keep only the settings that differ from the current ones
		for(Map.Entry<String, String> newEntry: newModifiedSettings.entrySet()) {
			System.out.println("key--------->"+newEntry.getKey());
			System.out.println(newEntry.getValue() + "--------" + oldOriginalSettings.get(newEntry.getKey()));
			// The comparison ignores case, so 0a:1b:2c:3d:4e:5f against a stored 0A:1B:2C:3D:4E:5F
			// is not sent, and a key missing from the current settings compares against null and
			// is sent.
			if(!newEntry.getValue().equalsIgnoreCase(oldOriginalSettings.get(newEntry.getKey()))) {
				finalMap.put(newEntry.getKey(), newEntry.getValue());
			}
		}

		bRet = HNSWhiteListHandler.setNewSetting(finalMap);

		if (bRet) {
			m_parent.disposeDialog();
		}
	}

	private String getCheckStatus(){
		String status = "";
		if(m_parent.m_enableCheckBox.isSelected()) {
			status = "1";
		} else {
			status = "0";
		}
		return status;
	}

	/**
	 * Stops at the first non-hex character; an empty string returns false because no character is
	 * checked.
	 */
	private boolean validateAddress(String strKey) {
		boolean isCharValid = false;
		for (int k = 0; k < strKey.length(); k++) {
			char key = strKey.charAt(k);
			isCharValid = compare(key);
			if (!isCharValid)
				break;
		}
		return isCharValid;
	}

	private boolean compare(char keyChar) {
		boolean isValid = false;
		if ((keyChar >= '0' && keyChar <= '9') || (keyChar >= 'a' && keyChar <= 'f')
				|| (keyChar >= 'A' && keyChar <= 'F'))
			isValid = true;
		return isValid;
	}

	/**
	 * If the message lookup throws, the error is logged under event and an empty string is
	 * returned; a failure while logging is ignored.
	 */
	private String getMessageString(String strMsgCode) {
		String strMsgString = "";
		try {
			strMsgString = MessageController.getMessage(strMsgCode);
		} catch (Exception ec) {
			try {
				LogController logController = LogController.getLogController();
				logController.addLogMsg("event",
						"error", ec.getMessage());
			}
			catch (Exception e) { }
		}
		return strMsgString;
	}
}
