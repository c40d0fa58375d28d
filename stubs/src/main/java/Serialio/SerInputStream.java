/*
 * Stand-in for the serial-port library Serialio: the input stream of a serial port, reading from the
 * TCP endpoint the port maps to (see SerialPortLocal).
 */
package Serialio;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the bytes the terminal sends; read() waits for the next byte.
 */
public class SerInputStream extends InputStream
{
	private final InputStream m_in;

	public SerInputStream(SerialPortLocal port) throws IOException
	{
		m_in = port.getSocket().getInputStream();
	}

	/**
	 * @throws IOException when the port is closed or the terminal has gone (a serial line has no end
	 *             of stream)
	 */
	public int read() throws IOException
	{
		int b = m_in.read();
		if (b == -1)
		{
			throw new IOException("Serial port closed");
		}
		return b;
	}

	public void close() throws IOException
	{
		m_in.close();
	}
}
