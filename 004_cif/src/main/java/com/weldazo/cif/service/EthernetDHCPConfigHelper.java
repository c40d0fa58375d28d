/*
 * Sends DHCP settings for the Ethernet screen and reads the server mode and pool address back, all
 * through one shared instance. setConfigurationValues takes the first business object from a list
 * and sends it twice, first as an IADHCP "set" request and then as an IADHCPPOOL one.
 * getDHCPServerMode and getDHCPAddress send "read" requests for the same two commands and return
 * the parsed number or the raw text. Each request builds a new EthernetRequestProcessor and stores
 * it in erp, so that field and infobo only reflect the latest call. Failures are shown through
 * MessageHandler or printed rather than thrown, so callers only ever see the default result (0 or
 * null).
 */
package com.weldazo.cif.service;

import com.weldazo.cif.bo.EthernetDHCPConfigBO;
import com.weldazo.cif.bo.InfoBO;
import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.log.service.LogController;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * Description  : This class is resonsible for all the DHCP related jobs of Ethernet screen
 */
public class EthernetDHCPConfigHelper {
	
	/**
	 * Set to false when a read response carries errors; the shown code never sets it to true.
	 */
	private boolean dhcpServerSupport = false;
	/**
	 * Holds the request of the most recent set call; the read methods use a local variable of the
	 * same name instead.
	 */
	private InfoBO infobo = null;
	private EthernetRequestProcessor erp = null;
	/**
	 * Created eagerly and returned by the getter, so every caller shares the fields above.
	 */
	private static EthernetDHCPConfigHelper helper = new EthernetDHCPConfigHelper();
	
	/**
	 * This returns helper object
	 * @return EthernetDHCPConfigHelper
	 */
	public static EthernetDHCPConfigHelper getEthernetDHCPConfigHelperObject() {
		return helper;
	}

	/**
	 * This is the holding location for component configuration values.
	 * @param objList
	 */
	@SuppressWarnings("unchecked")
	public void setConfigurationValues(List objList) {
		
		List ObjectList = new ArrayList();

		ObjectList = objList;

		int s = 0;

		s = ObjectList.size();
		// An empty list sends nothing, and entries after the first are ignored; a null list throws
		// NullPointerException at size().
		if (s > 0) {
			// Throws ClassCastException if the first element is not an EthernetDHCPConfigBO.
			EthernetDHCPConfigBO ehernetDHCPConfigBO = (EthernetDHCPConfigBO) ObjectList
					.get(0);
			setEthernetDHCPConfigStatus(ehernetDHCPConfigBO);
			// The pool request is still sent when the first one failed, because that method
			// reports errors instead of throwing.
			setEthernetDHCPPOOLConfigStatus(ehernetDHCPConfigBO);
		}
	}

	/**
	 * Sets Ethernet_IA_DHCP configuration parameters
	 * 
	 * @param ehernetDHCPConfigBO
	 */
	private void setEthernetDHCPConfigStatus(EthernetDHCPConfigBO ehernetDHCPConfigBO) {
		EthernetDHCPConfigBO configBO = ehernetDHCPConfigBO;
		// The whole business object is wrapped with command "IADHCP" and action "set".
		infobo = new InfoBO(configBO, "IADHCP", "set");
		UTResponse utResponse = null;
		String erroecode = "";
		try{
			erp = new EthernetRequestProcessor("AddValue", "EthernetDHCP");
			utResponse = erp.processConfiguration(infobo);
		}catch(TimeOutException te){
			MessageHandler.displayMessage("MMI_9012");
		}
		catch(ConnectionException ce){
			MessageHandler.displayMessage("MMI_9004");
		}
		catch(UTStateFatalException uen){
			MessageHandler.displayMessage("MMI_9011");
		}catch(ClassNotFoundException cnfe){
			cnfe.printStackTrace();
		}catch(BusinessException be){
			be.printStackTrace();
		}
		// On a failed response, getError holds a message key that is passed straight to the
		// message display.
		if(null != utResponse && utResponse.hasErrors()){
			erroecode=(String)utResponse.getError();
			MessageHandler.displayMessage(erroecode);
		}
		
	}
	/**
	 * Sets Ethernet_IA_DHCPPOOL configuration parameters
	 * 
	 * @param ehernetDHCPConfigBO
	 */
	private void setEthernetDHCPPOOLConfigStatus(EthernetDHCPConfigBO ehernetDHCPConfigBO) {
		EthernetDHCPConfigBO configBO = ehernetDHCPConfigBO;
		// Follows the same flow as the IADHCP setter but with command "IADHCPPOOL".
		infobo = new InfoBO(configBO, "IADHCPPOOL", "set");
		UTResponse utResponse = null;
		String erroecode = "";
		try{
			erp = new EthernetRequestProcessor("AddValue", "EthernetDHCP");
			utResponse = erp.processConfiguration(infobo);
		}catch(TimeOutException te){
			MessageHandler.displayMessage("MMI_9012");
		}
		catch(ConnectionException ce){
			MessageHandler.displayMessage("MMI_9004");
		}
		catch(UTStateFatalException uen){
			MessageHandler.displayMessage("MMI_9011");
		}catch(ClassNotFoundException cnfe){
			cnfe.printStackTrace();
		}catch(BusinessException be){
			be.printStackTrace();
		}
		if(null != utResponse && utResponse.hasErrors()){
			erroecode=(String)utResponse.getError();
			MessageHandler.displayMessage(erroecode);
		}
	}
	
	/**
	 * Gets the DHCP Server Mode
	 * 
	 * @return mode
	 */
	public int getDHCPServerMode() {
		LogController.getLogController().addLogMsg("debug","info", this.getClass().getName() + ":" +"Working with IADHCP");
		// This local shadows the infobo field, so reads leave the last set request untouched; a
		// read carries no payload.
		InfoBO infobo = new InfoBO(null, "IADHCP", "read");
		UTResponse utResponseAvail = null;
		String modeString = "";
		// 0 is returned on every failure path: a caught exception, an error response, or text that
		// does not parse.
		int interfaceStatus = 0;
		try{
			erp = new EthernetRequestProcessor("AddValue", "EthernetDHCP");
			utResponseAvail = erp.processConfiguration(infobo);
		}catch(TimeOutException te){
			MessageHandler.displayMessage("MMI_9012");
		}
		catch(ConnectionException ce){
			MessageHandler.displayMessage("MMI_9004");
		}
		catch(UTStateFatalException uen){
			MessageHandler.displayMessage("MMI_9011");
		}catch(ClassNotFoundException cnfe){
			cnfe.printStackTrace();
		}catch(BusinessException be){
			be.printStackTrace();
		}
		if (utResponseAvail != null) {
			if (!utResponseAvail.hasErrors()) {
				try {
					// The response is trimmed before parsing, so " 1 " yields 1, while "abc"
					// throws NumberFormatException, which is logged before returning 0.
					modeString = ((String) utResponseAvail.getResponse()).trim();
					LogController.getLogController().addLogMsg("debug","info", this.getClass().getName() + ":" +"modeString=" + modeString);
					interfaceStatus = Integer.parseInt(modeString);
				} catch (NumberFormatException e) {
					LogController.getLogController().addLogMsg("debug","info", this.getClass().getName() + ":" +e.getLocalizedMessage());
					return interfaceStatus;
				}
			} else {
				// On an error response the message is shown, support is cleared, and 0 is
				// returned.
				String erroecode = (String) utResponseAvail.getError();
				MessageHandler.displayMessage(erroecode);
				dhcpServerSupport = false;
			}
		} else {
			LogController.getLogController().addLogMsg("debug","info", this.getClass().getName() + ":" +"No response for IASETMODE command sent for AddValue");
		}
		LogController.getLogController().addLogMsg("debug","info", this.getClass().getName() + ":" +"IASETMODE=" + interfaceStatus );
		return interfaceStatus;
	}
	
	/**
	 * Gets the DHCP Address
	 * 
	 * 
	 */
	public String getDHCPAddress() {
		LogController.getLogController().addLogMsg("debug","info", this.getClass().getName() + ":" +"Working with IADHCPPOOL");
		InfoBO infobo = new InfoBO(null, "IADHCPPOOL", "read");
		UTResponse utResponseAvail = null;
		// Stays null when there is no response or the response has errors.
		String ipAddress = null;
		try{
			erp = new EthernetRequestProcessor("AddValue", "EthernetDHCP");
			utResponseAvail = erp.processConfiguration(infobo);
		}catch(TimeOutException te){
			MessageHandler.displayMessage("MMI_9012");
		}
		catch(ConnectionException ce){
			MessageHandler.displayMessage("MMI_9004");
		}
		catch(UTStateFatalException uen){
			MessageHandler.displayMessage("MMI_9011");
		}catch(ClassNotFoundException cnfe){
			cnfe.printStackTrace();
		}catch(BusinessException be){
			be.printStackTrace();
		}
		if (utResponseAvail != null) {
			if (!utResponseAvail.hasErrors()) {
				try {
					// The text is returned untrimmed, exactly as it is in the response.
					ipAddress = (String) utResponseAvail.getResponse();
				} catch (NumberFormatException e) {
					LogController.getLogController().addLogMsg("debug","info", this.getClass().getName() + ":" +e.getLocalizedMessage());
					return ipAddress;
				}
			} else {
				String erroecode = (String) utResponseAvail.getError();
				MessageHandler.displayMessage(erroecode);
				dhcpServerSupport = false;
			}
		} else {
			LogController.getLogController().addLogMsg("debug","info", this.getClass().getName() + ":" +"No response for IALOCALIPADDR command sent for AddValue");
		}
		LogController.getLogController().addLogMsg("debug","info", this.getClass().getName() + ":" +"IPADDRESS=" + ipAddress );
		return ipAddress;
	}
}
