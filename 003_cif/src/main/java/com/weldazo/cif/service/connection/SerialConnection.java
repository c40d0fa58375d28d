/*
 * Manages one serial link to the UT through the Serialio library. initialize builds the port
 * settings, opens the port, wraps it in input, output and print streams, and starts a
 * WINSerialReader thread that passes incoming replies on. sendData writes each command through the
 * print stream. doHandShake sends "AT", waits on the shared ConditionHandling lock and condition
 * until notifyResponseArrived signals or the "AT" timeout passes, and then checks ResponseHolder
 * for "OK". A single static instance is handed out by createSerialnConnection and is replaced once
 * a disconnect has set connectionLost. close and closeConnection release the port and streams only
 * while m_bIsOpen is set.
 */
package com.weldazo.cif.service.connection;

import Serialio.SerInputStream;
import Serialio.SerOutputStream;
import Serialio.SerialConfig;
import Serialio.SerialPortLocal;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cif.service.Actor;
import com.weldazo.cif.service.CommandRegistry;
import com.weldazo.cif.service.ConditionHandling;
import com.weldazo.cif.service.DisconnectNotification;
import com.weldazo.cif.service.InterfaceManager;
import com.weldazo.cif.service.RegisteredActor;
import com.weldazo.cif.service.ResponseHolder;
import com.weldazo.cif.service.ResponseProcessor;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.TimeoutResourceManager;
import com.weldazo.log.service.LogController;
import com.weldazo.ut.UTDetails;

import java.io.IOException;
import java.io.PrintStream;
import java.util.concurrent.TimeUnit;

/**
 * Serves as the Actor that receives replies, the UTConnection used by callers and the
 * DisconnectNotification target; each new instance is registered with DisconnectManager when it is
 * created.
 */
public class SerialConnection implements Actor, UTConnection, DisconnectNotification
{
   
	/**
	 * Port settings built in initialize from the port name and the UT baud rate, then handed to
	 * SerialPortLocal when the port is opened.
	 */
	private SerialConfig serialConfig;
	private SerialPortLocal serialPortLocal;
    private SerOutputStream serOutputStream;
    private SerInputStream serInputStream;
    /**
     * Print stream over serOutputStream. It exists only after initialize has wrapped the streams,
     * and sendData refuses to send while it is null.
     */
    private PrintStream m_PrintStream; 
    /**
     * Set as soon as initialize has opened the port and cleared by a successful close. Both close
     * methods return at once while it is false, so a second close does nothing.
     */
    private boolean m_bIsOpen;
    /**
     * Reader thread created at the end of a successful initialize. clearData, close and
     * utDisconnected call into it, so initialize must have run before them.
     */
    private WINSerialReader reader_win = null;
    /**
	 * Only instance of SerialConnection created for interacting with the serial port
	 **/
	private static SerialConnection connection = null;
	/**
	 * Set by utDisconnected or notifyDisconnect. Once it is true, isClosed reports true and the
	 * next createSerialnConnection builds a fresh instance instead of returning this one.
	 */
	private boolean connectionLost = false;
	
	/**
	 * @return the shared serial connection, recreated if the previous one was lost
	 */
	public static SerialConnection createSerialnConnection()
	{
		// A fresh instance starts with m_bIsOpen and connectionLost both false and has no streams
		// or reader, so it must be initialized before it is used.
		if ( connection == null ||  connection.connectionLost  )
		{	//If connection is lost event though serial port is open, its important to create a new instance
			// of serial connection 
			connection = new SerialConnection();
			DisconnectManager.getDisconnectManager().registerActor( connection );
		}
		
		return connection;
	}

	
	/**
	 * Returns the SerialPortLocal connection
	 * @return the SerialPortLocal connection
	 */
	 public SerialPortLocal getSerialPortLocalReference()
	 {
		 return serialPortLocal;
	 }
	
	 /**
	  * Empties the reader's StringBuffer. It throws NullPointerException if initialize never
	  * created the reader.
	  */
	 public void clearData()
	{
		reader_win.clear();
	}
	
	   public PrintStream getPrintStream()
	    {
	        return m_PrintStream;
	    }

	    public WINSerialReader getWINSerialReader()
	    {
	        return reader_win;
	    }
	    
    public SerOutputStream getSerOutputStream()
    {
    	return this.serOutputStream;
    }
    
    public SerInputStream getSerInputStream()
    {
    	return this.serInputStream;
    }
	
	/* (non-Javadoc)
	 * @see com.weldazo.cif.service.DisconnectNotification#utDisconnected()
	 */
	public void utDisconnected() 
	{
	    // Failures while closing are only printed and logged. The finally block still closes the
	    // reader's port and sets connectionLost, so the shared instance is replaced on the next
	    // createSerialnConnection.
	    try
	    {
            close();
        }
        catch (Exception e)
        {
            System.out.println(e.getLocalizedMessage());
            try
            {
                LogController.getLogController().addLogMsg("debug", "info",  this.getClass().getName() + ":" + e.getLocalizedMessage());
            } catch (IOException e1)
            {
                e1.printStackTrace();
            }
        }
        finally
        {
            reader_win.utDisconnected();
            connectionLost = true;
        }
	}
	
	
	
	/**
	 * Registers this instance and the "AT" command before sending, so the reply can be routed back
	 * and notifyResponseArrived can undo both registrations. A reply containing "OK" sets
	 * ConstantClass.bIsMACHandshakeDone. Any other reply, or a failed send, logs "UT not
	 * connected" and closes the port.
	 */
	public boolean doHandShake()
	{
		boolean hasResponseCome = false;
		
		RegisteredActor.getRegisteredActor().registerActor( SerialConnection.connection );
		CommandRegistry.getCommandRegistry().register("AT");
		
		// Clears any earlier reply, so the later read of ResponseHolder sees only the answer to
		// this "AT".
		ResponseHolder.getResponseHolder().resetResponse();
		try
		{
			hasResponseCome = sendData("AT");
		} catch (ConnectionException e)
		{
			try
			{
				LogController.getLogController().addLogMsg("1. InterruptedException in Connect method :\n ", e);
			} catch (IOException e1)
			{
				e1.printStackTrace();
			}
			e.printStackTrace();
		}
		
		try
		{
			// Gives the UT 800 ms to answer before the wait below. An interruption is only logged
			// and the method carries on.
			Thread.sleep(800);
		} catch (InterruptedException ie)
		{ 
		    try
            {
                LogController.getLogController().addLogMsg("1. InterruptedException in Connect method :\n ", ie);
            } catch (IOException e)
            {
                e.printStackTrace();
            } 	
		}

		if (hasResponseCome)
		{
            // Wait until the response to "AT" is signalled or the timeout expires
            try
            {
                // The lock must be held before await is called. await releases the lock while it
                // waits and returns when notifyResponseArrived calls signalAll or when the "AT"
                // timeout in milliseconds runs out. The finally block unlocks in both cases.
                ConditionHandling.createConditionHandler().getLock().lock();
                ConditionHandling.createConditionHandler().getCondition().await( TimeoutResourceManager.getTimeout( "AT" ) ,TimeUnit.MILLISECONDS );
            } 
            catch (InterruptedException e)
            {
                System.out.println("SerialConncetion.doHandShake()---------InterruptedException----------" + e.toString() );
            }
            catch (Exception e) {
                System.out.println("SerialConncetion.doHandShake()---------Exception---------------------" + e.toString() );
            }
            finally
            {
                ConditionHandling.createConditionHandler().getLock().unlock();
            }

			String data = ResponseHolder.getResponseHolder().getResponse();
            int index;
            // Only the presence of "OK" counts. For example, a stored reply "OK\r\n" gives index 0
            // and completes the handshake, while "ERROR\r\n" gives -1 and fails it.
            index = data.indexOf( "OK" );
            if( index != -1 )
            {
            	System.out.println("The handshake is complete");
                ConstantClass.bIsMACHandshakeDone = true;
                try
                {
                    LogController.getLogController().addLogMsg("debug", "info",  this.getClass().getName() + ":" + "The handshake is complete");
                    LogController.getLogController().addLogMsg("event","info", "16 The handshake is complete");
                } catch (IOException e)
                {
                    e.printStackTrace();
                }
                
            }
            else
            {
            	hasResponseCome = false;
            	try {
            	 LogController.getLogController().addLogMsg("event","info", "16 Response does not contain OK: setting hasResponseCome to false");
            	}
            	catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
            
		}
		// Reached both when sendData threw and when the reply lacked "OK". In both cases the port
		// and streams are closed through close.
		if(!hasResponseCome)
		{
			System.out.println("UT not connected");
			
			try
			{
			    LogController.getLogController().addLogMsg("debug", "info",  this.getClass().getName() + ":" + "UT not connected");
			} catch (IOException e1)
            {
                e1.printStackTrace();
            }
			
			try
            {
                close();
            } catch (ConnectionException e)
            {
                e.printStackTrace();
            }
		}
		return true;
	}
	

	/**
	 * Appends CR LF to every command, so "AT" goes out as "AT\r\n". It throws CIF_0008 before
	 * writing if initialize has not created the print stream. Otherwise it returns true, and write
	 * problems show up only through checkError in the log, since PrintStream does not throw them.
	 */
	public boolean sendData( String data ) throws ConnectionException
	{
        System.out.println( "SerialConnection.sendData()" );
		if( m_PrintStream == null )
		{
            try
            {
                LogController.getLogController().addLogMsg("event","info", "B. Throwing connectionexception CIF_0008 ");
            } catch (IOException e)
            {
                e.printStackTrace();
            }	
            throw new ConnectionException("CIF_0008");
		}
		
		try
        {
            // A fixed 100 ms pause comes before each write. An interruption is ignored and the
            // write still happens.
            Thread.sleep( 100 );
        } catch (InterruptedException ie)
        {
        }
		
		m_PrintStream.print( data + "\r\n" ); 
		System.out.println("\n****************************************************************************");
        System.out.println( "Command Sent:[" + data + "]" );
        System.out.println("****************************************************************************\n");

		if (serialPortLocal != null) {
		  System.out.println("**************** serialPortLocal.isOpen()" + serialPortLocal.isOpen());
		   try
            {
                LogController.getLogController().addLogMsg("debug", "info",  this.getClass().getName() + ":" + "**************** serialPortLocal.isOpen()" + serialPortLocal.isOpen());
            } catch (IOException e)
            {
                e.printStackTrace();
            }
		}
		System.out.println("In SerialConnection.java, m_PrintStream.checkError() is : "+ m_PrintStream.checkError());
		// Pushes the buffered text through SerOutputStream to the port.
		m_PrintStream.flush();
		
		try
        {
		    LogController.getLogController().addLogMsg("debug", "info",  this.getClass().getName() + ":" + "In SerialConnection.java, m_PrintStream.checkError() is : "+ m_PrintStream.checkError());
            System.out.println("Data sent : " + data);
            LogController.getLogController().addLogMsg("debug", "info",  this.getClass().getName() + ":" + "Data sent : " + data);
    		LogController.getLogController().addLogMsg("event","info", "F Command sent: " + data);
        } catch (IOException e)
        {
            e.printStackTrace();
        }
		
		return true;
	}
	
	
	/**
	 * Unlike closeConnection, this also stops the reader thread and closes its BufferedReader
	 * before closing the streams. Any failure is reported as CIF_0009, which skips the remaining
	 * steps and leaves m_bIsOpen true.
	 */
	public void close() throws ConnectionException 
	{
	    try
	    {
            if ( ! m_bIsOpen ) return;
            serialPortLocal.close();
            reader_win.stop();
            reader_win.getBufferedReader().close();
            serInputStream.close();
            serOutputStream.close();
            m_PrintStream.close();
            m_bIsOpen = false;
        } catch (Exception ioe)
        {
            throw new ConnectionException("CIF_0009");
        }
	}
	
	   /**
	    * Returns null instead of throwing when the log controller cannot be obtained.
	    */
	   private LogController getLogger()
	   {
	       LogController logController = null;
	       try
	        {
	            logController = LogController.getLogController();
	        } catch (Exception ioe)
	        {
	           
	        }
	       
	       return logController;
	   }
	
	
	/* (non-Javadoc)
	 * @see com.weldazo.cif.service.Actor#receiveData(java.lang.String)
	 */
	public void receiveData( String receivedData ) 
	{
        // Called with a line of reply text. Null and empty strings are logged but not passed on;
        // every other value goes to ResponseProcessor.updateResponse.
        try
        {
            LogController.getLogController().addLogMsg("event","info", "In receiveData method" );
        } catch (IOException e1)
        {
            e1.printStackTrace();
        }
		if( receivedData != null && ! receivedData.equals("") )
		{
			try
            {
    	        LogController.getLogController().addLogMsg("event","info", "In receiveData method"  + ":  receivedData = " + receivedData );
    	        LogController.getLogController().addLogMsg("event","info", "In receiveData method" + ": calling updateResponse method of  ResponseProcessor");
            } catch (IOException e)
            {
                e.printStackTrace();
            }
			ResponseProcessor.updateResponse( receivedData );
			try
            {
			    LogController.getLogController().addLogMsg("event","info", "In receiveData method" + ": After calling updateResponse method " );
            } catch (IOException e)
            {
                e.printStackTrace();
            }
		}
        System.out.println("Response recd:[" + receivedData + "]" );
	}
	
	/**
	 * Releases the port and streams like close, but leaves the reader thread and its
	 * BufferedReader as they are. Any failure is reported as CIF_0009.
	 */
	public void closeConnection() throws ConnectionException {
        try
        {
            if ( ! m_bIsOpen ) return;
            serialPortLocal.close();
            serInputStream.close();
            serOutputStream.close();
            m_PrintStream.close();
            m_bIsOpen = false;
        } catch (Exception ioe)
        {
            throw new ConnectionException("CIF_0009");
        }
	}

	/**
	 * Works in two stages. First it opens the port and picks the bit rate, and any exception there
	 * clears ConstantClass.bIsMACHandshakeDone and returns false. Then it builds the streams, and
	 * a failure there closes the port, clears m_bIsOpen and throws CIF_0005. Only when both stages
	 * succeed is the WINSerialReader created and started and true returned.
	 */
	public boolean initialize(String ipAddress, String port) throws ConnectionException
	{
       System.out.println( "SerialConnection.initialize(): port # = " + port );
       String baud = "";
       String portNo=port;
       UTDetails general = null;
       try {
         LogController.getLogController().addLogMsg("event", "info", "Serial Port = " + port);
         // The port argument is used as the port name for SerialConfig.
         serialConfig = new SerialConfig(portNo);
          if (serialConfig == null) {
            System.out.println("serialConfig NULL");
          } else {
            System.out.println("serialConfig created");
          }
          InterfaceManager.getInstance();
          general = UTDetails.getDetails();
          System.out.println("UT details = " + (general != null ? String.valueOf(general.getBaudRate()) : "null"));
          if (general != null) {
            System.out.println("Entering if =========");
            // The index rises with the rate, from 0 for 110 up to 13 for 460800. A rate not listed
            // below leaves the bit rate unchanged.
            baud = String.valueOf(general.getBaudRate());
            // Map the configured baud rate to the serial library's bit-rate index
            if (baud.equals("110")) {
              serialConfig.setBitRate(0);
            } else if (baud.equals("115200")) {
              System.out.println("Entering 115200====");
              serialConfig.setBitRate(11);
           } else if (baud.equals("1200")) {
              serialConfig.setBitRate(4);
            } else if (baud.equals("150")) {
              serialConfig.setBitRate(1);
            }  else if (baud.equals("19200")) {
              serialConfig.setBitRate(8);
            }  else if (baud.equals("230400")) {
              serialConfig.setBitRate(12);
            }  else if (baud.equals("2400")) {
              serialConfig.setBitRate(5);
            }  else if (baud.equals("300")) {
              serialConfig.setBitRate(2);
            }  else if (baud.equals("38400")) {
              serialConfig.setBitRate(9);
            }  else if (baud.equals("460800")) {
              serialConfig.setBitRate(13);
            }  else if (baud.equals("4800")) {
              serialConfig.setBitRate(6);
            }  else if (baud.equals("57600")) {
              serialConfig.setBitRate(10);
            }  else if (baud.equals("600")) {
             serialConfig.setBitRate(3);
            }  else if (baud.equals("9600")) {
              serialConfig.setBitRate(7);
            }
          } else {
            System.out.println("General NULL");
            // With no UTDetails, index 11 is used, the same index chosen above for 115200.
            serialConfig.setBitRate(11);
          }
          LogController.getLogController().addLogMsg("event", "info", "3.After setting baud rate ");
          System.out.println("B4 Serial Port ");
          serialPortLocal = new SerialPortLocal(serialConfig);
          if (serialPortLocal == null) {
            System.out.println("Serial Port NULL");
            LogController.getLogController().addLogMsg("debug", "info", "Serial Port NULL");
          } else {
            System.out.println("Serial port created");
          }
          // Set before the streams exist. If stream setup fails, the failure path below closes the
          // port directly and clears this flag again.
          m_bIsOpen = true; 
       } catch (Exception e) {
        System.out.println("EXCEPTION: " + e.getLocalizedMessage());
        System.out.println("returning false");
        ConstantClass.bIsMACHandshakeDone = false;
        return false;
       }
      try
      {
          serOutputStream = new SerOutputStream( serialPortLocal );
          serInputStream = new SerInputStream( serialPortLocal );
          m_PrintStream = new PrintStream( serOutputStream );
      } catch (Exception ioe)
      {
          ioe.printStackTrace();
          try
          {
              serialPortLocal.close();
          } catch (Exception ce)
          {
              ce.printStackTrace();
          }
          m_bIsOpen = false;
          try
          {
              LogController.getLogController().addLogMsg("event", "info", " Throwing ConnectionException  CIF_0005 ");
          } catch (IOException e)
          {
              e.printStackTrace();
          }
          throw new ConnectionException("CIF_0005");
      }
      // The reader is started last, once serInputStream exists. It is given this instance so it
      // can pass received data back.
      reader_win = new WINSerialReader(serInputStream,serialPortLocal, this);
      reader_win.startMonitor();
      System.out.println("Returning from serial init");
      return true;
	}
	
	/**
	 * Returns true if the connection has been lost because of un-expected disconnection.
	 * 
	 * @return flag This is set to true when UT gets disconnected.
	 */
	public boolean isClosed()
	{
		// Reflects only connectionLost. Closing through close or closeConnection leaves it false;
		// only utDisconnected and notifyDisconnect set it.
		return connectionLost;
	}
	
	/**
	 * 
	 * @see com.weldazo.cif.service.DisconnectNotification#notifyDisconnect()
	 */
	public void notifyDisconnect()
	{
		// Clears every actor held by RegisteredActor, not just this one, and marks the connection
		// lost without closing the port.
		System.err.println( "SerialConnection.notifyDisconnect()" );
		RegisteredActor.getRegisteredActor().clearRegisteredActors();
		connectionLost = true;
	}
	
	/**
	 * Counterpart of doHandShake. It removes the "AT" registration, resets the whole command
	 * registry and unregisters this actor, then wakes every thread waiting on the shared
	 * condition, taking the lock first as signalAll requires.
	 */
	public void notifyResponseArrived()
	{
		System.out.println( "SerialConnection.notifyResponseArrived()---------------------------------------------------" );
		
		CommandRegistry.getCommandRegistry().unRegister("AT");
        CommandRegistry.getCommandRegistry().resetCommandRegistry();	
		RegisteredActor.getRegisteredActor().unregisterActor( SerialConnection.connection );
		
        try
        {
            ConditionHandling.createConditionHandler().getLock().lock();
            ConditionHandling.createConditionHandler().getCondition().signalAll();
        }
        finally
        {
            ConditionHandling.createConditionHandler().getLock().unlock();
        }

	}

}
