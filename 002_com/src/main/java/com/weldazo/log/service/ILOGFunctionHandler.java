package com.weldazo.log.service;

import com.weldazo.cif.service.CommandSender;
import com.weldazo.command.inmarsat.ILOG;
import com.weldazo.commonlib.FunctionHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.BusinessException;
import com.weldazo.log.bo.LogRequest;

/**
 * The terminal's log files through AT_ILOG, the same for every terminal family; the handlers
 * FunctionHandlerFactory loads by family name extend it.
 */
public class ILOGFunctionHandler implements FunctionHandler
{
	/**
	 * @param info the LogRequest: "test" answers a Map of name to LogInfo, "Get All Log Files" a
	 *        List of names, "Get Log File" the text of the file (all lines or the number asked),
	 *        "Clear Log File" "OK"
	 */
	public UTResponse processRequest(Object info) throws BusinessException
	{
		LogRequest request = (LogRequest) info;
		String action = request.getAction();
		if (action.equals("test"))
		{
			return send("test", null);
		}
		if (action.equals("Get All Log Files"))
		{
			return send("read", null);
		}
		// A name the terminal listed in quotes is sent as it is.
		String name = request.getFileName();
		name = name.startsWith("\"") ? name : "\"" + name + "\"";
		if (action.equals("Clear Log File"))
		{
			return send("set", name + ",1");
		}
		return send("set", name + ",0" + (request.isAllLines() ? "" : "," + request.getLines()));
	}

	private UTResponse send(String mode, String parameters) throws BusinessException
	{
		return CommandSender.send(new ILOG(), mode, parameters, "_ILOG", "ILOG");
	}
}
