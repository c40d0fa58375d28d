package com.weldazo.gps.ui;

import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPad;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;

/**
 * A modal alert dialog that shows either the EPS or the LCA message, with its texts taken from the
 * "NoSatelliteMsgScreen" screen mapping.
 */
public class NoSatelliteMsgScreen extends JDialog
{
    
    /**
     * JPanel to display the message and the button
     */
    private JPanel m_mainJPanel = new JPanel();
    
    /**
     * JLabel for display the message
     */
    private JLabel m_epsJLabel;
    
    /**
     * JButton for closing the dialog
     */
    private JButton m_okJButton;
    
    /**
     * Constructor for creating an instance of this class.
	 *
	 * @param showScreen true to show the EPS message, false to show the LCA message
     */
    public NoSatelliteMsgScreen(boolean showScreen)throws FileNotFoundException 
    {
        super(LaunchPad.getLaunchPadFrame());
        Map mapping = null;
        
        //init the instance of screen manager ...
        ScreenResourceManager scrManger = new ScreenResourceManager();
        //get the mapping for this class
        mapping =  scrManger.getScreenElements("NoSatelliteMsgScreen");

        // The result is unused. A null mapping fails here with NullPointerException. A missing
        // label key shows as the text "null", because StringBuffer appends null that way.
        mapping.isEmpty();
        
        if(showScreen)
        {
            // Only the EPS case records the out-of-range alignment details, and it does so before
            // the dialog is shown.
            PointingMainUI.setOutOfRangeAlignmentDetails();
            setTitle((String)mapping.get("titleEPS"));
            m_epsJLabel = new JLabel(new StringBuffer("<html><FONT FACE=\"TAHOMA\" SIZE=2>").append((String)mapping.get("labelEPS")).append("</Font></html>").toString());                
        }
        else 
        {
            setTitle((String)mapping.get("titleLCA"));
            m_epsJLabel = new JLabel(new StringBuffer("<html><FONT FACE=\"TAHOMA\" SIZE=2>").append((String)mapping.get("labelLCA")).append("</Font></html>").toString());
        }
        
        TitledBorder titled = BorderFactory.createTitledBorder("");
        m_mainJPanel.setBorder(titled);
        // With a null layout, the setBounds values are absolute and must fit within the 300 by 170
        // size set in start().
        m_mainJPanel.setLayout(null);
       
        m_epsJLabel.setBounds(70, 20, 220, 60);
        m_mainJPanel.add(m_epsJLabel);
        
        //set the icon in left of the message
       String iconPath = "com/weldazo/startup/resource/images/Alert.gif";
       // This is a relative file path, resolved against the working directory.
       Icon icon = new ImageIcon(iconPath);
       JLabel iconLabel = new JLabel(icon);
       iconLabel.setBounds(20, 20, 50, 50);
       m_mainJPanel.add(iconLabel);

        m_okJButton = new JButton((String)mapping.get("buttonOK"));
        m_okJButton.setMnemonic('O');
        m_okJButton.setBounds(120, 100, 75, 24);
       
        m_okJButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                NoSatelliteMsgScreen.this.hide();
                // dispose releases the window's native resources and lets the modal show() in
                // start() return.
                NoSatelliteMsgScreen.this.dispose();
            }
        });
        m_mainJPanel.add(m_okJButton);
        
     
        getContentPane().add(m_mainJPanel);
    }
    
    /**
     * This method sets the size of the dialog, and sets the modality of
     * the dialog.
     */
    public void start()throws FileNotFoundException 
    {
        // The size must be set before setLocation, because centering uses the current width and
        // height.
        setSize(new Dimension(300, 170));
        setLocation(this);
        
        // The dialog is modal, so show() blocks until OK is pressed, and the old look and feel is
        // restored only after the dialog closes.
        setModal(true);
        setResizable(false);
        //store current L&F info, set native L&F, show dialog, restore L&F info
        LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel();
        setNativeLookAndFeel();
        show();
        setLookAndFeel(oldLookAndFeel);
        
    }
    /** To the center of the Screen **/
    public void setLocation(JDialog dialog)
    {
        
        Toolkit toolkit = null;
        Dimension dimension = null;
        
        toolkit = Toolkit.getDefaultToolkit();
        dimension = toolkit.getScreenSize();
        
        int nScreenHeight = (int)dimension.getHeight();
        int nScreenWidth = (int)dimension.getWidth();
        
        int nFrameHeight = dialog.getHeight();
        int nFrameWidth = dialog.getWidth();
        
        // For example, a 1024 by 768 screen and a 300 by 170 dialog give (362, 299).
        dialog.setLocation((nScreenWidth-nFrameWidth)/2, (nScreenHeight-nFrameHeight)/2);
    }
    /**
     * Sets the current LookAndFeel to the lookAndFeel argument.
     */
    public void setLookAndFeel(LookAndFeel lookAndFeel)
    {
        try
        {
            // Failures are ignored, and the current look and feel stays in place.
            UIManager.setLookAndFeel(lookAndFeel);
        }
        catch (Exception ex)
        {
        }
    }
    
    /**
     * Sets the current LookAndFeel to the system's native LookAndFeel implementation.
     */
    public void setNativeLookAndFeel()
    {
        try
        {
            // If the system look and feel cannot be set, the dialog is shown with the current one.
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        }
        catch (Exception ex)
        {
        }
    }
}
