package com.weldazo.telephony.ui;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.telephony.bo.ITFAXInfo;
import com.weldazo.telephony.service.TT700ITCSIInterfaceList;
import com.weldazo.telephony.service.TelephonyServiceProcessor;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.ImageIcon;

/**
 * TT700InterfaceStatusEventHandler defines the actions to be performed on click of Telephony Tab
 * related menu-bar click events, ActionEvents, etc. This class is inplemented actionListener 
 */

public class TT700InterfaceStatusEventHandler implements ActionListener{


	//refernce for the TT700InterfaceStatusTab
	private TT700InterfaceStatusTab m_ttInterfaceStatusTab;
	/**
	 * Set by an Apply that ran to its end, so a following Save only closes the window; each
	 * Apply clears it first and Save clears it. Apply then Save writes once, and Save alone
	 * or after a failed Apply writes and then closes.
	 */
	private boolean m_bApplySaveFlag;
	//object of ImageIcon
	ImageIcon icon = new ImageIcon("com/weldazo/startup/resource/images/Info.gif");
	
	/**
	 * Constructor, initializes the TT700InterfaceStatusTab refernce
	 * 
	 * @param ttInterfaceStatusTab TT700InterfaceStatusTab object
	 */
	public TT700InterfaceStatusEventHandler(TT700InterfaceStatusTab ttInterfaceStatusTab){
		
		m_ttInterfaceStatusTab = ttInterfaceStatusTab;
	}

	/**
	 * It overrides actionPerformed method for button click function.
	 * 
	 * @param evt ActionEvent object
	 */
	public void actionPerformed(ActionEvent evt) {
		
		System.out.println("In TTInterfaceStatusEventHandler ");

		// check the button event on Refresh of the Tab
		try {
			// Queries each interface by name and refreshes the tab from every answer.
			if (evt.getActionCommand().equals("CurrentValues")) {
				
				m_ttInterfaceStatusTab.setCursor(new Cursor(Cursor.WAIT_CURSOR));

				// Interfaces come from TT700ITCSIInterfaceList.
				List interfaceList = TT700ITCSIInterfaceList.getITCSIInterfaceList();
				String interfaceName = "";
				for (int i=0; i < interfaceList.size(); i++){
					interfaceName =(String) interfaceList.get(i);
					System.out.println(new StringBuffer("In the TTInterfaceStatusEventHandler :").append(interfaceName).toString());
					
					//pass info on ITCSI command execution
					UTResponse response = new TelephonyServiceProcessor().processService(interfaceName, "ITCSIFunctionHandler");
					updateUI(response);
			}
			
				m_ttInterfaceStatusTab.setCursor(null);
			}
			
			if(evt.getActionCommand().equals("Apply")) {

				m_bApplySaveFlag = false;
				m_ttInterfaceStatusTab.setCursor(new Cursor(Cursor.WAIT_CURSOR));
				List itcsiInterfaceList = m_ttInterfaceStatusTab.getData();

				//set the values in the Modem
				for(int i=0; i < itcsiInterfaceList.size(); i++){
					ITFAXInfo info = (ITFAXInfo)itcsiInterfaceList.get(i);
					//pass info on ITCSI command execution
					UTResponse response = new TelephonyServiceProcessor().processService(info, "ITCSIFunctionHandler");
					updateUI(response);
				}
				
				m_ttInterfaceStatusTab.setCursor(null);
				
				m_bApplySaveFlag = true;
			} else if(evt.getActionCommand().equals("Save")) {
				
				if(!m_bApplySaveFlag) {
					m_ttInterfaceStatusTab.setCursor(new Cursor(Cursor.WAIT_CURSOR));
					List itcsiInterfaceList = m_ttInterfaceStatusTab.getData();

					//set the values in the Modem
					for(int i=0; i < itcsiInterfaceList.size(); i++){
						ITFAXInfo info = (ITFAXInfo)itcsiInterfaceList.get(i);
						//pass info on ITCSI command execution
						UTResponse response = new TelephonyServiceProcessor().processService(info, "ITCSIFunctionHandler");
						updateUI(response);
					}
				

					
					m_ttInterfaceStatusTab.setCursor(null);
				} else {
					
					m_bApplySaveFlag = false;
				}
				
				//close the window
				m_ttInterfaceStatusTab.getTelephonyWindow().close();

			}

			
		}catch(UTStateFatalException e) {
			MessageHandler.displayMessage(e.getMessage());		
		}catch(TimeOutException e) {

			MessageHandler.displayMessage(e.getMessage());

		}catch(ConnectionException e) {

			MessageHandler.displayMessage(e.getMessage());

		}catch(BusinessException e) {

			MessageHandler.displayMessage(e.getMessage());

		}

		finally {
			m_ttInterfaceStatusTab.setCursor(null);
		}

		// Cancel is checked outside the try and sends nothing to the modem.
		if(evt.getActionCommand().equals("Cancel")) {
			
			//close the window on cancel
			m_ttInterfaceStatusTab.getTelephonyWindow().close();
		}


	}

	/**
	 * A null response is ignored, errors are shown, a String is only logged, and an ITFAXInfo
	 * refreshes the tab; other types change nothing.
	 */
	private void updateUI(UTResponse response){
		

		if(response == null) {
			return;
		}

		if(response.hasErrors()) {
			String errMsg =(String)response.getError();
			MessageHandler.displayMessage(errMsg);

		}
		else{
			
			if (response.getResponse() instanceof String ) {
			
				
				System.out.println(new StringBuffer("respose is:").append((String)response.getResponse()).toString());
			}
			else if (response.getResponse() instanceof ITFAXInfo ){
			
				//set the ITFAXInfo object in the UI
				ITFAXInfo info = (ITFAXInfo)response.getResponse();
				m_ttInterfaceStatusTab.refresh(info);
			}
		}
	}
	
	

}
