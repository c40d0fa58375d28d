package com.weldazo.sms.resource;

/**
 * One entry of a menu profile: the ten values of a menu-item element, in the order SAXHandler
 * hands them over.
 */
public class MenuItem
{
	private String m_strType;
	private boolean m_bNeedCheck;
	private boolean m_bSecurityCheck;
	private String m_strReqFunction;
	private String m_strLocale;
	private boolean m_bIsLeaf;
	private String m_strParent;
	private String m_strClassName;
	private String m_strName;
	private String m_strQualifiedName;

	public MenuItem(String type, boolean needCheck, boolean securityCheck, String reqFunction,
		String locale, boolean isLeaf, String parent, String className, String name,
		String qualifiedName)
	{
		m_strType = type;
		m_bNeedCheck = needCheck;
		m_bSecurityCheck = securityCheck;
		m_strReqFunction = reqFunction;
		m_strLocale = locale;
		m_bIsLeaf = isLeaf;
		m_strParent = parent;
		m_strClassName = className;
		m_strName = name;
		m_strQualifiedName = qualifiedName;
	}

	/**
	 * @return true when the connected terminal must list the item for it to be enabled
	 */
	public boolean isNeedCheck()
	{
		return m_bNeedCheck;
	}

	/**
	 * @return true for an item that runs a class, false for a menu holding other items
	 */
	public boolean isLeaf()
	{
		return m_bIsLeaf;
	}

	/**
	 * @return the name of the menu holding this entry, empty for a menu of the menu bar
	 */
	public String getParent()
	{
		return m_strParent;
	}

	/**
	 * @return the class run when the item is chosen
	 */
	public String getClassName()
	{
		return m_strClassName;
	}

	/**
	 * @return the name the entry is known by
	 */
	public String getName()
	{
		return m_strName;
	}

	/**
	 * @return the text shown for the entry
	 */
	public String getQualifiedName()
	{
		return m_strQualifiedName;
	}
}
