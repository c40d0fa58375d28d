package com.weldazo.cnm.service;

/**
 * Built on each packet-domain registration report (+CGREG). The program holds no data connection
 * of its own to close when the report says the terminal lost the packet network.
 */
public class CloseConnectionHandler
{
}
