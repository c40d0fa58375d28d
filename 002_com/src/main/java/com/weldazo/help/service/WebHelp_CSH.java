package com.weldazo.help.service;

import com.weldazo.log.service.LogController;

import java.awt.Desktop;
import java.io.File;
import java.net.URI;

/**
 * Shows help pages in the desktop's web browser.
 */
public class WebHelp_CSH
{
	/**
	 * Opens the help's entry page at a topic id.
	 * @param hParent window handle of the caller, unused by a browser
	 * @param helpFile path of the help's entry page
	 * @param command kind of request; 15 asks for a topic by its context id
	 * @param mapId context id of the topic
	 */
	public void RH_ShowHelp(int hParent, String helpFile, int command, Integer mapId)
	{
		String uri = new File(helpFile).toURI().toString();
		browse(command == 15 ? uri + "#" + mapId : uri);
	}

	/**
	 * Opens a help page.
	 * @param fileUrl path of the page's file
	 */
	public void ShowHelpURL(String fileUrl)
	{
		browse(new File(fileUrl).toURI().toString());
	}

	/**
	 * A desktop without a browser leaves the request in the log.
	 */
	private void browse(String uri)
	{
		LogController.addLogMsg("event", "info", "Help page " + uri);
		try
			{
			if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE))
				{
				Desktop.getDesktop().browse(new URI(uri));
				}
			}
		catch (Exception e)
			{
			LogController.addLogMsg("debug", "info", getClass().getName() + ":" + e);
			}
	}
}
