package com.weldazo.sms.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cif.service.InterfaceManager;
import com.weldazo.command.Response;
import com.weldazo.command.at3gpp.CGSMSCommand;
import com.weldazo.command.at3gpp.CMGFCommand;
import com.weldazo.command.at3gpp.CMGLCommand;
import com.weldazo.command.at3gpp.CNMICommand;
import com.weldazo.command.at3gpp.CPMSCommand;
import com.weldazo.command.at3gpp.CSDHCommand;
import com.weldazo.command.at3gpp.CSMSCommand;
import com.weldazo.commonlib.FunctionHandler;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateErrorException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.log.service.LogController;
import com.weldazo.messaging.service.MessageController;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * 
 * <p>Title: AddValueGetMessageListFunctionHandler</p>
 * <p>Description: To get the list of messages.</p>
 * <p>Package: com.weldazo.sms.service</p>
 */
class AddValueGetMessageListFunctionHandler implements FunctionHandler
{
	private CSMSCommand m_csms;
	private CMGFCommand m_cmgf;
	private CNMICommand m_cnmi;
	private CPMSCommand m_cpms;
	private CMGLCommand m_cmgl;
	private CSDHCommand m_csdh;
	private CGSMSCommand m_cgsms;

	private String response;
	private UTResponse utResponse;
	private ArrayList messageList;
	private boolean bmSupport;
	private String[] memoryNames;
	private boolean m_bText;
	private String m_strErrorCode ="";
	private List m_responseList;
	
	/**
	 * Constructor that initializes the commands to be used.
	 */	
	public AddValueGetMessageListFunctionHandler()
	{
		m_csms = new CSMSCommand();
		m_cmgf = new CMGFCommand();
		m_cnmi = new CNMICommand();
		m_cpms = new CPMSCommand();
		m_csdh = new CSDHCommand();
		m_cgsms = new CGSMSCommand();
		
		response = new String();
		bmSupport  = false;
		messageList = new ArrayList();
		m_responseList = new ArrayList();
	}
	
	/**
	 * 
	 * Prepares the module for messaging (message service, SMS service, SMS mode,
	 * show mode and new message indication) and then lists the messages of all
	 * supported memories except broadcast memories.
	 * The response list holds the CNMI value followed by the message list; on
	 * error the error code is returned as well.
	 */	
	public UTResponse processRequest(Object param) 
							throws UTStateErrorException,UTStateFatalException,
									TimeOutException,ConnectionException
	{
		boolean bListReturned = false;

	    // Each step runs only if the one before succeeded, except setSMSService, whose error only
	    // records the code.
	    if (setMessageService())
		{
			setSMSService();
			
			if (getSMSMode())
			{
				SMSManager.setSMSMode(m_bText);
				
				if (m_bText)
				{ 
					setShowMode();
				}
				
				if (getNewMsgIndication())
				{
					bListReturned = getMessageList();
					
					// This reduces to: add the list when the last memory listed succeeded or any
					// message was collected. The response list then holds the CNMI value at index
					// 0 and the message list at index 1.
					if (bListReturned ||(!bListReturned && messageList.size() != 0))
					{
						m_responseList.add(messageList);
					}					
				}
			}
		}
		
		// An error with a non-empty list returns both, so a caller gets messages from other
		// memories together with the last error code.
		if(!m_strErrorCode.equals("") && (m_responseList.size() == 0))// Error condition
		{
			utResponse = new UTResponse(null, m_strErrorCode);
		}
		else if(!m_strErrorCode.equals("") && (m_responseList.size() != 0))
		{
			utResponse = new UTResponse(m_responseList, m_strErrorCode);
		}
		else
		{
			utResponse = new UTResponse(m_responseList,null); // Successful
		}
		return utResponse;
	}
			
	/**
	 * 
	 * Setting to display the intermediate prompt.
	 */
	private boolean setShowMode()  throws UTStateErrorException,UTStateFatalException,
											TimeOutException,ConnectionException
	{
		boolean bRet = true;
		String response = new FunctionHandlerHelper().sendCommand(m_csdh,"set","1","CSDH");
		Response cmdResponse = m_csdh.processResponse(response);
	
		if(cmdResponse.hasErrors())
		{
			m_strErrorCode = (String) cmdResponse.getError();
			bRet = false;
		}
	
		return bRet;
	}
	
	
	/**
	 * 
	 * Setting of availability of messaging services.
	 */
	private boolean setMessageService()  throws UTStateErrorException,
												UTStateFatalException,
												TimeOutException,ConnectionException	
	{
		boolean ret = true;							

		String response = new FunctionHandlerHelper().sendCommand(m_csms,"set","0","CSMS");
		Response cmdResponse = m_csms.processResponse(response);
		
		if(cmdResponse.hasErrors())
		{
			m_strErrorCode = (String) cmdResponse.getError();
			ret = false;
		}
		else
		{
			List responseList = (List) cmdResponse.getResponse();
			// The last value of the CSMS response decides broadcast support; 1 sets bmSupport. An
			// empty list gives index -1.
			int index = responseList.size() - 1;
			
			if ( ((Integer)responseList.get(index)).intValue() == 1 )
			{
				bmSupport = true;
			}			
		}
		
		return ret;							
	}
	
	
	/**
	 * 
	 * Set SMS service.
	 */
	private void setSMSService()  throws UTStateErrorException,UTStateFatalException,
										  TimeOutException,ConnectionException					
	{
		// An error on the test is logged and skips the set; an error on the set is only recorded.
		// Either way processing continues.
		String response = new FunctionHandlerHelper().sendCommand(m_cgsms,"test",null, "CGSMS"); 
		Response cmdResponse = m_cgsms.processResponse(response);
		
		if (cmdResponse.hasErrors())
		{
			m_strErrorCode = (String) cmdResponse.getError();
			logError(m_strErrorCode);
		}
		else
		{
			// Without a UTGeneral, CGSMS is only tested, never set.
			if(InterfaceManager.getInstance().getUTGeneral() !=null) 
			{
				String parameter = InterfaceManager.getInstance().getUTGeneral().getSMSService();
				response = new FunctionHandlerHelper().sendCommand(m_cgsms,"set",parameter,"CGSMS");
				cmdResponse = m_cgsms.processResponse(response);
				
				if(cmdResponse.hasErrors())
				{
					m_strErrorCode = (String) cmdResponse.getError();
				}		
			}
		}
	}
	
	
	/**
	 * 
	 * Get the SMS mode from the module. Mode is either text or PDU.
	 */
	private boolean getSMSMode() throws UTStateErrorException,UTStateFatalException,
										TimeOutException,ConnectionException
	{
		boolean ret = true;

		String response = new FunctionHandlerHelper().sendCommand(m_cmgf,"read",null, "CMGF");
		Response cmdResponse = m_cmgf.processResponse(response);

		if(cmdResponse.hasErrors())
		{
			m_strErrorCode = (String) cmdResponse.getError();
			ret = false;
		}		
		else
		{
			List modeList = (List) cmdResponse.getResponse();
			String strSMSMode = (String)modeList.get(0);

			// Only "1" means text mode; every other value is taken as PDU.
			if(strSMSMode.equals("1"))
			{
				m_bText = true;
			}
			else // Mode should be PDU
			{
				 m_bText = false;
			}	
		}			
		return ret;
	}
	

	/**
	 * 
	 * Reads the new message indication setting and corrects it if needed.
	 */
	private boolean getNewMsgIndication() throws UTStateErrorException,UTStateFatalException,
												 TimeOutException,ConnectionException 
	{
		boolean ret = true;
		
		String response = new FunctionHandlerHelper().sendCommand(m_cnmi,"read",null,"CNMI");		
		Response cmdResponse = m_cnmi.processResponse(response);
			
		if(cmdResponse.hasErrors())
		{
			m_strErrorCode = (String) cmdResponse.getError();
			ret = false;
			// The empty string keeps index 0 of the response list reserved for the CNMI value.
			m_responseList.add("");
		}
		else
		{
			List cnmiResponse = (List) cmdResponse.getResponse();
			String cnmiValue = (String)cnmiResponse.get(0);
			String newCNMIValue = modifyCNMIValue(cnmiValue);
														
			// An empty result means the current value needs no change and is returned as it is.
			if(!newCNMIValue.equals(""))
			{
				response = new FunctionHandlerHelper().sendCommand(m_cnmi,"set",newCNMIValue,"CNMI");
				cmdResponse = m_cnmi.processResponse(response);
					
				if(cmdResponse.hasErrors())
				{ 
					m_strErrorCode = (String) cmdResponse.getError();
					ret = false;
					m_responseList.add("");
				}
				else
				{
					m_responseList.add(newCNMIValue);
				}		
			}
			else
			{
				// Value was already proper
				m_responseList.add(cnmiValue);
			}
		} 		
				
		return ret;
	}
	
	
	/**
	 * 
	 * Get the messages and put it in a list.
	 */
	private boolean getMessageList() throws UTStateErrorException,UTStateFatalException,
											TimeOutException,ConnectionException	
	{		
		boolean ret = true;
		// Created on each call because the CMGL command depends on the text or PDU mode read just
		// before.
		m_cmgl = new CMGLCommand(m_bText); 	
	
		// Query the storage memory for the supported memories				
		String response = new FunctionHandlerHelper().sendCommand(m_cpms,"test",null,"CPMS");
		Response cmdResponse = m_cpms.processResponse(response);

		if(!(cmdResponse.hasErrors()) )
		{
			List responseList = (List)cmdResponse.getResponse();
			memoryNames = (String[]) responseList.get(0);
			
			for(int i=0;i<memoryNames.length;i++)
			{
				// Any memory name containing "BM" is skipped.
				if(memoryNames[i].indexOf("BM") == -1) // Broadcast memories are skipped
				{
					response = new FunctionHandlerHelper().sendCommand(m_cpms,"set",
															("\"" + memoryNames[i] + "\""),"CPMS");
					cmdResponse = m_cpms.processResponse(response); 	

					// A CPMS error stops listing all memories; a CMGL error only marks this memory
					// and the next is still queried, so ret reflects the last memory listed.
					if(cmdResponse.hasErrors())
					{
						m_strErrorCode = (String) cmdResponse.getError();
						ret = false;
						break;
					}
					
					response = new FunctionHandlerHelper().sendCommand(m_cmgl,"set",memoryNames[i],"CMGL");
					cmdResponse = m_cmgl.processResponse(response); 	

					if(cmdResponse.hasErrors())
					{
						m_strErrorCode = (String) cmdResponse.getError();
						ret = false;
						// Even if there is an error the next memory storage is
						// also to be queried.
					}
					else
					{
						responseList = (List)cmdResponse.getResponse();
						messageList.addAll(responseList);
						ret = true;
					}
					// messageList already holds the entries, so clearing the command's list does
					// not remove them.
					responseList.clear(); 
				}
			}
		}
		else
		{
			m_strErrorCode = (String) cmdResponse.getError();
			ret = false;			
		}
					
		return ret;
	}
	
	/**
	 * Log the specified error to the log file.
	 * @param strErrorCode	The error code to be logged.
	 */
	private void logError(String strErrorCode)
	{
		// Falls back to logging the exception text if the message lookup fails, and shows the text
		// if logging throws.
		String strMsg ="";	
		
		try
		{
			strMsg = MessageController.getMessage(strErrorCode);
			LogController.getLogController().addLogMsg(
				"event", 
				"error", 
				strMsg);
		}
		catch(Exception ec)
		{
			try
			{
				LogController.getLogController().addLogMsg(
					"event", 
					"error", 
					ec.getMessage());
			}
			catch(Exception ioe)
			{
				MessageHandler.displayMessage(ioe.getMessage());
			}
		}
	}
	
	/**
	 * Gets the mode and mt from the CNMI response. Mode is set to 2 if it
	 * is not 2 and mt is set to 1 if it is 0; if either changed, the new
	 * comma separated value is returned. Otherwise an empty string is
	 * returned and the current value is kept.
	 */
	private String modifyCNMIValue(String currentCNMIResponse)
	{
		// Fields 1,0,0,0,0 give "2,1,0,0,0" and 1,2,0,0,0 give "2,2,0,0,0". Fields 2,1,0,0,0
		// give "". Fewer than two fields give "". Fields are joined
		// untrimmed.
		String newCNMI = "";
		Vector parsedValues  = StringUtilities.getGroupedList(currentCNMIResponse);

		if(parsedValues.size() > 1)
		{
			String mode = (String)parsedValues.get(0);
			if(!mode.trim().equals("2"))
			{ 
				parsedValues.set(0,"2");
			}
			
			String mt = (String)parsedValues.get(1);
				
			if(mt.trim().equals("0") || !mode.trim().equals("2"))
			{
				if(mt.trim().equals("0"))
				{
					parsedValues.set(1,"1");
				}
	
				newCNMI = new String();
			
				for(int i=0; i<parsedValues.size(); i++)
				{
					newCNMI = newCNMI + parsedValues.get(i);
				
					if(i != parsedValues.size()-1)
					{
						newCNMI =  newCNMI + ",";
					}
				}
			
				return newCNMI;
			}
			else
			{
				return newCNMI;
			}
		}
		else
		{
			return newCNMI;
		}
	}	

}
