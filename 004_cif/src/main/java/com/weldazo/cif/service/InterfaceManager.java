package com.weldazo.cif.service;

import com.weldazo.cif.bo.SIMInfo;
import com.weldazo.cif.bo.SupportedPDPInfo;
import com.weldazo.cif.bo.UT;
import com.weldazo.cif.bo.UTCapacity;
import com.weldazo.cif.bo.UTGeneral;
import com.weldazo.cif.bo.UTInterface;
import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cif.exception.InvalidConnectionTypeException;
import com.weldazo.cif.exception.ProfileNotFoundException;
import com.weldazo.cif.service.connection.ConnectionHandler;
import com.weldazo.cif.service.connection.UTConnection;
import com.weldazo.log.service.LogController;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * InterfaceManager allows configuration to the system. This is an abstraction
 * for the Configuration Interface. The InterfaceManager operation can be
 * grouped as a. Connections - application can make connection to the device or
 * close opened connection b. Configuration - to provide configuration
 * information to the entity that needs retrieve data from the device.
 * 
 * 
 * InterfaceManager() private constructor gets the object of InterfaceManager
 * getInstance()returns the singleton object of this class
 * startConnection(interface, portNo) method manages the connection to a selected
 * interface
 */
public class InterfaceManager {

	/**
	 * Created on first use. getInstance is synchronized so only one instance is made.
	 */
	private static InterfaceManager s_InterfaceManager;
	private Properties objTimeoutProp = null;
	/**
	 * Prefix of the timeout resource. For UT name "ABC" the resource is
	 * "com/weldazo/configfiles/ABC_timeout.properties".
	 */
	private static final String TIMEOUT_FILE = "com/weldazo/configfiles/";
	
	/**
	 * private constructor to get the object
	 */
	private InterfaceManager() {

	}

	/**
	 * This method loads the timeout properties from the ProfileName_timeout.properties 
	 * file and stores it in a Properties object.
	 */
	public void loadTimeoutProperties(){
		// Replaces any earlier properties. If loading fails, the stack trace is printed and this
		// empty object stays in place, so later lookups use the default and the file is not loaded
		// again.
		objTimeoutProp = new Properties();
		InputStream stream = null;
		try{
			com.weldazo.security.service.SecurityManager securityMngr = com.weldazo.security.service.SecurityManager.getSecurityManager();
			// Needs an active session, since the file name depends on the UT name.
			String utname = securityMngr.getSessionInfo().getUTName();
			// Looked up through the system class loader. A missing resource gives a null stream,
			// and load then throws.
			stream  = ClassLoader.getSystemClassLoader().getResourceAsStream(TIMEOUT_FILE+utname+"_timeout.properties");
			objTimeoutProp.load(stream);
			stream.close();
		}
		catch(Exception e){
			e.printStackTrace();
		}
		
	}
	
	/**
	 * getInstance returns the instance of InterfaceManager
	 */
	public static synchronized InterfaceManager getInstance() {
		// check for creation
		if (s_InterfaceManager == null) {
			s_InterfaceManager = new InterfaceManager();
		}
		return s_InterfaceManager;
	}

	/**
	 * startConnection(uti) opens a connection to the selected interface.
	 */
	public boolean startConnection(UTInterface uti)
			throws InvalidConnectionTypeException {
		ConnectionHandler connectionHandler = new ConnectionHandler();
		// The same as the two-argument form with a null port.
		return connectionHandler.startConnection(uti, null);
	}	
	
	
	public boolean startConnection(UTInterface uti , String port)
	throws InvalidConnectionTypeException {
		ConnectionHandler connectionHandler = new ConnectionHandler();
		return connectionHandler.startConnection(uti, port);
	}
	
	public boolean startConnection(String ipAddress, String portNumber)
	throws InvalidConnectionTypeException{
		ConnectionHandler connectionHandler = new ConnectionHandler();
		return connectionHandler.startConnection(ipAddress, portNumber);
	}
	
	
	/**
	 * init() initializes the UTName and loads the UT configuration
	 */
	public void init(String utName) throws ProfileNotFoundException {
		ResourceFetcher.init(utName);
		objTimeoutProp = null; // the next lookup loads the time-outs of the session's UT
	}

	/**
	 * closeConnection() closes the connection to the UT.
	 */
	public void closeConnection() {
		UTConnection utc = UTContext.getConnection();
		try {
			// Close failures are ignored, so callers cannot tell whether the connection closed.
			utc.close();
		} catch (ConnectionException ce) {

		}
	}

	/**
	 * getAllUT() gets all the configured UTs
	 */
	public List getAllUT() throws ProfileNotFoundException {
		return ResourceFetcher.getAllUT();
	}

	/**
	 * getUT() returns the UT bean configured to communicate
	 */
	public UT getUT() {
		return ResourceFetcher.getUT();
	}

	/**
	 * getUTCapacity service to provide the UT Capacity
	 */
	public UTCapacity getUTCapacity() {
		return ResourceFetcher.getUTCapacity();
	}

	/**
	 * getUTInterfaces service to provide the UT Available Interfaces
	 */
	public List getUTInterfaces() {
		return ResourceFetcher.getUTInterfaces();
	}

	/**
	 * getUnSolicitedCmdList service to provide the list of unsolicited commands.
	 */
	public List getUnSolicitedCmdList() {
		return ResourceFetcher.getUnSolicitedCmdList();
	}
	
	public ArrayList<String> getIBNOTIFYCmdList(){
		return ResourceFetcher.getIBNOTIFYCmdList();
	}

	/**
	 * getSIMInfo returns the SIMInfo
	 */
	public SIMInfo getSIMInfo() {
		return ResourceFetcher.getSIMInfo();
	}

	/**
	 * getQoSClasses - returns the list of supported QoSClasses
	 */
	public List getQoSClasses() {
		return ResourceFetcher.getQoSClasses();
	}

	/**
	 * getUTGeneral - returns the General parameters of the UT
	 */
	public UTGeneral getUTGeneral() {
		return ResourceFetcher.getUTGeneral();
	}

	/**
	 * getSupportedMenuList() - returns the list of Supported Menu available for
	 * the selected UT.
	 */
	public List getSupportedMenuList() {
		return ResourceFetcher.getSupportedMenuList();
	}

	/**
	 * getTimeOutPeriod () - returns the TimeOut period configured
	 */
	public int getTimeOutPeriod() {
		return ResourceFetcher.getTimeOutPeriod();
	}
	
	/**
	 * Returns the command specific Timeout configured in the timeout properties
	 * @param commandName Name of the command
	 * @return Command specific timeout configured
	 */
	public int getTimeOutPeriod(String commandName){
		int timeout=0;
		// The first call loads the file. A value that is not a number throws
		// NumberFormatException.
		if(objTimeoutProp!=null){
			String strTimeout = objTimeoutProp.getProperty(commandName);
			
			if(strTimeout!=null)
				timeout = Integer.parseInt(strTimeout);
			else 
				timeout = ResourceFetcher.getTimeOutPeriod();
		}
		else {
			loadTimeoutProperties();
			return getTimeOutPeriod(commandName);
		}
		LogController.getLogController().addLogMsg("debug", "info", getClass().getName() + ":"+ "Timeout configured for "+commandName+" :"+timeout);
		return timeout;
	}

	/**
	 * getWaitPeriod () - returns the WaitPeriod period configured.
	 */
	public int getWaitPeriod() {
		return ResourceFetcher.getWaitPeriod();
	}

	/**
	 * getAllPorts() - method returns list of all configured serial ports in the
	 * loaded config file
	 */
	public List getAllPorts() {
		return ResourceFetcher.getAllPorts();
	}
	
	/**
	 * Method returns a SupportedPDPInfo.
	 * 
	 * @return SupportedPDPInfo containing supported PDP Info
	 */
	public SupportedPDPInfo getSupportedPDPContext(){
		return ResourceFetcher.getSupportedPDPContext();
	}

}
