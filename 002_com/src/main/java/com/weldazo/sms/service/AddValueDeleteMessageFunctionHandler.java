/*
 * Deletes the selected stored messages from the unit. For each Message it selects the message's
 * storage memory with a CPMS set, then deletes its storage index with a CMGD set, both sent
 * through FunctionHandlerHelper. The first command error stops the loop, and its code is returned
 * in place of any data.
 */
package com.weldazo.sms.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.command.Response;
import com.weldazo.command.at3gpp.CMGDCommand;
import com.weldazo.command.at3gpp.CPMSCommand;
import com.weldazo.commonlib.FunctionHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateErrorException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.sms.bo.Message;

import java.util.List;

public class AddValueDeleteMessageFunctionHandler implements FunctionHandler
{
	private CPMSCommand m_cpms; 
	private CMGDCommand m_cmgd; 
	private UTResponse m_utResponse;
	private String m_strResponse;
	private Response m_response; 

	public AddValueDeleteMessageFunctionHandler()
	{
		m_cpms = new CPMSCommand();
		m_cmgd = new CMGDCommand();
	}
	
	public UTResponse processRequest(Object objParams)
			throws UTStateErrorException,UTStateFatalException,
				   TimeOutException,ConnectionException
	{
		List lstSelectedMsgs = (List) objParams; 
		List lstResponseList = null;
		String strErrorCode = "";
		
		// A message with an empty storage type or index 0 sets SMS_0031 without breaking. Later
		// messages are still deleted, but the response then carries only that error.
		for(int i=0;i<lstSelectedMsgs.size();i++)
		{
			Message selectedMsg = (Message) lstSelectedMsgs.get(i);
			if(!selectedMsg.getStorageType().equals(""))
			{
				String index = String.valueOf(selectedMsg.getStorageIndex());
				if(!index.equals("0"))
				{
					// The storage type is wrapped in double quotes and selected first, so that the
					// CMGD index that follows refers to that memory.
					m_strResponse = new FunctionHandlerHelper().sendCommand(m_cpms,"set",("\"" + 
						selectedMsg.getStorageType() + "\""),"CPMS");
					Response cmdResponse = m_cpms.processResponse(m_strResponse); 	
					
					if(cmdResponse.hasErrors())
					{
						strErrorCode =(String) cmdResponse.getError();
						break;
					}
					else
					{
						// The parsed lists are cleared after each command. On success the returned
						// data is the last cleared list, or null when the input list is empty.
						lstResponseList = (List)cmdResponse.getResponse();
						lstResponseList.clear();
						
						m_strResponse = new FunctionHandlerHelper().sendCommand(m_cmgd,"set",
							String.valueOf(selectedMsg.getStorageIndex()),"CMGD");
						cmdResponse = m_cmgd.processResponse(m_strResponse);
						
						if(cmdResponse.hasErrors())
						{
							strErrorCode =(String) cmdResponse.getError();
							break;
						}
						else
						{
							lstResponseList = (List)cmdResponse.getResponse();
							lstResponseList.clear();
						}
					}
				}
				else
				{
					strErrorCode = "SMS_0031";
				}
			}
			else
			{
				strErrorCode = "SMS_0031";
			}
		}

		if(!strErrorCode.equals(""))
		{
			m_utResponse = new UTResponse(null,strErrorCode);
		}
		else
		{
			m_utResponse = new UTResponse(lstResponseList,null);
		}
		
		return m_utResponse;
	}
}
