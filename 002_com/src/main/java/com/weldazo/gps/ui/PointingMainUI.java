/*
 * Builds the satellite pointing screen: a left column of location instructions and two buttons,
 * and a right column holding a world map with a pointer icon above two rows that show antenna
 * angle and compass direction for two pointing solutions. The constructor loads screen labels,
 * reads seven GPS values from the session, creates every component and lays them out. Most
 * components are static, so the static methods used from elsewhere (alignment updates, pointer
 * moves, panel swaps) act on the most recently built screen and need one instance to exist first.
 * The pointer position is shared through MapListener's static coordinates, and MapHandler's
 * exit-pointing flag picks the pointer icon and whether map clicks are handled.
 */
package com.weldazo.gps.ui;

import com.weldazo.commonlib.RoundBorder;
import com.weldazo.gps.bo.LatLonInfo;
import com.weldazo.gps.bo.XYCoordinates;
import com.weldazo.gps.event.ComboListener;
import com.weldazo.gps.event.ExitPointingListener;
import com.weldazo.gps.event.MapListener;
import com.weldazo.gps.event.PointingSequenceListener;
import com.weldazo.gps.service.DegreeFormatter;
import com.weldazo.gps.service.MapHandler;
import com.weldazo.gps.service.MapManager;
import com.weldazo.gps.service.XandYCoordinates;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.security.bo.SessionInfo;
import com.weldazo.startup.service.StartupManager;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.EventListener;
import java.util.HashMap;
import java.util.List;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;

/**
 * This class is used to draw the initial pointing page.
 * 
 */
public class PointingMainUI extends JPanel{

	/** Main frame to hold the instruction.*/
	private JFrame m_MainFrame;

	/** Panel to wrap other panels.*/
	private JPanel m_InstructionLabelPanel ;
	
	/** Panel to wrap other panels.*/
	public static JPanel m_InstructionTextPanel;
	
	/** Panel to wrap other panels.*/
	private JPanel m_ButtonPanel ;
	
	/** Panel to wrap other panels.*/
	private JPanel  registrationPanel;
	
	/** Panel to wrap other panels.*/
	private static JPanel  transferPanel;
	
	/** Panel to wrap other panels.*/
	private static JPanel  m_MainPointingPanel;
	
	/** Panel to wrap other panels.*/
	private static JPanel m_InstructionPanel;
	
	/** Panel to wrap other panels.*/
	private static JPanel m_IntermediatePanel;
	
	/** Panel to wrap other panels.*/
	private static JPanel m_RightPanel;
	
	/** Panel to wrap other panels.*/
	public static JPanel m_MapPanel;
	
	private static boolean statusCheck = true;
	
	/** Panel to wrap other panels.*/
	private static RoundPanel m_AlignmentPanel ;
	
	/** Panel to wrap other panels.*/
	private static RoundPanel m_AlignmentPanel1 ;
	
	/** Layered pane holding the map and the pointer.*/
	public static JLayeredPane m_MapLayeredPane;
	
	/** maps Image.*/
	private ImageIcon m_MapImage ;
	
	/**Icon of pointer to be dropped on the map.*/
	private static ImageIcon m_Pointer ;

	/**Icon of pointer to be dropped on the map after registration.*/
	private static ImageIcon m_PointerAfterRegistration ;

	/** GPS information read from the session.*/
	private List gpsList=new ArrayList();
	
	/** Position label.*/
	private JLabel m_PositionLabel; 
	
	/** Location label.*/
	private JLabel m_LocationLabel ;
	
	/** Label shown on the pointing screen.*/
	private JLabel m_CurrentLabel ;
	
	/** Label shown on the pointing screen.*/
	private JLabel m_ClickHereLabel ;
	
	/** Label shown on the pointing screen.*/
	private JLabel m_SpecifyLabel ;
	
	/** Label shown on the pointing screen.*/
	private JLabel m_RecommendedPointingLabel ;
	
	/** Label shown on the pointing screen.*/
	private JLabel m_LocationOnMapLabel ;
	
	/** Label shown on the pointing screen.*/
	private JLabel  m_RecommendedLabel;
	
	/** Label shown on the pointing screen.*/
	private JLabel  m_AlternativeLabel;
	
	/** Label shown on the pointing screen.*/
	private JLabel  m_AntennaAngleLabel1;
	
	/** Label shown on the pointing screen.*/
	private JLabel m_CompassDirectionLabel1 ;
	
	/** Label shown on the pointing screen.*/
	private static JLabel m_ClickLabel ;
	
	/** Label shown on the pointing screen.*/
	private static JLabel m_AntennaAngleLabel ;
	
	/** Label shown on the pointing screen.*/
	private static JLabel m_AntennaAngleValue ;
	
	/** Label shown on the pointing screen.*/
	private static JLabel m_CompassDirectionLabel ;
	
	/** Label shown on the pointing screen.*/
	private static JLabel m_AntennaAngleInstructionLabel ;
	
	/** Label shown on the pointing screen.*/
	private static JLabel m_CompassDirectionInstructionLabel ;
	
	/** Label shown on the pointing screen.*/
	private static JLabel m_MapImageLabel ;
	
	/** Label shown on the pointing screen.*/
	private static JLabel m_PointerLabel ;
	
	/** Label shown on the pointing screen.*/
	private static JLabel m_NearestLabel ;
	
	/** Label shown on the pointing screen.*/
	private static JLabel m_NearestCity ;
	
	/** Label shown on the pointing screen.*/
	private static JLabel m_AntennaAngleValue1 ;
	
	/** Label shown on the pointing screen.*/
	private static JLabel m_CompassDirectionValue ;
	
	/** Label shown on the pointing screen.*/
	private static JLabel m_CompassDirectionValue1 ;
	
	/** Label shown on the pointing screen.*/
	private static JLabel m_NearestCityLabel ;
	
	/** Label shown on the pointing screen.*/
	private static JLabel m_CityCountryLabel ;
	
	/** Label shown on the pointing screen.*/
	private static JLabel m_CityCountryAddlLabel ;
	
	/** Button Next.*/
	private JButton m_NextButton ;
	
	/** Button Back.*/
	private JButton m_BackButton ;
	
	/** Button Need Instruction.*/
	public static JButton m_NeedInstructionButton ;
	
	/** Button Register Network.*/
	public static JButton m_RegisterNetworkButton ;

	/** Button Next label.*/
	private String m_strNextButtonLabel=""; 
	
	/** Button Back label.*/
	private String m_strBackButtonLabel="";
	
	/** Button NeedInstruction label.*/
	private String m_strNeedInstructionButtonLabel="";
	
	/** Button RegisterNetwork label.*/
	private String m_strRegisterNetworkButtonLabel="";
	
	/** Underlined text of the click label.*/
	private String m_strClickHere=" " ; 
	
	/** Latitude.*/
	private String m_strLatitude="" ; 
	
	/** Longitude.*/
	private String m_strLongitude=""; 
	
	/** Azimuth.*/
	private String m_strAzimuth="" ; 
	
	/** Second azimuth.*/
	private String m_strAzimuth1="" ;
	
	/** Elevation.*/
	private String m_strElevation="" ; 
	
	/** Second elevation.*/
	private String m_strElevation1="" ; 
	
	/** Nearest cityname label.*/
	private static String  m_strNearestCityLabel="";
	
	/** Value of nearest city name.*/
	private static String  m_strNearestCityName="" ; 
	
	/** Value of nearest country name corresponding to the nearest city.*/
	private static String  m_strNearestCountryName="" ;
	
	/** Elevation to be pointed at.*/
	private int m_nElevation=0 ; 
	
	/** Elevation to be pointed at.*/
	private int m_nElevation1=0 ;
	
	/** Pointer X Coordinate.*/
	private static int m_nXCoord=0;

	/** Pointer YCoordinate.*/
	private static int m_nYCoord=0;
	
	/** Listener for clicks on the map */
	private static MapListener mapListener = new MapListener();
	
	/** Attribute for Exit Pointing Listener */
	private static ExitPointingListener exitPointingListener = new ExitPointingListener();
	
	/** Attribute for Pointing Sequence Listener */
	private static PointingSequenceListener pointingListener = new PointingSequenceListener();

	/** Attribute for Session Info */
	SessionInfo session = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo();
	
	/** Attribute for Security Manager */
	com.weldazo.security.service.SecurityManager secManager = com.weldazo.security.service.SecurityManager.getSecurityManager() ;
	
	/** Attribute for Map Manager */
	MapManager mapManager = new MapManager();
	
	/** Attribute for X and Y Coordinates */
	XandYCoordinates xandyCoordinates = new XandYCoordinates();
	
	/** Attribute for XY Coordinates */
	XYCoordinates xyCoordinates = null;
	
	/** Object of Screen Resource Manager to provide resources */	
	private ScreenResourceManager m_srm;
	
	/** HashMap object to store labels*/
	private HashMap m_hmScreenLabels;
	
	/**
	 * Returns the ExitPointingListener object.
	 * @return the exit pointing listener
	 */
	public static ExitPointingListener getExitPointingListener(){
		return exitPointingListener;
	}
	
	/**
	 * createGUI declares a local Font with the same name and style, so the labels it sets up use
	 * that local rather than this field.
	 */
	Font fontLocationBold = new Font("Tahoma", Font.BOLD, 12);
	
	/**
	 * Constructs the object by calling the initializeComponents and 
	 * createGUI methods.
	 */
	public PointingMainUI() {			
		// The main panel is created here and not in initializeComponents, so notifyUTConnect can
		// rebuild every child while callers keep using the same panel object returned by
		// getMainPointingPanel.
		m_MainPointingPanel = new JPanel();
		// Order matters: initializeComponents reads every label text from the map loaded here, and
		// createGUI lays out the components that initializeComponents creates.
		getScreenMap();
		initializeComponents();
		createGUI();	
	}
	/**
	 * Initialize the components.
	 */
	public  void initializeComponents(){
		
		m_MainFrame = new JFrame();
		// The layered pane and the panels below are static and replaced on every call, so a
		// rebuild or a second instance redirects all static methods to the new components.
		m_MapLayeredPane = new JLayeredPane();
			
		m_IntermediatePanel = new JPanel();
		m_InstructionPanel = new JPanel();
		m_InstructionLabelPanel = new JPanel();
		m_InstructionTextPanel = new JPanel();
		transferPanel = new JPanel();
		m_RightPanel = new JPanel();
		m_ButtonPanel = new JPanel();
		m_MapPanel = new JPanel();
		m_MapPanel.setBackground(Color.white);
		
		// Both alignment rows use a null layout later, so each child label in them must carry
		// explicit bounds.
		m_AlignmentPanel = new RoundPanel(Color.white);
		m_AlignmentPanel1 = new RoundPanel(Color.white);
		
		// ImageIcon(String) reads these as file paths relative to the working directory, not as
		// classpath resources; a missing file gives an icon whose width and height are -1, and
		// createGUI feeds those straight into the map sizes.
		m_MapImage = new ImageIcon("com/weldazo/gps/resource/image/ConvertedMap.gif");
		m_MapImageLabel = new JLabel(m_MapImage);		
		m_Pointer = new ImageIcon("com/weldazo/gps/resource/image/Black_ball.gif");
		m_PointerAfterRegistration = new ImageIcon("com/weldazo/gps/resource/image/Black_ball_animated.gif");
		// The pointer label starts with the plain icon; createGUI, getMapPanel and setPointerImage
		// later swap it for the animated icon when the exit-pointing flag is set.
		m_PointerLabel =new JLabel(m_Pointer);
	
		//initialize labels	
		m_LocationLabel = new JLabel(m_hmScreenLabels.get("mainPointingLocationLabel").toString() );
		m_PositionLabel = new JLabel( m_hmScreenLabels.get("mainPointingPositionLabel").toString());
		
		m_CurrentLabel = new JLabel(m_hmScreenLabels.get("mainPointingCurrentLabel").toString());
		m_ClickHereLabel = new JLabel(m_hmScreenLabels.get("mainPointingClickHere").toString());
		m_strClickHere = m_hmScreenLabels.get("mainPointingClickLabel").toString();
		// Wrapping the text in <html><u> makes Swing render the clickable label underlined; the
		// same label later gets a ComboListener in createGUI.
		m_strClickHere = new StringBuffer("<html><u>").append(m_strClickHere).append("</u></html>").toString();
		m_ClickLabel = new JLabel(m_strClickHere);
		m_SpecifyLabel = new JLabel(m_hmScreenLabels.get("mainPointingSpecifyLabel").toString());
		m_NearestLabel = new JLabel(m_hmScreenLabels.get("mainPointingNearestLabel").toString());
		m_RecommendedPointingLabel = new JLabel(m_hmScreenLabels.get("mainPointingRecommendedPointingLabel").toString());
		m_LocationOnMapLabel = new JLabel(m_hmScreenLabels.get("mainPointingLocationOnMapLabel").toString());
		m_RecommendedLabel = new JLabel(m_hmScreenLabels.get("mainPointingRecommendedLabel").toString());
		m_AlternativeLabel = new JLabel(m_hmScreenLabels.get("mainPointingAlternativeLabel").toString());
		m_AntennaAngleLabel = new JLabel(m_hmScreenLabels.get("mainPointingAntennaAngleLabel").toString());
		m_CompassDirectionLabel = new JLabel(m_hmScreenLabels.get("mainPointingCompassDirectionLabel").toString());
		
		// The same resource keys are read again because each JLabel can have only one parent:
		// these copies go to the second alignment row and the hidden instruction lines.
		m_AntennaAngleLabel1 = new JLabel(m_hmScreenLabels.get("mainPointingAntennaAngleLabel").toString());
		m_CompassDirectionLabel1 = new JLabel(m_hmScreenLabels.get("mainPointingCompassDirectionLabel").toString());

		
		m_AntennaAngleInstructionLabel = new JLabel(m_hmScreenLabels.get("mainPointingAntennaAngleLabel").toString());
		m_CompassDirectionInstructionLabel = new JLabel(m_hmScreenLabels.get("mainPointingCompassDirectionLabel").toString());
		
		//initialize buttons
		m_strNextButtonLabel= m_hmScreenLabels.get("mainPointingstrNextButtonLabel").toString();
		m_strBackButtonLabel= m_hmScreenLabels.get("mainPointingstrBackButtonLabel").toString();
		m_strNeedInstructionButtonLabel=m_hmScreenLabels.get("mainPointingstrNeedInstructionButtonLabel").toString();
		m_strRegisterNetworkButtonLabel= m_hmScreenLabels.get("mainPointingstrRegisterNetworkButtonLabel").toString();

		// The list is read by position: 0 latitude, 1 longitude, 2 nearest city, 3 and 4 the first
		// azimuth and elevation, 5 and 6 the second azimuth and elevation, so it must hold at
		// least seven String entries.
		gpsList=session.getGPSInfoList();
		m_strLatitude=(String)gpsList.get(0);
		m_strLongitude=(String)gpsList.get(1);
		m_strAzimuth=(String)gpsList.get(3);
		m_strAzimuth1=(String)gpsList.get(5);
		m_strElevation=(String)gpsList.get(4);
		m_strElevation1=(String)gpsList.get(6);
		// Both elevations must be whole-number strings; text such as "12.5" makes Integer.parseInt
		// throw NumberFormatException and stops construction.
		m_nElevation=Integer.parseInt(m_strElevation);
		m_nElevation1=Integer.parseInt(m_strElevation1);
		m_strNearestCityName=(String)gpsList.get(2);
		// The new LatLonInfo object is not stored in this class.
		new LatLonInfo(m_strLatitude,m_strLongitude,m_strAzimuth,m_strAzimuth1,m_strElevation,m_strElevation1,m_strNearestCityName);
		
		String compassReading="";		
		String compassReading1="";
		// Each azimuth gets its compass text before the branch below, because the branch
		// overwrites the azimuth fields with decorated text.
		compassReading=ImageParser.getCompassReading(m_strAzimuth);
		compassReading1=ImageParser.getCompassReading(m_strAzimuth1);		

		// The pair with the higher elevation goes in the top row (the ...Value labels) and the
		// other pair in the second row. Example: elevations "30" and "12" take this branch, so the
		// first pair is on top; "12" and "30", or two equal values, take the else branch and the
		// second pair is on top. Each pair keeps its own RGB colour whichever row it lands in.
		if ( m_nElevation > m_nElevation1 ) {
			String angle = " ";
			String compass = " ";
			m_AntennaAngleValue = new JLabel(m_strElevation);
			// The value sits at x=174, just right of the angle label that createGUI places from
			// x=92 with width 80; y=-1 nudges it up one pixel in the 19-pixel row.
			m_AntennaAngleValue.setBounds(174,-1,45,18);	
			m_AntennaAngleValue.setForeground(new Color(65,120,160));				
			angle = m_AntennaAngleValue.getText();	
			// The label text that DegreeFormatter.convert leaves is then read back and wrapped in
			// an HTML font tag; false is passed for elevation values and true for compass values
			// throughout this class.
			DegreeFormatter.convert(m_AntennaAngleValue,angle,false);
			System.out.println("the value m_AntennaAngleValue :" + m_AntennaAngleValue);
			m_AntennaAngleValue.setText(new StringBuffer("<html><FONT FACE=\"TAHOMA\" SIZE=1>").append(m_AntennaAngleValue.getText()).append("</FONT></html>").toString());
			
			m_AntennaAngleValue1 = new JLabel(m_strElevation1);
			m_AntennaAngleValue1.setBounds(174,-1,45,18);
			m_AntennaAngleValue1.setForeground(new Color(69,141,80));	
			angle = m_AntennaAngleValue1.getText();	
			DegreeFormatter.convert(m_AntennaAngleValue1,angle,false);	
			m_AntennaAngleValue1.setText(new StringBuffer("<html><FONT FACE=\"TAHOMA\" SIZE=1>").append(m_AntennaAngleValue1.getText()).append("</FONT></html>").toString());

			// The azimuth field is overwritten with "<compass text> (<azimuth>)", so after this
			// line it no longer holds the raw value. Example: compass text C and azimuth "45" give
			// "C (45)".
			m_strAzimuth = new StringBuffer( String.valueOf(compassReading)).append(" (").append(m_strAzimuth).append(")").toString();
			m_CompassDirectionValue = new JLabel(m_strAzimuth);
			// Compass values start at x=320, right of the direction label that createGUI places at
			// x=210 with width 105.
			m_CompassDirectionValue.setBounds(320,0,110,18);	
			m_CompassDirectionValue.setForeground(new Color(65,120,160));	
			compass = m_CompassDirectionValue.getText();
			DegreeFormatter.convert(m_CompassDirectionValue,compass,true);
			m_CompassDirectionValue.setText(new StringBuffer("<html><FONT FACE=\"TAHOMA\" SIZE=1>").append(m_CompassDirectionValue.getText()).append("</FONT></html>").toString());
			
			
			m_strAzimuth1 = new StringBuffer( String.valueOf(compassReading1)).append(" (").append(m_strAzimuth1).append(")").toString();
			m_CompassDirectionValue1 = new JLabel(m_strAzimuth1);
			m_CompassDirectionValue1.setBounds(320,0,110,18);
			m_CompassDirectionValue1.setForeground(new Color(69,141,80));	
			compass = m_CompassDirectionValue1.getText();
			DegreeFormatter.convert(m_CompassDirectionValue1,compass,true);
			m_CompassDirectionValue1.setText(new StringBuffer("<html><FONT FACE=\"TAHOMA\" SIZE=1>").append(m_CompassDirectionValue1.getText()).append("</FONT></html>").toString());

		} else {
			String angle = "";
			String compass = "";
			// Mirror of the branch above with the pairs swapped: the second pair, in its own
			// colour, fills the top row.
			m_AntennaAngleValue = new JLabel(m_strElevation1);
			m_AntennaAngleValue.setBounds(174,-1,45,18);	
			m_AntennaAngleValue.setForeground(new Color(69,141,80));	
			angle = m_AntennaAngleValue.getText();
			DegreeFormatter.convert(m_AntennaAngleValue,angle,false);	
			m_AntennaAngleValue.setText(new StringBuffer("<html><FONT FACE=\"TAHOMA\" SIZE=1>").append(m_AntennaAngleValue.getText()).append("</FONT></html>").toString());
					
			m_AntennaAngleValue1 = new JLabel(m_strElevation);
			m_AntennaAngleValue1.setBounds(174,-1,45,18);
			m_AntennaAngleValue1.setForeground(new Color(65,120,160));
			angle = m_AntennaAngleValue1.getText();
			DegreeFormatter.convert(m_AntennaAngleValue1,angle,false);
			m_AntennaAngleValue1.setText(new StringBuffer("<html><FONT FACE=\"TAHOMA\" SIZE=1>").append(m_AntennaAngleValue1.getText()).append("</FONT></html>").toString());
			
			// The second azimuth is decorated first here because it feeds the top-row compass
			// label in this branch.
			m_strAzimuth1 = new StringBuffer( String.valueOf(compassReading1)).append(" (").append(m_strAzimuth1).append(")").toString();
			m_CompassDirectionValue = new JLabel(m_strAzimuth1);
			m_CompassDirectionValue.setBounds(320,0,110,18);	
			m_CompassDirectionValue.setForeground(new Color(69,141,80));	
			compass = m_CompassDirectionValue.getText();
			DegreeFormatter.convert(m_CompassDirectionValue,compass,true);
			m_CompassDirectionValue.setText(new StringBuffer("<html><FONT FACE=\"TAHOMA\" SIZE=1>").append(m_CompassDirectionValue.getText()).append("</FONT></html>").toString());
			
			
			m_strAzimuth = new StringBuffer( String.valueOf(compassReading)).append(" (").append(m_strAzimuth).append(")").toString();
			m_CompassDirectionValue1 = new JLabel(m_strAzimuth);
			m_CompassDirectionValue1.setBounds(320,0,110,18);	
			m_CompassDirectionValue1.setForeground(new Color(65,120,160));	
			compass = m_CompassDirectionValue1.getText();
			DegreeFormatter.convert(m_CompassDirectionValue1,compass,true);
			m_CompassDirectionValue1.setText(new StringBuffer("<html><FONT FACE=\"TAHOMA\" SIZE=1>").append(m_CompassDirectionValue1.getText()).append("</FONT></html>").toString());
			

		}

		m_strNearestCityName=(String)gpsList.get(2);
		m_NearestCity=new JLabel(m_strNearestCityName);
		// The country is looked up by city name and shown under the city in createGUI.
		m_strNearestCountryName=mapManager.getCountry(m_strNearestCityName);
		// Map pixel coordinates come from the latitude and longitude strings; the +4 and +5
		// offsets below shift the pointer icon, and the shifted values are pushed into MapListener
		// so getMapPanel and later map clicks start from the same point. Example: (120, 80) from
		// the converter places the pointer at (124, 85).
		xyCoordinates = xandyCoordinates.getXYCoordinates(m_strLatitude,m_strLongitude);
		m_nXCoord=xyCoordinates.getXCord();
		m_nXCoord=m_nXCoord+4;
		m_nYCoord=xyCoordinates.getYCord();
		m_nYCoord=m_nYCoord+5;
		MapListener.setYCoord(m_nYCoord);
		MapListener.setXCoord(m_nXCoord);		
	}

	/**
	 * Disables the help button when either the UT name or the UT profile name equals "neutral",
	 * ignoring case; both session values must be non-null or equalsIgnoreCase throws
	 * NullPointerException.
	 */
	private void setBGANHelpButtonStatus(){
		String UTName=session.getUTName();
		String UTProfile=session.getUTProfileName();
		if(UTName.equalsIgnoreCase("neutral") || UTProfile.equalsIgnoreCase("neutral")) {
			m_NeedInstructionButton.setEnabled(false);
		}	
	}
	/**
	 * Creates the UI.
	 *
	 */
	public void createGUI(){
		
		// The map icon's own pixel size fixes the sizes of the map label, the map panel, both
		// alignment rows and the right column, so changing the image resizes the whole right side.
		int width=m_MapImage.getIconWidth();
		int height=m_MapImage.getIconHeight();
					
		m_MapImageLabel.setPreferredSize( new Dimension(width, height));
		m_MapImageLabel.setMaximumSize( new Dimension(width, height));
		m_MapImageLabel.setMinimumSize( new Dimension(width, height));
		// JLayeredPane has no layout manager by default, so the map label needs an explicit size
		// here or it would be drawn at zero size.
		m_MapImageLabel.setSize( new Dimension(width, height));
		
		m_MainFrame.setSize(632, 303);	
		
		// Setting preferred, minimum and maximum to the same 620x257 keeps the enclosing layout
		// from stretching or shrinking the screen.
		m_MainPointingPanel.setLayout(new BoxLayout(m_MainPointingPanel, BoxLayout.X_AXIS));		
		m_MainPointingPanel.setBackground(Color.white);
		m_MainPointingPanel.setSize(new Dimension(620, 257));
		m_MainPointingPanel.setPreferredSize(new Dimension(620, 257));
		m_MainPointingPanel.setMinimumSize(new Dimension(620, 257));
		m_MainPointingPanel.setMaximumSize(new Dimension(620, 257));
		
		m_MapPanel.setLayout(new BoxLayout(m_MapPanel, BoxLayout.X_AXIS));	
		m_MapPanel.setPreferredSize( new Dimension(width, height));
		m_MapPanel.setMaximumSize( new Dimension(width, height));
		m_MapPanel.setMinimumSize( new Dimension(width, height));

		// The instruction column stacks its children top to bottom at a fixed width of 207.
		m_InstructionPanel.setLayout(new BoxLayout(m_InstructionPanel, BoxLayout.Y_AXIS));		
		m_InstructionPanel.setBackground(Color.white);		
		m_InstructionPanel.setPreferredSize(new Dimension(207, 257));
		m_InstructionPanel.setMaximumSize(new Dimension(207, 257));
		
		EmptyBorder emptyBorder = new EmptyBorder(4,8,3,8);		
		CompoundBorder cmpBorder=new CompoundBorder(new RoundBorder(0,0,0,0,10),emptyBorder);
        // The instruction column gets a rounded outline of radius 10 with 4, 8, 3 and 8 pixels of
        // inner padding.
        m_InstructionPanel.setBorder( cmpBorder );
		
		m_IntermediatePanel.setLayout(new BoxLayout(m_IntermediatePanel, BoxLayout.Y_AXIS));		
		m_IntermediatePanel.setBackground(Color.white);	
				
		m_IntermediatePanel.setPreferredSize(new Dimension(207, 257));
		m_IntermediatePanel.setMaximumSize(new Dimension(207, 257));
		
		Font fontLocationBold = new Font("Tahoma", Font.BOLD, 12);	//Bold
		m_LocationLabel.setFont(fontLocationBold);	
		m_PositionLabel.setFont(fontLocationBold);	
		
		// The heading panel holds the location heading and the position heading; the position
		// heading is added hidden.
		m_InstructionLabelPanel.setLayout(new BoxLayout(m_InstructionLabelPanel, BoxLayout.Y_AXIS));		
		m_InstructionLabelPanel.setBackground(Color.white);	
		m_InstructionLabelPanel.setPreferredSize(new Dimension(207, 30));
		m_InstructionLabelPanel.setMaximumSize(new Dimension(207, 30));
		
		m_LocationLabel.setBounds(10,20,207,20);
		m_InstructionLabelPanel.add(m_LocationLabel);
		
		m_InstructionPanel.setBounds(10,10,20,20);
		
		m_PositionLabel.setVisible(false);		
		m_InstructionLabelPanel.add(m_PositionLabel);
		
		// With a null layout every label in the text panel is placed by its own bounds. Hidden
		// labels share slots with visible ones: the recommended-pointing line sits at y=0 under
		// the current line, the location-on-map line at y=15 under the clickable line, and the
		// hidden compass instruction at y=60 with the nearest-city caption.
		m_InstructionTextPanel.setLayout(null);		
		m_InstructionTextPanel.setBackground(Color.white);
			
		emptyBorder = new EmptyBorder(2,4,4,4);		
		cmpBorder=new CompoundBorder(new RoundBorder(0,0,0,0,10),emptyBorder);
        // Only the 2, 4, 4, 4 padding is applied to the text panel, without a rounded outline.
        m_InstructionTextPanel.setBorder( emptyBorder );

		Font fontPlain = new Font("Tahoma", Font.PLAIN, 12);
		
		m_CurrentLabel.setFont(fontPlain);	
		m_CurrentLabel.setBounds(0,0,200,20);
		
		m_RecommendedPointingLabel.setFont(fontPlain);
		m_RecommendedPointingLabel.setBounds(0,0,200,20);
		m_RecommendedPointingLabel.setVisible(false);
		
		m_ClickLabel.setFont(fontPlain);	
		// The underlined clickable label starts at x=0 on the y=15 row and the click-here text
		// follows it at x=70 on the same row.
		m_ClickLabel.setBounds(0,15,150,20);
		m_ClickLabel.addMouseListener(new ComboListener());
		
		m_ClickHereLabel.setFont(fontPlain);	
		m_ClickHereLabel.setBounds(70,15,110,20);
		
		m_LocationOnMapLabel.setFont(fontPlain);	
		m_LocationOnMapLabel.setBounds(0,15,200,20);
		m_LocationOnMapLabel.setVisible(false);
		
		m_SpecifyLabel.setFont(fontPlain);	
		m_SpecifyLabel.setBounds(0,30,200,20);
		
		m_NearestLabel.setFont(fontPlain);	
		
		m_AntennaAngleInstructionLabel.setFont(fontPlain);
		// The antenna-angle and compass instruction lines are filled by setAlignmentDetails and
		// setOutOfRangeAlignmentDetails but start hidden.
		m_AntennaAngleInstructionLabel.setBounds(0,40,200,20);
		
		m_CompassDirectionInstructionLabel.setFont(fontPlain);
		m_CompassDirectionInstructionLabel.setBounds(0,60,200,20);
		
		m_InstructionTextPanel.add(m_CurrentLabel);
		m_InstructionTextPanel.add(m_RecommendedPointingLabel);
		m_InstructionTextPanel.add(m_ClickLabel);
		m_InstructionTextPanel.add(m_ClickHereLabel);
		m_InstructionTextPanel.add(m_LocationOnMapLabel);
		m_InstructionTextPanel.add(m_SpecifyLabel);		
		
		m_InstructionTextPanel.add(m_AntennaAngleInstructionLabel);
		m_AntennaAngleInstructionLabel.setVisible(false);
	
		m_InstructionTextPanel.add(m_CompassDirectionInstructionLabel);
		m_CompassDirectionInstructionLabel.setVisible(false);
		

		// The nearest-city caption is the nearest label's text followed by ":".
		m_NearestCityLabel = new JLabel(new StringBuffer(String.valueOf(m_NearestLabel.getText())).append(":").toString());
		m_NearestCityLabel.setFont(fontPlain);			
		m_NearestCityLabel.setBounds(0,60,200,26);
		m_InstructionTextPanel.add(m_NearestCityLabel);		
		// The city is shown as "City, " at (75, 60) and the country in bold directly below at (75,
		// 75), both in the bold font.
		m_strNearestCityLabel=new StringBuffer(String.valueOf(m_strNearestCityName)).append(", ").toString();	
		m_CityCountryLabel = new JLabel(m_strNearestCityLabel);
		m_CityCountryAddlLabel = new JLabel(m_strNearestCountryName);
		m_CityCountryAddlLabel.setFont(fontLocationBold);	
		m_CityCountryAddlLabel.setBounds(75,75,200,26);
		m_InstructionTextPanel.add(m_CityCountryAddlLabel);
		
		m_CityCountryLabel.setFont(fontLocationBold);	
		m_CityCountryLabel.setBounds(75,60,200,26);
		m_InstructionTextPanel.add(m_CityCountryLabel);

		// Buttons are positioned by explicit bounds inside a 207-wide panel with no outline.
		m_ButtonPanel.setLayout(null);
		m_ButtonPanel.setBackground(Color.white);	
			
		m_ButtonPanel.setSize(207, 100);
		emptyBorder = new EmptyBorder(0,0,0,0);		
		cmpBorder=new CompoundBorder(new RoundBorder(0,0,0,0,10),emptyBorder);
        m_ButtonPanel.setBorder( emptyBorder );
	
		// The help button listens through the shared PointingSequenceListener and is added hidden.
		m_NeedInstructionButton = new RightDeltaButton(m_strNeedInstructionButtonLabel,28);
		m_NeedInstructionButton.setBounds(8,50,171,19);		
		m_NeedInstructionButton.addMouseListener(pointingListener);
		m_NeedInstructionButton.setVisible(false);
		
		m_RegisterNetworkButton = new RightDeltaButton(m_strRegisterNetworkButtonLabel,10);
		m_RegisterNetworkButton.setBounds(8,75,171,19);
		
		// When a connection is available the register button gets the exit-pointing listener;
		// setEnabledExitPointingButton skips the add if one is already attached.
		if (StartupManager.isConnectionAvailable()){
			PointingMainUI.setEnabledExitPointingButton(true);
		}
		
		m_RegisterNetworkButton.setVisible(true);
		
		m_ButtonPanel.add(m_NeedInstructionButton);
		m_ButtonPanel.add(m_RegisterNetworkButton);
				
		// The intermediate panel stacks heading, text and buttons with vertical gaps of 5, 5 and
		// 13 pixels.
		m_IntermediatePanel.add(Box.createVerticalStrut(5));
		m_IntermediatePanel.add(m_InstructionLabelPanel);
		
		m_IntermediatePanel.add(Box.createVerticalStrut(5));
		m_IntermediatePanel.add(m_InstructionTextPanel);
		m_IntermediatePanel.add(Box.createVerticalStrut(13));
		
		m_IntermediatePanel.add(m_ButtonPanel);
		// The intermediate panel is stored as the transfer panel so setExitPointingPanel can put
		// it back when called with a null panel.
		PointingMainUI.setInstruction(m_IntermediatePanel);
		m_InstructionPanel.add(m_IntermediatePanel);
		
		// Layer 0 holds the map and layer 1 the pointer; a higher layer paints on top, so the
		// pointer stays visible over the map.
		m_MapLayeredPane.add(m_MapImageLabel, new Integer(0));
		// The pointer is placed at the offset coordinates computed in initializeComponents and
		// sized to the plain icon.
		m_PointerLabel.setBounds(m_nXCoord, m_nYCoord, m_Pointer.getIconWidth(), m_Pointer.getIconHeight());

		m_MapLayeredPane.add(m_PointerLabel, new Integer(1));
		m_MapPanel.add(m_MapLayeredPane);
		
		// Removing before adding keeps the shared static map listener from being registered twice
		// on the map panel, since addMouseListener does not check for duplicates.
		m_MapPanel.removeMouseListener(PointingMainUI.getMapListener());
		m_MapPanel.addMouseListener(mapListener);
		
		// The first alignment row is 19 pixels high and as wide as the map, with labels at x=5,
		// 92, 174, 210 and 320.
		m_AlignmentPanel.setLayout(null);
		m_AlignmentPanel.setMaximumSize( new Dimension(width, 19));
		m_AlignmentPanel.setMinimumSize( new Dimension(width, 19));	
		m_AlignmentPanel.setPreferredSize( new Dimension(width, 19));	
		m_AlignmentPanel.setBackground(Color.white);
		
		Font fontSmall = new Font("Tahoma", Font.PLAIN, 11);
		m_RecommendedLabel.setBounds(5,0,85,19);
		m_RecommendedLabel.setFont(fontSmall);
		m_AlignmentPanel.add(m_RecommendedLabel);

		m_AntennaAngleLabel.setFont(fontSmall);
		m_AntennaAngleLabel.setBounds(92,0,80,19);
		m_AlignmentPanel.add(m_AntennaAngleLabel);

		// The top-row values keep the bounds given in initializeComponents, while the second-row
		// values are repositioned below.
		m_AntennaAngleValue.setFont(fontSmall);			
		m_AntennaAngleValue.setVisible(true);
		m_AlignmentPanel.add(m_AntennaAngleValue);

		m_CompassDirectionLabel.setFont(fontSmall);
		m_CompassDirectionLabel.setBounds(210,0,105,19);
		m_AlignmentPanel.add(m_CompassDirectionLabel);

		m_CompassDirectionValue.setFont(fontSmall);
		m_AlignmentPanel.add(m_CompassDirectionValue);

		m_AlignmentPanel1.setLayout(null);
		m_AlignmentPanel1.setMaximumSize( new Dimension(width, 19));
		m_AlignmentPanel1.setMinimumSize( new Dimension(width, 19));	
		m_AlignmentPanel1.setPreferredSize( new Dimension(width, 19));	
		m_AlignmentPanel1.setBackground(Color.white);
		
		m_AlternativeLabel.setFont(fontSmall);
		m_AlternativeLabel.setBounds(5,0,85,19);
		m_AlignmentPanel1.add(m_AlternativeLabel);

		m_AntennaAngleLabel1.setFont(fontSmall);
		m_AntennaAngleLabel1.setBounds(92,0,80,19);
		m_AlignmentPanel1.add(m_AntennaAngleLabel1);

		m_AntennaAngleValue1.setFont(fontSmall);
		m_AntennaAngleValue1.setBounds(174,-1,45,19);
		m_AntennaAngleValue1.setEnabled(true);
		m_AlignmentPanel1.add(m_AntennaAngleValue1);

		m_CompassDirectionLabel1.setFont(fontSmall);
		m_CompassDirectionLabel1.setBounds(210,0,105,19);
		m_AlignmentPanel1.add(m_CompassDirectionLabel1);

		m_CompassDirectionValue1.setFont(fontSmall);
		m_CompassDirectionValue1.setBounds(320,-1,100,18);
		m_AlignmentPanel1.add(m_CompassDirectionValue1);
		
		m_RightPanel.setLayout(new BoxLayout(m_RightPanel, BoxLayout.Y_AXIS));			
		// The extra 70 pixels leave room under the map for two 19-pixel alignment rows and two
		// 8-pixel gaps, which take 54.
		m_RightPanel.setPreferredSize(new Dimension(width, height+70));
		m_RightPanel.setMinimumSize(new Dimension(width, height+70));
		m_RightPanel.setMaximumSize(new Dimension(width, height+70));
		m_RightPanel.setBackground(Color.white);				
		
		m_RightPanel.add(m_MapPanel);
		m_RightPanel.add(Box.createVerticalStrut(8));
		m_RightPanel.add(m_AlignmentPanel);
		m_RightPanel.add(Box.createVerticalStrut(8));
		m_RightPanel.add(m_AlignmentPanel1);
			
		// The second row starts hidden; setAlignmentDetails and the exit-pointing branch below can
		// show it again, and a barred GPS hides both rows.
		m_AlignmentPanel1.setVisible(false);
		if(RegistrationStatusUI.isGPSBarred()) {
			m_AlignmentPanel.setVisible(false);
			m_AlignmentPanel1.setVisible(false);	
		}
		// The exit-pointing flag picks the layout: when it is false the instruction column, a
		// 10-pixel gap and the right column are added directly; when it is true the pointer
		// switches to the animated icon, map clicks stop being handled, both rows show, and the
		// registration status panel replaces the instructions.
		boolean isExitPointingStatusFlag = MapHandler.getIsExitPointingFlag();
		if(!isExitPointingStatusFlag) {				
			m_MainPointingPanel.add(m_InstructionPanel);
			m_MainPointingPanel.add(Box.createHorizontalStrut(10));
			m_MainPointingPanel.add(m_RightPanel);
		}else{	
			m_PointerLabel.setIcon(m_PointerAfterRegistration); 
			// The animated icon box is 20 pixels wider and taller than the plain icon and moved 7
			// pixels up and left. Example: coordinates (100, 50) with a 10x10 icon give bounds
			// (93, 43, 30, 30).
			m_PointerLabel.setBounds(m_nXCoord-7, m_nYCoord-7,m_Pointer.getIconWidth() + 20, m_Pointer.getIconHeight() +20);
			m_MapPanel.removeMouseListener(PointingMainUI.getMapListener());
			m_AlignmentPanel1.setVisible(true);
			
			RegistrationStatusUI registrationStatus  = new RegistrationStatusUI();
			registrationPanel = registrationStatus.getMainRegistrationPanel();
			// setInstructionPanel empties and refills the main panel itself, which is why this
			// branch adds nothing to it directly.
			PointingMainUI.setInstructionPanel(registrationPanel,m_MapImage,true);
			
				
		}
	}	

	/**
	 * Sets the Alignment Details based on passed in details.
	 * @param azimuthRecomd
	 * @param elevationRecomnd
	 * @param azimuthAltr
	 * @param elevationAltr
	 * @param cityName
	 */
	public static void setAlignmentDetails(String azimuthRecomd,String elevationRecomnd,String azimuthAltr,String elevationAltr,String cityName){
		
		// Both elevations must parse as integers; otherwise NumberFormatException is thrown before
		// any label changes.
		int elevationRcd = Integer.parseInt(elevationRecomnd);
		int  elevationAtr= Integer.parseInt(elevationAltr);
		String instructionAntenna = " ";
		String instructionCompassAltr = " ";
		String instructionCompassRecomd = " ";
		instructionCompassRecomd=ImageParser.getCompassReading(azimuthRecomd);				
		instructionCompassAltr=ImageParser.getCompassReading(azimuthAltr);
		// As in initializeComponents, the pair with the higher elevation fills the top row and
		// keeps its colour, and the instruction lines use the top-row pair. Example: recommended
		// "40" and alternative "-10" put the recommended pair on top and, since -10 is not above
		// -5, hide the second row.
		if ( elevationRcd > elevationAtr ) {
			System.out.println("The color is blue in if loop2");
			String angle = " ";
			m_AntennaAngleValue.setText(elevationRecomnd);
			m_AntennaAngleValue.setForeground(new Color(65,120,160));
			angle = m_AntennaAngleValue.getText();
			DegreeFormatter.convert(m_AntennaAngleValue,angle,false);
			m_AntennaAngleValue.setText(new StringBuffer("<html><FONT FACE=\"TAHOMA\" SIZE=1>").append(m_AntennaAngleValue.getText()).append("</FONT></html>").toString());

			 m_CompassDirectionValue.setForeground(new Color(65,120,160));
			 // After this line the azimuth parameter holds "<compass text> (<azimuth>)", and that
			 // decorated text is what the compass instruction line below receives.
			 azimuthRecomd = new StringBuffer(String.valueOf(instructionCompassRecomd)).append(" (").append(azimuthRecomd).append(")").toString();
			 DegreeFormatter.convert(m_CompassDirectionValue,azimuthRecomd,true);
			 m_CompassDirectionValue.setText(new StringBuffer("<html><FONT FACE=\"TAHOMA\" SIZE=1>").append(m_CompassDirectionValue.getText()).append("</FONT></html>").toString());
			 m_AntennaAngleValue1.setText(elevationAltr);
			 m_AntennaAngleValue1.setForeground(new Color(69,141,80));
			 angle = m_AntennaAngleValue1.getText();
			 DegreeFormatter.convert(m_AntennaAngleValue1,angle,false);
			 m_AntennaAngleValue1.setText(new StringBuffer("<html><FONT FACE=\"TAHOMA\" SIZE=1>").append(m_AntennaAngleValue1.getText()).append("</FONT></html>").toString());

			 m_CompassDirectionValue1.setForeground(new Color(69,141,80));
			 azimuthAltr = new StringBuffer(String.valueOf(instructionCompassAltr)).append(" (").append(azimuthAltr).append(")").toString();
			 DegreeFormatter.convert(m_CompassDirectionValue1,azimuthAltr,true);
			 m_CompassDirectionValue1.setText(new StringBuffer("<html><FONT FACE=\"TAHOMA\" SIZE=1>").append(m_CompassDirectionValue1.getText()).append("</FONT></html>").toString());
			 
			 // The instruction line is the antenna-angle label text, a space and the raw top-row
			 // elevation, then formatted and wrapped like the value labels.
			 instructionAntenna = new StringBuffer(String.valueOf(m_AntennaAngleLabel.getText())).append(" ").append(elevationRecomnd).toString();
			 DegreeFormatter.convert(m_AntennaAngleInstructionLabel,instructionAntenna,false);
			 m_AntennaAngleInstructionLabel.setText(new StringBuffer("<html><FONT FACE=\"TAHOMA\"SIZE=1>").append(m_AntennaAngleInstructionLabel.getText()).append("</FONT></html>").toString());
			 instructionCompassRecomd = new StringBuffer(String.valueOf(m_CompassDirectionLabel.getText())).append(" ").append(azimuthRecomd).toString();
			 DegreeFormatter.convert(m_CompassDirectionInstructionLabel,instructionCompassRecomd,true);
			 m_CompassDirectionInstructionLabel.setText(new StringBuffer("<html><FONT FACE=\"TAHOMA\"SIZE=1>").append(m_CompassDirectionInstructionLabel.getText()).append("</FONT></html>").toString());
			 // The second row shows only when both elevations are strictly above -5, so an
			 // elevation of exactly -5 hides it.
			 if ( elevationRcd > -5 && elevationAtr > -5 ) {
				m_AlignmentPanel1.setVisible(true);
			 } else {
				m_AlignmentPanel1.setVisible(false);				
			 }
			 
			 // Revalidate and repaint make the changed texts and row visibility take effect on
			 // screen.
			 m_MainPointingPanel.revalidate();
			 m_MainPointingPanel.repaint();

		}else {
			
			// Mirror of the branch above: the alternative pair fills the top row and the
			// instruction lines, and the recommended pair moves to the second row.
			String angle = "";
			m_AntennaAngleValue.setText(elevationAltr);
			m_AntennaAngleValue.setForeground(new Color(69,141,80));
			angle = m_AntennaAngleValue.getText();
			DegreeFormatter.convert(m_AntennaAngleValue,angle,false);
			m_AntennaAngleValue.setText(new StringBuffer("<html><FONT FACE=\"TAHOMA\" SIZE=1>").append(m_AntennaAngleValue.getText()).append("</FONT></html>").toString());
			
			m_CompassDirectionValue.setForeground(new Color(69,141,80));
			// The alternative azimuth is decorated here because it feeds the top-row compass label
			// in this branch.
			azimuthAltr = new StringBuffer(String.valueOf(instructionCompassAltr)).append(" (").append(azimuthAltr).append(")").toString();
			DegreeFormatter.convert(m_CompassDirectionValue,azimuthAltr,true);
			m_CompassDirectionValue.setText(new StringBuffer("<html><FONT FACE=\"TAHOMA\" SIZE=1>").append(m_CompassDirectionValue.getText()).append("</FONT></html>").toString());
			m_AntennaAngleValue1.setForeground(new Color(65,120,160));
			m_AntennaAngleValue1.setText(elevationRecomnd);
			angle = m_AntennaAngleValue1.getText();
			DegreeFormatter.convert(m_AntennaAngleValue1,angle,false);
			m_AntennaAngleValue1.setText(new StringBuffer("<html><FONT FACE=\"TAHOMA\" SIZE=1>").append(m_AntennaAngleValue1.getText()).append("</FONT></html>").toString());

			m_CompassDirectionValue1.setForeground(new Color(65,120,160));
			azimuthRecomd = new StringBuffer(String.valueOf(instructionCompassRecomd)).append(" (").append(azimuthRecomd).append(")").toString();
			DegreeFormatter.convert(m_CompassDirectionValue1,azimuthRecomd,true);
			m_CompassDirectionValue1.setText(new StringBuffer("<html><FONT FACE=\"TAHOMA\" SIZE=1>").append(m_CompassDirectionValue1.getText()).append("</FONT></html>").toString());
			 
			instructionAntenna = new StringBuffer(String.valueOf(m_AntennaAngleLabel.getText())).append(" ").append(elevationAltr).toString();
			DegreeFormatter.convert(m_AntennaAngleInstructionLabel,instructionAntenna,false);
			m_AntennaAngleInstructionLabel.setText(new StringBuffer("<html><FONT FACE=\"TAHOMA\"SIZE=1>").append(m_AntennaAngleInstructionLabel.getText()).append("</FONT></html>").toString());
			instructionCompassAltr = new StringBuffer(String.valueOf(m_CompassDirectionLabel.getText())).append(" ").append(azimuthAltr).toString();
			DegreeFormatter.convert(m_CompassDirectionInstructionLabel,instructionCompassAltr,true);
			m_CompassDirectionInstructionLabel.setText(new StringBuffer("<html><FONT FACE=\"TAHOMA\"SIZE=1>").append(m_CompassDirectionInstructionLabel.getText()).append("</FONT></html>").toString());
			// The same strict -5 rule as in the other branch decides whether the second row shows.
			if ( elevationRcd > -5 && elevationAtr > -5 ) {
				m_AlignmentPanel1.setVisible(true);
			} else {
				m_AlignmentPanel1.setVisible(false);				
			}
			m_MainPointingPanel.revalidate();
			m_MainPointingPanel.repaint();
		 }
		// The city label and the static city and country strings are refreshed from the given city
		// name, with the country looked up again through a new MapManager.
		m_NearestCity.setText(cityName);
		m_strNearestCityName=m_NearestCity.getText();
		m_strNearestCountryName = new MapManager().getCountry(cityName);
		m_strNearestCityLabel = new StringBuffer(String.valueOf(m_strNearestCityName)).append(", ").toString();	
		m_CityCountryLabel.setText(m_strNearestCityLabel);
		// If the country label does not exist yet it is created with the same bounds and bold font
		// that createGUI uses and added to the text panel.
		if (m_CityCountryAddlLabel != null){
			m_CityCountryAddlLabel.setText(m_strNearestCountryName);
		} else {
			Font fontLocationBold = new Font("Tahoma", Font.BOLD, 12);
			m_CityCountryAddlLabel = new JLabel(m_strNearestCountryName);
			m_CityCountryAddlLabel.setBounds(75,75,200,26);
			m_CityCountryAddlLabel.setFont(fontLocationBold);
			m_InstructionTextPanel.add(m_CityCountryAddlLabel);
		}
		m_InstructionTextPanel.repaint();
		m_InstructionTextPanel.revalidate();
	}

	/**
	 * Creates the instruction panel for Map Locaitons
	 * @param registeredPanel
	 * @param image
	 * @param pointerImage
	 */
	public static void setInstructionPanel(JPanel registeredPanel,ImageIcon image, boolean pointerImage) {
		// The left column is emptied and filled with the given panel, and the right column is
		// rebuilt from scratch in the same order createGUI uses.
		m_InstructionPanel.removeAll();
		m_InstructionPanel.add(registeredPanel);
		m_RightPanel.removeAll();
						
		m_MapImageLabel.setIcon(image);	
		// Without a pointer image the map is drawn with no pointer icon and clicks are no longer
		// handled; with one, the exit-pointing flag chooses between the animated icon with clicks
		// off and the plain icon with clicks handled.
		if(!pointerImage) {
			m_MapLayeredPane = getMapPanel(image,null);
			m_MapPanel.removeMouseListener(PointingMainUI.getMapListener());
		}else {
			if(MapHandler.getIsExitPointingFlag()) {
				m_PointerLabel.setIcon(m_PointerAfterRegistration); 
				m_MapPanel.removeMouseListener(PointingMainUI.getMapListener()); 
			}else {
				m_MapPanel.removeMouseListener(PointingMainUI.getMapListener());	
				// Removing before adding leaves the shared listener registered once, whether or
				// not it was already attached.
				m_MapPanel.addMouseListener(PointingMainUI.getMapListener());
			}
			m_MapLayeredPane = getMapPanel(image,m_Pointer);
		}
							
		// getMapPanel returns the same static layered pane, so adding it again moves it within the
		// map panel rather than creating a second copy.
		m_MapPanel.add(m_MapLayeredPane);
		m_RightPanel.add(m_MapPanel);
		m_RightPanel.add(Box.createVerticalStrut(8));
		m_RightPanel.add(m_AlignmentPanel);
		m_RightPanel.add(Box.createVerticalStrut(8));
		m_RightPanel.add(m_AlignmentPanel1);
		
		m_MapLayeredPane.repaint();
		m_MapLayeredPane.revalidate();

		// The main panel is emptied and refilled so the new left panel and rebuilt right column
		// replace the old ones.
		m_MainPointingPanel.removeAll();
		m_MainPointingPanel.add(m_InstructionPanel);
		m_MainPointingPanel.add(Box.createHorizontalStrut(10));
		m_MainPointingPanel.add(m_RightPanel);
		m_MainPointingPanel.repaint();
		m_MainPointingPanel.revalidate();			
	}

/**
 * Creates the Panel for Extiing the Pointing successfully.
 * @param registeredPanel
 * @param image
 * @param pointerImage
 */
public static void setExitPointingPanel(JPanel registeredPanel,ImageIcon image, boolean pointerImage) {
		m_InstructionPanel.removeAll();
		// A null panel restores the stored transfer panel, which createGUI sets to the original
		// instruction column.
		if(null != registeredPanel){
			m_InstructionPanel.add(registeredPanel);
		}else{
			JPanel exitPointingPanel = PointingMainUI.getInstruction();
			m_InstructionPanel.add(exitPointingPanel);
		}
		m_RightPanel.removeAll();
		// With a null image the map panel is left out of the rebuilt right column, leaving only
		// the two alignment rows; the existing layered pane is still repainted below.
		if(null != image){	
			m_MapImageLabel.setIcon(image);	
			m_MapPanel.removeMouseListener(PointingMainUI.getMapListener());
			// Map clicks are always handled again after this method, whatever the exit-pointing
			// flag says.
			m_MapPanel.addMouseListener(PointingMainUI.getMapListener());
			m_MapLayeredPane = getMapPanel(image,m_Pointer);
			m_MapPanel.add(m_MapLayeredPane);
			m_RightPanel.add(m_MapPanel);
		}
		
		m_RightPanel.add(Box.createVerticalStrut(8));
		m_RightPanel.add(m_AlignmentPanel);
		m_RightPanel.add(Box.createVerticalStrut(8));
		m_RightPanel.add(m_AlignmentPanel1);
		
		m_MapLayeredPane.repaint();
		m_MapLayeredPane.revalidate();

		m_MainPointingPanel.removeAll();
		m_MainPointingPanel.add(m_InstructionPanel);
		m_MainPointingPanel.add(Box.createHorizontalStrut(10));
		m_MainPointingPanel.add(m_RightPanel);
		m_MainPointingPanel.repaint();
		m_MainPointingPanel.revalidate();			
	}


	/**
	 *  Draws the map and adds the pointer image.
	 * @return The JLayeredPane that is created with the map and pointer.
	 */
	public static JLayeredPane getMapPanel(ImageIcon mapImage, ImageIcon pointerImage) {
		// Everything is removed first so the map and the pointer are each added exactly once on
		// their layers.
		m_MapLayeredPane.removeAll();
			
		// The pointer position comes from MapListener's static coordinates, which
		// initializeComponents seeds and map clicks update.
		int x = MapListener.getXCoord();
		int y = MapListener.getYCoord();

		if (pointerImage == null) {
			// The pointer label stays on layer 1 with no icon, so nothing shows over the map.
			m_PointerLabel.setIcon(null);
		} else {
			if(!MapHandler.getIsExitPointingFlag()) {
				m_PointerLabel.setIcon(pointerImage);
				// Here the stored coordinates are used as they are; only setPointerImage adds the
				// 4-pixel offset to click positions.
				m_PointerLabel.setBounds(x, y, m_Pointer.getIconWidth(), m_Pointer.getIconHeight());
			}else{
				//WHEN EXIT POINTING IS CLICKED AFTER THE REGISTRATION IS DONE.
				m_PointerLabel.setIcon(m_PointerAfterRegistration);
				// Same enlarged animated box as in createGUI: 20 pixels larger and moved 7 pixels
				// up and left.
				m_PointerLabel.setBounds(x -7, y -7, m_Pointer.getIconWidth() + 20, m_Pointer.getIconHeight() +20);
			}
		}
		
		m_MapImageLabel.setIcon(mapImage);			
		m_MapLayeredPane.add(m_MapImageLabel, new Integer(0));
		m_MapLayeredPane.add(m_PointerLabel, new Integer(1));
		return m_MapLayeredPane;
	}

	

	/**
	 * Sets the Instruction panel based on passed in panel.
	 * @param transfer
	 */
	public static void setInstruction(JPanel transfer) {
		// The stored panel is read back by getInstruction when setExitPointingPanel gets a null
		// panel.
		transferPanel = transfer;
	}

	/**
	 * Gets the instruction panel.
	 * @return The instruction panel.
	 */
	public static JPanel getInstruction() {
		return transferPanel;
	}
	
	
	/**
	 * @return the m_MainPointingPanel
	 */
	public static JPanel getMainPointingPanel() {
		return m_MainPointingPanel;
	}
	
	/**
	 * @return the mapListener
	 */
	public static MapListener getMapListener() {
		return mapListener;
	}
	

	/**
	 * Sets the Pointer image.
	 * @param x X Coordinate
	 * @param y Y Coordinate
	 */
	public static void setPointerImage(int x,int y){
		// When GPS is barred, only the component at index 0 is removed and nothing is repainted.
		// JLayeredPane keeps the highest layer at index 0, so with the usual two layers this is
		// the pointer. The map at the back is kept when it is the only one left.
		if (RegistrationStatusUI.isGPSBarred()) {				
				if (m_MapLayeredPane.getComponentCount() > 1) {
					m_MapLayeredPane.remove(0);
				}
			return ;
		}
		try {
			if(!MapHandler.getIsExitPointingFlag()) {
				m_PointerLabel.setIcon(m_Pointer);
				// A click position is moved 4 pixels right and down before placing the plain icon.
				// Example: a click at (60, 30) puts the icon at (64, 34).
				m_PointerLabel.setBounds(x + 4, y+4, m_Pointer.getIconWidth(), m_Pointer.getIconHeight());
			}else{
				//WHEN EXIT POINTING IS CLICKED AFTER THE REGISTRATION IS DONE.
				m_PointerLabel.setIcon(m_PointerAfterRegistration);
				m_PointerLabel.setBounds(x -7, y -7, m_Pointer.getIconWidth() + 20, m_Pointer.getIconHeight() +20);
			}
			// The map panel is made opaque so it paints its white background behind the layered
			// pane.
			m_MapPanel.setOpaque(true);

			// Index 0 is the front-most child, which is normally the pointer; it is removed unless
			// only the map is left. The pointer is re-added at layer 0 and then raised to layer 2,
			// which puts it above the map at layer 0.
			if (m_MapLayeredPane.getComponentCount() > 1)
				m_MapLayeredPane.remove(0);
			m_MapLayeredPane.add(m_PointerLabel, new Integer(0));
			m_MapLayeredPane.setLayer(m_PointerLabel, 2);

			// Repaint and revalidate show the moved pointer straight away.
			m_MapLayeredPane.repaint();
			m_MapLayeredPane.revalidate();
		} catch (Exception e) {
			// failures while moving the pointer are ignored
		}
		
	}
	
	
	/**
	 * Adds or removes the exit pointing listener on the register network button.
	 * @param isExitPointing
	 */
	public static void setEnabledExitPointingButton(boolean isExitPointing) {
		// The listener count is printed before and after the change.
		System.out.println("PointingMainUI.setEnabledExitPointingButton() " + m_RegisterNetworkButton.getListeners(MouseListener.class).length);
		if( isExitPointing ) {
			// getListeners returns every MouseListener on the button; if an ExitPointingListener
			// is already among them the method returns without adding another, so repeated calls
			// leave one registration.
			EventListener listener[] = m_RegisterNetworkButton.getListeners(MouseListener.class);
			for(int i = 0; i < listener.length ; i++) {
				System.out.println("GPSReadInfoHandler.getGPSStatus()" + listener[i].getClass());
				if(listener[i] instanceof ExitPointingListener) {
					return;
				}				
			}			
			m_RegisterNetworkButton.addMouseListener(exitPointingListener);
		} else {
			// Removing a listener that is not registered has no effect, so disabling twice is
			// harmless.
			m_RegisterNetworkButton.removeMouseListener(exitPointingListener);
		}
		System.out.println("PointingMainUI.setEnabledExitPointingButton() " + m_RegisterNetworkButton.getListeners(MouseListener.class).length);
	}

	/**
	 * @return the m_ClickHereLabel
	 */
	public static JLabel getClickHereLabel() {
		// Returns the underlined clickable label that carries the ComboListener, not the plain
		// click-here text beside it.
		return m_ClickLabel;
	}
	
	/**
	 * Notifies that the Unit terminal is connected to Network.
	 */
	public void notifyUTConnect(){
		//remove all the components
		m_MainPointingPanel.removeAll();
		//initialize all components again
		initializeComponents();
		//create the GUI
		createGUI();
		//repaint and revalidate
		m_MainPointingPanel.revalidate();
		// The same main panel object is refilled, and the GPS values are read from the session
		// again, so a rebuilt screen reflects the current session.
		m_MainPointingPanel.repaint();
	}
	
	/**
	 * Sets Alignment details to out of range state.
	 *
	 */
	public static void setOutOfRangeAlignmentDetails(){
		// Both value labels end up as "None" inside the same HTML font wrapper used elsewhere. The
		// instruction labels get " None" appended after their label text.
		m_AntennaAngleValue.setText("None");
		m_AntennaAngleValue.setText("<html><FONT FACE=\"TAHOMA\"SIZE=1>None</FONT></html>");
		m_CompassDirectionValue.setText("None");
		m_CompassDirectionValue.setText("<html><FONT FACE=\"TAHOMA\"SIZE=1>None</FONT></html>");
		
		// The instruction lines get plain text here, without the HTML font wrapper used in
		// setAlignmentDetails.
		m_AntennaAngleInstructionLabel.setText(new StringBuffer(String.valueOf(m_AntennaAngleLabel.getText())).append(" None").toString());
		m_CompassDirectionInstructionLabel.setText(new StringBuffer(String.valueOf(m_CompassDirectionLabel.getText())).append(" None").toString());
		// Only the first alignment row is refreshed; the second row keeps whatever values it had.
		m_AlignmentPanel.repaint();
		m_AlignmentPanel.revalidate();
	}

	/**
	 * Retrieves labels to be displayed
	 */
	private void getScreenMap(){
		try {
			// Labels are loaded under the screen key "MainPointingScreen"; on any failure the
			// stack trace is printed and the map stays null.
			m_hmScreenLabels = (HashMap) ScreenResourceManager.getScreenElements("MainPointingScreen");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Updates the Register Network Button ToolTip based on passed in inputs.
	 * @param toolTip
	 * @param enableStatus
	 */
	public static void updateRegistrationButtontoolTip(String toolTip, boolean enableStatus){
		// The register button's tooltip and enabled state are set together, so a caller that
		// disables it can also say why.
		m_RegisterNetworkButton.setToolTipText(toolTip);
		m_RegisterNetworkButton.setEnabled(enableStatus);
	}
	
	/**
	 * Sets the Alignment Panel details.
	 * @param barredStatus
	 */
	public static void setAlignmentPanels(boolean barredStatus){
		// Both alignment rows get the same visibility: true shows both and false hides both.
		m_AlignmentPanel1.setVisible(barredStatus);
		m_AlignmentPanel.setVisible(barredStatus);
	}
	
}
