/*
 * Builds its text from two message texts around the fix time in GPSReadInfoHandler.gpsConfig,
 * places it above an OK button that disposes the dialog, sizes and centres the dialog on the
 * owner, and then shows it.
 */
package com.weldazo.gps.ui;

import com.weldazo.gps.service.GPSReadInfoHandler;
import com.weldazo.messaging.service.MessageController;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Tells the user that the stored GPS fix is old: "&lt;GPS_0002&gt;&lt;fix time&gt; &lt;GPS_0003&gt;". It
 * shows itself when built and does not block the caller.
 */
public class GPSDialog extends JDialog
{
	private static final long serialVersionUID = 1L;

	public GPSDialog(Frame owner)
	{
		super(owner, "LaunchPad");
		String text;
		// If either message lookup throws, the dialog still appears and shows only the bare fix
		// time.
		try
		{
			text = MessageController.getMessage("GPS_0002") + GPSReadInfoHandler.gpsConfig.getTime() + " "
				+ MessageController.getMessage("GPS_0003");
		}
		catch (Exception e)
		{
			text = GPSReadInfoHandler.gpsConfig.getTime();
		}
		JLabel label = new JLabel(text);
		label.setBorder(BorderFactory.createEmptyBorder(15, 15, 10, 15));
		JButton okButton = new JButton("OK");
		okButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				dispose();
			}
		});
		JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		buttonPanel.add(okButton);
		getContentPane().add(label, BorderLayout.CENTER);
		getContentPane().add(buttonPanel, BorderLayout.SOUTH);
		// The dialog is sized before it is placed, because the centring uses its final size.
		pack();
		setLocationRelativeTo(owner);
		setVisible(true);
	}
}
