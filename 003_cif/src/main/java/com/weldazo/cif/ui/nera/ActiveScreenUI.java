/*
 * Modal dialog over the launch pad's main frame that lists active alarms in a table above a
 * read-only, word-wrapped message area and a Cancel button. The constructor switches to the system
 * look and feel, builds the components and then restores the previous look and feel, so components
 * created later use the old style again. Texts come from the "ActiveAlarmScreen" resource map,
 * with a built-in default for each missing key. The caller supplies the table model and the
 * selection listener, and that listener sends the selected row's message back through
 * dispalyMessage.
 */
package com.weldazo.cif.ui.nera;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.Map;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.border.EtchedBorder;

@SuppressWarnings("serial")
public class ActiveScreenUI extends JDialog
{
    private JButton m_btnOK;
    private JLabel m_lblErrorMessage;
    private JScrollPane m_scrpErrorMessage;
    private JScrollPane m_scrpMainTable;
    private JTextArea m_taErrorMessage;
    private JTable m_tblMain;

	public ActiveScreenUI(AlarmTableModel tblModel, ActiveAlarmsScreen scrnlistener)
    {
        // true makes the dialog modal, so showing it blocks input to the main frame until it is
        // closed.
        super(LaunchPadUI.getLaunchPadUI().getMainFrame(),true);

        // Saved before the switch so it can be restored once the components exist.
        LookAndFeel OldLAF = UIManager.getLookAndFeel();

        // build the components with the system look and feel, then restore the previous one
        setNativeLookAndFeel();

	    initComponents(tblModel,scrnlistener);
	    // Components already created keep the native UI delegates they were built with.
	    setLookAndFeel(OldLAF);
	}

	private void initComponents(AlarmTableModel tblModel, ActiveAlarmsScreen scrnlistener)
    {
        m_scrpMainTable = new JScrollPane();

        m_lblErrorMessage = new JLabel();
        m_scrpErrorMessage = new JScrollPane();
        m_taErrorMessage = new JTextArea();
        m_btnOK = new JButton();
        m_tblMain = new JTable(tblModel);

        ListSelectionModel rowSM = m_tblMain.getSelectionModel();
	    // Row selection changes go to the caller's listener, which fills the message area.
	    rowSM.addListSelectionListener(scrnlistener);

        String label = null;
		Map mapping =  null;

		try {
			mapping = ScreenResourceManager.getScreenElements("ActiveAlarmScreen");
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}

		if(mapping.isEmpty()) {}

        // No layout manager, so each direct child is placed by its setBounds call within the 390
        // by 427 dialog.
        getContentPane().setLayout(null);

        // Closing the window disposes the dialog, the same as pressing the Cancel button.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        getContentPane().add(m_scrpMainTable);
        m_scrpMainTable.setBounds(15, 15, 360, 180);

        m_scrpMainTable.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
        m_scrpMainTable.add(m_tblMain);
        m_scrpMainTable.setFont(ConstantClass.T3FONT);
        m_scrpMainTable.setViewportView(m_tblMain);

        label = (String) mapping.get("label1");

        // Falls back to fixed English text when the resource has no "label1" entry; the
        // "btnCancel" and "title" lookups below follow the same pattern.
        if(label != null)
	        m_lblErrorMessage.setText(label);

        else
        	m_lblErrorMessage.setText("Alarm Message");

        getContentPane().add(m_lblErrorMessage);
        m_lblErrorMessage.setBounds(15, 205, 160, 20);
        m_lblErrorMessage.setFont(ConstantClass.T3FONT_BOLD);

        m_scrpErrorMessage.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
        m_taErrorMessage.setEditable(false);
        m_taErrorMessage.setFont(ConstantClass.T3FONT);
        m_taErrorMessage.setLineWrap(true);
        // Wrapping happens at word boundaries, so words are not split across lines.
        m_taErrorMessage.setWrapStyleWord(true);

        m_scrpErrorMessage.setViewportView(m_taErrorMessage);

        getContentPane().add(m_scrpErrorMessage);
        m_scrpErrorMessage.setBounds(15, 235, 360, 100);

        label = null;
        label = (String) mapping.get("btnCancel");

        if(label != null)
        	m_btnOK.setText(label);

        else
        	m_btnOK.setText("Cancel");

        final JPanel cancelPanel = new JPanel();
        cancelPanel.setLayout(new BoxLayout(cancelPanel, BoxLayout.X_AXIS));
        cancelPanel.setBounds(15, 350, 361, 40);
        // Glue before the button pushes it to the right end of the etched panel.
        cancelPanel.add(Box.createHorizontalGlue());
        cancelPanel.add(m_btnOK);
        cancelPanel.add(Box.createHorizontalStrut(1));
        cancelPanel.setBorder(new EtchedBorder());

        getContentPane().add(cancelPanel);
        m_btnOK.setBounds(300, 362, 80, 23);
        m_btnOK.setFont(ConstantClass.T3FONT);

        m_btnOK.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                dispose();
            }
        });

        // The size is set before centring because setLocation reads the dialog's current width and
        // height.
        setSize(new Dimension(390, 427));
        setResizable(false);

	    setLocation(this);

        label = null;
        label = (String) mapping.get("title");

        if(label != null)
        	setTitle(label);

        else
        	setTitle("Active Alarms");

    }

	public void dispalyMessage(String strMessage)
	{
        m_taErrorMessage.setText(strMessage);
	}

	public void setLocation(JDialog dialog)
	{
		Toolkit toolkit = null ;
		Dimension dimension = null ;

		toolkit = Toolkit.getDefaultToolkit();
		dimension = toolkit.getScreenSize();

		int nScreenHeight = (int)dimension.getHeight() ;
		int nScreenWidth = (int)dimension.getWidth() ;
		int nFrameHeight = dialog.getHeight() ;
		int nFrameWidth = dialog.getWidth() ;

		// Example: a 390 by 427 dialog on a 1920 by 1080 screen goes to (765, 326), since 653 / 2
		// truncates to 326.
		dialog.setLocation(((nScreenWidth -nFrameWidth)/2), ((nScreenHeight
		- nFrameHeight)/2));
	}
	private void setLookAndFeel(LookAndFeel laf)
	{
		// A failed switch is ignored and leaves whatever look and feel was active.
		try
		{
			UIManager.setLookAndFeel(laf);
		}
		catch(Exception e)
		{}
	}

	private void setNativeLookAndFeel()
	{
		try
		{
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		}
		catch(Exception e)
		{}
	}
}
