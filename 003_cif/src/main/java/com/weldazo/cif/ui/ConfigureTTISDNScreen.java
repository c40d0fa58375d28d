/*
 * Runs a Swing action that opens a modal dialog for ISDN settings: an interface-enable and a power
 * checkbox, an interface selector ("1" or "2"), and four combo boxes of numbers for speech, audio,
 * UDI and RDI. Each event creates a fresh instance whose init runs createGUI, readData and start
 * in that order, because readData fills components that createGUI builds. Data passes through
 * shared singletons: input is set on CIFManager, ActionManager runs named reads, and results are
 * taken back from CIFManager or CIFDataModelBO. Changing the interface reruns the number reads. OK
 * sends the selections to ISDNConfigurationHandler.
 */
package com.weldazo.cif.ui;

import com.weldazo.cif.bo.CIFDataModelBO;
import com.weldazo.cif.bo.ISDNSettings;
import com.weldazo.cif.bo.MSNNumbers;
import com.weldazo.cif.service.ISDNConfigurationHandler;
import com.weldazo.cif.service.CIFManager;
import com.weldazo.commonlib.ActionManager;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.cif.bo.InterfaceConfig;
import com.weldazo.security.service.SecurityManager;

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
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.AbstractAction;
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
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * This is the class for Configure ISDN setting
 */
public class ConfigureTTISDNScreen extends AbstractAction {

	private static final long serialVersionUID = -4498404428939655131L;
	
	/**
	 * Owned by the launch pad's main frame and created with each instance, so every getScreen call
	 * gets its own dialog.
	 */
	private JDialog m_JDialog = new JDialog(LaunchPadUI.getLaunchPadUI()
			.getMainFrame());
	private JPanel m_mainPanel = null;

	private JPanel m_interfacePanel = null;

	private JPanel m_statusPanel = null;

	private JPanel m_numberPanel = null;

	private JPanel m_btnPanel = null;

	public JLabel m_interfaceLabel = null;

	public JLabel m_speechLabel = null;

	public JLabel m_audioLabel = null;

	public JLabel m_udiLabel = null;

	public JLabel m_rdiLabel = null;

	public JComboBox m_interfaceCombo = null;

	public JComboBox m_speechCombo = null;

	public JComboBox m_audioCombo = null;

	public JComboBox m_udiCombo = null;

	public JComboBox m_rdiCombo = null;

	public Vector m_interfaceLst = null;

	public DefaultComboBoxModel m_interface = null;

	public DefaultComboBoxModel m_speech = null;

	public DefaultComboBoxModel m_audio = null;

	public DefaultComboBoxModel m_udi = null;

	public DefaultComboBoxModel m_rdi = null;

	public JCheckBox m_interfaceCheck = null;

	public JCheckBox m_powerCheck = null;

	public JButton m_helpButton = null;

	private JButton m_okButton = null;

	private JButton m_cancelButton = null;

	/**
	 * Current numbers returned by "itmsn_read"; refreshComboBox only uses them when there are
	 * exactly four, in speech, audio, UDI, RDI order.
	 */
	private List m_MSNList = new ArrayList();

	/**
	 * Candidate numbers returned by "itmsnlist_read"; refreshComboBox reads sublists 0 to 3 as
	 * speech, audio, UDI and RDI.
	 */
	private List m_numberLst;

	/**
	 * Status used for the ISDN interface when the read returns a null status, so the checkbox
	 * starts unchecked.
	 */
	public static final String m_dualstatus = "0";

	/**
	 * Set to "Isdn1" or "Isdn2" by the interface combo listener and passed to each number read it
	 * triggers.
	 */
	public String m_strInterfaceName = "";
	
	/**
	 * Both hold "0" or "1" once readData has run, and both are sent with every number read; until
	 * then they are empty.
	 */
	public String interfaceStatus = "";
	public String powerStatus = "";
	public String interfaceName = "isdn";
	
	private Dimension DimensionCombobox = null; 
	
	 /**
	  * Topic key passed to the help broker by the Help button.
	  */
	 private String m_smyAliasName = "ConfigureTTISDNScreen";  
	 
	 /**
	  * Holds the instance most recently built by getScreen.
	  */
	 private static ConfigureTTISDNScreen screen = null;
	 /**
	  * Taken from the current session when the instance is constructed.
	  */
	 public String utbrandName = SecurityManager.getSecurityManager().getSessionInfo().getBrandName();
	

	/**
	 * Each call replaces the static reference with a new instance, so the screen never reuses
	 * components or state from an earlier opening.
	 */
	public static ConfigureTTISDNScreen getScreen() {
		screen = new ConfigureTTISDNScreen();
		return screen;
	}

	private ConfigureTTISDNScreen() {
	}

	/**
	 *
	 * This method perform action
	 */
	public void actionPerformed(ActionEvent e) {

		System.err.println("-------------");
		// Builds and shows a new screen instead of using the instance that received the event.
		getScreen().init();

	}

	/**
	 * This method created GUI ,read ISDN Data and start GUI at the time of
	 * launching
	 */
	public void init() {
		// If createGUI throws, the exception is only printed and readData and start are skipped,
		// so no dialog is shown; start blocks until the modal dialog closes.
		try {
			createGUI();
			readData();
			start();
		} catch (FileNotFoundException fnfe) {
			System.out.println(fnfe.toString());

		}
	}

	/**
	 * This method creates the GUI from the screen's resource mapping
	 */
	public void createGUI() throws FileNotFoundException {
		Map mapping = null;
		
		// Every visible text comes from this mapping by key (Title, title1 to title3, labels,
		// check boxes, buttons); a missing key gives null text.
		mapping = ScreenResourceManager.getScreenElements("ConfigureISDNSettingsScreen");

		// Shared size: the maximum for the interface combo and the preferred size for the four
		// number combos.
		DimensionCombobox = new Dimension(50, 25);

		TitledBorder m_titledBorder1 =null;
		TitledBorder m_titledBorder2 = null;
		TitledBorder m_titledBorder3 = null;
		
		m_JDialog.setTitle((String)mapping.get("Title"));
		m_JDialog.setModal(true);
		m_JDialog.setResizable(false);
		m_JDialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		// Fixed size with resizing turned off, so the panels' fixed sizes below decide the layout.
		m_JDialog.setSize(new Dimension(379, 323));

		m_titledBorder1 = BorderFactory.createTitledBorder(new EtchedBorder(),(String)mapping.get("title1"), TitledBorder.LEFT,
				TitledBorder.TOP, ConstantClass.T3FONT);
		m_titledBorder2 = BorderFactory.createTitledBorder(new EtchedBorder(),(String)mapping.get("title2"), TitledBorder.LEFT,
				TitledBorder.TOP, ConstantClass.T3FONT);
		m_titledBorder3 = BorderFactory.createTitledBorder(new EtchedBorder(),(String)mapping.get("title3"), TitledBorder.LEFT,
				TitledBorder.TOP, ConstantClass.T3FONT);

		m_interfaceLabel = new JLabel((String)mapping.get("InterfaceLabel"));
		m_interfaceLabel.setMaximumSize(new Dimension(70, 40));
		m_interfaceLabel.setFont(ConstantClass.T3FONT);
		// Only interfaces "1" and "2" are offered, and "1" is selected first, which matches the
		// "Isdn1" that readData reads at startup.
		m_interfaceLst = new Vector();
		m_interfaceLst.add("1");
		m_interfaceLst.add("2");
		m_interface= new DefaultComboBoxModel(m_interfaceLst);
		m_interfaceCombo = new JComboBox(m_interface);
		m_interfaceCombo.setMaximumSize(DimensionCombobox);
		m_interfaceCombo.setBackground(Color.white);
		m_interfaceCombo.setSelectedItem(m_interfaceLst.get(0));
		
		m_interfaceCombo.addItemListener(new ItemListener() {

			public void itemStateChanged(ItemEvent e) {
				// A selection change also fires a DESELECTED event for the old item; reacting only
				// to SELECTED stops the reads from running twice.
				if (e.getStateChange() == ItemEvent.SELECTED) {
					String interfaceCombo = (String) m_interfaceCombo
							.getSelectedItem();

					if (interfaceCombo.equalsIgnoreCase("1")) {

						m_strInterfaceName = "Isdn1";

					} else {
						m_strInterfaceName = "Isdn2";
					}

					// One "itmsnlist_read" runs for each coding, in this order.
					ArrayList codingList = new ArrayList();
					codingList.add("ambe");
					codingList.add("isdn64");
					codingList.add("udi");
					codingList.add("rdi");

					// Clears earlier responses so results from the other interface are not reused;
					// if a read sets nothing, updateUI receives null and empties the combos.
					CIFManager.getCIFManager().setITMSNLISTresponse(null);
					CIFManager.getCIFManager().setITMSNResponse(null);

					for (int i = 0; i < codingList.size(); i++) {

						String coding = (String) codingList.get(i);
						// Sets the input for the next "itmsnlist_read": interface type, both
						// status strings, the chosen interface and one coding.
						CIFManager.getCIFManager().setInputData(
								interfaceName, interfaceStatus, powerStatus,
								m_strInterfaceName, coding);
						ActionManager.getActionManager().performAction(
								"itmsnlist_read");

					}

					ActionManager.getActionManager().performAction(
							"itmsn_read");

					m_numberLst = CIFManager.getCIFManager()
							.getITMSNLISTresponse();

					m_MSNList = CIFManager.getCIFManager().getITMSNResponse();

					updateUI(m_numberLst, m_MSNList);

				}

			}
		});

		m_statusPanel = new JPanel();
		m_statusPanel.setBorder(m_titledBorder2);
		m_statusPanel.setLayout(new BoxLayout(m_statusPanel, BoxLayout.X_AXIS));
		m_statusPanel.setPreferredSize(new Dimension(380, 55));
		m_statusPanel.setMaximumSize(new Dimension(380, 55));
		m_statusPanel.setMinimumSize(new Dimension(380, 55));
		m_interfaceCheck = new JCheckBox((String)mapping.get("InterfaceCheck"));
		m_powerCheck = new JCheckBox((String)mapping.get("PowerCheck"));
		m_interfaceCheck.setFont(ConstantClass.T3FONT);
		// Neither checkbox takes keyboard focus; they can only be toggled with the mouse.
		m_powerCheck.setFocusable(false);
		m_interfaceCheck.setFocusable(false);
		m_powerCheck.setFont(ConstantClass.T3FONT);

		m_statusPanel.add(Box.createHorizontalStrut(1));
		m_statusPanel.add(m_interfaceCheck);
		// Glue pushes the power checkbox to the right edge and leaves the interface checkbox on
		// the left.
		m_statusPanel.add(Box.createGlue());
		m_statusPanel.add(m_powerCheck);
		m_statusPanel.add(Box.createHorizontalStrut(1));
		
		GridLayout gridLayout = null;
		// Five rows by two columns with 25 px horizontal and 10 px vertical gaps; the ten
		// components added below fill it row by row in add order.
		gridLayout = new GridLayout(5, 2, 25, 10);
		m_numberPanel = new JPanel();
		m_numberPanel.setBorder(m_titledBorder3);
		m_numberPanel.setLayout(gridLayout);
		m_numberPanel.setPreferredSize(new Dimension(380, 200));
		m_numberPanel.setMaximumSize(new Dimension(380, 200));
		m_numberPanel.setMinimumSize(new Dimension(380, 200));

		// The number combos start empty and are filled later by refreshComboBox.
		m_speech = new DefaultComboBoxModel();
		m_speechCombo = new JComboBox(m_speech);
		m_speechCombo.setPreferredSize(DimensionCombobox);
		m_speechCombo.setBackground(Color.white);

		m_audio = new DefaultComboBoxModel();
		m_audioCombo = new JComboBox(m_audio);
		m_audioCombo.setPreferredSize(DimensionCombobox);
		m_audioCombo.setBackground(Color.white);

		m_udi = new DefaultComboBoxModel();
		m_udiCombo = new JComboBox(m_udi);
		m_udiCombo.setPreferredSize(DimensionCombobox);
		m_udiCombo.setBackground(Color.white);

		m_rdi = new DefaultComboBoxModel();
		m_rdiCombo = new JComboBox(m_rdi);
		m_rdiCombo.setPreferredSize(DimensionCombobox);
		m_rdiCombo.setBackground(Color.white);


		m_speechLabel = new JLabel((String)mapping.get("SpeechLabel"));
		m_speechLabel.setMaximumSize(new Dimension(70, 30));
		m_speechLabel.setFont(ConstantClass.T3FONT);
		m_audioLabel = new JLabel((String)mapping.get("AudioLabel"));
		m_audioLabel.setMaximumSize(new Dimension(70, 30));
		m_audioLabel.setFont(ConstantClass.T3FONT);
		m_udiLabel = new JLabel((String)mapping.get("UDILabel"));
		m_udiLabel.setMaximumSize(new Dimension(70, 30));
		m_udiLabel.setFont(ConstantClass.T3FONT);
		m_rdiLabel = new JLabel((String)mapping.get("RDILabel"));
		m_rdiLabel.setMaximumSize(new Dimension(70, 30));
		m_rdiLabel.setFont(ConstantClass.T3FONT);

		// The first row puts the label before its combo, while the other four rows put the combo
		// before its label.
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

		m_btnPanel = new JPanel();
		m_btnPanel.setLayout(new BoxLayout(m_btnPanel, BoxLayout.X_AXIS));
		m_btnPanel.setBorder(new CompoundBorder(new EmptyBorder(2, 2, 2, 1),
				new EtchedBorder()));
		m_btnPanel.setPreferredSize(new Dimension(380, 40));
		m_btnPanel.setMaximumSize(new Dimension(380, 40));
		m_btnPanel.setMinimumSize(new Dimension(380, 40));
		m_okButton = new JButton((String)mapping.get("OKButton"));
		m_okButton.setMaximumSize(new Dimension(75, 22));
		// Sends what the 004 TT OK listener sends (that listener takes the 004 TT screen only).
		m_okButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// An empty combo contributes "" so the vector always has four entries in speech,
				// audio, UDI, RDI order.
				Vector numbers = new Vector();
				JComboBox[] combos = {m_speechCombo, m_audioCombo, m_udiCombo, m_rdiCombo};
				for (int i = 0; i < combos.length; i++)
					numbers.add(combos[i].getItemCount() != 0 ? combos[i].getSelectedItem() : "");
				List msnList = new ArrayList();
				// Index 1 is interface "2", so e.g. choosing "2" sends "Isdn2" and any other index
				// sends "Isdn1"; the list holds the name followed by the numbers.
				msnList.add(m_interfaceCombo.getSelectedIndex() == 1 ? "Isdn2" : "Isdn1");
				msnList.add(new MSNNumbers(numbers));
				// The dialog closes only when the handler returns true; otherwise it stays open
				// with the user's choices intact.
				if (new ISDNConfigurationHandler().setCurrentSettings(new ISDNSettings(
						m_interfaceCheck.isSelected(), false, m_powerCheck.isSelected(), null), msnList))
					disposeDialog();
			}
		});
		m_okButton.setFont(ConstantClass.T3FONT);
		m_cancelButton = new JButton((String)mapping.get("CancelButton"));
		m_cancelButton.setMaximumSize(new Dimension(75, 22));
		m_cancelButton.setFont(ConstantClass.T3FONT);

		m_cancelButton.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {

				// Closes the dialog without sending anything.
				m_JDialog.dispose();

			}
		});

		m_helpButton = new JButton((String)mapping.get("HelpButton"));
		m_helpButton.setMaximumSize(new Dimension(75, 22));
		m_helpButton.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// Opens help for this screen's alias in the main window; the dialog stays open.
				IMDHelpBroker helpbroker=IMDHelpBroker.getIMDHelpBroker();
				helpbroker.displayHelpInMainWindow(m_smyAliasName);  


			}
		});
		m_helpButton.setFont(ConstantClass.T3FONT);

		// Help sits on the left, and glue pushes OK and Cancel to the right.
		m_btnPanel.add(Box.createHorizontalStrut(1));
		m_btnPanel.add(m_helpButton);
		m_btnPanel.add(Box.createGlue());
		m_btnPanel.add(m_okButton);
		m_btnPanel.add(Box.createHorizontalStrut(1));
		m_btnPanel.add(m_cancelButton);
		m_btnPanel.add(Box.createHorizontalStrut(1));

		m_mainPanel = new JPanel();
		m_mainPanel.setLayout(new BoxLayout(m_mainPanel, BoxLayout.Y_AXIS));
		m_mainPanel.setPreferredSize(new Dimension(400, 300));
		m_mainPanel.setMaximumSize(new Dimension(400, 300));
		m_mainPanel.setMinimumSize(new Dimension(400, 300));
		m_mainPanel.setBounds(10, 10, 400, 300);
		m_mainPanel.add(Box.createVerticalStrut(2));

		m_mainPanel.add(m_statusPanel);
		m_mainPanel.add(Box.createVerticalStrut(2));

		m_mainPanel.add(m_numberPanel);
		
		m_mainPanel.add(Box.createVerticalStrut(1));

		m_mainPanel.add(m_btnPanel);
		m_JDialog.getContentPane().add(m_mainPanel);
	}

	/**
	 * This method reads Interface and interface data as default value
	 */
	public void readData() {

		// Must run before getINISStatus, which returns the interface statuses this read produces.
		ActionManager.getActionManager().performAction("inis_read");

		List interfaces = CIFManager.getCIFManager().getINISStatus();

		String strInterface = null;
		String status = null;
		InterfaceConfig config = null;

		Iterator iter = interfaces.iterator();

		while (iter.hasNext()) {
			config = (InterfaceConfig) iter.next();
			strInterface = config.getInterface();
			status = config.getStatus();
			// Entries without an interface name are skipped; only the first "isdn" entry, matched
			// case-insensitively, is used.
			if (strInterface == null)
				continue;
			if (strInterface.equalsIgnoreCase("isdn")) {
				if (status == null)
					status = m_dualstatus;
				// A status other than "0" or "1" leaves the checkbox unchanged and interfaceStatus
				// empty.
				if (status.equals("0")) {
					m_interfaceCheck.setSelected(false);
					interfaceStatus ="0";
				}
				if (status.equals("1")) {
					m_interfaceCheck.setSelected(true);
					interfaceStatus = "1";
				}
				break;

			}

		}
		
		ActionManager.getActionManager().performAction("itisdn_read");

		// The power mode comes from the response map filled by "itisdn_read".
		HashMap itisdnmap = CIFDataModelBO.getCIFDataModelBO().getResponseMap();
		String powermode = (String) itisdnmap.get("powermodestatus");
		System.err
		.println("-------------------" + powermode + "--------------------------------");
		// Only "1", in any case, turns power on; any other value clears the checkbox and stores
		// "0".
		if (powermode .equalsIgnoreCase("1")){
			m_powerCheck.setSelected(true);
			powerStatus = "1";
		}
		else{
			m_powerCheck.setSelected(false);
			powerStatus = "0";
		}

		ArrayList codingList = new ArrayList();
		codingList.add("ambe");
		codingList.add("isdn64");
		codingList.add("udi");
		codingList.add("rdi");
		
		CIFManager.getCIFManager().setITMSNLISTresponse(null);
		CIFManager.getCIFManager().setITMSNResponse(null);

		for (int i = 0; i < codingList.size(); i++) {

			String coding = (String) codingList.get(i);
			// The first read always uses "Isdn1", matching the interface combo's default selection
			// of "1".
			CIFManager.getCIFManager().setInputData(interfaceName, interfaceStatus, powerStatus, "Isdn1", coding);
			ActionManager.getActionManager().performAction("itmsnlist_read");

		}

		m_numberLst = CIFManager.getCIFManager().getITMSNLISTresponse();
		

		// Runs after the candidate lists are read, so both responses refer to the same Isdn1
		// input.
		ActionManager.getActionManager().performAction("itmsn_read");

		m_MSNList = CIFManager.getCIFManager().getITMSNResponse();

		updateUI(m_numberLst, m_MSNList);

	}

	/**
	 * This method updates JComboboxes values
	 */
	public void updateUI(List testList, List currentList) {

		// Without both lists, all four combos are emptied and nothing is selected.
		if (testList == null || currentList == null) {

			m_speech.removeAllElements();
			m_audio.removeAllElements();
			m_udi.removeAllElements();
			m_rdi.removeAllElements();

			return;
		}

		m_interfaceCombo.setSelectedItem("Isdn1");
		System.err.println("configureTTisdn-----------------" +m_interfaceCombo.getSelectedItem() );
		refreshComboBox(testList, currentList);

	}

	/**
	 * This method updates JComboboxes values
	 */
	public void refreshComboBox(List testList, List readList) {

		// The models are cleared first so entries do not build up when the interface is switched
		// repeatedly.
		m_speech.removeAllElements();
		m_audio.removeAllElements();
		m_udi.removeAllElements();
		m_rdi.removeAllElements();

		m_numberLst = testList;

		List speechList = new ArrayList();
		List audioList = new ArrayList();
		List udiList = new ArrayList();
		List rdiList = new ArrayList();

		// A null list leaves all four sublists empty, so every combo stays empty.
		if(m_numberLst != null){
			speechList = (List) m_numberLst.get(0);
			audioList = (List) m_numberLst.get(1);
			udiList = (List) m_numberLst.get(2);
			rdiList = (List) m_numberLst.get(3);
		}

		// the tested numbers are shown in the combo boxes
		for (int w = 0; w < speechList.size(); w++) {

			m_speech.addElement((String) speechList.get(w));

		}

		for (int x = 0; x < audioList.size(); x++)
			m_audio.addElement((String) audioList.get(x));
		for (int y = 0; y < udiList.size(); y++)
			m_udi.addElement((String) udiList.get(y));
		for (int z = 0; z < rdiList.size(); z++)
			m_rdi.addElement((String) rdiList.get(z));

		// Adding the first element to an empty DefaultComboBoxModel selects it, so each combo
		// shows its first number unless this step picks another. For example, with speech
		// candidates "11","12" and a read list whose speech entry is "12", "12" is selected; a
		// value not in the list leaves "11" selected.
		if (readList != null && readList.size() == 4) {
			m_speechCombo.setSelectedItem((String) readList.get(0));
			m_audioCombo.setSelectedItem((String) readList.get(1));
			m_udiCombo.setSelectedItem((String) readList.get(2));
			m_rdiCombo.setSelectedItem((String) readList.get(3));
		}
		
		System.err.println("configurettisdn--------------" +m_speechCombo.getSelectedItem());
		
	}

	/**
	 * This method display/pack the GUI
	 * 
	 */
	private void start() {
		
		System.err.println( m_speechCombo.getSelectedItem());
       
		// Lays out and repaints the filled components before centering; setVisible then blocks,
		// because the dialog is modal.
		m_JDialog.validate();
		m_JDialog.repaint();

		setLocation(m_JDialog);
		m_JDialog.setVisible(true);

	}

	/**
	 * 
	 * Set Location
	 */
	public void setLocation(JDialog dialog) {
		// Centers the dialog on screen: with a 1920x1080 screen and a 379x323 dialog, it goes to
		// ((1920-379)/2, (1080-323)/2) = (770, 378).
		Toolkit toolkit = null;
		Dimension dimension = null;
		int nScreenHeight;
		int nScreenWidth;

		int nFrameHeight;
		int nFrameWidth;
		toolkit = Toolkit.getDefaultToolkit();

		dimension = toolkit.getScreenSize();
		nScreenHeight = (int) dimension.getHeight();
		nScreenWidth = (int) dimension.getWidth();

		nFrameHeight = m_JDialog.getHeight();
		nFrameWidth = m_JDialog.getWidth();
		m_JDialog.setLocation((nScreenWidth - nFrameWidth) / 2,
				(nScreenHeight - nFrameHeight) / 2);

	}

	/**
	 * This method return Interface checkbox
	 */
	public JCheckBox getInterfaceCheckBox() {
		return m_interfaceCheck;
	}

	/**
	 * This method return power checkbox
	 */
	public JCheckBox getPowerCheckBox() {
		return m_powerCheck;
	}

	/**
	 * There is no speech text field; returns null
	 */
	public JTextField getSpeechTextField() {
		return null;
	}

	/**
	 * There is no audio text field; returns null
	 */
	public JTextField getAudioTextField() {
		return null;
	}

	/**
	 * There is no UDI text field; returns null
	 */
	public JTextField getUDITextField() {
		return null;
	}

	/**
	 * There is no RDI text field; returns null
	 */
	public JTextField getRDITextField() {
		return null;
	}

	/**
	 * This method dispose the dailog
	 */
	public void disposeDialog() {

		// Called by the OK listener after the handler accepts the settings.
		m_JDialog.dispose();

	}
}
