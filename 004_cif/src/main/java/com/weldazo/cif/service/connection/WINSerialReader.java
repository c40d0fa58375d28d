package com.weldazo.cif.service.connection;

import Serialio.SerInputStream;
import Serialio.SerialPortLocal;

import com.weldazo.cif.service.InterfaceManager;
import com.weldazo.cif.service.ResponseProcessor;
import com.weldazo.commonlib.GeneralException;
import com.weldazo.log.service.LogController;
import com.weldazo.startup.service.StartupManager;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

/**
 * This Class implements to read the data from UT into input 
 * stream and propagate to the Response Processor.
 * 
 *
 */

public class WINSerialReader extends Thread
{
	/**
	 * Shared by every reader instance. Once set, isUnsolicited returns true without examining the
	 * text until run clears it after dispatching an unsolicited message.
	 */
	private static boolean unsolicVerified = false;
	
	private boolean port = true; 

	/** Instance of Buffered reader to read the data from the UT. */
	private	BufferedReader m_BufferedReader;

	private SerialConnection serialConnection;

	Thread t1;

	/** Serial port used for the communication between UT and CIF */
	private	SerialPortLocal m_localPort;
	
	private SerInputStream serIPStream = null;
	
	/**
	 * Gets the buffered reader.
	 * 
	 * @return buffered reader
	 */
	public BufferedReader getBufferedReader(){
		return m_BufferedReader;
	}

	/** 
	 To get the List of command registered  */
	private List commandReg = null;

	/** String Buffer to replace the Buffered reader to get the data */
	private StringBuffer sb = new StringBuffer();

	/**
	 * This constructor sets the initial value of serial port

	 * @param port serial port from the serial port factory
	 */
	public WINSerialReader(SerInputStream serIP,SerialPortLocal port,SerialConnection connection)
	{
		serialConnection = connection;
		m_localPort = port;
		serIPStream = serIP;
		InputStream m_InputStream = serIPStream;
		// The reader decodes the serial bytes with the platform default charset.
		m_BufferedReader = new BufferedReader(new InputStreamReader(m_InputStream));
	}

	/**
	 * Starts the reader thread.
	 */
	public void startMonitor() 
	{
		// Thread.start may run only once per instance; a second call throws
		// IllegalThreadStateException.
		start();
	}

	/**
	 * Closes the serial port, clears the command registry and reports the lost connection.
	 */
	public void utDisconnected() 
	{
		// The finally block runs even when closing the port fails, so the registry is always
		// cleared and CIF_0010 is always raised.
		try 
		{
			if(m_localPort != null)
			{
				m_localPort.close();
			}
		} 
		catch (Exception ie)
		{
			LogController.getLogController().addLogMsg("debug", "info", getClass().getName() + ":" + ie.getMessage());
		}
		finally
		{
			LogController.getLogController().addLogMsg("debug", "info", getClass().getName()+":"+ "Calling GeneralException.processException");
			ResponseProcessor.responseTimedOut(false);
			commandReg = ResponseProcessor.getCommandRegistry();
			if( commandReg != null )
			{
				commandReg.clear();
			}

			GeneralException.processException("CIF_0010", "event", "info");
		}
	}

	public void clear()
	{
		sb.delete(0,sb.length());
	}

	/**
	 * Starts the execution of the code in the thread and 
	 * takes in the Input Stream from the UT and stores in the
	 * String Buffer and delimits it as per the End of Line Character
	 * and sends them to the ResponseProcessor for Processing.
	 * 
	 * It has a Boolean Flag to sync the Reader. At times on slow 
	 * transaction the reader lags and connects with the ReaderMode.
	 * 
	 * So, the partly read string is used by Reader Mode and the 
	 * actual data is lost.
	 * 
	 * This flag is used to disconnect the reader and the ReaderMode.
	 */
	public void run()
	{
		String str= null;
		// Declared outside both loops so it survives between lines; a "+CDS:" message is
		// dispatched only on its second line.
		int cdsResponseCount = 0;
		try 
		{
			while(true) 
			{
				synchronized(this)
				{
					// The pause flag is polled every 2 seconds while this monitor is held. Nothing
					// is read meanwhile, so incoming bytes wait in the stream.
					if (SerialReaderMode.s_pauseState)
					{
						try
						{
							sleep(2000);
						}
						catch(Exception e)
						{
							
						}
						continue;
					}
				}
				// A new builder is started for each message; this local hides the sb field.
				StringBuilder sb = new StringBuilder();
				
				while(true)
		        {
					
					int c = m_BufferedReader.read();
					char ch = (char)c;
					// A lone '>' prompt is taken without readLine, so the reader does not wait for
					// a line end after it.
					if(c == -1)
						str = null;
					else if(ch == '>')
						str = ">";
					else
					{
						String rest = m_BufferedReader.readLine();
						str = new Character(ch).toString() + (rest == null ? "" : rest);
					}
					
					if( str == null )
					{	
						System.out.println("LanSocket.run() input:" + str);
						StartupManager.s_stbConnectionAvailable = false;
						utDisconnected();
						return;
					}
					// readLine strips line terminators, so CRLF is put back. The '>' prompt gets
					// one too, which the endsWith(">") test below tolerates because it trims
					// first.
					sb.append (str + "\r\n");
					System.out.println(str);
					// While an _ILOG command is registered, log lines go straight to
					// updateResponse as one block ending at a line that is exactly "OK". The other
					// branches check for _ILOG so they do not cut that block short.
					if(ResponseProcessor.getCommandRegistry().contains("_ILOG") && sb.indexOf("_ILOG") != -1)
					{
						if(str.equals("OK"))
						{
							ResponseProcessor.updateResponse(sb.toString());
							break;
						}
						continue;
					}
					String tempStr = new String(sb);
					// For example, "+CDS: 6,..." is held on the first pass. The next line
					// completes it, both lines go out together, and the count resets.
					if(tempStr.trim().startsWith("+CDS:"))
					{
						if(cdsResponseCount == 0)
						{ 	
							cdsResponseCount++;
							continue;
						}
						cdsResponseCount = 0;
						receiveData(tempStr);
						tempStr ="";
						break;
					}
					else if(	(tempStr.trim().startsWith("RING") ||
							tempStr.trim().startsWith("BUSY") ||
							tempStr.trim().startsWith("CONNECT") ||
							tempStr.trim().startsWith("NO CARRIER")||
							tempStr.trim().startsWith("CONGESTION")) &&
							!ResponseProcessor.getCommandRegistry().contains("_ILOG")
					)
					{
						receiveData(tempStr);
						tempStr ="";
						break;
					}
					else if (  (tempStr.trim().startsWith("+CME ERROR:")||
							  tempStr.trim().startsWith("+CMS ERROR:")||
							  tempStr.trim().startsWith("ERROR") ||
							  tempStr.trim().startsWith("_IERROR:")||
							  tempStr.trim().startsWith("_ITERROR:")||
							  tempStr.trim().startsWith("_INERROR:")||
							  tempStr.trim().startsWith("_IHERROR:")||
							  tempStr.trim().startsWith("_IAERROR:")) &&
							  !ResponseProcessor.getCommandRegistry().contains("_ILOG")
					)
					{
						receiveData(tempStr);
						tempStr="";
						break;
					}
					else if(	tempStr.trim().endsWith(">") &&
							!ResponseProcessor.getCommandRegistry().contains("_ILOG"))
					{
						receiveData(tempStr);
						tempStr ="";
						break;
					}
					// isUnsolicited is evaluated only when _ILOG is not registered, since it may
					// set unsolicVerified
					else if(!ResponseProcessor.getCommandRegistry().contains("_ILOG") &&
							isUnsolicited(tempStr.trim()))
					{
						// If the first registered command appears in the buffer, the unsolicited
						// line arrived inside a pending response, so reading continues until the
						// buffer ends with "OK". Otherwise the unsolicited line goes out alone.
						if(isCompared(tempStr.trim()))
						{
							if(tempStr.trim().endsWith("OK"))
							{
								receiveData(tempStr);
								tempStr ="";
								// Cleared after dispatch so that the next message is checked
								// afresh.
								unsolicVerified = false;
								break;
							}
							else
							{
								continue;
							}
						}
						else
						{
							receiveData(tempStr);
							tempStr ="";
							unsolicVerified = false;
							break;
						}
					}
					else if(tempStr.trim().endsWith("OK")||
							tempStr.trim().startsWith("OK")
					)
					{
						receiveData(tempStr);
						tempStr ="";
						break;
					}
					else
					{
						continue;
					}
		        }
			}
		}
		catch(Exception ioe)
		{
			if(port)
			{
			LogController.getLogController().addLogMsg("debug", "info", getClass().getName()+":"+ "Lost connection with UT");
	
			try 
			{
				m_localPort.close();
				m_localPort = null;
			}
			catch(Exception ie)
			{
				LogController.getLogController().addLogMsg("debug", "info", getClass().getName()+":"+ "serial connection closing exception ++++++"+ ie.getMessage());
			}
	
			LogController.getLogController().addLogMsg("debug", "info", getClass().getName()+":"+ "Calling GeneralException.processException");
			ResponseProcessor.responseTimedOut(false);
			commandReg = ResponseProcessor.getCommandRegistry();
			if( commandReg != null )
				commandReg.clear();
	
			GeneralException.processException("CIF_0010", "event", "info");
			}
		}
		
	}

	/**
	 * Passes the received response to the serial connection.
	 * 
	 * @param responseBuffer the response received from the UT
	 */
	public void receiveData(String responseBuffer )
	{
		serialConnection.receiveData(responseBuffer);
	}
	
	/**
	 * Compares the text before the first ':' with each configured unsolicited command name,
	 * ignoring case. For example, "+CREG: 1" gives "+CREG". Returns false when the list is null.
	 */
	private boolean isUnsolicited(String data)
	{
		List unsolicCmdList = null;
		String resp = "";
		String command = "";
		int colonIndex = 0;

		InterfaceManager im = InterfaceManager.getInstance();
		
		unsolicCmdList = im.getUnSolicitedCmdList();
		
		/**
		 * Check for unsolicited response
		 */
		if (unsolicCmdList != null ) 
		{
			
			if(!unsolicVerified)
			{
				
				for (int j = 0; j < unsolicCmdList.size(); j++)
				{
					command = (String)unsolicCmdList.get(j);
					
					colonIndex = data.indexOf(":");
					if(colonIndex != -1) 
					{
						resp = data.substring(0, colonIndex);
					}
					
					if (command.equalsIgnoreCase(resp))
					{
						unsolicVerified = true;
						break;
					}
					
					
				}
			}
		}
		return unsolicVerified;
	}
	
	/**
	 * True only when the text contains the first registered command; an empty registry gives
	 * false. For example, a head of "+CSQ" and text "+CREG: 1\r\n+CSQ: 20,0" gives true.
	 */
	private boolean isCompared(String data)
	{
		boolean compared = false;
		List registry = ResponseProcessor.getCommandRegistry();
		if (registry.size() > 0 ) 
		{

			String command = (String)ResponseProcessor.getCommandRegistry().get(0);

			int compareIndex = data.indexOf(command);

			if(compareIndex != -1)
			{
				compared = true;
			}
			else
			{
				compared = false;
			}
			
		}
		return compared;
	}
	
}
