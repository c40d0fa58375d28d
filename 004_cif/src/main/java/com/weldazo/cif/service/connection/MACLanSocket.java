/*
 * Reads a UT's replies from a LAN socket one character at a time, cuts them into frames by
 * AT-style rules and hands each frame to the owning LanConnection as a LanEvent. The constructor
 * wraps the socket's input stream, and startMonitor then runs the read loop on this thread.
 * Framing depends on ResponseProcessor's shared command registry (whether _ILOG is pending, and
 * which command comes first) and on InterfaceManager's unsolicited-command list. On a socket error
 * or end of stream, the loop clears the registry, closes the LanConnection, removes it from
 * UTContext and raises the CIF_0010 event.
 */
package com.weldazo.cif.service.connection;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cif.service.InterfaceManager;
import com.weldazo.cif.service.ResponseProcessor;
import com.weldazo.cif.service.UTContext;
import com.weldazo.commonlib.GeneralException;
import com.weldazo.log.service.LogController;
import com.weldazo.startup.service.StartupManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.Socket;
import java.net.SocketException;
import java.util.List;

public class MACLanSocket extends Thread {
	/**
	 * Static, so all instances share it: once isUnsolicited sets it, later calls return true
	 * without scanning the list until run resets it after delivering an unsolicited frame.
	 */
	private static boolean unsolicVerified = false;
    private BufferedReader m_bufferedReader;
    private String m_strData;
    private LanConnection lanConnection;
    Thread t1;
    /**
     * Counts line feeds inside a +CDS frame and is kept across reads, so the first line feed of
     * the report is skipped and the second one ends it.
     */
    private int crlfCount = 0;
    private List commandReg = null;
    private StringBuffer sb;

    
    public  BufferedReader getBufferedReader() {
		return m_bufferedReader;
	}
    
    /**
     * The stream is decoded with the platform default charset, and failure to get the stream is
     * reported as ConnectionException CIF_0005.
     */
    public MACLanSocket(Socket m_socket,LanConnection lanConnection) throws ConnectionException {
    	this.lanConnection = lanConnection;
        InputStream inputStream;
        try
        {
            inputStream = m_socket.getInputStream();
        }
        catch(IOException ioe)
        {   
        	throw new ConnectionException("CIF_0005");        
        }
        m_bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
    }

    public void startMonitor()
    {
    	start();
    }
    
    public void utDisconnected()
	{
		System.out.println("Calling GeneralException.processException");
		ResponseProcessor.responseTimedOut(false);
		commandReg = ResponseProcessor.getCommandRegistry();
		if(commandReg != null){
		commandReg.clear();
		}
		GeneralException.processException("CIF_0010", "event", "info");	
	}
    
    /**
     * sb is created by run at the start of each frame, so this works only once run has begun; it
     * drops the characters gathered so far for the current frame.
     */
    public void clear()
    {
    	sb.delete(0,sb.length());
    }

    public void run()
    {
        int cnt = 0;
    	try {

				 String retData = "";

				while(true) {
					// Each frame gets a fresh buffer, and every branch below either continues to
					// the next character or breaks to deliver the frame.
					sb = new StringBuffer();
	            	while(true) {

				            cnt = m_bufferedReader.read();
				            if (cnt == -1) throw new SocketException("end of stream"); // the UT closed the link
				            // The whole buffer is re-tested after each character, so a frame's
				            // kind is settled by its trimmed prefix or suffix as it grows; cnt ==
				            // 10 marks a line feed.
				            sb.append((char)cnt);
				            String tempStr = new String(sb);
				// a +CDS report is complete after its second line feed
				if(tempStr.trim().startsWith("+CDS:"))
	 			{
	 				// Example: for "+CDS: 6,12\r\n" the first line feed makes crlfCount 1 and
	 				// reading goes on; the line feed after the report body delivers the frame and
	 				// resets the count.
	 				if(cnt == 10)
	 				{
	 					if(crlfCount == 0)
	 					{
	 						crlfCount++ ;
						    continue;
	 					}
	 				    else
	 				    {
	 				        m_strData = tempStr;
	 				        crlfCount = 0;
	 				        break;
	 				    }
	 				}
	 				else
	 				    continue;
	 			}
	 			else if((tempStr.trim().startsWith("RING")||tempStr.trim().startsWith("BUSY")||tempStr.trim().startsWith("CONNECT")||tempStr.trim().startsWith("NO CARRIER")||tempStr.trim().startsWith("CONGESTION"))&&!ResponseProcessor.getCommandRegistry().contains("_ILOG"))
            	{
            		// Call-progress results end at their line feed; while _ILOG is registered they
            		// fall through to the later tests instead.
            		if(cnt == 10)
            		{
            		  m_strData = tempStr;
            		  
            		  break;
            		}
            		else
            		   continue;
            		
            	}
            	else if((tempStr.trim().startsWith("+CME ERROR:") || tempStr.trim().startsWith("+CMS ERROR:")|| tempStr.trim().startsWith("ERROR")||tempStr.trim().startsWith("_IERROR:")||tempStr.trim().startsWith("_ITERROR:")||tempStr.trim().startsWith("_INERROR:")||tempStr.trim().startsWith("_IHERROR:")||tempStr.trim().startsWith("_IAERROR:"))&&!ResponseProcessor.getCommandRegistry().contains("_ILOG"))
            	  	{
            	  		if(cnt == 10)
            	  		{
            	  		  m_strData = tempStr;
            	  		  break;
            	  		}
            	  		else
            	  		   continue;
            	  		
            	  	}
            	else if(tempStr.trim().endsWith(">")&&!ResponseProcessor.getCommandRegistry().contains("_ILOG"))
	            	{
	            		
	            		  // A prompt ending in > is delivered as soon as it appears, without
	            		  // waiting for a line feed.
	            		  m_strData = tempStr;
	            		  break;
	            	}
				// _ILOG is tested first, since isUnsolicited may set unsolicVerified
				else if(!ResponseProcessor.getCommandRegistry().contains("_ILOG")&&isUnsolicited(tempStr.trim()))
            	{
            		
            		// If the first registered command is echoed in the text, the frame runs until
            		// it ends in OK at a line feed; otherwise the unsolicited line ends at its own
            		// line feed. In both cases unsolicVerified is reset for the next frame.
            		if(isCompared(tempStr.trim()))
            		{
            			if(tempStr.trim().endsWith("OK") && cnt == 10)
            			{
            				  m_strData = tempStr;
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
	            			  m_strData = tempStr;
	            			  unsolicVerified = false;
	            			  break;
            			}
            			else
            				continue;
            			
            		}
            		  
            	}
            	else if(tempStr.trim().endsWith("OK") ||tempStr.trim().startsWith("OK"))
				{
					
					// Example: "\r\nOK\r" trims to OK but keeps waiting, and the following \n ends
					// the frame; text that only starts with OK also ends here at a line feed.
					if(cnt == 10)
					{
						  m_strData = tempStr;
						  break;
					}
					else
						continue;
				}
            	else
            	 	continue;
	              

	            	}// while

	 			// Delivery runs on this reader thread, so the next frame is not read until
	 			// LanConnection has taken the event.
	 			receiveData(m_strData);
				m_strData = "";
		}//while
    	}
		catch(SocketException se) {
			 // Only a handler that still finds the connection available does the cleanup, and it
			 // clears the flag first, so a later failure returns at once.
			 if(!StartupManager.s_stbConnectionAvailable)
				 return;
			 else StartupManager.s_stbConnectionAvailable = false;
			
				ResponseProcessor.responseTimedOut(false);
				ResponseProcessor.updateResponse("OK\r\n");
				commandReg = ResponseProcessor.getCommandRegistry();
				if(commandReg != null){
				commandReg.clear();
				}
				
				// A failure while closing is printed and ignored, so the CIF_0010 event below is
				// still raised.
				try{
					lanConnection.close();
					UTContext.setConnection(null);
				}catch(Exception e){
					
						System.out.println("IN SOCKET EXCEPTION="+e.getMessage());
						
				}
				StartupManager.mode2 = 10;
				GeneralException.processException("CIF_0010", "event", "info");
				return;
		}
        catch(IOException ioe)
        {
           // Other I/O errors end the thread with only a stack trace and raise no disconnect
           // event.
           ioe.printStackTrace();
		   return;
        }

    }

    public synchronized void receiveData(String data)
    {
        fireLanEvent(data);
    }

    private synchronized void fireLanEvent(String data)
    {
        LanEvent lanEvent = new LanEvent(this, data);
        lanConnection.receiveData(lanEvent);
    }

    private static LogController getLogger()
	{   

		LogController logController = null;
		try{
			logController =  LogController.getLogController();
		}catch(Exception ioe){}
		return logController;
	}

    /**
     * Takes the text before the first colon and compares it, ignoring case, with each listed
     * command; for example "+CMTI: 1" gives +CMTI. A match sets the shared flag, and the flag is
     * what is returned, so a match from an earlier call still counts.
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
	 * True only when the registry is non-empty and its first entry occurs anywhere in the text;
	 * for example, registry [AT+CSQ] and text "AT+CSQ\r\n+CSQ: 20" give true.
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
