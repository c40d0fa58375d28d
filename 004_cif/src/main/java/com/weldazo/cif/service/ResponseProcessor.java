/*
 * Routes each line that arrives from the UT response channel either into a queue of solicited
 * replies or to GeneralEventHandler as an unsolicited event, using static state shared by all
 * callers. A sender registers the command it is about to send, polls hasResponseCome, then takes
 * the reply with getResponse, which also marks the UT context IDLE. updateResponse decides the
 * route: the first line after reset is queued as the handshake. Later lines are matched against
 * the registered command and the InterfaceManager's unsolicited command list, and solicited
 * replies are stripped of embedded unsolicited lines before being queued.
 */
package com.weldazo.cif.service;

import com.weldazo.commonlib.GeneralEventHandler;
import com.weldazo.log.service.LogController;
import com.weldazo.telephony.service.CallMonitor;

import java.util.List;
import java.util.Vector;

/**
 * This class stores the responses from the response channel and sends it to the
 * requested modules.
 */
public class ResponseProcessor
{
	/**
	 * boolean s_HandShakeComplete
	 */
	private static boolean s_ResponseArrived, s_HandShakeComplete;

	/**
	 * boolean s_firstResponse
	 */
	private static boolean s_firstResponse = true;
	
	/**
	 * boolean s_bHasTimedOut
	 */
	private static boolean s_bHasTimedOut = false;

	/**
	 * List s_SolicList
	 */
	private static List s_SolicList = new Vector();

	/**
	 * List s_CommandRegistry
	 */
	private static List s_CommandRegistry = new Vector();

	/**
	 * Resolved once when the class loads; it stays null if LogController could not be obtained,
	 * which is why updateResponse tests it before its first log call.
	 */
	private static LogController s_LogController	= getLogger();

	private static LogController getLogger()
	{
		LogController logController = null;
		try{
			logController = LogController.getLogController();
		}
		catch(Exception ioe){
			//if exception occurs, we simply neglect it.
		}
		return logController;
	}

	/**
	 * reset method
	 * 
	 * To reset the flag
	 */
	public static void reset()
	{
		// After reset, the next incoming line is queued as the handshake reply whatever the
		// registry holds.
		s_firstResponse = true;
		s_HandShakeComplete = false;
	}

	/**
	 * hasResponseCome method
	 * 
	 * return the response
	 */
	public static boolean hasResponseCome()
	{
		return s_ResponseArrived;
	}

	/**
	 * responseTimedOut method
	 * 
	 * @param timeout
	 *            return the timeout
	 */
	public static void responseTimedOut(boolean timeout)
	{
		// A timeout drops the pending command, so a reply that arrives late takes the
		// empty-registry path in updateResponse and is never queued as solicited.
		s_bHasTimedOut = timeout;
		if (s_bHasTimedOut)
		{
			s_CommandRegistry.clear();
		}
	}

	/**
	 * getResponse method
	 * 
	 * return the response
	 */
	public static synchronized String getResponse()
	{
		s_ResponseArrived = false;

		// remove(0) throws IndexOutOfBoundsException on an empty queue, so callers check
		// hasResponseCome first.
		String response = (String) s_SolicList.remove(0);

		response = response.trim();
		UTContext.notify("IDLE");

		if(s_firstResponse)
		{
			s_firstResponse = false;
		}

		return response;
	}

	/**
	 * register method
	 * 
	 * @param command
	 *            the command awaiting a response; replaces the previously registered one
	 */
	public static synchronized void register(String command)
	{
		// The registry never holds more than one command, because register is the only method that
		// adds to it and it drops the old entry first; registering while a reply is still pending
		// discards the older expectation.
		if (!s_CommandRegistry.isEmpty())
		{
			s_CommandRegistry.remove(0);
		}
		s_CommandRegistry.add(command);
	}

	/**
	 * updateResponse method
	 * 
	 * @param response
	 *            to update the response
	 */
	public static synchronized void updateResponse(String response)
	{
		String command		= "";
		int compareIndex 	= 0;
		boolean 	isCompared	= false;
		boolean 	isUnSolic	= false;
		boolean 	unsolicited = false;
		List 		unsolicCmdList = null;
		
		if (s_LogController != null)
		{
			s_LogController.addLogMsg("event", "info", "Response received"+response);
		}

		InterfaceManager im = InterfaceManager.getInstance();
		unsolicCmdList = im.getUnSolicitedCmdList();
		
		// the first response completes the handshake
		if (!s_HandShakeComplete)
		{
			s_HandShakeComplete = true;
			s_SolicList.add(response);
			s_ResponseArrived = true;
		}
		else if (s_CommandRegistry.isEmpty())
		{
			LogController.getLogController().addLogMsg("debug", "info", ResponseProcessor.class.getName()+":"+"The command registry is empty");
			// With no command pending, a line is dispatched only if it contains an unsolicited
			// command and is not a bare OK; any other line is dropped.
			if(unsolicCmdList != null)
			{
				for(int k = 0; k < unsolicCmdList.size(); k++)
				{
					command = (String)unsolicCmdList.get(k);
					compareIndex = response.indexOf(command);
					if(compareIndex != -1)
					{
						unsolicited = true;
						break;
					}
					else
					{
						unsolicited = false;
					}
				}
			}
			if(!(response.trim().equalsIgnoreCase("OK")) && unsolicited)
			{
				LogController.getLogController().addLogMsg("debug", "info", ResponseProcessor.class.getName()+":"+response+" is treated as unsolicited");
				new GeneralEventHandler().handleUnsolic(response);
			}
		}
		else
		{
			command = (String) s_CommandRegistry.get(0);
			LogController.getLogController().addLogMsg("debug", "info", ResponseProcessor.class.getName()+":"+"Command in registry="+command);
			String	registryEntry = command;
			// isCompared means the registered command text appears anywhere in the line, and
			// isUnSolic below means any unsolicited command does.
			compareIndex = response.indexOf(command);
			if(compareIndex != -1)
			{
				isCompared = true;
			}
			else
			{
				isCompared = false;
			}
			if(unsolicCmdList != null)
			{
				for(int j = 0; j < unsolicCmdList.size(); j++)
				{
					command = (String)unsolicCmdList.get(j);
					compareIndex = response.indexOf(command);
					if(compareIndex != -1)
					{
						isUnSolic = true;
						break;
					}
					else
					{
						isUnSolic = false;
					}
				}
			}
			// The match is case-insensitive. A NO CARRIER line completes the pending command only
			// during a call or mute and only when _ILOG is not pending; otherwise it is ignored
			// and the command stays registered.
			if(response.toLowerCase().indexOf("no carrier") != -1 && !getCommandRegistry().contains("_ILOG"))
			{
				
				if (CallMonitor.getCalledStatus() || CallMonitor.getMuteStatus())
				{
    			
					if (!s_SolicList.isEmpty())
					{
						s_SolicList.clear();
					}
					s_SolicList.add(response);
					s_ResponseArrived = true;
					s_CommandRegistry.remove(0);
				
				}
			}
			else if(response.toLowerCase().indexOf("connect") != -1 && !getCommandRegistry().contains("_ILOG"))
			{			
				// Likewise, a line containing CONNECT completes the pending command only when
				// CallMonitor reports the called status.
				if (CallMonitor.getCalledStatus())
				{
					if (!s_SolicList.isEmpty())
					{
						s_SolicList.clear();
					}
					s_SolicList.add(response);
					s_ResponseArrived = true;
					s_CommandRegistry.remove(0);
				}
			}
			else
			{
				// While _ILOG is pending, an _ISIG line that lacks _ILOG is accepted as its reply
				// and queued unchanged, skipping parsedResponse.
				if(getCommandRegistry().contains("_ILOG") && response.indexOf("_ISIG") >= 0 && response.indexOf("_ILOG") < 0)
				{
					s_SolicList.add(response);
					s_ResponseArrived = true;
					s_CommandRegistry.remove(0);
					isUnSolic = false;
					return;
				}
				// A line counts as the reply when it names the pending command, even if it also
				// names an unsolicited one, or when it names no unsolicited command; the queue is
				// cleared first so it holds only this reply.
				if (isCompared || !isUnSolic)
				{
					if (!s_SolicList.isEmpty())
					{
						s_SolicList.clear();
					}
					response = parsedResponse(response);
					s_SolicList.add(response);
					s_ResponseArrived = true;
					s_CommandRegistry.remove(0);
					LogController.getLogController().addLogMsg("debug", "info", ResponseProcessor.class.getName()+":"+"Response added to solic queue");
					LogController.getLogController().addLogMsg("debug", "info", ResponseProcessor.class.getName()+":"+"Response for "+registryEntry+" is: "+response);
				}
				// This is the complement of the branch above: only a line that names an
				// unsolicited command but not the pending one goes to the event handler.
				if(!isCompared && isUnSolic)
				{
					LogController.getLogController().addLogMsg("debug", "info", ResponseProcessor.class.getName()+":"+response+" is treated as unsolicited");
					new GeneralEventHandler().handleUnsolic(response);
				}
			}
		}
	}

	/**
	 * getCommandRegistry method
	 * 
	 * return s_CommandRegistry
	 */
	public static List getCommandRegistry()
	{
		return s_CommandRegistry;
	}
	
	// strips the unsolicited responses out of the given response and hands them to the event handler
	private static String search(String response, List unSolicitedCMDList)
	{
		// Cuts each CRLF-led unsolicited line out of the response and dispatches it.
		// "_X:1\r\n_U:5\r\nOK" with _U unsolicited dispatches "\r\n_U:5" and returns "_X:1\r\nOK".
		// An unsolicited line with no CRLF after it runs to the end of the response.
		int i = 0;
		String cmd = "";
		int indexOfCmd = -1;
		String firstOccCmd = "";
		int firstOccOfCRLF = -1;
		String startSequence = "";
		String lastSequence = "";
		String unSolicitedCMDResponse = "";
		
		
		for(i=0; i<unSolicitedCMDList.size(); i++)
		{
			cmd = (String)unSolicitedCMDList.get(i);
			// The CRLF prefix makes the command match only at the start of a line, not inside
			// solicited payload text.
			cmd = "\r\n"+cmd;
			indexOfCmd = response.indexOf(cmd);
			
			if(indexOfCmd != -1)
			{
				firstOccCmd = response.substring(indexOfCmd);
				// Searching from offset 2 skips the CRLF that begins firstOccCmd, so the match
				// found is the end of the unsolicited line.
				firstOccOfCRLF = firstOccCmd.indexOf("\r\n", 2);
				if(firstOccOfCRLF == -1)
				{
					firstOccOfCRLF = firstOccCmd.length();
				}
				if(indexOfCmd>0)
				{
					startSequence = response.substring(0, indexOfCmd);
				}
				lastSequence = firstOccCmd.substring(firstOccOfCRLF);
				unSolicitedCMDResponse = firstOccCmd.substring(0, firstOccOfCRLF);
				new GeneralEventHandler().handleUnsolic(unSolicitedCMDResponse);
				response = startSequence+lastSequence;
			}
		}
		return response;
	}
	
	
	/**
	 * Returns true when any unsolicited command, after trimming, appears right after a CRLF in the
	 * response.
	 */
	private static boolean hasUnsolicitedLine(String response, List unSolicitedCMDList)
	{
		boolean found = false;
		
		for(int i=0; i<unSolicitedCMDList.size(); i++)
		{
			String cmd = (String)unSolicitedCMDList.get(i);
			cmd = cmd.trim();
			cmd = "\r\n" + cmd ;
			int indexOfCmd = response.indexOf(cmd);
			if(indexOfCmd != -1)
			{
				found = true;
				break;
			}
			else
			{
				found = false;
			}
		}
		return found;
	}
	
	/**
	 * Splits off the prefix up to the first colon, removes unsolicited lines from the rest, and
	 * rejoins them; "_ITPIN:1234\r\n_U:5" with _U unsolicited returns "_ITPIN:1234" and dispatches
	 * "\r\n_U:5".
	 */
	private static String parsedResponse(String response)
	{
		InterfaceManager interfaceManager = InterfaceManager.getInstance();
		List unSolicitedCmdList = interfaceManager.getUnSolicitedCmdList();
		int firstOccOfcoln = -1;
		String solicCmd = "";
		String receivedResponse = response;
		boolean isILOGSent = getCommandRegistry().contains("_ILOG");
		// When _ILOG is pending but the line does not start with "_ILOG:", no prefix is split off.
		// When there is no colon, indexOf gives -1, so the prefix is empty and the whole line is
		// cleaned.
		if((isILOGSent && response.trim().startsWith("_ILOG:")) || !isILOGSent)
		{
			firstOccOfcoln = receivedResponse.indexOf(":");
			solicCmd = receivedResponse.substring(0, firstOccOfcoln+1);
			receivedResponse = receivedResponse.substring(firstOccOfcoln+1);
		}
		// search removes at most one occurrence of each command per pass, so the loop repeats
		// until no CRLF-led unsolicited command is left.
		while(hasUnsolicitedLine(receivedResponse, unSolicitedCmdList))
		{
			receivedResponse = search(receivedResponse, unSolicitedCmdList);
		}
		return solicCmd+receivedResponse;
	}
}
