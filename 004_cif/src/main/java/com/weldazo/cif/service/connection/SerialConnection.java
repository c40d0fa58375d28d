package com.weldazo.cif.service.connection;

import Serialio.SerInputStream;
import Serialio.SerOutputStream;
import Serialio.SerialConfig;
import Serialio.SerialPortLocal;

import com.weldazo.cif.bo.UTGeneral;
import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cif.service.InterfaceManager;
import com.weldazo.cif.service.ResponseProcessor;
import com.weldazo.log.service.LogController;

import java.io.PrintStream;

/**
 * This class implements UTConnection. It provides functionality to connect
 * through Serial interface to the UT and send or receive data.
 *  
 */
public class SerialConnection implements UTConnection
{

    /** instance of SerialConfig */
    private SerialConfig serialConfig;
    
    /** instance of SerialPortLocal */
    private SerialPortLocal serialPortLocal;
    
    /** instance of SerOutputStream */
    private SerOutputStream serOutputStream;
    
    /** instance of SerInputStream */
    private SerInputStream serInputStream;

    /** instance of PrintStream */
    private PrintStream m_PrintStream;
    
    /** instance of m_bIsOpen */
    private boolean m_bIsOpen;
    
    /** instance of LogController */
    private LogController m_LogController;
    
    /** instance of WINSerialReader */
    private WINSerialReader reader_win=null;
    
    /** instance of MACSerialReader */
    private MACSerialReader reader_mac=null;

    /**
     * This method returns the SerialPortLocal Reference
     * 
     * @return SerialPortLocal
     */
    public SerialPortLocal getSerialPortLocalReference()
    {
        return serialPortLocal;
    }
    /**
     * Discards data held by the MAC reader; connect() must have created the reader first.
     */
    public void clearData()
    {
        reader_mac.clear();
    }
    /**
     * This method will return the print stream which can be used to write data
     * to comport
     * 
     * @return PrintStream
     */
    public PrintStream getPrintStream()
    {
        return m_PrintStream;
    }

    /**
     * This method will return the SerialReader object
     * 
     * @return WINSerialReader
     */
    public WINSerialReader getWINSerialReader()
    {
        return reader_win;
    }
    /**
     * This method will return the SerialReader object
     * 
     * @return MACSerialReader
     */
    public MACSerialReader getMACSerialReader()
    {
        return reader_mac;
    }
    /**
     * This method returns the SerOutputStream for building command
     * 
     * @return SerOutputStream
     */
    public SerOutputStream getSerOutputStream()
    {
        return serOutputStream;
    }
    
    public SerInputStream getSerInputStream()
    {
        return serInputStream;
    }

    /**
     * This method calls SerialConnection.close() method when cable or device is disconnected.
     */
    public void utDisconnected()
    {
        // The reader is told of the disconnect in finally, so it is notified even when close()
        // throws.
        try
        {
            close();
        }
        catch (Exception e)
        {
            System.out.println(e.getLocalizedMessage());
            LogController.getLogController().addLogMsg("debug","info",this.getClass().getName()+":"+e.getLocalizedMessage());
            
        }
        finally
        {
            reader_mac.utDisconnected();
        }

    }

    /**
     * Opens the port, starts the reader thread and checks the device with AT. It throws CIF_0002
     * if the port cannot be configured or opened, CIF_0005 if the streams cannot be created, and
     * CIF_0012 if no reply containing OK arrives.
     */
    public void connect(String port) throws ConnectionException
    {
        String baud = "";
        boolean hasResponseCome = false;
        String portNo = port;
        InterfaceManager interfaceManager = null;
        UTGeneral general = null;

        m_LogController = getLogger();

        m_LogController.addLogMsg("event", "info",
                "1. In connect method of class SerialConnection: portNo = "
                        + portNo);

        try
        {
            // COMPORT CONFIGURATION...
            serialConfig = new SerialConfig(portNo); //Default settings

            interfaceManager = InterfaceManager.getInstance();
            general = interfaceManager.getUTGeneral();

            // bit rate index expected by SerialConfig for the configured baud rate
            if (general != null)
            {
                baud = general.getBaudRate();

                // Indices rise with the baud rate, from "110" at 0 to "460800" at 13. Any other
                // string keeps the default rate of SerialConfig. A null baud rate throws here and
                // ends as CIF_0002.
                if (baud.equals("110"))
                {
                    serialConfig.setBitRate(0);
                }
                else if (baud.equals("115200"))
                {
                    serialConfig.setBitRate(11);
                }
                else if (baud.equals("1200"))
                {
                    serialConfig.setBitRate(4);
                }
                else if (baud.equals("150"))
                {
                    serialConfig.setBitRate(1);
                }
                else if (baud.equals("19200"))
                {
                    serialConfig.setBitRate(8);
                }
                else if (baud.equals("230400"))
                {
                    serialConfig.setBitRate(12);
                }
                else if (baud.equals("2400"))
                {
                    serialConfig.setBitRate(5);
                }
                else if (baud.equals("300"))
                {
                    serialConfig.setBitRate(2);
                }
                else if (baud.equals("38400"))
                {
                    serialConfig.setBitRate(9);
                }
                else if (baud.equals("460800"))
                {
                    serialConfig.setBitRate(13);
                }
                else if (baud.equals("4800"))
                {
                    serialConfig.setBitRate(6);
                }
                else if (baud.equals("57600"))
                {
                    serialConfig.setBitRate(10);
                }
                else if (baud.equals("600"))
                {
                    serialConfig.setBitRate(3);
                }
                else if (baud.equals("9600"))
                {
                    serialConfig.setBitRate(7);
                }
            }
            else
            {
                // Without UT settings, index 11 is used, the same as "115200".
                serialConfig.setBitRate(11);
            }

            m_LogController.addLogMsg("event", "info",
                    "3.After setting baud rate ");

            serialPortLocal = new SerialPortLocal(serialConfig); // creating a
            // instance of serialportlocal using serial config instance

            m_bIsOpen = true;
        }
        catch (Exception e)
        {
            System.out.println(e.getLocalizedMessage());
            LogController.getLogController().addLogMsg("debug","info",this.getClass().getName()+":"+e.getLocalizedMessage());
            m_LogController.addLogMsg("event", "info",
                    " Throwing ConnectionException  CIF_0002 ");
            throw new ConnectionException("CIF_0002"); 
        }

        try
        {
            // sendData treats a non-null m_PrintStream as "connected", so these three are built
            // together once the port object exists.
            this.serOutputStream = new SerOutputStream(serialPortLocal);      //Creates a new output stream to write data to a serial 
            this.serInputStream = new SerInputStream(serialPortLocal);        //Creates a new input stream to read data from a serial 
            this.m_PrintStream = new PrintStream(serOutputStream);            //Creates a new print stream to write characters to a serial 
        }
        catch (Exception ioe)
        {
            try
            {
                serialPortLocal.close();
            }
            catch (Exception e)
            {
                LogController.getLogController().addLogMsg("debug","info",this.getClass().getName()+":"+e.getLocalizedMessage());
            }
            m_bIsOpen = false;
            m_LogController.addLogMsg("event", "info",
                    " Throwing ConnectionException  CIF_0005 ");
            throw new ConnectionException("CIF_0005");

        }

        

            // The reader is started before AT is sent, so the reply can reach ResponseProcessor
            // through receiveData.
            reader_mac = new MACSerialReader(serInputStream,
                    serialPortLocal, this);              // Make a BufferedReader to read serial data from the input stream

            reader_mac.startMonitor();      // Start a thread monitoring the serialport for incoming data        
        
      
       

        // Handshake with device.
        // writing AT command and checking for OK, if OK is not found
        // the connection is closed
        ResponseProcessor.register("AT");
        sendData("AT");
        try
        {
            // There is one fixed 800 ms wait. A reply that arrives later counts as no reply, and
            // the connection is closed with CIF_0012. If the wait is interrupted, this is logged
            // and the check runs early.
            Thread.sleep(800);
        }
        catch (InterruptedException ie)
        {
            m_LogController.addLogMsg("1. InterruptedException in Connect method :\n ",ie);            
        }
       
        hasResponseCome = ResponseProcessor.hasResponseCome();

        if (hasResponseCome)
        {
            // if response has come check if it contains OK...
            String data = ResponseProcessor.getResponse();
            // Any reply containing OK anywhere counts as a completed handshake.
            int index = data.indexOf("OK");
            if (index != -1)
            {
                System.out.println("The handshake is complete");
                LogController.getLogController().addLogMsg("debug","info",this.getClass().getName()+":"+"The handshake is complete");
                m_LogController
                        .addLogMsg("event", "info", "16 The handshake is complete");
            }
            else
            {   
                // if response doesn't contain OK , close connection
                m_LogController
                        .addLogMsg("event", "info", "16 Response does not contain OK: setting hasResponseCome to false");
                hasResponseCome = false;
            }

        }

        if (hasResponseCome == false)
        {    
            // if the status is false close conn and return
            System.out.println("UT not connected");
            LogController.getLogController().addLogMsg("debug","info",this.getClass().getName()+":"+"UT not connected");
            // The port and reader thread are released before the failure is reported to the
            // caller.
            close();
            throw new ConnectionException("CIF_0012");

        }
    }

    /**
     * Appends CR LF to the command and sleeps 100 ms before every write, so each command costs at
     * least that long. Throws CIF_0008 when no print stream exists.
     */
    public void sendData(String data) throws ConnectionException
    {
        if (m_PrintStream != null)
        {
            try
            {
                Thread.sleep(100);
            }
            catch (InterruptedException ie)
            {

            }
            m_PrintStream.print(data + "\r\n");
            System.out.println("Command Sent:[" + data + "]");
            
            if(serialPortLocal!=null)
            {
                System.out.println("**************** serialPortLocal.isOpen()" + serialPortLocal.isOpen());
                LogController.getLogController().addLogMsg("debug","info",this.getClass().getName()+":"+"**************** serialPortLocal.isOpen()" + serialPortLocal.isOpen());
            }            
            // PrintStream never throws IOException, and checkError flushes and reports its error
            // flag. A write failure is therefore only logged here; the command is still reported
            // as sent.
            System.out.println("In SerialConnection.java, m_PrintStream.checkError() is : " + m_PrintStream.checkError());
            LogController.getLogController().addLogMsg("debug","info",this.getClass().getName()+":"+"In SerialConnection.java, m_PrintStream.checkError() is : " + m_PrintStream.checkError());
            m_PrintStream.flush();

            System.out.println("Data sent : " + data);
            LogController.getLogController().addLogMsg("debug","info",this.getClass().getName()+":"+"Data sent : " + data);
            m_LogController.addLogMsg("event", "info", "F Command sent: "+ data);
        }
        else
        {
            m_LogController.addLogMsg("event", "info",
                    "B. Throwing connectionexception CIF_0008 ");
            throw new ConnectionException("CIF_0008");
        }
    }

    /**
     * Does nothing when not open. If any step fails, CIF_0009 is thrown and m_bIsOpen stays true,
     * so a later close() runs the whole sequence again.
     */
    public void close() throws ConnectionException
    {
        try
        {
            if (!m_bIsOpen)
            {
                return;
            }
            serialPortLocal.close();
            reader_mac.stop();
            reader_mac.getBufferedReader().close();
            serInputStream.close();
            serOutputStream.close();
            m_PrintStream.close();
            m_bIsOpen = false;
            ResponseProcessor.responseTimedOut(false);

        }
        catch (Exception ioe)
        {
            throw new ConnectionException("CIF_0009");
        }
    }

    /**
     * Returns null when the logger cannot be obtained.
     */
    private LogController getLogger()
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
     * This method will call updateResponse of ResponseProcessor if receivedData is not empty
     */
    public void receiveData(String receivedData)
    {
        // Null and empty strings are not forwarded, but they are still printed.
        if (receivedData != null && !(receivedData.equals("")))
        {
           ResponseProcessor.updateResponse(receivedData);
        }
        System.out.println("Response recd:[" + receivedData + "]");
    }
}
