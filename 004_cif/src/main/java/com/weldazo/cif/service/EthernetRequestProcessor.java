package com.weldazo.cif.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.commonlib.FunctionHandler;
import com.weldazo.commonlib.GeneralFunctionHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateErrorException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.log.service.LogController;

/**
 * This class processes the request for ethernet Configuration UT
 * This instantiates the Environment(Nera) specific FunctionHandlers
 *
 */
public class EthernetRequestProcessor {
	/**
	 * Name of the UT to which the command has to be sent
	 */
	private String m_strUTName;
	
	/**
	 * Name of the Function that has to be handled
	 * Eg:
	 * 	For Configuration module it would be "Ethernet"
	 */
	private String m_strFunctionName;
	
	/**
	 * Constructor is fed with 
	 * @param utName Name of the UT for which the i/p command has to be processed
	 * @param functionName Function in which the i/p command belongs to
	 */
	public EthernetRequestProcessor(String utName, String functionName){
		m_strUTName = utName;
		m_strFunctionName = functionName;
	}
	
	/**
	 * This method processes the i/p info object and sends command to the UT; which is present in the info object and get the response
	 * @param info - bo 
	 * @return UTResponse
	 * @throws UTStateFatalException
	 * @throws TimeOutException
	 * @throws ConnectionException
	 * @throws ClassNotFoundException 
	 * @throws BusinessException 
	 */
	public UTResponse processConfiguration(Object info)
	throws UTStateFatalException, TimeOutException, ConnectionException, ClassNotFoundException, BusinessException
	{
		FunctionHandler functionHandler = null;
		LogController.getLogController().addLogMsg("debug","info",this.getClass().getName()+":"+"inside request processor"+m_strUTName+" "+m_strFunctionName);
		UTResponse utResponse = null;
		// A new handler is looked up on every call from the UT name and function name. Other
		// exceptions pass to the caller, and a lookup failure arrives as ClassNotFoundException
		// with message "MMI_9002".
		try{
			FunctionHandlerFactory functionHandlerFactory = new FunctionHandlerFactory();
			functionHandler = functionHandlerFactory.getFunctionHandler(m_strUTName, m_strFunctionName);
			utResponse = functionHandler.processRequest(info);

		// on a UT state error the general function handler builds the response
		} catch(UTStateErrorException usee){
			// The request info is dropped; the general handler gets null.
			utResponse = new GeneralFunctionHandler().processRequest(null);
		}
		return utResponse;
	}

	public static void main(String[] args) {
	}
}
