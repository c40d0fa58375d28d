/*
 * Shows a modal dialog listing the supported languages with the current one selected. init runs
 * createGUI, readData and start in that order. createGUI builds the widgets from the
 * "SupportingLanguageScreen" text map. readData takes the current code and the supported codes
 * from LanguageHandler, and updateUI turns them into display names through CountryCodeFetcher.
 * start centres and shows the dialog, and LanguageOKListener reads the outcome back through
 * getLanguageList and getLanguageString.
 */
package com.weldazo.cif.ui.addvalue;

import com.weldazo.cif.event.LanguageOKListener;
import com.weldazo.cif.resource.CountryCodeFetcher;
import com.weldazo.cif.service.LanguageHandler;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MenuItemListener;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPad;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/*******************************************************************************//**
 * This class is responsible to make GUI for selecting language 
 ***********************************************************************************/
public class SupportingLanguageScreen extends JDialog implements MenuItemListener
{
    //member variables
    public JDialog m_JDialog=null;
    public JLabel  m_lbl=null;
    public JPanel  m_mainPanel=null;
    public JButton m_btnOk=null;
    public JButton m_btnCancel=null;
    public JButton m_btnHelp=null;
    public JScrollPane m_scroll = null;
    public JList m_langList=null;
    public DefaultListModel m_dlm=null;
    /**
     * Screen text for this dialog, keyed by entries such as "Lbl", "Ok", "Cancel", "Help" and
     * "Title".
     */
    public Map m_mapping=null;
    public String m_strLanguage="";
    /**
     * Code of the current language; updateUI turns it into the name that is preselected.
     */
    public String m_strcode="";
    public List m_langCodeLst=new ArrayList();
    public Map m_LangCodeMap=null;
    /**
     * Text from the "Common" screen entries, loaded on each Help click.
     */
    public Map mapping=null;
    
    /**************************************************************************//**
     * Builds the GUI, loads the language data and shows the dialog
     *
     *****************************************************************************/
    public void init(ActionEvent event) 
    {
        
        try
        {

            // createGUI must run first because updateUI fills m_dlm and m_langList, which are null
            // until createGUI builds them.
            createGUI();
            readData();
            start();
            
        }
        catch(FileNotFoundException fnfe)
        {
            // When the screen text cannot be loaded, readData and start are skipped, so the dialog
            // is never shown.
            MessageHandler.displayMessage("MMI_9001");
            
        }
            
    }
    public void createGUI() throws FileNotFoundException
    {
        //create dialog object
        m_JDialog=new JDialog(LaunchPad.getLaunchPadFrame());        
        new ScreenResourceManager();
        m_mapping=ScreenResourceManager.getScreenElements("SupportingLanguageScreen");
        
        //create main panel to be added to dialog
        m_mainPanel=new JPanel();
        m_mainPanel.setBounds(0,0,200,230);
        // With a null layout every child needs explicit bounds: label at y 10, list at 45 to 165,
        // buttons at 180 to 215, all inside this 200 by 230 panel.
        m_mainPanel.setLayout(null);
        
        //create label instance
        m_lbl=new JLabel((String)m_mapping.get("Lbl"));
        m_lbl.setFont(ConstantClass.T3FONT);
        m_lbl.setBounds(10,10,190,25);
        
        //create list instance
        m_langList=new JList();
        m_langList.setFont(ConstantClass.T3FONT);
        m_dlm=new DefaultListModel();
        // Only the scroll pane is added to the panel, so the list is visible only through it.
        m_scroll = new JScrollPane(m_langList,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        m_scroll.setBounds(10,45,180,120);
        m_scroll.setBackground(Color.white);
          
        
        //create ok button instance
        m_btnOk=new JButton((String)m_mapping.get("Ok"));
        m_btnOk.setFont(ConstantClass.T3FONT);
        // The listener gets this screen so it can read the selection and current language through
        // the getters below.
        m_btnOk.addActionListener(new LanguageOKListener(this));
        
        //create cancel button instance
        m_btnCancel=new JButton((String)m_mapping.get("Cancel"));
        
            m_btnCancel.setFont(ConstantClass.T3FONT);
            m_btnCancel.addActionListener(new ActionListener(){

            public void actionPerformed(ActionEvent ae)
            {
                // Closing the modal dialog lets the setVisible call in start return.
                m_JDialog.dispose();
                
            }
        
            });
            
        m_btnHelp=new JButton((String)m_mapping.get("Help"));
        m_btnHelp.setFont(ConstantClass.T3FONT);
        m_btnHelp.addActionListener(new ActionListener(){

            public void actionPerformed(ActionEvent e)
            {
                try
                {
                    mapping=ScreenResourceManager.getScreenElements("Common");
                }
                catch(FileNotFoundException fnfe)
                {
                    MessageHandler.displayMessage("MMI_9001");
                    return;
                }
                // The alert icon is loaded from the classpath through the system class loader.
                ImageIcon icon = new ImageIcon(ClassLoader.getSystemClassLoader().getResource("com/weldazo/startup/resource/images/Alert.gif"));
                JOptionPane.showMessageDialog(m_JDialog,mapping.get("label2").toString(), "Information", JOptionPane.INFORMATION_MESSAGE, icon);
            }
            
        });
        
        //create button panel
        JPanel btnPanel=new JPanel();
        btnPanel.setLayout(new BoxLayout(btnPanel,BoxLayout.X_AXIS));
        btnPanel.setBounds(0,180,200,35);
        // Fixed 5-pixel struts hold the edges, and the two glues share the spare width, placing Ok
        // between Help and Cancel.
        btnPanel.add(Box.createHorizontalStrut(5));
        btnPanel.add(m_btnHelp);
        btnPanel.add(Box.createGlue());
        btnPanel.add(m_btnOk);
        btnPanel.add(Box.createGlue());
        btnPanel.add(m_btnCancel);
        btnPanel.add(Box.createHorizontalStrut(5));
        
        //add components to main panel
        m_mainPanel.add(m_lbl);
        m_mainPanel.add(m_scroll);
        m_mainPanel.add(btnPanel);
        
        
        
        //add main panel to dialog
        
        m_JDialog.setTitle((String)m_mapping.get("Title"));
        // Being modal, the dialog blocks input to the launch pad frame until it is disposed.
        m_JDialog.setModal(true);
        //adjust dialog size
        m_JDialog.setSize(new Dimension(208,245));
        m_JDialog.setResizable(false);
        
        m_JDialog.getContentPane().add(m_mainPanel);
            
    }
    
    public void readData()
    {
        LanguageHandler lang=new LanguageHandler();
        m_strcode=lang.getCurrentLanguage();
        m_langCodeLst.clear();
        // The field is replaced by the handler's list and may become null; updateUI then leaves
        // the list empty.
        m_langCodeLst=lang.getSupportingLanguages();
        updateUI();
        
    }
    
    public void updateUI()
    {
       // Emptying the model first keeps repeated calls from adding duplicate names.
       m_dlm.removeAllElements(); 
       m_langList.removeAll();
       List tempList = new ArrayList();
       
       CountryCodeFetcher ccf = new CountryCodeFetcher();

       m_LangCodeMap = ccf.getCountryCode("languagecode");
       
       if(m_langCodeLst !=null)
       {
           // Supported codes are turned into display names through the code map, and the names
           // become the list items in returned order.
           tempList=ccf.getCountryName(m_LangCodeMap, m_langCodeLst);
           
            for(int i=0;i<tempList.size();i++)
            {
                m_dlm.addElement(tempList.get(i));
            }
            m_langList.setModel(m_dlm);
       }
       
       // The same map turns the current code into its display name, which is also what
       // getLanguageString returns.
       m_strLanguage=CountryCodeFetcher.getValueFromkey(m_LangCodeMap, m_strcode); 
         
         LogController.getLogController();
         LogController.addLogMsg("debug","info",getClass().getName()+":"+"current value of language is "+m_strLanguage+" code is..."+m_strcode);
         // Selection matches by equality against the list items, so if the name is not among them
         // nothing is selected; true scrolls the match into view.
         m_langList.setSelectedValue(m_strLanguage,true);
       
    }
    
    
    /**************************************************************************//**
     * This function is responsible to display GUI 
     **************************************************************************/
    public void start()
    {
        //local referance
        Toolkit toolkit = null;
        Dimension dimension = null;
        int nFrameWidth = 0;
        int nFrameHeight = 0;
        int nScreenHeight = 0;
        int nScreenWidth = 0;

        /*get screen toolkit*/
        toolkit = Toolkit.getDefaultToolkit();
        /*get screen dimensions*/
        dimension = toolkit.getScreenSize();

        /*get screen height and width*/
        nScreenHeight = (int) dimension.getHeight();
        nScreenWidth = (int) dimension.getWidth();

        /*get frame height and width*/
        nFrameHeight = m_JDialog.getHeight();
        // These reflect the 208 by 245 size set in createGUI, so start must follow it.
        nFrameWidth = m_JDialog.getWidth();

        /*set frame location*/
        m_JDialog.setLocation((nScreenWidth - nFrameWidth) / 2, (nScreenHeight - nFrameHeight) / 2);
        // For a modal dialog this call returns only after the dialog is disposed by Ok or Cancel.
        m_JDialog.setVisible(true);
            
    }

/******************************************************************************//**
 *  Returns the string of the current language  
 *********************************************************************************/  
    public String getLanguageString()
    {
        // Empty until readData has run.
        return m_strLanguage;
    }
    
/*****************************************************************************//**
 * Returns the list instance containing the languages to be displayed
 ********************************************************************************/
    public JList getLanguageList()
    {
        return m_langList;
    }

    
}
