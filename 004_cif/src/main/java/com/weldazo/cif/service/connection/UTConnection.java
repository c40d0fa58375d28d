package com.weldazo.cif.service.connection;

import com.weldazo.cif.exception.ConnectionException;

/**
 * This class is an interface through which UT can be connected.
 * There are generally two types of connections, one via LAN & one via Serial interface. 
 */
public interface UTConnection
{
    /**
     * This method is used to connect to the UT.
     * @param com_port port to connect to
     * @throws ConnectionException
     */
    void connect(String com_port) throws ConnectionException;

    /**
     * This method will send command to UT.
     * @param command 
     * @throws ConnectionException
     */
    void sendData(String command) throws ConnectionException;

    /**
     * This method closes the connection.
     * @throws ConnectionException
     */
    void close() throws ConnectionException;

    /**
     * Discards the data read from the UT but not yet handed on as a response.
     */
    void clearData();
}
