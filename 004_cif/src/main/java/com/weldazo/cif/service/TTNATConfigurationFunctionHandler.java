package com.weldazo.cif.service;

import com.weldazo.cif.bo.NATMode;
import com.weldazo.command.ut.tt.ITNAT;
import com.weldazo.commonlib.FunctionHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.BusinessException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reads or sets the NAT mode (1 router/NAT, 0 modem) of the TT interfaces with the ITNAT
 * command.
 */
public class TTNATConfigurationFunctionHandler implements FunctionHandler
{
	/**
	 * A List of interface names reads their modes: one UTResponse per interface found in the
	 * reply, each holding [[interface], [mode]]. A List of NATMode is set one interface per
	 * request, stopping at the first error.
	 */
	public UTResponse processRequest(Object info) throws BusinessException
	{
		List items = (List) info;
		UTResponse response = new UTResponse(null, null);
		if (!items.isEmpty() && items.get(0) instanceof NATMode)
		{
			for (int i = 0; i < items.size() && !response.hasErrors(); i++)
			{
				NATMode mode = (NATMode) items.get(i);
				response = CommandSender.send(new ITNAT(), "set", mode.getInterface() + "," + mode.getStatus(), "_ITNAT", "ITNAT");
			}
			return response;
		}
		response = CommandSender.send(new ITNAT(), "read", null, "_ITNAT", "ITNAT");
		if (response.hasErrors())
		{
			return response;
		}
		List modes = new ArrayList();
		List lines = (List) response.getResponse();
		for (int i = 0; i < lines.size(); i++)
		{
			List fields = CommandSender.fields((String) lines.get(i));
			if (fields.size() > 1 && items.contains(fields.get(0)))
			{
				List mode = new ArrayList();
				mode.add(Collections.singletonList(fields.get(0)));
				mode.add(Collections.singletonList(fields.get(1)));
				modes.add(new UTResponse(mode, null));
			}
		}
		return new UTResponse(modes, null);
	}
}
