/*
 * Reads and sets the unit's language through WIFIRequestProcessor, with every call using the
 * function name CLAN. The argument selects the operation: null reads the current language as a
 * String, "test" reads the supported languages as a List, and a list writes a new language. Error
 * responses store their code in m_errorCode and show it directly through MessageHandler. A
 * BusinessException shows that stored code, while the other exceptions show fixed message codes.
 */
package com.weldazo.cif.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.log.service.LogController;

import java.util.List;

public class LanguageHandler {
	
		
		/**
		 * Holds the latest error code from a failed response; successful calls leave it unchanged.
		 */
		public String m_errorCode;
		
		/**
		 * getCurrentLanguage method gets current Language
		 */
		public String getCurrentLanguage(){
			String functionName="CLAN";
			UTResponse utResponse;
			String strLang = null;
			WIFIRequestProcessor configProcessor = new WIFIRequestProcessor();
			try {
					// With a null argument the response is cast to the current language string; it
					// stays null if the request fails.
					utResponse = configProcessor.process(functionName, null);
					if (utResponse.hasErrors()) { 
						m_errorCode = (String) utResponse.getError();
						MessageHandler.displayMessage(m_errorCode);
					}else{
						strLang = (String) utResponse.getResponse();
					}
			}
			catch (UTStateFatalException ut) {
			 MessageHandler.displayMessage("MMI_9011");						
			}
			catch (TimeOutException toe) {
			MessageHandler.displayMessage("MMI_9012");						
			}
			catch (ConnectionException ce) {
			MessageHandler.displayMessage("MMI_9004"); 	
			}
			catch (ClassNotFoundException cnf) {			
			MessageHandler.displayMessage("MMI_9002");
			}
			catch (BusinessException be) {
			// Shows whatever code the latest error response left in m_errorCode, not a code
			// specific to this exception.
			MessageHandler.displayMessage(m_errorCode); 	
			}
			return strLang;
		}
		/**
		 * getSupportingLanguages method gets the supporting languages.
		 */
		public List getSupportingLanguages(){
			String functionName="CLAN";
			UTResponse utResponse;
			List responseList = null;
			WIFIRequestProcessor configProcessor = new WIFIRequestProcessor();
			try {
					// The literal "test" argument is what distinguishes this read of the
					// supported-language list from getCurrentLanguage.
					utResponse = configProcessor.process(functionName, "test");
					if (utResponse.hasErrors()) { 
						LogController.getLogController().addLogMsg("debug", "info", getClass().getName() + ":"+ "In Handler error as response "+ (String) utResponse.getError());
						m_errorCode = (String) utResponse.getError();
						MessageHandler.displayMessage(m_errorCode);
					}else{
						responseList = (List)utResponse.getResponse();						
					}
			}
			catch (UTStateFatalException ut) {
			 MessageHandler.displayMessage("MMI_9011");						
			}
			catch (TimeOutException toe) {
			MessageHandler.displayMessage("MMI_9012");						
			}
			catch (ConnectionException ce) {
			MessageHandler.displayMessage("MMI_9004"); 	
			}
			catch (ClassNotFoundException cnf) {			
			MessageHandler.displayMessage("MMI_9002");
			}
			catch (BusinessException be) {
			MessageHandler.displayMessage(m_errorCode); 	
			}
			catch (Exception e) {
			MessageHandler.displayMessage(m_errorCode); 	
			}
			LogController.getLogController().addLogMsg("debug", "info", getClass().getName() + ":"+ " Error code in handler is "+m_errorCode);
			return responseList;
		}
		/**
		 * setLanguage method sets the Language
		 */
	 public void setLanguage(List LstNewLang){
	   		String functionName="CLAN";
	   		UTResponse utResponse;			   		
			WIFIRequestProcessor configProcessor = new WIFIRequestProcessor();
			try {
					// The list is sent as given, and nothing is returned, so callers learn of
					// failure only through the displayed message.
					utResponse = configProcessor.process(functionName, LstNewLang);
					if (utResponse.hasErrors()) { 
						m_errorCode = (String) utResponse.getError();
						MessageHandler.displayMessage(m_errorCode);
					}
			}
			catch (UTStateFatalException ut) {
			 MessageHandler.displayMessage("MMI_9011");						
			}
			catch (TimeOutException toe) {
			MessageHandler.displayMessage("MMI_9012");						
			}
			catch (ConnectionException ce) {
			MessageHandler.displayMessage("MMI_9004"); 	
			}
			catch (ClassNotFoundException cnf) {			
			MessageHandler.displayMessage("MMI_9002");
			}
			catch (BusinessException be) {
			MessageHandler.displayMessage(m_errorCode); 	
			}
			catch (Exception e) {
			MessageHandler.displayMessage(m_errorCode); 	
			}			
			
			}
		
}
