/*
 * Shows a modal Swing dialog for viewing and changing a wireless interface's settings: access on
 * or off, network name, SSID broadcast, country, mode, channel, encryption and key. init builds
 * the widgets with labels from a screen-resource map, reads the current lists and values through
 * WIFIHandler, fills the combo boxes, selects the current values, and then shows the dialog
 * centred on the screen. Changing the country asks the handler for that country's mode and channel
 * lists. Changing the encryption or key format rebuilds the key fields through
 * KeyPanelManipulation. Every edit clears the shared m_dataSend flag, and OK and Apply each pass
 * this screen to a WiFiOKListener.
 */
package com.weldazo.cif.ui.tt;

import com.weldazo.cif.bo.WIFISettings;
import com.weldazo.cif.event.LimitedLengthDocument;
import com.weldazo.cif.event.TTWIFITextInputListener;
import com.weldazo.cif.event.WiFiOKListener;
import com.weldazo.cif.resource.CountryCodeFetcher;
import com.weldazo.cif.service.WIFIHandler;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MenuItemListener;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPad;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

/**
 * The class is itself a JDialog, but the window it builds and shows is the separate m_JDialog.
 * This object holds the widget references and state that its listeners work on, including the ones
 * created with this object as their parent.
 */
public class WiFiSettingScreen extends JDialog implements MenuItemListener
{

  /**
   * This is the dialog that is actually displayed. It is owned by the launch pad frame, and
   * Cancel, Help and the close button all act on it.
   */
  public JDialog      m_JDialog          = null;

  public JPanel       m_mainPanel        = null;
  public JPanel       m_generalPanel     = null;
  public JPanel       m_networkPanel     = null;
  public JPanel       m_securityPanel    = null;
  public JPanel       m_keyPanel         = null;
  public JPanel       m_btnPanel         = null;

  public JLabel       m_accessLbl        = null;
  public JLabel       m_nameLbl          = null;
  public JLabel       m_bssidLbl         = null;
  public JLabel       m_countryLbl       = null;
  public JLabel       m_modeLbl          = null;
  public JLabel       m_channelLbl       = null;
  public JLabel       m_encryLbl         = null;
  public JLabel       m_keyinLbl         = null;
  public JLabel       m_keyLbl           = null;

  public JRadioButton m_acEnRadio        = null;
  public JRadioButton m_acDisRadio       = null;
  public JRadioButton m_ssEnRadio        = null;
  public JRadioButton m_ssDisRadio       = null;
  public JRadioButton m_hexRadio         = null;
  public JRadioButton m_asciiRadio       = null;

  public JTextField   m_nameTxt          = null;
  public JComboBox    m_countryCombo     = null;
  public JComboBox    m_modeCombo        = null;
  public JComboBox    m_channelCombo     = null;
  public JComboBox    m_encryCombo       = null;

  public JButton      m_helpButton       = null;
  private JButton     m_okButton         = null;
  private JButton     m_cancelButton     = null;
  private JButton     m_applyButton      = null;

  public JTextField[] m_hexFields        = new JTextField[52];

  public DefaultComboBoxModel m_country  = null;
  public DefaultComboBoxModel m_mode     = null;
  public DefaultComboBoxModel m_channel  = null;
  public DefaultComboBoxModel m_encrypt  = null;

  /**
   * After updateUI, this holds the display names shown in the country combo rather than codes. It
   * is then the same list object as tempCountryList.
   */
  public List m_countryList       = new ArrayList();
  public List m_modeList          = new ArrayList();
  public List m_channelList       = new ArrayList();
  public List m_encryptionList    = new ArrayList();

  /**
   * Every edit handler here, enableUI, and the key-format and encryption listeners store false in
   * this flag. This class never stores true itself, so true can only come from a caller of
   * setDataSend.
   */
  public boolean      m_dataSend         = false;
  /**
   * Holds the real key text read from the current settings. The key fields only ever show
   * asterisks for it, so this is where the read key stays available.
   */
  public String       m_KeyValue         = "";
  /**
   * Label texts for this screen, keyed by names such as "Title", "Ok" or "Country", loaded once in
   * createGUI.
   */
  public Map          m_mapping          = null;


  /**
   * Only read and written through getKeyCheck and setKeyCheck; nothing in this class changes it
   * from false.
   */
  private boolean m_keyCheck = false;
  /**
   * One shared caret listener that enableUI removes and then re-adds on each key field, so
   * repeated calls leave exactly one copy of it per field.
   */
  private final TTWIFITextInputListener m_keyCaretListener = new TTWIFITextInputListener(this);
  /**
   * Keeps the country names between calls to updateUI; updateUI assigns it to m_countryList at the
   * end of each call.
   */
  private List tempCountryList = new ArrayList();

  /**
   * Builds the dialog, fills it with the current settings and shows it
   * using the native look and feel.
   */
  public void init(ActionEvent actionEvent)
  {
    // The current look and feel is saved so it can be restored afterwards. Because the dialog is
    // modal, start blocks until the dialog is dismissed, so the restore at the end runs only after
    // the window closes.
    LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel();
    setNativeLookAndFeel();
    try
    {
      createGUI();
      readData();
      start();
    }
    catch (FileNotFoundException fnfe)
    {
      // When building the GUI throws FileNotFoundException, readData and start are skipped, so no
      // dialog appears; message MMI_9001 is shown instead and the old look and feel is still
      // restored.
      MessageHandler.displayMessage("MMI_9001");
    }
    setLookAndFeel(oldLookAndFeel);
  }

  private void setLookAndFeel(LookAndFeel lookAndFeel)
  {
    try
    {
      // Any failure is swallowed, leaving whatever look and feel is installed at that moment.
      UIManager.setLookAndFeel(lookAndFeel);
    }
    catch (Exception e)
    {

    }
  }

  private void setNativeLookAndFeel()
  {
    try
    {
      // Only components created after this call pick up the system look and feel, which is why
      // init calls it before createGUI.
      UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
    }
    catch (Exception ex)
    {

    }
  }

  /*
   * This method is responsible for creating UI and initializing the UI components
   */
  private void createGUI() throws FileNotFoundException
  {
    // All widgets below are placed inside this new dialog, not inside this object.
    m_JDialog = new JDialog(LaunchPad.getLaunchPadFrame());
    ScreenResourceManager screenResourceManager = new ScreenResourceManager();
    m_mapping = screenResourceManager.getScreenElements("WiFiSettingScreen");

    // ////////////border title////////////
    TitledBorder titled1 = BorderFactory.createTitledBorder((String) m_mapping.get("title1"));

    TitledBorder titled2 = BorderFactory.createTitledBorder((String) m_mapping.get("title2"));

    TitledBorder titled3 = BorderFactory.createTitledBorder((String) m_mapping.get("title3"));

    // ////////////General settings////////////
    m_generalPanel = new JPanel();
    m_generalPanel.setBorder(titled1);
    // The outer panels use null layouts, so every child needs explicit bounds. The panel
    // rectangles stack down a 630 by 414 main panel inside the 640 by 424 dialog.
    m_generalPanel.setLayout(null);
    m_generalPanel.setBounds(5, 5, 620, 40);
    m_accessLbl = new JLabel((String) m_mapping.get("Access"));
    m_accessLbl.setFont(ConstantClass.T3FONT);

    m_acEnRadio = new JRadioButton((String) m_mapping.get("Enable"));
    m_acEnRadio.setFont(ConstantClass.T3FONT);
    // Toggling access switches every network and security input on or off through enableUI, which
    // also clears m_dataSend.
    m_acEnRadio.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        enableUI(true);
        m_dataSend = false;
      }
    });

    m_acDisRadio = new JRadioButton((String) m_mapping.get("Disable"));
    m_acDisRadio.setFont(ConstantClass.T3FONT);
    m_acDisRadio.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        enableUI(false);
        m_dataSend = false;
      }
    });

    ButtonGroup accessButtonGroup = new ButtonGroup();
    accessButtonGroup.add(m_acEnRadio);
    accessButtonGroup.add(m_acDisRadio);

    JPanel m_insideGeneralPanel = new JPanel();
    m_insideGeneralPanel.setBounds(10, 10, 600, 25);
    m_insideGeneralPanel.setLayout(new BoxLayout(m_insideGeneralPanel, BoxLayout.X_AXIS));
    m_insideGeneralPanel.setOpaque(false);
    m_insideGeneralPanel.add(m_accessLbl);
    m_insideGeneralPanel.add(Box.createHorizontalStrut(60));
    m_insideGeneralPanel.add(m_acEnRadio);
    m_insideGeneralPanel.add(Box.createHorizontalStrut(15));
    m_insideGeneralPanel.add(m_acDisRadio);
    m_insideGeneralPanel.add(Box.createHorizontalStrut(15));

    m_generalPanel.add(m_insideGeneralPanel);

    // ////////////Network settings////////////
    m_networkPanel = new JPanel();
    m_networkPanel.setBorder(titled2);
    m_networkPanel.setLayout(null);
    m_networkPanel.setBounds(5, 50, 620, 135);

    m_nameLbl = new JLabel((String) m_mapping.get("Name"));
    m_nameLbl.setFont(ConstantClass.T3FONT);
    m_nameLbl.setBounds(15, 15, 180, 20);

    m_countryLbl = new JLabel((String) m_mapping.get("Country"));
    m_countryLbl.setFont(ConstantClass.T3FONT);
    m_countryLbl.setBounds(15, 45, 180, 20);

    m_modeLbl = new JLabel((String) m_mapping.get("Mode"));
    m_modeLbl.setFont(ConstantClass.T3FONT);
    m_modeLbl.setBounds(15, 75, 180, 20);

    m_channelLbl = new JLabel((String) m_mapping.get("Channel"));
    m_channelLbl.setFont(ConstantClass.T3FONT);
    m_channelLbl.setBounds(15, 105, 180, 20);

    m_bssidLbl = new JLabel((String) m_mapping.get("SSID"));
    m_bssidLbl.setFont(ConstantClass.T3FONT);
    m_bssidLbl.setBounds(310, 15, 100, 20);

    m_nameTxt = new JTextField();
    m_nameTxt.setFont(ConstantClass.T3FONT);
    m_nameTxt.setBounds(200, 15, 100, 20);
    // The name field uses a LimitedLengthDocument built with a length of 32.
    m_nameTxt.setDocument(new LimitedLengthDocument(32));
    // A caret event fires on any caret move, including a click with no typing, so just placing the
    // cursor in the name field clears m_dataSend.
    m_nameTxt.addCaretListener(new CaretListener(){
      public void caretUpdate(CaretEvent e)
      {
        setDataSend(false);
      }
    });

    m_ssEnRadio = new JRadioButton((String) m_mapping.get("Enable"));
    m_ssEnRadio.setFont(ConstantClass.T3FONT);
    m_ssEnRadio.setBounds(415, 15, 90, 20);
    m_ssEnRadio.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        m_dataSend = false;
      }
    });

    m_ssDisRadio = new JRadioButton((String) m_mapping.get("Disable"));
    m_ssDisRadio.setFont(ConstantClass.T3FONT);
    m_ssDisRadio.setBounds(515, 15, 90, 20);
    m_ssDisRadio.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        m_dataSend = false;
      }
    });

    ButtonGroup ssidButtonGroup = new ButtonGroup();
    ssidButtonGroup.add(m_ssEnRadio);
    ssidButtonGroup.add(m_ssDisRadio);

    m_country = new DefaultComboBoxModel();
    m_mode = new DefaultComboBoxModel();
    m_channel = new DefaultComboBoxModel();

    m_countryCombo = new JComboBox(m_country);
    m_countryCombo.setFont(ConstantClass.T3FONT);
    m_countryCombo.setBounds(200, 45, 100, 25);
    m_countryCombo.setBackground(Color.white);
    m_countryCombo.addItemListener(new ItemListener()
    {
      // The country combo holds display names, so the selected name is turned back into its code
      // before it is sent to the handler. Filling or selecting in this combo from updateUI also
      // fires this listener, so loading the screen sends the country to the handler.
      public void itemStateChanged(ItemEvent e)
      {
        List modeList = new ArrayList();
        List channelList = new ArrayList();
        WIFISettings testSetiings = null;

        String strName = (String) m_countryCombo.getSelectedItem();
        Map countryCode = CountryCodeFetcher.getCodeMap();
        strName = CountryCodeFetcher.getKeyFromValue(countryCode, strName);
        WIFISettings countrySetiings = new WIFISettings(strName);
        WIFIHandler handler = new WIFIHandler();
        // The handler is asked only on a SELECTED event. On the DESELECTED event that precedes
        // each change, testSetiings stays null, the mode and channel combos are emptied, and the
        // following SELECTED event refills them.
        if (e.getStateChange() == ItemEvent.SELECTED)
        {
          if (handler.setCountry(countrySetiings))
          {
            // -----------------------------
            // modify UI
            // -----------------------------
            testSetiings = handler.getModeChannelList();
          }
        }
        // If setCountry returns false, testSetiings also stays null, so the mode and channel
        // combos are left empty.
        if (testSetiings != null)
        {
          modeList = testSetiings.getModeList();
          channelList = testSetiings.getChannelList();
        }
        updateComboBox(modeList, channelList);
        m_dataSend = false;
      }
    });

    m_modeCombo = new JComboBox(m_mode);
    m_modeCombo.setFont(ConstantClass.T3FONT);
    m_modeCombo.setBounds(200, 75, 100, 25);
    m_modeCombo.setBackground(Color.white);
    m_modeCombo.addItemListener(new ItemListener()
    {
      public void itemStateChanged(ItemEvent e)
      {
        // DESELECTED events are ignored, so each change clears m_dataSend once. Refilling this
        // combo in updateComboBox also reaches this listener.
        if (e.getStateChange() == ItemEvent.SELECTED)
        {
          m_dataSend = false;
        }
      }
    });

    m_channelCombo = new JComboBox(m_channel);
    m_channelCombo.setFont(ConstantClass.T3FONT);
    m_channelCombo.setBounds(200, 105, 100, 25);
    m_channelCombo.setBackground(Color.white);
    m_channelCombo.addItemListener(new ItemListener()
    {
      public void itemStateChanged(ItemEvent e)
      {
        if (e.getStateChange() == ItemEvent.SELECTED)
        {
          m_dataSend = false;
        }
      }
    });

    JPanel m_broadcastPanel = new JPanel();
    m_broadcastPanel.setLayout(new BoxLayout(m_broadcastPanel, BoxLayout.X_AXIS));
    m_broadcastPanel.setBounds(310, 15, 300, 20);
    m_broadcastPanel.add(m_bssidLbl);
    m_broadcastPanel.add(Box.createGlue());
    m_broadcastPanel.add(m_ssEnRadio);
    m_broadcastPanel.add(Box.createGlue());
    m_broadcastPanel.add(m_ssDisRadio);
    m_broadcastPanel.add(Box.createGlue());
    m_networkPanel.add(m_broadcastPanel);

    m_networkPanel.add(m_nameLbl);
    m_networkPanel.add(m_nameTxt);
    m_networkPanel.add(m_broadcastPanel);
    m_networkPanel.add(m_countryLbl);
    m_networkPanel.add(m_modeLbl);
    m_networkPanel.add(m_channelLbl);
    m_networkPanel.add(m_countryCombo);
    m_networkPanel.add(m_modeCombo);
    m_networkPanel.add(m_channelCombo);

    // ////////////Security Settings////////////
    m_securityPanel = new JPanel();
    m_securityPanel.setBorder(titled3);
    m_securityPanel.setLayout(null);
    m_securityPanel.setBounds(5, 190, 620, 173);

    m_encryLbl = new JLabel((String) m_mapping.get("Encryption"));
    m_encryLbl.setFont(ConstantClass.T3FONT);
    m_encryLbl.setBounds(15, 15, 130, 20);

    m_keyinLbl = new JLabel((String) m_mapping.get("Enter"));
    m_keyinLbl.setFont(ConstantClass.T3FONT);
    m_keyinLbl.setBounds(15, 45, 150, 20);

    m_keyLbl = new JLabel((String) m_mapping.get("Key"));
    m_keyLbl.setFont(ConstantClass.T3FONT);
    m_keyLbl.setBounds(15, 75, 210, 20);

    m_encrypt = new DefaultComboBoxModel();
    m_encryCombo = new JComboBox(m_encrypt);
    m_encryCombo.setFont(ConstantClass.T3FONT);
    m_encryCombo.setBounds(170, 18, 110, 25);
    m_encryCombo.setBackground(Color.white);
    // Encryption changes go through comboListener, which rebuilds the key fields and sets the
    // ASCII radio and field editability for the chosen type.
    m_encryCombo.addItemListener(new comboListener(this));

    m_hexRadio = new JRadioButton((String) m_mapping.get("Hex"));
    m_hexRadio.setBorder(new EtchedBorder());
    m_hexRadio.setFont(ConstantClass.T3FONT);
    m_hexRadio.setBounds(170, 45, 150, 20);
    // Both format radios get their own radioListener instance, and any click on either rebuilds
    // the key fields.
    m_hexRadio.addActionListener(new radioListener(this));

    m_asciiRadio = new JRadioButton((String) m_mapping.get("Ascii"));
    m_asciiRadio.setBorder(new EtchedBorder());
    m_asciiRadio.setFont(ConstantClass.T3FONT);
    m_asciiRadio.setBounds(320, 45, 160, 20);
    m_asciiRadio.addActionListener(new radioListener(this));

    ButtonGroup keyButtonGroup = new ButtonGroup();
    keyButtonGroup.add(m_hexRadio);
    keyButtonGroup.add(m_asciiRadio);

    // The key panel is left empty here. setKeyText, enableUI and getKeyValue find the key fields
    // by scanning its children for JTextField instances, in component order.
    m_keyPanel = new JPanel();
    m_keyPanel.setLayout(null);
    m_keyPanel.setBounds(150, 75, 460, 93);

    m_securityPanel.add(m_encryLbl);
    m_securityPanel.add(m_encryCombo);
    m_securityPanel.add(m_keyinLbl);
    m_securityPanel.add(m_hexRadio);
    m_securityPanel.add(m_asciiRadio);
    m_securityPanel.add(m_keyLbl);
    m_securityPanel.add(m_keyPanel);

    // ////////////Buttons////////////
    m_btnPanel = new JPanel();
    m_btnPanel.setLayout(new BoxLayout(m_btnPanel, BoxLayout.X_AXIS));
    m_btnPanel.setBounds(5, 360, 620, 35);

    m_okButton = new JButton((String) m_mapping.get("Ok"));
    m_okButton.setFont(ConstantClass.T3FONT);
    // OK and Apply each get their own WiFiOKListener and are told apart by the action commands
    // "ok" and "apply".
    m_okButton.setActionCommand("ok");
    m_okButton.addActionListener(new WiFiOKListener(this));

    m_cancelButton = new JButton((String) m_mapping.get("Cancel"));
    m_cancelButton.setFont(ConstantClass.T3FONT);
    m_cancelButton.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e)
      {
        // Cancel only disposes the dialog, so no change is passed on.
        m_JDialog.dispose();
      }
    });

    m_applyButton = new JButton((String) m_mapping.get("Apply"));
    m_applyButton.setFont(ConstantClass.T3FONT);
    m_applyButton.setActionCommand("apply");
    m_applyButton.addActionListener(new WiFiOKListener(this));

    m_helpButton = new JButton((String) m_mapping.get("Help"));
    m_helpButton.setFont(ConstantClass.T3FONT);
    m_helpButton.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e){
        // Opens the "Connecting_to_the_WLAN_Interface" help topic with this dialog as the parent.
        IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow(m_JDialog,
            "Connecting_to_the_WLAN_Interface");
      }
    });

    m_btnPanel.add(Box.createHorizontalStrut(10));
    m_btnPanel.add(m_helpButton);
    m_btnPanel.add(Box.createGlue());
    m_btnPanel.add(m_okButton);
    m_btnPanel.add(Box.createHorizontalStrut(10));
    m_btnPanel.add(m_cancelButton);
    m_btnPanel.add(Box.createHorizontalStrut(10));
    m_btnPanel.add(m_applyButton);
    m_btnPanel.add(Box.createHorizontalStrut(10));

    m_mainPanel = new JPanel();

    m_mainPanel.setLayout(null);
    m_mainPanel.setBounds(1, 1, 630, 414);
    m_mainPanel.add(m_generalPanel);
    m_mainPanel.add(m_networkPanel);
    m_mainPanel.add(m_securityPanel);
    m_mainPanel.add(m_btnPanel);

    m_JDialog.setTitle((String) m_mapping.get("Title"));
    // The dialog is modal, so setVisible in start blocks the caller of init until the dialog is
    // disposed.
    m_JDialog.setModal(true);
    m_JDialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
    m_JDialog.setSize(new Dimension(640, 424));
    m_JDialog.setResizable(false);
    m_JDialog.getContentPane().add(m_mainPanel);
  }

  // Rebuilds the key panel when the key format changes
  class radioListener implements ActionListener
  {
    WiFiSettingScreen m_parent;

    public radioListener(WiFiSettingScreen parent)
    {
      m_parent = parent;
    }

    public void actionPerformed(ActionEvent e)
    {
      // Each click uses a fresh KeyPanelManipulation and then clears m_dataSend, so switching the
      // format counts as an unsent edit.
      KeyPanelManipulation manip = new KeyPanelManipulation(m_parent);
      manip.setPanel();
      setDataSend(false);
    }
  }

  /**
   * This listener does not check the state change, so it runs on both the DESELECTED and the
   * SELECTED event of each encryption change. The key panel is therefore rebuilt twice. Both
   * passes read the newly selected item, because the model already holds it when the events fire.
   */
  class comboListener implements ItemListener
  {
    WiFiSettingScreen m_parent;

    public comboListener(WiFiSettingScreen parent)
    {
      m_parent = parent;
    }

    public void itemStateChanged(ItemEvent e)
    {
      String strCombo = (String) m_encryCombo.getSelectedItem();
      strCombo = strCombo.trim();
      KeyPanelManipulation manip = new KeyPanelManipulation(m_parent);
      manip.setPanel();
      Component[] comp = m_keyPanel.getComponents();
      // The match is case-insensitive after trimming. For WEP 40, WEP 104 and none, ASCII is
      // disabled, and the key fields become read-only unless hex is selected. For example, picking
      // WEP104 while ASCII is selected leaves ASCII selected but disabled, with read-only fields.
      if (strCombo.equalsIgnoreCase("wep40") || strCombo.equalsIgnoreCase("wep104") || strCombo.equalsIgnoreCase("none"))
      {
        m_parent.m_asciiRadio.setEnabled(false);
        if (!m_parent.m_hexRadio.isSelected())
        {
          for (int i = 0; i < comp.length; i++)
          {
            if (comp[i] instanceof JTextField)
            {
              ((JTextField) comp[i]).setEditable(false);
            }
          }
        }
      }
      else
      {
        // Any other type re-enables ASCII and makes every key field editable, without looking at
        // the access radios.
        m_parent.m_asciiRadio.setEnabled(true);
        for (int i = 0; i < comp.length; i++)
        {
          if (comp[i] instanceof JTextField)
          {
            ((JTextField) comp[i]).setEditable(true);
          }
        }
      }
      setDataSend(false);
    }
  }

  /**
   * This method displays the dialog at the center of the screen
   */
  private void start()
  {
    Toolkit toolkit = null;
    Dimension dimension = null;
    toolkit = Toolkit.getDefaultToolkit();
    dimension = toolkit.getScreenSize();
    // Centring example: on a 1920 by 1080 screen, a 640 by 424 dialog is placed at (640, 328).
    // Integer division drops the half pixel when the difference is odd.
    int nScreenHeight = (int) dimension.getHeight();
    int nScreenWidth = (int) dimension.getWidth();
    int nFrameHeight = m_JDialog.getHeight();
    int nFrameWidth = m_JDialog.getWidth();
    m_JDialog.setLocation((nScreenWidth - nFrameWidth) / 2, (nScreenHeight - nFrameHeight) / 2);
    m_JDialog.setVisible(true);
  }

  private void readData()
  {
    // The lists are loaded before the current values because a non-editable JComboBox ignores
    // setSelectedItem for an item not in its list. So updateCurrentSettings must follow updateUI.
    // Any of the four handler results may be null, and both methods check for that.
    WIFIHandler handler = new WIFIHandler();
    WIFISettings wlanccTestSettings = null;
    wlanccTestSettings = handler.getCountryList();
    WIFISettings wlanccReadSettings = null;
    wlanccReadSettings = handler.getCountry();
    WIFISettings wlanTestSettings = null;
    wlanTestSettings = handler.getModeChannelList();
    WIFISettings wlanReadSettings = null;
    wlanReadSettings = handler.getCurrentSettings();
    updateUI(wlanccTestSettings, wlanccReadSettings, wlanTestSettings, wlanReadSettings);
    updateCurrentSettings(wlanReadSettings);
    boolean status = handler.getInterfaceStatus();
    if (status)
    {
      m_acEnRadio.setSelected(true);
    }
    else
    {
      m_acDisRadio.setSelected(true);
    }
    // enableUI runs last, so it sees the key fields built during updateCurrentSettings and the
    // final encryption choice. It also clears m_dataSend, which the load itself had touched.
    enableUI(status);
  }

  public void updateUI(WIFISettings countryTest, WIFISettings currentCountry, WIFISettings settingList,
      WIFISettings currentSetting)
  {
    m_country.removeAllElements();
    m_countryList.clear();
    // ---------------------------------
    // Get the country list and the matching country names
    // ---------------------------------
   
    if (countryTest != null)
    {
      m_countryList = countryTest.getCurrentWIFISettings();
      
      CountryCodeFetcher countryCodeFetcher = new CountryCodeFetcher();
      Map countryCodeMap = countryCodeFetcher.getCountryCode("countrycode");
      tempCountryList = countryCodeFetcher.getCountryName(countryCodeMap, m_countryList);
    }
    // This second clear empties the code list, not the names. After the assignment below,
    // m_countryList and tempCountryList are the same list, so the clear at the top of the next
    // call empties the old names too. A later call with a null countryTest therefore leaves the
    // combo empty.
    m_country.removeAllElements();
    m_countryList.clear();
    m_countryList = tempCountryList;
    
    if (m_countryList != null && !m_countryList.isEmpty())
    {
      for (int l = 0; l < m_countryList.size(); l++)
      {
        m_country.addElement((String) m_countryList.get(l));
      }
    }

    // Select the current country by its name
    if (currentCountry != null)
    {
      // The stored country is a code, so it is converted to its name before selection. Changing
      // the selection fires the country listener, which sends the country to the handler and
      // reloads mode and channel before settingList overwrites them just below.
      Map countryCode = CountryCodeFetcher.getCodeMap();
      String countryName = CountryCodeFetcher.getValueFromkey(countryCode, currentCountry.getCountryName());
      m_countryCombo.setSelectedItem(countryName);
    }

    // ---------------------------------
    // Get the mode and channel lists
    // ---------------------------------
    if (settingList != null)
    {
      updateComboBox(settingList.getModeList(), settingList.getChannelList());
      // ---------------------------------
      // Get the encryption list
      // ---------------------------------
      m_encryptionList.clear();
      // Encryption entries are replaced only when settingList is non-null; otherwise the previous
      // entries remain. Adding the first entry to the empty model selects it, which fires
      // comboListener.
      m_encrypt.removeAllElements();
      m_encryptionList = settingList.getEncryptionList();
      for (int k = 0; k < m_encryptionList.size(); k++)
      {
        m_encrypt.addElement((String) m_encryptionList.get(k));
      }
    }
  }

  /**
   * The list is read by position: 0 is the mode letter, 1 the channel, 2 the network name, 3 the
   * SSID broadcast flag ("0" or "1"), 4 the encryption type, 5 the key format ("0" hex, "1"
   * ASCII), and 6 an optional key. A non-empty list needs at least six entries.
   */
  public void updateCurrentSettings(WIFISettings currentSetting)
  {
    List currentlist = new ArrayList();
    if (currentSetting != null)
    {
      currentlist = currentSetting.getCurrentWIFISettings();
    }
    if ((currentlist != null) && (currentlist.size() != 0))
    {
      String temp = (String) currentlist.get(0);
      // The mode letter is rebuilt into the same text updateComboBox produces, such as "g" to
      // "802.11g/b" and "a" to "802.11a", so the selection can match a combo entry.
      if (temp.equalsIgnoreCase("g"))
      {
        temp = temp + "/b";
      }
      temp = "802.11" + temp;
      m_modeCombo.setSelectedItem(temp);
      m_channelCombo.setSelectedItem((String) currentlist.get(1));
      m_nameTxt.setText((String) currentlist.get(2));
      // Values other than "0" and "1" leave both SSID radios as they were.
      if (((String) currentlist.get(3)).equalsIgnoreCase("0"))
      {
        m_ssDisRadio.setSelected(true);
      }
      else if (((String) currentlist.get(3)).equalsIgnoreCase("1"))
      {
        m_ssEnRadio.setSelected(true);
      }
      m_encryCombo.setSelectedItem((String) currentlist.get(4));
      // ASCII is disabled for WEP 40 and WEP 104 only inside the "1" branch. With format "0", the
      // ASCII radio keeps whatever enabled state it had before.
      if (((String) currentlist.get(5)).equalsIgnoreCase("0"))
      {
        m_hexRadio.setSelected(true);
      }
      else if (((String) currentlist.get(5)).equalsIgnoreCase("1"))
      {
        m_asciiRadio.setSelected(true);
        String str = (String) currentlist.get(4);
        str = str.trim();
        if (str.equalsIgnoreCase("wep40") || str.equalsIgnoreCase("wep104"))
        {
          m_asciiRadio.setEnabled(false);
        }
        else
        {
          m_asciiRadio.setEnabled(true);
        }
      }
      // The key panel is rebuilt after the encryption and format are set and before setKeyText,
      // which masks whichever fields the rebuild produced.
      KeyPanelManipulation m_manipulate = new KeyPanelManipulation(this);
      m_manipulate.setPanel();
      // The key is taken only when the list has exactly seven entries; otherwise m_KeyValue keeps
      // its earlier value. setKeyText("") blanks the fields only on the ASCII path; the other
      // paths leave them as the rebuild made them.
      if (currentlist.size() == 7)
      {
        m_KeyValue = (String) currentlist.get(6);
        setKeyText(m_KeyValue);
      }
      else
      {
        setKeyText("");
      }
    }
  }

  /**
   * The real key never goes into the fields, only asterisks. Under "none", each field gets one
   * asterisk per key character and is made read-only; under hex, each field gets "**" whatever the
   * key length; under ASCII, one per character. For example, "secret" in ASCII puts "******" in
   * every key field. Each write adds another TTWIFITextInputListener, so these listeners
   * accumulate across calls.
   */
  public void setKeyText(String keyValue)
  {
    String key = "";
    Component[] comp = m_keyPanel.getComponents();
    String str = (String) m_encryCombo.getSelectedItem();
    if (str != null)
    {
      // This check does not trim, unlike enableUI and comboListener, so the entry must read
      // exactly "none" apart from case.
      if (str.equalsIgnoreCase("none"))
      {
        if (keyValue != null && !keyValue.equalsIgnoreCase(""))
        {
          for (int k = 0; k < keyValue.length(); k++)
          {
            key = key + '*';
          }
          for (int i = 0; i < comp.length; i++)
          {
            if (comp[i] instanceof JTextField)
            {
              ((JTextField) comp[i]).setText(key);
              ((JTextField) comp[i]).addCaretListener(new TTWIFITextInputListener(this));
              ((JTextField) comp[i]).setEditable(false);
            }
          }
        }
      }
      else
      {
        if (m_hexRadio.isSelected())
        {
          if (keyValue != null && !keyValue.equalsIgnoreCase(""))
          {
            for (int i = 0; i < comp.length; i++)
            {
              if (comp[i] instanceof JTextField)
              {
                ((JTextField) comp[i]).setText("**");
                ((JTextField) comp[i]).addCaretListener(new TTWIFITextInputListener(this));				
              }
            }
          }
        }
        else if (m_asciiRadio.isSelected())
        {
          // The ASCII path reads keyValue.length() with no null check, so keyValue must be
          // non-null here. An empty string sets every key field to "".
          for (int k = 0; k < keyValue.length(); k++)
          {
            key = key + '*';
          }
          for (int i = 0; i < comp.length; i++)
          {
            if (comp[i] instanceof JTextField)
            {
              ((JTextField) comp[i]).setText(key);
              ((JTextField) comp[i]).addCaretListener(new TTWIFITextInputListener(this));
            }
          }
        }
      }
    }
  }

  public void enableUI(boolean status)
  {
    m_nameTxt.setEditable(status);
    m_ssDisRadio.setEnabled(status);
    m_ssEnRadio.setEnabled(status);
    m_countryCombo.setEnabled(status);
    m_channelCombo.setEnabled(status);
    m_modeCombo.setEnabled(status);
    m_encryCombo.setEnabled(status);
    m_hexRadio.setEnabled(status);
    m_asciiRadio.setEnabled(status);
    // Removing before adding keeps exactly one m_keyCaretListener per field however often enableUI
    // runs; removing a listener that is not attached does nothing.
    Component[] comp = m_keyPanel.getComponents();
    for (int i = 0; i < comp.length; i++)
    {
      if (comp[i] instanceof JTextField)
      {
        ((JTextField) comp[i]).setEditable(status);
        ((JTextField) comp[i]).removeCaretListener(m_keyCaretListener);
        ((JTextField) comp[i]).addCaretListener(m_keyCaretListener);
      }
    }

    String str = (String) m_encryCombo.getSelectedItem();
    if (str != null)
    {
      str = str.trim();
      // For WEP 40 and WEP 104, ASCII stays disabled even when status is true.
      if (str.equalsIgnoreCase("wep40") || str.equalsIgnoreCase("wep104"))
      {
        m_asciiRadio.setEnabled(false);
        if (!m_hexRadio.isSelected() && !status)
        {
          for (int i = 0; i < comp.length; i++)
          {
            if (comp[i] instanceof JTextField)
            {
              ((JTextField) comp[i]).setEditable(false);
            }
          }
        }
      }
      else
      {
        // For other types, ASCII follows status. Under "none", the key fields are read-only
        // whatever the status.
        m_asciiRadio.setEnabled(status);

        for (int i = 0; i < comp.length; i++)
        {
          if (comp[i] instanceof JTextField)
          {
            if (str.equalsIgnoreCase("none"))
            {
              ((JTextField) comp[i]).setEditable(false);
            }
            else
            {
              ((JTextField) comp[i]).setEditable(status);
            }
          }
        }
      }
    }
    // Like every edit, enabling or disabling marks the settings as not sent.
    setDataSend(false);
  }

  public void updateComboBox(List mode, List channel)
  {
    // Both models are emptied first, so a null or empty list leaves that combo empty. Mode letters
    // get the "802.11" prefix, and "g" also gets "/b". For example, ["a", "g"] becomes "802.11a"
    // and "802.11g/b"; channels are added as given.
    m_mode.removeAllElements();
    m_channel.removeAllElements();
    if (mode != null && !mode.isEmpty())
    {
      for (int i = 0; i < mode.size(); i++)
      {
        String temp = (String) mode.get(i);
        if (temp.equalsIgnoreCase("g"))
        {
          temp = temp + "/b";
        }
        temp = "802.11" + temp;
        m_mode.addElement(temp);
      }
    }

    if (channel != null && !channel.isEmpty())
    {
      for (int j = 0; j < channel.size(); j++)
      {
        m_channel.addElement((String) channel.get(j));
      }
    }
  }

  // Joins the texts of all key fields
  public String getKeyValue()
  {
    // Returns "" when the encryption list is empty. Otherwise it joins the texts in component
    // order; for example, fields "1A" and "2B" give "1A2B". Fields still showing masks from
    // setKeyText return asterisks, while the key that was read stays in m_KeyValue.
    String strValue = "";
    if (m_encrypt.getSize() != 0)
    {
      String temp = (String) m_encryCombo.getSelectedItem();
      temp = temp.trim();
      Component[] comp = m_keyPanel.getComponents();
      for (int i = 0; i < comp.length; i++)
      {
        if (comp[i] instanceof JTextField)
        {
          strValue = strValue + ((JTextField) comp[i]).getText();
        }
      }
    }
    return strValue;
  }

  public JDialog getDialog()
  {
    return m_JDialog;
  }

  public String getWEPKeyValue()
  {
    // Returns the key from the last updateCurrentSettings call that had seven entries, or "" if
    // there was none.
    return m_KeyValue;
  }
  
  public boolean getDataSend()
  {
    // This is false after any edit in the dialog, until a caller sets it through setDataSend.
    return m_dataSend;
  }
  
  
  public void setDataSend(boolean status)
  {
    m_dataSend = status;
  }
  /** 
   * Returns the key check flag
   */
  public boolean getKeyCheck()
  {
    return m_keyCheck;
  }
  
  /**
   * Sets the key check flag
   */
  public void setKeyCheck(boolean status)
  {
	m_keyCheck = status;
  }
}
