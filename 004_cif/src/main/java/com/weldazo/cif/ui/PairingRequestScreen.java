/*
 * Shows a modal pairing request dialog, owned by the launch pad frame, that names a device and
 * asks for a passkey, with Help, OK and Cancel buttons. display installs the system look and feel,
 * calls createGUI with the device name, and restores the previous look and feel once the modal
 * dialog has closed. createGUI reads its captions from the "PairingRequestScreen" resource map and
 * places components at absolute coordinates. The dialog and the passkey field are kept in static
 * fields, which each createGUI call replaces.
 */
package com.weldazo.cif.ui;

import com.weldazo.cif.event.PairingRequestCancelListener;
import com.weldazo.cif.event.PairingRequestOKListener;
import com.weldazo.cif.event.PairingRequestScreenHelpListener;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPad;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.FileNotFoundException;
import java.util.Map;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextArea;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

public class PairingRequestScreen
{
	/**
	 * The button listeners are built with no arguments, so these static fields are how the dialog
	 * and the entered passkey can be reached from outside this instance.
	 */
	public static JDialog s_JDialog;
	public static JPasswordField s_PasskeyField;

	public void display(String deviceName)
	{
		// Saved first so it can be restored after createGUI returns, which for the modal dialog
		// means after it closes.
		LookAndFeel old = UIManager.getLookAndFeel();
		setNativeLookAndFeel();

		try
		{
			createGUI(deviceName);
		}
		catch(FileNotFoundException fnfe)
		{
		}

		setLookAndFeel(old);
	}

	/**
	 * This method installs the given L&F.
	 * @param lnf javax.swing.LookAndFeel which L&F to be installed
	 */
	private void setLookAndFeel(LookAndFeel lnf)
	{
		try
		{
			UIManager.setLookAndFeel(lnf);
		}
		catch (Exception e)
		{
			// If Could Not Set the Look and Feel
		}
	}

	/**
	 * This method sets the UIManager Native look and feel.
	 */
	private void setNativeLookAndFeel()
	{
		try
		{
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		}
		catch(Exception e)
		{
			// If Could Not Set the Look and Feel
		}
	}

	/*
	 * This method creates the Graphical User Interface.
	 */
	public void createGUI(String deviceName) throws FileNotFoundException
	{
		Map screenElementsMap = null;
		ScreenResourceManager screenResMgrService = new ScreenResourceManager();
		screenElementsMap = screenResMgrService.getScreenElements("PairingRequestScreen");
		// An empty map is only logged and building continues. With a map that returns null for
		// missing keys, the title is then null and the info text reads "null" in place of each
		// caption.
		if(screenElementsMap.isEmpty())
		{
			LogController.getLogController();
			LogController.addLogMsg("debug","info", this.getClass().getName()+":"+"No map entries found");
		}
		s_JDialog = new JDialog(LaunchPad.getLaunchPadFrame());
		s_JDialog.setTitle((String)screenElementsMap.get("title1"));

		s_JDialog.setResizable(false);
		s_JDialog.setModal(true);
		// Sized before setLocation, which centres the dialog from this width and height.
		s_JDialog.setSize(new java.awt.Dimension(450, 200));
		setLocation(s_JDialog);

		JPanel mainPanel = new JPanel();
		// Null layout here and in generalPanel: every child is placed by the setBounds calls
		// below.
		mainPanel.setLayout(null);

		JPanel generalPanel = new JPanel();
		generalPanel.setLayout(null);
		EmptyBorder padding = new EmptyBorder(10, 10, 10, 10);
		EtchedBorder etched = new EtchedBorder(EtchedBorder.LOWERED);

		CompoundBorder padEtchedBorder = new CompoundBorder(padding, etched);
		generalPanel.setBorder(padEtchedBorder);

		String label1 = (String)screenElementsMap.get("label1");
		// The device name is quoted and joined between captions with single spaces. For device
		// Headset, the text is label1, then "Headset" in quotes, then label2 and label7.
		String label2 = "\"" + deviceName + "\"";
		String label3 = (String)screenElementsMap.get("label2");
		String label4 = (String)screenElementsMap.get("label7");
		String str = label1 + " " + label2 + " " + label3 + " " + label4;
		JTextArea infoText = new JTextArea();
		infoText.setBackground(generalPanel.getBackground());
		infoText.setBorder(null);
		// Line wrap is on without word wrap, so long text breaks at the 400-pixel width at any
		// character. The area is read-only and takes the panel background so it reads like a
		// label.
		infoText.setLineWrap(true);
		infoText.setEditable(false);
		infoText.setFont(ConstantClass.T3FONT);
		infoText.setBounds(20, 20, 400, 45);
		generalPanel.add(infoText);

		JLabel passkeyLabel = new JLabel((String)screenElementsMap.get("label3"));
		passkeyLabel.setFont(ConstantClass.T3FONT);
		passkeyLabel.setBounds(20, 80, 180, 20);
		generalPanel.add(passkeyLabel);

		infoText.append(str);

		s_PasskeyField = new JPasswordField(20);
		s_PasskeyField.setBounds(200, 80, 160, 20);
		generalPanel.add(s_PasskeyField);

		JPanel okPanel = new JPanel();
		okPanel.setLayout(new BoxLayout(okPanel, BoxLayout.X_AXIS));

		// Button captions use keys label4, label5 and label6; label3 is the passkey caption and
		// label7 ends the info text.
		JButton helpButton = new JButton((String)screenElementsMap.get("label4"));
		helpButton.setFont(ConstantClass.T3FONT);
		okPanel.add(Box.createHorizontalStrut(10));
		okPanel.add(helpButton);
		okPanel.add(Box.createGlue());
		helpButton.addActionListener(new PairingRequestScreenHelpListener());

		JButton okButton = new JButton((String)screenElementsMap.get("label5"));
		okButton.setFont(ConstantClass.T3FONT);
		okButton.addActionListener(new PairingRequestOKListener());
		okPanel.add(okButton);
		okPanel.add(Box.createHorizontalStrut(10));

		JButton cancelButton = new JButton((String)screenElementsMap.get("label6"));
		cancelButton.setFont(ConstantClass.T3FONT);
		cancelButton.addActionListener(new PairingRequestCancelListener());
		okPanel.add(cancelButton);
		okPanel.add(Box.createHorizontalStrut(10));

		// generalPanel spans y 0 to 135, and the button row sits directly below it from 135 to
		// 160.
		generalPanel.setBounds(0, 0, 440, 135);
		okPanel.setBounds(0, 135, 440, 25);

		mainPanel.add(generalPanel);
		mainPanel.add(okPanel);
		s_JDialog.getContentPane().add(mainPanel);
		// The dialog is modal, so this blocks until it is closed.
		s_JDialog.setVisible(true);
	}

	/**
	 * This method sets the dialog location on the middle of the screen.
	 * @param frame JDialog
	 */
	public void setLocation(JDialog frame)
	{
		// Example: for a 1920x1080 screen and this 450x200 dialog, x = (1920 - 450) / 2 = 735 and
		// y = (1080 - 200) / 2 = 440.
		Toolkit kit = null;
		Dimension dim = null;
		kit = Toolkit.getDefaultToolkit();
		dim = kit.getScreenSize();

		int nScreenHeight = (int) dim.getHeight();
		int nScreenWidth = (int) dim.getWidth();
		int nFrameHeight = frame.getHeight();
		int nFrameWidth = frame.getWidth();

		frame.setLocation((nScreenWidth - nFrameWidth) / 2,
				(nScreenHeight - nFrameHeight) / 2);
	}

}
