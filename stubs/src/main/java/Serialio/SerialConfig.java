/*
 * Stand-in for the serial-port library Serialio: the settings of one serial port. Here a port is a
 * TCP endpoint of this machine (see SerialPortLocal), so the bit rate is kept but has no effect.
 */
package Serialio;

/**
 * Names the port to open and its bit rate.
 */
public class SerialConfig
{
	private final String m_portName;

	private int m_bitRate = 11;

	/**
	 * @param portName the port name (e.g. "COM1" or "/dev/ttyUSB0"); null for the default port
	 */
	public SerialConfig(String portName)
	{
		m_portName = portName;
	}

	/**
	 * @param bitRate the rate index: 0 = 110, ... 7 = 9600, 11 = 115200 (default), 13 = 460800
	 */
	public void setBitRate(int bitRate)
	{
		m_bitRate = bitRate;
	}

	String getPortName()
	{
		return m_portName;
	}
}
