/*
 * Resolves the handler for one UT function through FunctionHandlerFactory, using the UT name and
 * function name given at construction, and runs the request on it.
 */
package com.weldazo.gps.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.commonlib.FunctionHandler;
import com.weldazo.commonlib.GeneralFunctionHandler;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateErrorException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.gps.bo.GPSInfo;

/**
 * This class is responsible for processing the GPS request,
 */

public class GPSRequestProcessor {

	private String m_strUTName;
	
	private String m_strFunctionName;
	
	GPSInfo obj=null;

	public GPSRequestProcessor(String utName,String functionName)
	{
		m_strUTName = utName;
		m_strFunctionName = functionName;
	
	}
	/**
	 * If the handler reports a UTStateErrorException, the request is rerun on a
	 * GeneralFunctionHandler with a null argument. Reflection failures during lookup are shown to
	 * the user, and null is returned.
	 */
	public UTResponse gpsRequest(Object info) throws TimeOutException,UTStateErrorException,UTStateFatalException,ConnectionException,BusinessException
	{
		FunctionHandler functionHandler = null;
		UTResponse utResponse = null;
		FunctionHandlerFactory functionHandlerFactory = new FunctionHandlerFactory();
		
		try {
			 functionHandler = functionHandlerFactory.getFunction(m_strUTName,m_strFunctionName);
			 utResponse = functionHandler.processRequest(info);
		}catch(UTStateErrorException uee){
			utResponse = new GeneralFunctionHandler().processRequest(null);
		}catch(ClassNotFoundException cnfe){
			MessageHandler.displayMessage(cnfe.getMessage());
		}catch(InstantiationException ie){
			MessageHandler.displayMessage(ie.getMessage());
		}catch(IllegalAccessException iae){
			MessageHandler.displayMessage(iae.getMessage());
		}
		return utResponse;
	} 
}
