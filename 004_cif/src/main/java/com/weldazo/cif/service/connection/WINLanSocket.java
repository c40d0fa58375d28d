package com.weldazo.cif.service.connection;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cif.service.InterfaceManager;
import com.weldazo.cif.service.ResponseProcessor;
import com.weldazo.cif.service.UTContext;
import com.weldazo.commonlib.GeneralException;
import com.weldazo.log.service.LogController;
import com.weldazo.startup.service.StartupManager;
import com.weldazo.startup.ui.ModemMessage;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.Socket;
import java.net.SocketException;
import java.util.List;

/**
 * This class extends Thread. It reads the data coming from the UT via LAN.
 */
public class WINLanSocket extends Thread
{
	/** instance of BufferedReader */
	private BufferedReader m_bufferedReader;
	/** instance of LanConnection */
	private LanConnection lanConnection;
	/** command registry of ResponseProcessor */
	private List commandReg=null;
	private Process pr;
	public static Thread th1;
    /** instance of unsolicVerified */
    private static boolean unsolicVerified = false;
 
	/**
	 * This method returns the BufferedReader instance
	 * 
	 * @return BufferedReader
	 */
	public BufferedReader getBufferedReader()
	{
		return m_bufferedReader;
	}

	/**
	 * This is a 2 arg constructor of LanSocket. It reads the input stream of the given socket.
	 *
	 * @param  m_socket 
	 * @param  lanConnection
	 * @throws ConnectionException
	 */
	public WINLanSocket(Socket m_socket, LanConnection lanConnection)
			throws ConnectionException
	{

		InputStream inputStream;
		this.lanConnection = lanConnection;

		try
		{
			inputStream = m_socket.getInputStream();
		}
		catch (IOException ioe)
		{
			throw new ConnectionException("CIF_0005");
		}

		this.m_bufferedReader = new BufferedReader(new InputStreamReader(
				inputStream));
	}

	/**
	 * Executes the thread
	 */
	public void startMonitor()
	{
		// Thread.start throws IllegalThreadStateException on a second call, so this can be used
		// once per instance.
		start();
	}

	/**
	 * This method aborts the pending responses and reports the error when cable or device is disconnected.
	 */
	public void utDisconnected()
	{
		System.out.println("LanSocket.utDisconnected()");
		LogController.getLogController().addLogMsg("debug","info",
				this.getClass().getName()+":"+"Calling GeneralException.processException");
		// Callers still waiting get a synthetic "OK\r\n" response, and the command registry is
		// emptied, before CIF_0010 is reported.
		ResponseProcessor.responseTimedOut(false);
		ResponseProcessor.updateResponse("OK\r\n");
		commandReg = ResponseProcessor.getCommandRegistry();
		if (commandReg != null)
			commandReg.clear();
		GeneralException.processException("CIF_0010", "event", "info");
		if(ModemMessage.m_jDialog !=null)
			ModemMessage.m_jDialog.dispose();
	}

	/**
	 * This method will read the incoming string until \r\n char found.
	 * At the end it will call receiveData() method.
	 */
	public void run()
	{
		// Reads line by line into sb until the current message type is complete, then dispatches
		// it and starts a new buffer. End of stream marks the connection unavailable, reports the
		// disconnect and ends the thread.
		int read;
		char ch;
		StringBuilder sb ;
		String line = null;
		try
		{
			while (true)
			{
				sb = new StringBuilder();
				
				while (true)
				{
					read = m_bufferedReader.read();
					if (read == -1)
					{
						// end of stream
						line = null;
					}
					else
					{
						ch =(char) read;
						// A '>' prompt has no line end, and readLine would block waiting for one.
						// It is taken as a line by itself.
						if(ch =='>')
							line=">";
						else
						{
							String rest = m_bufferedReader.readLine();
							line = new Character(ch).toString()+(rest == null ? "" : rest);
						}
					}
					if (line == null) // check if line does not contain any data / it is null and break the code
					{
						System.out.println("LanSocket.run() input:" + line);
						StartupManager.s_stbConnectionAvailable = false;
						utDisconnected(); // abort the ongoing transactions
						return;
					}
					// readLine strips terminators, so lines are joined again with CR LF.
					sb.append(line+"\r\n");
					// While _ILOG is registered and the buffer holds it, every line is collected
					// until a line that is exactly "OK". Lines inside that look like RING, ERROR
					// or OK therefore do not end the message early.
					if(ResponseProcessor.getCommandRegistry().contains("_ILOG"))
					{
						if(sb.indexOf("_ILOG") !=-1)
						{
							if(line.equals("OK"))
							{
								ResponseProcessor.updateResponse(sb.toString()); // setup the received data in ResponseProcessor, later on will be used to parse this data 
								break;
							}
							continue;
						}
					}
					String tempStr = new String(sb);
					
					// +CDS reports are dispatched at once, even while _ILOG is registered.
					if (tempStr.trim().startsWith("+CDS:"))
					{
						this.receiveData(tempStr);// setup the received data in ResponseProcessor, later on will be used to parse this data 
						tempStr = "";
						break;
					}
					else if((tempStr.trim().startsWith("RING") ||
						    tempStr.trim().startsWith("BUSY") ||
						    tempStr.trim().startsWith("CONNECT") ||
						    tempStr.trim().startsWith("NO CARRIER") ||
						    tempStr.trim().startsWith("CONGESTION"))
							&& !ResponseProcessor.getCommandRegistry().contains("_ILOG"))
					{
						this.receiveData(tempStr);// setup the received data in ResponseProcessor, later on will be used to parse this data;
						break;
					}
					else if ((tempStr.trim().startsWith("+CME ERROR:") ||
							tempStr.trim().startsWith("+CMS ERROR:") ||
							tempStr.trim().startsWith("ERROR") ||
							tempStr.trim().startsWith("_IERROR:") ||
							tempStr.trim().startsWith("_ITERROR:") ||
							tempStr.trim().startsWith("_INERROR:") ||
							tempStr.trim().startsWith("_IHERROR:") ||
							tempStr.trim().startsWith("_IAERROR:"))
							&& !ResponseProcessor.getCommandRegistry().contains("_ILOG"))
					{
						this.receiveData(tempStr);// setup the received data in ResponseProcessor, later on will be used to parse this data;
						tempStr = "";
						break;
					}
					else if(tempStr.trim().endsWith(">") && !ResponseProcessor.getCommandRegistry().contains("_ILOG"))
					{
						this.receiveData(tempStr);// setup the received data in ResponseProcessor, later on will be used to parse this data;
						tempStr = "";
						break;
					}
					// _ILOG is tested first, since isUnsolicited may set unsolicVerified
					else if (!ResponseProcessor.getCommandRegistry().contains("_ILOG") && isUnsolicited(tempStr.trim()))
					{
						// For an unsolicited prefix that also contains the first registered
						// command, wait for the trailing OK. Otherwise dispatch at once.
						if (isCompared(tempStr.trim()))
						{
							if (tempStr.trim().endsWith("OK"))
							{
								// It's both async & sync data(async+OK) that has come together e.g. for e153, if we receive  " CSQ,16,99\r\n\r\nOK\r\n"
								this.receiveData(tempStr);
								tempStr = "";
								// Reset so the next message is checked against the list again.
								unsolicVerified = false;
								break;
							}
						}
						else
						{
							// Unpolled case (e.g. TDP 1), OK wont be appended with async data e.g. "+CSQ: 12,99\r\n"
							this.receiveData(tempStr);
							tempStr = "";
							unsolicVerified = false;
							break;
						}
					}
					else if (tempStr.trim().endsWith("OK") || tempStr.trim().startsWith("OK"))  
					{
						this.receiveData(tempStr);
						tempStr = "";
						break;
					}
				}
			}
		}
		catch (SocketException se)
		{
			// If the connection is already marked unavailable, the socket error is expected and
			// nothing is reported.
			if (!StartupManager.s_stbConnectionAvailable)
				return;
			System.out.println("LanSocket.run() Socket Exception");
			StartupManager.s_stbConnectionAvailable = false;
			ResponseProcessor.responseTimedOut(false);
			ResponseProcessor.updateResponse("OK\r\n");
			commandReg = ResponseProcessor.getCommandRegistry();
			if (commandReg != null)
				commandReg.clear();
			try
			{
				lanConnection.close();
				UTContext.setConnection(null);
			}
			catch (Exception e1)
			{
				LogController.getLogController().addLogMsg("debug","info",
						this.getClass().getName()+":"+"IN SOCKET EXCEPTION="+e1.getMessage());
			}
			StartupManager.mode2 = 10;
			GeneralException.processException("CIF_0010", "event", "info");
			return;
		}
		catch (IOException ioe)
		{
			System.out.println("LanSocket.run():"+ioe.getMessage());
			StartupManager.mode2 = 10;
			GeneralException.processException("CIF_0010", "event", "info");
			if(ModemMessage.m_jDialog !=null)
				ModemMessage.m_jDialog.dispose();
		}
		
	}

	/**
	 * This method in turn calls fireLanEvent() method.
	 * @param data 
	 */
	public synchronized void receiveData(String data)
	{

		fireLanEvent(data);
	}

	/**
	 * This method will fire LAN event and pass the data received to the LanConnection. 
	 * @param data 
	 */
	private synchronized void fireLanEvent(String data)
	{
		LanEvent lanEvent = new LanEvent(this, data);
		lanConnection.receiveData(lanEvent);
	}

	/**
	 * This method returns the LogController object.
	 * @return LogController
	 */
	private static LogController getLogger()
	{
		LogController logController = null;
		try
		{
			logController = LogController.getLogController();
		}
		catch (Exception ioe)
		{
		}
		return logController;
	}

	/**
	 * This method decides whether communication has started by the UT.
	 * If so, data is said to be Unsolicited and Solicited otherwise. 
	 * @param data 
	 */
	private boolean isUnsolicited(String data)
	{
		// The flag is static and shared by all instances. Once set, this returns true without
		// checking the list, until a dispatch in the unsolicited branch resets it.
		List unsolicCmdList = null;
		String command = "";
		String resp = "";
		int colonIndex = 0;
		InterfaceManager im = InterfaceManager.getInstance();
		unsolicCmdList = im.getUnSolicitedCmdList();

		if (null != unsolicCmdList && false==unsolicVerified)
        {
            for (int j = 0; j < unsolicCmdList.size(); j++)
            {
                command = (String) unsolicCmdList.get(j);
                
                // The text before the first colon is compared, ignoring case, with each listed
                // command. Without a colon, resp stays empty and matches only an empty command.
                colonIndex = data.indexOf(":");
               
                if (colonIndex != -1)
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
		return unsolicVerified;
	}

	/**
	 *  returns true if the data contains the first registered command, or else false
	 * @param data 
	 */
	private boolean isCompared(String data)
	{
		boolean compared = false;
		// get the command stored in registry
		List registry = ResponseProcessor.getCommandRegistry();

		// With an empty registry the result is false, so unsolicited data is dispatched at once.
		if (registry.size() > 0)
		{
			String command = (String) ResponseProcessor.getCommandRegistry().get(0);

			// Only the first registered command is used, and it is matched as a substring anywhere
			// in the data.
			int compareIndex = data.indexOf(command);
		
			if (compareIndex != -1)
			{
				// Solicited and Synchronous case, Expects OK to be appended with the response
				// e.g. For Command "AT+IGNC1" if the response is "\r\nOK\r\n" OR 
				// For Command "AT+IGNC1" if the response is "\r\n+IGNC1\r\nOK\r\n  
				// in ResponseProcessor, we will take data before OK. 
				compared = true;
			}
			else
			{
				// UNSOLICITED CASE, Typical response e.g. "+CSQ: 06,99\r\n"
				compared = false;
			}
		}
		else
		{
			// Typical case e.g. TDP 1
			// Responser doesn't have data so no need for comparison (no command exists)
		}

		return compared;
	}

	/**
	 * Pings LanConnection.ipAdd in a loop with Windows ping options. Lines that show a timeout or
	 * failure report a disconnect and stop the loop, unless GeneralException.dataConnection is
	 * set. An IOException reports a disconnect and the loop continues.
	 */
	private class checkConn implements Runnable
	{
		public void run()
		{
			boolean flag=false;
			while(true)
			{
				new TestPinging();
				String ipAdd=LanConnection.ipAdd;			
				String ping = "ping -n 2 -l 2 "+ ipAdd;
				try
				{
					 pr = Runtime.getRuntime().exec(ping);
					 InputStream is=pr.getInputStream();
					 BufferedReader bfr=new BufferedReader(new InputStreamReader(is));
					 String line="";
					 while ((line= bfr.readLine())!=null)
					 {
						// Reply lines are skipped, so only failure lines are examined.
						if(line.indexOf("Reply from")>=0)
							continue;
						if(line.contains("Request timed out") ||
								line.contains("General failure")|| 
								line.contains("transmit failed") ||
								line.contains("unreachable") )
						{
							if(!GeneralException.dataConnection)
							{
								flag=true;
								System.out.println("checkConn.run() UT disconnecting ");
								utDisconnected();
								break;
							}
						}
					 }
					 if(flag)
						 break;
				}
				catch (IOException e)
				{
					utDisconnected();
					e.printStackTrace();
				}
			}
		}
	}

}
