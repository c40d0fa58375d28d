package com.weldazo.cif.bo;

import java.util.List;

/**
 * Each constructor sets only its own fields. The rest keep false, an empty name, and a null MSN
 * list.
 */
public class ISDNSettings
{
	private boolean m_bStatus = false;
	private boolean m_bDualMode = false;
	private boolean m_bPowerMode = false;
	private List<String> m_numberLst;
	private String   m_strISDNInterfaceName = "";
	public ISDNSettings(){
	}
	public ISDNSettings(boolean status)
	{
		this.m_bStatus = status;
	}
	public ISDNSettings(String sInterfacename)
	{
		this.m_strISDNInterfaceName = sInterfacename;
	}
	public ISDNSettings(boolean dualMode, boolean powerMode)
	{
		this.m_bDualMode=dualMode;
		this.m_bPowerMode=powerMode;
	}
	/**
	 * The list is stored by reference, so later changes by the caller show through getMSNList.
	 */
	public ISDNSettings(List<String> currentMSN)
	{
		this.m_numberLst = currentMSN;
	}
	public ISDNSettings(boolean status, boolean dualMode, boolean powerMode, List<String> currentMSN)
	{
		this(status, dualMode, powerMode, currentMSN, "");
	}
	public ISDNSettings(boolean status,boolean dualMode, boolean powerMode, List<String> currentMSN, String InterFaceName)
	{
		this.m_bStatus=status;
		this.m_bDualMode=dualMode;
		this.m_bPowerMode=powerMode;
		this.m_numberLst = currentMSN;
		this.m_strISDNInterfaceName=InterFaceName;
	}
	
	public boolean getStatus()
	{
		return m_bStatus;
	}

	/**
	 * Named 	: 	isDualMode()
	 * param 	:	
	 * return	:	boolean 
	 * Description	:	this method will return the value of dual mode
	 */
	public boolean isDualMode()
	{
		return m_bDualMode;
	}
	/**
	 * Named 	: 	isPowerMode()
	 * param 	:	
	 * return	:	boolean 
	 * Description	:	this method will return the value of power mode
	 */	
	public boolean isPowerMode()
	{
		return m_bPowerMode;
	}
	
	/**
	 * Named 	: 	getMSNList()
	 * param 	:	
	 * return	:	List 
	 * Description	:	this method will return the value of Number list
	 */

	public List<String> getMSNList()
	{
		// Returns null unless a constructor that takes a list was used.
		return m_numberLst;
	}
	
	/*
	 * @return Returns the ISDN Interface name value.
	 */
	public String getISDNInterfaceName()
	{
		return this.m_strISDNInterfaceName;
	}

}
