/*
 * Stand-in for the serial-port library Serialio: the output stream of a serial port, writing to the
 * TCP endpoint the port maps to (see SerialPortLocal).
 */
package Serialio;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes the bytes for the terminal.
 */
public class SerOutputStream extends OutputStream
{
	private final OutputStream m_out;

	public SerOutputStream(SerialPortLocal port) throws IOException
	{
		m_out = port.getSocket().getOutputStream();
	}

	public void write(int b) throws IOException
	{
		m_out.write(b);
	}

	public void write(byte[] b, int off, int len) throws IOException
	{
		m_out.write(b, off, len);
	}

	public void flush() throws IOException
	{
		m_out.flush();
	}

	public void close() throws IOException
	{
		m_out.close();
	}
}
