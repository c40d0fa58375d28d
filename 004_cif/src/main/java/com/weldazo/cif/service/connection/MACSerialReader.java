/*
 * Reads a UT's replies from a serial port byte by byte and cuts them into frames by the same
 * prefix and line-feed rules as the LAN reader, passing each frame's text straight to
 * SerialConnection.receiveData. While SerialReaderMode.s_pauseState is set, it sleeps in 2-second
 * steps instead of reading, and this is checked before each frame and before each byte. End of
 * stream or a read error ends the thread; if an OK has been delivered and the connection is still
 * marked available, it first closes the port, clears ResponseProcessor's command registry and
 * raises CIF_0010.
 */
package com.weldazo.cif.service.connection;

import Serialio.SerInputStream;
import Serialio.SerialPortLocal;

import com.weldazo.cif.service.InterfaceManager;
import com.weldazo.cif.service.ResponseProcessor;
import com.weldazo.commonlib.GeneralException;
import com.weldazo.startup.service.StartupManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

public class MACSerialReader extends Thread {

	/**
	 * Static and shared by all readers; isUnsolicited sets it and run clears it after each
	 * unsolicited frame.
	 */
	private static boolean unsolicVerified = false;
	private BufferedReader m_BufferedReader;
	private SerialConnection serialConnection ;
	Thread t1;
	private SerialPortLocal m_localPort=null;  
	private SerInputStream serIPStream =null;
    private int crlfCount = 0;
    private List commandReg = null;
    private StringBuffer sb;
    private boolean okReceived = false;

	
	
	
	public  BufferedReader getBufferedReader() {
		return m_BufferedReader;
	}

	/**
	 * The port is kept only so utDisconnected and the error path can close it; run reads from
	 * serIP directly, not through m_BufferedReader.
	 */
	public MACSerialReader(SerInputStream serIP,SerialPortLocal port,SerialConnection connection){

		serialConnection	= connection;
		m_localPort=port;
		serIPStream = serIP;
		InputStream m_InputStream = serIPStream;
	
		m_BufferedReader = new BufferedReader(new InputStreamReader(m_InputStream));
	}

	public void startMonitor()
	{
		start();
	}

	/**
	 * The finally block clears the registry and raises CIF_0010 even when closing the port fails.
	 */
	public void utDisconnected()
	{
		try{
			m_localPort.close();
		}
		catch (IOException ie)
		{
			System.out.println(ie.getMessage());
		}
		finally
		{
			System.out.println("Calling GeneralException.processException");
			ResponseProcessor.responseTimedOut(false);
			commandReg = ResponseProcessor.getCommandRegistry();
			if(commandReg != null){
			commandReg.clear();
			}
			GeneralException.processException("CIF_0010", "event", "info");
		}

	}

	public void clear () {
		sb.delete(0, sb.length());
	}
	public void run()
	{
		int cnt=0;
		try { 
			while(true) { 
				// The sleep runs inside synchronized(this), so this reader's monitor stays held
				// while paused; a pause before a frame returns to the top of the outer loop.
				synchronized(this)
				{
					if(SerialReaderMode.s_pauseState)
					{
						try{
							sleep(2000);
						}catch(Exception e)
						{
							
						}
					    continue;
					}
					}

				sb = new StringBuffer();
				while(true) {

				synchronized(this)
				{
					// A pause in the middle of a frame keeps sb, so the frame picks up where it
					// stopped once the flag clears.
					if(SerialReaderMode.s_pauseState)
					{
						try{
							sleep(2000);
						}catch(Exception e)
						{
							
						}
					    continue;
					}
				}
					// Reads one raw byte and casts it to char, so each byte becomes one character
					// with no charset decoding.
					cnt = serIPStream.read(); 
					if(cnt == -1)
						throw new IOException("End of serial stream");
					sb.append((char)cnt);
					String tempStr = new String(sb);

			// a +CDS report is complete after its second line feed
			if(tempStr.trim().startsWith("+CDS:"))
 			{
				// crlfCount is kept in the instance, so the first line feed of a +CDS report is
				// skipped and the second one delivers it.
				if(cnt == 10)
				{
					if(crlfCount == 0)
					{
						crlfCount++ ;
					    continue;
					}
				    else
				    {
				            receiveData(tempStr);
				        tempStr = "";

				        crlfCount = 0;
				        break;
				    }
				}
				else
				    continue;
			}
			else if((tempStr.trim().startsWith("RING")||tempStr.trim().startsWith("BUSY")||tempStr.trim().startsWith("CONNECT")||tempStr.trim().startsWith("NO CARRIER")||tempStr.trim().startsWith("CONGESTION"))&&!ResponseProcessor.getCommandRegistry().contains("_ILOG"))
	    	{
	    		// While _ILOG is registered, these prefixes fall through to the later tests.
	    		if(cnt == 10)
	    		{	    	
		    		  
		    		receiveData(tempStr);
		    		
			    	  break;
	    		}
	    		else
	    			continue;
	    		
	    	}
	    	else if((tempStr.trim().startsWith("+CME ERROR:") || tempStr.trim().startsWith("+CMS ERROR:")|| tempStr.trim().startsWith("ERROR") || tempStr.trim().startsWith("_IERROR:")||tempStr.trim().startsWith("_ITERROR:")||tempStr.trim().startsWith("_INERROR:")||tempStr.trim().startsWith("_IHERROR:")||tempStr.trim().startsWith("_IAERROR:"))&&!ResponseProcessor.getCommandRegistry().contains("_ILOG"))
	    	  	{
	    	  	if(cnt == 10)
	    		{
		    	  		  
		    		receiveData(tempStr);
		    		
			    	  break;
	    		}
	    		else
	    			continue;
	    		
	    	  	}
			else if(tempStr.trim().endsWith(">")&&!ResponseProcessor.getCommandRegistry().contains("_ILOG"))
	    	{
	    		
	    		  
	    		// Delivered as soon as the trimmed text ends with >, without waiting for a line
	    		// feed.
	    		receiveData(tempStr);
	    		
		    	  break;
	    	}
			// _ILOG is tested first, since isUnsolicited may set unsolicVerified
			else if(!ResponseProcessor.getCommandRegistry().contains("_ILOG")&&isUnsolicited(tempStr.trim()))
	    	{
	    		// If the first registered command is echoed in the text, the frame runs until it
	    		// ends in OK at a line feed; otherwise the unsolicited line ends at its own line
	    		// feed, and unsolicVerified is reset after either delivery.
	    		if(isCompared(tempStr.trim()))
        		{
        			if(tempStr.trim().endsWith("OK") && cnt == 10)
        			{
        				receiveData(tempStr);
        			  
			    		tempStr = "";
	                    unsolicVerified = false;
        			  break;
        			}
        			else
        				continue;
        		}
        		else
        		{
        			
        			if(cnt == 10)
        			{
	        			receiveData(tempStr);
      			    
  			    		tempStr = "";	            			  
	        			   unsolicVerified = false;
	        			 
	        			break;
        			}
        			else
	        			continue;
        			
        		}
	    		
	    		
	    		  
	    	}
	    	else if( tempStr.trim().endsWith("OK") && cnt == 10)
			{
				// Unlike the LAN reader, text that only starts with OK does not end a response
				// here. okReceived is set only here, so the IOException cleanup runs only after at
				// least one OK response.
				okReceived = true;
   			receiveData(tempStr);
		    tempStr = "";
			
			 break;
			}
	    	else
        	 	continue;
			} //inner while loop ending
			} //outer while loop ending
			}//try block ending
		catch(IOException ioe)
	          {

				// Before the first OK response, or once the connection is no longer marked available
				// (it is being closed), a read failure just ends the thread with no disconnect event.
				if(okReceived && StartupManager.s_stbConnectionAvailable)
	        	{
	        		System.out.println("Lost connection with UT");
	        		
		    		// A failure to close is printed, and the disconnect steps below still run.
		    		try{
		    			m_localPort.close();
		    			m_localPort = null;
		    		}catch(Exception ie){System.out.println("serial connection closing exception ++++++"+ioe.getMessage());}
		  
		    		
		    		
			    	System.out.println("Calling GeneralException.processException");
		    		ResponseProcessor.responseTimedOut(false);
					commandReg = ResponseProcessor.getCommandRegistry();
					if(commandReg != null){
					commandReg.clear();
					}
			    	GeneralException.processException("CIF_0010", "event", "info");
		    	}
				return;
		
	          }

	}


	/**
	 * Runs on the reader thread, so the next byte is not read until SerialConnection returns.
	 */
	public void receiveData(String data)
	{
		serialConnection.receiveData(data);
	}
	


	/**
	 * Compares the text before the first colon with each listed unsolicited command, ignoring
	 * case, and returns the shared flag, so an earlier match still gives true until run clears it.
	 */
	private boolean isUnsolicited(String data){
		List unsolicCmdList = null;
		String command = "";
		String resp = "";
		int colonIndex = 0;
		 InterfaceManager im = InterfaceManager.getInstance();
		 unsolicCmdList = im.getUnSolicitedCmdList();
								
		 if(unsolicCmdList != null && ! unsolicVerified){
			 for(int j=0; j<unsolicCmdList.size(); j++)
			 {
				command = (String)unsolicCmdList.get(j);
				colonIndex = data.indexOf(":");
				if(colonIndex != -1){
					resp = data.substring(0,colonIndex);
				}
				
				if(command.equalsIgnoreCase(resp)){
					unsolicVerified = true;
					break;
				}				
			}				
		 }
		return unsolicVerified;
	}

	/**
	 * True only when the registry is non-empty and its first command appears somewhere in the
	 * text.
	 */
	private boolean isCompared(String data)
	{
		boolean compared = false ;
		int compareIndex = 0;
		
		List registry = ResponseProcessor.getCommandRegistry() ;
		
		if(registry.size() >0) {
		String command = (String)ResponseProcessor.getCommandRegistry().get(0);
		compareIndex = data.indexOf(command);
		if(compareIndex != -1)
		{
			compared = true;
		}
		else compared = false;
		}
		return compared ;
		
		
	}
}
