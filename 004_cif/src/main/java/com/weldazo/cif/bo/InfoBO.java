package com.weldazo.cif.bo;

/**
 * One request of a multi-command handler: the command name, the mode ("read", "set", "test")
 * and the object a set sends.
 */
public class InfoBO
{
	/**
	 * Object sent with a set, null otherwise.
	 */
	private Object m_object;

	/**
	 * Command name, e.g. "INIP".
	 */
	private String m_name;

	/**
	 * Mode, e.g. "read".
	 */
	private String m_type;

	/**
	 * Keeps the values as given.
	 */
	public InfoBO(Object a_object, String a_name, String a_type)
	{
		m_object = a_object;
		m_name = a_name;
		m_type = a_type;
	}

	/**
	 * @return object sent with a set, null otherwise
	 */
	public Object getObject()
	{
		return m_object;
	}

	/**
	 * @return command name, e.g. "INIP"
	 */
	public String getName()
	{
		return m_name;
	}

	/**
	 * @return mode, e.g. "read"
	 */
	public String getType()
	{
		return m_type;
	}
}
