package com.weldazo.sms.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.command.Response;
import com.weldazo.command.at3gpp.CMGRCommand;
import com.weldazo.command.at3gpp.CPMSCommand;
import com.weldazo.commonlib.FunctionHandler;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateErrorException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.log.service.LogController;
import com.weldazo.messaging.service.MessageController;
import com.weldazo.sms.bo.Message;
import com.weldazo.sms.bo.NewMessageData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>Title: AddValueReadMessageFunctionHandler</p>
 * <p>Description: This is the function handler which is called by the 
 * 				   message controller for reading the message.</p>
 * <p>Package: com.weldazo.sms.service</p>
 */
public class AddValueReadMessageFunctionHandler implements FunctionHandler
{
	/**
	 * The command used to read that message from the inbox.
	 */
	private CMGRCommand m_cmgr;

	/**
	 * The read message command should be set to the particular memory
	 * using the CPMS command.
	 */
	private CPMSCommand m_cpms; 
	
	/**
	 * The response to be returned to the message controller.
	 */
	private UTResponse m_utResponse;

	/**
	 * The logging controller
	 */
	private LogController m_logController = null;

	/**
	 * Initializes the instance variables.
	 *
	 */
	public AddValueReadMessageFunctionHandler()
	{
		m_cpms = new CPMSCommand();
		getLogController();
	}
	
	/**
	 * Reads any number of messages, the list of which is specified as 
	 * a parameter in the request. AT+CPMS=<memr> command is to be 
	 * first send to the unit for each of the message and then the corresponding
	 * AT+CMGR command is to be send to read the message.
	 * 
	 */
	public UTResponse processRequest(Object objParams) 
							throws UTStateErrorException,UTStateFatalException,
								TimeOutException,ConnectionException
	{
		// On error the response carries only the error code, otherwise
		// it carries the list of the messages read.
		String strErrorCode = "";

		List lstNewMessages = new ArrayList();
		ArrayList arlUnreadMsgs = (ArrayList)objParams;

		for(int i=0;i<arlUnreadMsgs.size();i++)
		{ 
			NewMessageData newMsgData = (NewMessageData)arlUnreadMsgs.get(i);
			
			// CPMS takes the memory in quotes, while setStorage takes the bare name.
			String strResponse = new FunctionHandlerHelper().sendCommand(m_cpms,
								"set", 
								"\""+newMsgData.getMemory()+"\"", 
								"CPMS");
			Response cmdResponse =  m_cpms.processResponse(strResponse);

			if(cmdResponse.hasErrors())
			{
				strErrorCode = (String)cmdResponse.getError();
				break;
			}
			else
			{
				List lstResponseList = (List)cmdResponse.getResponse();		
				lstResponseList.clear();	
				
				// Read the message from the corresponding index
				m_cmgr = new CMGRCommand(SMSManager.getSMSMode());
				m_cmgr.setStorage(newMsgData.getMemory());
				
				strResponse = new FunctionHandlerHelper().sendCommand(m_cmgr,
								"set", 
								String.valueOf(newMsgData.getIndex()), 
								"CMGR");

				cmdResponse = m_cmgr.processResponse(strResponse);
				
				if(cmdResponse.hasErrors())
				{
					strErrorCode = (String)cmdResponse.getError();
					break;
				}
				else
				{
					lstResponseList = (List)cmdResponse.getResponse();
					
					Message newMessage = (Message)lstResponseList.get(0);
					
					// An empty address marks a status report. Address, SCA and text come from the
					// outbox entry with the same reference; with no match they stay empty.
					if(newMessage.getAddress().equals("")) // Status Report is received
					{
						
						Message sentMessage = OutboxList.getInstance().
							getMessage(newMessage.getReference());
						
						if(sentMessage != null)
						{ 
							String strAddress = sentMessage.getAddress();
							newMessage.setAddress(strAddress);
								
							if(newMessage.getName().equals("")) // SCA was unavailable
							{
								SettingsServiceHandler settings = 
										new SettingsServiceHandler();
								newMessage.setName(settings.getDefaultSCA());
							}
								
							if(newMessage.getText().equals("")) // If text is absent.
							{
								String strResponseText = 
									new StringBuffer("Delivered to ").
									append(newMessage.getAddress()).toString();
								newMessage.setText(strResponseText);		
							}
						}	
					}
					// Inserting at index 0 returns the messages in reverse of request order.
					lstNewMessages.add(0,newMessage);
					// This is the same object just added, so a status report is logged with its
					// filled-in address.
					recordInNetworkLog((Message)lstResponseList.get(0));
					lstResponseList.clear();
				}
			}
		}
		
		// Any error discards the messages already read in this call.
		if(!strErrorCode.equals(""))
		{
			m_utResponse = new UTResponse(null,strErrorCode);
		}
		else
		{
			m_utResponse = new UTResponse(lstNewMessages,null);
		}
		return m_utResponse;		
	}
	
	/**
	 * Gets the log controller object.
	 */
	private void getLogController()
	{
		try
		{
			m_logController = LogController.getLogController();			
		}
		catch (Exception ioe)
		{
			MessageHandler.displayMessage(ioe.getMessage());
		}
	}
		
	/**
	 * Records the received message in the network log.
	 * @param newMessage - The message received 
	 */
	private void recordInNetworkLog(Message newMessage)
	{
		String strMsg = "";
		
		// Nothing is logged if the log controller could not be obtained in the constructor.
		if(m_logController !=null)
		{
			try
			{
				strMsg = MessageController.getMessage("SMS_0025");
			}
			catch(Exception e)
			{
				// Fallback text used when message SMS_0025 cannot be fetched.
				strMsg = "Received an SMS from ";
			}
			m_logController.addLogMsg(
				"network",
				"info",
				strMsg + newMessage.getAddress()
							   );
		}
	}
}
