package com.weldazo.cif.event;

import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.FileNotFoundException;
import java.util.Map;

import javax.swing.JTextField;

/**
 * Key listener for an IP segment text field. It copies the typed text into
 * two other fields, validates the segment value and moves the focus on.
 */
public class NetIPListener extends KeyAdapter  {
	/**
	 * JTextField object.
	 */
	private JTextField m_objTxtDHCPFrom = null;
	private JTextField m_objTxtDHCPTo = null;
	/**
	 * Next JTextField object.
	 */
	private JTextField m_objNextText = null;
	/**
	 * Map Object for Message.
	 */
	private Map m_objMapping = null;
	/**
	 * Method the check the length of the text box.
	 * @param e Keyevent.
	 */
	public void keyReleased(KeyEvent e)
	{
		int nIP = 0;
		boolean flag = true;
		// The typed text is copied to the two other fields before validation, so clearing this
		// field below does not clear them.
		JTextField textField = (JTextField)e.getSource();
		String text = textField.getText();
		m_objTxtDHCPFrom.setText(text);
		m_objTxtDHCPTo.setText(text);
		try
		{
			// An empty field fails this parse too, so any key release on an empty field shows the
			// message.
			nIP = Integer.parseInt(textField.getText().toString());
		}
		catch(NumberFormatException e1)
		{
			flag = false;
		}
		
		if(flag == false){
			JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(), (String)m_objMapping.get("wrongvalue"));
			textField.setText("");
		}
		
		else if(textField.getText().length() == 3){
			if(nIP > 255){
				JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(), (String)m_objMapping.get("wrongvalue"));
				textField.setText("");
			}
			else{
				m_objNextText.grabFocus();
				m_objNextText.selectAll();
			}
		}		
	}
	/**
	 * Constructor, sets the text fields to copy to and the next field.
	 * @param objTxtDHCPFrom first field that receives the typed text.
	 * @param objTxtDHCPTo second field that receives the typed text.
	 * @param objNextText next text field component that will gain the focus.
	 */
	public NetIPListener(JTextField objTxtDHCPFrom, JTextField objTxtDHCPTo, JTextField objNextText) {
		// If the screen file is missing, m_objMapping stays null.
		try {
			m_objMapping= ScreenResourceManager.getScreenElements(
			"HNSNetworkModeScreen");
			
		} catch (FileNotFoundException e1) {
		  MessageHandler.displayMessage("MMI_9001");
		  
		  }
		m_objTxtDHCPFrom = objTxtDHCPFrom;
		m_objTxtDHCPTo = objTxtDHCPTo;
		m_objNextText = objNextText;
	}
}
