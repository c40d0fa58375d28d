package com.weldazo.commonlib;

import com.weldazo.log.service.LogController;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Hands an unsolicited report of the UT to the EventHandler of its prefix, the text before the
 * first ":" ("+CREG: 1" goes to CREGEventHandler). Each report gets a new handler, except a
 * handler class with a static getInstance(), whose single instance is used.
 */
public class GeneralEventHandler
{
	/**
	 * Prefix of the report to the class of its handler.
	 */
	private static final Map s_Handlers = new HashMap();

	static
	{
		s_Handlers.put("+CREG", "com.weldazo.gps.event.CREGEventHandler");
		s_Handlers.put("+CGREG", "com.weldazo.gps.event.CGREGEventHandler");
		s_Handlers.put("_IGPS", "com.weldazo.gps.event.IGPSEventHandler");
		s_Handlers.put("_IGPSINFO", "com.weldazo.gps.event.IGPSInfoEventHandler");
		s_Handlers.put("_IPOINT", "com.weldazo.gps.event.IPOINTEventHandler");
		s_Handlers.put("_IBLTH", "com.weldazo.cif.configuration.IBLTHEventHandler");
		s_Handlers.put("_IBTPAIR", "com.weldazo.cif.configuration.IBTPAIREventHandler");
		s_Handlers.put("+CME ERROR", "com.weldazo.cif.configuration.CMEERROREventHandler");
		s_Handlers.put("_ISLEEP", "com.weldazo.cif.configuration.ISLEEPEventHandler");
		s_Handlers.put("_INALARM", "com.weldazo.cif.configuration.INALARMEventHandler");
	}

	/**
	 * @param response the report as received, line ends included
	 */
	public void handleUnsolic(String response)
	{
		String report = response.trim();
		int colonIndex = report.indexOf(':');
		String prefix = (colonIndex == -1 ? report : report.substring(0, colonIndex)).trim();
		String className = (String) s_Handlers.get(prefix.toUpperCase());
		if (className == null)
		{
			LogController.addLogMsg("debug", "info", getClass().getName() + ":" + "No handler for " + report);
			return;
		}
		LogController.addLogMsg("debug", "info", getClass().getName() + ":" + report + " goes to " + className);
		try
		{
			Class handlerClass = Class.forName(className);
			EventHandler handler;
			Method getInstance = null;
			try
			{
				getInstance = handlerClass.getMethod("getInstance", new Class[0]);
			}
			catch (NoSuchMethodException nsme)
			{
				// no single instance: a new handler per report
			}
			if (getInstance != null)
			{
				handler = (EventHandler) getInstance.invoke(null, new Object[0]);
			}
			else
			{
				handler = (EventHandler) handlerClass.newInstance();
			}
			handler.processEvent(response);
		}
		catch (Exception e)
		{
			LogController.addLogMsg("debug", "info", getClass().getName() + ":" + "Report " + report + " not handled: " + e);
		}
	}
}
