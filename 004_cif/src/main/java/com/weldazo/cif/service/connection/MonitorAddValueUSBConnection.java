/*
 * Polls the serial port's DSR signal every 2 seconds and, once DSR is low while
 * waitingForXmodem1kCommand is false, marks the connection unavailable and calls utDisconnected on
 * the SerialConnection. It must be started through startMonitoringUSBPort, which fetches the
 * connection and port before starting the thread. While XmodemUploader.utRestarted is set, the
 * thread ends without reporting.
 */
package com.weldazo.cif.service.connection;

import Serialio.SerialPortLocal;

import com.weldazo.cif.service.UTContext;
import com.weldazo.commonlib.XmodemUploader;
import com.weldazo.log.service.LogController;
import com.weldazo.startup.service.StartupManager;

public class MonitorAddValueUSBConnection extends Thread{
	private SerialPortLocal local = null;
	private SerialConnection con = null;
	
	/**
	 * Static, so while it is set the loop keeps polling even with DSR low.
	 */
	public static boolean waitingForXmodem1kCommand = false;
	
	
	
	/**
	 * If fetching the connection throws, the failure is logged and the thread is never started.
	 */
	public void startMonitoringUSBPort( )
	{
	
		try{
		con = (SerialConnection)UTContext.getConnection();
		}catch(Exception e){
			LogController.getLogController();
			LogController.addLogMsg("debug","info", this.getClass().getName()+":"+"Exception in monitoring="+e.getLocalizedMessage());		
				return;
			}
		local = con.getSerialPortLocalReference();
		start();
	}
	public void run()
	{
		try{
			
			
			// poll the DSR line while the UT stays connected
			while(this.local.sigDSR() || waitingForXmodem1kCommand)
			{
				if(XmodemUploader.utRestarted)
					return;
				Thread.sleep(2000);
				
			}
			LogController.getLogController();
			LogController.addLogMsg("debug","info", this.getClass().getName()+":"+"AV Monitor UT NOT connected");
			// The shared flag is checked and cleared before utDisconnected, so a monitor that
			// finds it already cleared reports nothing.
			if(StartupManager.s_stbConnectionAvailable)
			{
				StartupManager.setConnectionAvailable(false);
				con.utDisconnected();
			}
			
		}catch(InterruptedException e)
		{
			
			return;
		}
				catch(Exception e)
		{
			// Any other failure is handled like a lost DSR, unless the UT is restarting.
			if(XmodemUploader.utRestarted)
				return;
			
			LogController.getLogController();
			LogController.addLogMsg("debug","info", this.getClass().getName()+":"+"AV Monitor UT NOT connected");
			if(StartupManager.s_stbConnectionAvailable)
			{
				StartupManager.setConnectionAvailable(false);
				con.utDisconnected();
			}
			
			return;
		}
	}
}
