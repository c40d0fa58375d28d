package com.weldazo.startup.service;

import com.weldazo.cif.exception.ProfileNotFoundException;
import com.weldazo.cif.service.InterfaceManager;
import com.weldazo.log.service.LogController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The brands of the terminal profiles (BRAND-NAME), each with its profile name and the interfaces
 * its profile lists (CONNECTION-SUPPORT). Read once, from every profile utPath.properties names;
 * reading them leaves the last one loaded.
 */
public class ConnectionHelper
{
	private static ConnectionHelper s_ConnectionHelper;

	/**
	 * Brand to profile name.
	 */
	private Map m_brandToProfile = new HashMap();

	/**
	 * Brand to the List of UTInterface of its profile.
	 */
	private Map m_brandToInterface = new HashMap();

	private ConnectionHelper()
	{
		InterfaceManager interfaceManager = InterfaceManager.getInstance();
		try
		{
			List profiles = interfaceManager.getAllUT();
			for (int i = 0; i < profiles.size(); i++)
			{
				String profile = (String) profiles.get(i);
				try
				{
					interfaceManager.init(profile);
					String brand = interfaceManager.getUTGeneral().getBrandName();
					m_brandToProfile.put(brand, profile);
					m_brandToInterface.put(brand, new ArrayList(interfaceManager.getUTInterfaces()));
				}
				catch (ProfileNotFoundException pnfe)
				{
					LogController.addLogMsg("debug", "info", getClass().getName() + ":" + profile + ": " + pnfe.getMessage());
				}
			}
		}
		catch (ProfileNotFoundException pnfe)
		{
			LogController.addLogMsg("debug", "info", getClass().getName() + ":" + pnfe.getMessage());
		}
	}

	public static synchronized ConnectionHelper getInstance()
	{
		if (s_ConnectionHelper == null)
		{
			s_ConnectionHelper = new ConnectionHelper();
		}
		return s_ConnectionHelper;
	}

	/**
	 * @return brand to profile name
	 */
	public Map getBrandtoProfileMap()
	{
		return m_brandToProfile;
	}

	/**
	 * @return brand to the List of UTInterface its profile lists
	 */
	public Map getBrandtoInterfaceMap()
	{
		return m_brandToInterface;
	}
}
