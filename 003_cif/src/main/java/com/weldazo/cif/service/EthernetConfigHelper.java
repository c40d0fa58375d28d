package com.weldazo.cif.service;

import com.weldazo.log.service.LogController;
import com.weldazo.telephony.bo.InterfaceConfig;

import java.util.List;
import java.util.Map;

/**
 * This class provides helper methods related to Ethernet Configurations
 */
public class EthernetConfigHelper
	{
		
		String m_strIPAddr;
		
		private Map mapping = null;
		/**
		 * Created when the class loads, so the synchronized getter always returns this one
		 * instance.
		 */
		private static EthernetConfigHelper helper = new EthernetConfigHelper();
		public LogController logController = null;
		
		public static synchronized EthernetConfigHelper getEthernetConfigHelperObject()
			{
				return helper; 
			}	

		private EthernetConfigHelper()
			{
				
			}
		/**
		 * Method to get Ethernet Interface Status
		 */
		public int getInterface()
			{
				int nInterface = 0;
				InterfaceConfig objConfig = null;
				
				// The status is refreshed before the list is read. If several "eth" entries exist,
				// the last one wins. The result is 0 when there is none. A non-numeric status
				// throws NumberFormatException.
				CIFManager.getCIFManager().readEthernetInterfaceStatus();
				List interfaceList = CIFManager.getCIFManager().getINISStatus();
				for(int i = 0; i < interfaceList.size(); i++)
					{
						objConfig = (InterfaceConfig)interfaceList.get(i);
						if(objConfig.getInterface().equalsIgnoreCase("eth"))
							{
								nInterface = Integer.parseInt(objConfig.getStatus());
							}
					}
				return nInterface;
			}
		
		/**
		 * Method to get the modes which are enabled on the UT.
		 */
		public int getMode()
		{
			int nMode = 0;
			CIFManager.getCIFManager().readIASETMODEDetailes();
			List modeList = CIFManager.getCIFManager().getIASETMODEresponse();
			if (modeList != null && modeList.size() != 0)
				{
					// Only the first response entry is used. A null or empty response leaves the
					// mode at 0.
					nMode = Integer.parseInt((String)modeList.get(0));					 
				}
			return nMode;
		}
		
		/**
		 * Method to get the IP Address which is enabled on the UT.
		 */
		public String getIpAddress()
			{
				String ipAddress = null;
				CIFManager.getCIFManager().readIALOCALIPADDRDetailes();
				List ipList = CIFManager.getCIFManager().getIALOCALIPADDRResponse();
				if (ipList != null && ipList.size() != 0)
					{
						// The result is null when the UT returns no address.
						ipAddress = (String)ipList.get(0);
					}
				return ipAddress;
			}
	}
