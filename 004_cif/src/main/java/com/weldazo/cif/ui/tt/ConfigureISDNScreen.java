/*
 * Builds, fills and shows a modal dialog for ISDN interface settings: two check boxes for status
 * and power, and four combo boxes of numbers for speech, audio, UDI and RDI. Either init overload
 * switches to the system look and feel and then calls createGUI, readData and start in that order.
 * It restores the previous look and feel only after the modal dialog closes. The visible window is
 * the separate JDialog held in m_JDialog, not this object. readData and the interface combo's
 * listener both pass lists from ISDNConfigurationHandler through updateUI into refreshComboBox,
 * which rebuilds the four combo models.
 */
package com.weldazo.cif.ui.tt;

import com.weldazo.cif.bo.ISDNSettings;
import com.weldazo.cif.bo.MSNNumbers;
import com.weldazo.cif.event.ConfigureISDNOKListener;
import com.weldazo.cif.service.ISDNConfigurationHandler;
import com.weldazo.cif.ui.ISDNScreenInterface;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPad;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;

/**
 * ConfigureISDNScreen
 */
public class ConfigureISDNScreen
                extends JDialog implements ISDNScreenInterface {

    /**
     * Configure ISDN Settings Dialog
     */
    public JDialog  m_JDialog = null;

    /**
     * Main Panel
     */
    public JPanel m_mainPanel = null;
    public JPanel m_interfacePanel = null;
    public JPanel m_statusPanel = null;
    public JPanel m_numberPanel = null;
    public JPanel m_btnPanel = null;

    /**
     * Labels
     */
    public JLabel m_interfaceLabel = null;
    public JLabel m_speechLabel = null;
    public JLabel m_audioLabel = null;
    public JLabel m_udiLabel = null;
    public JLabel m_rdiLabel = null;

    /**
     * Combo Boxes
     */
    public JComboBox m_interfaceCombo = null;
    public JComboBox m_speechCombo = null;
    public JComboBox m_audioCombo = null;
    public JComboBox m_udiCombo = null;
    public JComboBox m_rdiCombo = null;
    /**
     * Holds the two entries "1" and "2"; the listener maps index 0 to "Isdn1" and any other index
     * to "Isdn2".
     */
    public Vector m_interfaceLst = null;
    public DefaultComboBoxModel m_interface = null;
    public DefaultComboBoxModel m_speech = null;
    public DefaultComboBoxModel m_audio = null;
    public DefaultComboBoxModel m_udi = null;
    public DefaultComboBoxModel m_rdi = null;

    /**
     * CheckBox
     */
    public JCheckBox m_interfaceCheck = null;
    public JCheckBox m_powerCheck = null;

    /**
     * Button
     */
    public JButton m_helpButton = null;
    private JButton m_okButton = null;
    private JButton m_cancelButton = null;

    /**
     * Filled by readData from the "Isdn1" settings; while it is null the check boxes keep their
     * unchecked defaults.
     */
    private ISDNSettings m_isdnSettings = null;
    private MSNNumbers           m_currentMSN = null;

    /**
     * Current selections, expected as exactly four strings in the order speech, audio, UDI, RDI;
     * refreshComboBox only preselects when the size is four.
     */
    private List m_MSNList = new ArrayList();
    /**
     * List of four lists of selectable numbers in the same order as m_MSNList; refreshComboBox
     * points this field at the list it is given.
     */
    private List                m_numberLst = new ArrayList();

    //Alias name will be used for getting help from the help broker
    private String m_smyAliasName = "ConfigureISDNScreen";

    /**
     * Any exception from UIManager is swallowed, so a failed switch silently keeps the current
     * look and feel.
     */
    private void setLookAndFeel(LookAndFeel lookAndFeel) {

        try {
            UIManager.setLookAndFeel(lookAndFeel);

        } catch (Exception ex) {
            // do nothing
        }
    }

    /**
     * Components created after this call take the system look and feel, so it must run before
     * createGUI for the dialog to get the native appearance.
     */
    private void setNativeLookAndFeel() {

        try {
            UIManager.setLookAndFeel(
                    UIManager.getSystemLookAndFeelClassName());

        } catch (Exception ex) {
            // do nothing
        }
    }

    /**
     * This method initialises the dialog
     */
    public void init() {
        // Get current System Look and Feel
        LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel();

        // set the native Look and Feel
        setNativeLookAndFeel();

        // The order is required: readData writes into check boxes and combo models that createGUI
        // creates, and start needs m_JDialog to exist and be sized.
        try {
            // If createGUI throws, readData and start are skipped, so no dialog is shown and the
            // failure appears only in the log.
            createGUI();

            //Read data from config file
            readData();

            //Show dialog
            start();
        } catch (FileNotFoundException fnfe) {
            //Log message
            LogController log_Ctrl = LogController.getLogController();
            // The message is only logged and the exception is not rethrown, so callers cannot tell
            // that the dialog never opened.
            log_Ctrl.addLogMsg("debug","info", this.getClass().getName()+":"
                                                         +fnfe.toString());
        }
        // Reset the Old Lookandfeel
        setLookAndFeel(oldLookAndFeel);
    }

    /**
     * Overloaded init method taking an ActionEvent
     * @param actionEvent Receives ActionEvent object
     */
    public void init(ActionEvent actionEvent) {

        // Get current System Look and Feel
        LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel();

        // set the native Look and Feel
        setNativeLookAndFeel();

        // Same sequence as init(); the event argument is not read, which lets this method be
        // called straight from an action handler.
        try {
            createGUI();

            //Read data from config file
            readData();

            //Show dialog
            start();
        } catch (FileNotFoundException fnfe) {
            //Log message
            LogController log_Ctrl = LogController.getLogController();
            log_Ctrl.addLogMsg("debug","info", this.getClass().getName()+":"
                                                         +fnfe.toString());
        }
        // Reset the Old Lookandfeel
        setLookAndFeel(oldLookAndFeel);
    }


    /**
     * This method creates all the components of the Dialog
     */
    public void createGUI() throws FileNotFoundException {

        //creating resource manager object
        ScreenResourceManager screenRes = new ScreenResourceManager();
        // Every label, button text and border title below is looked up by key in this map, so a
        // missing key yields a null text rather than an error.
        Map screenResourceMap = null;
        screenResourceMap = screenRes.getScreenElements(
            "ConfigureISDNSettingsScreen");

        //Title Border
        TitledBorder titledBorder1 = BorderFactory.createTitledBorder(
                        (String)screenResourceMap.get("title1"));

        TitledBorder titledBorder2 = BorderFactory.createTitledBorder(
                        (String)screenResourceMap.get("title2"));

        TitledBorder titledBorder3 = BorderFactory.createTitledBorder(
                        (String)screenResourceMap.get("title3"));

        //Set Interface of Computer
        m_interfaceLabel = new JLabel((String)screenResourceMap.get(
                        "InterfaceLabel"));
        m_interfaceLabel.setFont(ConstantClass.T2FONT);

        //creating combo boxes
        //=============
        m_interfaceLst = new Vector();
        m_interfaceLst.add("1");
        m_interfaceLst.add("2");
        m_interface = new DefaultComboBoxModel(m_interfaceLst);
        // The model is built over the vector, so its first element "1" is selected before the
        // listener is added and no event fires at construction.
        m_interfaceCombo = new JComboBox(m_interface);
        m_interfaceCombo.setMaximumSize(new Dimension(60, 25));
        m_interfaceCombo.setBackground(Color.white);

        // Swing fires a DESELECTED event and then a SELECTED event on each change, so the log line
        // below appears twice while the reload runs once.
        m_interfaceCombo.addItemListener(new ItemListener() {

            public void itemStateChanged(ItemEvent e) {

                // Only the number lists and current selections are reloaded for the chosen
                // interface; the status and power check boxes keep the values that readData set.
                String strName = "";

                //Log dialog generation
                LogController.getLogController().addLogMsg("debug",
                                "info",
                                getClass().getName() + ":"
                                + "State changed of combobox"
                                + m_interfaceCombo.getSelectedItem());

                if(e.getStateChange() == ItemEvent.SELECTED) {

                    // Example: choosing "2" gives index 1, so strName becomes "Isdn2" and both
                    // lists are fetched for that interface.
                    if(m_interfaceCombo.getSelectedIndex() ==0) {

                        strName = "Isdn1";
                    }

                    else {
                        strName = "Isdn2";
                    }

                    ISDNConfigurationHandler config = new
                                            ISDNConfigurationHandler();

                    //Get MSN numbers
                    m_numberLst = config.getMSNList(strName);

                    //Get current MSN numbers
                    m_MSNList = config.getCurrentMSNList(strName);

                    // The fields are already overwritten here; if either fetched list is null,
                    // updateUI leaves the combo contents as they were, so the fields and the
                    // display can disagree.
                    updateUI(m_numberLst, m_MSNList);
                }
            }
        });

        //Status Panel
        m_statusPanel = new JPanel();
        m_statusPanel.setBorder(titledBorder2);
        m_statusPanel.setLayout(new BoxLayout(m_statusPanel, BoxLayout.X_AXIS));
        // Preferred, maximum and minimum are all set to the same size so that BoxLayout in the
        // main panel cannot stretch or shrink the panel.
        m_statusPanel.setPreferredSize(new Dimension(440, 45));
        m_statusPanel.setMaximumSize(new Dimension(440, 45));
        m_statusPanel.setMinimumSize(new Dimension(440, 45));

        m_interfaceCheck = new JCheckBox(
            (String)screenResourceMap.get("InterfaceCheck"));
        m_interfaceCheck.setFont(ConstantClass.T2FONT);

        m_powerCheck = new JCheckBox(
            (String)screenResourceMap.get("PowerCheck"));
        m_powerCheck.setFont(ConstantClass.T2FONT);

        m_statusPanel.add(Box.createHorizontalStrut(10));
        m_statusPanel.add(m_interfaceCheck);
        m_statusPanel.add(Box.createGlue());
        m_statusPanel.add(m_powerCheck);
        m_statusPanel.add(Box.createHorizontalStrut(15));


        //Number Panel
        GridLayout gridLayout = new GridLayout(5, 2, 5, 10);

        // With a 5-row, 2-column GridLayout (5 px horizontal and 10 px vertical gaps), the ten
        // components added below fill row by row.
        m_numberPanel = new JPanel();
        m_numberPanel.setBorder(titledBorder3);
        m_numberPanel.setLayout(gridLayout);
        m_numberPanel.setPreferredSize(new Dimension(440, 200));
        m_numberPanel.setMaximumSize(new Dimension(440, 200));
        m_numberPanel.setMinimumSize(new Dimension(440, 200));

        //Combo Box
        m_speech = new DefaultComboBoxModel();
        // The four combo models start empty and are filled only by refreshComboBox.
        m_speechCombo = new JComboBox(m_speech);
        m_speechCombo.setMaximumSize(new Dimension(50, 25));
        m_speechCombo.setPreferredSize(new Dimension(50, 25));
        m_speechCombo.setBackground(Color.white);

        m_audio = new DefaultComboBoxModel();
        m_audioCombo = new JComboBox(m_audio);
        m_audioCombo.setMaximumSize(new Dimension(50, 25));
        m_audioCombo.setPreferredSize(new Dimension(50, 25));
        m_audioCombo.setBackground(Color.white);

        m_udi = new DefaultComboBoxModel();
        m_udiCombo = new JComboBox(m_udi);
        m_udiCombo.setMaximumSize(new Dimension(50, 25));
        m_udiCombo.setPreferredSize(new Dimension(50, 25));
        m_udiCombo.setBackground(Color.white);

        m_rdi = new DefaultComboBoxModel();
        m_rdiCombo = new JComboBox(m_rdi);
        m_rdiCombo.setMaximumSize(new Dimension(50, 25));
        m_rdiCombo.setPreferredSize(new Dimension(50, 25));
        m_rdiCombo.setBackground(Color.white);

        m_speechLabel = new JLabel((String)screenResourceMap.get("SpeechLabel"));
        m_speechLabel.setMaximumSize(new Dimension(300, 20));
        m_speechLabel.setFont(ConstantClass.T2FONT);

        m_audioLabel = new JLabel((String)screenResourceMap.get("AudioLabel"));
        m_audioLabel.setMaximumSize(new Dimension(200, 20));
        m_audioLabel.setFont(ConstantClass.T2FONT);

        m_udiLabel = new JLabel((String)screenResourceMap.get("UDILabel"));
        m_udiLabel.setMaximumSize(new Dimension(250, 20));
        m_udiLabel.setFont(ConstantClass.T2FONT);

        m_rdiLabel = new JLabel((String)screenResourceMap.get("RDILabel"));
        m_rdiLabel.setMaximumSize(new Dimension(250, 20));
        m_rdiLabel.setFont(ConstantClass.T2FONT);

        // The add order fixes the grid rows: the first row is label then combo, while each later
        // row puts the combo on the left and its label on the right.
        m_numberPanel.add(m_interfaceLabel);
        m_numberPanel.add(m_interfaceCombo);
        m_numberPanel.add(m_speechCombo);
        m_numberPanel.add(m_speechLabel);
        m_numberPanel.add(m_audioCombo);
        m_numberPanel.add(m_audioLabel);
        m_numberPanel.add(m_udiCombo);
        m_numberPanel.add(m_udiLabel);
        m_numberPanel.add(m_rdiCombo);
        m_numberPanel.add(m_rdiLabel);


        //Button Panel
        m_btnPanel = new JPanel();
        m_btnPanel.setLayout(new BoxLayout(m_btnPanel, BoxLayout.X_AXIS));
        m_btnPanel.setPreferredSize(new Dimension(380, 35));
        m_btnPanel.setMaximumSize(new Dimension(380, 35));
        m_btnPanel.setMinimumSize(new Dimension(380, 35));


        m_okButton = new JButton((String)screenResourceMap.get(
                                        "OKButton"));
        m_okButton.setFont(ConstantClass.T2FONT);

        // The OK listener receives this screen, so it can read the controls through the
        // ISDNScreenInterface getters.
        m_okButton.addActionListener(new ConfigureISDNOKListener(this));


        m_cancelButton = new JButton((String)screenResourceMap.get(
                                        "CancelButton"));
        m_cancelButton.setFont(ConstantClass.T2FONT);

        // Disposing the modal dialog makes the blocked show call in start return, after which init
        // restores the old look and feel.
        m_cancelButton.addActionListener(new ActionListener () {

            public void actionPerformed (ActionEvent e) {

                //Log dialog generation
                LogController.getLogController().addLogMsg("debug","info",
                                getClass().getName()+":"+ "Cancel button");
                m_JDialog.dispose();

              }
         });

        m_helpButton = new JButton((String)screenResourceMap.get(
                                        "HelpButton"));
        m_helpButton.setFont(ConstantClass.T2FONT);
        // The help broker looks up the page by m_smyAliasName and shows it relative to m_JDialog.
        m_helpButton.addActionListener(new ActionListener() {
            public void actionPerformed (ActionEvent e) {
                // Calling Help Broker for viewing Help
                IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow(
                        m_JDialog, m_smyAliasName);
            }
        } );

        // The glue takes up the spare width, so Help stays at the left edge while OK and Cancel
        // are pushed to the right with fixed gaps.
        m_btnPanel.add(Box.createHorizontalStrut(5));
        m_btnPanel.add(m_helpButton);
        m_btnPanel.add(Box.createGlue());
        m_btnPanel.add(m_okButton);
        m_btnPanel.add(Box.createHorizontalStrut(10));
        m_btnPanel.add(m_cancelButton);
        m_btnPanel.add(Box.createHorizontalStrut(5));

        //Add all the panels on Main Panel
        m_mainPanel = new JPanel();
        m_mainPanel.setLayout(new BoxLayout(m_mainPanel, BoxLayout.Y_AXIS));
        m_mainPanel.setPreferredSize(new Dimension(460, 300));
        m_mainPanel.setMaximumSize(new Dimension(460, 300));
        m_mainPanel.setMinimumSize(new Dimension(460, 300));
        m_mainPanel.setBounds(10, 10, 460, 300);

        m_mainPanel.add(Box.createVerticalStrut(10));
        m_mainPanel.add(m_statusPanel);
        m_mainPanel.add(Box.createVerticalStrut(5));
        m_mainPanel.add(m_numberPanel);
        m_mainPanel.add(Box.createVerticalStrut(2));
        m_mainPanel.add(m_btnPanel);



        // A new JDialog owned by the launch pad frame is created on every createGUI call, so
        // calling init twice builds a second window.
        m_JDialog = new JDialog(LaunchPad.getLaunchPadFrame());

        m_JDialog.setTitle((String)screenResourceMap.get("Title"));
        // Because the dialog is modal, show in start blocks the calling thread until the dialog is
        // disposed.
        m_JDialog.setModal(true);
        m_JDialog.setResizable(false);

        // Closing from the title bar disposes the dialog just as Cancel does, but without the
        // Cancel log line.
        m_JDialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        // The window is 20 by 30 pixels larger than the 460 by 300 main panel.
        m_JDialog.setSize(new Dimension(480, 330));

        m_JDialog.getContentPane().add(m_mainPanel);
    }


    /**
     * Reads configuration data from config file
     */
    public void readData(){
        ISDNConfigurationHandler configHandler = null;

        LogController.getLogController().addLogMsg("debug","info",
                        this.getClass().getName()+":"+"Inside readData method");

        // Only "Isdn1" is read at startup, which matches the interface combo's initial selection
        // at index 0.
        configHandler = new ISDNConfigurationHandler();

        //Read the configuration data
        m_isdnSettings = configHandler.getCurrentSettings("Isdn1");

        m_MSNList = configHandler.getCurrentMSNList("Isdn1");

        // When no settings are returned, m_numberLst keeps its previous value, which on the first
        // call is the empty list from the field initializer.
        if(m_isdnSettings != null){

            //Set the config data on UI
            m_interfaceCheck.setSelected(m_isdnSettings.getStatus());
            m_powerCheck.setSelected(m_isdnSettings.isPowerMode());

            // The settings object supplies the four number lists; the current selections come
            // separately from getCurrentMSNList.
            m_numberLst = m_isdnSettings.getMSNList();
        }

        updateUI(m_numberLst, m_MSNList);
    }


    /**
     * Set default MSN configuration settings on combo boxes
     * @param numberList Receives MSN numbers list
     * @param currentList Receives current MSN list
     */
    public void updateUI(List numberList, List currentList) {

        // Both lists must be present; otherwise the combo boxes keep their previous items and
        // selection.
        if (numberList != null && currentList != null) {

            refreshComboBox(numberList, currentList);
        }
    }


    /**
     * Refresh the combo box data and fill it with new data fetched
     * @param numberList Receives MSN numbers list
     * @param currentList Receives current MSN list
     */
    public void refreshComboBox(List numberList, List currentList) {

        // Precondition: numberList holds at least four elements, each a List of Strings, in the
        // order speech, audio, UDI, RDI. Example: [[a,b],[c],[],[d]] gives the speech combo a and
        // b, audio c, UDI nothing and RDI d.
        List speechList = null;
        List audioList = null;
        List udiList = null;
        List rdiList = null;

        //Clear existing combo box data
        m_speech.removeAllElements();
        m_audio.removeAllElements();
        m_udi.removeAllElements();
        m_rdi.removeAllElements();

        //Set the list again
        m_numberLst = null;

        // The new ArrayList is discarded on the next line, so the field ends up referring to the
        // caller's list itself.
        m_numberLst = new ArrayList();

        m_numberLst = numberList;

        // These empty lists remain in use when m_numberLst is null, so the fill loops then add
        // nothing.
        speechList = new ArrayList();

        audioList = new ArrayList();

        udiList = new ArrayList();

        rdiList = new ArrayList();

        if (m_numberLst != null) {

            //Get speech number list
            speechList = (List) m_numberLst.get(0);

            //Get audio number list
            audioList = (List) m_numberLst.get(1);

            //Get udi number list
            udiList = (List) m_numberLst.get(2);

            //Get rdi number list
            rdiList = (List) m_numberLst.get(3);
        }

        //Fill speech combo box
        for (int i = 0; i < speechList.size(); i++) {

            // Each element is cast to String, so a non-String entry throws ClassCastException
            // partway through the fill, leaving the models partly filled.
            m_speech.addElement((String) speechList.get(i));
        }

        //Fill audio combo box
        for (int i = 0; i < audioList.size(); i++) {

            m_audio.addElement((String) audioList.get(i));
        }

        //Fill udi combo box
        for (int i = 0; i < udiList.size(); i++) {

            m_udi.addElement((String) udiList.get(i));
        }

        //Fill rdi combo box
        for (int i = 0; i < rdiList.size(); i++) {

            m_rdi.addElement((String) rdiList.get(i));
        }

        // Without exactly four current values, each combo keeps the first item, which
        // DefaultComboBoxModel selects automatically when the first element is added. A value that
        // is not in its list leaves that selection unchanged, because the combos are not editable.
        if (currentList != null && currentList.size() == 4) {

            m_speechCombo.setSelectedItem((String)currentList.get(0));
            m_audioCombo.setSelectedItem((String)currentList.get(1));
            m_udiCombo.setSelectedItem((String)currentList.get(2));
            m_rdiCombo.setSelectedItem((String)currentList.get(3));
        }
    }

    /**
     * This method centers the dialog on the screen and shows it.
     */
    public void start () {

        // Example: on a 1024 by 768 screen with the 480 by 330 dialog, the location becomes
        // ((1024-480)/2, (768-330)/2) = (272, 219).
        Toolkit toolkit = null;
        Dimension dimension = null;

        //Creating object of Toolkit class
        toolkit = Toolkit.getDefaultToolkit();

        //getting dimension of screen
        dimension = toolkit.getScreenSize();

        int nScreenHeight = (int) dimension.getHeight();

        int nScreenWidth = (int) dimension.getWidth();

        // The width and height come from the setSize call in createGUI, so this method only
        // centres correctly after createGUI has run.
        int nFrameHeight =  m_JDialog.getHeight();

        int nFrameWidth =  m_JDialog.getWidth();

        //setting location of dialog
        m_JDialog.setLocation((nScreenWidth-nFrameWidth)/2,
                                  (nScreenHeight-nFrameHeight)/2);

        // For this modal dialog the call returns only after the dialog is disposed by OK handling,
        // Cancel or the window close.
        m_JDialog.show();
    }

    /**
     * This method returns an object of Dialog.
     * @return m_JDialog Receives the reference to Dialog
     */
    public JDialog getDialog(){
        // Returns null until createGUI has run.
        return m_JDialog;
    }

    /**
     * Getter method for m_interfaceCheck property
     * @return the interface enable/disable check box
     */
    public JCheckBox getEnDisCheckBox() {
        // The returned box is the status check box that readData sets from ISDNSettings.getStatus.
        return m_interfaceCheck;
    }

    /**
     * Getter method for Speech TextField
     * @return always null, no speech field exists
     */
    public JTextField getSpeechTextField(){
        return null;
    }

    /**
     * Getter method for Audio TextField
     * @return always null, no audio field exists
     */
    public JTextField getAudioTextField(){
        return null;
    }

    /**
     * Getter method for UDI TextField
     * @return always null, no UDI field exists
     */
    public JTextField getUDITextField(){
        return null;
    }

    /**
     * Getter method for RDI TextField
     * @return always null, no RDI field exists
     */
    public JTextField getRDITextField(){
        return null;
    }

    /**
     * Closes the same window that Cancel closes, which lets the blocked show call in start return.
     */
    public void disposeDialog() {
        m_JDialog.dispose();
    }
}
