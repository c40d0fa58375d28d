/*
 * Singleton that reads and writes a terminal's Ethernet settings by building an InfoBO command
 * ("INIPAVAIL", "INIS", "INIP" or "CFUN") and sending it through a fresh EthernetRequestProcessor,
 * then showing any error code from the reply through MessageHandler. Read results are kept in
 * fields for the getters: getAvaialableFeatures fills the DHCP, NAT and DNS flags through
 * binaryDecoder, getInterfaceStatus fills status and the eth support flag, and getIPaddress fills
 * the three octet lists. setConfigurationValues writes the interface status and then, depending on
 * it, the IP settings through setIPaddress, which may go on to resetUT. loadEthernetHelperScreen
 * has to run before setIPaddress, because the confirmation dialog takes its texts from mapping.
 */
package com.weldazo.cif.service;

import com.weldazo.cif.bo.EthernetFeatureHolder;
import com.weldazo.cif.bo.INIPBO;
import com.weldazo.cif.bo.InfoBO;
import com.weldazo.cif.bo.InterfaceConfig;
import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.log.service.LogController;
import com.weldazo.pep.service.PepLookAndFeel;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.security.bo.SessionInfo;
import com.weldazo.startup.bo.ResetBO;
import com.weldazo.startup.ui.LaunchPad;
import com.weldazo.util.ui.SetOSLookandFeel;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

/**
 * <p>
 * Title: EthernetHelper
 * </p>
 * <p>
 * Description: This class is 'helper' class for other action class related to
 * the Configuration
 * </p>
 * 
 */
public class EthernetHelper {

	/**
	 * Command object of the most recent request, replaced by each public request method;
	 * setInterfaceStatus and resetUT use their own local one instead.
	 */
	public InfoBO infobo;

	/**
	 * Replaced by a new processor at the start of every request, so no processor state carries
	 * over between calls.
	 */
	private EthernetRequestProcessor erp = null;

	/**
	 * Set by binaryDecoder; getAvaialableFeatures also clears this flag alone when the features
	 * query returns an error or no reply.
	 */
	private boolean dhcpSupport = false;

	private boolean natSupport = false;

	private boolean dnsserverSupport = false;

	/**
	 * Stays "0" until getInterfaceStatus gets an error-free reply; it is then set even when no
	 * "eth" entry is found.
	 */
	private String status = "0";

	/**
	 * True only when the last error-free getInterfaceStatus reply listed an interface named "eth".
	 */
	private boolean eth_Support = false;

	private boolean interface_support = false;

	String m_strIPAddr;

	String m_strMaskAddr;

	String m_strGWAddr;

	/**
	 * Octet lists built by getIPaddress; they stay null until a read succeeds.
	 */
	List IPaddrList;

	List SubnetaddrList;

	List GWaddrList;

	SetOSLookandFeel lookandfeel = new SetOSLookandFeel();

	PepLookAndFeel lookAndFeel = new PepLookAndFeel();

	/**
	 * Screen texts loaded by loadEthernetHelperScreen; setIPaddress reads the "reset" and
	 * "resettitle" keys from it.
	 */
	private Map mapping = null;

	String iconPath;

	Icon icon;

	/**
	 * Created eagerly, and the constructor is private, so callers share this one instance and its
	 * cached results through getEthernetHelperObject.
	 */
	private static EthernetHelper helper = new EthernetHelper();

	public static EthernetHelper getEthernetHelperObject() {
		return helper;
	}

	private EthernetHelper() {

	}

	/**
	 * If the screen resource file is missing, a message is shown and mapping keeps its previous
	 * value, which is null on first use.
	 */
	public void loadEthernetHelperScreen() {
		try {

			mapping = ScreenResourceManager
					.getScreenElements("ConfigureEthernetScreen");

		} catch (FileNotFoundException e1) {

			MessageHandler.displayMessage("MMI_9001");

		}

	}

	/**
	 * Element 0 must be an InterfaceConfig and element 1 an INIPBO. The interface status is always
	 * written first when the list is not empty. With status "0", the IP settings are written only
	 * when the session interface is not Ethernet, WiFi or LAN. Example: status "1" with two
	 * elements sends both; status "0" on "Ethernet" sends only the status.
	 */
	public void setConfigurationValues(List objList) {

		List ObjectList = new ArrayList();

		int s = 0;

		InterfaceConfig ifconfig = null;

		INIPBO inip = null;

		ObjectList = objList;

		// This local shadows the status field, so the field is not changed here; an empty list
		// leaves it at "0".
		String status="0"; 

		s = ObjectList.size();

		if (s > 0) {

			ifconfig = (InterfaceConfig) ObjectList.get(0);

			setInterfaceStatus(ifconfig);

			 status = ifconfig.getStatus();

		}
		 SessionInfo sessionInfo = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo();
		 String interfaceName = sessionInfo.getInterfaceType();
		 LogController.getLogController().addLogMsg("debug","info",this.getClass().getName()+":"+"Interfaceeeeeeeeeeeee"+interfaceName);
				if(status.equalsIgnoreCase("0"))
				{
	
					if(!(interfaceName.equalsIgnoreCase("Ethernet"))&& !(interfaceName.equalsIgnoreCase("WiFi"))&&!(interfaceName.equalsIgnoreCase("LAN")))
					{	if (s > 1)
						{	inip = (INIPBO) ObjectList.get(1);
					
							setIPaddress(inip);
					       }
					}
				}
				else
				{
					if (s > 1)
					{	inip = (INIPBO) ObjectList.get(1);
				
						setIPaddress(inip);
				       }
				
				}
	}

	/* Get the available features for the Ethernet Interface */
	public void getAvaialableFeatures() {

		// Sends a read of "INIPAVAIL". The reply is a decimal string whose bits give the feature
		// set; the flags are updated only on an error-free reply.
		UTResponse utResponseAvail = null;

		List funList = new ArrayList();

		infobo = new InfoBO(null, "INIPAVAIL", "read");

		try {

			erp = new EthernetRequestProcessor("Nera", "Ethernet");

			utResponseAvail = erp.processConfiguration(infobo);

		} catch (TimeOutException te) {

			MessageHandler.displayMessage("MMI_9012");

		} catch (ConnectionException ce) {

			MessageHandler.displayMessage("MMI_9004");

		} catch (UTStateFatalException uen) {

			MessageHandler.displayMessage("MMI_9011");

		} catch (ClassNotFoundException cnfe) {

			cnfe.printStackTrace();
		} catch (BusinessException be) {

			be.printStackTrace();
		}
		if (utResponseAvail != null) {

			if (!utResponseAvail.hasErrors()) {

				String resStrValue = (String) utResponseAvail.getResponse();
                int resIntValue;
                // A reply that is not a number is treated as 0, which turns off all three
                // features.
                try{
                 resIntValue = Integer.parseInt(resStrValue);
                }
                catch(NumberFormatException e){
                	resIntValue = 0;
                }

				// Example: "13" becomes "1101". Bits 1-0 are "01", so there is no DHCP, while NAT
				// and DNS are both on.
				String resBinary = Integer.toBinaryString(resIntValue);

				funList = binaryDecoder(resBinary);

				EthernetFeatureHolder ethFeatures = new EthernetFeatureHolder(
						funList);
			} else {

				String erroecode = (String) utResponseAvail.getError();

				MessageHandler.displayMessage(erroecode);

				dhcpSupport = false;

			}

		} else {

			LogController.getLogController().addLogMsg("debug","info",this.getClass().getName()+":"+"No response");
			
			dhcpSupport = false;

		}

	}

	/**
	 * Reads "INIS" and scans the returned InterfaceConfig list, stopping at the first entry named
	 * "eth" (case ignored). With no match, support ends false and status "0". An empty list leaves
	 * support unchanged and sets status "0". An error reply changes nothing.
	 */
	public void getInterfaceStatus() {

		UTResponse utResponse = null;
		
		String Interfacestatus = "0";

		infobo = new InfoBO(null, "INIS", "read");

		try {

			erp = new EthernetRequestProcessor("Nera", "Ethernet");

			utResponse = erp.processConfiguration(infobo);

		} catch (TimeOutException te) {

			MessageHandler.displayMessage("MMI_9012");

		} catch (ConnectionException ce) {

			MessageHandler.displayMessage("MMI_9004");

		} catch (UTStateFatalException uen) {

			MessageHandler.displayMessage("MMI_9011");

		} catch (ClassNotFoundException cnfe) {

			MessageHandler.displayMessage("MMI_9002");

		} catch (BusinessException be) {

			be.printStackTrace();
		}

		if (utResponse != null) {

			if (!utResponse.hasErrors()) {

				List InterfaceObj = new ArrayList();

				InterfaceObj = (List) utResponse.getResponse();

				for (int i = 0; i < InterfaceObj.size(); i++) {

					InterfaceConfig ifconfig = (InterfaceConfig) InterfaceObj
							.get(i);
					
					String infName = ifconfig.getInterface();

					if (infName.equalsIgnoreCase("eth")) {

						Interfacestatus = ifconfig.getStatus();

						setSupport(true);

						break;

					}

					else {

						setSupport(false);

					}

				}

				setStatus(Interfacestatus);

			} else {

				String erroecode = (String) utResponse.getError();

				MessageHandler.displayMessage(erroecode);

			}

		}

	}

	/**
	 * Sends the INIP "test" request; it keeps no result and only reports an error code carried in
	 * the reply.
	 */
	public void testINIPRange() {

		infobo = new InfoBO(null, "INIP", "test");

		UTResponse utResponse = null;
		
		try {

			erp = new EthernetRequestProcessor("Nera", "Ethernet");

			utResponse = erp.processConfiguration(infobo);

		} catch (TimeOutException te) {

			MessageHandler.displayMessage("MMI_9012");

		} catch (ConnectionException ce) {

			MessageHandler.displayMessage("MMI_9004");

		} catch (UTStateFatalException uen) {

			MessageHandler.displayMessage("MMI_9011");

		} catch (ClassNotFoundException cnfe) {

			cnfe.printStackTrace();
			
		} catch (BusinessException be) {

			be.printStackTrace();
		}

		if (utResponse != null) {

			if (utResponse.hasErrors()) {

				String erroecode = (String) utResponse.getError();

				MessageHandler.displayMessage(erroecode);

			}
		}

	}

	/**
	 * Reads "INIP" and splits the IP, mask and gateway strings into octet lists; these locals
	 * shadow the m_str fields, which stay unchanged.
	 */
	public void getIPaddress() {

		UTResponse utResponse = null;

		infobo = new InfoBO(null, "INIP", "read");

		try {

			erp = new EthernetRequestProcessor("Nera", "Ethernet");

			utResponse = erp.processConfiguration(infobo);

		} catch (TimeOutException te) {

			MessageHandler.displayMessage("MMI_9012");

		} catch (ConnectionException ce) {

			MessageHandler.displayMessage("MMI_9004");

		} catch (UTStateFatalException uen) {

			MessageHandler.displayMessage("MMI_9011");

		} catch (ClassNotFoundException cnfe) {

			MessageHandler.displayMessage("MMI_9002");

		} catch (BusinessException be) {

			be.printStackTrace();
		}

		if (utResponse != null) {

			if (!utResponse.hasErrors()) {

				INIPBO inip = (INIPBO) utResponse.getResponse();

				String m_strIPAddr = inip.getIPAddress();

				String m_strMaskAddr = inip.getMaskAddress();

				String m_strGWAddr = inip.getGWAddress();

				IPaddrList = IPaddressTokenizer(m_strIPAddr);

				SubnetaddrList = IPaddressTokenizer(m_strMaskAddr);

				GWaddrList = IPaddressTokenizer(m_strGWAddr);

			} else {

				String erroecode = (String) utResponse.getError();

				MessageHandler.displayMessage(erroecode);

			}

		}

	}

	/**
	 * Writes the INIP settings. If the reply is "ok" (case ignored), the user is asked to reset
	 * the terminal and a Yes answer calls resetUT. Any other reply is checked afterwards only for
	 * an error code.
	 */
	public void setIPaddress(INIPBO inipBO) {

		INIPBO inipObject = inipBO;

		iconPath = "com/weldazo/startup/resource/images/Info.gif";

		icon = new ImageIcon(ClassLoader.getSystemClassLoader()
				.getResource(iconPath));

		infobo = new InfoBO(inipObject, "INIP", "set");

		UTResponse utResponse = null;

		String finalResponse = null;

		try {

			erp = new EthernetRequestProcessor("Nera", "Ethernet");

			utResponse = erp.processConfiguration(infobo);

			finalResponse = (String) utResponse.getResponse();

			if (finalResponse != null && finalResponse.equalsIgnoreCase("ok")) {

				int j = JOptionPane.showConfirmDialog(LaunchPad
						.getLaunchPadFrame(), (String) mapping.get("reset"),
						(String) mapping.get("resettitle"),
						JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE,
						icon);
				if (j == JOptionPane.YES_OPTION) {

					resetUT(inipObject);

				}

			}

		} catch (TimeOutException te) {

			MessageHandler.displayMessage("MMI_9012");

		} catch (ConnectionException ce) {

			MessageHandler.displayMessage("MMI_9004");

		} catch (UTStateFatalException uen) {

			MessageHandler.displayMessage("MMI_9011");

		} catch (ClassNotFoundException cnfe) {

			cnfe.printStackTrace();
		} catch (BusinessException be) {

			be.printStackTrace();

			// For this exception only, its message is shown in addition to the stack trace.
			MessageHandler.displayMessage(be.getMessage());
		}

		if (utResponse != null) {

			if (utResponse.hasErrors()) {

				String erroecode = (String) utResponse.getError();

				MessageHandler.displayMessage(erroecode);

			}

		}

	}

	/**
	 * Writes the interface status with an INIS "set"; the local infobo leaves the field untouched.
	 */
	private void setInterfaceStatus(InterfaceConfig infObj) {

		InterfaceConfig object = infObj;

		InfoBO infobo = new InfoBO(object, "INIS", "set");

		UTResponse utResponse = null;

		try {

			erp = new EthernetRequestProcessor("Nera", "Ethernet");

			utResponse = erp.processConfiguration(infobo);

		} catch (TimeOutException te) {

			MessageHandler.displayMessage("MMI_9012");

		} catch (ConnectionException ce) {

			MessageHandler.displayMessage("MMI_9004");

		} catch (UTStateFatalException uen) {

			MessageHandler.displayMessage("MMI_9011");

		} catch (ClassNotFoundException cnfe) {

			cnfe.printStackTrace();
		} catch (BusinessException be) {

			be.printStackTrace();
		}

		if (utResponse != null) {

			if (utResponse.hasErrors()) {

				String erroecode = (String) utResponse.getError();

				MessageHandler.displayMessage(erroecode);

			}

		}
	}

	/**
	 * Sends CFUN "set" with ResetBO("1", "1"). If the reply contains "ok" anywhere (case ignored),
	 * the new address is applied locally through IPAddressUpdator.
	 */
	private void resetUT(INIPBO inipbo) {

		UTResponse utResponse = null;

		String addr = null;

		IPAddressUpdator updator = new IPAddressUpdator();

		ResetBO reset = new ResetBO("1", "1");

		InfoBO infobo = new InfoBO(reset, "CFUN", "set");

		try {

			erp = new EthernetRequestProcessor("Nera", "Ethernet");

			String cfunResponse = null;

			utResponse = erp.processConfiguration(infobo);

			cfunResponse = (String) utResponse.getResponse();

			if (cfunResponse != null) {

				String response = cfunResponse.toLowerCase();

				// Lower-casing first means "OK", "Ok" or "ok" anywhere in the reply all count as
				// success.
				int OkIndex = response.indexOf("ok");

				if (OkIndex != -1) {

					addr = inipbo.getIPAddress();

					try {

						updator.setIPAddress(addr);
						// Set only after setIPAddress returns normally; if the update throws, the
						// flag keeps its value and message MMI_9005 is shown.
						ConstantClass.IPChangeFlag = true ;

					} catch (Exception e) {

						MessageHandler.displayMessage("MMI_9005");

					}

				}

			}

		} catch (TimeOutException te) {

			MessageHandler.displayMessage("MMI_9012");

		} catch (ConnectionException ce) {

			MessageHandler.displayMessage("MMI_9004");

		} catch (UTStateFatalException uen) {

			MessageHandler.displayMessage("MMI_9011");

		} catch (ClassNotFoundException cnfe) {

			cnfe.printStackTrace();
		} catch (BusinessException be) {

			be.printStackTrace();
		}

		if (utResponse != null) {

			if (utResponse.hasErrors()) {

				String erroecode = (String) utResponse.getError();

				MessageHandler.displayMessage(erroecode);

			}

		}

	}

	/**
	 * Splits on dots. StringTokenizer skips empty tokens, so "10..1" gives ["10", "1"] rather than
	 * four elements.
	 */
	private List IPaddressTokenizer(String addr) {

		StringTokenizer st = new StringTokenizer(addr, ".");

		String tempParsedValue = null;

		List temParsedList = new ArrayList();

		int i = st.countTokens();

		int j = 0;

		while (j < i) {

			tempParsedValue = st.nextToken();

			temParsedList.add(j, tempParsedValue);

			j++;

		}

		return temParsedList;

	}

/* Decodes the feature bits: bits 1-0 for DHCP, bit 2 for NAT, bit 3 for DNS server */
public List binaryDecoder(String strbinary)
{
	// Always returns three slots: index 0 "dhcp", 1 "nat", 2 "dns", or " " for an absent feature.
	// The matching flags are set along the way.
	String m_strbinary= " ";
	
	String m_strBit3 = "";
	
	String m_strBit1 ="";
	
	String  m_strBit2 = "";
	
	String m_strBit0 = "";
	
	m_strbinary = strbinary;
	
	List functionalitylist = new ArrayList();
	
	int length  = m_strbinary.length();
	
	// Pads to four digits so that bits 0 to 3 can be read by position; longer strings keep their
	// extra digits, and only the lowest four bits are read.
	if(length ==1)
	{
		m_strbinary = "000"+m_strbinary;
		
	}
	else if (length ==2)
	{
		m_strbinary = "00"+m_strbinary;
		
	}
	else if(length ==3)
	{
		m_strbinary = "0"+m_strbinary;
		
	}
	
	
	int length1= m_strbinary.length();
	
	LogController.getLogController().addLogMsg("debug","info",this.getClass().getName()+":"+"LENGTH "+length1);
	// Bits are taken from the right end. For "10100" (20), bit0 is "0", bit1 is "0", bit2 is "1"
	// and bit3 is "0".
	m_strBit0 = m_strbinary.substring(length1-1);
	
	m_strBit1 = m_strbinary.substring(length1-2,length1-1);
	
	m_strBit2 = m_strbinary.substring(length1-3, length1-2);
	
	m_strBit3 = m_strbinary.substring(length1-4, length1-3);
	
	String m_strBit10 = m_strBit1+m_strBit0;
	LogController.getLogController().addLogMsg("debug","info",this.getClass().getName()+":"+"BIT 0: "+m_strBit0);
	LogController.getLogController().addLogMsg("debug","info",this.getClass().getName()+":"+" BIT 1: "+m_strBit1);
	LogController.getLogController().addLogMsg("debug","info",this.getClass().getName()+":"+"BIT 10: "+m_strBit10);
	LogController.getLogController().addLogMsg("debug","info",this.getClass().getName()+":"+"BIT 2: "+m_strBit2);
	LogController.getLogController().addLogMsg("debug","info",this.getClass().getName()+":"+"BIT 3: "+m_strBit3);
	
	// DHCP counts as present only when bits 1-0 form "10" or "11", that is 2 or 3; "00" and "01"
	// both mean no DHCP.
	if(m_strBit10.equals("00")||m_strBit10.equals("01"))
	{
		dhcpSupport = false;
		functionalitylist.add(0, " ");
	}
	else
	{
		functionalitylist.add(0,"dhcp");
		dhcpSupport = true;
	}
	
if(m_strBit2.equals("1"))
	{
		functionalitylist.add(1,"nat" );
		natSupport = true;
	}
else
	{
	 	functionalitylist.add(1," ");
	 	natSupport = false;
	}
if(m_strBit3.equals("1"))
{
	functionalitylist.add(2,"dns");
	dnsserverSupport = true;
}
else
{
	dnsserverSupport = false;
	functionalitylist.add(2," ");
}
	return functionalitylist;
}

	/**
	 * These flags reflect the last decode and stay false until getAvaialableFeatures gets a usable
	 * reply.
	 */
	public boolean getDHCPSupport() {
		return dhcpSupport;
	}

	public boolean getNatSupport() {
		return natSupport;
	}

	public boolean getDNSSupport() {
		return dnsserverSupport;
	}

	private void setStatus(String Interface_status) {

		status = Interface_status;

	}

	public String getstatus() {

		return status;

	}

	/**
	 * Returns the shared list itself; the caller receives the same object that the next
	 * getIPaddress replaces.
	 */
	public List getIPlist() {

		return IPaddrList;

	}

	public List getsubnetList() {

		return SubnetaddrList;

	}

	public List getGWList() {

		return GWaddrList;

	}

	private void setSupport(boolean support) {

		eth_Support = support;

	}

	public boolean getSupport() {

		return eth_Support;

	}

	/**
	 * Decodes 20 ("10100"), which yields [" ", "nat", " "]: NAT is on, and DHCP and DNS are off.
	 */
	public static void main(String[] args) {

		LogController.getLogController().addLogMsg("debug","info",EthernetHelper.class.getName()+":"+" JJ  " + Integer.toBinaryString(Integer.parseInt("20")));

		new EthernetHelper().binaryDecoder(Integer
				.toBinaryString(Integer.parseInt("20")));

	}

}
