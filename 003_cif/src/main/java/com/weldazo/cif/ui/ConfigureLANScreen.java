/*
 * Builds and shows a modal dialog for entering two dotted addresses, each typed into four short
 * text fields, and pre-fills them from the values CIFManager holds under the keys "DNS" and
 * "DNS2". An action event calls init on the shared instance, and init calls createGUI. createGUI
 * reads the screen texts from ScreenResourceManager and lays out every panel at fixed pixel
 * positions. It then asks CIFManager to read the LAN details, copies them into the fields and
 * finally shows the dialog. Each field and button reports to its own IPConfigListener, and the
 * public accessors give other code the panels, a way to close the dialog and control of the Apply
 * button.
 */
package com.weldazo.cif.ui;

import com.weldazo.cif.event.IPConfigListener;
import com.weldazo.cif.event.LimitedLengthDocument;
import com.weldazo.cif.service.CIFManager;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * Extends AbstractAction so it can be attached to a button or menu item; the event itself is never
 * inspected.
 */
public class ConfigureLANScreen extends AbstractAction
{
    /**
     * Replaced on every createGUI call, so disposeDialog, setApplyStatus and the panel getters act
     * on the most recently built dialog and stay null until createGUI has run once.
     */
    private JDialog 	s_JDialog;
    private JTextField 	s_PrimaryTextField1;
    private JTextField 	s_PrimaryTextField2;
    private JTextField 	s_PrimaryTextField3;
    private JTextField 	s_PrimaryTextField4;
    private JTextField 	s_SecondaryTextField1;
    private JTextField 	s_SecondaryTextField2;
    private JTextField 	s_SecondaryTextField3;
    private JTextField 	s_SecondaryTextField4;
    private JPanel 		s_PrimaryPanel;
    private JPanel 		s_SecondaryPanel;
    private JButton     s_ApplyButton;

    private JLabel 				m_PrimaryLabel;
    private JLabel				m_SecondaryLabel;
    /**
     * Indices 0 to 2 sit between the primary fields and 3 to 5 between the secondary ones; all six
     * labels are recreated on each build.
     */
    private JLabel[]            m_SeperatorLabels = new JLabel[6];
    private JButton 			m_HelpButton;
    private JButton 			m_cancelButton;
    private JButton 			m_OkButton;

    /**
     * Created on the first getScreen call and reused after that, so every trigger of the action
     * shares one set of fields.
     */
    private static ConfigureLANScreen 	screen = null;

    // getScreen()
    public static ConfigureLANScreen getScreen()
    {
        if( screen == null )
        {
            screen = new ConfigureLANScreen();
        }
        return screen;
    }// end getScreen()

    public void actionPerformed(ActionEvent e)
    {
    	// Builds on the shared instance rather than on this one, so the fields that other code
    	// reaches through getScreen are the ones filled here.
    	getScreen().init();
    }
    public void init()
    {
        try
        {
            createGUI();
        }
        catch (FileNotFoundException e)
        {
            // The exception is only printed, so no dialog appears and fields from any earlier
            // build keep their old values.
            e.printStackTrace();
        }
    }
    public void createGUI() throws FileNotFoundException
    {
    	Map map=null;
    	map=ScreenResourceManager.getScreenElements("LANConfigurationScreen");
    	// An empty map is only logged; building continues, and every map.get below then returns
    	// null texts.
    	if (map.isEmpty())
    	{
    		System.out.println("No map entries found");
    	}
    	
        s_JDialog = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame());
        // DISPOSE_ON_CLOSE frees the dialog when the window is closed; together with
        // setModal(true), setVisible at the end blocks the caller until the dialog is gone.
        s_JDialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        s_JDialog.setTitle((String)map.get("title1"));
        s_JDialog.setResizable(false);
        s_JDialog.setModal(true);
        // The fixed 354x162 size is what the absolute child bounds below are fitted to: the server
        // panel is 349 wide, and the button panel ends at y 136.
        s_JDialog.setSize(new Dimension(354,162));
        // Must follow setSize, because centering uses the dialog's current width and height.
        setLocation(s_JDialog);

        JPanel mainPanel = new JPanel();
        // With a null layout every child needs explicit bounds, or it is not drawn.
        mainPanel.setLayout(null);

        // Bold "." labels placed between the IP address octet fields
        for (int i=0;i<m_SeperatorLabels.length;i++)
        {
            JLabel label1=new JLabel(".");
            Font label1Font = label1.getFont();
            Font boldFont = label1Font.deriveFont(Font.BOLD);
            label1.setFont(boldFont);

            m_SeperatorLabels[i]=label1;

        }

        //Server Panel
        EtchedBorder etchedBorder = new EtchedBorder(EtchedBorder.LOWERED);
        JPanel serverPanel = new JPanel();
        serverPanel.setLayout(null);
        TitledBorder serverTitledBorder=new TitledBorder(etchedBorder,(String)map.get("title3"),TitledBorder.LEFT,TitledBorder.TOP);
        serverPanel.setBorder(serverTitledBorder);
        //Primary Panel
        s_PrimaryPanel = new JPanel();
        s_PrimaryPanel.setLayout(null);
        m_PrimaryLabel = new JLabel((String)map.get("label1"));
        m_PrimaryLabel.setFont(ConstantClass.T3FONT);
        m_PrimaryLabel.setBounds(15, 10, 130, 20);
        s_PrimaryPanel.add(m_PrimaryLabel);
        // Each octet field gets a document constructed with limit 3 and a width of 3 columns, plus
        // its own caret listener.
        s_PrimaryTextField1 = new JTextField(new LimitedLengthDocument(3), null, 3);
        s_PrimaryTextField1.addCaretListener(new IPConfigListener());
        // Fields sit at x 175, 215, 253 and 291, each 35 wide, with 3-pixel dots at 211, 249 and
        // 287; for example, field 1 covers 175 to 209 and its dot starts at 211.
        s_PrimaryTextField1.setBounds(175,10,35,20);
        s_PrimaryTextField1.setFont(ConstantClass.T3FONT);
        s_PrimaryPanel.add(s_PrimaryTextField1);
        m_SeperatorLabels[0].setBounds(211, 10, 3, 20);
        s_PrimaryPanel.add(m_SeperatorLabels[0]);
        s_PrimaryTextField2 = new JTextField(new LimitedLengthDocument(3), null, 3);
        s_PrimaryTextField2.addCaretListener(new IPConfigListener());
        s_PrimaryTextField2.setBounds(215,10,35,20);
        s_PrimaryTextField2.setFont(ConstantClass.T3FONT);
        s_PrimaryPanel.add(s_PrimaryTextField2);
        m_SeperatorLabels[1].setBounds(249, 10, 3, 20);
        s_PrimaryPanel.add(m_SeperatorLabels[1]);
        s_PrimaryTextField3 = new JTextField(new LimitedLengthDocument(3), null, 3);
        s_PrimaryTextField3.addCaretListener(new IPConfigListener());
        s_PrimaryTextField3.setBounds(253,10,35,20);
        s_PrimaryTextField3.setFont(ConstantClass.T3FONT);
        s_PrimaryPanel.add(s_PrimaryTextField3);
        m_SeperatorLabels[2].setBounds(287, 10, 3, 20);
        s_PrimaryPanel.add(m_SeperatorLabels[2]);
        s_PrimaryTextField4 = new JTextField(new LimitedLengthDocument(3), null, 3);
        s_PrimaryTextField4.addCaretListener(new IPConfigListener());
        s_PrimaryTextField4.setBounds(291,10,35,20);
        s_PrimaryTextField4.setFont(ConstantClass.T3FONT);
        s_PrimaryPanel.add(s_PrimaryTextField4);

        //Secondary Panel
        s_SecondaryPanel = new JPanel();
        s_SecondaryPanel.setLayout(null);
        m_SecondaryLabel = new JLabel((String)map.get("label2"));
        m_SecondaryLabel.setFont(ConstantClass.T3FONT);
        m_SecondaryLabel.setBounds(15, 10, 150, 20);
        s_SecondaryPanel.add(m_SecondaryLabel);
        s_SecondaryTextField1 = new JTextField(new LimitedLengthDocument(3), null, 3);
        s_SecondaryTextField1.addCaretListener(new IPConfigListener());
        s_SecondaryTextField1.setBounds(175,10,35,20);
        s_SecondaryTextField1.setFont(ConstantClass.T3FONT);
        s_SecondaryPanel.add(s_SecondaryTextField1);
        m_SeperatorLabels[3].setBounds(211, 10, 3, 20);
        s_SecondaryPanel.add(m_SeperatorLabels[3]);
        s_SecondaryTextField2 = new JTextField(new LimitedLengthDocument(3), null, 3);
        s_SecondaryTextField2.addCaretListener(new IPConfigListener());
        s_SecondaryTextField2.setBounds(215,10,35,20);
        s_SecondaryTextField2.setFont(ConstantClass.T3FONT);
        s_SecondaryPanel.add(s_SecondaryTextField2);
        m_SeperatorLabels[4].setBounds(249, 10, 3, 20);
        s_SecondaryPanel.add(m_SeperatorLabels[4]);
        s_SecondaryTextField3= new JTextField(new LimitedLengthDocument(3), null, 3);
        s_SecondaryTextField3.addCaretListener(new IPConfigListener());
        s_SecondaryTextField3.setBounds(253,10,35,20);
        s_SecondaryTextField3.setFont(ConstantClass.T3FONT);
        s_SecondaryPanel.add(s_SecondaryTextField3);
        m_SeperatorLabels[5].setBounds(287, 10, 3, 20);
        s_SecondaryPanel.add(m_SeperatorLabels[5]);
        s_SecondaryTextField4 = new JTextField(new LimitedLengthDocument(3), null, 3);
        s_SecondaryTextField4.addCaretListener(new IPConfigListener());
        s_SecondaryTextField4.setBounds(291,10,35,20);
        s_SecondaryTextField4.setFont(ConstantClass.T3FONT);
        s_SecondaryPanel.add(s_SecondaryTextField4);


        //Buttons...
        JPanel okPanel = new JPanel();
        okPanel.setLayout(new BoxLayout(okPanel, BoxLayout.X_AXIS));
        okPanel.setBorder(new CompoundBorder(new EmptyBorder(2, 2, 0, 2), new EtchedBorder()));

        // The Help button gets no action command, so the event it sends carries the button text as
        // its command.
        m_HelpButton = new JButton((String)map.get("label5"));
        m_HelpButton.setFont(ConstantClass.T3FONT);
        m_HelpButton.addActionListener(new IPConfigListener());

        m_OkButton = new JButton((String)map.get("label6"));
        m_OkButton.setFont(ConstantClass.T3FONT);
        // The action commands "OK", "Cancel" and "Apply" let the listener tell these buttons
        // apart.
        m_OkButton.setActionCommand("OK");
        m_OkButton.addActionListener(new IPConfigListener());

        m_cancelButton = new JButton((String)map.get("label7"));
        m_cancelButton.setFont(ConstantClass.T3FONT);
        m_cancelButton.setActionCommand("Cancel");
        m_cancelButton.addActionListener(new IPConfigListener());

        s_ApplyButton = new JButton((String)map.get("label8"));
        s_ApplyButton.setFont(ConstantClass.T3FONT);
        s_ApplyButton.setActionCommand("Apply");
        s_ApplyButton.addActionListener(new IPConfigListener());


        // The glue after Help pushes OK, Cancel and Apply to the right edge and keeps Help on the
        // left.
        okPanel.add(Box.createHorizontalStrut(0));
        okPanel.add(m_HelpButton);
        okPanel.add(Box.createGlue());
        okPanel.add(m_OkButton);
        okPanel.add(Box.createHorizontalStrut(0));
        okPanel.add(m_cancelButton);
        okPanel.add(Box.createHorizontalStrut(0));
        okPanel.add(s_ApplyButton);
        okPanel.add(Box.createHorizontalStrut(1));

        //Adding the Primary and Secondary panels to server panel
        serverPanel.setBounds(3, 2, 349, 95);
        s_PrimaryPanel.setBounds(5, 15, 330, 30);
        s_SecondaryPanel.setBounds(5, 45, 330, 30);
        serverPanel.add(s_PrimaryPanel);
        serverPanel.add(s_SecondaryPanel);
        okPanel.setBounds(3, 97, 349, 39);


        mainPanel.add(serverPanel);
        mainPanel.add(okPanel);
                
        // The data is read, then copied into the fields, and both happen before setVisible, which
        // blocks until the modal dialog closes.
        retrieveDataFromUT();
        updateUIWithDataFromUT();

        s_JDialog.getContentPane().add(mainPanel);
        s_JDialog.setVisible( true );

    }
    private void retrieveDataFromUT() {
        // updateUIWithDataFromUT reads the map that this call loads, so the two must run in this
        // order.
        CIFManager.getCIFManager().readLanDetails();
    }

    private void updateUIWithDataFromUT() {
        HashMap<String,String> ihipMap = CIFManager.getCIFManager().getIPConfigDetails();
        
        String value = ihipMap.get("DNS");
        if (value == null) {
            value = "0.0.0.0";
        }
        // StringTokenizer skips empty pieces, so "10..0.1" gives only three tokens.
        StringTokenizer tokenizer = new StringTokenizer(value, ".");
        Vector<String> list = new Vector<String>();
        while (tokenizer.hasMoreTokens()) {
            list.add(tokenizer.nextToken());
        }

        // Fields are filled only when there are at least four tokens, and tokens after the fourth
        // are ignored; with "10.0.0" the new fields stay empty.
        if (list.size() > 3) {
            s_PrimaryTextField1.setText(list.get(0));
            s_PrimaryTextField2.setText(list.get(1));
            s_PrimaryTextField3.setText(list.get(2));
            s_PrimaryTextField4.setText(list.get(3));
        }

        value = ihipMap.get("DNS2");
        if (value == null) {
            value = "0.0.0.0";
        }
        tokenizer = new StringTokenizer(value, ".");
        // The list is reused, so it is cleared first to keep the primary tokens out of the
        // secondary check.
        list.clear();
        while (tokenizer.hasMoreTokens()) {
            list.add(tokenizer.nextToken());
        }

        if (list.size() > 3) {
            s_SecondaryTextField1.setText(list.get(0));
            s_SecondaryTextField2.setText(list.get(1));
            s_SecondaryTextField3.setText(list.get(2));
            s_SecondaryTextField4.setText(list.get(3));
        }
    }

    public void setLocation(JDialog s_JDialog) 
    {
        Toolkit toolkit = null;
        Dimension dimension = null;

        toolkit = Toolkit.getDefaultToolkit();
        dimension = toolkit.getScreenSize();

        int nScreenHeight = (int)dimension.getHeight();
        int nScreenWidth = (int)dimension.getWidth();
        
        int nFrameHeight = s_JDialog.getHeight();
        int nFrameWidth = s_JDialog.getWidth();

        // Centers the dialog on the screen; a 354x162 dialog on a 1920x1080 screen lands at (783,
        // 459).
        s_JDialog.setLocation((nScreenWidth - nFrameWidth) / 2 , (nScreenHeight - nFrameHeight) / 2);
    }


    /**
     * Both panel getters return the panels from the latest build, or null before the first one.
     */
    public JPanel getPrimaryPanel()
    {
        return s_PrimaryPanel;
    }

    public JPanel getSecondaryPanel()
    {
        return s_SecondaryPanel;
    }

    public void disposeDialog() {
        s_JDialog.dispose();
    }

    public void setApplyStatus(boolean status) {
        // Acts on the Apply button of the latest build.
        s_ApplyButton.setEnabled(status);
    }
    
    
}// end class ConfigureLANScreen
