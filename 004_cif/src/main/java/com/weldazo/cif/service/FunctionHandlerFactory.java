package com.weldazo.cif.service;

import com.weldazo.commonlib.FunctionHandler;
import com.weldazo.security.bo.SessionInfo;

/**
 * It is the factory class, which produces the FunctionHandler's Object based on the input params.
 * @param String- utname
 * @param String- function name
 * @return FunctionHandler obj.
 *
 */

public class FunctionHandlerFactory {
	
	public FunctionHandler getFunctionHandler(String utName, String function) throws ClassNotFoundException{
		String m_strClassName = null;
		FunctionHandler m_functionHandler;
		m_functionHandler = null;
		String strBrandName;

		SessionInfo sessionInfo = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo();
		strBrandName = sessionInfo.getBrandName();
		// For the brands Viasat, EXPLORER 100 and EXPLORER 110 the UT name is forced to "Nera"
		// whatever was passed. Other brands keep the argument.
		if (strBrandName.equalsIgnoreCase("Viasat")){
		utName = "Nera";
		}
		else if(strBrandName.equalsIgnoreCase("EXPLORER 100") || strBrandName.equalsIgnoreCase("EXPLORER 110") )
		{
		utName = "Nera";
		}

		try {
				// Example: ("Nera", "Ethernet") gives
				// com.weldazo.cif.service.NeraEthernetFunctionHandler, which needs a public
				// no-argument constructor.
				m_strClassName = "com.weldazo.cif.service." + utName + function + "FunctionHandler";
				m_functionHandler = (FunctionHandler) Class.forName(m_strClassName).newInstance();
				return m_functionHandler;
		} catch (ClassNotFoundException cnfe) {
			// All three failures are rethrown alike, carrying the message key "MMI_9002".
			throw new ClassNotFoundException("MMI_9002");
		} catch (InstantiationException ie) {
			throw new ClassNotFoundException("MMI_9002");
		} catch (IllegalAccessException iae) {
			throw new ClassNotFoundException("MMI_9002");
		}
	}
}
