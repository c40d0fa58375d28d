/*
 * Shows a modal dialog for viewing and editing a whitelist setting. actionPerformed switches to
 * the system look and feel, loads the screen's text resources into mapping, and builds the
 * component tree through lazy getters. It then reads the current WhiteListSetting, lays out one
 * checkbox row per entry, and restores the previous look and feel once the dialog closes. The
 * first list entry is an on/off status that drives the radio buttons, and enableUI switches the
 * edit controls to match it. Button presses go to WhitelistListener objects that receive this
 * screen and a command string, while the public fields and methods expose the entered text, the
 * rows and the dialog to code outside the class.
 */
package com.weldazo.cif.ui.tt;

import com.weldazo.cif.bo.WhiteListSetting;
import com.weldazo.cif.event.LimitedLengthDocument;
import com.weldazo.cif.event.WhitelistListener;
import com.weldazo.cif.service.WhiteListHandler;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractAction;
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
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * 白名单设置
 *
 */
public class WhiteListScreen extends AbstractAction {
	private JDialog m_JDialog = null;
	private JPanel m_mainPanel = null;
	private JPanel m_generalPanel = null;
	// 第二层
	private JPanel m_devicePanel = null;
	// 第三层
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
	// data
	private WhiteListSetting m_currentSetting = null;
	/**
	 * One row panel per whitelist entry after the status. updateUI rebuilds it and enableUI reads
	 * it, and each row keeps its checkbox at component index 3.
	 */
	private List m_panelList = new ArrayList();
	public String m_error = "";
	public String m_message = "";
	public String m_message1 = "";
	public String m_message2 = "";
	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JPanel helpPanel = null;
	private JPanel addPanel = null;
	private JPanel deletePanel = null;
	
	/**
	 * Resource texts keyed by names such as "Title", "Ok" and "Uselbl". They must be loaded before
	 * any getter runs, because every getter that sets a caption reads it from here.
	 */
	Map mapping = null;
	private String m_smyAliasName = "WhiteScreen";

	/**
	 * Every action builds a new dialog, but lazily created panels are kept in fields, so a second
	 * action reuses the same component tree and its captions from the first load.
	 */
	public void actionPerformed(ActionEvent e) {		
		init(e);
	}
    
    private void setLookAndFeel(LookAndFeel lookAndFeel) {
        // A failure is ignored, leaving whatever look and feel is already in place.
        try {
            UIManager.setLookAndFeel(lookAndFeel);
        } catch (Exception exception) {
        }
    }
    
    private void setNativeLookAndFeel() {
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Exception exception) {
        }
    }
	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	public void init(ActionEvent actionEvent) {
		//保存原LookAndFeel, 设置系统LookAndFeel
		LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel();
		// Components created from here on pick up the system look and feel. The old one is
		// restored only after the dialog closes, because the modal setVisible(true) in initialize
		// blocks until then.
		setNativeLookAndFeel();
		
		// The single-pass loop lets a FileNotFoundException skip straight to the restore without
		// building a dialog. Any other exception leaves the method before the restore runs.
		do {
			try {
				//读取资源文件
				mapping = ScreenResourceManager.getScreenElements("WhiteListScreen");
				createGUI();
			} catch (FileNotFoundException fnfe) {
				break;
			}					
		}while (false);		
		
		//恢复LookAndFeel
		setLookAndFeel(oldLookAndFeel);
	}

	/**
	 * This method initializes m_generalPanel
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getM_generalPanel() {
		if (m_generalPanel == null) {
			m_useLabel = new JLabel();
			m_useLabel.setText((String)mapping.get("Uselbl"));
			m_generalPanel = new JPanel();
			// The nested getM_generalPanel() call returns the panel just created, because the
			// field was assigned on the line before. Assigning it afterwards would make the getter
			// recurse without end.
			m_generalPanel.setLayout(new BoxLayout(getM_generalPanel(),
					BoxLayout.X_AXIS));
			m_generalPanel.setBorder(BorderFactory.createTitledBorder(null, (String)mapping.get("Title1"),
					TitledBorder.DEFAULT_JUSTIFICATION,
					TitledBorder.DEFAULT_POSITION, ConstantClass.T3FONT,
					Color.BLUE));
			m_generalPanel.add(m_useLabel, null);
			m_generalPanel.add(getM_enableRadio());
			m_generalPanel.add(getM_disableRadio());
			// The group makes the two radios mutually exclusive. It is not stored, but it stays
			// reachable through the buttons' models.
			ButtonGroup generalButtonGroup = new ButtonGroup();
			generalButtonGroup.add(getM_enableRadio());
			generalButtonGroup.add(getM_disableRadio());

		}
		return m_generalPanel;
	}

	/**
	 * This method initializes m_devicePanel
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getM_devicePanel() {
		if (m_devicePanel == null) {
			m_devicePanel = new JPanel();
			// As in getM_generalPanel, the nested getter call works only because the field is
			// already set.
			m_devicePanel.setLayout(new BoxLayout(getM_devicePanel(),
					BoxLayout.Y_AXIS));
			m_devicePanel.setBorder(BorderFactory.createTitledBorder(null, (String)mapping.get("Title2"),
					TitledBorder.DEFAULT_JUSTIFICATION,
					TitledBorder.DEFAULT_POSITION, ConstantClass.T3FONT,
					Color.BLUE));

		}
		return m_devicePanel;
	}

	/**
	 * This method initializes m_btnPanel
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getM_btnPanel() {
		if (m_btnPanel == null) {
			m_btnPanel = new JPanel();
			// Stacks, from top to bottom, the delete row, the text-entry row with the add button,
			// and the help/OK row.
			m_btnPanel.setLayout(new BoxLayout(m_btnPanel, BoxLayout.Y_AXIS));
			m_btnPanel.add(getDeletePanel(), null);
			m_btnPanel.add(getAddPanel(), null);
			m_btnPanel.add(getHelpPanel(), null);

		}
		return m_btnPanel;
	}

	/**
	 * This method initializes m_enableRadio
	 * 
	 * @return javax.swing.JRadioButton
	 */
	private JRadioButton getM_enableRadio() {
		if (m_enableRadio == null) {
			m_enableRadio = new JRadioButton();
			m_enableRadio.setText((String)mapping.get("enable"));			
			m_enableRadio.setFont(ConstantClass.T3FONT);

			m_enableRadio.setFont(ConstantClass.T3FONT);
			// Item events fire on deselection as well as selection, so switching radios calls
			// enableUI from both buttons with opposite flags.
			m_enableRadio.addItemListener(new java.awt.event.ItemListener() {
				public void itemStateChanged(java.awt.event.ItemEvent e) {
					enableUI(true);
				}
			});

		}
		return m_enableRadio;
	}

	private JRadioButton getM_disableRadio() {
		if (m_disableRadio == null) {
			m_disableRadio = new JRadioButton();
			m_disableRadio.setText((String)mapping.get("disable"));
			m_disableRadio.setFont(ConstantClass.T3FONT);

			m_disableRadio.setFont(ConstantClass.T3FONT);
			m_disableRadio.addItemListener(new java.awt.event.ItemListener() {
				public void itemStateChanged(java.awt.event.ItemEvent e) {
					enableUI(false);
				}
			});
		}
		return m_disableRadio;
	}

	private JPanel getHelpPanel() {
		if (helpPanel == null) {
			helpPanel = new JPanel();
			helpPanel.setLayout(new BoxLayout(helpPanel, BoxLayout.X_AXIS));
			helpPanel.setBorder(new EtchedBorder());
			helpPanel.setPreferredSize(new Dimension(135, 40));
			helpPanel.add(Box.createHorizontalStrut(2));
			helpPanel.add(getM_helpButton(), null);
			// The glue takes up the spare width, pushing the help button to the left edge and OK
			// to the right, each 2 pixels in from the border.
			helpPanel.add(Box.createHorizontalGlue());
			helpPanel.add(getM_okButton(), null);
			helpPanel.add(Box.createHorizontalStrut(2));
		}
		return helpPanel;
	}

	private JPanel getAddPanel() {
		if (addPanel == null) {
			addPanel = new JPanel();
			addPanel.setLayout(new FlowLayout());
			addPanel.setBorder(new EtchedBorder());
			addPanel.add(getM_txt1(), null);
			addPanel.add(getM_txt2(), null);
			addPanel.add(getM_txt3(), null);
			addPanel.add(getM_txt4(), null);
			addPanel.add(getM_txt5(), null);
			addPanel.add(getM_txt6(), null);
			addPanel.add(getM_addButton(),null);
		}
		return addPanel;
	}

	private JPanel getDeletePanel() {
		if (deletePanel == null) {
			deletePanel = new JPanel();
			deletePanel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 3));
			deletePanel.add(getM_deleteButton(), null);
		}
		return deletePanel;
	}

	/**
	 * This method initializes m_helpButton
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getM_helpButton() {
		if (m_helpButton == null) {
			m_helpButton = new JButton(
					(String)mapping.get("Help"));
			m_helpButton.setFont(ConstantClass.T3FONT);

			m_helpButton.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(ActionEvent e) {
					IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow(m_smyAliasName);
				}
			});
		}
		return m_helpButton;
	}

	/**
	 * This method initializes m_okButton
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getM_okButton() {
		if (m_okButton == null) {
			m_okButton = new JButton();
			m_okButton.setText((String)mapping.get("Ok"));
			m_okButton.setFont(ConstantClass.T3FONT);

			// OK, add and delete each get their own WhitelistListener with this screen and a
			// command string: "Ok", "add" or "delete" exactly as written.
			m_okButton.addActionListener(new WhitelistListener(this, "Ok"));
		}
		return m_okButton;
	}

	/**
	 * This method initializes m_txt1
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getM_txt1() {
		if (m_txt1 == null) {
			m_txt1 = new JTextField();
			m_txt1.setPreferredSize(new Dimension(30, 20));
			m_txt1.setFont(ConstantClass.T3FONT);

			// Replaces the field's default document. Each of the six fields gets its own
			// LimitedLengthDocument built with 2.
			m_txt1.setDocument(new LimitedLengthDocument(2));
			m_txt1.setFont(ConstantClass.T3FONT);
		}
		return m_txt1;
	}

	/**
	 * This method initializes m_txt2
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getM_txt2() {
		if (m_txt2 == null) {
			m_txt2 = new JTextField();
			m_txt2.setPreferredSize(new Dimension(30, 20));
			m_txt2.setFont(ConstantClass.T3FONT);

			m_txt2.setDocument(new LimitedLengthDocument(2));
			m_txt2.setFont(ConstantClass.T3FONT);
		}
		return m_txt2;
	}

	/**
	 * This method initializes m_txt3
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getM_txt3() {
		if (m_txt3 == null) {
			m_txt3 = new JTextField();
			m_txt3.setPreferredSize(new Dimension(30, 20));
			m_txt3.setFont(ConstantClass.T3FONT);

			m_txt3.setDocument(new LimitedLengthDocument(2));
			m_txt3.setFont(ConstantClass.T3FONT);
		}
		return m_txt3;
	}

	/**
	 * This method initializes m_txt4
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getM_txt4() {
		if (m_txt4 == null) {
			m_txt4 = new JTextField();
			m_txt4.setPreferredSize(new Dimension(30, 20));
			m_txt4.setFont(ConstantClass.T3FONT);

			m_txt4.setDocument(new LimitedLengthDocument(2));
			m_txt4.setFont(ConstantClass.T3FONT);
		}
		return m_txt4;
	}

	/**
	 * This method initializes m_txt5
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getM_txt5() {
		if (m_txt5 == null) {
			m_txt5 = new JTextField();
			m_txt5.setPreferredSize(new Dimension(30, 20));
			m_txt5.setFont(ConstantClass.T3FONT);

			m_txt5.setDocument(new LimitedLengthDocument(2));
			m_txt5.setFont(ConstantClass.T3FONT);
		}
		return m_txt5;
	}

	/**
	 * This method initializes m_txt6
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getM_txt6() {
		if (m_txt6 == null) {
			m_txt6 = new JTextField();
			m_txt6.setPreferredSize(new Dimension(30, 20));
			m_txt6.setFont(ConstantClass.T3FONT);

			m_txt6.setDocument(new LimitedLengthDocument(2));
			m_txt6.setFont(ConstantClass.T3FONT);
		}
		return m_txt6;
	}

	/**
	 * This method initializes m_addButton
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getM_addButton() {
		if (m_addButton == null) {
			m_addButton = new JButton();
			m_addButton.setText((String)mapping.get("Add"));
			m_addButton.setFont(ConstantClass.T3FONT);

			m_addButton.addActionListener(new WhitelistListener(this, "add"));
		}
		return m_addButton;
	}

	/**
	 * This method initializes m_deleteButton
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getM_deleteButton() {
		if (m_deleteButton == null) {
			m_deleteButton = new JButton();
			m_deleteButton.setText((String)mapping.get("Delete"));
			m_deleteButton.setFont(ConstantClass.T3FONT);

			m_deleteButton.addActionListener(new WhitelistListener(this, "delete"));
		}
		return m_deleteButton;
	}

	private void initialize() {
		// The dialog is owned by the launch pad's main frame. getJContentPane builds the whole
		// tree here, so mapping must already be loaded.
		m_JDialog = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame());
		m_JDialog.setTitle((String)mapping.get("Title"));
		m_JDialog.setSize(436, 515);
		m_JDialog.setContentPane(getJContentPane());
		m_JDialog.setModal(true);
		m_JDialog.setResizable(false);
		m_JDialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		// readData must run before updateUI so that m_currentSetting is filled. start needs the
		// size set above, and setVisible comes last because the modal dialog blocks until it is
		// closed.
		readData();
		start();
		updateUI(m_currentSetting);
		m_JDialog.setVisible(true);
	}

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

	private void createGUI() throws FileNotFoundException{			
		initialize();
	}

	/**
	 * 读取白名单设置
	 */
	private void readData() {
		System.out.println("WhiteListScreen.readData()");

		// 创建处理对象并读取当前设置
		WhiteListHandler listHandler = new WhiteListHandler();
		// A fresh handler is created on each read. updateUI also accepts a null setting, showing
		// no rows and enabling editing.
		m_currentSetting = listHandler.getCurrentSetting();
	}

	public void updateUI(WhiteListSetting settings) {
		System.out.println("WhiteListScreen.updateUI()");
		// Both the row list and the panel are emptied first, so repeated calls replace the rows
		// instead of appending duplicates.
		m_panelList.clear();
		m_devicePanel.removeAll();

		 boolean isEnable = true;

		List newList = new ArrayList();
		if (settings != null) {
			newList = settings.getWiteListSetting();
			// Index 0 must hold the status string. An empty list makes this get(0) throw, and a
			// null element makes equalsIgnoreCase throw.
			String status = (String) newList.get(0);

			// Any status other than "1" or "0" leaves both radios as they were and isEnable true.
			if (status.equalsIgnoreCase("1")) {
				m_enableRadio.setSelected(true);
				isEnable = true;
			} else if (status.equalsIgnoreCase("0")) {
				m_disableRadio.setSelected(true);
				isEnable = false;
			}
		}

		// The loop starts at 1 to skip the status. For example, a list of ["1", "a", "b"] yields
		// two rows.
		for (int i = 1; i < newList.size(); i++) {

			JLabel m_macLbl = new JLabel((String) newList.get(i));
			m_macLbl.setMaximumSize(new Dimension(120, 25));

			JCheckBox m_macCheck = new JCheckBox();
			m_macCheck.setMaximumSize(new Dimension(25, 25));

			// Row components are glue, label, strut, checkbox and glue, at indices 0 to 4.
			// enableUI depends on the checkbox staying at index 3.
			JPanel m_macPanel = new JPanel();
			m_macPanel.setLayout(new BoxLayout(m_macPanel, BoxLayout.X_AXIS));
			m_macPanel.setMaximumSize(new Dimension(300, 30));
			m_macPanel.add(Box.createGlue());
			m_macPanel.add(m_macLbl);
			m_macPanel.add(Box.createHorizontalStrut(20));
			m_macPanel.add(m_macCheck);
			m_macPanel.add(Box.createGlue());
			
			m_panelList.add(m_macPanel);
		}

		// Each row is preceded by a 5-pixel vertical strut, so 3 rows add 6 components to the
		// device panel.
		for (int m = 0; m < m_panelList.size(); m++) {
			m_devicePanel.add(Box.createVerticalStrut(5));
			m_devicePanel.add((JPanel) m_panelList.get(m));
		}
		// setSelected above may have already called enableUI, but only while the row list was
		// still empty. This call also reaches the checkboxes in the new rows.
		enableUI(isEnable);
		// revalidate lays out the added and removed components again, and repaint clears what the
		// old rows drew.
		m_devicePanel.repaint();
		m_devicePanel.revalidate();
	}

	private void start() {
		System.out.println("WhiteListScreen.start()");
		Toolkit toolkit = null;
		Dimension dimension = null;
		// 屏幕分辨率
		toolkit = Toolkit.getDefaultToolkit();
		dimension = toolkit.getScreenSize();
		int nScreenHeight = (int) dimension.getHeight(); // 屏幕高度
		int nScreenWidth = (int) dimension.getWidth(); // 屏幕宽度
		// 对话框分辨率
		int nFrameHeight = m_JDialog.getHeight(); // 对话框高度
		int nFrameWidth = m_JDialog.getWidth(); // 对话框宽度
		// Centers the dialog on the screen using integer division. On a 1920×1080 screen, the
		// 436×515 dialog lands at (742, 282).
		m_JDialog.setLocation((nScreenWidth - nFrameWidth) / 2,
				(nScreenHeight - nFrameHeight) / 2); // 设置对话框位置
	}

	public static void main(String[] args) {

	}

	public javax.swing.JDialog getDialog() {
		return m_JDialog;
	}

	/**
	 * Closes the dialog and frees its native resources. This ends the modal wait in initialize,
	 * after which init restores the look and feel.
	 */
	public void disposeDialog() {
		m_JDialog.dispose();
	}

	public List getPanelList() {
		return m_panelList;
	}

	// 设置组件是否可以编辑
	public void enableUI(boolean flag) {
		m_deleteButton.setEnabled(flag);
		m_addButton.setEnabled(flag);
		m_txt1.setEditable(flag);
		m_txt2.setEditable(flag);
		m_txt3.setEditable(flag);
		m_txt4.setEditable(flag);
		m_txt5.setEditable(flag);
		m_txt6.setEditable(flag);

		List panelList = this.getPanelList();

		for (int i = 0; i < panelList.size(); i++) {

			JPanel newPanel = (JPanel) panelList.get(i);
			// The checkbox is found by position within the row built in updateUI. Changing that
			// row's layout requires changing this index too.
			JCheckBox deleteCheck = (JCheckBox) newPanel.getComponent(3);
			deleteCheck.setEnabled(flag);
		}
	}

}
