package com.weldazo.cif.service;

import com.weldazo.cif.configuration.BluetoothDevice;
import com.weldazo.command.inmarsat.IBLTH;
import com.weldazo.commonlib.FunctionHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.BusinessException;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the Bluetooth devices the UT knows (IBLTH read), listed as out of range until a
 * discovery finds them again.
 */
public class NeraOutOfRangeDeviceFunctionHandler implements FunctionHandler
{
	/**
	 * Each reply line "&lt;address&gt;,&lt;status&gt;,&lt;name&gt;,&lt;major&gt;,&lt;minor&gt;[,&lt;x&gt;,&lt;service&gt;]"
	 * gives one BluetoothDevice of the returned List (the service only with seven fields, as in
	 * the discovery reports).
	 */
	public UTResponse processRequest(Object info) throws BusinessException
	{
		UTResponse response = CommandSender.send(new IBLTH(), "read", null, "_IBLTH", "IBLTH");
		if (response.hasErrors())
		{
			return response;
		}
		List devices = new ArrayList();
		List lines = (List) response.getResponse();
		for (int i = 0; i < lines.size(); i++)
		{
			List fields = CommandSender.fields((String) lines.get(i));
			if (fields.size() > 2)
			{
				devices.add(new BluetoothDevice((String) fields.get(0), "", (String) fields.get(2), "", null,
					fields.size() == 7 ? (String) fields.get(6) : null));
			}
		}
		return new UTResponse(devices, null);
	}
}
