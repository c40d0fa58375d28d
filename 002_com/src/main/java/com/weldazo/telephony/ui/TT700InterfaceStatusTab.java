package com.weldazo.telephony.ui;

import com.weldazo.telephony.service.TT700ITCSIInterfaceList;

import java.awt.event.ActionListener;

/**
 * The call settings of a TT Explorer 700 terminal's telephony interfaces, acted on by
 * TT700InterfaceStatusEventHandler.
 */
public class TT700InterfaceStatusTab extends TTInterfaceStatusTab
{
	private static final long serialVersionUID = 1L;

	public TT700InterfaceStatusTab(TelephonyWindow telephonyWindow)
	{
		super(telephonyWindow, TT700ITCSIInterfaceList.getITCSIInterfaceList());
	}

	protected ActionListener createEventHandler()
	{
		return new TT700InterfaceStatusEventHandler(this);
	}
}
