package com.weldazo.cif.service.connection;

import com.weldazo.cif.exception.ConnectionException;

/**
 * <p>
 * This interface is representative for a UT on a particular port. All the UT connections over different
 * mediums of communication implement this interface so as to avoid direct dependency on the type-of UT being
 * connected
 * </p>
 */

public interface UTConnection
{

	/**
	 * Invoked after setting up the connection to a UT for initialising the UT connection
	 * @param ipAddress IP Address of the UT.
	 * @param port Port number on which UT is connected throught some medium of communication
	 * (serial, Ethernet or USB)
	 * @return success flag indicating UT initialisation.
	 */
	public boolean initialize( String ipAddress, String port ) throws ConnectionException;

	/**
	 * Used for sending data down a medium of communication (serial, Ethernet or USB) to the port on which
	 * UT is connected.
	 * @param data the data to be sent.
	 * @return success flag
	 * @throws ConnectionException The various reasons for connection failure.
	 */
	public boolean sendData( String data ) throws ConnectionException;

	/**
	 * To be invoked for closing/disconnecting the UT connection
	 * @throws ConnectionException The various reasons for failure while closing the connection
	 */
	public void closeConnection() throws ConnectionException;

	/**
	 * To be invoked for doing Handshaking of the UT.
	 * @return flag indicating the success of Handshaking
	 */
	public boolean doHandShake() throws InterruptedException;

	/**
	 * To be invoked for checing whether a connection has been closed. A connection may be closed as a result
	 * of invocation of closeConnection. Can also be also auto closed as a result of disconnection of UT.
	 * @return flag indicating whether a port is open.
	 */
	public boolean isClosed();

}
