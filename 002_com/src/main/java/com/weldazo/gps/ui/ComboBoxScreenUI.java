/*
 * Lets the user pick a city in a modal dialog, then moves the map pointer and alignment details to
 * that city. The constructor loads labels under "ComboBoxScreen", builds the dialog and shows it.
 * Picking a city enables OK and stores the name in a static field, and OK runs
 * setComboBoxDetailOnMap. That method closes the dialog, fetches pointing details for the stored
 * city, may forward them to the terminal, converts latitude and longitude to map coordinates and
 * pushes them to MapListener and PointingMainUI. The dialog, city name and services are static, so
 * each new instance replaces the dialog that the static method later disposes.
 */
package com.weldazo.gps.ui;

import com.weldazo.gps.bo.GPSInfo;
import com.weldazo.gps.bo.LatLonInfo;
import com.weldazo.gps.bo.XYCoordinates;
import com.weldazo.gps.event.MapListener;
import com.weldazo.gps.resource.MapResourceHelper;
import com.weldazo.gps.service.ElevationCheck;
import com.weldazo.gps.service.GPSSaveList;
import com.weldazo.gps.service.MapHandler;
import com.weldazo.gps.service.MapManager;
import com.weldazo.gps.service.XandYCoordinates;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.security.bo.SessionInfo;
import com.weldazo.startup.service.StartupManager;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;

public class ComboBoxScreenUI
{
    /**
     * Static so setComboBoxDetailOnMap can close it; it holds the dialog of the most recently
     * constructed instance and is null until one is constructed.
     */
    private static JDialog m_Dialog;
    private JPanel m_MainPanel;

    private JComboBox m_ComboBox;
    private JButton  m_okButton;
    private JButton  m_cancelButton;

    private JLabel  cityNameLabel;
    private JLabel  selectCitylabel;

    private HashMap m_hmScreenLabels;

    /**
     * Holds the city from the last combo box action; setComboBoxDetailOnMap reads it through
     * getCityName.
     */
    private static String m_strCityName = " ";
    // Vector Data is String array taken by the JcomboBox // 
    private Vector m_cityNameList = null;

    DefaultComboBoxModel defaultComboBoxModel = null;

    private static MapManager   mapManager = new MapManager();
    private static GPSInfo gpsInfo = null;
    private static XYCoordinates xyCoordinates = null;    
    private static XandYCoordinates xandyCoordinates = new XandYCoordinates();
    MapResourceHelper mapResourceHelper = new MapResourceHelper ();
    private static MapHandler mapHandler =  new MapHandler();
     
    /**
     * Fetched once, when the class is first loaded, and shared by every instance.
     */
    private static SessionInfo session = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo();
    com.weldazo.security.service.SecurityManager secManager = com.weldazo.security.service.SecurityManager.getSecurityManager();
   
	
    public ComboBoxScreenUI()
    {
        LookAndFeel oldLookAndFeel  = UIManager.getLookAndFeel();               
        setNativeLookAndFeel();
        
        // Labels must be loaded before initializeComponents, which reads them for the label and
        // button texts.
        getScreenMap();
        initializeComponents();
        createUI();
        setLookAndFeel(oldLookAndFeel);
    }

    private void initializeComponents()
    {
        m_Dialog = new JDialog();
        m_Dialog.setModal(true);

        m_MainPanel = new JPanel();

        m_ComboBox = new JComboBox();

        cityNameLabel = new JLabel(m_hmScreenLabels.get("comboCityNameLabel").toString());
        selectCitylabel = new JLabel(m_hmScreenLabels.get("comboSelectCityName").toString());
        m_okButton = new JButton(m_hmScreenLabels.get("comboOk").toString());
        // OK is enabled only by the combo box listener below, after a city has been recorded.
        m_okButton.setEnabled(false);
        m_cancelButton = new JButton(m_hmScreenLabels.get("comboCancel").toString());
        
        m_Dialog.setSize(new Dimension(250, 150));
        m_MainPanel.setLayout(null);
        m_MainPanel.setSize(250, 150);
    }

    private void createUI()
    {
        if(m_hmScreenLabels != null)
      {

        m_Dialog.setTitle(m_hmScreenLabels.get("comboTitle").toString());
        
        try {
            // Failures to read the city list are caught and ignored here.
            m_cityNameList = (Vector)mapResourceHelper.getAllCities();
        }
        catch(FileNotFoundException e) {
        }
        catch(IOException e) {
        }
            defaultComboBoxModel = new DefaultComboBoxModel (m_cityNameList);

            // Clears any selection and items before the new model replaces them.
            m_ComboBox.setSelectedIndex(-1);
            m_ComboBox.removeAllItems();
            // At most four cities show at once; longer lists scroll.
            m_ComboBox.setMaximumRowCount(4);
            m_ComboBox.setModel(defaultComboBoxModel);
           
              m_ComboBox.addActionListener(new ActionListener()
              {
             public void actionPerformed(ActionEvent evt)
             {
            	 // Every action event from the combo box enables OK and records the currently
            	 // selected city.
            	 m_okButton.setEnabled(true);
                String m_strCity = (String) m_ComboBox.getSelectedItem();
                setCityName(m_strCity);
              }
              });

        m_okButton.setMnemonic('O');
          m_okButton.addActionListener(new ActionListener()
          {
            public void actionPerformed(ActionEvent evt)
            {
                setComboBoxDetailOnMap();
            }
          });

        m_cancelButton.setMnemonic('C');
          m_cancelButton.addActionListener(new ActionListener()
          {
            public void actionPerformed(ActionEvent evt)
            {
                m_Dialog.dispose();
            }
          });
        // Absolute positions, since the panel has no layout manager: the small label sits left of
        // the 180-wide combo box, and both buttons share the row at y 80.
        selectCitylabel.setBounds(20, 5, 200, 20);
        cityNameLabel.setBounds(10, 30, 30, 20);
        m_ComboBox.setBounds(40, 30, 180, 20);
        m_okButton.setBounds(30, 80, 80, 20);
        m_cancelButton.setBounds(130, 80, 80, 20);

        m_MainPanel.add(selectCitylabel);
        m_MainPanel.add(cityNameLabel);
        m_MainPanel.add(m_ComboBox);
        m_MainPanel.add(m_okButton);
        m_MainPanel.add(m_cancelButton);

        m_Dialog.getContentPane().add(m_MainPanel);

        setLocation(m_Dialog);
        m_Dialog.setResizable(false);
        // Modal, so the constructor waits here until OK or Cancel disposes the dialog, and only
        // then restores the look and feel.
        m_Dialog.setVisible(true);
      }
    }

    private void setCityName(String cityName)
    {
        m_strCityName = cityName;
    }

    private static String getCityName()
    {
        return m_strCityName;
    }

    public void setLocation(JDialog dialog)
    {
    	Toolkit toolkit = null;
    	Dimension d = null;
    	int nScreenHeight;
    	int nScreenWidth;
	    int nFrameHeight;
	    int nFrameWidth;
    	
    	toolkit = Toolkit.getDefaultToolkit ();
    	d		= toolkit.getScreenSize();
    	
    	nScreenHeight = (int)d.getHeight();
    	nScreenWidth = (int)d.getWidth();
    	
    	nFrameHeight = dialog.getHeight();
    	nFrameWidth = dialog.getWidth();
    	
    	// For a 1024 by 768 screen and the 250 by 150 dialog, this places the corner at (387,
    	// 309).
    	dialog.setLocation((nScreenWidth-nFrameWidth)/2,(nScreenHeight-nFrameHeight)/2);
    }

    public  void setLookAndFeel(LookAndFeel laf)
    {
		try 
		{
	       UIManager.setLookAndFeel(laf);
        } 
		catch (Exception exc) 
		{
        }
    }

    public void setNativeLookAndFeel()
    {	
    	try 
	    {
	    	UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
	    } 
    	catch(Exception e) 
	    {
	    }
    }
    /**
     * Static, and relies on the dialog and city name set through a constructed instance; the
     * dialog is disposed before any pointing work starts.
     */
    public static void setComboBoxDetailOnMap(){
    	m_Dialog.dispose();
    	String cityName  =" ";
    	String latitude = " ";
        String longitude = " ";
        String azimuth1 = " ";
        String azimuth2 = " ";
        String elevation1 = " ";
        String elevation2 = " ";
        int xCoord = 0;
    	int yCoord = 0;
    	 int nelevation1 = 0;
         int nelevation2 = 0;
        
    	    cityName = getCityName();
    	    // Both elevations must parse as integers, or Integer.parseInt throws
    	    // NumberFormatException and nothing below runs.
    	    gpsInfo = mapManager.getPointingDetails(cityName);
            latitude = gpsInfo.getLatitude();
            longitude = gpsInfo.getLongitude();
            azimuth1 = gpsInfo.getAzimuth1();
            azimuth2 = gpsInfo.getAzimuth2();
            elevation1 = gpsInfo.getElevation1();
            nelevation1 = Integer.parseInt(elevation1);
            elevation2 = gpsInfo.getElevation2();
            nelevation2 = Integer.parseInt(elevation2);
            LatLonInfo latLonInfo = new LatLonInfo(latitude, longitude, azimuth1, azimuth2, elevation1, elevation2, cityName);
//          To send to UT //
          String utName = session.getUTName();
          
          boolean elelvationMsg =  ElevationCheck.isElevationNegativeCheck(elevation1,elevation2);
          GPSSaveList saveList = new GPSSaveList(gpsInfo);
          
          // For one named terminal, the details are sent through the map handler only when
          // StartupManager reports a connection.
          if (utName.equalsIgnoreCase("Nera"))
          {
              boolean conn = StartupManager.isConnectionAvailable();
              if (conn){
              mapHandler.sendGPS(gpsInfo);
              }

          }
          else{ 
        	  // For other terminals, a save list is built when either elevation is at least -5.
        	  if(nelevation1 >=- 5 || nelevation2 >=- 5){
        		  GPSSaveList GPSListSave = new GPSSaveList(gpsInfo);
        		  if (utName.equalsIgnoreCase("Nera")){
        		  mapHandler.sendGPS(gpsInfo);
        		  }
        	  }
          }
          // Converts latitude and longitude to map coordinates; this runs whichever branch above
          // was taken, and the result is stored in MapListener and used to draw the pointer.
          xyCoordinates = xandyCoordinates.getXYCoordinates(latitude, longitude);
          xCoord = xyCoordinates.getXCord();
          yCoord = xyCoordinates.getYCord();
          MapListener.setXCoord(xCoord);
          MapListener.setYCoord(yCoord);
          PointingMainUI.setPointerImage(xCoord,yCoord);
          // The alignment display gets both azimuth and elevation pairs together with the city
          // name.
          PointingMainUI.setAlignmentDetails(azimuth1, elevation1 , azimuth2, elevation2,cityName);
    }
    private void getScreenMap()
	{
		try
		{
			// On failure the stack trace is printed and the map stays null, so
			// initializeComponents then throws NullPointerException on its first label.
			m_hmScreenLabels = (HashMap)ScreenResourceManager.getScreenElements("ComboBoxScreen");
		}
		catch ( Exception e )
		{
			e.printStackTrace ( );
		}
		
	}
    
}
