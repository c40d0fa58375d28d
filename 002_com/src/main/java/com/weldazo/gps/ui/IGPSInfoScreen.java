package com.weldazo.gps.ui;

import com.weldazo.commonlib.MenuItemListener;
import com.weldazo.gps.bo.IGPSInfoUnsolic;
import com.weldazo.gps.event.IGPSInfoEventHandler;
import com.weldazo.gps.service.IGPSInfoManager;
import com.weldazo.startup.ui.LaunchPad;

import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

/**
 * The GPS satellites in view, opened from the main menu: while it is open the terminal reports
 * its satellites (_IGPSINFO on), and each report replaces the satellites listed with their id and
 * signal strength. Closing it turns the reports off.
 */
public class IGPSInfoScreen extends JDialog implements MenuItemListener, IGPSInfoUIHandler
{
	private static final long serialVersionUID = 1L;

	private DefaultTableModel m_satellites = new DefaultTableModel(new Object[] {"Satellite", "Signal strength"}, 0);

	public IGPSInfoScreen()
	{
		super(LaunchPad.getLaunchPadFrame(), "GPS Satellites");
	}

	/**
	 * Takes the reports, turns them on and shows the screen; the screen is modal, so this returns
	 * once it is closed.
	 */
	public void init(ActionEvent event)
	{
		getContentPane().add(new JScrollPane(new JTable(m_satellites)));
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		addWindowListener(new WindowAdapter()
		{
			public void windowClosed(WindowEvent e)
			{
				IGPSInfoEventHandler.getInstance().init(null);
				new IGPSInfoManager().processRequest(0);
			}
		});
		IGPSInfoEventHandler.getInstance().init(this);
		new IGPSInfoManager().processRequest(1);
		setModal(true);
		pack();
		setLocationRelativeTo(getOwner());
		setVisible(true);
	}

	/**
	 * Lists the satellites of a report (called on the thread that reads the terminal).
	 */
	public void notify(final List satellites)
	{
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				m_satellites.setRowCount(0);
				for (int i = 0; i < satellites.size(); i++)
				{
					IGPSInfoUnsolic satellite = (IGPSInfoUnsolic) satellites.get(i);
					m_satellites.addRow(new Object[] {Integer.valueOf(satellite.getSatelliteId()),
						Integer.valueOf(satellite.getSignalStrength())});
				}
			}
		});
	}
}
