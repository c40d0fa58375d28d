/*
 * Background thread that reads the UT's serial input and routes each reply. startMonitor prepares
 * RecievedDataStorage, replaces any running ResponseReader with a new one and starts this thread.
 * run then reads one character and the rest of its line, sending each line to storage, or to
 * ResponseProcessor._handleILOGResponse while a terminal log read command is outstanding. End of
 * stream or a read failure closes the serial port and ends the thread.
 */
package com.weldazo.cif.service.connection;

import Serialio.SerInputStream;
import Serialio.SerialPortLocal;

import com.weldazo.cif.service.CommandRegistry;
import com.weldazo.cif.service.RecievedDataStorage;
import com.weldazo.cif.service.ResponseProcessor;
import com.weldazo.cif.service.ResponseReader;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

public class WINSerialReader extends Thread
{

    private static boolean unsolicVerified = false;
	private boolean  port = false;
	private SerialConnection serialConnection;
    Thread t1;
    private BufferedReader m_BufferedReader;
    private SerialPortLocal m_localPort;
    private SerInputStream serIPStream  = null;
    private List commandReg = null;
    private RecievedDataStorage storage = null;
    private StringBuffer sb = new StringBuffer();
    
    
    public BufferedReader getBufferedReader()
    {
        return m_BufferedReader;
    }
    
	public WINSerialReader(SerInputStream serIP,SerialPortLocal port,
			SerialConnection connection)
	{
		serialConnection = connection;
    	m_localPort = port;
    	serIPStream = serIP;
    	InputStream m_InputStream = serIPStream;
        // Wraps the serial input in one BufferedReader, so run can mix single-character reads with
        // readLine on the same buffer.
        m_BufferedReader = new BufferedReader( new InputStreamReader(m_InputStream));

	}

	public void startMonitor()
	{
		storage = RecievedDataStorage.createRecievedDataStorage();
		storage.initialize();
		//Create a new response reader
		if( ResponseReader.createResponseReader() != null && ResponseReader.createResponseReader().isAlive() )
		{
			// A live ResponseReader is told to stop and then notified while its monitor is held,
			// which wakes it if it is waiting on that object. Only after that is a new reader
			// created and initialized.
			ResponseReader.createResponseReader().stopThread();
			synchronized (ResponseReader.createResponseReader()) 
			{
				ResponseReader.createResponseReader().notify();
			}
		}
		ResponseReader.createNewResponseReader().initialize();
		// Thread.start throws IllegalThreadStateException on a second call, so startMonitor can
		// run only once per instance.
		start();
	}
	
	public void utDisconnected()
	{
		try
		{
			// Errors while closing are swallowed. A null port, as left after a read failure in
			// run, is skipped.
			if( m_localPort != null )
				m_localPort.close();
		}
		catch( Exception ie )
		{
		}
	}
	
	 public void clear()
	    {
	        sb.delete(0, sb.length());
	    }
	 
	public void run()
	{
		int cnt=0;
		char cin;
		String str = null; 
			
       int cdsResponseCount = 0;
        try
            {
                while ( true )
                {
                    synchronized (this) {
                        // While paused, the thread sleeps 2 s and checks again. The inner loop
                        // below exits only by returning, so this check happens before reading
                        // begins.
                        if( SerialReaderMode.s_pauseState )
                        {
							try { sleep(2000); } catch( Exception e ) {}
							continue;
						}
                    }
                    
					new StringBuilder();
						
					for ( ;; ) 
					{
						// -1 means end of stream: the port is closed and the thread ends.
						int ch = m_BufferedReader.read();
						if( ch == -1 )
						{
							System.out.println("WinSerialReader.run() end of stream");
							utDisconnected();
							return;
						}
						cin = (char) ch;
						// A lone '>' prompt from the UT is treated as an OK response
						if( cin == '>' )
						{
	  						str = "OK";
	  						System.err.println( "Single character output from UT -" + cin + "-" );
	  						// No readLine follows the '>', so any text after it on the same line
	  						// is read as a new reply on the next pass.
	  						storage.dataReceieved( str + "\r\n" );
						}  
						else
						{
							// A null here is also end of stream and is handled the same way as -1
							// above.
							String rest = m_BufferedReader.readLine();
							if( rest == null )
							{
								System.out.println("WinSerialReader.run() end of stream");
								utDisconnected();
								return;
							}
							// The first character was already consumed by read, so it is put back
							// in front of the rest of the line. For example, input "OK\r\n" gives
							// 'O' and "K", making "OK", which is stored as "OK\r\n".
							str = new Character(cin).toString() + rest;
							// While a terminal log read command is registered, lines bypass
							// storage and go straight to the ILOG handler.
							if( CommandRegistry.getCommandRegistry().isTerminalLogFileReadCommandSent() )
							{
								ResponseProcessor._handleILOGResponse( str );
								System.err.println( "WinSerialReader.run()_handleILOGResponse:" + str + ":end" );
							}
							else
							{
	  						storage.dataReceieved( str + "\r\n" );
							}
						}

						if (str ==null)
						{
							System.out.println("WinSerialReader.run() input:" + str);
							utDisconnected();
							return;
						}
						
						System.out.println("\n############################################################################");
	                    System.out.println("Response Recd:[" + str + "]" );
	                    System.out.println("############################################################################\n");
					} 
                
                } // while(true)
            } catch (Exception ioe)
            {
                // Any exception ends the thread. The port is closed and set to null, so a later
                // utDisconnected skips it.
                System.err.println("WinSerialReader.run() read failed: " + ioe);
                if (m_localPort != null)
                {
                    try
                    {
                        m_localPort.close();
                        m_localPort = null;
                    }
                    catch ( Exception ie )
                    {
                    }
                }
            }  
	} 
		    
	/**
	 * Passes the data to the owning SerialConnection's receiveData.
	 */
	public void receiveData( String data )
	{
		serialConnection.receiveData(data);
	}
}
