package com.weldazo.gps.service;

import com.weldazo.cif.service.CommandSender;
import com.weldazo.command.inmarsat.IGPS;
import com.weldazo.commonlib.FunctionHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.BusinessException;

import java.util.List;
import java.util.Vector;

/**
 * Reads the position a Nera terminal holds (the one the map gave it): IGPS in "test" and then in
 * "read" mode, both results in a List as the other terminals' GetGPS handlers return them. The
 * first error is the whole result.
 */
public class NeraGetGPSFunctionHandler implements FunctionHandler
{
	public UTResponse processRequest(Object info) throws BusinessException
	{
		String[] modes = {"test", "read"};
		List results = new Vector();
		for (int i = 0; i < modes.length; i++)
		{
			UTResponse response = CommandSender.send(new IGPS(), modes[i], info, "_IGPS", "_IGPS");
			if (response.hasErrors())
			{
				return response;
			}
			results.add(response.getResponse());
		}
		return new UTResponse(results, null);
	}
}
