/*
 * Handles the add, delete and OK buttons of the whitelist screen; which button an instance serves
 * is fixed by the command string given at construction. Every action rebuilds a list whose first
 * entry is the enable state ("1", "0", or empty when neither radio button is selected), followed
 * by MAC address strings read from the screen's row panels. Add and delete wrap that list in a
 * WhiteListSetting and hand it to the screen's updateUI, while OK passes it to WhiteListHandler to
 * store. Each row panel holds a strut, the address label, a strut and the delete check box, so the
 * label and box are read at indexes 1 and 3.
 */
package com.weldazo.cif.event;

import com.weldazo.cif.bo.WhiteListSetting;
import com.weldazo.cif.service.WhiteListHandler;
import com.weldazo.cif.ui.tt.WhiteListScreen;
import com.weldazo.log.service.LogController;
import com.weldazo.messaging.service.MessageController;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class WhitelistListener implements ActionListener 
{
	
	public WhiteListScreen m_parent;
	String strCmd = "";
	List newAddList = new ArrayList();
	
	public WhitelistListener(WhiteListScreen parent,String cmdStr)	{
		
		m_parent = parent;
		strCmd = cmdStr;
		iconPath2 = "com/weldazo/startup/resource/images/Error.gif";
		// The error image is located through the system class loader, so it must be on that
		// loader's path.
		iconError = new ImageIcon(ClassLoader.getSystemClassLoader().getResource(iconPath2));
		
	}
	
	public void actionPerformed(ActionEvent e) {
		
		// Commands are matched ignoring case, and any other command does nothing.
		if(strCmd.equalsIgnoreCase("add")) {
			addAddress();
		}
		else if(strCmd.equalsIgnoreCase("delete")) {
			deleteAddress();
		}
		else if(strCmd.equalsIgnoreCase("Ok")) {
			saveSetting();
		}
	}
	
	
	private void addAddress() 	{
		
		List panelList = m_parent.getPanelList();
		List newAddList = new ArrayList();
			
		newAddList.add(getRadioStatus());
		
		// At most ten rows are kept; once ten exist, the entry boxes are only cleared and nothing
		// is added.
		if(panelList.size()==10) {
			setAddBoxToEmpty();			
		}
		else {
			
			String strMac = m_parent.m_txt1.getText()+m_parent.m_txt2.getText()+m_parent.m_txt3.getText()+m_parent.m_txt4.getText()+m_parent.m_txt5.getText()+m_parent.m_txt6.getText();
			// An address is accepted only when all six boxes hold exactly two characters and the
			// twelve joined characters are all hex digits. Any failed check just clears the boxes
			// without a message.
			if(m_parent.m_txt1.getText().equals("") || m_parent.m_txt2.getText().equals("") || m_parent.m_txt3.getText().equals("") || m_parent.m_txt4.getText().equals("") || m_parent.m_txt5.getText().equals("") || m_parent.m_txt6.getText().equals("")) {
				setAddBoxToEmpty();
			}
			else if(m_parent.m_txt1.getText().length()!=2 || m_parent.m_txt2.getText().length()!=2 || m_parent.m_txt3.getText().length()!=2 || m_parent.m_txt4.getText().length()!=2 || m_parent.m_txt5.getText().length()!=2 || m_parent.m_txt6.getText().length()!=2) {
				setAddBoxToEmpty();
			}
			else if(!validateAddress(strMac)) {
				setAddBoxToEmpty();
			}
			else {
				
				// Example: boxes 00, 1A, 2B, 3C, 4D and 5E give the row text 00:1A:2B:3C:4D:5E.
				String newAddr = m_parent.m_txt1.getText()+":"+m_parent.m_txt2.getText()+":"+m_parent.m_txt3.getText()+":"+m_parent.m_txt4.getText()+":"+m_parent.m_txt5.getText()+":"+m_parent.m_txt6.getText();
				JLabel m_macLbl = new JLabel(newAddr);
			    m_macLbl.setMaximumSize(new Dimension(120,25));
			    JCheckBox m_macCheck = new JCheckBox();
			    m_macCheck.setMaximumSize(new Dimension(25,25));
			    
			    JPanel m_macPanel = new JPanel();
			    m_macPanel.setLayout(new BoxLayout(m_macPanel,BoxLayout.X_AXIS));
			    m_macPanel.setMaximumSize(new Dimension(300,30));
			    m_macPanel.add(Box.createHorizontalStrut(5));
			    m_macPanel.add(m_macLbl);
				m_macPanel.add(Box.createHorizontalStrut(10));
				m_macPanel.add(m_macCheck);
				panelList.add(m_macPanel);
				
				// The new row is added to the panel list first, so this loop collects it together
				// with the existing addresses in row order.
				for(int i=0;i<panelList.size();i++) 	{				
					JPanel newPanel = (JPanel)panelList.get(i);
					JLabel newLbl = (JLabel)newPanel.getComponent(1);
					newAddList.add(newLbl.getText());
				}
				
				WhiteListSetting newSetting = new WhiteListSetting(newAddList);
				m_parent.updateUI(newSetting);
				setAddBoxToEmpty();				
			}
			
			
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
	
	private void deleteAddress()	{
		
		List panelList = m_parent.getPanelList();
		List newAddList = new ArrayList();
		newAddList.add(getRadioStatus());
		
		for(int i=0;i<panelList.size();i++) {
				JPanel newPanel = (JPanel)panelList.get(i);
				
				JCheckBox deleteCheck = (JCheckBox)newPanel.getComponent(3);
				
				// Rows with a ticked box are left out of the rebuilt list, which removes them once
				// updateUI redraws the screen.
				if(!deleteCheck.isSelected()) 	{
					JLabel newLbl = (JLabel)newPanel.getComponent(1);
					newAddList.add(newLbl.getText());
				}
		}
		
		WhiteListSetting newSetting = new WhiteListSetting(newAddList);
		m_parent.updateUI(newSetting);
		
	}
	
	
	private void saveSetting() 	{
		
		System.out.println("WhitelistListener.saveSetting()");
		
		List panelList = m_parent.getPanelList();		
		List newAddList = new ArrayList();		
		newAddList.add(getRadioStatus());
	
			
			// Addresses are stored only when the list is enabled; when it is disabled, the saved
			// setting holds the status alone.
			if(getRadioStatus().equalsIgnoreCase("1")) {
					for(int i=0;i<panelList.size();i++) {
						JPanel newPanel = (JPanel)panelList.get(i);
						JLabel newLbl = (JLabel)newPanel.getComponent(1);
						newAddList.add(newLbl.getText());
													
					}
				}		
			
			WhiteListSetting newSetting = new WhiteListSetting(newAddList);
			
			WhiteListHandler handler = new WhiteListHandler();
			bRet = handler.setNewSetting(newSetting);
			// The dialog closes only if the handler reports success; otherwise it stays open with
			// its entries.
			if(bRet)
				m_parent.getDialog().dispose();			
	
	}
	

	String iconPath2 = "";
	ImageIcon iconError = null;
	boolean bRet = false;
			
		private String getRadioStatus()	{
			String status = "";
			if(m_parent.m_enableRadio.isSelected()) {
				status = "1";
			}
			else if(m_parent.m_disableRadio.isSelected()) {
				status = "0";
			}
			return status;
		}
	
	private boolean validateAddress(String strKey) {		
			// The result starts false, so an empty string counts as invalid, and the scan stops at
			// the first non-hex character.
			boolean isCharValid=false;
			
			for(int k=0; k<strKey.length(); k++) {
					char key = strKey.charAt(k);
					isCharValid = compare(key);
					if (!isCharValid) break;
			}
			return isCharValid;	
	}
	
	/**
	 * Accepts only the ASCII hexadecimal characters 0-9, a-f and A-F.
	 */
	private boolean compare(char keyChar)
	{
		boolean isValid = false;
				if((keyChar >= '0' && keyChar <= '9') || (keyChar >= 'a' && keyChar <= 'f') || (keyChar >= 'A' && keyChar <= 'F'))
				{
					isValid = true;
				}	

		return isValid;
	}
	private String getMessageString(String strMsgCode)
	{
		// Returns an empty string when the lookup fails. The failure is logged, and a failure of
		// the logger itself is ignored.
		String strMsgString = "";
		try
		{
			strMsgString=MessageController.getMessage(strMsgCode);
			
		}
		catch(Exception ec)
		{
			try
			{
					LogController logController=LogController.getLogController();
					logController.addLogMsg("event","error",ec.getMessage());
			}
			catch(Exception ioe)
			{
			}
		}
	return strMsgString;
}
		
}
