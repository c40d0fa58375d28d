/*
 * Creates a FunctionHandler by reflection from a class name built out of the unit name and
 * function, swapping in "Nera" as the unit name for three brands reported by the session's
 * SecurityManager.
 */
package com.weldazo.gps.service;

import com.weldazo.commonlib.FunctionHandler;

public class FunctionHandlerFactory {

	/**
	 * Loads com.weldazo.gps.service.<utName><function>FunctionHandler. The class needs an accessible
	 * no-arg constructor and must implement FunctionHandler.
	 */
	public FunctionHandler getFunction(String utName,String function) 
					throws ClassNotFoundException,
							InstantiationException,
							IllegalAccessException{
		String m_strClassName = "";
		String strBrandName=com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getBrandName();
		if (strBrandName.equalsIgnoreCase("Viasat")||strBrandName.equalsIgnoreCase("EXPLORER 100")
				||strBrandName.equalsIgnoreCase("EXPLORER 110")){
				utName = "Nera";
		}
		// Example: brand "explorer 110" with function "Gps" loads
		// com.weldazo.gps.service.NeraGpsFunctionHandler.
		m_strClassName = "com.weldazo.gps.service." + utName + function + "FunctionHandler";
		return (FunctionHandler)Class.forName(m_strClassName).newInstance();
	}
}
