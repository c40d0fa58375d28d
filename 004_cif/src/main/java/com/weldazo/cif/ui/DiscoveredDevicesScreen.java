package com.weldazo.cif.ui;

import com.weldazo.cif.configuration.DynamicModel;
import com.weldazo.cif.event.DiscoveredDeviceListener;
import com.weldazo.cif.event.PairListener;
import com.weldazo.cif.event.PopupListener;
import com.weldazo.cif.event.UnPairListener;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.MouseListener;
import java.io.FileNotFoundException;
import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;

/**
 * This class displays the discovered Bluetooth devices.
 */
public class DiscoveredDevicesScreen 
{
	/** Dialog showing the discovered devices.*/
	public JDialog m_JDialog;
	
	/**
	 * This method is used to provide the entry point to display the UI.
	 *
	 */
	public void display()
	{
		// This dialog is not made modal, so createGUI returns as soon as the dialog is shown. The
		// old look and feel is then restored while the dialog is still open. Components created
		// earlier keep the UI delegates they were built with.
		LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel(); 
		setNativeLookAndFeel();
		try
		{
			createGUI(); 
		}
		catch(FileNotFoundException exception)
		{
			LogController.getLogController();
	        LogController.addLogMsg("debug", "info", getClass().getName() + ":" + exception.toString());
		}

		setLookAndFeel(oldLookAndFeel);
	}

	/**
	 * This method sets the supplied look and feel.
	 * @param lookAndFeel LookAndFeel object to be set
	 */
	private void setLookAndFeel(LookAndFeel lookAndFeel)
	{
		try     { UIManager.setLookAndFeel(lookAndFeel); }
		catch (Exception e) { }

	}

	/**
	 * This method sets the native look and feel.
	 */
	private void setNativeLookAndFeel()
	{
		try {
			UIManager.setLookAndFeel( UIManager.getSystemLookAndFeelClassName() );
		} catch (Exception e) {
		}

	}

	/**
	 * This method creates the screen listing the discovered devices.
	 *
	 */
	public void createGUI() throws FileNotFoundException
	{
		new ScreenResourceManager();
		Map resources = null;
		resources = ScreenResourceManager.getScreenElements("BluetoothDevicesScreen");
		
		if(resources.isEmpty())
		{
			LogController.getLogController();
	        LogController.addLogMsg("debug", "info", getClass().getName() + ":" + "No map entries found"); 
		}
		
		// The owner is the static Bluetooth configuration dialog, so that dialog must already
		// exist for this one to be attached to it.
		m_JDialog = new JDialog(ConfigureBluetoothScreen.s_JDialog);
		m_JDialog.setTitle((String)resources.get("title"));
		m_JDialog.setSize(500, 200); 
		m_JDialog.addWindowListener(new DiscoveredDeviceListener());

		// This must follow setSize, because placeFrame centers using the current size. For
		// example, on a 1366x768 screen a 500x200 dialog lands at (433, 284).
		placeFrame();

		DynamicModel dm = new DynamicModel();
		JTable table = new JTable(dm);
		table.getTableHeader().setReorderingAllowed(false);
		// Setting font for the table
		table.setFont(ConstantClass.T3FONT);
		JScrollPane scrollPane = new JScrollPane(table);

		//Creating popup
		JPopupMenu popup = new JPopupMenu();
		JMenuItem menu1 = new JMenuItem((String)resources.get("menu1"));
		JMenuItem menu2 = new JMenuItem((String)resources.get("menu2"));
		menu1.addActionListener(new PairListener());
		menu2.addActionListener(new UnPairListener());
		popup.add(menu1);
		popup.add(menu2);
		
		table.getTableHeader().setReorderingAllowed(false);

		// Right-clicking the table opens this popup with the pair and unpair items.
		MouseListener popupListener = new PopupListener(popup);
		table.addMouseListener(popupListener);

		m_JDialog.getContentPane().add(scrollPane);
		m_JDialog.setVisible(true);
		m_JDialog.setResizable(false);
	}
	
	/**
	 * This method is used to set the dialog in the center of screen.
	 *
	 */
	private void placeFrame()
	{
		Toolkit toolkit = null;
		Dimension dimension = null;
		
		toolkit = Toolkit.getDefaultToolkit();
		dimension = toolkit.getScreenSize();
		
		int nScreenHeight = (int)dimension.getHeight();
		int nScreenWidth = (int)dimension.getWidth();
		
		int nFrameHeight = m_JDialog.getHeight();
		int nFrameWidth = m_JDialog.getWidth();
		
		m_JDialog.setLocation((nScreenWidth - nFrameWidth)/2, (nScreenHeight- nFrameHeight)/2);
	}
	
}
