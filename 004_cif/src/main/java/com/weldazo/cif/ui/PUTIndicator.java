/*
 * Builds and shows a modal settings dialog, owned by the launch pad frame. It holds a vertical
 * four-step volume slider and two enable/disable radio rows, one indoor and one outdoor, above
 * Help, OK, Cancel and Apply buttons. init installs the system look and feel, calls createGUI, and
 * then puts the previous look and feel back. createGUI takes every caption from the
 * "PUTIndicatorScreen" resource map and wires listeners that receive this instance. It then asks
 * PUTIndicatorHandler to load the current configuration into the controls, and only after that
 * shows the dialog. The dialog, slider and radio buttons are static, so each createGUI call
 * replaces the ones from the previous call.
 */
package com.weldazo.cif.ui;

import com.weldazo.cif.event.MySliderListener;
import com.weldazo.cif.event.PUTIndicatorCancelListener;
import com.weldazo.cif.event.PUTIndicatorHelpListener;
import com.weldazo.cif.event.PUTIndicatorOKListener;
import com.weldazo.cif.event.PUTRadioButtonListener;
import com.weldazo.cif.service.PUTIndicatorHandler;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MenuItemListener;
import com.weldazo.commonlib.RoundBorder;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPad;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.io.FileNotFoundException;
import java.util.Hashtable;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSlider;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;

public class PUTIndicator implements MenuItemListener
{
	/**
	 * Static so that code holding no reference to this instance can still reach the dialog; it is
	 * reassigned on every createGUI call.
	 */
	public static JDialog s_JDialog;
	public JPanel m_mainPanel = null;
	public JPanel m_buzzerPanel = null;
	public JPanel m_indicatorpanel = null;
	public JPanel m_buttonPanel = null;
	/**
	 * The slider and the four radio buttons below are static and shared by all instances, so they
	 * refer to the controls of the most recently built dialog.
	 */
	public static JSlider m_volumeSlider = null;
	public JLabel m_volumelabel = null;
	public JLabel m_indoorlabel = null;
	public JLabel m_outdoorlabel = null;
	public static JRadioButton m_indoorEnable = null;
	public static JRadioButton m_outdoorEnable = null;
	public static JRadioButton m_indoorDisable = null;
	public static JRadioButton m_outdoorDisable = null;
	public JButton m_okButton = null;
	private JButton m_cancelButton = null;
	public JButton m_applyButton = null;
	private JButton m_helpButton = null;

	/**
	 * Slider range. The label table in createGUI is keyed from m_maxValue, so changing this value
	 * also moves the labels.
	 */
	public static int m_minValue = 0;
	public static int m_maxValue = 3;

	/**
	 * This method installs the given L&F.
	 * @param lnf javax.swing.LookAndFeel which L&F to be installed
	 */
	private void setLookAndFeel(LookAndFeel lnf)
	{
		try
		{
			UIManager.setLookAndFeel(lnf);
		}
		catch (Exception e)
		{
			//If Could Not Set the Look and Feel
		}
	}

	/**
	 * This method sets the UIManager Native look and feel.
	 */
	private void setNativeLookAndFeel()
	{
		try
		{
			// Any exception leaves the current look and feel in place.
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		}
		catch(Exception e)
		{
			// If Could Not Set the Look and Feel
		}
	}

	/**
	 * This method saves the current look and feel, switches to the Native
	 * look and feel, builds the GUI and then restores the saved look and feel.
	 * @param e java.awt.event.ActionEvent
	 */
	public void init(ActionEvent e)
	{
		// Saved before switching so it can be put back afterwards. Components created while the
		// native look and feel is installed keep its UI delegates after the restore.
		LookAndFeel old = UIManager.getLookAndFeel();
		setNativeLookAndFeel();

		try
		{
			// The dialog is modal, so this call does not return until the dialog is closed; the
			// restore below runs only after that.
			createGUI();
		}
		catch(FileNotFoundException fnfe)
		{
			// If createGUI throws before it reaches setVisible, the failure is logged and no
			// dialog is shown.
			LogController.getLogController();
			LogController.addLogMsg("debug","info",this.getClass().getName()+":"+fnfe.toString());
		}

		// Runs on both the normal path and the logged path.
		setLookAndFeel(old);
	}

	/**
	 * This method creates the Graphical User Interface.
	 * @throws FileNotFoundException
	 */
	public void createGUI() throws FileNotFoundException
	{
		PUTIndicatorHandler handlePUTInd = null;
		// One OK listener instance serves both the OK and Apply buttons, and one radio listener
		// serves all four radio buttons.
		PUTIndicatorOKListener okListener = new PUTIndicatorOKListener(this);
		PUTRadioButtonListener rbListener = new PUTRadioButtonListener(this);

		Map screenElementsMap = null;
		ScreenResourceManager screenResMgrService = new ScreenResourceManager();
		// Captions are read by key: title, label1, and label3 through label15. label10 and label11
		// each caption a button in both rows.
		screenElementsMap = screenResMgrService.getScreenElements("PUTIndicatorScreen");
		s_JDialog = new JDialog(LaunchPad.getLaunchPadFrame());
		s_JDialog.setTitle((String)screenElementsMap.get("title"));

		s_JDialog.setResizable(false);
		s_JDialog.setModal(true);
		// The size must be set before setLocation, which centres the dialog from its current width
		// and height.
		s_JDialog.setSize(new java.awt.Dimension(400, 325));
		s_JDialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		setLocation(s_JDialog);

		m_buzzerPanel = new JPanel();
		m_buzzerPanel.setMaximumSize(new Dimension(340,150));
		m_buzzerPanel.setMinimumSize(new Dimension(340,150));
		m_buzzerPanel.setPreferredSize(new Dimension(340,150));
		m_buzzerPanel.setBorder(BorderFactory.createTitledBorder(new RoundBorder(0,0,0,0,10),  (String)screenElementsMap.get("label1")));
		// Stacks labelPanel above sliderPanel.
		m_buzzerPanel.setLayout(new BoxLayout(m_buzzerPanel,BoxLayout.Y_AXIS));

		JPanel labelPanel = new JPanel();
		labelPanel.setMaximumSize(new Dimension( 300,50));
		labelPanel.setLayout(new BoxLayout(labelPanel, BoxLayout.X_AXIS));
		JPanel sliderPanel = new JPanel();
		sliderPanel.setMaximumSize(new Dimension(300, 100));
		sliderPanel.setLayout(new GridLayout(1,1));
		// Tick labels keyed by slider value. With m_maxValue 3 the keys are 0, 3/2 = 1, 1 + 1 = 2
		// and 3, so each of the four positions gets a label. With 4 they would be 0, 2, 3 and 4,
		// leaving 1 unlabelled.
		Hashtable labelTable = new Hashtable();
		labelTable.put(new Integer(0), new JLabel((String)screenElementsMap.get("label3")));
		labelTable.put(new Integer(m_maxValue/2), new JLabel((String)screenElementsMap.get("label4")));
		labelTable.put(new Integer(m_maxValue/2 + 1), new JLabel((String)screenElementsMap.get("label5")));
		labelTable.put(new Integer(m_maxValue), new JLabel((String)screenElementsMap.get("label6")));
		// Vertical, spanning m_minValue to m_maxValue and starting at 0 until the configuration
		// load. A major tick spacing of 1 marks every step.
		m_volumeSlider = new JSlider(JSlider.VERTICAL, m_minValue, m_maxValue, 0);
		m_volumeSlider.setFont(ConstantClass.T3FONT);
		m_volumeSlider.setMaximumSize(new Dimension(50,50));
		m_volumeSlider.setMinimumSize(new Dimension(50,50));
		m_volumeSlider.setMajorTickSpacing(1);
		m_volumeSlider.setPaintTicks(true);
		m_volumeSlider.setLabelTable(labelTable);
		m_volumeSlider.setPaintLabels(true);
		// MySliderListener receives this instance and is notified on every value change, including
		// any change made while the configuration is loaded.
		m_volumeSlider.addChangeListener(new MySliderListener(this));
		sliderPanel.add(m_volumeSlider);

		m_buzzerPanel.add(labelPanel);
		m_buzzerPanel.add(sliderPanel);

		m_indicatorpanel = new JPanel();
		m_indicatorpanel.setMaximumSize(new Dimension(340,100));
		m_indicatorpanel.setMinimumSize(new Dimension(340,100));
		m_indicatorpanel.setPreferredSize(new Dimension(340,100));
		m_indicatorpanel.setBorder(BorderFactory.createTitledBorder(new RoundBorder(0,0,0,0,10), (String)screenElementsMap.get("label7")));
		// Two rows of three cells, filled left to right in add order: label, enable, disable,
		// indoor first and outdoor second.
		m_indicatorpanel.setLayout(new GridLayout(2, 3, 5,5));

		// Wrapping the caption in HTML lets the label break it across lines within its cell.
		m_indoorlabel = new JLabel("<HTML>"+ (String)screenElementsMap.get("label8") + "</HTML>");
		m_indoorlabel.setFont(ConstantClass.T3FONT);
		m_outdoorlabel = new JLabel("<HTML>"+ (String)screenElementsMap.get("label9") + "</HTML>");
		m_outdoorlabel.setFont(ConstantClass.T3FONT);
		m_indoorEnable = new JRadioButton((String)screenElementsMap.get("label10"));
		m_indoorEnable.setFont(ConstantClass.T3FONT);
		m_outdoorEnable = new JRadioButton((String)screenElementsMap.get("label10"));
		m_outdoorEnable.setFont(ConstantClass.T3FONT);
		m_indoorDisable = new JRadioButton((String)screenElementsMap.get("label11"));
		m_indoorDisable.setFont(ConstantClass.T3FONT);
		m_outdoorDisable = new JRadioButton((String)screenElementsMap.get("label11"));
		m_outdoorDisable.setFont(ConstantClass.T3FONT);

		m_indoorEnable.addActionListener(rbListener);
		m_outdoorEnable.addActionListener(rbListener);
		m_indoorDisable.addActionListener(rbListener);
		m_outdoorDisable.addActionListener(rbListener);

		// Each group makes its enable/disable pair mutually exclusive. No button is selected until
		// one is set, for example by the configuration load.
		ButtonGroup indoorButton = new ButtonGroup();
		indoorButton.add(m_indoorEnable);
		indoorButton.add(m_indoorDisable);

		ButtonGroup outdoorButton = new ButtonGroup();
		outdoorButton.add(m_outdoorEnable);
		outdoorButton.add(m_outdoorDisable);

		m_indicatorpanel.add(m_indoorlabel);
		m_indicatorpanel.add(m_indoorEnable);
		m_indicatorpanel.add(m_indoorDisable);
		m_indicatorpanel.add(m_outdoorlabel);
		m_indicatorpanel.add(m_outdoorEnable);
		m_indicatorpanel.add(m_outdoorDisable);

		m_buttonPanel = new JPanel();
		m_buttonPanel.setMaximumSize(new Dimension(340,40));
		m_buttonPanel.setMinimumSize(new Dimension(340,40));
		m_buttonPanel.setBorder(BorderFactory.createEmptyBorder());
		m_buttonPanel.setLayout(new BoxLayout(m_buttonPanel, BoxLayout.X_AXIS));

		m_okButton = new JButton((String)screenElementsMap.get("label12"));
		m_okButton.setFont(ConstantClass.T3FONT);
		m_okButton.addActionListener(okListener);
		m_cancelButton = new JButton((String)screenElementsMap.get("label13"));
		m_cancelButton.setFont(ConstantClass.T3FONT);
		m_cancelButton.addActionListener(new PUTIndicatorCancelListener(this));
		m_applyButton = new JButton((String)screenElementsMap.get("label14"));
		m_applyButton.setFont(ConstantClass.T3FONT);
		m_applyButton.addActionListener(okListener);
		m_helpButton = new JButton((String)screenElementsMap.get("label15"));
		m_helpButton.setFont(ConstantClass.T3FONT);
		m_helpButton.addActionListener(new PUTIndicatorHelpListener());

		// Help sits at the left, then OK, Cancel and Apply, with glue sharing the spare width
		// between them.
		m_buttonPanel.add(m_helpButton);
		m_buttonPanel.add(Box.createGlue());
		m_buttonPanel.add(m_okButton);
		m_buttonPanel.add(Box.createGlue());
		m_buttonPanel.add(m_cancelButton);
		m_buttonPanel.add(Box.createGlue());
		m_buttonPanel.add(m_applyButton);

		m_mainPanel = new JPanel();
		m_mainPanel.setMaximumSize(new Dimension(340,300));
		m_mainPanel.setMinimumSize(new Dimension(340,300));

		m_mainPanel.setLayout(new BoxLayout(m_mainPanel, BoxLayout.Y_AXIS));
		m_mainPanel.setBorder(BorderFactory.createEmptyBorder());
		m_mainPanel.add(m_buzzerPanel);
		m_mainPanel.add(m_indicatorpanel);
		m_mainPanel.add(m_buttonPanel);

		s_JDialog.getContentPane().add(m_mainPanel, BorderLayout.CENTER);

		// load the current indicator configuration into the controls
		handlePUTInd = new PUTIndicatorHandler();
		handlePUTInd.handleConfiguration("Indicator",null);

		// The dialog is modal, so this blocks until it is closed. It must come after the
		// configuration load; otherwise the controls would show their defaults and the load would
		// wait until the dialog closed.
		s_JDialog.setVisible(true);
	}

	/**
	 * Centres the dialog from its current size. For a 1280x1024 screen and the 400x325 dialog: x =
	 * (1280 - 400) / 2 = 440, and y = (1024 - 325) / 2 = 349 with integer division.
	 */
	private void setLocation(JDialog frame) {
		Toolkit kit = null;
		Dimension dim = null;
		kit = Toolkit.getDefaultToolkit();
		dim = kit.getScreenSize();

		int nScreenHeight = (int) dim.getHeight();
		int nScreenWidth = (int) dim.getWidth();
		int nFrameHeight = frame.getHeight();
		int nFrameWidth = frame.getWidth();

		frame.setLocation((nScreenWidth - nFrameWidth) / 2,
				(nScreenHeight - nFrameHeight) / 2);
	}
}
