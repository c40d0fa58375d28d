/*
 * Chooses an interface and drives a connection attempt to the unit. searchUT walks the interfaces
 * listed by UTDetails, matches Ethernet or Serial/USB entries against the chosen interface, and
 * calls connectToUT for each match. connectToUT closes any existing connection and gets a
 * connection from ConnectionFactory, scanning every serial port when the given one fails. It
 * checks for a cancelled search before and after the "handshake" action. On success it stores the
 * interface type, and the last IP and port, in the session, saves them and marks the launch pad
 * model connected. connectManually and connectTransparently wrap connectToUT and report or ignore
 * its result.
 */
package com.weldazo.cif.service.connection;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.commonlib.ActionManager;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.security.bo.SessionInfo;
import com.weldazo.startup.event.CancelSearchAction;
import com.weldazo.startup.model.LaunchPadModel;
import com.weldazo.startup.service.StartupManager;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.ut.ConnectionDetails;
import com.weldazo.ut.EthernetConnectionDetails;
import com.weldazo.ut.SerialConnectionDetails;
import com.weldazo.ut.UTDetails;

import java.awt.Cursor;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

public class ConnectionHandler {

	/**
	 * Captured once when the class loads; connectToUT fetches the session again where it saves.
	 */
	static com.weldazo.security.service.SecurityManager securityManager = com.weldazo.security.service.SecurityManager
			.getSecurityManager();
	static SessionInfo sessionInfo = securityManager.getSessionInfo();

	private static LaunchPadModel launchPadModel = LaunchPadModel.getLaunchPadModel();

	private final static String allInterfaces = "";

	/**
	 * Set to "Serial" or "Ethernet" by connectToUT before each attempt, then read when saving the
	 * session and by getConnectionInterface.
	 */
	private static String s_sInterfaceType = null;

	private static List portList = new ArrayList();

	/**
	 * True only while connectManually(String) runs; it makes connectToUT give up instead of
	 * scanning other ports.
	 */
	private static boolean bMACConnManually = false;

	/**
	 * Returns false at once when brand or interface is null or empty; the brand is not used
	 * otherwise. Each matching entry gets its own connectToUT call, and the result is the last
	 * match's rather than the first success. "All Interfaces" matches only Ethernet entries,
	 * because the serial branch requires the interface to be Serial or USB.
	 */
	public static boolean searchUT(String selectedUTBrand, String selectedInterface) {

		System.out.println("ConnectionHandler.searchUT()");
		System.out.println("Brand = " + selectedUTBrand);
		System.out.println("Interface = " + selectedInterface);
		boolean bConnectionStatus = false;

		if (selectedUTBrand == null || "".equals(selectedUTBrand)
				|| selectedInterface == null || "".equals(selectedInterface)) {
			return bConnectionStatus;
		}

		UTDetails.getDetails();
		ConnectionDetails connectionDetails = null;

		List lUTInterFaces = UTDetails.getDetails().getUTInterfaceList();
		Iterator iInterfaceIterator = lUTInterFaces.iterator();
		System.out.println("ConnectionHandler.searchUT()===lUTInterFaces=="
				+ lUTInterFaces.size());
		while (iInterfaceIterator.hasNext()) {
			ConnectionDetails object = (ConnectionDetails) iInterfaceIterator
					.next();
			System.out.println("InterFace Name = "
					+ object.getConnectionName());
			if (connectOnEthernet(selectedInterface, object)) {
				sessionInfo.setConnectionName(selectedInterface);
				// The cast assumes an entry named Ethernet is an EthernetConnectionDetails;
				// likewise, an entry named USB or Serial is cast to SerialConnectionDetails below.
				EthernetConnectionDetails ethernetConnectionDetails = (EthernetConnectionDetails) object;
				String strConnName = ethernetConnectionDetails.getConnectionName();
				String strIP = ethernetConnectionDetails.getIpAddress();
				String strPort = ethernetConnectionDetails.getPortNumber();

				// The chosen entry is recorded in UTDetails before connecting.
				UTDetails.getDetails().setConnectionDetail(
						ethernetConnectionDetails);
				bConnectionStatus = connectToUT(strConnName, strIP, strPort);
			} else {
				System.out.println("getConnectionName ="+object.getConnectionName()+",selectedInterface = "+selectedInterface);
				if ((object.getConnectionName().equalsIgnoreCase("USB") || object.getConnectionName().equalsIgnoreCase("Serial"))
						&& (selectedInterface.equalsIgnoreCase("Serial")
						|| selectedInterface.equalsIgnoreCase("USB"))) {
					sessionInfo.setConnectionName(selectedInterface);
					SerialConnectionDetails serialConnectionDetails = (SerialConnectionDetails) object;
					String strConnName = serialConnectionDetails.getConnectionName();
					// For serial entries the DUN name is used as the port.
					String strPort = serialConnectionDetails.getDUNName();
					UTDetails.getDetails().setConnectionDetail(
							serialConnectionDetails);
					bConnectionStatus = connectToUT(strConnName,null, strPort);
				}
			}
		}

		return bConnectionStatus;
	}

	/**
	 * Entry "ethernet" with interface "All Interfaces" gives true; an entry named "Serial" gives
	 * false for any interface.
	 */
	private static boolean connectOnEthernet(String strInterface,
			ConnectionDetails connDetails) {
		boolean bStatus = false;
		bStatus = connDetails.getConnectionName().equalsIgnoreCase("Ethernet")
				&& (strInterface.equalsIgnoreCase("All Interfaces") || strInterface
						.equalsIgnoreCase("Ethernet"));
		return bStatus;
	}

	/**
	 * Returns true only when a connection is made, the search was not cancelled, and after the
	 * "handshake" action both the manufacturer and model names are set in the launch pad model. A
	 * ConnectionException shows a message dialog, marks the model disconnected and returns false.
	 */
	public static boolean connectToUT(String connectionName, String ipAddress,
			String portNo) {
		System.out.println("ConnectionHandler.connectToUT()");
		UTConnection connection = null;
		// Listeners are cleared first; ConnectionFactory registers a fresh set once a link
		// initializes.
		DisconnectManager.getDisconnectManager().resetActors();

		if (launchPadModel.isConnectedToUT()) {

			ConnectionFactory.closeConnection();
			System.out
					.println("ConnectionHandler.connectToUT() Connection closed is false");
		}

		ConnectionFactory connectionFactory = new ConnectionFactory();
		System.out.println("CONN  = " + connectionName);
		System.out.println("ipAddress  = " + ipAddress);
		System.out.println("portNo  = " + portNo);

		try {

			// Serial, USB and Bluetooth all take the serial path.
			if (connectionName.equalsIgnoreCase("Serial")
					|| connectionName.equalsIgnoreCase("USB")
					|| connectionName.equalsIgnoreCase("Bluetooth")) {
				s_sInterfaceType = "Serial";
				System.out
						.println("ConnectionHandler.connectToUT()==Serial ->Port ="
								+ portNo);
				String strSerialPort = portNo;
				// An empty port string skips the direct attempt and goes straight to scanning.
				if (!"".equals(strSerialPort))
					connection = connectionFactory.getConnection(strSerialPort);

				if (connection == null) {
					System.out
							.println("ConnectionHandler.connectToUT() = NULL");

					System.out.println("bMACConnManually ="
							+ bMACConnManually);
					/*
					 * If it is a connection supposed to be done manually
					 */
					if (bMACConnManually) {
						bMACConnManually = false;
						// Returns the flag just cleared, that is false.
						return bMACConnManually;
					}

					// Every attempt replaces the shared connection. The loop stops at the first
					// port after which ConstantClass.bIsMACHandshakeDone is true, and saves that
					// port as the session's last serial port.
					portList = ConnectionFactory.getAllPorts();
					System.out.println("Size = " + portList.size());

					for (int j = 0; j < portList.size(); j++) {
						strSerialPort = (String) portList.get(j);
						System.out.println("Port#" + j + ";" + strSerialPort);

						System.out
								.println("ConnectionHandler.connectToUT()==Serial ->Phy Port ="
										+ strSerialPort);
						connection = connectionFactory.getConnection(strSerialPort);
						System.out.println("ConnectionHandler.connectToUT()===="+connection);
						// After a break this holds the successful port; otherwise it holds the
						// last port tried.
						ConstantClass.MACModemName = strSerialPort;

						System.out
								.println("***** MAC - ConnectionHandler After  handshake = "
										+ ConstantClass.bIsMACHandshakeDone);
						// --IF Connected already, break
						if (ConstantClass.bIsMACHandshakeDone) {
							SessionInfo sessionInfo = securityManager
									.getSessionInfo();
							sessionInfo.setLastSerialPort(strSerialPort);
							try {
								securityManager.saveSessionInfo();
							} catch (IOException e) {
								e.printStackTrace();
							}
							break;
						}

					}
					// If no port set the handshake flag, the attempt fails here without notifying
					// listeners.
					if (!ConstantClass.bIsMACHandshakeDone) {
						return false;
					}
				}
			} else {

				s_sInterfaceType = "Ethernet";

				connection = connectionFactory.getConnection(ipAddress, portNo);
			}

			if (connection == null) {
				System.err.println("ConnectionHandler.connectToUT()");
				// Notifies whatever listeners are registered, which also clears them.
				DisconnectManager.getDisconnectManager().notifyAllActors();
				return false;
			}

			System.out
					.println("ConnectionHandler.connectToUT() connection.isClosed()--->"
							+ connection.isClosed());
			// If the search was cancelled, close the connection.
			if (CancelSearchAction.getCancelSearchAction()
					.isUTSearchCancelled()) {
				ConnectionFactory.closeConnection();
				LaunchPadUI.getLaunchPadUI().updateForUTDisconnection();
				return false;
			}

			/*
			 * Connection is established, perform the handshake action
			 */
			System.out
					.println("ConnectionHandler.connectToUT() Before sending CMD_SEQ_DISCOVER_UT commands");
			ActionManager.getActionManager().performAction("handshake");
			System.out
					.println("ConnectionHandler.connectToUT() After sending CMD_SEQ_DISCOVER_UT commands");
			// If the search was cancelled, close the connection.
			if (CancelSearchAction.getCancelSearchAction()
					.isUTSearchCancelled()) {
				ConnectionFactory.closeConnection();
				LaunchPadUI.getLaunchPadUI().updateForUTDisconnection();
				return false;
			} else {

				System.out
						.println("ConnectionHandler.connectToUT() launchPadModel.getBrandName()--->"
								+ launchPadModel.getBrandName());
				System.out
						.println("ConnectionHandler.connectToUT() launchPadModel.getUtManufactureName()--->"
								+ launchPadModel.getUtManufactureName());
				// The "handshake" action must have filled in both names; otherwise the attempt
				// fails without marking the model connected.
				if (launchPadModel.getUtManufactureName() != null
						&& launchPadModel.getUtModelName() != null) {
					System.out
							.println("ConnectionHandler.connectToUT() getUtModelName"
									+ launchPadModel.getUtModelName());

					com.weldazo.security.service.SecurityManager securityManager = com.weldazo.security.service.SecurityManager
							.getSecurityManager();

					SessionInfo sessionInfo = securityManager.getSessionInfo();
					System.out.println("connectionName  =  " + connectionName);
					// Bluetooth is not excluded, so it also writes the IP and port it was given.
					if (!connectionName.equalsIgnoreCase("USB")
							&& !connectionName.equalsIgnoreCase("Serial")) {
						sessionInfo.setLastIP(ipAddress);
						sessionInfo.setLastIPPort(portNo);
					}
					// For the one manufacturer and model pair that isAVEthernet recognises, the
					// type is stored as Ethernet even when the link is serial.
					if (isAVEthernet()) {
						sessionInfo.setInterfaceType("Ethernet");
					} else {
						sessionInfo.setInterfaceType(s_sInterfaceType);
					}

					System.out.println("Int type = " + s_sInterfaceType);
					System.out.println("Port = " + portNo);
					// The save runs on its own thread, so the model is marked connected without
					// waiting for it to finish.
					Thread thread = new Thread() {
						@Override
						public void run() {
							try {
								securityManager.saveSessionInfo();
							} catch (IOException e) {
								e.printStackTrace();
							}
						};
					};
					thread.start();

					launchPadModel.setConnectedToUT(true);

				} else {
					System.out.println("NULL");
					return false;
				}
			}
		} catch (ConnectionException e) {
			System.out.println("ConnectionHandler.connectToUT() == "
					+ e.toString());
			try {
				MessageHandler.getMessageHandler();
				MessageHandler.displayMessage( e.getMessage());
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			launchPadModel.setConnectedToUT(false);
			e.printStackTrace();
			return false;
		}

		return true;
	}

	/**
	 * Ethernet manual connect: on success it loads the matching profile; on failure it shows the
	 * not-found dialog, resets the UI and restores the default cursor.
	 */
	public static void connectManually(String interfacePortAddress, String portID) {
		System.out.println("ConnectionHandler.connectManually()");
		if (connectToUT("Ethernet", interfacePortAddress, portID)) {
			StartupManager.getStartupManager().loadMatchingProfile();
		} else {
			displayUTNotFoundMessage();
			LaunchPadUI.getLaunchPadUI().updateForUTDisconnection();
			LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		}
	}

	public static void connectManually(String portID) {
		System.out.println("ConnectionHandler.connectManually() === portID"+ portID);
		String strPort = portID;
		// The flag stops a failed direct attempt from scanning other ports; it is cleared once
		// the attempt returns.
		bMACConnManually = true;
		boolean bConnected = connectToUT("Serial", null, strPort);
		bMACConnManually = false;
		if (bConnected) {
			StartupManager.getStartupManager().loadMatchingProfile();
		} else {

			displayUTNotFoundMessage();
			LaunchPadUI.getLaunchPadUI().updateForUTDisconnection();
			LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		}
	}

	/*
	 * For Transparent CM Connection
	 */
	public static void connectTransparently(String portID) {
		ConnectionFactory.closeConnection();
		connectToUT("Serial", null, portID);
	}

	public static String getConnectionInterface(){
		return s_sInterfaceType;
	}

	/**
	 * True only when the manufacturer and model match one fixed pair, ignoring case. A non-null
	 * manufacturer name is required; connectToUT calls this only after checking both names.
	 */
	public static boolean isAVEthernet(){
		System.out.println("ConnectionHandler.isAVEthernet()");
		System.out.println("===" + LaunchPadModel.getLaunchPadModel().getUtManufactureName() + "===");
		System.out.println("***" + LaunchPadModel.getLaunchPadModel().getUtModelName() + "***");

		boolean bStatus = false;
		if (LaunchPadModel.getLaunchPadModel().getUtManufactureName()
				.equalsIgnoreCase("AddValue")
				&& LaunchPadModel.getLaunchPadModel().getUtModelName()
						.equalsIgnoreCase("Sabre 1"))
				bStatus = true;
		return bStatus;
	}

	/**
	 * Reads the dialog text from the ConnectionConfigScreen resources, with label1 as the message
	 * and message4 as the title. If the resource file is missing, both stay empty and the dialog
	 * still appears. The launch pad UI is then told of the disconnect.
	 */
	private static void displayUTNotFoundMessage() {
		String message = "";
		String message1 = "";

		try {
			Map mapping = ScreenResourceManager
					.getScreenElements("ConnectionConfigScreen");
			message = ((String) mapping.get("label1"));
			message1 = ((String) mapping.get("message4"));
		} catch (FileNotFoundException fne) {

		}

		JOptionPane.showMessageDialog(LaunchPadUI.getLaunchPadUI()
				.getMainFrame(), message, message1,
				JOptionPane.ERROR_MESSAGE, new ImageIcon(
						"com/weldazo/startup/resource/images/Error.gif"));
		LaunchPadUI.getLaunchPadUI().notifyDisconnect();
	}

}
