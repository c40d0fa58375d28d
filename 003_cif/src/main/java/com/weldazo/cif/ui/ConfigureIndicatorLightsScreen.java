package com.weldazo.cif.ui;

import com.weldazo.cif.event.IndicatorLightsScreenListener;
import com.weldazo.cif.service.CIFManager;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.LookAndFeel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

/*
 * This class is responsible for displaying the 
 * configure indicator lights screen.
 * Common Interface.
 */
public class ConfigureIndicatorLightsScreen extends AbstractAction {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * s_JDialog will store the instance of <code>JDialog</code> 
	 */
	public static JDialog s_JDialog;
	
	/**
	 * s_EnableRadioButton will store the instance of <code>JRadioButton</code> Button used to invoke the Enable button in this Screen.
	 */
	public static JRadioButton s_EnableRadioButton;
	
	/**
	 * s_DisableRadioButton will store the instance of <code>JRadioButton</code> Button used to invoke the Disable button in this Screen.
	 */
	public static JRadioButton s_DisableRadioButton;
	
	/**
	 * m_LightLabel will store the instance of <code>JLabel</code>. 
	 */
	private JLabel m_LightLabel;
	
	/**
	 * m_HelpButton will store the instance of <code>JButton</code> Button used to invoke the Help button in this Screen.
	 */
	private JButton m_HelpButton;
	
	/**
	 * m_OkButton will store the instance of <code>JButton</code> Button used to invoke the Ok button in this Screen.
	 */
	private JButton m_OkButton;
	
	/**
	 * screen stores the instance of this class 
	 */
	private static ConfigureIndicatorLightsScreen screen = null;

	/**
	 * getScreenObject method to get singleton instance of this class.
	 * @return <code>ConfigureIndicatorLightsScreen</code>
	 */
	public static ConfigureIndicatorLightsScreen getScreenObject() {
		// The instance is created on the first call and then reused. The component fields are
		// static, so they are shared no matter which instance sets them.
		if(screen == null) {
			screen = new ConfigureIndicatorLightsScreen();
		}
		return screen;
	}

	/**
	 * actionPerformed overrided method to implement ActionListener
	 * on this screen.
	 * 
	 * @param ae ActionEvent 
	 * 				Holds the ActionEvent on this screen.
	 */
	public void actionPerformed(ActionEvent ae) {
		getScreenObject().init();
	}

	/**
	 * init method saves the previous look and feel, invokes the createGUI() to create the GUI, and sets back the look and feel.
	 */
	public void init() {
		  // The current look and feel is saved so it can be put back once this screen has been
		  // built under the system look and feel.
		  LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel();
          setNativeLookAndFeel();
          try {
          	// createGUI ends with setVisible on a modal dialog, so this call blocks until the
          	// dialog is closed. The old look and feel is therefore restored only after the dialog
          	// is gone.
          	createGUI();
          }
          catch(FileNotFoundException fnfe) {
				System.out.println(fnfe.toString());
		    }
          // This also runs when the resources were not found. Any other exception from createGUI
          // skips it and leaves the system look and feel in place.
          setLookAndFeel(oldLookAndFeel);
	}
	
	/**
	 * setLookAndFeel function set the specified look and feel to the <code>UIManager</code>.  
	 * @param lookAndFeel LookAndFeel set to the UIManager.
	 */
	private void setLookAndFeel(LookAndFeel lookAndFeel)
    {
        //Set LookAndFeel 
        try
        {
        	// A failure is ignored, and whatever look and feel is current stays active.
        	UIManager.setLookAndFeel(lookAndFeel);
        }
        catch (Exception e)
        {            
            //Do Nothing
        }
    }
	
	
	/**
	 * setNativeLookAndFeel function is to set the native look and feel. 
	 * 
	 * It gets the native look and feel from the system and sets the particular look and feel in <code>UIManager</code>.   
	 * 
	 */
	private void setNativeLookAndFeel()
    {
        //Set the NativeLookAndFeel 
        try
        {
            // If the system look and feel cannot be loaded, the current one is kept.
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        }
        catch (Exception e)
        {            
            //Do nothing
        }
    }

	
	
	/**
	 * createGUI method is used to create the GUI. 
	 */
	public void createGUI() throws FileNotFoundException{
			Map mapping = null;
			mapping = ScreenResourceManager.getScreenElements("ConfigureIndicatorLightsScreen");
			
			//Check whether mapping is empty.
			if(mapping.isEmpty()) {
				System.out.println("No map entries found");
			}
			
			//  s_JDialog properties
			s_JDialog = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame());
			
			s_JDialog.setTitle((String)mapping.get("title"));
			s_JDialog.setModal(true);
			s_JDialog.setResizable(false);
			s_JDialog.setSize(new Dimension(374,149));
			setLocation(s_JDialog);

			//  Main panel properties		
			JPanel mainPanel = new JPanel();
			mainPanel.setLayout(null);
			mainPanel.setBorder(new EmptyBorder(10,10,10,10));
			
			//  generalPanel properties
			JPanel generalPanel = new JPanel();
			generalPanel.setLayout(null);
			generalPanel.setBorder(new EtchedBorder(EtchedBorder.LOWERED));
			
			// Wrapping the text in html lets a long label break over lines within its 370x40
			// bounds.
			m_LightLabel = new JLabel("<html>"+(String)mapping.get("label1")+"</html>");
			m_LightLabel.setFont(ConstantClass.T3FONT );
			m_LightLabel.setBounds(0,10,370,40);
			m_LightLabel.setHorizontalAlignment(SwingConstants.CENTER);
			generalPanel.add(m_LightLabel);
			
			s_EnableRadioButton = new JRadioButton((String)mapping.get("label2"));
			s_EnableRadioButton.setFont(ConstantClass.T3FONT );
			s_EnableRadioButton.setBounds(100,51,80,20);
			generalPanel.add(s_EnableRadioButton);

			s_DisableRadioButton = new JRadioButton((String)mapping.get("label3"));
			s_DisableRadioButton.setFont(ConstantClass.T3FONT );
			s_DisableRadioButton.setBounds(210,51,90,20);
			generalPanel.add(s_DisableRadioButton);
			
			// The group keeps the two choices mutually exclusive.
			ButtonGroup lightButtonGroup = new ButtonGroup();
			lightButtonGroup.add(s_EnableRadioButton);
			lightButtonGroup.add(s_DisableRadioButton);
					
			// These calls must follow the creation of the radio buttons, which they select, and
			// must come before setVisible, because the dialog blocks from then on.
			retrieveDataFromUT();
			updateUIWithDataFromUT();
			
						
			//  okPanel properties
			JPanel okPanel = new JPanel();
			okPanel.setMaximumSize(new Dimension(320,40));
			okPanel.setMinimumSize(new Dimension(320,40));
			okPanel.setBorder(BorderFactory.createEmptyBorder());
			okPanel.setLayout(new BoxLayout(okPanel, BoxLayout.X_AXIS));
			
			//  Button properties
			m_HelpButton = new JButton((String)mapping.get("label4"));
			m_HelpButton.setFont(ConstantClass.T3FONT );
			// The glue pushes Help to the left and OK and Cancel to the right. The struts keep a
			// 1-pixel gap at the edges and between buttons.
			okPanel.add(Box.createHorizontalStrut(1));
			okPanel.add(m_HelpButton);		
			okPanel.add(Box.createHorizontalGlue());
			// All three buttons use the same listener class and are told apart by their action
			// commands "Help", "OK" and "Cancel".
			m_HelpButton.setActionCommand("Help");

			//Help Button Action Listener added. 
			m_HelpButton.addActionListener(new IndicatorLightsScreenListener());
					
			m_OkButton = new JButton((String)mapping.get("label5"));
			m_OkButton.setFont(ConstantClass.T3FONT );
			m_OkButton.setActionCommand("OK");
			m_OkButton.addActionListener(new IndicatorLightsScreenListener());
			okPanel.add(m_OkButton);
			okPanel.add(Box.createHorizontalStrut(1));

			JButton cancelButton = new JButton((String)mapping.get("label6"));
			cancelButton.setFont(ConstantClass.T3FONT );
			cancelButton.setActionCommand("Cancel");
			cancelButton.addActionListener(new IndicatorLightsScreenListener());
			okPanel.add(cancelButton);
			okPanel.add(Box.createHorizontalStrut(1));

			generalPanel.setBounds(3,3,369,80);
			okPanel.setBounds(3,85,369,40);
			mainPanel.add(generalPanel);
			mainPanel.add(okPanel);
						
			// This border replaces the empty border set earlier on okPanel.
			okPanel.setBorder(new EtchedBorder());
			s_JDialog.getContentPane().add(mainPanel);
			// This must be the last step. The modal dialog blocks here until it is disposed.
			s_JDialog.setVisible(true);	
	}
	

	/**
	 * retrieveDataFromUT method reads the IHINIT details
	 * through CIFManager.
	 */
	private void retrieveDataFromUT() {
		CIFManager.getCIFManager().readIHINITDetails();
	}

	 /**
     * updateUIWithDataFromUT method updates the JDialog
     * with the retrieved IHINIT data.
     */
	private void updateUIWithDataFromUT() {
		HashMap<String,String> ihinitmap = CIFManager.getCIFManager().getIHINITStatus();
		String audioStatus = ihinitmap.get("OBL");

		// A missing OBL entry is treated as "0", which selects Disable. Any other value selects
		// Enable.
		if(audioStatus == null) {
			audioStatus = "0";
		}
		
		if(audioStatus.equals("0")) {
			s_DisableRadioButton.setSelected(true);
		} 
		else {
			s_EnableRadioButton.setSelected(true);
		}
	}
	
	// method to set the location of frame
	/**
	 * setLocation method used to shift the position of a dialog in centre.
	 * 
	 * @param dialog JDialog object.
	 */
	public void setLocation(JDialog dialog)  {
		Toolkit toolkit = null;
		Dimension dimension = null;
		toolkit = Toolkit.getDefaultToolkit();
		dimension = toolkit.getScreenSize();

		int nScreenHeight = (int)dimension.getHeight();
		int nScreenWidth = (int)dimension.getWidth();
		int nFrameHeight = dialog.getHeight();
		int nFrameWidth = dialog.getWidth();
		dialog.setLocation((nScreenWidth-nFrameWidth)/2,(nScreenHeight-nFrameHeight)/2);
	}
	
		
	/**
	 * isEnableRadioButtonselected function used to get the ENABLE radio button selected.
	 * @return boolean value.
	 */
	public boolean isEnableRadioButtonSelected() {
		// The radio buttons exist only after createGUI has run.
		return s_EnableRadioButton.isSelected();
	}
	 
	/**
	 * isDisableRadioButtonselected function used to get the DISABLE radio button selected.
	 * @return boolean value.
	 */
	public boolean isDisableRadioButtonSelected() {
		return s_DisableRadioButton.isSelected();
	}

	/**
	 * disposeDialog method is used to dispose the JDialog.
	 */
	public void disposeDialog() {
		s_JDialog.dispose();
	}
	
}
