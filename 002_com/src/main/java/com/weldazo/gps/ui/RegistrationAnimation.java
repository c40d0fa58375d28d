/*
 * Shows a small dialog with a GIF and a text line, centred on the screen, over the launch pad
 * frame. The constructor switches to the system look and feel and reads label texts from the
 * screen resource map. It then builds and shows the components and restores the previous look and
 * feel. If the map cannot be read, the title falls back to "Launchpad" and the text label stays
 * empty.
 */
package com.weldazo.gps.ui;

import com.weldazo.commonlib.BackgroundPanel;
import com.weldazo.commonlib.RoundBorder;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPad;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.util.HashMap;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;

public class  RegistrationAnimation extends JDialog
{
		
	BackgroundPanel m_mainPanel;
	ImageIcon m_imageIcon;
	JLabel m_label;
	
	ScreenResourceManager m_srm = new ScreenResourceManager();
	HashMap m_hmScreenLabels;
	JPanel m_imagePanel;
	JLabel m_registerLabel;
   
	/**
	 * Constructor
	 */
	public RegistrationAnimation() 
	{
		super(LaunchPad.getLaunchPadFrame());
		// Saved so it can be put back once the dialog is built; components created in between take
		// the system look and feel.
		LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel();		
		setNativeLookAndFeel();
		initializeComponents();
		
		// createUI ends with show(), so the dialog is already visible when the old look and feel
		// is restored.
		createUI();
		setLookAndFeel(oldLookAndFeel);				
	}

	/**
	 * Initialises the components
	 */
	private void initializeComponents() 
	{	
		// getScreenMap swallows any exception, so this field may still be null afterwards;
		// createUI checks for that before each lookup.
		m_hmScreenLabels = null;
		getScreenMap();
		m_mainPanel = new BackgroundPanel();
		
		m_imagePanel = new JPanel();
		// ImageIcon(String) loads from a file path, resolved here against the working directory.
		m_imageIcon = new ImageIcon(""+ "com/weldazo/gps/resource/image/Registering-popup.gif");
		m_label = new JLabel(m_imageIcon);
		
		m_registerLabel = new JLabel();
	}
	
	/**
	 * Creates the UI
	 */
	public void createUI()
	{			
		setResizable(false);
		setSize(new Dimension(404,140));
		
		if(m_hmScreenLabels != null)
		{
			setTitle((String)m_hmScreenLabels.get("title"));
		}
		else
		{
			setTitle("Launchpad");
		}
				
		//Main Panel
		m_mainPanel.setLayout(null);
		
		
		// Null layouts mean every child is placed only by its setBounds call.
		m_imagePanel.setLayout(null);
		m_imagePanel.setBackground(Color.white);
		m_imagePanel.setBorder(new RoundBorder(0,0,0,0,10));
		
		m_imagePanel.setBounds(10,13,380 ,83);
	
		m_label.setBounds(7,3, 78, 78);
		m_imagePanel.add(m_label);
		if(m_hmScreenLabels != null)
		{
			m_registerLabel.setText((String)m_hmScreenLabels.get("register"));
		}
		m_registerLabel.setBounds(85,3,370, 78);
		m_imagePanel.add(m_registerLabel);
	   
		m_mainPanel.add(m_imagePanel);
		getContentPane().add(m_mainPanel);
		
		// Must follow setSize, because centring reads the dialog's current width and height.
		setLocation(this);
		show();
	}
	
	
	
	/**
	 * method for setting location of the dialog
	 * @param subFrame
	 */
	private void setLocation(JDialog subFrame) 
	{
		int nScreenHeight=0;
		int nScreenWidth=0;
		Toolkit toolkit = null;		
		Dimension dimension = null;

		toolkit = Toolkit.getDefaultToolkit();
		dimension = toolkit.getScreenSize();
		nScreenHeight = (int) (dimension.getHeight());
		nScreenWidth = (int) (dimension.getWidth());
		int nFrameHeight = subFrame.getHeight();
		int nFrameWidth = subFrame.getWidth();
		// For example, a 1920x1080 screen and the 404x140 dialog give a location of (758, 470).
		subFrame.setLocation((nScreenWidth - nFrameWidth) / 2, (nScreenHeight - nFrameHeight) / 2);
	}
	/**
	 * method to Set the look the and feel of the dialog
	 * @param lookAndFeel
	 */
	private void setLookAndFeel(LookAndFeel lookAndFeel)
	{
		try
		{
			UIManager.setLookAndFeel(lookAndFeel);
		}
		catch (Exception e)
		{
		}
	}

	/**
	 * method to set Native look and feel for the dialog
	 */
	private void setNativeLookAndFeel()
	{
		try
		{
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		}
		catch (Exception e)
		{
		}
	}

	private void getScreenMap()
	{
		try
		{
			m_hmScreenLabels = (HashMap)ScreenResourceManager.getScreenElements("RegistrationAnimation");
		}
		catch (Exception e)
		{
		}
	}
	
}
