/*
 * Shows a fixed-size modal dialog whose title, four text lines and two radio choices come from a
 * label map looked up under the help alias. The constructor switches to the system look and feel,
 * builds the components, wires the OK button, then lays everything out and shows the dialog.
 * Because the dialog is modal, the show call at the end of createUI blocks, so the previous look
 * and feel is restored only after the dialog closes. On OK, the continue choice closes the dialog,
 * while the help choice opens help for the same alias and leaves the dialog open.
 */
package com.weldazo.gps.ui;

import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.resourcemgt.ScreenResourceManager;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;

public class AttemptRegistrationDialog extends JDialog{
	JPanel m_mainPanel;
	JLabel m_label1;
	JLabel m_label2;
	JLabel m_label3;
	JLabel m_label4;
	
	JRadioButton m_helpOption;
	JRadioButton m_continueOption;
	JButton m_OKButton;
	
	// ScreenResourceManager object // 
	ScreenResourceManager   m_srm ;
	
	// Labels required for the screen
	HashMap m_hmScreenLabels;
	
	JPanel m_labelPanel;
	JPanel m_radioPanel;
	JPanel m_buttonPanel;
	
	// Alias Name for Help
	private String m_smyAliasName = "AttemptRegistrationDialog";
	
	public AttemptRegistrationDialog()
	{
		// get an instance of Screen Resource Manager //
		m_srm = new ScreenResourceManager ( );
		
		// Saved before switching so the rest of the application gets its own look and feel back
		// once this dialog is done.
		LookAndFeel oldLookAndFeel  = UIManager.getLookAndFeel();
		setNativeLookAndFeel();
		
		// Order matters: the components need the label map, the listeners need the OK button and
		// radio buttons, and createUI lays them out and shows the dialog.
		initializeComponents();
		addListeners();
		createUI();
		
		setLookAndFeel(oldLookAndFeel);
	}
	private void initializeComponents()
	{
		//get Screen Labels from Screen Resource Manager
		m_hmScreenLabels = null;
		// If the lookup fails, the map stays null and the label lookups below throw
		// NullPointerException.
		getScreenMap();

		m_mainPanel = new JPanel();
		m_labelPanel = new JPanel();
		m_radioPanel = new JPanel();
		m_buttonPanel = new JPanel();
		
		m_label1 = new JLabel((String)m_hmScreenLabels.get("label1"));
		m_label2 = new JLabel((String) m_hmScreenLabels.get("label2"));
		m_label3 = new JLabel((String) m_hmScreenLabels.get("label3"));
		m_label4 = new JLabel((String)m_hmScreenLabels.get("label4"));
		
		m_helpOption= new JRadioButton();
		m_helpOption.setText("<html><FONT FACE=\"TAHOMA\" SIZE=1></FONT>" +(String)m_hmScreenLabels.get("help") + "</html>");
		m_continueOption =new JRadioButton();
		m_continueOption.setText("<html><FONT FACE=\"TAHOMA\" SIZE=1></FONT>" + (String)m_hmScreenLabels.get("continue") + "</html>");
		m_OKButton = new JButton("OK");
	}
	
	private void createUI()
	{
		this.setResizable(false);
		this.setModal(true);
		this.setSize(new Dimension(370, 227));
		this.setTitle((String)m_hmScreenLabels.get("title"));
		
		// With no layout manager, each sub-panel is placed only by the absolute bounds set below,
		// inside the 370 by 227 dialog.
		m_mainPanel.setLayout(null);
		
		m_labelPanel.setLayout(new GridLayout(4, 1, 2, 0));
		m_radioPanel.setLayout(new GridLayout(2, 1, 2, 4));
		m_buttonPanel.setLayout(new FlowLayout(FlowLayout.TRAILING));
		
		// add label in label panel
		m_labelPanel.add(m_label1);
		m_labelPanel.add(m_label2);
		m_labelPanel.add(m_label3);
		m_labelPanel.add(m_label4);
		m_labelPanel.setBounds(15, 8, 340, 60);
		m_mainPanel.add(m_labelPanel);
		
		//add radio buttons in radio panel
		ButtonGroup group = new ButtonGroup();
		group.add(m_helpOption);
		group.add(m_continueOption);
		m_helpOption.setSelected(true);
		m_radioPanel.add(m_helpOption);
		m_radioPanel.add(m_continueOption);
		m_radioPanel.setBounds(8, 80, 340, 80);
		m_mainPanel.add(m_radioPanel);
		
		//add OkButton in button panel
		m_buttonPanel.add(m_OKButton);
		m_buttonPanel.setBounds(8, 164, 340, 40);
		m_mainPanel.add(m_buttonPanel);
		
		this.getContentPane().add(m_mainPanel);
		setLocation(this);
		// The constructor waits here until the modal dialog is disposed.
		show();
	}

	 private void setLocation(JDialog dialog)
	    {
	    	Toolkit toolkit = null;
	    	Dimension d = null;
	    	int nScreenHeight;
	    	int nScreenWidth;
		    int nFrameHeight;
		    int nFrameWidth;
	    	
	    	toolkit = Toolkit.getDefaultToolkit ();
	    	d		= toolkit.getScreenSize();
	    	
	    	nScreenHeight = (int)d.getHeight();
	    	nScreenWidth = (int)d.getWidth();
	    	
	    	nFrameHeight = dialog.getHeight();
	    	nFrameWidth = dialog.getWidth();
	    	
	    	// Centres the dialog using its current size, so setSize must already have run; for a
	    	// 1024 by 768 screen and this 370 by 227 dialog the corner lands at (327, 270), with
	    	// 541/2 truncated by integer division.
	    	dialog.setLocation((nScreenWidth-nFrameWidth)/2,(nScreenHeight-nFrameHeight)/2);
	    }
    private void setLookAndFeel(LookAndFeel laf)
    {
    				
	    try 
	    {
	    		// Any failure is ignored and the current look and feel is kept.
	    		UIManager.setLookAndFeel(laf);
	    }
	    catch (Exception exc) 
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
    private void getScreenMap()
	{
		try
		{
			m_hmScreenLabels = (HashMap)ScreenResourceManager.getScreenElements(this.m_smyAliasName);
		}
		catch ( Exception e )
		{
			e.printStackTrace ( );
		}
	}
    
    private void addListeners()
    {
		m_OKButton.addActionListener ( new  ActionListener()
		{
			public void actionPerformed ( ActionEvent e )
			{
				if(m_continueOption.isSelected())
				{
					dispose();
				}
				if(m_helpOption.isSelected())
				{
					// The dialog stays open, so the user can read help, switch to continue and
					// press OK again.
					IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow(null,m_smyAliasName);
				}
				
			}
		});
    }
	public static void main(String[] argv) 
	{
	    new AttemptRegistrationDialog();
	}

}
