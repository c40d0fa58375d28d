/*
 * Connects the application to a user terminal and keeps track of the interface last used for it.
 * startConnection picks a route in one of three ways: it shows the neutral-profile screen, it
 * reconnects with the interface type and address or port saved in the session, or it uses a brand
 * and interface chosen by the caller. The two connectToUT overloads build a network or port
 * interface object and check it, and connectTransparently re-checks whichever interface was stored
 * last. tryManualConnection lets the user enter connection details and, only after a successful
 * profile match, writes them back to the session. All of these paths share the currentUTInterface
 * field, while the search flag and the remembered port are static and shared by every instance.
 */
package com.weldazo.startup.service;

import com.weldazo.cif.bo.Bluetooth;
import com.weldazo.cif.bo.ConnectionConfig;
import com.weldazo.cif.bo.Ethernet;
import com.weldazo.cif.bo.LAN;
import com.weldazo.cif.bo.Serial;
import com.weldazo.cif.bo.USB;
import com.weldazo.cif.bo.UTGeneral;
import com.weldazo.cif.bo.UTInterface;
import com.weldazo.cif.bo.WiFi;
import com.weldazo.cif.exception.InvalidConnectionTypeException;
import com.weldazo.cif.exception.ProfileNotFoundException;
import com.weldazo.cif.service.ConnectionConfigHolder;
import com.weldazo.cif.service.IPAddressUpdator;
import com.weldazo.cif.service.InterfaceManager;
import com.weldazo.cif.service.ResourceFetcher;
import com.weldazo.cif.ui.ConnectionConfigScreen;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.security.bo.SessionInfo;
import com.weldazo.startup.ui.LaunchPad;
import com.weldazo.startup.ui.NeutralProfileScreen;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

public class ConnnectionController{

	/**
	 * Instance fields are initialised in declaration order. sessionInfo needs securityManager
	 * above it, and the profile and connection names need sessionInfo, so moving these lines
	 * around would leave a reference null when it is read.
	 */
	com.weldazo.security.service.SecurityManager securityManager = 
		com.weldazo.security.service.SecurityManager.getSecurityManager();
	SessionInfo sessionInfo = securityManager.getSessionInfo();
	InterfaceManager interfaceManager = InterfaceManager.getInstance();
	InfoHandler infoHandler = null;
	ConnectionHelper conHelper = ConnectionHelper.getInstance();
	TerminalConnector m_conTer = new TerminalConnector();
	/**
	 * The profile name and interface type are read once, when the controller is created, so later
	 * changes to the session are not seen by this instance.
	 */
	String m_utProfileName = sessionInfo.getUTProfileName();
	/**
	 * Static, so the value is shared by all controllers; it is written by connectToUT(String)
	 * after each port check that does not throw.
	 */
	private static String rememberPortNumber = "";
	String m_strConnectionName = sessionInfo.getInterfaceType();
	NeutralProfileScreen neutralScreen = new NeutralProfileScreen();
	public Map m_brIntermap = new HashMap(); 
	private static boolean searchThraneFlag = false;
	boolean m_bisConnected = false;
	boolean m_connectionstatus = false;
	boolean m_bConnectionStatus = false;
	public static boolean cancelFlag = false;
	public static boolean isNeutralFlag = false;
	boolean m_bProfileStatus = false;
	
	String m_strCurrentUT;
	UTInterface lastUTInterface;
	UTInterface currentUTInterface;
	/**
	 * Re-checks currentUTInterface against the current OS name. Any exception from the check is
	 * turned into a false result.
	 */
	public boolean connectTransparently(){
		
		// This local variable shadows the field of the same name, so the field keeps the value
		// from the last startConnection.
		boolean m_bConnectionStatus = false;
		try{
			m_bConnectionStatus = m_conTer.checkConnection(System.getProperty("os.name"),currentUTInterface);
			return m_bConnectionStatus;
		}
		catch(Exception e){
			return false;
		}
		
	}

	/**
	 * Returns false without trying to connect when the neutral screen is shown. Empty brand and
	 * interface names mean reconnecting with the session's last values; any other pair selects an
	 * interface from the brand map.
	 */
	public boolean startConnection(String brandname,String interfacename){
			
		// Reset first, so a skipped or failed attempt returns false rather than the result of an
		// earlier call.
		m_bConnectionStatus = false;
		m_bProfileStatus = false;
		searchThraneFlag = true;
		ImageIcon icon = new ImageIcon("com/weldazo/startup/resource/images/Searching_term.gif");
		ImageIcon disconnectedicon = new ImageIcon("com/weldazo/startup/resource/images/No_term_con.gif");
			IPAddressUpdator updator = new IPAddressUpdator();
			String nera_ethIP = "";
			String ethprt = "";
				if(m_utProfileName.equalsIgnoreCase("neutral") && !(isNeutralFlag))
				{
					neutralScreen.displayUI(true);
				}
				else if((brandname.equals("")) && (interfacename.equals("")))
				{
					
					if((LaunchPad.getStatusZone()!= null) )
							{
							
							LaunchPad.getStatusZone().setStatusInfo(icon,"Searching for BGAN Terminal");
							}
					try{
						// The neutral profile skips init and leaves m_bProfileStatus false. No
						// connection is then attempted, and the disconnected status below is
						// shown.
						if (!m_utProfileName.equalsIgnoreCase("neutral"))
						{
							interfaceManager.init(m_utProfileName);
							m_bProfileStatus = true;
						}
					}catch(ProfileNotFoundException e){
						m_bProfileStatus = false;
					}
					if (m_bProfileStatus)
					{	
							System.out.println("the connection name is Ethernet loop ******************* + "+m_strConnectionName);
							
							// Names are trimmed and compared ignoring case. Any other type, such
							// as "USB" or "Serial", takes the port branch below.
							if(((m_strConnectionName).trim()).equalsIgnoreCase("Ethernet")||((m_strConnectionName).trim()).equalsIgnoreCase("lan") || ((m_strConnectionName).trim()).equalsIgnoreCase("Wifi")) 
							{
							
								String ip =sessionInfo.getLastIP();
								String port = sessionInfo.getLastIPPort();
								System.out.println("the ip issssssssss"+ip+"and the port is sssss"+port);
								m_bConnectionStatus = connectToUT(ip,port);
							
								if(!m_bConnectionStatus)
								{									
									String utName = sessionInfo.getUTName();
									String brandName = sessionInfo.getBrandName();
									System.out.println("Halvor Debug: UTName="+utName);
									System.out.println("Halvor Debug: brandName="+brandName);
									
									// Fall back to the Nera WorldPro 1010 Ethernet address on port 9998
									if(utName.equalsIgnoreCase("nera") && brandName.equalsIgnoreCase("worldpro 1010"))
									{
										
												nera_ethIP = updator.getIPAddress(); 

												// An empty address from the updater means no second
												// attempt, and the status stays false.
												if(nera_ethIP.equals(""))
														{
	
															
														}
												else
													{
													ethprt ="9998";
													
													m_bConnectionStatus = connectToUT(nera_ethIP,ethprt);
													
													System.out.println("Trying out nera ethernet Ip addresss%%%%%%%%%%%%%%%%%%%");
													}
									}
								}
							}
							else
							{
									System.out.println("the connection name is ******************* the last serial port is + "+sessionInfo.getLastSerialPort());
									String pNumber = sessionInfo.getLastSerialPort();
									// The single-argument overload picks USB, Bluetooth or Serial
									// from m_strConnectionName.
									m_bConnectionStatus = connectToUT(pNumber);
									
							}
								
						}
					else
					{
							m_bConnectionStatus = false;
					}								
					
					// Covers both a missing profile and a failed check: the status zone shows the
					// disconnected icon and the neutral screen is displayed with false.
					if(!m_bConnectionStatus)
					{
						if(LaunchPad.getStatusZone()!= null)
						{
						LaunchPad.getStatusZone().setStatusInfo(disconnectedicon,"No BGAN terminal connected");
						}
						neutralScreen.displayUI(false);
					}
					}
				else
				{
				LaunchPad.getStatusZone().setStatusInfo(icon,"Searching for BGAN Terminal");
				
				UTInterface utInterface=null;
				String utProfilename = (String)conHelper.getBrandtoProfileMap().get(brandname);
				Set brandKeys = (conHelper.getBrandtoInterfaceMap()).keySet();
				Iterator iterator = brandKeys.iterator();
				boolean brandstatus = true;
				// The "bridge" selection skips the brand lookup and always checks a USB interface.
				if (!interfacename.equalsIgnoreCase("bridge"))
				{ 
					
					
					// brandstatus is still true here, so this only tests that the brand map has at
					// least one key.
					if((iterator.hasNext())&& (brandstatus))
					{
					
					List interfaceList =(List) (conHelper.getBrandtoInterfaceMap()).get(brandname);
					// The loop stops at the first entry whose name matches the selection, and an
					// "all interfaces" entry counts as "Ethernet". For example, with entries
					// [Serial, All interfaces] and the selection "Ethernet", the second entry is
					// chosen. If nothing matches, utInterface is left at the last entry in the
					// list.
					for(int i=0;i<interfaceList.size();i++)
					{ 
						  String interfaceName = null;
						  utInterface = (UTInterface)interfaceList.get(i);
	    				  interfaceName = utInterface.getName();
	    				  if (interfaceName.equalsIgnoreCase("all interfaces"))
	    				  {
	    				  	interfaceName = "Ethernet";
	    				  }
	    				  System.out.println("interface is66666666666666666666"+interfaceName);
	    				  if(interfaceName.equalsIgnoreCase(interfacename))
	    				   
			    		  {
				    		brandstatus = false;
				    			break;
				    		   
				    	  }
					}
					
			}
				}
				else
				{
					System.out.println("ConnnectionController.startConnection()- IN AV else block -- 1 ");
					
					utInterface = new USB("USB","usb");
				}
				System.out.println("the inetrfaces are from UTobject"+utInterface.getName()+ "and from dropdown " +interfacename);
				// An InvalidConnectionTypeException is only printed, and the status stays false.
				try {
						m_bConnectionStatus = m_conTer.checkConnection(System.getProperty("os.name"),utInterface);
					} catch (InvalidConnectionTypeException e) {
					
						e.printStackTrace();
					}
			
			
					if(!m_bConnectionStatus){
							LaunchPad.getStatusZone().setStatusInfo(disconnectedicon,"No BGAN terminal connected");
							
							neutralScreen.displayUI(false);
							}
							else
							{
							 // Replaced only on success, so after a failure connectTransparently
							 // keeps checking the previously stored interface.
							 currentUTInterface = utInterface;	
							}
				}
				return m_bConnectionStatus;
		}
			/**
			 * Builds a WiFi, Ethernet or LAN interface from the address and port. For any other
			 * connection name currentUTInterface is not replaced, and the earlier interface is
			 * checked instead.
			 */
			private boolean connectToUT(String ipAddress, String portNumber)
			{
				boolean bConnectionStatus = false;
				
				// The trimmed name is written back to the field, so later comparisons in
				// connectToUT(String) also see it trimmed.
				m_strConnectionName = m_strConnectionName.trim();
				if(m_strConnectionName.equalsIgnoreCase("WiFi")){
					currentUTInterface = new WiFi("WiFi",ipAddress,portNumber);
				}
				else if(m_strConnectionName.equalsIgnoreCase("Ethernet"))
				{
					currentUTInterface =	new Ethernet("Ethernet",ipAddress,portNumber);
					
				}
				else if(m_strConnectionName.equalsIgnoreCase("Lan"))
				{
					currentUTInterface = new LAN("LAN",ipAddress,portNumber);
				}
				
						try {
							bConnectionStatus = m_conTer.checkConnection(System.getProperty("os.name"),currentUTInterface);
						} catch (InvalidConnectionTypeException ice) {
							ice.printStackTrace();
						}
					return bConnectionStatus;
			
			}

		/**
		 * Compares the connection name without trimming it and uses checkLastConnection with the
		 * given port instead of checkConnection.
		 */
		public boolean connectToUT(String portNumber){
		
			boolean bConnectPortStatus = false;
			
			if(m_strConnectionName.equalsIgnoreCase("USB")){
				currentUTInterface = new USB("USB","",portNumber);
			
			}
			if(m_strConnectionName.equalsIgnoreCase("bluetooth")){
				currentUTInterface = new Bluetooth("Bluetooth","",portNumber);
				
			}
				
			
			if(m_strConnectionName.equalsIgnoreCase("Serial")){
				currentUTInterface = new Serial("Serial","",portNumber);
				
			}
			
			try{
				bConnectPortStatus = m_conTer.checkLastConnection(currentUTInterface,portNumber);		
			// Runs whenever the check returns, whether it returned true or false; it is skipped
			// only when the check throws.
			setPortNumber(portNumber);
			}catch (InvalidConnectionTypeException ice) {
					bConnectPortStatus = false;
					
				}
				return bConnectPortStatus;
		
		}

		/**
		 * This method is used to set the specified Status [true/false]to flag. 
		 * @param searchFlag
		 */
		public static void setSearchStatusFlag(boolean searchFlag)
		{
			searchThraneFlag = searchFlag;
		}
		
		/**
		 * This method is used to get the current status of searchFlag.
		 * @return status[true/false]
		 */
		public static boolean getSearchStatusFlag()
		{
				return searchThraneFlag;
		}
		
		
		/**
		 * For a LAN connection the entered address and port ID are used; for Serial the address is
		 * used as the port. Any other type leaves uti null and manualStatus false. Session values
		 * are saved only when both the connection and the profile match succeed.
		 */
		public boolean tryManualConnection(){
			
			boolean manualStatus = false;
			String message = "";
			String message1 = "";
			Map mapping = null;
			
			new ConnectionConfigScreen().display();
		
			// A static flag on the screen class, read after display() returns, decides whether the
			// entered values are used at all.
			if (!ConnectionConfigScreen.m_bIsCancelClicked)
			{	
			ConnectionConfig conConfig = new ConnectionConfigHolder().getConnectionConfig();
			if(conConfig == null){
				manualStatus = false;
			}else{
				UTInterface uti = null;
				String connType = conConfig.getConnectionType();
				String portAddress = conConfig.getConnectionAddress();
				String portID = conConfig.getPortID();
				if(connType.equalsIgnoreCase("LAN")){
					uti = new LAN(connType,portAddress,portID);
					try {
						manualStatus = interfaceManager.startConnection(uti);
					} catch (InvalidConnectionTypeException e) {
					}
				}
				else if(connType.equalsIgnoreCase("Serial")){
					uti = new Serial(connType,"serial",portAddress);
					try {
						manualStatus = interfaceManager.startConnection(uti,portAddress);
					} catch (InvalidConnectionTypeException e) {
					}
				}
		
				// The error dialog is shown when the connection fails or the type is neither LAN
				// nor Serial. A failed profile match returns false without showing it.
				if (manualStatus){
							
					currentUTInterface = uti;
																	
					manualStatus = m_conTer.matchProfile(currentUTInterface);													
																				
					if(manualStatus)
					{
						if(connType.equalsIgnoreCase("LAN"))
						{
							UTGeneral utgeneral = interfaceManager.getUTGeneral();
							sessionInfo.setBrandName(utgeneral.getBrandName());
							// Saved as "Ethernet", so a controller created later takes the network
							// branch of startConnection with this IP and port.
							sessionInfo.setInterfaceType("Ethernet");
							sessionInfo.setLastIP(portAddress);
							sessionInfo.setConnectionName(connType);
							sessionInfo.setLastIPPort(portID);
						}
						else
						{
							// A serial connection is saved as interface type "USB", so a later
							// reconnect goes through connectToUT(String) and builds a USB
							// interface on this port.
							sessionInfo.setInterfaceType("USB");
							sessionInfo.setConnectionName(connType);
							sessionInfo.setLastSerialPort(portAddress);
						}	
						
						try {
							securityManager.saveSessionInfo();
						} catch (IOException ioe) {
							String errCode = ioe.getMessage();
							MessageHandler.displayMessage(errCode);
						}
					}

				}else{
					try {
					new ScreenResourceManager();
					mapping = ScreenResourceManager.getScreenElements("ConnectionConfigScreen");
					message = (String)mapping.get("message1");
					message1 = (String)mapping.get("message4");
					
					} catch (FileNotFoundException e) {
					}	
					JOptionPane.showMessageDialog( LaunchPad.getLaunchPadFrame(), message, message1,			
								JOptionPane.ERROR_MESSAGE,
								new ImageIcon("com/weldazo/startup/resource/images/Error.gif"));	
				}
			}
			}
			return manualStatus;
		}
		
		/**
		 * Loads the "Default" profile and clears the current terminal info. If that profile is
		 * missing, the exception is ignored and the info is not cleared.
		 */
		public void loadDefaultProfile(){

				try{
					System.out.println("Default profile loading...");
					interfaceManager.init("Default");
					InfoHandler.setCurrentUTInfo(null);
				}catch(ProfileNotFoundException e){
					
				}
				
		}
		public void init(String utName) throws ProfileNotFoundException
		{
			ResourceFetcher.init(utName);
		}
		/**
		 * Returns the port remembered by the last port check, or an empty string if no check has
		 * run yet.
		 */
		public static String getPortNumber(){
			System.out.println("In the Connector!@#!@#!@#!@#!@#!@#!@#!@$!@$#$#@$#@$#@$#@"+rememberPortNumber);
			return rememberPortNumber;
		}
		
		public static void setPortNumber(String portNumber){
			System.out.println("In the Connector!@#!@#!@#!@#!@#!@#!@#!@$!@$#$#@$#@$#@$#@ setMethod" +portNumber);
			rememberPortNumber = portNumber;
		}
	}
