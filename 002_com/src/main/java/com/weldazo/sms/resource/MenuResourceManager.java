package com.weldazo.sms.resource;

import java.util.List;

public class MenuResourceManager
{
	
	SAXHandler m_saxHandler;
	
	/**
	 * Loads the SMS menu profile for the current locale.
	 */
	public MenuResourceManager()
	{
		
		String strPath = "com/weldazo/sms/resource/xml/";
		
		com.weldazo.security.service.SecurityManager securityManager =com.weldazo.security.service.SecurityManager.getSecurityManager();
		String strLocale = securityManager.getLocale();
		// The file name carries the locale, so locale "en" gives
		// "com/weldazo/sms/resource/xml/SMSMenuProfile_en.xml", opened through java.io.File.
		String strFileName = strPath + "SMSMenuProfile" + "_" + strLocale + ".xml" ;
		m_saxHandler = new SAXHandler(strFileName);
	}
	
	/**
	 * @return the parsed menu items
	 */
	public List getMenuList()
	{
		return(m_saxHandler.getMenuList());
	}
	
}
