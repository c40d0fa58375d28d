/*
 * Builds and shows a modal auto-start settings dialog, owned by the launch pad frame, with two
 * check boxes and Help, OK and Cancel buttons. init is the entry point: it switches to the system
 * look and feel, calls createGUI and then restores the previous look and feel. createGUI takes
 * every caption from the screen resource map by keys such as title1 and label1. It places
 * components with absolute bounds, runs the AutoStart configuration handler and applies the
 * access-level lock-out before showing the dialog. The dialog and both check boxes live in static
 * fields, so each build replaces them.
 */
package com.weldazo.cif.ui;

import com.weldazo.cif.event.AutoStartCancelListener;
import com.weldazo.cif.event.AutoStartOKListener;
import com.weldazo.cif.event.ConfigureAutoStartScreenHelpListener;
import com.weldazo.cif.service.AutoStartConfigHandler;
import com.weldazo.cif.service.UserAccess;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MenuItemListener;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPad;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.io.FileNotFoundException;
import java.util.Map;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class ConfigureAutoStartScreen implements MenuItemListener {
    
    /**
     * Static, so these are shared by all instances and reachable without one; each createGUI call
     * overwrites them.
     */
    public static JDialog s_JDialog;
    public static JCheckBox s_PowerCheckBox;
    public static JCheckBox s_AntennaCheckBox;
    private JLabel m_PowerLabel1;
    private JLabel m_PowerLabel2;
    private JLabel m_AntennaLabel1;
    private JLabel m_AntennaLabel2;
    private JButton m_HelpButton;
    private JButton m_OkButton;             
    
    /**
     * Restores a saved look and feel; any failure is ignored and the current look and feel stays
     * in place.
     */
    private void setLookAndFeel(LookAndFeel instanceOfLnF){
        try{
            UIManager.setLookAndFeel(instanceOfLnF);
        }catch(Exception e){}                    
    }	
    
    /**
     * Switches to the platform look and feel; on failure the current one is kept without notice.
     */
    private void setNativeLookAndFeel(){
        try{
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());    
        }catch(Exception e){}
    }
        
    /**
     * Components take their UI delegates from the look and feel active when they are created, so
     * the switch must happen before createGUI. The dialog is modal, so setVisible inside createGUI
     * blocks until it closes, and the restore below runs only after the user leaves the dialog. A
     * missing resource file is only logged, and no dialog appears.
     */
    public void  init(ActionEvent evt){
        LookAndFeel laf = UIManager.getLookAndFeel();
        setNativeLookAndFeel();        
        try {
            createGUI();
        } catch (FileNotFoundException fnfe) {        	
        	LogController logController = LogController.getLogController(); 
			logController.addLogMsg("debug", "info", ( this.getClass().getName() + ":" + fnfe.toString()));        	
        }
        setLookAndFeel(laf);
    }
    
    public void createGUI() throws FileNotFoundException{    
        ScreenResourceManager resourcemgt = new ScreenResourceManager();
        Map elementMap = null;     
        
        elementMap = resourcemgt.getScreenElements("ConfigureAutoStartScreen");	 		
		// An empty map is only logged; building continues, and every lookup below then returns
		// null.
		if (elementMap.isEmpty()) {
			LogController logController = LogController.getLogController();
			logController.addLogMsg("debug", "info", this.getClass().getName() + ":" + "No map entries found");
		}       
        
        // Modal and owned by the launch pad frame, so input to that frame is blocked while the
        // dialog is open.
        s_JDialog = new JDialog(LaunchPad.getLaunchPadFrame());
        
        s_JDialog.setTitle((String)elementMap.get("title1"));
        s_JDialog.setResizable(false);
        s_JDialog.setModal(true);
        s_JDialog.setSize(new Dimension (405, 210));
        s_JDialog.setFont(ConstantClass.T3FONT);
        
        // Must follow setSize, because setLocation centres using the dialog's current width and
        // height.
        setLocation (s_JDialog);      
        
        JPanel l_AutoStartPanel = new JPanel ();
        // Null layout means every child is placed only by its setBounds call. The general panel
        // covers y 10 to 130 and the button row y 135 to 175 inside the 210-pixel-high dialog, so
        // any resize must keep these in step.
        l_AutoStartPanel.setLayout(null);
        
        JPanel l_GeneralPanel = new JPanel ();
        l_GeneralPanel.setLayout(null);
        EtchedBorder l_EtchedBorder = new EtchedBorder(EtchedBorder.LOWERED);
        TitledBorder l_TitledBorder = new TitledBorder(l_EtchedBorder, (String)elementMap.get("title2"), TitledBorder.LEFT, TitledBorder.TOP);
        l_GeneralPanel.setBorder (l_TitledBorder);        
                
        // The HTML wrapper lets the two joined captions wrap inside the 350-pixel-wide box instead
        // of being clipped.
        s_PowerCheckBox = new JCheckBox ("<html>" + (String)elementMap.get("label1") + " " + (String)elementMap.get("label2") + "</html>");
        s_PowerCheckBox.setBounds (20, 20, 350, 40);
        s_PowerCheckBox.setFont(ConstantClass.T3FONT);
        s_PowerCheckBox.setBorder (new EtchedBorder ());
        l_GeneralPanel.add (s_PowerCheckBox);
        
        m_PowerLabel1 = new JLabel ("<html>" + (String)elementMap.get("label1") + " " + (String)elementMap.get("label2") + "</html>");
        m_PowerLabel1.setBounds (50, 20, 200, 30);
        m_PowerLabel1.setFont(ConstantClass.T3FONT);
        
        m_PowerLabel2 = new JLabel ((String)elementMap.get("label2"));
        m_PowerLabel2.setBounds (50, 40, 200, 20);
        m_PowerLabel2.setFont(ConstantClass.T3FONT);
        
        s_AntennaCheckBox = new JCheckBox ("<html>" + (String)elementMap.get("label3")+ " " + (String)elementMap.get("label7") + "</html>");
        s_AntennaCheckBox.setBounds(20, 70, 350, 40);
        s_AntennaCheckBox.setFont(ConstantClass.T3FONT);
        s_AntennaCheckBox.setBorder (new EtchedBorder ());
        l_GeneralPanel.add(s_AntennaCheckBox);
        
        m_AntennaLabel1 = new JLabel ((String)elementMap.get("label3"));
        m_AntennaLabel1.setBounds (50, 70, 200, 20);
        m_AntennaLabel1.setFont(ConstantClass.T3FONT);
        
        m_AntennaLabel2 = new JLabel ((String)elementMap.get("label7"));
        m_AntennaLabel2.setBounds (50, 90, 200, 20);
        m_AntennaLabel2.setFont(ConstantClass.T3FONT);   
                
        AutoStartConfigHandler autoStartConfigHandler = new AutoStartConfigHandler ();
        // Called only after both static check boxes have been assigned, and before the access
        // rules are applied and the dialog is shown.
        autoStartConfigHandler.handleConfiguration("AutoStart", null);
        
        JPanel l_OkPanel = new JPanel ();
        // Horizontal box: a 5-pixel gap, then Help, then glue that pushes OK and Cancel to the
        // right edge, with 8 pixels between them and 5 after Cancel.
        l_OkPanel.setLayout(new BoxLayout(l_OkPanel, BoxLayout.X_AXIS));
        
        m_HelpButton = new JButton ((String)elementMap.get("label4"));
        m_HelpButton.setFont(ConstantClass.T3FONT);
        m_HelpButton.addActionListener (new ConfigureAutoStartScreenHelpListener ());
        
        l_OkPanel.add(Box.createHorizontalStrut(5));
        l_OkPanel.add(m_HelpButton);
        l_OkPanel.add(Box.createHorizontalGlue());
        
        m_OkButton = new JButton ((String)elementMap.get("label5"));
        m_OkButton.setFont(ConstantClass.T3FONT);
        m_OkButton.addActionListener (new AutoStartOKListener ());
                
        l_OkPanel.add(m_OkButton);
        
        JButton cancelButton = new JButton ((String)elementMap.get("label6"));
        cancelButton.setFont(ConstantClass.T3FONT);
        cancelButton.addActionListener (new AutoStartCancelListener ());
                
        l_OkPanel.add(Box.createHorizontalStrut(8));
        l_OkPanel.add(cancelButton);
        l_OkPanel.add(Box.createHorizontalStrut(5));
           
        l_GeneralPanel.setBounds (10, 10, 380, 120);
        l_OkPanel.setBounds (10, 135, 380, 40);
        
        l_AutoStartPanel.add(l_GeneralPanel);
        l_AutoStartPanel.add(l_OkPanel);
        
        // Must run after every field it disables has been created; an earlier call would reach
        // null references.
        this.applyUserAccessLevel();
        s_JDialog.getContentPane().add(l_AutoStartPanel);
        s_JDialog.setVisible (true);
                   
    }
    
    /**
     * Centres the dialog with integer division. For example, a 1920 by 1080 screen and a 405 by
     * 210 dialog give the point (757, 435).
     */
    public void setLocation(JDialog jDialog) {
        Toolkit toolkit = null;
        Dimension dimension = null;
        toolkit = Toolkit.getDefaultToolkit();
        dimension = toolkit.getScreenSize();
        final int m_ScreenHeight = (int) dimension.getHeight();
        final int m_ScreenWidth = (int) dimension.getWidth();
        final int m_FrameHeight = jDialog.getHeight();
        final int m_FrameWidth = jDialog.getWidth();
        jDialog.setLocation((m_ScreenWidth - m_FrameWidth) / 2, (m_ScreenHeight - m_FrameHeight) / 2);
    }
    
    /**
     * Any letter case of PMAX matches. The check boxes, labels, Help and OK are disabled. Cancel
     * is a local variable of createGUI and is not touched here, so it stays usable.
     */
    private void applyUserAccessLevel(){
        //NA for PMAX user.
        String level = UserAccess.getAccessLevel();
        if(level.equalsIgnoreCase("PMAX")){
            this.s_PowerCheckBox.setEnabled(false);
            this.s_AntennaCheckBox.setEnabled(false);
            this.m_PowerLabel1.setEnabled(false);
            this.m_PowerLabel2.setEnabled(false);
            this.m_AntennaLabel1.setEnabled(false);
            this.m_AntennaLabel2.setEnabled(false);
            this.m_HelpButton.setEnabled(false);
            this.m_OkButton.setEnabled(false);            
        }

    }
}
