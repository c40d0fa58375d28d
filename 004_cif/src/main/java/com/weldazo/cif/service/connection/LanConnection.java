package com.weldazo.cif.service.connection;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cif.service.ResponseProcessor;
import com.weldazo.log.service.LogController;

import java.io.PrintStream;
import java.net.Socket;

public class LanConnection implements LanListener, UTConnection 
{
	private Socket m_Socket;
	private PrintStream m_PrintStream;
	private LogController m_LogController;
	/**
	 * For Mac implementation
	 */
	private MACLanSocket lanSocket_mac;
	
	/**
	 * For Windows
	 */
	private WINLanSocket lanSocket_win;
	/**
	 * Static, so it holds the address of the most recently constructed connection, set even when
	 * the ping fails.
	 */
	public static String ipAdd;
	
	public PrintStream getPrintStream() {
		return m_PrintStream;
	}
	
	public MACLanSocket getMacLanSocket() {
		return lanSocket_mac;
	}
	
	public WINLanSocket getWinLanSocket() {
		return lanSocket_win;
	}
	
	/**
	 * Constructor
	 * 
	 * @param a_IPAddress - the IP Address of the UT to connect
	 * @param a_PortNo - the port number on the UT to connect
	 * 
	 * @exception ConnectionException - if the UT cannot be pinged or the socket cannot be opened
	 */
	public LanConnection(String a_IPAddress, String a_PortNo) throws ConnectionException 
	{
		// Only a ping status of 0 lets the socket open; any other status, a refused socket or a
		// non-numeric port all give CIF_0011.
		TestPinging tp=new TestPinging();
		int pingStat=tp.pingTest(a_IPAddress);
		ipAdd=a_IPAddress;
		if(pingStat==0){
			try {
				this.m_Socket = new Socket(a_IPAddress, Integer.parseInt(a_PortNo));
			} catch (Exception ioe) {
				throw new ConnectionException("CIF_0011");
			}
		}
		else{
			throw new ConnectionException("CIF_0011");
		}
	}
	/**
	 * 
	 * Capture the response from the UT Interface; it update's the Response Holder
	 */
	public void receiveData(LanEvent a_Event) 
	{
		
		String t_ReceivedData = a_Event.data();

		// Null or empty data is not passed to ResponseProcessor but is still printed.
		if (t_ReceivedData != null && !t_ReceivedData.equals(""))
		{
			ResponseProcessor.updateResponse(t_ReceivedData);
		}
		System.out.println("Response Recd:["+ t_ReceivedData + "]");
	}
	/**
	 * Sends the command to the UT
	 * 
	 * @param a_Data - data to be sent
	 */
	public synchronized void sendData(String a_Data) throws ConnectionException 
	{
		// Throws CIF_0008 when connect has not yet created the stream.
		if (this.m_PrintStream == null) 
		{
			throw new ConnectionException("CIF_0008");
		}
		
		try {
			// Each send waits 100 ms first.
			Thread.sleep(100);
		} catch (InterruptedException ie) {
			//do nothing
		}
		
		// Commands are terminated with a carriage return only.
		this.m_PrintStream.print(a_Data + "\r");
		System.out.println("Command Send:["+ a_Data + "]");
		// A write failure is only logged, not thrown.
		if (this.m_PrintStream.checkError() == true) 
		{
			m_LogController.addLogMsg("event", "error", "Could not send command to UT");
		}
		
		else 
		{
			m_LogController.addLogMsg("event", "info", "Command sent: " + a_Data);
		}
	}
	
	
	
	/**
	 * Start a Thread to Connect to the Socket and Monitor Response from it
	 * 
	 * @param a_PortID - the port ID
	 * 
	 * @exception ConnectionException - if the handshake with the UT fails
	 */
	public void connect(String a_PortID) throws ConnectionException 
	{
		boolean t_ResponseRevd = false;
		m_LogController = getLogger();
		/**
		 * For Mac Os
		 */
		lanSocket_mac = new MACLanSocket(this.m_Socket, this);
		
		try {
			this.m_PrintStream = new PrintStream(this.m_Socket.getOutputStream());
		} catch (Exception ioe) 
		{
			throw new ConnectionException("CIF_0005");
		}
		
		// The monitor starts after the stream exists and before AT is sent, so the reply can be
		// captured.
		lanSocket_mac.startMonitor();
		
		// "AT" is registered before sending so the reply is matched to it.
		ResponseProcessor.register("AT");
		
		sendData("AT");
		
		
		try 
		{
			// The reply is checked once after one second; a later reply is not awaited.
			Thread.sleep(1000);
		} catch (InterruptedException ie) 
		{
			//do nothing
		}
		
		t_ResponseRevd = ResponseProcessor.hasResponseCome();
		
		if (t_ResponseRevd) 
		{
			String t_Data = ResponseProcessor.getResponse();
			// Any reply containing "OK" completes the handshake: "AT\r\nOK" passes, "ERROR" fails.
			int index = t_Data.indexOf("OK");
			if (index != -1) 
			{
				m_LogController.getLogController();
				m_LogController.addLogMsg("debug", "info", (this.getClass().getName()+ ":" + "The handshake is complete"));
				m_LogController.addLogMsg("event", "info","The handshake is complete");
			} 
			else 
			{
				t_ResponseRevd = false;
			}
		}
		if(!t_ResponseRevd) 
		{
			m_LogController.getLogController();
			m_LogController.addLogMsg("debug", "info", (this.getClass().getName()+ ":" + "UT not connected"));
			m_LogController.addLogMsg("event", "info","UT not connected");
			// The socket is closed before CIF_0012 is thrown; if closing fails, CIF_0009 is thrown
			// instead.
			close();
			throw new ConnectionException("CIF_0012");
		}
	}
	
	/**
	 * Discards the data the socket reader holds but has not yet handed on.
	 */
	public void clearData()
	{
		lanSocket_mac.clear();
	}

	/**
	 * Signals Monitor about UT Disconnect
	 */
	public void utDisconnected()
	{
		 // The MAC socket is notified in finally, so it hears of the disconnect even when close
		 // fails.
		 try
		 {
			close();
		}
		catch(Exception e)
		{
			m_LogController.getLogController();
			m_LogController.addLogMsg("debug", "info", (this.getClass().getName()+ ":" + e.getLocalizedMessage()));
		}
		finally
		{
			/**
			 * For Mac Os
			 */
			lanSocket_mac.utDisconnected();
		}
	}
	/**
	 * Handle connection close event from UT
	 *
	 */      
	public void close() throws ConnectionException 
	{
		try 
		{
			// Stream flush, then output side, then stream, then socket; the first failure stops the
			// rest and becomes CIF_0009. Calling this before connect also gives CIF_0009, since the
			// stream is still null.
			this.m_PrintStream.flush();
			this.m_Socket.shutdownOutput();
			this.m_PrintStream.close();
			this.m_Socket.close();
			ResponseProcessor.responseTimedOut(false);
		} catch (Exception ioe) 
		{
			throw new ConnectionException("CIF_0009");
		}
	}
	
	/**
	 * Prints the message and returns null if the logger cannot be obtained.
	 */
	private LogController getLogger()
	{
		LogController t_LogController = null;
		try 
		{
			t_LogController = LogController.getLogController();
		} 
		catch (Exception ioe) 
		{
            System.out.println(ioe.getMessage());
		}
		return t_LogController;
	}
}
