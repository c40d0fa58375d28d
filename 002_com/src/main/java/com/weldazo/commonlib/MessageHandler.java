package com.weldazo.commonlib;

import java.awt.GraphicsEnvironment;

import javax.swing.JOptionPane;

import com.weldazo.log.service.LogController;
import com.weldazo.messaging.service.MessageController;
import com.weldazo.startup.ui.LaunchPad;

/**
 * Shows the text of a message code from the catalogue in a modal dialog owned by the main
 * window, and logs it.
 */
public class MessageHandler
{
	private static MessageHandler s_messageHandler;

	public static synchronized MessageHandler getMessageHandler()
	{
		if (s_messageHandler == null)
			{
			s_messageHandler = new MessageHandler();
			}
		return s_messageHandler;
	}

	/**
	 * Shows the text of the code.
	 */
	public static void displayMessage(String code)
	{
		displayMessage(code, null);
	}

	/**
	 * Shows the text of the code followed by the extra text (a file name or a detail).
	 */
	public static void displayMessage(String code, String extra)
	{
		String text;
		try
			{
			text = MessageController.getMessage(code);
			}
		catch (Exception e)
			{
			text = code;
			}
		if (extra != null && extra.length() > 0)
			{
			text = text + ": " + extra;
			}
		LogController.addLogMsg("event", "info", "Message " + code + ": " + text);
		if (!GraphicsEnvironment.isHeadless())
			{
			JOptionPane.showMessageDialog(LaunchPad.getLaunchPadFrame(), text, "LaunchPad", JOptionPane.INFORMATION_MESSAGE);
			}
	}
}
