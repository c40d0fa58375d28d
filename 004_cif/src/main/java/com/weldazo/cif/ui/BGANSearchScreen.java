package com.weldazo.cif.ui;

import com.weldazo.cif.event.BGANSearchOKListener;
import com.weldazo.cif.event.BGANSearchRadioButtonListener;
import com.weldazo.cif.service.ConnectionOption;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPad;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.FileNotFoundException;
import java.util.Map;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

/**
 * The screen asks the user how to proceed with searching BGAN devices:
 * search automatically, search manually, cancel or get help.
 */
public class BGANSearchScreen
{
	public static JDialog s_JDialog = null;

	public static JButton s_OKButton = null;
	public static JRadioButton s_SearchRadioButton = null;
	public static JRadioButton s_ManualRadioButton = null;
	public static JRadioButton s_CancelRadioButton = null;
	public static JRadioButton s_HelpRadioButton = null;

	/**
	 * Creates a new instance of this class
	 */
	public BGANSearchScreen() {
	}

	/**
	 * Sets the look and feel of the screen.
	 * @param lookAndFeel LookAndFeel object
	 */
	private void setLookAndFeel(LookAndFeel lookAndFeel)
	{
		/*Setting look and feel of the dialog*/
		try {
			// A failure is ignored, and the installed look and feel stays as it is.
			UIManager.setLookAndFeel(lookAndFeel);
		} 
		catch(Exception e) {
			/*do nothing*/
		}
	}
	/**
	 * Set Native Look and Feel.
	 * Set up to use native platform's look and feel.
	 */
	private void setNativeLookAndFeel()
	{
		/* set up to use native platform's look and feel */
		try {
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} 
		catch(Exception e) {
			/*do nothing*/
		}
	}

	/**
	 * Displays the BGAN search screen
	 */
	public void display() {
		// The current look and feel is saved so it can be put back afterwards; only the components
		// built in createGUI pick up the native one.
		LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel();
		setNativeLookAndFeel();
		try {
			createGUI();
		}
		catch(FileNotFoundException fnfe)
		{
			LogController logController = LogController.getLogController();
			logController.addLogMsg("debug", "info",
					getClass().getName() + ":" + fnfe.toString());
		}
		// The dialog is modal, so createGUI returns only after it closes, and the old look and
		// feel comes back after the user has answered. Only FileNotFoundException is caught; any
		// other exception skips this restore.
		setLookAndFeel(oldLookAndFeel);
	}

	/**
	 * Creates GUI for this screen
	 * @throws FileNotFoundException
	 */
	public void createGUI() throws FileNotFoundException {
		//Block for string manipulation from resource file
		Map<String,String> mapping = null;
		new ScreenResourceManager();
		// Fetching strings from the resource bundle
		mapping = ScreenResourceManager.getScreenElements("BGANSearchScreen");

		//Check whether the resource bundle does not contain 
		//any map entry for this screen
		if(mapping.isEmpty())
		{
			// An empty map is only logged. Building continues, every mapping.get below returns
			// null, and the title and labels show no text.
			LogController logController = LogController.getLogController();
			logController.addLogMsg("debug", "info",
					getClass().getName() + ":" + "No map entries found");
		}
		//End of string manipulation code
		JFrame parentFrame = LaunchPad.getLaunchPadFrame();

		// These static fields are reassigned on every call, so they always refer to the most
		// recently built dialog and buttons.
		s_JDialog = new JDialog(parentFrame);
		s_JDialog.setTitle(mapping.get("title"));

		s_JDialog.setResizable(false);
		s_JDialog.setModal(true);
		s_JDialog.setSize(new Dimension(490,290));
		// This must follow setSize, because centring reads the dialog's width and height.
		setLocation(s_JDialog);

		JPanel mainPanel = new JPanel();
		// With a null layout, each child is placed only by its setBounds values.
		mainPanel.setLayout(null);

		JPanel generalPanel = new JPanel();
		generalPanel.setLayout(null);
		//creation of empty border
		EmptyBorder emptyBorder = new EmptyBorder(10, 10, 10, 10);
		EtchedBorder etchedBorder = new EtchedBorder(EtchedBorder.LOWERED);
		//creation of compound border
		CompoundBorder compoundBorder = new CompoundBorder(emptyBorder, etchedBorder);
		//Setting compound border to the generalpanel
		generalPanel.setBorder(compoundBorder);

		JLabel utNotFoundLabel = new JLabel(mapping.get("label1"));
		utNotFoundLabel.setBounds(20,20,350,25);
		utNotFoundLabel.setFont(ConstantClass.T3FONT);
		generalPanel.add(utNotFoundLabel);

		s_SearchRadioButton = new JRadioButton(mapping.get("label2"));
		s_SearchRadioButton.setFocusPainted(false);
		s_SearchRadioButton.setBounds(20,50,430,25);
		s_SearchRadioButton.addActionListener(new BGANSearchRadioButtonListener());
		generalPanel.add(s_SearchRadioButton);

		s_ManualRadioButton = new JRadioButton(mapping.get("label3"));
		s_ManualRadioButton.setFocusPainted(false);
		s_ManualRadioButton.setBounds(20,85,430,25);
		s_ManualRadioButton.addActionListener(new BGANSearchRadioButtonListener());
		generalPanel.add(s_ManualRadioButton);

		s_CancelRadioButton = new JRadioButton(mapping.get("label4"));
		s_CancelRadioButton.setFocusPainted(false);
		// Cancel starts selected, so the group has exactly one option chosen when the dialog
		// opens.
		s_CancelRadioButton.setSelected(true);
		s_CancelRadioButton.setBounds(20,120,430,25);
		s_CancelRadioButton.addActionListener(new BGANSearchRadioButtonListener());
		generalPanel.add(s_CancelRadioButton);

		s_HelpRadioButton = new JRadioButton(mapping.get("label5"));
		s_HelpRadioButton.setFocusPainted(false);
		s_HelpRadioButton.setBounds(20,155,430,25);
		s_HelpRadioButton.addActionListener(new BGANSearchRadioButtonListener());
		generalPanel.add(s_HelpRadioButton);

		//Creating button group
		ButtonGroup buttonGroup = new ButtonGroup();
		buttonGroup.add(s_SearchRadioButton);
		buttonGroup.add(s_ManualRadioButton);
		buttonGroup.add(s_CancelRadioButton);
		buttonGroup.add(s_HelpRadioButton);

		JPanel okPanel = new JPanel();
		okPanel.setLayout(null);

		s_OKButton = new JButton(mapping.get("label6"));
		s_OKButton.setBounds(410,0,60,25);
		s_OKButton.setFont(ConstantClass.T3FONT);
		s_OKButton.addActionListener(new BGANSearchOKListener());
		okPanel.add(s_OKButton);

		// The panels stack vertically: 0–220 holds the options and 220–280 holds the OK button,
		// inside the 490x290 dialog.
		generalPanel.setBounds(0, 0, 490, 220);
		okPanel.setBounds(0, 220, 490, 60); 

		mainPanel.add(generalPanel);
		mainPanel.add(okPanel);
		s_JDialog.getContentPane().add(mainPanel);

		s_JDialog.setModal(true);
		//Records the search option when the dialog is closed with the 'X' button
		s_JDialog.addWindowListener(new WindowAdapter()
		{
			@Override
			public void windowClosing(WindowEvent we)
			{
				// Closing through the window's close control records search ID 3, whatever radio
				// button is selected.
				ConnectionOption.setSearchID(3);
			}
		});
		// The dialog is modal, so this call blocks until the dialog is hidden or disposed.
		s_JDialog.setVisible(true);
	} 

	/**
	 * Centralize the screen to the centre of the screen
	 * @param dialog Screen which has to be centralized
	 */

	private void setLocation(JDialog dialog)
	{
		Toolkit toolkit = null;
		Dimension dimension = null;
		toolkit = Toolkit.getDefaultToolkit();
		dimension = toolkit.getScreenSize();
		int nScreenHeight = (int)dimension.getHeight();
		int nScreenWidth = (int)dimension.getWidth();

		int nFrameHeight = dialog.getHeight();
		int nFrameWidth = dialog.getWidth();

		// Example: a 1920x1080 screen and a 490x290 dialog give (715, 395). A dialog larger than
		// the screen gets a negative coordinate.
		dialog.setLocation((nScreenWidth - nFrameWidth)/2,(nScreenHeight - nFrameHeight)/2);
	}
}
