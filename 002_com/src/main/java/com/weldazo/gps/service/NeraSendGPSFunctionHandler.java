package com.weldazo.gps.service;

import com.weldazo.cif.service.CommandSender;
import com.weldazo.command.inmarsat.IGPS;
import com.weldazo.commonlib.FunctionHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.BusinessException;
import com.weldazo.gps.bo.GPSInfo;

/**
 * Gives a Nera terminal, which takes its position from the user, the position chosen on the map:
 * AT_IGPS=&lt;latitude&gt;,&lt;longitude&gt;.
 */
public class NeraSendGPSFunctionHandler implements FunctionHandler
{
	public UTResponse processRequest(Object info) throws BusinessException
	{
		GPSInfo gpsInfo = (GPSInfo) info;
		return CommandSender.send(new IGPS(), "set", gpsInfo.getLatitude() + "," + gpsInfo.getLongitude(), "_IGPS", "_IGPS");
	}
}
