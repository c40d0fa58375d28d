package com.weldazo.cif.ui.hns;

import com.weldazo.cif.event.HNSWhitelistListener;
import com.weldazo.cif.event.LimitedLengthDocument;
import com.weldazo.cif.service.HNSWhiteListHandler;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.WindowConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * This class represents a screen for managing the whitelist settings for external devices.
 * It provides a graphical user interface to view, add, delete, and enable/disable the whitelist.
 * 
 */
public class WhiteListScreen extends AbstractAction {

    // UI components and variables
    private JDialog m_JDialog = null;  // Main dialog window
    private JPanel m_generalPanel = null;  // Panel for general settings
    private JPanel m_devicePanel = null;  // Panel for displaying devices
    private JPanel m_btnPanel = null;  // Panel for buttons
    private JLabel m_useLabel = null;  // Label for usage settings
    private JButton m_helpButton = null;  // Help button
    private JButton m_okButton = null;  // OK button
    private JButton m_addButton = null;  // Add button
    private JButton m_deleteButton = null;  // Delete button
    public JTextField m_txt1 = null;  // Text fields for MAC address input
    public JTextField m_txt2 = null;  // Text fields for MAC address input
    public JTextField m_txt3 = null;  // Text fields for MAC address input
    public JTextField m_txt4 = null;  // Text fields for MAC address input
    public JTextField m_txt5 = null;  // Text fields for MAC address input
    public JTextField m_txt6 = null;  // Text fields for MAC address input
    private Map<String, String> m_currentSetting = new TreeMap<String, String>();  // Current settings map
    private Map<String, String> m_changedSetting = new TreeMap<String, String>();  // Changed settings map
    /**
     * Set by readData to the number of MAC1 to MAC9 keys present, whether or not they hold the
     * all-F value.
     */
    private int m_MaxMacCounter = 0;  // Maximum number of allowed MAC addresses
    private List<JPanel> m_panelList = new ArrayList<JPanel>();  // List of panels for MAC addresses
    public String m_error = "";
    public String m_message = "";
    public String m_message1 = "";
    public String m_message2 = "";

    private static final long serialVersionUID = 1L;
    private JPanel jContentPane = null;
    private JPanel helpPanel = null;
    private JPanel addPanel = null;
    private JPanel deletePanel = null;
    private static final String MAC_TXTFLD_1 = "MAC_TXTFLD_1";
    private static final String MAC_TXTFLD_2 = "MAC_TXTFLD_2";

    private static final String MAC_TXTFLD_3 = "MAC_TXTFLD_3";
    private static final String MAC_TXTFLD_4 = "MAC_TXTFLD_4";
    private static final String MAC_TXTFLD_5 = "MAC_TXTFLD_5";
    private static final String MAC_TXTFLD_6 = "MAC_TXTFLD_6";
    public JCheckBox m_enableCheckBox;  // Checkbox for enabling/disabling whitelist
  
    private JButton m_cancelButton = null;  // Cancel button
    Map mapping = null;

    /**
     * Key passed to the help broker to select this screen's help page.
     */
    private String m_smyAliasName = "WhiteScreen";

    /**
     * ActionPerformed method for handling actions on this screen.
     * 
     * @param e ActionEvent
     */
    public void actionPerformed(ActionEvent e) {
        init(e);
    }

    /**
     * Method to set the look and feel.
     * 
     * @param lookAndFeel LookAndFeel
     */
    private void setLookAndFeel(LookAndFeel lookAndFeel) {
        try {
            UIManager.setLookAndFeel(lookAndFeel);
        } catch (Exception e) {
        }
    }

    /**
     * Getter for maximum number of allowed MAC addresses.
     * 
     * @return int
     */
    public int getMaxAllowedMacAddresses() {
        return m_MaxMacCounter;
    }

    /**
     * Method to set the current settings for the whitelist.
     * 
     * @param map Current settings map
     * @param count Maximum number of allowed MAC addresses
     */
    public void setCurrentSettings(Map<String, String> map, int count) {
        m_MaxMacCounter = count;
        // Entries are merged into the existing map and never removed; count replaces the previous
        // limit.
        m_currentSetting.putAll(map);
        System.out.println("Read DATA---------------->" + m_currentSetting.get("MCF") + "");
    }

    /**
     * Method to set the changed settings for the whitelist.
     * 
     * @param map Changed settings map
     */
    public void setChangedSettings(Map<String, String> map) {
        m_changedSetting.putAll(map);
    }

    /**
     * Getter for the current settings map.
     * 
     * @return Map<String, String>
     */
    public Map<String, String> getCurrentSettings() {
        return m_currentSetting;
    }

    /**
     * Getter for the changed settings map.
     * 
     * @return Map<String, String>
     */
    public Map<String, String> getChangedSettings() {
        return m_changedSetting;
    }

    /**
     * Method to set the native system look and feel.
     */
    private void setNativeLookAndFeel() {
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Exception e) {
        }
    }

    /**
     * Initialization method for the screen.
     * 
     * @param actionEvent ActionEvent
     */
    public void init(ActionEvent actionEvent) {
        LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel();
        setNativeLookAndFeel();
        try {
            // If the screen elements cannot be loaded, no dialog is built, nothing is reported,
            // and the look and feel is still restored.
            mapping = ScreenResourceManager.getScreenElements("WhiteListScreen");
            createGUI();
        } catch (FileNotFoundException fileNotFound) {
        }
        // Because the dialog is modal, the previous look and feel is restored only after the
        // dialog has closed. Its components were created under the system look and feel.
        setLookAndFeel(oldLookAndFeel);
    }

    /**
     * Getter for the general panel.
     * 
     * @return JPanel
     */
    private JPanel getM_generalPanel() {
        if (m_generalPanel == null) {
            m_useLabel = new JLabel();
            m_useLabel.setText((String) mapping.get("Uselbl"));
            m_generalPanel = new JPanel();

            // The panel is assigned above before this call, so getM_generalPanel() returns that
            // same instance here instead of entering this branch again; moving the assignment
            // below this line would recurse.
            m_generalPanel.setLayout(new BoxLayout(getM_generalPanel(), BoxLayout.X_AXIS));

            m_generalPanel.setBorder(BorderFactory.createTitledBorder(null, (String) mapping.get("Title1"),
                    TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, ConstantClass.T3FONT));
            m_generalPanel.add(Box.createHorizontalStrut(10));
            m_generalPanel.add(getM_enableCheckbox());
        }
        return m_generalPanel;
    }

    /**
     * Getter for the device panel.
     * 
     * @return JPanel
     */
    private JPanel getM_devicePanel() {
        if (m_devicePanel == null) {
            m_devicePanel = new JPanel();

            // As in getM_generalPanel, m_devicePanel is already set, so the nested getter call
            // returns it rather than recursing.
            m_devicePanel.setLayout(new BoxLayout(getM_devicePanel(), BoxLayout.Y_AXIS));
            m_devicePanel.setBorder(BorderFactory.createTitledBorder(null, (String) mapping.get("Title2"),
                    TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, ConstantClass.T3FONT));
        }
        return m_devicePanel;
    }

    /**
     * Getter for the button panel.
     * 
     * @return JPanel
     */
    private JPanel getM_btnPanel() {
        if (m_btnPanel == null) {
            m_btnPanel = new JPanel();
            // The panels stack top to bottom as Delete, MAC entry with Add, then Help/OK/Cancel.
            m_btnPanel.setLayout(new BoxLayout(m_btnPanel, BoxLayout.Y_AXIS));
            m_btnPanel.add(getDeletePanel(), null);
            m_btnPanel.add(getAddPanel(), null);
            m_btnPanel.add(getHelpPanel(), null);
        }
        return m_btnPanel;
    }

    /**
     * Getter for the enable checkbox.
     * 
     * @return JCheckBox
     */
    public JCheckBox getM_enableCheckbox() {

        if (m_enableCheckBox == null) {
            m_enableCheckBox = new JCheckBox();
            m_enableCheckBox.setText((String) mapping.get("enableCheckBox"));
            m_enableCheckBox.setFont(ConstantClass.T3FONT);
            m_enableCheckBox.setFont(ConstantClass.T3FONT);
            m_enableCheckBox.addItemListener(new ItemListener() {

                // Handles state changes of the enable checkbox
                public void itemStateChanged(ItemEvent e) {
                    int state = e.getStateChange();
                    // Selecting the box enables input and row checkboxes; clearing it disables
                    // them and both Add and Delete.
                    if (state == ItemEvent.SELECTED)
                        enableUI(true);
                    else
                        enableUI(false);
                }
            });
        }

        return m_enableCheckBox;
    }

    /**
     * Getter for the help panel.
     * 
     * @return JPanel
     */
    private JPanel getHelpPanel() {
        // A new wrapper is returned on each call, but only the first call puts helpPanel in it;
        // later calls return an empty wrapper. getM_btnPanel is built once, so this runs once.
        JPanel helpPanelWrapper = new JPanel();

        if (helpPanel == null) {
            helpPanelWrapper.setBorder(BorderFactory.createEmptyBorder(0, 1, 0, 0));
            helpPanel = new JPanel();
            helpPanel.setLayout(new BoxLayout(helpPanel, BoxLayout.X_AXIS));
            helpPanel.setBorder(new EtchedBorder());
            helpPanel.setPreferredSize(new Dimension(135, 40));
            helpPanel.add(Box.createHorizontalStrut(2));
            helpPanel.add(getM_helpButton(), null);

            helpPanel.add(Box.createHorizontalGlue());

            helpPanel.add(getM_okButton(), null);
            helpPanel.add(getM_cancelButton(), null);

            helpPanel.add(Box.createHorizontalStrut(2));

            helpPanelWrapper.setLayout(new BorderLayout());
            helpPanelWrapper.add(helpPanel);
        }

        return helpPanelWrapper;
    }

    /**
     * Getter for the add panel.
     * 
     * @return JPanel
     */
    private JPanel getAddPanel() {
        // As with getHelpPanel, only the first call returns a wrapper that holds the six fields
        // and the Add button.
        JPanel addPanelWrapper = new JPanel();

        if (addPanel == null) {
            addPanelWrapper.setBorder(BorderFactory.createEmptyBorder(0, 1, 0, 0));
            addPanel = new JPanel();

            addPanel.setLayout(new FlowLayout());
            addPanel.setBorder(new EtchedBorder());
            addPanel.add(getM_txt1(), null);

            addPanel.add(getM_txt2(), null);

            addPanel.add(getM_txt3(), null);

            addPanel.add(getM_txt4(), null);

            addPanel.add(getM_txt5(), null);

            addPanel.add(getM_txt6(), null);
            addPanel.add(getM_addButton(), null);
            addPanelWrapper.setLayout(new BorderLayout());
            addPanelWrapper.add(addPanel);
        }

        return addPanelWrapper;
    }

    /**
     * Getter for the delete panel.
     * 
     * @return JPanel
     */
    private JPanel getDeletePanel() {
        if (deletePanel == null) {
            deletePanel = new JPanel();
            deletePanel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 3));
            deletePanel.add(getM_deleteButton(), null);
        }

        return deletePanel;
    }

    /**
     * Getter for the help button.
     * 
     * @return JButton
     */
    private JButton getM_helpButton() {
        if (m_helpButton == null) {
            m_helpButton = new JButton((String) mapping.get("Help"));
            m_helpButton.setFont(ConstantClass.T3FONT);
            m_helpButton.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow(m_smyAliasName);
                }
            });
        }
        return m_helpButton;
    }

    /**
     * Getter for the OK button.
     * 
     * @return JButton
     */
    private JButton getM_okButton() {
        if (m_okButton == null) {
            m_okButton = new JButton();
            m_okButton.setText((String) mapping.get("Ok"));
            m_okButton.setFont(ConstantClass.T3FONT);
            m_okButton.addActionListener(new HNSWhitelistListener(this, "Ok"));
        }
        return m_okButton;
    }

    /**
     * Getter for the Cancel button.
     * 
     * @return JButton
     */
    private JButton getM_cancelButton() {
        if (m_cancelButton == null) {
            m_cancelButton = new JButton();
            m_cancelButton.setText((String) mapping.get("cancel"));
            m_cancelButton.setFont(ConstantClass.T3FONT);
            m_cancelButton.addActionListener(new HNSWhitelistListener(this, "cancel"));
        }
        return m_cancelButton;
    }

    /**
     * Getter for the text field 1.
     * 
     * @return JTextField
     */
    private JTextField getM_txt1() {
        if (m_txt1 == null) {
            m_txt1 = new JTextField();
            m_txt1.setPreferredSize(new Dimension(30, 20));
            m_txt1.setFont(ConstantClass.T3FONT);
            m_txt1.setDocument(new LimitedLengthDocument(2));
            m_txt1.setFont(ConstantClass.T3FONT);

            hexaListener(m_txt1, MAC_TXTFLD_1);
        }

        return m_txt1;
    }

    /**
     * Getter for the text field 2.
     * 
     * @return JTextField
     */
    private JTextField getM_txt2() {
        if (m_txt2 == null) {
            m_txt2 = new JTextField();
            m_txt2.setPreferredSize(new Dimension(30, 20));
            m_txt2.setFont(ConstantClass.T3FONT);
            m_txt2.setDocument(new LimitedLengthDocument(2));
            m_txt2.setFont(ConstantClass.T3FONT);
            hexaListener(m_txt2, MAC_TXTFLD_2);
        }

        return m_txt2;
    }

    /**
     * Getter for the text field 3.
     * 
     * @return JTextField
     */
    private JTextField getM_txt3() {
        if (m_txt3 == null) {
            m_txt3 = new JTextField();
            m_txt3.setPreferredSize(new Dimension(30, 20));
            m_txt3.setFont(ConstantClass.T3FONT);
            m_txt3.setDocument(new LimitedLengthDocument(2));
            m_txt3.setFont(ConstantClass.T3FONT);
            hexaListener(m_txt3, MAC_TXTFLD_3);
        }

        return m_txt3;
    }

    /**
     * Getter for the text field 4.
     * 
     * @return JTextField
     */
    private JTextField getM_txt4() {
        if (m_txt4 == null) {
            m_txt4 = new JTextField();
            m_txt4.setPreferredSize(new Dimension(30, 20));
            m_txt4.setFont(ConstantClass.T3FONT);
            m_txt4.setDocument(new LimitedLengthDocument(2));
            m_txt4.setFont(ConstantClass.T3FONT);
            hexaListener(m_txt4, MAC_TXTFLD_4);
        }

        return m_txt4;
    }

    /**
     * Getter for the text field 5.
     * 
     * @return JTextField
     */
    private JTextField getM_txt5() {
        if (m_txt5 == null) {
            m_txt5 = new JTextField();
            m_txt5.setPreferredSize(new Dimension(30, 20));
            m_txt5.setFont(ConstantClass.T3FONT);
            m_txt5.setDocument(new LimitedLengthDocument(2));
            m_txt5.setFont(ConstantClass.T3FONT);
            hexaListener(m_txt5, MAC_TXTFLD_5);
        }

        return m_txt5;
    }

    /**
     * Getter for the text field 6.
     * 
     * @return JTextField
     */
    private JTextField getM_txt6() {
        if (m_txt6 == null) {
            m_txt6 = new JTextField();
            m_txt6.setPreferredSize(new Dimension(30, 20));
            m_txt6.setFont(ConstantClass.T3FONT);
            m_txt6.setDocument(new LimitedLengthDocument(2));
            m_txt6.setFont(ConstantClass.T3FONT);
            hexaListener(m_txt6, MAC_TXTFLD_6);
        }

        return m_txt6;
    }

    /**
     * Method to add a key listener to a text field for hexadecimal input validation.
     * 
     * @param text JTextField
     * @param info String
     */
    private void hexaListener(JTextField text, final String info) {

        // Add a key listener to the text field to validate the input as hexadecimal
        text.addKeyListener(new KeyAdapter() {

            // Method to handle key released events
            public void keyReleased(KeyEvent e) {
                // Get the source text field
                final JTextField textField = (JTextField) e.getSource();
                String str = textField.getText();
                String pattern = "^[a-fA-F0-9]+$";
                Pattern r = Pattern.compile(pattern);
                Matcher m = r.matcher(str);
                // The anchored pattern must match the whole text. Any non-hex character, or an
                // empty field, clears the field entirely rather than just the offending character.
                if (!m.find()) {
                    textField.setText("");
                } else if (str.length() == 2) {
                    if (info.equalsIgnoreCase(MAC_TXTFLD_1)) {
                        getM_txt2().requestFocus();
                    } else if (info.equalsIgnoreCase(MAC_TXTFLD_2)) {
                        getM_txt3().requestFocus();
                    } else if (info.equalsIgnoreCase(MAC_TXTFLD_3)) {
                        getM_txt4().requestFocus();
                    } else if (info.equalsIgnoreCase(MAC_TXTFLD_4)) {
                        getM_txt5().requestFocus();
                    } else if (info.equalsIgnoreCase(MAC_TXTFLD_5)) {
                        getM_txt6().requestFocus();
                    } else if (info.equalsIgnoreCase(MAC_TXTFLD_6)) {
                        // After the last field, focus returns to the first earlier field still
                        // lacking two characters, or goes to Add if fields 1 to 5 are complete.
                        setNextFocus();
                    }
                }

                // Enable the add button based on the updated MAC address fields
                enableAddButton();
            }

            // Sets the focus to the first of fields 1-5 without two characters, otherwise to the add button
            private void setNextFocus() {
                if (getM_txt1().getText().length() != 2) {
                    getM_txt1().requestFocus();
                } else if (getM_txt2().getText().length() != 2) {
                    getM_txt2().requestFocus();
                } else if (getM_txt3().getText().length() != 2) {
                    getM_txt3().requestFocus();
                } else if (getM_txt4().getText().length() != 2) {
                    getM_txt4().requestFocus();
                } else if (getM_txt5().getText().length() != 2) {
                    getM_txt5().requestFocus();
                } else {
                    getM_addButton().requestFocus();
                }
            }
        });
    }

    /**
     * Method to enable or disable the add button based on the entered MAC addresses.
     */
    public void enableAddButton() {
        // The row limit is checked first: once the shown rows equal the MAC key count from
        // readData, Add is disabled whatever the fields hold.
        if (m_panelList.size() == (getMaxAllowedMacAddresses())) {
            getM_addButton().setEnabled(false);
        } else if (isValidTextField(m_txt1) && isValidTextField(m_txt2) && isValidTextField(m_txt3)
                && isValidTextField(m_txt4) && isValidTextField(m_txt5) && isValidTextField(m_txt6)
                && getM_enableCheckbox().isSelected()) {

            StringBuilder macStr = new StringBuilder();
            macStr.append(m_txt1.getText().trim()).append(m_txt2.getText().trim()).append(m_txt3.getText().trim())
                    .append(m_txt4.getText().trim()).append(m_txt5.getText().trim()).append(m_txt6.getText().trim());

            // The all-F address is the value updateUI hides as an empty slot, so typing it never
            // enables Add.
            if (!macStr.toString().equalsIgnoreCase("FFFFFFFFFFFF")) {
                getM_addButton().setEnabled(true);
                // This runs on every key release in any field, so focus jumps to Add as soon as
                // all six fields are valid.
                getM_addButton().requestFocus();
            } else {
                getM_addButton().setEnabled(false);
            }
        } else {
            getM_addButton().setEnabled(false);
        }
    }

    /**
     * Method to check if a text field holds exactly two hexadecimal characters.
     * 
     * @param txtField JTextField
     * @return boolean
     */
    public boolean isValidTextField(JTextField txtField) {
        boolean isValid = false;
        if (txtField != null) {
            String text = txtField.getText();
            // A field is valid only with exactly two hex characters, one octet. A null field is
            // invalid, so enableAddButton keeps Add off before the fields are built.
            if (!text.equals("") && text.matches("^[a-fA-F0-9]+$") && text.length() == 2) {
                isValid = true;
            }
        }
        return isValid;
    }

    /**
     * Getter for the add button.
     * 
     * @return JButton
     */
    private JButton getM_addButton() {

        if (m_addButton == null) {
            m_addButton = new JButton();
            m_addButton.setText((String) mapping.get("Add"));
            m_addButton.setFont(ConstantClass.T3FONT);
            m_addButton.addActionListener(new HNSWhitelistListener(this, "add"));
            // Add starts disabled until enableAddButton finds six valid octets and the whitelist
            // checkbox selected.
            m_addButton.setEnabled(false);

        }

        return m_addButton;
    }

    /**
     * Getter for the delete button.
     * 
     * @return JButton
     */
    public JButton getM_deleteButton() {
        if (m_deleteButton == null) {
            m_deleteButton = new JButton();
            m_deleteButton.setText((String) mapping.get("Delete"));
            m_deleteButton.setFont(ConstantClass.T3FONT);
            m_deleteButton.addActionListener(new HNSWhitelistListener(this, "delete"));
            m_deleteButton.setEnabled(false);
        }
        return m_deleteButton;
    }

    /**
     * Initialize the dialog and set its content pane.
     */
    private void initialize() {

        m_JDialog = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame());
        m_JDialog.setTitle((String) mapping.get("HeadTitle"));
        // The size is fixed and the dialog is not resizable, so start() can centre it once.
        m_JDialog.setSize(436, 515);
        m_JDialog.setContentPane(getJContentPane());
        m_JDialog.setModal(true);
        m_JDialog.setResizable(false);
        m_JDialog.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        m_JDialog.addWindowListener(new WindowAdapter() {

            public void windowClosing(WindowEvent e) {
                // Clears the six MAC fields so they come back empty when the same instance is
                // shown again, then disposes the dialog.
                disposeDialog();
            }
        });
        // Order matters: the content pane must exist before updateUI touches the panels, buttons
        // and fields, and the size must be set before start() reads it for centering.
        readData();
        start();
        updateUI(getCurrentSettings());
        // The dialog is modal, so this call blocks until it is closed.
        m_JDialog.setVisible(true);
    }

    /**
     * Get the content pane of the dialog.
     * 
     * @return JPanel
     */
    private JPanel getJContentPane() {
        if (jContentPane == null) {
            jContentPane = new JPanel();
            jContentPane.setLayout(new BorderLayout());
            jContentPane.add(getM_generalPanel(), BorderLayout.NORTH);
            jContentPane.add(getM_devicePanel(), BorderLayout.CENTER);
            jContentPane.add(getM_btnPanel(), BorderLayout.SOUTH);
        }
        return jContentPane;
    }

    /**
     * Method to create the GUI.
     * 
     * @throws FileNotFoundException
     */
    private void createGUI() throws FileNotFoundException {
        initialize();
    }

    /**
     * Method to read data from the white list handler.
     */
    private void readData() {
        System.out.println("WhiteListScreen.readData()");
        Map<String, String> oldMap = HNSWhiteListHandler.getCurrentSetting();
        Map<String, String> newMap = new TreeMap<String, String>();
        int count = 0;

        // Iterate through the old map and filter the required data
        for (Map.Entry<String, String> entry : oldMap.entrySet()) {
            if (entry.getKey().equals("MCF")) {
                newMap.put(entry.getKey(), entry.getValue());
            }

            // The class [1-99] is the same as [1-9], so only single-digit keys MAC1 through MAC9
            // are kept and counted. MCF is copied without being counted.
            if (entry.getKey().matches("^MAC[1-99]$")) {
                newMap.put(entry.getKey(), entry.getValue());
                // Every matching key counts, including slots holding FF:FF:FF:FF:FF:FF. With nine
                // keys of which three are FF, the limit is 9 while only 6 rows are shown, so Add
                // stays available until 9 rows exist.
                count++;
            }

        }

        // Set the max mac addresses and current settings
        System.out.println("Max mac addresses ---------------->" + count);
        // setCurrentSettings merges with putAll, so keys from an earlier read stay in the map;
        // only the limit is replaced.
        setCurrentSettings(newMap, count);
    }

    /**
     * Method to update the UI with the new map.
     * 
     * @param settings Map<String, String>
     */
    public void updateUI(Map<String, String> settings) {
        System.out.println("WhiteListScreen.updateUI()");
        // Rows are rebuilt from scratch; clearing m_panelList first keeps the row count used by
        // enableAddButton in step with what is shown.
        m_panelList.clear();
        m_devicePanel.removeAll();

        boolean isEnable = true;

        // Check if settings is not null
        if (settings != null) {
            String status = settings.get("MCF");
            // A value other than "1" or "0" leaves the checkbox as it is and keeps isEnable true.
            if (status.equalsIgnoreCase("1")) {
                // setSelected fires the checkbox's item listener, which calls enableUI before the
                // new rows are built; enableUI runs again below once m_panelList is filled.
                m_enableCheckBox.setSelected(true);
                isEnable = true;
            } else if (status.equalsIgnoreCase("0")) {
                m_enableCheckBox.setSelected(false);
                isEnable = false;
            }
        }

        // Loop through the settings map
        for (Map.Entry<String, String> entry : settings.entrySet()) {

            // Check if the key matches the pattern "^MAC[1-99]$" and the value is not "FF:FF:FF:FF:FF:FF"
            if (entry.getKey().matches("^MAC[1-99]$") && !entry.getValue().equals("FF:FF:FF:FF:FF:FF")) {
                // Rows whose value is FF:FF:FF:FF:FF:FF are treated as empty slots and get no row.
                // Key and value are shown exactly as stored.
                JLabel m_macKey = new JLabel(entry.getKey());

                m_macKey.setMaximumSize(new Dimension(50, 25));
                JLabel m_macValue = new JLabel(entry.getValue());
                m_macValue.setMaximumSize(new Dimension(150, 25));
                JCheckBox m_macCheck = new JCheckBox();
                // Each row checkbox reports to the listener as "maccheckbox".
                m_macCheck.addActionListener(new HNSWhitelistListener(this, "maccheckbox"));
                m_macCheck.setMaximumSize(new Dimension(25, 25));
                JPanel m_macPanel = new JPanel();
                m_macPanel.setLayout(new BoxLayout(m_macPanel, BoxLayout.X_AXIS));
                m_macPanel.setMaximumSize(new Dimension(300, 30));
                m_macPanel.add(Box.createHorizontalStrut(20));
                m_macPanel.add(m_macKey);
                m_macPanel.add(Box.createHorizontalStrut(20));
                m_macPanel.add(m_macValue);
                m_macPanel.add(Box.createHorizontalStrut(20));
                m_macPanel.add(m_macCheck);
                m_macPanel.add(Box.createHorizontalStrut(20));

                // Add the panel to the list
                m_panelList.add(m_macPanel);
            }
        }

        // Loop through the panel list and add the panels to the device panel
        for (int m = 0; m < m_panelList.size(); m++) {
            m_devicePanel.add(Box.createVerticalStrut(5));
            m_devicePanel.add(m_panelList.get(m));

        }

        // Enable the UI based on the flag
        enableUI(isEnable);

        // Repaint and revalidate the device panel
        m_devicePanel.repaint();
        m_devicePanel.revalidate();

        // Set the changed settings
        setChangedSettings(settings);
    }

    /**
     * Method to center the dialog on the screen.
     * 
     */
    private void start() {

        System.out.println("WhiteListScreen.start()");

        Toolkit toolkit = null;

        Dimension dimension = null;

        // Get the default toolkit
        toolkit = Toolkit.getDefaultToolkit();

        // Get the screen size
        dimension = toolkit.getScreenSize();

        // Get the screen height and width
        int nScreenHeight = (int) dimension.getHeight();
        int nScreenWidth = (int) dimension.getWidth();

        // Get the frame height and width
        int nFrameHeight = m_JDialog.getHeight();
        int nFrameWidth = m_JDialog.getWidth();

        // Set the location of the frame to the center of the screen
        m_JDialog.setLocation((nScreenWidth - nFrameWidth) / 2, (nScreenHeight - nFrameHeight) / 2);

    }

    /**
     * Getter for the dialog.
     * 
     * @return JDialog
     */
    public JDialog getDialog() {
        return m_JDialog;

    }

    /**
     * Method to dispose the dialog.
     * 
     */
    public void disposeDialog() {
        // Clear the text fields
        if (m_txt1 != null) {
            m_txt1.setText("");
        }
        if (m_txt2 != null) {
            m_txt2.setText("");
        }
        if (m_txt3 != null) {
            m_txt3.setText("");
        }
        if (m_txt4 != null) {
            m_txt4.setText("");
        }
        if (m_txt5 != null) {
            m_txt5.setText("");
        }
        if (m_txt6 != null) {
            m_txt6.setText("");
        }

        // Dispose the dialog
        m_JDialog.dispose();
    }

    public List<JPanel> getPanelList() {
        return m_panelList;
    }

    /**
     * Sets the enabled state of the MAC fields, the Add button and every row checkbox. The buttons
     * and all six text fields must already exist, which holds once getJContentPane has run.
     */
    public void enableUI(boolean flag) {

        // Delete starts disabled and is re-enabled only if some row checkbox is ticked while the
        // whitelist checkbox is selected.
        m_deleteButton.setEnabled(false);
        if (!flag) {
            m_addButton.setEnabled(flag);
        } else {
            // When enabling, Add still follows enableAddButton's rules rather than being switched
            // on unconditionally.
            enableAddButton();
        }
        m_txt1.setEnabled(flag);
        m_txt2.setEnabled(flag);
        m_txt3.setEnabled(flag);
        m_txt4.setEnabled(flag);
        m_txt5.setEnabled(flag);
        m_txt6.setEnabled(flag);

        List panelList = getPanelList();

        // Iterate through the panel list
        for (int i = 0; i < panelList.size(); i++) {
            JPanel newPanel = (JPanel) panelList.get(i);

            // Index 5 is the row checkbox because updateUI adds each row as strut, key label,
            // strut, value label, strut, checkbox, strut (indices 0 to 6). Changing that order
            // breaks this cast.
            JCheckBox deleteCheck = (JCheckBox) newPanel.getComponent(5);
            // Enable or disable the delete check box
            deleteCheck.setEnabled(flag);
            if (deleteCheck.isSelected() && m_enableCheckBox.isSelected()) {

                // Enable the delete button
                m_deleteButton.setEnabled(true);

            }
        }

    }

    /**
     * Empty main method.
     * 
     * @param args String[]
     */
    public static void main(String[] args) {
    }

}
