/*
 * Stand-in for the serial-port library Serialio: an open serial port. No serial hardware is used:
 * each port name maps to a TCP endpoint, so the program's serial/USB path reaches the terminal
 * stand-in. System property "serialio.port.<name>=host:port" maps one port; any other port goes to
 * 127.0.0.1 at the port of property "serialio.defaultPort" (default 5454). Property
 * "serialio.ports" lists the port names (comma separated, default "COM1").
 */
package Serialio;

import java.io.IOException;
import java.net.Socket;

/**
 * One port, open from construction until close().
 */
public class SerialPortLocal
{
	private final Socket m_socket;

	/**
	 * Opens the port.
	 *
	 * @throws IOException when nothing answers at the port's endpoint
	 */
	public SerialPortLocal(SerialConfig config) throws IOException
	{
		String endpoint = config.getPortName() == null ? null
			: System.getProperty("serialio.port." + config.getPortName());
		if (endpoint == null)
		{
			endpoint = "127.0.0.1:" + System.getProperty("serialio.defaultPort", "5454");
		}
		int colon = endpoint.lastIndexOf(':');
		m_socket = new Socket(endpoint.substring(0, colon), Integer.parseInt(endpoint.substring(colon + 1).trim()));
	}

	/**
	 * @return the names of the ports of this machine
	 */
	public static String[] getPortList()
	{
		return System.getProperty("serialio.ports", "COM1").split(",");
	}

	public boolean isOpen()
	{
		return !m_socket.isClosed();
	}

	/**
	 * Data set ready: true while the terminal at the other end is there.
	 */
	public boolean sigDSR()
	{
		return m_socket.isConnected() && !m_socket.isClosed() && !m_socket.isInputShutdown();
	}

	public void close() throws IOException
	{
		m_socket.close();
	}

	Socket getSocket()
	{
		return m_socket;
	}
}
