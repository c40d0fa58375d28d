/*
 * Builds and shows a modal Bluetooth configuration dialog owned by the launch pad frame. init
 * wraps the build in a temporary switch to the system look and feel and restores the prior one
 * once the modal dialog closes. instantiateComponents loads captions from the screen resource map
 * and creates the components into static and instance fields. layoutComponents and
 * addListenerToComponents then place and wire those components, so every field must be set first.
 * After the BLUETOOTH configuration handler runs, the three panels are stacked north, centre and
 * south, the access lock-out is applied, and the dialog is packed and shown.
 */
package com.weldazo.cif.ui;

import com.weldazo.cif.event.BluetoothAccessListener;
import com.weldazo.cif.event.BluetoothConfigCancelListener;
import com.weldazo.cif.event.BluetoothConfigOKListener;
import com.weldazo.cif.event.ConfigureBluetoothScreenHelpListener;
import com.weldazo.cif.event.ListDeviceListener;
import com.weldazo.cif.service.BluetoothConfigHandler;
import com.weldazo.cif.service.UserAccess;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MenuItemListener;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.security.bo.SessionInfo;
import com.weldazo.startup.ui.LaunchPad;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.io.FileNotFoundException;
import java.util.Map;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class ConfigureBluetoothScreen implements MenuItemListener {

    /**
     * Static, so a single set of these components is shared by all instances and replaced on every
     * build.
     */
    public static JDialog s_JDialog;
    public static JLabel s_BTNameJLabel;
    public static JLabel s_DisModeJLabel;
    public static JLabel s_SecModeJLabel;
    public static JTextField s_NameJTextField;
    public static JPasswordField s_PasswordField;
    public static JButton s_ListJButton;
    public static JRadioButton s_EnableRadioButton;
    public static JRadioButton s_DisableRadioButton;
    public static JRadioButton s_EnableDisButton;
    public static JRadioButton s_DisableDisButton;
    private JPanel m_mainJPanel;
    private JPanel m_GeneralJPanel;
    private JPanel m_SpecificJPanel;
    private JPanel m_General1JPanel;
    private JLabel m_BTAccessJLabel;
    private JButton m_HelpJButton;
    private JButton m_OKJButton;
    private JButton m_CancelJButton;
    /**
     * One constraints object is reused for every add. GridBagLayout copies the constraints when a
     * component is added, so later changes do not affect earlier cells. setConstraints overwrites
     * position, insets, anchor and weights, but not gridwidth.
     */
    private GridBagConstraints m_GridBagConstraints;

    /**
     * Restores a saved look and feel; a failure is swallowed and leaves the current one active.
     */
    private void setLookAndFeel(LookAndFeel instanceOfLnF) {
        try {
            UIManager.setLookAndFeel(instanceOfLnF);
        } catch (Exception e) {
        }
    }

    /**
     * Switches to the platform look and feel; on failure nothing changes.
     */
    private void setNativeLookAndFeel() {
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Exception e) {
        }
    }

    /**
     * The switch must come before the build so that components pick up the native UI delegates.
     * Because the dialog is modal, setVisible blocks, and the restore runs only after the dialog
     * closes.
     */
    public void init(ActionEvent evt) {
        LookAndFeel laf = UIManager.getLookAndFeel();
        setNativeLookAndFeel();
        try {
            instantiateComponents();
        } catch (FileNotFoundException fnfe) {        
            LogController logController = LogController.getLogController();
            logController.addLogMsg("debug", "info", ( this.getClass().getName() + ":" + fnfe.toString()));
        }
        setLookAndFeel(laf);
    }

    /**
     * A missing resource file is logged here, rethrown and logged again by init, so it appears
     * twice in the log and nothing is built.
     */
    public void instantiateComponents() throws FileNotFoundException {
        BluetoothConfigHandler bluetoothConfigHandler = null;
        String UtName = "";
        ScreenResourceManager resourcemgt = new ScreenResourceManager();
        
        Map elementMap = null;  
        try{
        elementMap = resourcemgt.getScreenElements("ConfigureBluetoothInterfaceScreen");
        }catch(FileNotFoundException fnfe){
        LogController logController = LogController.getLogController();
            logController.addLogMsg("debug", "info", ( this.getClass().getName() + ":" + fnfe.toString()));
            throw fnfe;
        }
		// An empty map is only logged; construction goes on, and each caption lookup yields null.
		if (elementMap.isEmpty()) {
			LogController logController = LogController.getLogController();
			logController.addLogMsg("debug", "info", this.getClass().getName() + ":" + "No map entries found");
			 
		}      
        
        s_JDialog = new JDialog(LaunchPad.getLaunchPadFrame());
        s_JDialog.setTitle((String) elementMap.get("title1"));
        // setLocation below centres using this size, because it runs before pack recomputes the
        // dialog size.
        s_JDialog.setSize(new Dimension(500, 300));
        s_JDialog.setResizable(false);
        s_JDialog.setModal(true);
        setLocation();

        this.m_mainJPanel = new JPanel();
        this.m_mainJPanel.setLayout(new BorderLayout());
        // A 10-pixel empty margin surrounds the three stacked panels.
        this.m_mainJPanel.setBorder(new EmptyBorder(10, 10, 10, 10));

        this.m_GeneralJPanel = new JPanel();
        this.m_GeneralJPanel.setLayout(new GridBagLayout());
        EtchedBorder l_EtchedBorder = new EtchedBorder(EtchedBorder.LOWERED);
        TitledBorder l_TitledBorder = new TitledBorder(l_EtchedBorder, (String) elementMap.get("title2"), TitledBorder.LEFT, TitledBorder.TOP);
        this.m_GeneralJPanel.setBorder(l_TitledBorder);

        this.m_SpecificJPanel = new JPanel();
        this.m_SpecificJPanel.setLayout(new GridBagLayout());

        this.m_BTAccessJLabel = new JLabel((String) elementMap.get("label1"));
        this.m_BTAccessJLabel.setFont(ConstantClass.T3FONT);

		s_EnableRadioButton = new JRadioButton(
				(String) elementMap.get("label2"));
		s_EnableRadioButton.setFont(ConstantClass.T3FONT);
		s_DisableRadioButton = new JRadioButton(
				(String) elementMap.get("label3"));
		s_DisableRadioButton.setFont(ConstantClass.T3FONT);
        // The group makes enable and disable access mutually exclusive; neither button is
        // preselected here.
        ButtonGroup l_ButtonGroup = new ButtonGroup();
        l_ButtonGroup.add(s_EnableRadioButton);
        l_ButtonGroup.add(s_DisableRadioButton);

		s_BTNameJLabel = new JLabel((String) elementMap.get("label4"));
		s_BTNameJLabel.setFont(ConstantClass.T3FONT);
        // Nineteen columns sets the preferred width that pack uses.
        s_NameJTextField = new JTextField(19);

		s_DisModeJLabel = new JLabel((String) elementMap.get("label5"));
		s_DisModeJLabel.setFont(ConstantClass.T3FONT);

		// Reuses the label2 and label3 captions of the access pair, but sits in its own button
		// group, so this choice is independent of access.
		s_EnableDisButton = new JRadioButton(
				(String) elementMap.get("label2"));
		s_EnableDisButton.setFont(ConstantClass.T3FONT);
		s_DisableDisButton = new JRadioButton(
				(String) elementMap.get("label3"));
		s_DisableDisButton.setFont(ConstantClass.T3FONT);
        ButtonGroup l_DisButtonGroup = new ButtonGroup();
        l_DisButtonGroup.add(s_EnableDisButton);
        l_DisButtonGroup.add(s_DisableDisButton);

		s_SecModeJLabel = new JLabel((String) elementMap.get("label6"));
		s_SecModeJLabel.setFont(ConstantClass.T3FONT);
        s_PasswordField = new JPasswordField(19);
        s_PasswordField.setFont(ConstantClass.T3FONT);

        this.m_General1JPanel = new JPanel();
        this.m_General1JPanel.setLayout(new GridBagLayout());

		s_ListJButton = new JButton((String) elementMap.get("label7"));
		s_ListJButton.setFont(ConstantClass.T3FONT);
		m_HelpJButton = new JButton((String) elementMap.get("label10"));
		m_HelpJButton.setFont(ConstantClass.T3FONT);
		m_HelpJButton.addActionListener(new ConfigureBluetoothScreenHelpListener());
		m_OKJButton = new JButton((String) elementMap.get("label8"));
		m_OKJButton.setFont(ConstantClass.T3FONT);
		m_CancelJButton = new JButton((String) elementMap.get("label9"));
		m_CancelJButton.setFont(ConstantClass.T3FONT);

        // Both calls read the fields assigned above, so they must stay after component creation.
        layoutComponents();
        addListenerToComponents();

        bluetoothConfigHandler = new BluetoothConfigHandler();
        // Runs after listeners are attached and before the panels are added, restricted and shown.
        bluetoothConfigHandler.handleConfiguration("BLUETOOTH", null);

        this.m_mainJPanel.add(this.m_GeneralJPanel, BorderLayout.NORTH);
        UtName = getCurrentUTName();

        this.m_mainJPanel.add(this.m_SpecificJPanel, BorderLayout.CENTER);
        this.m_mainJPanel.add(this.m_General1JPanel, BorderLayout.SOUTH);
        // Must follow creation of every field it disables, and must come before display so the
        // restrictions are visible at once.
        this.applyUserAccessLevel();
        s_JDialog.getContentPane().add(this.m_mainJPanel);
        // pack sizes the dialog to the panels' preferred sizes; setVisible then blocks until the
        // modal dialog is closed.
        s_JDialog.pack();
        s_JDialog.setVisible(true);

    }

    /**
     * Help was wired when it was created; this method attaches the rest. Each access radio button
     * gets its own BluetoothAccessListener instance.
     */
    public void addListenerToComponents() {
        s_ListJButton.addActionListener(new ListDeviceListener());
        m_CancelJButton.addActionListener(new BluetoothConfigCancelListener());
        m_OKJButton.addActionListener(new BluetoothConfigOKListener());
        s_EnableRadioButton.addActionListener(new BluetoothAccessListener());
        s_DisableRadioButton.addActionListener(new BluetoothAccessListener());
    }

    /**
     * Uses the same centring as the auto-start screen, applied to the static dialog. A 1366 by 768
     * screen and a 500 by 300 dialog give (433, 234) after integer division.
     */
    public void setLocation() {
        Toolkit toolkit = null;
        Dimension dimension = null;
        toolkit = Toolkit.getDefaultToolkit();
        dimension = toolkit.getScreenSize();
        final int m_ScreenHeight = (int) dimension.getHeight();
        final int m_ScreenWidth = (int) dimension.getWidth();
        final int m_FrameHeight = s_JDialog.getHeight();
        final int m_FrameWidth = s_JDialog.getWidth();
        s_JDialog.setLocation((m_ScreenWidth - m_FrameWidth) / 2, (m_ScreenHeight - m_FrameHeight) / 2);
    }

    /**
     * Fills three GridBag panels. The general panel holds the access row (row 0) and the name row
     * (row 1). The specific panel holds the discoverable and security rows, and the bottom panel
     * holds one row of buttons. Every cell anchors north-west, and fill is never set, so weights
     * only share out spare space and never stretch a component.
     */
    public void layoutComponents() {
        this.m_GridBagConstraints = new GridBagConstraints();

        // Example: (0, 0, 10, 5, 5, 5, 0.1, 0.1) puts the access label in column 0, row 0, with
        // insets of top 10, left 5, bottom 5 and right 5.
        setConstraints(0, 0, 10, 5, 5, 5, 0.1, 0.1);
        this.m_GeneralJPanel.add(this.m_BTAccessJLabel, this.m_GridBagConstraints);
        setConstraints(1, 0, 10, 25, 5, 5, 0.1, 0.1);
        this.m_GeneralJPanel.add(this.s_EnableRadioButton, this.m_GridBagConstraints);
        setConstraints(2, 0, 10, 25, 5, 5, 0.1, 0.1);
        this.m_GeneralJPanel.add(this.s_DisableRadioButton, this.m_GridBagConstraints);

        setConstraints(0, 1, 10, 5, 10, 5, 0.1, 0.1);
        this.m_GeneralJPanel.add(this.s_BTNameJLabel, this.m_GridBagConstraints);
        // Weight 1.0 gives this cell most of the general panel's spare space, compared with the
        // 0.1 cells.
        setConstraints(1, 1, 10, 25, 10, 5, 1.0, 1.0);
        // The field spans columns 1 and 2 under both radio buttons. gridwidth is reset to 1 right
        // after the add, because setConstraints leaves it alone and later cells would otherwise
        // inherit the width of 2.
        this.m_GridBagConstraints.gridwidth = 2;
        this.m_GeneralJPanel.add(this.s_NameJTextField, this.m_GridBagConstraints);
        this.m_GridBagConstraints.gridwidth = 1;

        // Coordinates restart at (0, 0) because this is a different container with its own grid.
        setConstraints(0, 0, 10, 10, 10, 0, 0.1, 0.1);
        this.m_SpecificJPanel.add(this.s_DisModeJLabel, this.m_GridBagConstraints);
        setConstraints(1, 0, 10, 15, 10, 5, 0.1, 0.1);
        this.m_GridBagConstraints.gridwidth = 1;
        this.m_SpecificJPanel.add(this.s_EnableDisButton, this.m_GridBagConstraints);
        setConstraints(2, 0, 10, 10, 10, 5, 0.1, 0.1);
        this.m_SpecificJPanel.add(this.s_DisableDisButton, this.m_GridBagConstraints);

        this.m_GridBagConstraints.gridwidth = 1;
        setConstraints(0, 1, 10, 10, 10, 0, 0.1, 0.1);
        this.m_SpecificJPanel.add(this.s_SecModeJLabel, this.m_GridBagConstraints);
        setConstraints(1, 1, 10, 15, 10, 5, 1.0, 1.0);
        // The password field spans two columns, matching the name field in the panel above.
        this.m_GridBagConstraints.gridwidth = 2;
        this.m_SpecificJPanel.add(this.s_PasswordField, this.m_GridBagConstraints);
        this.m_GridBagConstraints.gridwidth = 1;

        setConstraints(0, 0, 15, 10, 10, 0, 0.1, 0.1);
        this.m_General1JPanel.add(this.s_ListJButton, this.m_GridBagConstraints);

        setConstraints(1, 0, 15, 5, 10, 0, 0.1, 0.1);
        this.m_General1JPanel.add(this.m_HelpJButton, this.m_GridBagConstraints);
        setConstraints(2, 0, 15, 5, 10, 0, 0.1, 0.1);
        this.m_General1JPanel.add(this.s_ListJButton, this.m_GridBagConstraints);
        setConstraints(3, 0, 15, 5, 10, 0, 0.1, 0.1);
        this.m_General1JPanel.add(this.m_OKJButton, this.m_GridBagConstraints);
        // Cancel carries weight 1.0, so the spare width falls to the last column and the buttons
        // stay packed toward the left.
        setConstraints(4, 0, 15, 5, 10, 0, 1.0, 1.0);
        this.m_General1JPanel.add(this.m_CancelJButton, this.m_GridBagConstraints);
    }

    /**
     * The inset parameters follow the Insets constructor order: top, left, bottom, right.
     */
    private void setConstraints(int i_GridX, int i_GridY, int i_Top,
            int i_Left, int i_Bottom, int i_Right, double d_WeightX,
            double d_WeightY) {
        this.m_GridBagConstraints.gridx = i_GridX;
        this.m_GridBagConstraints.gridy = i_GridY;
        this.m_GridBagConstraints.insets = new Insets(i_Top, i_Left, i_Bottom,
                i_Right);
        this.m_GridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        this.m_GridBagConstraints.weightx = d_WeightX;
        this.m_GridBagConstraints.weighty = d_WeightY;
    }

    /**
     * Reads the UT name from the session info held by the security manager instance.
     */
    private String getCurrentUTName() {
        String UTName = "";
        com.weldazo.security.service.SecurityManager secManager = com.weldazo.security.service.SecurityManager.getSecurityManager();
        SessionInfo sessionInfo = secManager.getSessionInfo();
        UTName = sessionInfo.getUTName();

        return UTName;
    }
    
    /**
     * Any letter case of PMAX matches. The labels, the name field, both radio pairs, the list
     * button, Help and OK are disabled. Cancel is not in this list and stays usable.
     */
    private void applyUserAccessLevel(){
        //NA for PMAX user.
        String level = UserAccess.getAccessLevel();
        if(level.equalsIgnoreCase("PMAX")){
            this.m_BTAccessJLabel.setEnabled(false);
            this.s_BTNameJLabel.setEnabled(false);
            this.s_DisModeJLabel.setEnabled(false);
            this.s_SecModeJLabel.setEnabled(false);            
            this.s_NameJTextField.setEnabled(false);
            this.s_EnableDisButton.setEnabled(false);
            this.s_DisableDisButton.setEnabled(false);
            this.s_ListJButton.setEnabled(false);
            this.s_EnableRadioButton.setEnabled(false);
            this.s_DisableRadioButton.setEnabled(false);            
            this.m_HelpJButton.setEnabled(false);
            this.m_OKJButton.setEnabled(false);            
        }
    }

}
