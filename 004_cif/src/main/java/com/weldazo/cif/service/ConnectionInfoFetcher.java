package com.weldazo.cif.service;

import com.weldazo.cif.bo.UTInterface;
import com.weldazo.cif.exception.ProfileNotFoundException;
import com.weldazo.log.service.LogController;

import java.util.List;
import java.util.Vector;

/**
 * 
 * ConnectionInfoFetcher is used to get the list of UTs and to get the list of interfaces of a particular UT.
 * 
 * 
 */
public class ConnectionInfoFetcher 
{
	
	
	/**
	 * Returns the UT names for a selection list, with "Default" hidden and a placeholder added at
	 * index 0.
	 */
	public static List getAllUT()
	{
		
		//This method returns list which is having all the uts
		
		List utList = new Vector();
		
		InterfaceManager im = InterfaceManager.getInstance();
		try
		{
			utList = im.getAllUT();
		}
		catch(ProfileNotFoundException pnfe)
		{
			LogController.getLogController().addLogMsg("debug","info",
				 	ConnectionInfoFetcher.class.getName()+":"+ 
					pnfe.getMessage()
			 		);
		}
		
		// remove(Object) drops only the first entry equal to "Default".
		if(utList.contains("Default"))
		{
			utList.remove("Default");
		}
		
		// Index 0 is always the placeholder, so real UT names start at index 1.
		utList.add(0, "---Select UT---");
		
		
		return utList;
	}
	
    /**
     * On ProfileNotFoundException the list comes back empty, without the placeholder, because the
     * placeholder is added inside the try.
     */
    public static List getAllInterfaces(String utName)
    {
    	//This method returns list which is having all the interfaces.
    	
    	List interfaceNames = new Vector();
		List utInterfaceList = null; 
		
		String interfaceName ="";
		InterfaceManager im = InterfaceManager.getInstance();
		try
		{
			// getUTInterfaces takes no name, so the UT it reports on is chosen by this init call.
			im.init(utName);
			utInterfaceList = im.getUTInterfaces();
			
			for(int i=0;i<utInterfaceList.size();i++)
			{
				
				
				
				interfaceName = ((UTInterface)utInterfaceList.get(i)).getName();
				
				
				interfaceNames.add(interfaceName);
			}
			
			interfaceNames.add(0, "---Select Interface---");
		}
		catch(ProfileNotFoundException pnfe)
		{
			LogController.getLogController().addLogMsg("debug","info",
				 	ConnectionInfoFetcher.class.getName()+":"+ 
					pnfe.getMessage()
			 		);

		}
		
		
		return interfaceNames;
    }
	

}
