/*
 * Shows a small modal dialog, owned by the launch pad frame, that asks for a passkey and offers
 * Help, OK and Cancel buttons. display installs the system look and feel, calls createGUI, and
 * then restores the previous look and feel. createGUI reads its captions from the "PairingScreen"
 * resource map and places the passkey row and button row at fixed positions in a null-layout
 * panel. It then blocks in setVisible until the dialog is closed. The dialog and passkey field are
 * static and are replaced by every createGUI call.
 */
package com.weldazo.cif.ui;

import com.weldazo.cif.event.PairingCancelListener;
import com.weldazo.cif.event.PairingOKListener;
import com.weldazo.cif.event.PairingScreenHelpListener;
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
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

public class PairingScreen
{
	/**
	 * Static because the button listeners are constructed with no arguments; these fields are how
	 * the dialog and the entered passkey can be reached from outside this instance.
	 */
	public static JDialog s_JDialog;
	public static JPasswordField s_PasskeyField;

	public void display()
	{
		LookAndFeel old = UIManager.getLookAndFeel();
		setNativeLookAndFeel();

		// If the screen resources are not found, nothing is shown but the failure is logged. The
		// saved L&F is restored after the dialog closes.
		try
		{
			createGUI();
		}
		catch(FileNotFoundException fnfe)
		{
			LogController.getLogController();
			LogController.addLogMsg("debug","info",this.getClass().getName()+":"+"Screen resources not found: "+fnfe.getMessage());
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
		}
	}

	/**
	 * This method sets the UIManager Native look and feel.
	 */
	private void setNativeLookAndFeel()
	{
		try
		{
			// Any exception leaves the current look and feel unchanged.
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		}
		catch(Exception e)
		{
		}
	}

	/*
	 * This method creates the Graphical User Interface.
	 */
	public void createGUI() throws FileNotFoundException
	{
		Map screenElementsMap = null;
		ScreenResourceManager screenResMgrService = new ScreenResourceManager();
		screenElementsMap = screenResMgrService.getScreenElements("PairingScreen");
		// An empty map is only logged, and construction continues with whatever the key lookups
		// return.
		if(screenElementsMap.isEmpty())
		{
			LogController.getLogController();
			LogController.addLogMsg("debug","info",this.getClass().getName()+":"+"No map entries found");
		}
		s_JDialog = new JDialog(LaunchPad.getLaunchPadFrame());
		s_JDialog.setTitle((String)screenElementsMap.get("title"));

		s_JDialog.setResizable(false);
		s_JDialog.setModal(true);
		// Set before setLocation, which centres from the current size. On a 1920x1080 screen, x =
		// (1920 - 300) / 2 = 810 and y = (1080 - 125) / 2 = 477.
		s_JDialog.setSize(new java.awt.Dimension(300, 125));
		setLocation(s_JDialog);

		JPanel mainPanel = new JPanel();
		// Null layout: generalPanel and okPanel are placed by the setBounds calls near the end.
		mainPanel.setLayout(null);

		JPanel generalPanel = new JPanel();
		// BoxLayout positions this panel's children itself, so the setBounds calls on the label
		// and the field below are replaced when the panel is laid out.
		generalPanel.setLayout(new BoxLayout(generalPanel, BoxLayout.X_AXIS));
		EmptyBorder padding = new EmptyBorder(10, 10, 10, 10);
		EtchedBorder etched = new EtchedBorder(EtchedBorder.LOWERED);

		CompoundBorder padEtchedBorder = new CompoundBorder(padding, etched);
		generalPanel.setBorder(padEtchedBorder);

		JLabel passkeyLabel = new JLabel((String)screenElementsMap.get("label1"));
		passkeyLabel.setFont(ConstantClass.T3FONT);
		passkeyLabel.setBounds(20, 20, 70, 20);
		// Order is a 3-pixel strut, the label, glue, the field, then a 5-pixel strut; the glue
		// pushes the field toward the right edge.
		generalPanel.add(Box.createHorizontalStrut(3));
		generalPanel.add(passkeyLabel);
		generalPanel.add(Box.createGlue());

		s_PasskeyField = new JPasswordField(20);
		s_PasskeyField.setBounds(100, 20, 160, 20);
		// Under BoxLayout these sizes govern the field: it stays 20 high and takes between 100 and
		// 160 pixels of width.
		s_PasskeyField.setPreferredSize(new Dimension(160, 20));
		s_PasskeyField.setMinimumSize(new Dimension(100, 20));
		s_PasskeyField.setMaximumSize(new Dimension(160, 20));
		generalPanel.add(s_PasskeyField);
		generalPanel.add(Box.createHorizontalStrut(5));

		JPanel okPanel = new JPanel();
		okPanel.setLayout(new BoxLayout(okPanel, BoxLayout.X_AXIS));

		// Captions use label2, label3 and label4 for Help, OK and Cancel; label1 is the passkey
		// caption.
		JButton helpButton = new JButton((String)screenElementsMap.get("label2"));
		helpButton.setFont(ConstantClass.T3FONT);
		okPanel.add(Box.createHorizontalStrut(10));
		okPanel.add(helpButton);
		okPanel.add(Box.createGlue());
		helpButton.addActionListener(new PairingScreenHelpListener());

		JButton okButton = new JButton((String)screenElementsMap.get("label3"));
		okButton.setFont(ConstantClass.T3FONT);
		okButton.addActionListener(new PairingOKListener());
		okPanel.add(okButton);
		okPanel.add(Box.createHorizontalStrut(10));

		JButton cancelButton = new JButton((String)screenElementsMap.get("label4"));
		cancelButton.setFont(ConstantClass.T3FONT);
		cancelButton.addActionListener(new PairingCancelListener());
		okPanel.add(cancelButton);
		okPanel.add(Box.createHorizontalStrut(10));

		// The passkey row spans y 0 to 60 and the button row 60 to 85, both 290 wide inside the
		// 300-wide dialog.
		generalPanel.setBounds(0, 0, 290, 60);
		okPanel.setBounds(0, 60, 290, 25);

		mainPanel.add(generalPanel);
		mainPanel.add(okPanel);
		s_JDialog.getContentPane().add(mainPanel);
		// The dialog is modal, so the call blocks here until it closes.
		s_JDialog.setVisible(true);
	}

	/**
	 * This method sets the dialog location on the middle of the screen.
	 * @param frame JDialog
	 */
	public void setLocation(JDialog frame)
	{
		// Integer division rounds the offsets down, and a dialog larger than the screen gets
		// negative coordinates.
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
