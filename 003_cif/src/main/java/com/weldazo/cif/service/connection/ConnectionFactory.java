/*
 * Keeps a single static UTConnection that both getConnection variants replace. Each variant closes
 * any open connection, creates a LAN or serial connection, initializes it, and registers the
 * launch pad UI, the request processor and IP renewal as disconnect listeners. It then runs
 * doHandShake. A failed initialize or handshake closes the connection, marks the launch pad model
 * disconnected and returns null. The static closeConnection and getCurrentConnection work on the
 * same field, so only one connection is held at a time. getAllPorts lists the serial port names.
 */
package com.weldazo.cif.service.connection;

import Serialio.SerialPortLocal;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cif.service.ServiceRequestProcessor;
import com.weldazo.cnm.service.IPRenewal;
import com.weldazo.log.service.LogController;
import com.weldazo.startup.model.LaunchPadModel;
import com.weldazo.startup.ui.LaunchPadUI;

import java.io.IOException;
import java.util.List;
import java.util.Vector;

public class ConnectionFactory {

	public LogController m_LogController;

	/**
	 * Shared by instances and static methods alike: getConnection replaces it and closeConnection
	 * clears it.
	 */
	private static UTConnection connection = null;

	private static String sConnectionInterface = null;

	/**
	 * Creates and returns the UTConnection
	 * 
	 * @return UTConnection
	 */
	public UTConnection getConnection(String ipAddress, String portNumber)
			throws ConnectionException {
		boolean flag = false;
		// Clears listeners left over from an earlier connection; a new set is registered only
		// after initialize succeeds.
		DisconnectManager.getDisconnectManager().resetActors();

		if (connection != null && !connection.isClosed()) {
			connection.closeConnection();
			connection = null;
		}

		m_LogController = getLogger();

		m_LogController.addLogMsg("event",
				"info",
				"Attempting to connect at IP: " + ipAddress + " and port: "
						+ portNumber);

		connection = LanConnection.createLanConnection();

		// The boolean from initialize decides whether doHandShake is attempted at all.
		boolean handshake = connection.initialize(ipAddress, portNumber);

		System.out.println("ConnectionFactory.getConnection() handshake = "
				+ handshake);

		if (handshake) {
			try {

				// The listeners are registered before doHandShake, so they are already in place
				// while the handshake runs.
				DisconnectManager.getDisconnectManager().registerActor(LaunchPadUI.getLaunchPadUI());
				DisconnectManager.getDisconnectManager().registerActor(ServiceRequestProcessor.createRequestProcessor());
				DisconnectManager.getDisconnectManager().registerActor(IPRenewal.getInstance());
				flag = connection.doHandShake();
			} catch (Exception e) {
				m_LogController.addLogMsg("Exception while handshake : ", e);
				// Any handshake exception is rethrown as ConnectionException, so the caller gets
				// an exception here rather than null.
				throw new ConnectionException(e.toString());
			}
		} else {
			DisconnectManager.getDisconnectManager().resetActors();
			connection.closeConnection();
			connection = null;
		}

		// flag is still false when initialize failed, so both failure paths end here, marking the
		// model disconnected and returning null.
		if (flag) {
			return connection;
		} else {
			if (connection != null) {
				connection.closeConnection();
			}
			LaunchPadModel.getLaunchPadModel().setConnectedToUT(false);
			
			connection = null;
			return connection;
		}
	}

	/**
	 * Returns the instance of LogController
	 * 
	 * @return LogController
	 */

	private LogController getLogger() {
		// An IOException from the log controller is swallowed and null is returned.
		LogController logController = null;
		try {
			logController = LogController.getLogController();
		} catch (IOException ioe) {

		}
		return logController;
	}

	/**
	 * Allows Controller to close the connection
	 * 
	 */
	public static void closeConnection() {

		try {
			if (connection != null) {
				connection.closeConnection();
			}

		} catch (ConnectionException e) {
			e.printStackTrace();
		} finally {
			// finally clears the field even when closing throws.
			connection = null;
		}

	}

	/**
	 * Serial variant: it follows the same sequence with a null address but does not reset
	 * listeners first. Only InterruptedException from doHandShake is caught, after which flag
	 * stays false and null is returned.
	 */
	public UTConnection getConnection(String portNumber)
			throws ConnectionException {
		boolean flag = false;

		if (connection != null && !connection.isClosed()) {
			connection.closeConnection();
			connection = null;
		}

		m_LogController = getLogger();

		m_LogController.addLogMsg("event",
				"info",
				"Attempting to connect at port: " + portNumber);

		connection = com.weldazo.cif.service.connection.SerialConnection
				.createSerialnConnection();

		boolean handshake = connection.initialize(null, portNumber);
		System.out.println("ConnectionFactory.getConnection() handshake = "
				+ handshake);

		if (handshake) {
			try {
				DisconnectManager.getDisconnectManager().registerActor(LaunchPadUI.getLaunchPadUI());
				DisconnectManager.getDisconnectManager().registerActor(ServiceRequestProcessor.createRequestProcessor());
				DisconnectManager.getDisconnectManager().registerActor(IPRenewal.getInstance());
				flag = connection.doHandShake();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

		} else {
			connection.closeConnection();
			connection = null;
		}
		if (flag) {
			return connection;
		} else {
			if (connection != null) {
				connection.closeConnection();
			}
			LaunchPadModel.getLaunchPadModel().setConnectedToUT(false);
			connection = null;
			return connection;
		}

	}

	public static UTConnection getCurrentConnection() {
		return connection;
	}

	/**
	 * Copies SerialPortLocal's port names into a Vector. Any exception returns the names gathered
	 * so far, possibly none.
	 */
	public static List getAllPorts(){
		List s_PortList = new Vector();
		String name = "";
		String[] containsAll = null;

		try {
			containsAll =  SerialPortLocal.getPortList();		
			for (int i = 0; i < containsAll.length; i++) {
				name = containsAll[i];
				s_PortList.add(name);
			}
		} catch (Exception ioe) {
			ioe.printStackTrace();
		}
		return s_PortList;
	}

}
