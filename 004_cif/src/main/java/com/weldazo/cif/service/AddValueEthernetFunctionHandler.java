package com.weldazo.cif.service;

import com.weldazo.cif.bo.ConfigInfoBO;
import com.weldazo.cif.bo.InfoBO;
import com.weldazo.command.Command;
import com.weldazo.commonlib.FunctionHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.BusinessException;

/**
 * Sends the AddValue Ethernet and DHCP commands named by an InfoBO (INIS, IASETMODE,
 * IALOCALIPADDR, IADHCP, IADHCPPOOL), found through CommandFactory; the reply is registered under
 * the plain command name.
 */
public class AddValueEthernetFunctionHandler implements FunctionHandler
{
	/**
	 * The InfoBO gives the command name, the request type ("read", "set", ...) and the command
	 * object. A ConfigInfoBO set of IASETMODE or IALOCALIPADDR hands the whole ConfigInfoBO to the
	 * command, which needs its IP address and interface status besides the auto context value.
	 */
	public UTResponse processRequest(Object data) throws BusinessException
	{
		InfoBO infoBO = (InfoBO) data;
		Command cmd;
		try
		{
			cmd = new CommandFactory().getCommand(infoBO.getName());
		}
		catch (ClassNotFoundException cnfe)
		{
			return new UTResponse(null, cnfe.getMessage());
		}
		Object info = data instanceof ConfigInfoBO && !infoBO.getName().equals("INIS") ? data : infoBO.getObject();
		return CommandSender.send(cmd, infoBO.getType(), info, infoBO.getName(), infoBO.getName());
	}
}
