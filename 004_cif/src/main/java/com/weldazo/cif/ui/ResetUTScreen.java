package com.weldazo.cif.ui;

import com.weldazo.cif.event.ResetUTCancelListener;
import com.weldazo.cif.event.ResetUTOKListener;
import com.weldazo.cif.event.ResetUTScreenHelpListener;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MenuItemListener;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPad;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.io.FileNotFoundException;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

/**
 *  <p>
 *  Purpose: View class for Reset UT menu item.
 * 
 */
public class ResetUTScreen implements MenuItemListener 
{

    //Data members
    public static JDialog s_JDialog;
    /**
     * Public and static so the entered code can be read outside this class. It is null until
     * createGUI runs and is replaced on each call.
     */
    public static JPasswordField s_PhoneLockCodeField;
    
    /*
    *Purpose: Purpose of this method is to initialize the implementation
    */
      
    public void init(ActionEvent actionEvent)
	{
		//Save the current look and feel
		LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel();
		//Re-set the native look and feel for displaying title bar buttons
		setNativeLookAndFeel();
	    
		    // The native look and feel is set first so the dialog's components take it on. The
		    // dialog is modal, so the old look and feel is restored only after it closes.
		    try
		    {
		        //Create and Shows the Screen
		        createGUI();
		    }
		    catch (FileNotFoundException fnfe)
			{
				// A missing resource file is only logged, and no dialog is shown.
				LogController.getLogController();
			    LogController.addLogMsg("debug","info", getClass().getName() + ":" + fnfe.toString());
			}
	    //Get back to the previous look and feel
		setLookAndFeel(oldLookAndFeel);       		
   	}  	
    
    /**
    *Purpose: To set the look and feel to the given one
    */
    private void setLookAndFeel(LookAndFeel lookAndFeel)
    {
	    try
	    {
	        UIManager.setLookAndFeel(lookAndFeel);
	    }
	    catch (Exception e) {}				            	      	       	        
	}

	/**
    *Purpose: To set the look and feel to which ever platform the T3 program are running
    */
    private void setNativeLookAndFeel()
    {
	    try
	    {
	        UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
	    }
	    catch (Exception e) {}	    
	}
	
	/**
	 * Purpose: Create the GUI components
	 */
    public void createGUI() throws FileNotFoundException
	{
		new ScreenResourceManager();
		Map mapping = null;
		mapping = ScreenResourceManager.getScreenElements("ResetUTScreen");

		// An empty map is only logged. The captions and button texts then come out empty.
		if(mapping.isEmpty())
		{
			LogController.getLogController();
			LogController.addLogMsg("debug","info", getClass().getName() + ":" + "No map entries found");
		}		
		
		s_JDialog = new JDialog(LaunchPad.getLaunchPadFrame());
		s_JDialog.setTitle((String) mapping.get("title"));
        s_JDialog.setModal(true);
        s_JDialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        s_JDialog.setResizable(false);
        s_JDialog.setSize(new Dimension(380, 200));
        // Must follow setSize, since centering reads the dialog's size.
        setLocation(s_JDialog);

        /*
        *Setting up empty border for outer panel
        */    
		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(null);
		mainPanel.setBorder(new EmptyBorder(10, 10, 10, 10));
		
		//Creating general Panel.
		JPanel generalPanel = new JPanel();
		generalPanel.setLayout(null);
		generalPanel.setBorder(new EtchedBorder(EtchedBorder.LOWERED));

		//Creating and adding labels and text fields to general Panel.		
		JLabel messageLabel1 = new JLabel();
		// The HTML wrapper lets the text wrap inside the 330 x 35 bounds, about two lines. If
		// label1 is missing, the concatenation shows the word null.
		messageLabel1.setText("" + "<html>" + (String) mapping.get("label1") + "</html>");
		messageLabel1.setFont(ConstantClass.T3FONT);
		messageLabel1.setBounds(10, 15, 330, 35);
		generalPanel.add(messageLabel1);
		
		JLabel messageLabel2 = new JLabel((String) mapping.get("label2"));
		messageLabel2.setFont(ConstantClass.T3FONT);
		messageLabel2.setBounds(10, 50, 370, 20);
		generalPanel.add(messageLabel2);
		
		JLabel codeLabel = new JLabel((String) mapping.get("label3"));
		codeLabel.setFont(ConstantClass.T3FONT);
		codeLabel.setBounds(10, 80, 150, 20);
		generalPanel.add(codeLabel);
		
		s_PhoneLockCodeField = new JPasswordField();
		s_PhoneLockCodeField.setBounds(170, 80, 150, 20);
		s_PhoneLockCodeField.setFont(ConstantClass.T3FONT);
		generalPanel.add(s_PhoneLockCodeField);
		
		/*
		*Creating and adding Buttons to the ok panel.
		*/
		final JPanel okPanel = new JPanel();
		// Help goes to the west edge of the bottom row, and OK and Cancel go to its east edge.
		okPanel.setLayout(new BorderLayout());

		JPanel buttonPanel = new JPanel();
		buttonPanel.setLayout(new FlowLayout());

		JPanel helpPanel = new JPanel();
		helpPanel.setLayout(new FlowLayout());
		JButton helpButton = new JButton((String) mapping.get("label4"));
		helpButton.setFont(ConstantClass.T3FONT);
		helpPanel.add(helpButton);
		
		okPanel.add(helpPanel, BorderLayout.WEST);
        
        helpButton.addActionListener(new ResetUTScreenHelpListener());        	        		
		
		JButton okButton = new JButton((String) mapping.get("label5"));
		okButton.setFont(ConstantClass.T3FONT);
		okButton.addActionListener(new ResetUTOKListener());
		buttonPanel.add(okButton);
        
        JButton cancelButton = new JButton((String) mapping.get("label6"));
		cancelButton.setFont(ConstantClass.T3FONT);
		cancelButton.addActionListener(new ResetUTCancelListener());
		buttonPanel.add(cancelButton);

        okPanel.add(buttonPanel, BorderLayout.EAST);
	
        // These fixed bounds have to fit the 380 x 200 dialog. The button row starts just below
        // the 120 px high field panel.
        generalPanel.setBounds(5, 10, 365, 120);	      	
		okPanel.setBounds(10, 130, 365, 60);	
		
		mainPanel.add(generalPanel);
		mainPanel.add(okPanel);
		
		s_JDialog.getContentPane().add(mainPanel);						                		
        s_JDialog.setVisible(true);                		 
	}
	/**
     * To set the location of the dialog to the centre of the screen
     */
    public void setLocation(JDialog frame)
    {
	    Toolkit toolkit = null;
		Dimension dimension = null;
        toolkit = Toolkit.getDefaultToolkit();
        dimension = toolkit.getScreenSize();        
        int nScreenHeight = (int)dimension.getHeight();
        int nScreenWidth = (int)dimension.getWidth();        
        int nFrameHeight = frame.getHeight();
        int nFrameWidth = frame.getWidth();
        frame.setLocation((nScreenWidth - nFrameWidth)/2, (nScreenHeight - nFrameHeight)/2);
	}
       	  
}
