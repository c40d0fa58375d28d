package com.weldazo.cnm.service;

import java.util.ArrayList;
import java.util.List;

/**
 * The APNs kept on this computer, offered besides the terminal's own.
 */
public class APNConfigurationHandler
{
	/**
	 * @return the APNs kept on this computer, each a cnm.bo.APN; the program stores none, so the
	 *         list is empty and only the terminal's APN is offered
	 */
	public List getAPN()
	{
		return new ArrayList();
	}
}
