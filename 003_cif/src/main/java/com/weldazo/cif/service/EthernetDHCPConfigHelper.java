/*
 * Pushes DHCP server and address-pool settings to the terminal and reads them back, all through
 * the CIFManager singleton. A write takes the first EthernetDHCPConfigBO of a list and stages
 * values with setInputData, then issues the matching set command, first for the server status and
 * then for the pool. Reads issue a CIFManager read command, then take the first entry of
 * CIFDataModelBO's shared response list. A single eagerly created instance is handed out by the
 * static getter.
 */
package com.weldazo.cif.service;

import com.weldazo.cif.bo.CIFDataModelBO;
import com.weldazo.cif.bo.EthernetDHCPConfigBO;
import com.weldazo.log.service.LogController;

import java.io.IOException;
import java.util.List;

public class EthernetDHCPConfigHelper
	{
		private boolean dhcpServerSupport = false;

		private static EthernetDHCPConfigHelper helper = new EthernetDHCPConfigHelper();

		/**
		 * The instance is created when the class loads, so the null check normally finds it
		 * already set.
		 */
		public static EthernetDHCPConfigHelper getEthernetDHCPConfigHelperObject()
			{
				if (helper == null)
					helper = new EthernetDHCPConfigHelper();
				return helper;
			}

		private EthernetDHCPConfigHelper()
			{
			}

		public void setConfigurationValues(List objList)
			{
				int nListSize = 0;
				nListSize = objList.size();
				// Only the first entry of the list is applied to the UT.
				if (nListSize > 0)
					{
						// Any entries after the first are ignored, and an empty list changes
						// nothing. The server status is set before the pool settings.
						EthernetDHCPConfigBO ehernetDHCPConfigBO = (EthernetDHCPConfigBO) objList.get(0);
						setEthernetDHCPConfigStatus(ehernetDHCPConfigBO);
						setEthernetDHCPPOOLConfigStatus(ehernetDHCPConfigBO);
					}

			}

		private void setEthernetDHCPConfigStatus(EthernetDHCPConfigBO ehernetDHCPConfigBO)
			{

				CIFManager.getCIFManager().setInputData(ehernetDHCPConfigBO.getDHCPSreverStatus());
				CIFManager.getCIFManager().setIadhcpDetails();

			}

		private void setEthernetDHCPPOOLConfigStatus(EthernetDHCPConfigBO ehernetDHCPConfigBO)
			{
				// The pool takes the address range, two DNS servers and the lease time. The lease
				// time comes from CIFDataModelBO rather than from the BO and is passed as its
				// decimal text.
				CIFManager.getCIFManager().setInputData(ehernetDHCPConfigBO.getDHCPAddRangeFrom(),
						ehernetDHCPConfigBO.getDHCPAddRangeTo(), ehernetDHCPConfigBO.getDNSServerI(),
						ehernetDHCPConfigBO.getDNSServerII(),
						String.valueOf(CIFDataModelBO.getCIFDataModelBO().getILeaseTime()));
				CIFManager.getCIFManager().setIadhcppoolDetails();
			}

		public int getDHCPServerMode()
			{
				try
					{
						LogController.getLogController().addLogMsg("debug","info",
								getClass().getName() + ":" + "Working with IADHCP");
					}
				catch (IOException e1)
					{
						e1.printStackTrace();
					}
				int interfaceStatus = 0;
				CIFManager.getCIFManager().readIadhcpDetails();
				List<String> list = CIFDataModelBO.getCIFDataModelBO().getResponseList();
				// Only the first response entry is used, after trimming. A null or empty list, or
				// text that is not an integer (logged), returns 0.
				if (list != null && !list.isEmpty())
					{
						String modeString = list.get(0);
						modeString = modeString.trim();
						
						try
							{
								interfaceStatus = Integer.parseInt(modeString);
							}
						catch (NumberFormatException ex)
							{
								try
									{
										LogController.getLogController().addLogMsg("debug","info",
												getClass().getName() + ":" + ex.getLocalizedMessage()); 
									}
								catch (IOException e)
									{
										e.printStackTrace();
									}
							}
						return interfaceStatus;

					}
				return interfaceStatus;
			}

		public String getDHCPAddress()
			{
				String ipAddress = null;
				CIFManager.getCIFManager().readIadhcppoolDetails();
				try
					{
						LogController.getLogController().addLogMsg("debug","info",
								getClass().getName() + ":" + "Working with IADHCPPOOL");
					}
				catch (IOException e)
					{
						e.printStackTrace();
						
					}
				// The shared response list is read right after readIadhcppoolDetails, so the first
				// entry, or null if there is none, reflects that read.
				List<String> list = CIFDataModelBO.getCIFDataModelBO().getResponseList();
				if (list != null && !list.isEmpty())
					{
						ipAddress = list.get(0);

					}
				return ipAddress;
			}
	}
