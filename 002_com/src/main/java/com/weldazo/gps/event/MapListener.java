package com.weldazo.gps.event;

import com.weldazo.gps.bo.GPSInfo;
import com.weldazo.gps.bo.LatLonInfo;
import com.weldazo.gps.service.ElevationCheck;
import com.weldazo.gps.service.GPSSaveList;
import com.weldazo.gps.service.LatLongCalculation;
import com.weldazo.gps.service.MapHandler;
import com.weldazo.gps.ui.PointingMainUI;
import com.weldazo.security.bo.SessionInfo;
import com.weldazo.startup.service.StartupManager;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.EventListener;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * MapListener.java :This class contain main logic that wiil fire when use will
 * click on particular location it will store that points and will send those
 * point data into GPSInfo class and check weather UT is NERA
 * 
 */

public class MapListener extends MouseAdapter {
	private ImageIcon m_PointerImage;

	private JLabel m_PointerLabel;

	/**
	 * The coordinates are static, so they are shared by all instances and read by
	 * IPOINTEventHandler.
	 */
	private static int m_nXCord = 0;

	private static int m_nYCord = 0;

	List gpsList = null;

	SessionInfo session = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo();

	com.weldazo.security.service.SecurityManager secManager = com.weldazo.security.service.SecurityManager.getSecurityManager();

	MapHandler maphandler = new MapHandler();

	GPSInfo gpsInfo;

	boolean isElevationNegative = false; // if <0 return true

	/**
	 * this is a default constructor
	 */
	public MapListener() {
		m_PointerImage = new ImageIcon(
				"com/weldazo/gps/resource/image/Black_ball.gif");
		m_PointerLabel = new JLabel(m_PointerImage);
		
	}

	/**
	 * this mehtod will be call if when user click on any location
	 */
	public void mouseClicked(MouseEvent e) {
		// The event source must be a JPanel, otherwise the cast fails.
		JPanel panel = (JPanel) e.getSource();
		EventListener[] evtListener = panel
				.getListeners(MouseListener.class);
		System.out
				.println("&&&&&&&&&&&&&&&&&&&&&& No of Listeners on Map...."
						+ evtListener.length);
		// The click is shifted by (-7, -8). The label below adds 6 back, so a click at (100, 50)
		// stores (93, 42) and places the label at (99, 48).
		m_nXCord = e.getX() - 7;
		m_nYCord = e.getY() - 8;
		System.out.println("The x and y coord is " + m_nXCord + ":"
				+ m_nYCord);

		// The constructor is called only for its effect; its result is read back through
		// getGPSInfo.
		new LatLongCalculation(m_nXCord, m_nYCord);

		gpsInfo = LatLongCalculation.getGPSInfo();
		// null when the city lookup failed: the click is dropped.
		if (gpsInfo == null)
			return;
			
			String elevation1 = "";
			String elevation2 = "";
			String azim1 = gpsInfo.getAzimuth1();
			String azim2 = gpsInfo.getAzimuth2();
			elevation1 = gpsInfo.getElevation1(); // from this we can check for
													// negative value
			elevation2 = gpsInfo.getElevation2(); // from this we can check for
													// negative value

			String Latitude = gpsInfo.getLatitude();

			String longitude = gpsInfo.getLongitude();
			String cityName = gpsInfo.getCityName();

			new LatLonInfo(Latitude, longitude, azim1,
					azim2, elevation1, elevation2, cityName);

			// parseInt throws NumberFormatException on empty or non-numeric elevations, which ends
			// the handler before the pointer moves.
			Integer.parseInt(elevation1);
			Integer.parseInt(elevation2);

			String utName = session.getUTName();

			isElevationNegative = ElevationCheck.isElevationNegativeCheck(
					elevation1, elevation2);

			// addding all co-ordinates into GPS saveList..
			new GPSSaveList(gpsInfo);

			// send commands a/c to UT
			if (utName.equalsIgnoreCase("Nera") && StartupManager.isConnectionAvailable()) 
			{
				maphandler.sendGPS(gpsInfo);
			}  

		m_PointerLabel.setBounds(m_nXCord + 6, m_nYCord + 6, m_PointerImage
				.getIconWidth() / 1, m_PointerImage.getIconHeight() / 1);
				
			
		
	PointingMainUI.m_MapPanel.setOpaque(true);
	// Removes the component at index 0, the frontmost one (the pointer). The map at the back is
	// kept when it is the only one left, as after a barred GPS status removed the pointer.
	if (PointingMainUI.m_MapLayeredPane.getComponentCount() > 1)
		PointingMainUI.m_MapLayeredPane.remove(0);
		
	PointingMainUI.m_MapLayeredPane.add(m_PointerLabel, new Integer(1));			
	PointingMainUI.m_MapLayeredPane.setLayer(m_PointerLabel, 2);
	PointingMainUI.m_MapLayeredPane.repaint();
	PointingMainUI.m_MapLayeredPane.revalidate();
		
		setXCoord(m_nXCord);
		setYCoord(m_nYCord);
		
	}

	/**
	 * this method will set X-Coord
	 * 
	 * @param val
	 */
	public static void setXCoord(int val) {
		m_nXCord = val;
	}

	/**
	 * this method will set Y-Coord
	 * 
	 * @param val
	 */
	public static void setYCoord(int val) {
		m_nYCord = val;
	}

	/**
	 * this mehtod will reurn X-coord
	 * @return
	 */
	public static int getXCoord()
	{
		return m_nXCord;	
	}
	
	/**
	 * This method will return Y-Coord
	 * @return
	 */
	public static int getYCoord()
	{
		return m_nYCord;	
	}
	
}
