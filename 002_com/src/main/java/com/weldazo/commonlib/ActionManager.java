package com.weldazo.commonlib;

import com.weldazo.cif.bo.CIFDataModelBO;
import com.weldazo.cif.bo.ConfigInfoBO;
import com.weldazo.cif.bo.EthernetDHCPConfigBO;
import com.weldazo.cif.bo.EthernetFeatureHolder;
import com.weldazo.cif.bo.INDHCPADDRBO;
import com.weldazo.cif.bo.INDHCPBO;
import com.weldazo.cif.bo.INDNSSRVBO;
import com.weldazo.cif.bo.INIPBO;
import com.weldazo.cif.bo.INNATBO;
import com.weldazo.cif.bo.MSNNumbers;
import com.weldazo.cif.bo.InfoBO;
import com.weldazo.cif.bo.InitConfig;
import com.weldazo.cif.bo.InterfaceConfig;
import com.weldazo.cif.bo.NATMode;
import com.weldazo.cif.bo.WIFISettings;
import com.weldazo.cif.bo.WhiteListSetting;
import com.weldazo.cif.bo.WiFiConfig;
import com.weldazo.cif.service.CommandSender;
import com.weldazo.cif.service.ConfigProcessor;
import com.weldazo.cif.service.ErrorMessageDisplayer;
import com.weldazo.cif.service.EthernetHelper;
import com.weldazo.command.Command;
import com.weldazo.command.at3gpp.CSIL;
import com.weldazo.command.ut.hns.IHIP;
import com.weldazo.exception.BusinessException;
import com.weldazo.log.service.LogController;
import com.weldazo.security.service.SecurityManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Performs the actions of the older screens, passed on by CIFManager: each action names a UT
 * command and whether it is read, set or tested ("inip_read", "ihinit_set", ...). The command goes
 * through the program's own path (ConfigProcessor and the function handlers, or CommandSender for
 * the commands no handler offers whole); the inputs come from, and the replies go to,
 * CIFDataModelBO.
 */
public class ActionManager
{
	private static ActionManager s_actionManager = new ActionManager();

	/**
	 * The value of the last reply accepted by the UT.
	 */
	private Object m_value;

	public static ActionManager getActionManager()
	{
		return s_actionManager;
	}

	/**
	 * Performs the action and waits for the UT. Inputs are the model's input data unless noted.
	 *
	 * @return true when the UT accepted every command of the action; false after an error reply or
	 *         a failure (both shown), or for an action no command stands for (logged)
	 */
	public synchronized boolean performAction(String action)
	{
		CIFDataModelBO model = CIFDataModelBO.getCIFDataModelBO();
		List in = model.getInputData();
		try
		{
			switch (action)
			{
			// Nera Ethernet, DHCP and NAT, through the Nera Ethernet handler.
			case "inip_test":
				return nera("INIP", "test", null);
			case "inip_read":
				if (!nera("INIP", "read", null))
					return false;
				INIPBO inip = (INIPBO) m_value;
				model.setINIPResponseList(list(inip.getIPAddress(), inip.getMaskAddress(), inip.getGWAddress()));
				return true;
			case "inip_set":
				List ip = model.getINIPResponseList();
				return nera("INIP", "set", new INIPBO((String) ip.get(0), (String) ip.get(1), (String) ip.get(2)));
			case "inis_read":
				if (!nera("INIS", "read", null))
					return false;
				model.clearResponseMap();
				List interfaces = (List) m_value;
				for (int i = 0; i < interfaces.size(); i++)
				{
					InterfaceConfig config = (InterfaceConfig) interfaces.get(i);
					model.addKeyValue(config.getInterface(), config.getStatus());
				}
				model.setINISResponseList(new ArrayList(interfaces));
				return true;
			case "inis_set":
				return nera("INIS", "set", new InterfaceConfig((String) in.get(0), (String) in.get(1)));
			case "inipavail_read":
				if (!nera("INIPAVAIL", "read", null))
					return false;
				model.setINIPAVAILResponseList(list((String) m_value));
				int features = ((String) m_value).trim().matches("[0-9]+") ? Integer.parseInt(((String) m_value).trim()) : 0;
				new EthernetFeatureHolder(EthernetHelper.getEthernetHelperObject().binaryDecoder(Integer.toBinaryString(features)));
				return true;
			case "inipavail_set":
				return nera("INIPAVAIL", "set", model.getINIPAVAILResponseList().get(0));
			case "DHCPScreen_read":
				boolean dhcpRead = nera("INDHCP", "read", null);
				if (dhcpRead)
					model.setINDHCPResponseList(list((String) m_value));
				boolean addrRead = nera("INDHCPADDR", "read", null);
				if (addrRead)
				{
					INDHCPADDRBO addr = (INDHCPADDRBO) m_value;
					model.setINDHCPAddrResponseList(list(addr.getSartAddr(), addr.getEndAddr(), addr.getMaskAddr(), addr.getGWAddr()));
				}
				return dhcpRead & addrRead & readDNS(model);
			case "indnssrv_read":
				return readDNS(model);
			case "innat_read":
				if (!nera("INNAT", "read", null))
					return false;
				model.setINNATResponseList(list((String) m_value));
				return true;
			case "indhcp_set":
				return nera("INDHCP", "set", new INDHCPBO(model.getINDHCPInputData().get(0)));
			case "indhcpaddr_set":
				List range = model.getINDHCPADDRInputData();
				return nera("INDHCPADDR", "set", new INDHCPADDRBO((String) range.get(0), (String) range.get(1), (String) range.get(2), (String) range.get(3)));
			case "innat_set":
				return nera("INNAT", "set", new INNATBO(model.getINNATInputData().get(0)));
			case "indnssrv_set":
				List dns = model.getINDNSSRVInputData();
				return nera("INDNSSRV", "set", new INDNSSRVBO((String) dns.get(0), (String) dns.get(1)));
			// Nera auto antenna pointing and auto start, through the Nera auto start handler.
			case "inantp_read":
			case "insetup_read":
				String name = action.substring(0, action.indexOf('_')).toUpperCase();
				if (!request("Nera", "AutoStartConfig", new InfoBO(null, name, "read")))
					return false;
				if (name.equals("INANTP"))
					model.setINANTPResponseList(list(String.valueOf(m_value).trim()));
				else
					model.setINSETUPResponseList(list(String.valueOf(m_value)));
				return true;
			case "inantp_set":
				return request("Nera", "AutoStartConfig", new InfoBO(model.getINANTPResponseList().get(0), "INANTP", "set"));
			case "insetup_set":
				return request("Nera", "AutoStartConfig", new InfoBO(model.getINSETUPResponseList().get(0), "INSETUP", "set"));
			// HNS parameters.
			case "ihinit_read":
				return readPairs(request("HNS", "InitConfiguration", null), model);
			case "ihinit_set":
				return request("HNS", "InitConfiguration", new InitConfig((String) in.get(0), (String) in.get(1)));
			case "ihset_read":
				return readPairs(request("HNS", "MSNConfiguration", null), model);
			case "ihset_set":
				return request("HNS", "MSNConfiguration", new InitConfig((String) in.get(0), (String) in.get(1)));
			case "ihip_read":
				if (!plain(new IHIP(), "IHIP", "read", null))
					return false;
				model.clearResponseMap();
				for (int i = 0; i < ((List) m_value).size(); i++)
				{
					List fields = CommandSender.fields((String) ((List) m_value).get(i));
					String value = fields.size() > 1 ? (String) fields.get(1) : "";
					model.addIHIPValue((String) fields.get(0), value);
					model.addKeyValue((String) fields.get(0), value);
				}
				return true;
			case "ihip_set":
				return plain(new IHIP(), "IHIP", "set", in.get(0) + "," + in.get(1));
			case "ihwlan_read":
				if (!request("HNS", "WiFiConfiguration", null))
					return false;
				model.clearResponseMap();
				List wifi = (List) m_value;
				for (int i = 0; i < wifi.size(); i++)
				{
					WiFiConfig config = (WiFiConfig) wifi.get(i);
					model.addKeyValue(config.getParameter().replace("\"", ""), config.getValue().replace("\"", ""));
				}
				return true;
			case "ihwlan_set":
				return request("HNS", "WiFiConfiguration", new WiFiConfig((String) in.get(0), (String) in.get(1)));
			case "cind_read":
				if (!request("HNS", "IndicatorConfiguration", null))
					return false;
				model.setCINDResponseList(list(String.valueOf(m_value)));
				return true;
			case "cind_set":
				return request("HNS", "IndicatorConfiguration", model.getCINDResponseList());
			case "csil_read":
				if (!plain(new CSIL(), "CSIL", "read", null))
					return false;
				// The audio screen reads the status back from the input data.
				String csil = (String) ((List) m_value).get(0);
				model.setCSILResponseList(list(csil));
				model.setInputData(csil);
				return true;
			case "csil_set":
				return plain(new CSIL(), "CSIL", "set", in.get(0));
			case "cmar_set":
				return request(SecurityManager.getSecurityManager().getSessionInfo().getUTName(), "ResetUTConfiguration", in.get(0));
			// TT ISDN, NAT and WLAN, through the TT handlers.
			case "itisdn_read":
				if (!request("TT", "ITISDN", null))
					return false;
				List modes = CommandSender.fields((String) m_value);
				model.setItisdnResponseList(new ArrayList(modes));
				model.addKeyValue("powermodestatus", modes.size() > 1 ? (String) modes.get(1) : "0");
				return true;
			case "itisdn_set":
				// The dual mode is never switched on from these screens.
				return request("TT", "ITISDN", "0," + in.get(2));
			case "itmsnlist_read":
				// The numbers offered for the interface (input 3); the UT offers the same ones for
				// every coding (input 4).
				if (!request("TT", "ITMSNLIST", in.get(3)))
					return false;
				if (model.getItmsnlistResponseList() == null)
					model.setItmsnlistResponseList(new ArrayList());
				model.getItmsnlistResponseList().add(((MSNNumbers) ((List) m_value).get(0)).getCurrentMSNList());
				return true;
			case "itmsn_read":
				if (!request("TT", "ITMSN", in.get(3)))
					return false;
				model.setItmsnResponseList(new ArrayList((List) m_value));
				return true;
			case "itmsn_set":
				return request("TT", "ITMSN", model.getNewList());
			case "itnat_read":
				if (!request("TT", "NATConfiguration", list("eth")))
					return false;
				for (int i = 0; i < ((List) m_value).size(); i++)
				{
					List mode = (List) ((UTResponse) ((List) m_value).get(i)).getResponse();
					model.setNATResponseMap(list((String) ((List) mode.get(0)).get(0), (String) ((List) mode.get(1)).get(0)));
				}
				return true;
			case "itnat_set":
				return request("TT", "NATConfiguration", Collections.singletonList(new NATMode((String) in.get(0), (String) in.get(1))));
			case "itwlan_test":
			case "itwlan_read":
				if (!request("TT", "ITWLAN", action.endsWith("test") ? "test" : null))
					return false;
				WIFISettings settings = (WIFISettings) m_value;
				model.setITWLANResponseList(action.endsWith("test")
					? new ArrayList(Arrays.asList(settings.getModeList(), settings.getChannelList(), settings.getEncryptionList()))
					: new ArrayList(settings.getCurrentWIFISettings()));
				return true;
			case "itwlan_set":
				return request("TT", "ITWLAN", new WIFISettings(model.getITWLANResponseList()));
			case "itwlancc_test":
			case "itwlancc_read":
				if (!request("TT", "ITWLANCC", action.endsWith("test") ? "test" : null))
					return false;
				WIFISettings countries = (WIFISettings) m_value;
				model.setITWLANCCResponseList(action.endsWith("test") ? new ArrayList(countries.getCurrentWIFISettings()) : list(countries.getCountryName()));
				return true;
			case "itwlancc_set":
				return request("TT", "ITWLANCC", new WIFISettings((String) model.getITWLANCCResponseList().get(0)));
			case "itwlanf_read":
				if (!request("TT", "ITWLANF", null))
					return false;
				model.setWLANResponseData((WhiteListSetting) m_value);
				return true;
			case "itwlanf_set":
				return request("TT", "ITWLANF", new WhiteListSetting(CommandSender.fields((String) in.get(0))));
			// AddValue Ethernet and DHCP server, through the AddValue Ethernet handlers.
			case "iasetmode_read":
				if (!request("AddValue", "Ethernet", new InfoBO(null, "IASETMODE", "read")))
					return false;
				model.setIasetmodeResponse(CommandSender.fields((String) m_value));
				return true;
			case "iasetmode_set":
				return request("AddValue", "Ethernet", new ConfigInfoBO(null, Integer.parseInt((String) in.get(0)) + 1, "set", "IASETMODE", Integer.valueOf((String) in.get(1))));
			case "ialocalipaddr_read":
				if (!request("AddValue", "Ethernet", new InfoBO(null, "IALOCALIPADDR", "read")))
					return false;
				model.setIalocalipaddrResponse(list(((String) m_value).replace("\"", "").trim()));
				return true;
			case "ialocalipaddr_set":
				return request("AddValue", "Ethernet", new ConfigInfoBO((String) in.get(0), model.getaddvalueUtMode(), "set", "IALOCALIPADDR",
					Integer.valueOf(model.getAutoContextValue())));
			case "iadhcp_read":
			case "iadhcppool_read":
				if (!request("AddValue", "EthernetDHCP", new InfoBO(null, action.equals("iadhcp_read") ? "IADHCP" : "IADHCPPOOL", "read")))
					return false;
				model.clearResponseList();
				List values = CommandSender.fields((String) m_value);
				for (int i = 0; i < values.size(); i++)
					model.addResponseToList((String) values.get(i));
				return true;
			case "iadhcp_set":
				return request("AddValue", "EthernetDHCP", new InfoBO(new EthernetDHCPConfigBO((String) in.get(0), "", "", "", ""), "IADHCP", "set"));
			case "iadhcppool_set":
				return request("AddValue", "EthernetDHCP", new InfoBO(new EthernetDHCPConfigBO("",
					(String) in.get(0), (String) in.get(1), (String) in.get(2), (String) in.get(3)), "IADHCPPOOL", "set"));
			default:
				// ibtif_read, isdn_read, diagnostic_read, ihipaddr_read, insimready_set,
				// itmsnlist_set, handshake: only copies outside the build used them.
				LogController.addLogMsg("debug", "info", getClass().getName() + ":" + "Action not supported: " + action);
				return false;
			}
		}
		catch (BusinessException be)
		{
			MessageHandler.displayMessage(be.getMessage());
		}
		catch (ClassNotFoundException cnfe)
		{
			MessageHandler.displayMessage(cnfe.getMessage());
		}
		catch (RuntimeException re)
		{
			// A missing input or a reply of another shape than expected.
			LogController.addLogMsg("debug", "info", getClass().getName() + ":" + action + " failed: " + re);
		}
		return false;
	}

	/**
	 * Sends the info through the function handler of the UT family; a UT error is shown.
	 */
	private boolean request(String utName, String functionName, Object info) throws BusinessException, ClassNotFoundException
	{
		return accept(new ConfigProcessor(utName, functionName).processConfiguration(info));
	}

	/**
	 * Sends a Nera Ethernet, DHCP or NAT command through the Nera Ethernet handler.
	 */
	private boolean nera(String commandName, String type, Object obj) throws BusinessException, ClassNotFoundException
	{
		return request("Nera", "Ethernet", new InfoBO(obj, commandName, type));
	}

	/**
	 * Sends a command no handler offers whole; its value is the list of reply lines.
	 */
	private boolean plain(Command cmd, String name, String mode, Object info) throws BusinessException
	{
		return accept(CommandSender.send(cmd, mode, info, "_" + name, name));
	}

	private boolean accept(UTResponse response)
	{
		m_value = response.getResponse();
		if (response.hasErrors())
		{
			ErrorMessageDisplayer.displayMessage((String) response.getError());
		}
		return !response.hasErrors();
	}

	/**
	 * Reads the DNS servers of the Nera DHCP server into the model.
	 */
	private boolean readDNS(CIFDataModelBO model) throws BusinessException, ClassNotFoundException
	{
		if (!nera("INDNSSRV", "read", null))
			return false;
		INDNSSRVBO dns = (INDNSSRVBO) m_value;
		model.setINDNSSRVResponseList(list(dns.getDnsAddr1(), dns.getDnsAddr2()));
		return true;
	}

	/**
	 * Replaces the model's response map with the name/value pairs (InitConfig) just read.
	 */
	private boolean readPairs(boolean accepted, CIFDataModelBO model)
	{
		if (accepted)
		{
			model.clearResponseMap();
			for (int i = 0; i < ((List) m_value).size(); i++)
			{
				InitConfig config = (InitConfig) ((List) m_value).get(i);
				model.addKeyValue(config.getParameter(), config.getValue());
			}
		}
		return accepted;
	}

	private static ArrayList list(String... values)
	{
		return new ArrayList(Arrays.asList(values));
	}
}
