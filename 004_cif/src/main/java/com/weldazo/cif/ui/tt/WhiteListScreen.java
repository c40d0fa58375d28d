/*
 * Builds and shows a modal dialog for viewing and editing a whitelist: an enable/disable choice,
 * one row per stored entry with a delete checkbox, and six two-character fields with an add
 * button. init saves the current look and feel, switches to the system one, builds the components
 * from a screen resource map, loads the current setting through WhiteListHandler, then centers and
 * shows the dialog. The row panels are kept in m_panelList, which updateUI rebuilds and enableUI
 * walks. The text fields, radios and message strings are public, and the add, delete and Ok
 * buttons pass this instance to their WhitelistListener. createGUI must run before readData, since
 * readData fills panels and reads radios that createGUI creates.
 */
package com.weldazo.cif.ui.tt;

import com.weldazo.cif.bo.WhiteListSetting;
import com.weldazo.cif.event.LimitedLengthDocument;
import com.weldazo.cif.event.WhitelistListener;
import com.weldazo.cif.service.WhiteListHandler;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MenuItemListener;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPad;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;

/**
 * This class does not show itself; init builds and displays the separate m_JDialog, owned by the
 * launch pad frame, and getDialog hands that dialog out.
 */
public class WhiteListScreen extends JDialog implements MenuItemListener
{
  private JDialog m_JDialog = null;
  private JPanel m_mainPanel = null;
  private JPanel m_generalPanel = null;
  private JPanel m_devicePanel = null;
  private JPanel m_deletePanel = null;
  private JPanel m_addPanel = null;
  private JPanel m_btnPanel = null;
  private JLabel m_useLabel = null;
  public JRadioButton m_enableRadio = null;
  public JRadioButton m_disableRadio = null;
  private JButton m_helpButton = null;
  private JButton m_okButton = null;
  private JButton m_addButton = null;
  private JButton m_deleteButton = null;
  public JTextField m_txt1 = null;
  public JTextField m_txt2 = null;
  public JTextField m_txt3 = null;
  public JTextField m_txt4 = null;
  public JTextField m_txt5 = null;
  public JTextField m_txt6 = null;
  /**
   * Set only by readData, from whatever WhiteListHandler returns, which may be null.
   */
  private WhiteListSetting m_currentSetting = null;
  /**
   * Holds one row panel per whitelist entry, in the order of the setting list, so index 0 here is
   * list element 1. updateUI clears and refills it.
   */
  private List m_panelList = new ArrayList();
	/**
	 * Filled from the "Error" resource key by createGUI; it and the three message strings below
	 * stay empty if createGUI never runs, and become null if their key is missing from the map.
	 */
	public String m_error = "";
  public String m_message = "";
  public String m_message1 = "";
  public String m_message2 = "";

  /**
   * Any failure is swallowed, so the look and feel in force before the call stays active.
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

  /**
   * The restore after the try block runs both on success and after a FileNotFoundException.
   * Because the dialog is modal, start does not return until it closes, so the restore happens
   * only after the dialog is gone.
   */
  public void init(ActionEvent actionEvent)
  {
    // To save ahead
    LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel();
    
    // Must come before createGUI, because Swing components take their UI delegates from the look
    // and feel active when they are constructed.
    setNativeLookAndFeel();
    
    try
    {
      createGUI();
    
      readData();
      
      start();
    }
    catch(FileNotFoundException fnfe)
    {			        
          // Reached when createGUI fails, so readData and start are skipped and no dialog is
          // shown.
          MessageHandler.displayMessage("MMI_9001");
    }
    // Restore the previous look and feel
    setLookAndFeel(oldLookAndFeel);
  }

  // Creating user interface
  private void createGUI() throws FileNotFoundException
  {
    TitledBorder titled1;
    TitledBorder titled2;
   
	  ScreenResourceManager screenResourceManager = new ScreenResourceManager();
	  Map mapping = null;
	  // All labels below are looked up by key in this map; a key that is absent yields a null
	  // text.
	  mapping = ScreenResourceManager.getScreenElements("WhiteListScreen");
	  m_error = (String) mapping.get("Error");
	  
    m_message = (String) mapping.get("Message");
    m_message1 = (String) mapping.get("Message1");
    m_message2 = (String) mapping.get("Message2");
    // Title for the borders
    titled1 = BorderFactory.createTitledBorder((String) mapping.get("Title1"));
    titled2 = BorderFactory.createTitledBorder((String) mapping.get("Title2"));

    ////////////////////////////////////////////////////////////////////////////
    // MainDialog creation
    ////////////////////////////////////////////////////////////////////////////
    m_JDialog = new JDialog(LaunchPad.getLaunchPadFrame());
    
    ////////////////////////////////////////////////////////////////////////////
    // General Panel
    ////////////////////////////////////////////////////////////////////////////
    m_generalPanel = new JPanel();
    // The fixed preferred, minimum and maximum sizes keep each section at the same width inside
    // the FlowLayout main panel.
    m_generalPanel.setBorder(titled1);
    m_generalPanel.setLayout(new BoxLayout(m_generalPanel,BoxLayout.X_AXIS));
    m_generalPanel.setPreferredSize(new Dimension(420, 45));	
    m_generalPanel.setMaximumSize(new Dimension(420, 45));	
    m_generalPanel.setMinimumSize(new Dimension(420, 45));		
    m_generalPanel.setBounds(5,5,420,45);
    
    m_useLabel = new JLabel((String)mapping.get("Uselbl"));
    m_useLabel.setFont(ConstantClass.T3FONT);
    
    // Creating radio buttons
    m_enableRadio = new JRadioButton((String)mapping.get("enable"));
    m_enableRadio.setFont(ConstantClass.T3FONT);
    // Selecting enable turns the add/delete controls and row checkboxes on; disable turns them
    // off.
    m_enableRadio.addActionListener(new ActionListener()
    {
			public void actionPerformed(ActionEvent e) 
			{
        enableUI(true);
			}
		});
    
    m_disableRadio = new JRadioButton((String)mapping.get("disable"));
    m_disableRadio.setFont(ConstantClass.T3FONT);
    m_disableRadio.addActionListener(new ActionListener()
    {
			public void actionPerformed(ActionEvent e) 
			{
        enableUI(false);
			}
		});
    
    // Adding radio buttons into group
    ButtonGroup generalButtonGroup = new ButtonGroup();
    // Grouping makes the two radios exclusive. Until a setting selects one, neither is selected.
    generalButtonGroup.add(m_enableRadio);
    generalButtonGroup.add(m_disableRadio);

    m_generalPanel.add(Box.createHorizontalStrut(5));
    m_generalPanel.add(m_useLabel);
    m_generalPanel.add(Box.createHorizontalStrut(10));
    m_generalPanel.add(m_enableRadio);
    m_generalPanel.add(Box.createHorizontalStrut(8));
    m_generalPanel.add(m_disableRadio);
    
    ////////////////////////////////////////////////////////////////////////////
    // Device Panel
    ////////////////////////////////////////////////////////////////////////////
    GridLayout gridLayout = new GridLayout(10,3,5,0);
    
    m_devicePanel = new JPanel();
    m_devicePanel.setBorder(titled2);
    // A vertical BoxLayout stacks the row panels that updateUI adds, each preceded by a 5-pixel
    // strut.
    m_devicePanel.setLayout(new BoxLayout(m_devicePanel,BoxLayout.Y_AXIS));
    m_devicePanel.setPreferredSize(new Dimension(420, 315));	
    m_devicePanel.setMaximumSize(new Dimension(420, 315));	
    m_devicePanel.setMinimumSize(new Dimension(420, 315));		
    m_devicePanel.setBounds(5,55,420,315);
    
    ////////////////////////////////////////////////////////////////////////////
    // Delete Panel
    ////////////////////////////////////////////////////////////////////////////
    m_deletePanel = new JPanel();
    m_deletePanel.setLayout(new BoxLayout(m_deletePanel,BoxLayout.X_AXIS));
    m_deletePanel.setPreferredSize(new Dimension(395, 30));	
    m_deletePanel.setMaximumSize(new Dimension(395, 30));	
    m_deletePanel.setMinimumSize(new Dimension(395, 30));		
    m_deletePanel.setBounds(5,375,395,30);	
    
    m_deleteButton = new JButton((String)mapping.get("Delete"));
    m_deleteButton.setFont(ConstantClass.T3FONT);
    // The listener gets this screen so it can reach the public fields and the row list; the second
    // argument names the action it performs.
    m_deleteButton.addActionListener(new WhitelistListener(this,"delete"));
    
    m_deletePanel.add(Box.createHorizontalStrut(130));
    m_deletePanel.add(m_deleteButton);
    
    ////////////////////////////////////////////////////////////////////////////
    // Add Panel
    ////////////////////////////////////////////////////////////////////////////
    m_addPanel = new JPanel();
    m_addPanel.setLayout(new BoxLayout(m_addPanel,BoxLayout.X_AXIS));
    m_addPanel.setPreferredSize(new Dimension(395, 30));	
    m_addPanel.setMaximumSize(new Dimension(395, 30));	
    m_addPanel.setMinimumSize(new Dimension(395, 30));		
    m_addPanel.setBounds(5,410,395,30);	
    
    m_txt1 = new JTextField(2);
    m_txt1.setMaximumSize(new Dimension(30, 25));
    m_txt1.setFont(ConstantClass.T3FONT);
    // Each field needs its own LimitedLengthDocument instance, built with 2, matching the two
    // columns given to the field.
    m_txt1.setDocument(new LimitedLengthDocument(2));    
    
    m_txt2 = new JTextField(2);
    m_txt2.setMaximumSize(new Dimension(30, 25));
    m_txt2.setFont(ConstantClass.T3FONT);
    m_txt2.setDocument(new LimitedLengthDocument(2));    
    
    m_txt3 = new JTextField(2);
    m_txt3.setMaximumSize(new Dimension(30, 25));
    m_txt3.setFont(ConstantClass.T3FONT);
    m_txt3.setDocument(new LimitedLengthDocument(2));    
    
    m_txt4 = new JTextField(2);
    m_txt4.setMaximumSize(new Dimension(30, 25));
    m_txt4.setFont(ConstantClass.T3FONT);
    m_txt4.setDocument(new LimitedLengthDocument(2));    
    
    m_txt5 = new JTextField(2);
    m_txt5.setMaximumSize(new Dimension(30, 25));
    m_txt5.setFont(ConstantClass.T3FONT);
    m_txt5.setDocument(new LimitedLengthDocument(2));    
    
    m_txt6 = new JTextField(2);
    m_txt6.setMaximumSize(new Dimension(30, 25));
    m_txt6.setFont(ConstantClass.T3FONT);
    m_txt6.setDocument(new LimitedLengthDocument(2));    
 
    m_addButton = new JButton((String)mapping.get("Add"));
    m_addButton.setFont(ConstantClass.T3FONT);
    m_addButton.addActionListener(new WhitelistListener(this,"add"));
    
    // The fields are laid out left to right in order m_txt1 to m_txt6, separated by 2-pixel
    // struts.
    m_addPanel.add(Box.createHorizontalStrut(20));
    m_addPanel.add(m_txt1);
    m_addPanel.add(Box.createHorizontalStrut(2));
    m_addPanel.add(m_txt2);
    m_addPanel.add(Box.createHorizontalStrut(2));
    m_addPanel.add(m_txt3);
    m_addPanel.add(Box.createHorizontalStrut(2));
    m_addPanel.add(m_txt4);
    m_addPanel.add(Box.createHorizontalStrut(2));
    m_addPanel.add(m_txt5);
    m_addPanel.add(Box.createHorizontalStrut(2));
    m_addPanel.add(m_txt6);
    m_addPanel.add(Box.createHorizontalStrut(30));
    m_addPanel.add(m_addButton);
    
    ////////////////////////////////////////////////////////////////////////////
    // Button Panel
    ////////////////////////////////////////////////////////////////////////////
    m_btnPanel = new JPanel();
    m_btnPanel.setLayout(new BoxLayout(m_btnPanel,BoxLayout.X_AXIS));
    m_btnPanel.setPreferredSize(new Dimension(395, 45));	
    m_btnPanel.setMaximumSize(new Dimension(395, 45));	
    m_btnPanel.setMinimumSize(new Dimension(395, 45));		
    m_btnPanel.setBounds(5,445,395,45);
    
    // Ok (apply) Button
    m_okButton = new JButton((String)mapping.get("Ok"));
    m_okButton.setFont(ConstantClass.T3FONT);
    m_okButton.addActionListener(new WhitelistListener(this,"Ok"));
   
    m_helpButton = new JButton((String)mapping.get("Help"));
    m_helpButton.setFont(ConstantClass.T3FONT);
    m_helpButton.addActionListener(new ActionListener()
		{
            public void actionPerformed(ActionEvent e)
			{
              // m_JDialog is passed as the owner so the help opens relative to this dialog rather
              // than the launch pad.
              IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow(m_JDialog,"Connecting_to_the_WLAN_Interface");
			}
		});
    
    m_btnPanel.add(Box.createHorizontalStrut(15));
    m_btnPanel.add(m_helpButton);
    m_btnPanel.add(Box.createHorizontalStrut(150));
    m_btnPanel.add(m_okButton);
    
    ////////////////////////////////////////////////////////////////////////////
    // Main Panel
    ////////////////////////////////////////////////////////////////////////////
    m_mainPanel = new JPanel();
    m_mainPanel.setLayout(new FlowLayout());
    m_mainPanel.setPreferredSize(new Dimension(410, 495));	
    m_mainPanel.setMaximumSize(new Dimension(410, 495));	
    m_mainPanel.setMinimumSize(new Dimension(410, 495));		
    m_mainPanel.setBounds(10,10,410,495);
    
    m_mainPanel.add(m_generalPanel);
    m_mainPanel.add(m_devicePanel);
    m_mainPanel.add(m_deletePanel);
    m_mainPanel.add(m_addPanel);
    m_mainPanel.add(m_btnPanel);
    
    m_JDialog.setTitle((String)mapping.get("Title"));
    // Modality makes show in start block until the dialog closes, which is what delays the
    // look-and-feel restore in init.
    m_JDialog.setModal(true);
    m_JDialog.setResizable(false);
    m_JDialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
    // The dialog is 30 pixels wider and 25 taller than the 410x495 main panel, leaving room for
    // the frame borders and title bar.
    m_JDialog.setSize(new Dimension(440,520));
    m_JDialog.getContentPane().add(m_mainPanel);
  }
  
  // Get the current setting from the handler
  private void readData()
  {
    WhiteListHandler whiteListHandler = new WhiteListHandler();
    // A null result is passed straight to updateUI, which then shows no rows and leaves both
    // radios unselected.
    m_currentSetting = whiteListHandler.getCurrentSetting();
    updateUI(m_currentSetting);	
    // Runs after updateUI so the row checkboxes already exist. If neither radio is selected, the
    // controls start enabled.
    enableUI(!m_disableRadio.isSelected());
  }
  
  // Update UI
  public void updateUI(WhiteListSetting settings)
  {
    // Old rows are dropped from both the list and the panel, so calling this again replaces rows
    // instead of appending duplicates.
    m_panelList.clear();
    
    m_devicePanel.removeAll();
    
    List newList = new ArrayList();
    String m_status = "";
    if(settings != null)
    {
      // A non-null setting must supply at least the flag element at index 0, because it is read
      // unconditionally.
      newList = settings.getWiteListSetting();
      m_status = (String)newList.get(0);
      // "1" selects enable and "0" selects disable, ignoring case; any other value leaves the
      // radios as they were. For example ["1","AB","CD"] selects enable and builds two rows,
      // labelled AB and CD.
      if(m_status.equalsIgnoreCase("1"))
      {
        m_enableRadio.setSelected(true);
      }
      else if(m_status.equalsIgnoreCase("0"))
      {
        m_disableRadio.setSelected(true);
      }
    }
    
    // First item of list is use whitelist. start reading from 1
    for (int i = 1 ; i < newList.size(); i++)
    {
      JLabel m_macLbl = new JLabel((String)newList.get(i));
      m_macLbl.setMaximumSize(new Dimension(120,25));
      
      JCheckBox m_macCheck = new JCheckBox();
      m_macCheck.setMaximumSize(new Dimension(25,25));
      
      // Child order is strut, label, strut, checkbox, which puts the checkbox at component index
      // 3, where enableUI looks for it.
      JPanel m_macPanel = new JPanel();
      m_macPanel.setLayout(new BoxLayout(m_macPanel,BoxLayout.X_AXIS));
      m_macPanel.setMaximumSize(new Dimension(300,30));
      m_macPanel.add(Box.createHorizontalStrut(5));
      m_macPanel.add(m_macLbl);
      m_macPanel.add(Box.createHorizontalStrut(10));
      m_macPanel.add(m_macCheck);
      
      m_panelList.add(m_macPanel);
    }
 
    // Rows are added to the visible panel only after the list is complete, each preceded by a
    // 5-pixel vertical gap.
    for (int m = 0; m < m_panelList.size(); m++)
    {
      m_devicePanel.add(Box.createVerticalStrut(5));
      m_devicePanel.add((JPanel)m_panelList.get(m));
    }

    // Needed because this method is public and can change rows after the dialog is showing;
    // without it new rows would not be laid out or drawn.
    m_devicePanel.repaint();
    m_devicePanel.revalidate();
  }

  // Start up method
  private void start()
  {
    Toolkit toolkit = null;
    Dimension dimension = null;	 
    toolkit = Toolkit.getDefaultToolkit();
    dimension = toolkit.getScreenSize();
    // Example: on a 1280x1024 screen the 440x520 dialog is placed at ((1280-440)/2, (1024-520)/2)
    // = (420, 252).
    int nScreenHeight = (int) dimension.getHeight();
    int nScreenWidth = (int) dimension.getWidth();
    int nFrameHeight = m_JDialog.getHeight();
    int nFrameWidth = m_JDialog.getWidth();

	  //for centering the JDialog
    m_JDialog.setLocation((nScreenWidth - nFrameWidth) / 2, (nScreenHeight - nFrameHeight) / 2);
    // Blocks here until the modal dialog is closed.
    m_JDialog.show();
  }
  
  public JDialog getDialog()
  {
    return m_JDialog;
  }
  
  /**
   * Returns the live list, so callers see later rebuilds by updateUI and changes they make affect
   * enableUI.
   */
  public List getPanelList()
  {
    return m_panelList;
  }
  
  /**
   * Only the add/delete buttons, the six fields and the row checkboxes are toggled; the radios,
   * help and OK buttons stay usable so the user can switch back and apply.
   */
  public void enableUI(boolean bool)
  {
    m_deleteButton.setEnabled(bool);
    m_addButton.setEnabled(bool);
            
    // setEditable rather than setEnabled leaves the fields readable and selectable while blocking
    // input.
    m_txt1.setEditable(bool);
    m_txt2.setEditable(bool);
    m_txt3.setEditable(bool);
    m_txt4.setEditable(bool);
    m_txt5.setEditable(bool);
    m_txt6.setEditable(bool);
            
    List panelList = getPanelList();
    for(int i = 0; i < panelList.size(); i++)
    {
      JPanel newPanel = (JPanel)panelList.get(i);
      // Component 3 of each row panel is its checkbox
      JCheckBox deleteCheck = (JCheckBox)newPanel.getComponent(3);
      // Each row checkbox follows the same flag, so rows added later by updateUI need another
      // enableUI call to match.
      deleteCheck.setEnabled(bool);
    }
  }
}
