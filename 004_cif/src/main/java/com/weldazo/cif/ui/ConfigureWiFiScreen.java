/*
 * Builds and shows a modal WiFi configuration dialog whose labels and titles come from a
 * screen-resource map. All controls sit on null-layout panels at fixed pixel positions and are
 * held in public static fields, so any class can reach the controls of the most recent dialog
 * without a reference to this object. init switches to the system look and feel, calls createGUI,
 * and restores the previous look afterwards. createGUI builds every panel, has WiFiConfigHandler
 * load the current configuration, disables most controls for the "PMAX" access level, and then
 * shows the dialog.
 */
package com.weldazo.cif.ui;

import com.weldazo.cif.bo.RegionNames;
import com.weldazo.cif.event.ConfigureWiFiHelpListener;
import com.weldazo.cif.event.CursorChange;
import com.weldazo.cif.event.LimitedLengthDocument;
import com.weldazo.cif.event.SelectedActionListener;
import com.weldazo.cif.event.SelectedChannelListener;
import com.weldazo.cif.event.SelectedRegionListener;
import com.weldazo.cif.event.TextInputListener;
import com.weldazo.cif.event.WEPAccessListener;
import com.weldazo.cif.event.WEPKeyFormatListener;
import com.weldazo.cif.event.WEPKeyLengthListener;
import com.weldazo.cif.event.WiFiConfigCancelListener;
import com.weldazo.cif.event.WiFiConfigOKListener;
import com.weldazo.cif.service.RegionSelectionHelper;
import com.weldazo.cif.service.UserAccess;
import com.weldazo.cif.service.WiFiConfigHandler;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MenuItemListener;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPad;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.io.FileNotFoundException;
import java.util.Map;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * This class is responsible for creating user interface for Configure WiFi Screen.
 * It implements MenuItemListener interface
 **/

public class ConfigureWiFiScreen implements MenuItemListener {

    private JLabel m_AccessLabel;
    private JButton m_HelpButton;
    private JButton m_OkButton;
    /**
     * Replaced by a new dialog on each createGUI call, like every other static control below.
     */
    public static JDialog s_JDialog;

    //Creating global Labels.
    public  static JLabel s_helpLabel2;
    public  static JLabel s_keyLabel;
    public  static JLabel s_keyEnteringLabel;
    public  static JLabel s_wepKeyLabel;
    public  static JLabel s_wepKeyLabel1;
    public  static JLabel s_wepKeyLabel2;
    public  static JLabel s_wepKeyLabel3;
    public  static JLabel s_SingleUserLabel1;
    public  static JLabel s_SingleUserLabel2;

    //Creating global TextFields.
    public  static JTextField[] hexFields = new JTextField[52];
    /**
     * One free-text field per key row. They are created and positioned in createGUI but are not
     * added to any panel there.
     */
    public  static JTextField[] s_ASCIIKeyTextFields = new JTextField[4];

    //Creating RadioButtons
    public  static JRadioButton s_hexRadioButton;
    public  static JRadioButton s_asciiRadioButton;
    /**
     * The four buttons get action commands "1" to "4" and share one ButtonGroup, so at most one of
     * them is selected at a time.
     */
    public  static JRadioButton[] defaultButtons = new JRadioButton[4];

    //Creating ComboBoxes
    public  static JComboBox s_keyComboBox ;

    public  static JLabel s_NetworkNameLabel;
    public  static JLabel s_ChannelLabel;
    public  static JLabel s_RegionLabel;

    public  static JLabel s_SecurityLabel;
    public  static JLabel s_HelpLabel;

    public  static JRadioButton    s_SecEnRadioButton;
    public  static JRadioButton    s_SecDisRadioButton;
    public  static JRadioButton    s_EnableRadioButton;
    public  static JRadioButton    s_DisableRadioButton;

    public  static JCheckBox  s_SingleUserCheckBox;

    public  static  JTextField s_NameTextField;
    public  static JComboBox  s_RegionComboBox;
    public  static  JComboBox s_ChannelComboBox;
    public  static JPanel s_SecurityPanel;

    public  static JPanel s_WEPKeyPanel;
    public  static JPanel s_WEPKeyPanel1;
    public  static JPanel s_WEPKeyPanel2;
    public  static JPanel s_WEPKeyPanel3;

    /**
     * Shares wifiConfigOKListener with the OK button and is told apart from it by its "Apply"
     * action command.
     */
    public  static JButton m_ApplyButton;

    //The OK listener WiFiConfigOKListener, shared by the OK and Apply buttons
    private WiFiConfigOKListener wifiConfigOKListener = null;

    /**
     * FUNCTION: void ConfigureWiFiScreen()
     *	This is the constructor for the class.
     */

     public ConfigureWiFiScreen() {


     }


    /**
     * FUNCTION: void init(ActionEvent)
     *	This method is called when Configure -> WiFi menu is called.
     */

    public void init(ActionEvent busyActionEvent) {
        // The look and feel is a global UIManager setting, so the current one is kept here and put
        // back at the end; otherwise windows built later would also use the system look.
        LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel();
	setNativeLookAndFeel();
    try {
		// The dialog is modal and createGUI ends with setVisible(true), so this call returns only
		// after the user closes the dialog, and only then is the old look restored.
		createGUI();
    }catch(FileNotFoundException fnfe) {
        LogController.getLogController();
        LogController.addLogMsg("debug","info",getClass().getName()+":"+ fnfe.toString());
    }
	setLookAndFeel(oldLookAndFeel);
    }

    /**
     * FUNCTION: setLookAndFeel(LookAndFeel)
     *	This method sets the old look and feel.
     */

    private void setLookAndFeel(LookAndFeel oldLookAndFeel) {
	// A failed restore is ignored, and the system look and feel then stays in effect.
	try {
	    UIManager.setLookAndFeel(oldLookAndFeel);
	} catch (Exception e) {
	}
    }

    /**
     * FUNCTION: setNativeLookAndFeel()
     *	This method sets the native look and feel.
     */


    private void setNativeLookAndFeel() {
	// If the system look cannot be set, the current look and feel is kept and building goes on.
	try {
	    UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
	} catch (Exception e) {
	}
    }

    /**
     * FUNCTION: void createGUI()
     *	This method creates user interface for the dialog.
     */


    public void createGUI()  throws FileNotFoundException {

	// Items for the key-length combo box, in the order 64, 128, disabled, which gives them indices
	// 0, 1 and 2.
	Vector keyLength = new Vector();
	Vector vec = new Vector();
	Vector countries = new Vector();
	WiFiConfigHandler confHandler = null;
	RegionSelectionHelper regionSelHelper = null;

        // m walks through hexFields across all four rows, and x is the running horizontal offset
        // inside one row.
        int m=0;
        int x=0;

        //Map for getting screen and reading corresponding screen elements
        ScreenResourceManager rsrMgr = new ScreenResourceManager();
        Map params = null;

        // Every visible text below comes from this map by key, such as "title1" or "label24". A
        // key that is absent yields a null label.
        params = rsrMgr.getScreenElements("ConfigureWiFiScreen");
        // An empty map is only logged. Building continues, and every control gets a null text.
        if(params.isEmpty()) {
            LogController.getLogController();
            LogController.addLogMsg("debug","info",getClass().getName()+":"+"No map entries found");
        }

       s_JDialog = new JDialog(LaunchPad.getLaunchPadFrame());

        s_JDialog.setTitle((String)params.get ("title1"));
        s_JDialog.setModal(true);
        s_JDialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        // The size must be set before setLocation, because centering reads the dialog's current
        // width and height.
        s_JDialog.setSize(new Dimension(700,530));
        s_JDialog.setResizable(false);
	setLocation(s_JDialog);

	// The fields are created here because the layout loop further down sets bounds on every one of
	// them.
	for (int j = 0;j<hexFields.length;j++) {
	    hexFields[j] = new JTextField(4);
	    hexFields[j].setDocument(new LimitedLengthDocument(2));
            hexFields[j].addCaretListener(new TextInputListener());
	}

        ButtonGroup defaultsButtonGroup = new ButtonGroup();
        for (int j =0;j<defaultButtons.length;j++) {
            defaultButtons[j] = new JRadioButton((String)params.get ("label22"));
            defaultButtons[j].setFont(ConstantClass.T3FONT);
            defaultButtons[j].setActionCommand(""+(j+1));
            defaultButtons[j].addActionListener(new SelectedActionListener());
            defaultsButtonGroup.add(defaultButtons[j]);
        }

	// With a null layout, the four section panels are placed only by the setBounds calls made just
	// before they are added.
	JPanel confPanel = new JPanel();
	confPanel.setLayout(null);
	EmptyBorder emptyBorder = new EmptyBorder(10,10,10,10);
	confPanel.setBorder(emptyBorder);


	// One etched border instance is shared by the general, network and security titled borders.
	EtchedBorder etchedBorder = new EtchedBorder(EtchedBorder.LOWERED);
	TitledBorder generalTitledBorder = new TitledBorder(etchedBorder,(String)params.get ("title2"),TitledBorder.LEFT,TitledBorder.TOP);
	JPanel generalPanel = new JPanel();
	generalPanel.setLayout(new BoxLayout(generalPanel,BoxLayout.X_AXIS));
        generalPanel.setBorder(generalTitledBorder);

        m_AccessLabel = new JLabel((String)params.get ("label1"));
        m_AccessLabel.setFont(ConstantClass.T3FONT);
        // The horizontal BoxLayout uses struts for fixed gaps; the three trailing glues take up
        // the spare width and keep the controls toward the left.
        generalPanel.add(Box.createHorizontalStrut(20));
	generalPanel.add(m_AccessLabel);
	generalPanel.add(Box.createHorizontalGlue());
        s_EnableRadioButton = new JRadioButton((String)params.get ("label2"));
        s_EnableRadioButton.setFont(ConstantClass.T3FONT);
	s_EnableRadioButton.addActionListener(new WEPAccessListener());
	generalPanel.add(s_EnableRadioButton);
	generalPanel.add(Box.createHorizontalStrut(20));
        s_DisableRadioButton = new JRadioButton((String)params.get ("label3"));
        s_DisableRadioButton.setFont(ConstantClass.T3FONT);
	s_DisableRadioButton.addActionListener(new WEPAccessListener());
	generalPanel.add(s_DisableRadioButton);
	generalPanel.add(Box.createHorizontalGlue());
	generalPanel.add(Box.createHorizontalGlue());
	generalPanel.add(Box.createHorizontalGlue());

	// The group makes enable and disable mutually exclusive. Neither button is selected here.
	ButtonGroup generalButtonGroup = new ButtonGroup();
	generalButtonGroup.add(s_EnableRadioButton);
	generalButtonGroup.add(s_DisableRadioButton);

	// Rows are drawn at y 25 (name), 55 (region) and 85 (channel), although the channel controls
	// are created before the region controls.
	JPanel networkPanel = new JPanel();
	networkPanel.setLayout(null);
	TitledBorder networkTitledBorder = new TitledBorder(etchedBorder,(String)params.get ("title3"),TitledBorder.LEFT,TitledBorder.TOP);
	networkPanel.setBorder(networkTitledBorder);
        s_NetworkNameLabel = new JLabel((String)params.get ("label6"));
	s_NetworkNameLabel.setBounds(20,25,200,20);
        s_NetworkNameLabel.setFont(ConstantClass.T3FONT);
	networkPanel.add(s_NetworkNameLabel);

        s_NameTextField = new JTextField(25);
	s_NameTextField.setBounds(220,25,120,20);
        s_NameTextField.setFont(ConstantClass.T3FONT);
        s_NameTextField.addCaretListener(new TextInputListener());
	networkPanel.add(s_NameTextField);

        s_ChannelLabel = new JLabel((String)params.get ("label7"));
	s_ChannelLabel.setBounds(20,85,200,20);
        s_ChannelLabel.setFont(ConstantClass.T3FONT);
	networkPanel.add(s_ChannelLabel);


	// The combo box is created empty; no channel items are added in this class.
	s_ChannelComboBox = new JComboBox();
        s_ChannelComboBox.setFont(ConstantClass.T3FONT);
	s_ChannelComboBox.setBounds(220,85,120,25);
	s_ChannelComboBox.addItemListener(new SelectedChannelListener());
	networkPanel.add(s_ChannelComboBox);


        s_RegionLabel = new JLabel((String)params.get ("label8"));
	s_RegionLabel.setBounds(20,55,200,20);
        s_RegionLabel.setFont(ConstantClass.T3FONT);
	networkPanel.add(s_RegionLabel);

	regionSelHelper = new RegionSelectionHelper();
	vec = regionSelHelper.getRegions();

	// The region names keep the order returned by getRegions, one locale name per RegionNames
	// entry.
	for(int i=0; i< vec.size(); i++) {
		countries.add(((RegionNames)vec.get(i)).getLocaleName());
	}

	s_RegionComboBox = new JComboBox(countries);
        s_RegionComboBox.setFont(ConstantClass.T3FONT);
        s_RegionComboBox.setBounds(220,55,142,25);
        // Clearing the selection leaves no region shown at first. The listener is added only
        // afterwards, so this change does not reach it.
        s_RegionComboBox.setSelectedItem(null);
	s_RegionComboBox.addItemListener(new SelectedRegionListener());
	networkPanel.add(s_RegionComboBox);

        // The label gets bounds but is not added to any panel in this method.
        s_HelpLabel = new JLabel((String)params.get ("label24"));
        s_HelpLabel.setFont(ConstantClass.T3FONT);
	s_HelpLabel.setBounds(340,55,100,20);



        s_SecurityPanel = new JPanel();
	s_SecurityPanel.setLayout(null);
	TitledBorder securityTitledBorder = new TitledBorder(etchedBorder,(String)params.get ("title4"),TitledBorder.LEFT,TitledBorder.TOP);
	s_SecurityPanel.setBorder(securityTitledBorder);
        s_keyLabel = new JLabel((String)params.get ("label10"));
        s_keyLabel.setFont(ConstantClass.T3FONT);
	s_keyLabel.setBounds(20,25,140,20);
	s_SecurityPanel.add(s_keyLabel);
        String s_Label64 = (String)params.get ("lbl64");
        keyLength.add(s_Label64);
        String s_Label128 = (String)params.get ("lbl128");
        keyLength.add(s_Label128);
        String s_LabelDisabled = (String)params.get ("lblDisabled");
        keyLength.add(s_LabelDisabled);
	// A JComboBox built from a Vector selects its first item (the 64 entry). The length listener
	// is attached after construction and does not see that initial selection.
	s_keyComboBox = new JComboBox(keyLength);
        s_keyComboBox.setFont(ConstantClass.T3FONT);
        s_keyComboBox.setBounds(150, 25,120,25);
	s_keyComboBox.addItemListener(new WEPKeyLengthListener());
	s_SecurityPanel.add(s_keyComboBox);

        s_keyEnteringLabel = new JLabel((String)params.get ("label11"));
        s_keyEnteringLabel.setFont(ConstantClass.T3FONT);
	s_keyEnteringLabel.setBounds(20,55,150,20);
	s_SecurityPanel.add(s_keyEnteringLabel);

        s_hexRadioButton =   new JRadioButton((String)params.get ("label12"));
        s_hexRadioButton.setFont(ConstantClass.T3FONT);
        s_hexRadioButton.setBounds(180,55,140,20);
        // Hex entry is the default format. The key-format ButtonGroup below keeps hex and ASCII
        // exclusive.
        s_hexRadioButton.setSelected(true);
        s_hexRadioButton.addActionListener(new WEPKeyFormatListener());
	s_SecurityPanel.add(s_hexRadioButton);

        s_asciiRadioButton =   new JRadioButton((String)params.get ("label13"));
        s_asciiRadioButton.setFont(ConstantClass.T3FONT);
        s_asciiRadioButton.setBounds(320,55,110,20);
        s_asciiRadioButton.addActionListener(new WEPKeyFormatListener());
	s_SecurityPanel.add(s_asciiRadioButton);

	ButtonGroup keyButtonGroup = new ButtonGroup();
	keyButtonGroup.add(s_hexRadioButton);
	keyButtonGroup.add(s_asciiRadioButton);

	// The four key rows are 35 pixels apart, at y 80, 115, 150 and 185 inside the security panel.
	s_WEPKeyPanel = new JPanel();
	s_WEPKeyPanel.setLayout(null);
	s_WEPKeyPanel.setBounds(15,80,540,30);

	s_WEPKeyPanel1 = new JPanel();
	s_WEPKeyPanel1.setLayout(null);
	s_WEPKeyPanel1.setBounds(15,115,540,30);

	s_WEPKeyPanel2 = new JPanel();
	s_WEPKeyPanel2.setLayout(null);
	s_WEPKeyPanel2.setBounds(15,150,540,30);

	s_WEPKeyPanel3 = new JPanel();
	s_WEPKeyPanel3.setLayout(null);
	s_WEPKeyPanel3.setBounds(15,185,540,30);

        s_wepKeyLabel = new JLabel((String)params.get ("label14"));
        s_wepKeyLabel.setFont(ConstantClass.T3FONT);
	s_wepKeyLabel.setBounds(5,5,140,20);
	s_WEPKeyPanel.add(s_wepKeyLabel);

        s_wepKeyLabel1 = new JLabel((String)params.get ("label15"));
	s_wepKeyLabel1.setBounds(5,5,140,20);
        s_wepKeyLabel1.setFont(ConstantClass.T3FONT);
	s_WEPKeyPanel1.add(s_wepKeyLabel1);

        s_wepKeyLabel2 = new JLabel((String)params.get ("label16"));
	s_wepKeyLabel2.setBounds(5,5,140,20);
        s_wepKeyLabel2.setFont(ConstantClass.T3FONT);
	s_WEPKeyPanel2.add(s_wepKeyLabel2);

        s_wepKeyLabel3 = new JLabel((String)params.get ("label17"));
	s_wepKeyLabel3.setBounds(5,5,140,20);
        s_wepKeyLabel3.setFont(ConstantClass.T3FONT);
	s_WEPKeyPanel3.add(s_wepKeyLabel3);

        //Lays out 13 hex fields in a row for each of the 4 keys
        m=0;
        // For each row, x restarts at 130 and steps by 31, so field p sits at 130+31p. For
        // example, p=4 is at 254 and p=12 at 502, ending at 532 inside the 540-wide row. Bounds
        // are relative to each row panel, so all rows line up.
        for(int n = 1; n <= 4; n++) {
            x=130;
            for(int p = 0; p < 13; p++) {
                hexFields[m].setBounds(x,5,30,20);
                x = x+31;
                m++;
            }
        }

	// Only the first five fields of each row are attached: indices 0-4, 13-17, 26-30 and 39-43.
	// They span x 130 to 284, and the other 32 fields have bounds but no parent.
	s_WEPKeyPanel.add(hexFields[0]);
	s_WEPKeyPanel.add(hexFields[1]);
	s_WEPKeyPanel.add(hexFields[2]);
	s_WEPKeyPanel.add(hexFields[3]);
	s_WEPKeyPanel.add(hexFields[4]);

	s_WEPKeyPanel1.add(hexFields[13]);
	s_WEPKeyPanel1.add(hexFields[14]);
	s_WEPKeyPanel1.add(hexFields[15]);
	s_WEPKeyPanel1.add(hexFields[16]);
	s_WEPKeyPanel1.add(hexFields[17]);

	s_WEPKeyPanel2.add(hexFields[26]);
	s_WEPKeyPanel2.add(hexFields[27]);
	s_WEPKeyPanel2.add(hexFields[28]);
	s_WEPKeyPanel2.add(hexFields[29]);
	s_WEPKeyPanel2.add(hexFields[30]);

	s_WEPKeyPanel3.add(hexFields[39]);
	s_WEPKeyPanel3.add(hexFields[40]);
	s_WEPKeyPanel3.add(hexFields[41]);
	s_WEPKeyPanel3.add(hexFields[42]);
	s_WEPKeyPanel3.add(hexFields[43]);

        // Each single-button panel at x 550 shares its y with one key row, which pairs
        // defaultButtons[i] with key row i visually.
        JPanel panel = new JPanel();
        panel.setLayout(null);
        panel.setBounds(550,80,110,30);
        defaultButtons[0].setBounds(1,5,120,20);
        panel.add(defaultButtons[0]);

        JPanel panel1 = new JPanel();
        panel1.setLayout(null);
        panel1.setBounds(550,115,110,30);
        defaultButtons[1].setBounds(1,5,120,20);
        panel1.add(defaultButtons[1]);

        JPanel panel2 = new JPanel();
        panel2.setLayout(null);
        panel2.setBounds(550,150,110,30);
        defaultButtons[2].setBounds(1,5,120,20);
        panel2.add(defaultButtons[2]);

        JPanel panel3 = new JPanel();
        panel3.setLayout(null);
        panel3.setBounds(550,185,110,30);
        defaultButtons[3].setBounds(1,5,120,20);
        panel3.add(defaultButtons[3]);

        // Each ASCII field uses the same start position (x 130) as the first hex field of a row,
        // so it would cover the hex fields if added to that row.
        for (int s =0;s<s_ASCIIKeyTextFields.length;s++) {
            s_ASCIIKeyTextFields[s] = new JTextField(25);
            s_ASCIIKeyTextFields[s].setBounds(130,5,150,20);
            s_ASCIIKeyTextFields[s].addCaretListener(new TextInputListener());

        }

        s_SecurityPanel.add(s_WEPKeyPanel);
	s_SecurityPanel.add(s_WEPKeyPanel1);
	s_SecurityPanel.add(s_WEPKeyPanel2);
	s_SecurityPanel.add(s_WEPKeyPanel3);
        s_SecurityPanel.add(panel);
        s_SecurityPanel.add(panel1);
        s_SecurityPanel.add(panel2);
        s_SecurityPanel.add(panel3);

        // The label gets bounds and a CursorChange mouse listener, but it is not added to any
        // panel in this method.
        s_helpLabel2 = new JLabel((String)params.get ("label21"));
        s_helpLabel2.setFont(ConstantClass.T3FONT);
	s_helpLabel2.setBounds(20,235,175,20);
	s_helpLabel2.addMouseListener(new CursorChange());

	JPanel helpPanel = new JPanel();
	// A horizontal BoxLayout places Help on the left. The glue pushes OK, Cancel and Apply to the
	// right, with 15-pixel struts between them.
	helpPanel.setLayout(new BoxLayout(helpPanel,BoxLayout.X_AXIS));
        m_HelpButton = new JButton((String)params.get ("label20"));
        m_HelpButton.setFont(ConstantClass.T3FONT);
	m_HelpButton.addActionListener(new ConfigureWiFiHelpListener());
	helpPanel.add(Box.createHorizontalStrut(10));
	helpPanel.add(m_HelpButton);

        // A single listener instance serves both OK and Apply. Their action commands "OK" and
        // "Apply" are the only difference between the two events.
        wifiConfigOKListener = new WiFiConfigOKListener();
        m_OkButton = new JButton((String)params.get ("label18"));
        m_OkButton.setFont(ConstantClass.T3FONT);
	m_OkButton.setActionCommand("OK");
	m_OkButton.addActionListener(wifiConfigOKListener);
	helpPanel.add(Box.createGlue());
	helpPanel.add(m_OkButton);
	helpPanel.add(Box.createHorizontalStrut(15));

        JButton cancelButton = new JButton((String)params.get ("label19"));
        cancelButton.setFont(ConstantClass.T3FONT);
	cancelButton.addActionListener(new WiFiConfigCancelListener());
	helpPanel.add(cancelButton);
	helpPanel.add(Box.createHorizontalStrut(15));

        m_ApplyButton = new JButton((String)params.get ("label23"));
        m_ApplyButton.setFont(ConstantClass.T3FONT);
	m_ApplyButton.setActionCommand("Apply");
	m_ApplyButton.addActionListener(wifiConfigOKListener);
	helpPanel.add(m_ApplyButton);

	// The sections stack vertically: general 5-65, network 70-195, security 200-460 and buttons
	// 460-500. All fit within the 530-pixel dialog height.
	generalPanel.setBounds(10,5,670,60);
	networkPanel.setBounds(10,70,670,125);
	s_SecurityPanel.setBounds(10,200,670,260);
	helpPanel.setBounds(10,460,670,40);



	confPanel.add(generalPanel);
	confPanel.add(networkPanel);
	confPanel.add(s_SecurityPanel);
	confPanel.add(helpPanel);

	//Loads the WiFi configuration values on the GUI.
	confHandler = new WiFiConfigHandler();
	// This runs once every control exists and is placed, and before the access level is applied
	// and the dialog becomes visible.
	confHandler.handleConfiguration("WiFi",null);

	//Apply Access Level.
	applyUserAccessLevel();

	// The content is added last, just before showing. Because the dialog is modal, setVisible
	// blocks here until it is closed.
	s_JDialog.getContentPane().add(confPanel);
        s_JDialog.setVisible(true);

    }

    //This method centralizes the dialog

    public void setLocation(JDialog dialog)
    {

	// Centers the dialog on the default screen. For example, a 1280x1024 screen and a 700x530
	// dialog give (290, 247). With a dialog size of 0 the top-left corner would land at the screen
	// center, and a dialog larger than the screen gets negative coordinates.
	Toolkit toolkit = null;
	Dimension dimensions = null;

        /* Get screen size */
	toolkit = Toolkit.getDefaultToolkit();
	dimensions = toolkit.getScreenSize();
	int nScreenHeight = (int)dimensions.getHeight();
	int nScreenWidth  = (int)dimensions.getWidth();

        /* Get frame height */
	int nFrameHeight = dialog.getHeight();
	int nFrameWidth  = dialog.getWidth();

        /* Calculate top and left */
        dialog.setLocation((nScreenWidth - nFrameWidth) / 2,(nScreenHeight - nFrameHeight) / 2);

    }

    /**
     * FUNCTION: void applyUserAccessLevel()
     *	This method controls the functionality for the access level.
     */

    private void applyUserAccessLevel() {

	// Only the level "PMAX", compared ignoring case, changes anything. For every other level all
	// controls stay enabled.
	String accessLevel = UserAccess.getAccessLevel();
	// The name field's parent is networkPanel, so disabled text fields are painted in that panel's
	// background color. This requires createGUI to have added the field to a JPanel first.
	Color grayColor = ((JPanel)s_NameTextField.getParent()).getBackground();

        // The cancel button is not disabled, so a restricted user can still close the dialog.
        // s_HelpLabel and the ASCII fields are left untouched.
        if(accessLevel.equalsIgnoreCase("PMAX")) {

             s_helpLabel2.setEnabled(false);
             s_keyLabel.setEnabled(false);
             s_keyEnteringLabel.setEnabled(false);
             s_wepKeyLabel.setEnabled(false);
             s_wepKeyLabel1.setEnabled(false);
             s_wepKeyLabel2.setEnabled(false);
             s_wepKeyLabel3.setEnabled(false);
	     // All 52 hex fields are disabled and recolored, including those that have no parent
	     // panel.
	     for (int j =0;j<hexFields.length;j++) {
		hexFields[j].setEnabled(false);
	        hexFields[j].setBackground(grayColor);
             }
             s_hexRadioButton.setEnabled(false);
             s_asciiRadioButton.setEnabled(false);
             s_keyComboBox.setEnabled(false);
             s_NetworkNameLabel.setEnabled(false);
             s_ChannelLabel.setEnabled(false);
             s_EnableRadioButton.setEnabled(false);
             s_DisableRadioButton.setEnabled(false);
             s_NameTextField.setEnabled(false);
             s_NameTextField.setBackground(grayColor);
             s_ChannelComboBox.setEnabled(false);
             m_AccessLabel.setEnabled(false);
             m_HelpButton.setEnabled(false);
             m_OkButton.setEnabled(false);
	     m_ApplyButton.setEnabled(false);
	     s_RegionLabel.setEnabled(false);
	     s_RegionComboBox.setEnabled(false);

	     // All four row-selection buttons are disabled, so a restricted user cannot change the
	     // selected key row.
	     for (int j =0;j<defaultButtons.length;j++) {
		defaultButtons[j].setEnabled(false);
	     }
        }
    }
}
