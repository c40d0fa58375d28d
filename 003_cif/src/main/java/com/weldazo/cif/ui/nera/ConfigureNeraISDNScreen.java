/*
 * Builds and shows a modal dialog with one checkbox that shows and edits the "isdn" interface
 * status. Triggering the action calls init, which switches to the system look and feel, has
 * createGUI build the dialog from the "ConfigureISDNScreen" resource map, then restores the
 * previous look and feel. createGUI asks CIFManager to re-read interface status, sets the checkbox
 * from the "isdn" entry, and only then shows the dialog. The dialog and checkbox sit in static
 * fields, so they are reachable without an instance and are replaced on each build.
 */
package com.weldazo.cif.ui.nera;

import com.weldazo.cif.event.ISDNOKListener;
import com.weldazo.cif.service.CIFManager;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class ConfigureNeraISDNScreen extends AbstractAction {
	private static final long serialVersionUID = 1L;
	/**
	 * Static dialog, replaced by every createGUI call; the cancel handler and getDialog both reach
	 * it through this field.
	 */
	private static JDialog s_JDialog;
	private JButton m_HelpButton;
	private JButton m_OkButton;
	private JButton m_CancelButton;
	/**
	 * Public and static, overwritten on each build; getEnDisCheckBox returns whatever was created
	 * last.
	 */
	public static JCheckBox s_EnDisCheckBox;
	private static ConfigureNeraISDNScreen screen = null;
	/**
	 * Help topic key passed to the help broker when Help is pressed.
	 */
	private String m_smyAliasName = "ConfigureNeraISDNScreen";
	private JPanel helpPanel;
	private JPanel okPanel;

	/**
	 * Each call creates a fresh instance and stores it in screen, so screen holds the most recent
	 * one.
	 */
	public static ConfigureNeraISDNScreen getScreen() {
		screen = new ConfigureNeraISDNScreen();
		return screen;
	}

	private ConfigureNeraISDNScreen() {
	} 

	/**
	 * Each trigger builds a brand-new dialog through init.
	 */
	public void actionPerformed(ActionEvent e) {
		System.err.println("-------------");
		init();
	}

	/**
	 * Failures are swallowed, leaving the current look and feel in place.
	 */
	private void setLookAndFeel(LookAndFeel lookAndFeel) {
		try { UIManager.setLookAndFeel(lookAndFeel);} catch (Exception e) { }
	}

	private void setNativeLookAndFeel() {
		try { UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName()); } catch (Exception e) { }
	}

	public void init() {
		System.out.println("ConfigureNeraISDNScreen.init()");
		// Saved so the rest of the application gets its look and feel back once this dialog is
		// done.
		LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel();
		setNativeLookAndFeel();
		try {
			// The dialog is modal, so createGUI returns only after the dialog closes; the restore
			// below therefore runs after the dialog is gone.
			createGUI();
		} catch (FileNotFoundException fnfe) {
			System.out.println(fnfe.toString());
			try {
				LogController.getLogController().addLogMsg("debug","info",getClass().getName()+":"+fnfe.toString());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		setLookAndFeel(oldLookAndFeel);
	}
	public void createGUI() throws FileNotFoundException {
		final Map<String, String> mapping;

		// Keys read from this map are title, title1, title3, label1, label6, label7 and label8.
		mapping = ScreenResourceManager.getScreenElements("ConfigureISDNScreen");

		// An empty map is only logged; building continues with whatever the lookups return.
		if(mapping.isEmpty()) {
			System.out.println("No map entries found");
			try {
				LogController.getLogController().addLogMsg("debug","info",getClass().getName()+":"+"No map entries found");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		s_JDialog = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame());
		s_JDialog.setTitle(mapping.get("title"));
		s_JDialog.setModal(true);
		s_JDialog.setResizable(false);
		// Size is set before centring because setLocation reads the dialog's width and height.
		s_JDialog.setSize(new Dimension(400,207));
		setLocation(s_JDialog);

		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new BorderLayout());
		mainPanel.setBorder(new EmptyBorder(2,8,2,8));
		{
			JPanel generalPanel = new JPanel();
			generalPanel.setLayout(new BorderLayout(0,5)); 
			{
				JTabbedPane tabbedPane = new JTabbedPane();
				{
					JPanel contentPanel = new JPanel();
					// Null layout, so children appear only where setBounds places them.
					contentPanel.setLayout(null);
					contentPanel.setSize(new Dimension(380, 125));
					{
						JPanel interfacePanel = new JPanel();
						EtchedBorder etchedBorder = new EtchedBorder(EtchedBorder.LOWERED);
						TitledBorder interfaceTitleBorder =  new TitledBorder(etchedBorder,mapping.get("title3"));
						interfacePanel.setBorder(interfaceTitleBorder);
						interfacePanel.setBounds(8,12,350,72);
						interfacePanel.setLayout(new FlowLayout(FlowLayout.LEFT));
						contentPanel.add(interfacePanel);
						{
							s_EnDisCheckBox = new JCheckBox (mapping.get("label1"));
							s_EnDisCheckBox.setFont(ConstantClass.T3FONT);
							interfacePanel.add(s_EnDisCheckBox);
						}
					}

					// The spaces widen the tab title.
					tabbedPane.addTab("    "+mapping.get("title1")+"   ",contentPanel);
				}
				generalPanel.add(tabbedPane, BorderLayout.CENTER);
			}
			JPanel bottomPanel = new JPanel();
			bottomPanel.setPreferredSize(new Dimension(320,40));
			CompoundBorder compoundBorder = new CompoundBorder
			(new EmptyBorder(0/*Top*/, 6/*left*/, 2/*bottom*/, 6/*right*/), new EtchedBorder());
			bottomPanel.setBorder(compoundBorder);
			bottomPanel.setLayout(new BoxLayout(bottomPanel, BoxLayout.X_AXIS));
			{
				m_HelpButton = new JButton(mapping.get("label7"));
				m_HelpButton.setFont(ConstantClass.T3FONT);
				// The strut and glue keep Help at the left and push OK and Cancel to the right.
				bottomPanel.add(Box.createHorizontalStrut(1));
				bottomPanel.add(m_HelpButton);
				bottomPanel.add(Box.createHorizontalGlue());
				m_HelpButton.addActionListener(new ActionListener()
				{
					public void actionPerformed(ActionEvent e) {
						IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow(m_smyAliasName);
					}
				});

				m_OkButton = new JButton(mapping.get("label6"));
				m_OkButton.setFont(ConstantClass.T3FONT);
				m_OkButton.addActionListener(new ISDNOKListener()); 

				bottomPanel.add(m_OkButton);
				bottomPanel.add(Box.createHorizontalStrut(1));

				m_CancelButton = new JButton(mapping.get("label8"));
				m_CancelButton.setFont(ConstantClass.T3FONT);
				m_CancelButton.addActionListener( new ActionListener() 
				{
					public void actionPerformed(ActionEvent e) {
						// Cancel closes the dialog without writing any status back.
						s_JDialog.dispose();
					}
				});
				bottomPanel.add(m_CancelButton);
				bottomPanel.add(Box.createHorizontalStrut(1));
			}
			mainPanel.add(generalPanel, BorderLayout.CENTER);
			mainPanel.add(bottomPanel,  BorderLayout.SOUTH);
		}
		s_JDialog.getContentPane().add(mainPanel);
		// Reads must come first so the checkbox reflects fresh status; both calls need the
		// checkbox already created above.
		retrieveDataFromUT();
		updateUIWithDataFromUT();
		// Blocks here until the dialog is disposed, because it is modal.
		s_JDialog.setVisible(true);
	}
	private void retrieveDataFromUT() {
		CIFManager.getCIFManager().readEthernetInterfaceStatus();
	}

	private void updateUIWithDataFromUT() {
		HashMap<String , String> interfacesMap = CIFManager.getCIFManager().getInterfaceDetails();
		String isdnStatus = interfacesMap.get("isdn");
		// Only "0" and "1" change the checkbox; any other value leaves it as created, unchecked.
		if(isdnStatus.equals("0")) {
			getEnDisCheckBox().setSelected(false);
		}
		if(isdnStatus.equals("1")) {
			getEnDisCheckBox().setSelected(true);
		}
	}

	public void setLocation(JDialog dialog){
		Toolkit toolkit=null;
		Dimension dimension=null;

		toolkit = Toolkit.getDefaultToolkit();
		dimension = toolkit.getScreenSize();

		int nScreenHeight = (int)dimension.getHeight();
		int nScreenWidth = (int)dimension.getWidth();

		int nFrameHeight = dialog.getHeight();
		int nFrameWidth = dialog.getWidth();

		// Centres on screen, e.g. a 1920x1080 screen and a 400x207 dialog give (760, 436), since
		// integer division drops the .5.
		dialog.setLocation((nScreenWidth-nFrameWidth)/2,(nScreenHeight-nFrameHeight)/2);
	}

	public JDialog getDialog() {
		return s_JDialog;
	}

	public JCheckBox getEnDisCheckBox() {
		return s_EnDisCheckBox;
	}

}
