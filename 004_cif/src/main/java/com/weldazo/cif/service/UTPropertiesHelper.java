package com.weldazo.cif.service;

import com.weldazo.cif.bo.UTProperties;
import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.bo.UTInfoObject;
import com.weldazo.startup.service.InfoHandler;
import com.weldazo.telephony.bo.CNUMInfo;
import com.weldazo.telephony.service.TelNumServiceHandler;

import java.io.FileNotFoundException;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

/** Service which collects the <code>UTProperties</code> of the current UT.
 */  
public class UTPropertiesHelper
{
  /**  Builds a <code>UTProperties</code> instance for the current UT. 
   * 
   * @return UTProperties instance
   */
	
	public UTProperties getUTProperties()
	{		
		// Every value that cannot be read is shown with the strNotAvailable text. It is
		// "Not Available" unless the "value1" entry of PropertiesScreen replaces it; a missing
		// screen file keeps the default.
		String brand="";
		String model="";
		String utsoftwareversion="";
		String imei="";
		String msisdn="";
		String imsi="";
		String mmiSoftwareVersion = "";
		com.weldazo.security.service.SecurityManager _securitymanager = null;
		UTResponse response1=null;
		List listmsisdn=new Vector();
		List cnuminfolist=null;
		List utsoftwareversionlist=new Vector();
		CNUMInfo cnuminfo=null;
		UTProperties utproperties=null;
		Map properties = null;	
		// Text used when a value cannot be read
		String strNotAvailable="Not Available";
		try{			
		ScreenResourceManager screenResMgr1 = new ScreenResourceManager();
		properties = ScreenResourceManager.getScreenElements("PropertiesScreen");
		strNotAvailable=(String)properties.get("value1");
		}
		catch(FileNotFoundException fnfe){
			strNotAvailable="Not Available";
		}
		UTInfoObject utinfo = InfoHandler.getCurrentUTInfo();
		if(utinfo!=null){
		//Get All properties Info
		brand=utinfo.getManuName();
        // If the UT reports no manufacturer or model, the brand name or UT name from the current
        // session is used instead.
        if(brand==null){
		  brand = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getBrandName();  
		}
        model=utinfo.getModel();
        if(model==null) {
		   model = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getUTName();
		}
		utsoftwareversion=utinfo.getRevision();
		//Get All the software versions in a vector
		if((utsoftwareversion==null) || (utsoftwareversion.equals("")))
			utsoftwareversionlist.add("");
		else
		{
			// Each CR- or LF-separated line of the revision becomes one list entry; "1.0\r\n2.3"
			// gives ["1.0", "2.3"] and blank lines are skipped. A null or empty revision gives a
			// single empty entry.
			StringTokenizer stringtokenizer = new StringTokenizer(utsoftwareversion, "\r\n");
			while(stringtokenizer.hasMoreTokens())
			{
				utsoftwareversionlist.add(stringtokenizer.nextToken());
			}
		}
		imei=utinfo.getSINo();
		imsi=utinfo.getSubsIdentity();
		if(model.equals(""))
			model="";	
		// Empty IMEI and IMSI values are replaced by the literal labels "IMEI" and "IMSI".
		if(imei.equals(""))
			imei="IMEI";	
		if(imsi.equals(""))
			imsi="IMSI";
		
		}
		// Without UT info, every field except brand shows the strNotAvailable text. The version
		// list passed to UTProperties stays empty here.
		if(utinfo==null){
			brand=com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getBrandName();   
			model=strNotAvailable;
			utsoftwareversion=strNotAvailable;
			imei=strNotAvailable;
			imsi=strNotAvailable;
		}
		//Getting Brand Level MMI SoftwareVersion
		
		_securitymanager = com.weldazo.security.service.SecurityManager.getSecurityManager();
		mmiSoftwareVersion = _securitymanager.getVersion();	
		// A null or empty brand-level version shows the strNotAvailable text.
		if(mmiSoftwareVersion==null||mmiSoftwareVersion.equals(""))
			mmiSoftwareVersion = strNotAvailable;
		//Get All the msisdns in a vector
		
		try{
        // An error response, a payload that is not a List, a fatal UT state, a timeout, a lost
        // connection or another business error each leave one strNotAvailable entry. Otherwise
        // there is one entry per CNUMInfo, in list order.
        response1=(new TelNumServiceHandler()).processService();
		if(response1.hasErrors())
		{
			listmsisdn.add(strNotAvailable);
		}
		else
		{
			Object obj=response1.getResponse();
			if(obj instanceof List)
			{
				cnuminfolist=(List)response1.getResponse();
				for(int i=0;i<cnuminfolist.size();i++)
				{
					cnuminfo=(CNUMInfo)cnuminfolist.get(i);
					msisdn=cnuminfo.getTelNum();	
					listmsisdn.add(msisdn);	
				}
			}
			else
				listmsisdn.add(strNotAvailable);
			
	 }
	}   
		catch(UTStateFatalException ufe)
		{
			LogController.getLogController();
            LogController.addLogMsg("debug", "info",
				  getClass().getName() + ":" + "UTStateFatalExec");
			listmsisdn.add(strNotAvailable);
		}
		catch(TimeOutException toe)
		{
			LogController.getLogController();
            LogController.addLogMsg("debug", "info",
				  getClass().getName() + ":" + "TimeoutExec");
			listmsisdn.add(strNotAvailable);
		}
		catch(ConnectionException ce)
		{
			LogController.getLogController();
            LogController.addLogMsg("debug", "info",
				  getClass().getName() + ":" + "ConnectionExec");
			listmsisdn.add(strNotAvailable);
		}
		catch(BusinessException be)
		{
			LogController.getLogController();
            LogController.addLogMsg("debug", "info",
				  getClass().getName() + ":" + "BusinessExec");
			listmsisdn.add(strNotAvailable);
		}
		
		//Create the <code>UTProperties</code> instance
		utproperties=new UTProperties(brand,utsoftwareversionlist,model,imei,listmsisdn,imsi,mmiSoftwareVersion);	
		return utproperties;	 	
	}
	
}//end of UTPropertiesHelper
