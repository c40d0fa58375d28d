package com.weldazo.cif.ui.hns;

import com.weldazo.cif.bo.InitConfig;
import com.weldazo.cif.event.ConfigureISDNHelpListener;
import com.weldazo.cif.event.ISDNCancelListener;
import com.weldazo.cif.event.ISDNListener;
import com.weldazo.cif.service.IHSETConfigHandler;
import com.weldazo.cif.service.ISDNConfigHandler;
import com.weldazo.cif.ui.ISDNScreenInterface;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPad;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/*****************************************************************************
 * This Class is used for creating/handling the GUI of ConfigureISDNScreen(to
 * configure the ISDN Components) The following functionalities are present in 
 * this Class 1.buttons(OkButton,CancelButton,HelpButton). 2.Enable/Disable
 * InterFace Checkbox 3.Power Checkbox 4.MSN NUmber(Speech,Audio,
 * UnrestrictedDigitalInformation,RestrictedDigitialInformation) 5.Creates the
 * GUI is configured through the Fileproperties
 *
 ******************************************************************************/
public class ConfigureISDNScreen implements ISDNScreenInterface
{

    /* Variable for Jdialog */
    public static JDialog s_JDialog;

    /* Buttons(Ok,Cancle,Help */
    private JButton m_HelpButton;
    private JButton m_OkButton;
    private JButton m_CancelButton;
    /* translation Label */
    private JLabel m_SpeechLabel;
    private JLabel m_AudioLabel;
    private JLabel m_UDILabel;
    private JLabel m_RDILabel;
    /* JChekBox Enable/Disable InterFace */
    public JCheckBox m_EnDisCheckBox;
    public JCheckBox m_PowCheckBox;
    /* Text Fileds to display MSN number */
    public JTextField m_SpeechTextField;
    public JTextField m_AudioTextField;
    public JTextField m_UDITextField;
    public JTextField m_RDITextField;

    /**************************************************************************//**
     * Builds the GUI of ConfigureISDNScreen, reads the data and shows the dialog
     *
     ******************************************************************************/
    public void init()
    {
        try
        {
            createGUI();
            /*Reading Data from the services Firs Service is for ISDN Second one 
             * is for the MSN Numbers
             */
            readData();
            // createGUI must run before readData because updateUI writes into the fields and
            // checkboxes it creates. start comes last because the modal dialog blocks there.
            start();
        }
        catch (FileNotFoundException fnfe)
        {
            // A missing screen resource is only logged. No dialog is shown and no data is read.
            LogController.getLogController();
            LogController.addLogMsg("debug", "info", getClass().getName() + ":" + fnfe.toString());
        }
    }

    /**************************************************************************//**
     * This method is used for creating the GUI of ConfigureISDNScreen
     *
     ******************************************************************************/
    public void createGUI() throws FileNotFoundException
    {
        Map mapping;
        //Creates the GUI from FileProperties
        mapping = ScreenResourceManager.getScreenElements("ConfigureISDNScreen");
        // An empty mapping is only logged. The screen is still built, and titles and labels come
        // out null.
        if (mapping.isEmpty())
        {
            LogController.getLogController();
            LogController.addLogMsg("debug", "info", getClass().getName() + ":" + "No map entries found");
        }
        //create dialog instance
        s_JDialog = new JDialog(LaunchPad.getLaunchPadFrame());
        // set title of the dialog
        s_JDialog.setTitle((String) mapping.get("title"));
        // set modal to the dialog so that user cannot view other window.
        s_JDialog.setModal(true);
        s_JDialog.setResizable(false);
        //set size of dialog
        s_JDialog.setSize(new Dimension(400, 370));
        // Centring uses the dialog's current size, so it must follow setSize. For a 1024x768
        // screen and a 400x370 dialog, the location is (312, 199).
        setLocation(s_JDialog);
        JPanel mainPanel = new JPanel();
        // With null layouts, children are placed only by their setBounds values. The panels below
        // must fit inside the 400x370 dialog.
        mainPanel.setLayout(null);
        mainPanel.setBorder(new EmptyBorder(10, 10, 10, 10));
        JPanel generalPanel = new JPanel();
        generalPanel.setLayout(null);
        JTabbedPane tabbedPane = new JTabbedPane();
        JPanel contentPanel = new JPanel();
        contentPanel.setLayout(null);
        contentPanel.setSize(new Dimension(380, 300));
        //Creates Interface Checkbox(enabling/disableing)
        JPanel interfacePanel = new JPanel();
        EtchedBorder etchedBorder = new EtchedBorder(EtchedBorder.LOWERED);
        TitledBorder interfaceTitleBorder = new TitledBorder(etchedBorder, (String) mapping.get("title3"));
        interfacePanel.setBorder(interfaceTitleBorder);
        interfacePanel.setBounds(6, 10, 335, 70);
        interfacePanel.setLayout(new BoxLayout(interfacePanel, BoxLayout.X_AXIS));
        contentPanel.add(interfacePanel);
        interfacePanel.add(Box.createHorizontalStrut(15));
        /* Checkbox For Enable/Disabling */
        m_EnDisCheckBox = new JCheckBox((String) mapping.get("label1"));
        m_EnDisCheckBox.setFont(ConstantClass.T3FONT);
        /*To disable the interface depending on the Brand Name */
        if (disableISDNInterface())
        {
            m_EnDisCheckBox.setEnabled(false);
        }
        interfacePanel.add(m_EnDisCheckBox);
        interfacePanel.add(Box.createGlue());
        /* Checkbox for Power(initially ticked) */
        m_PowCheckBox = new JCheckBox((String) mapping.get("labelPower"));
        m_PowCheckBox.setFont(ConstantClass.T3FONT);
        // The power checkbox starts ticked. updateUI changes it only when the switch reports an
        // IPS entry.
        m_PowCheckBox.setSelected(true);
        interfacePanel.add(m_PowCheckBox);
        interfacePanel.add(Box.createHorizontalStrut(20));
        //Start of UI For MSN Numbers
        /* MSN (Multiple Subscriber Number) configuration for ISDN  */
        JPanel msnPanel = new JPanel();
        msnPanel.setLayout(null);
        TitledBorder msnTitleBorder = new TitledBorder(etchedBorder, (String) mapping.get("title4"));
        msnPanel.setBorder(msnTitleBorder);
        msnPanel.setBounds(6, 90, 335, 150);
        contentPanel.add(msnPanel);
        //Label for translations
        // speech label 
        m_SpeechLabel = new JLabel((String) mapping.get("label2"));
        m_SpeechLabel.setFont(ConstantClass.T3FONT);
        m_SpeechLabel.setBounds(20, 25, 180, 20);
        msnPanel.add(m_SpeechLabel);
        //Text filed for Speech Number
        // speech Number field
        m_SpeechTextField = new JTextField(10);
        m_SpeechTextField.setFont(ConstantClass.T3FONT);
        m_SpeechTextField.setBounds(200, 25, 40, 20);
        msnPanel.add(m_SpeechTextField);
        // Audio Label
        m_AudioLabel = new JLabel((String) mapping.get("label3"));
        m_AudioLabel.setFont(ConstantClass.T3FONT);
        m_AudioLabel.setBounds(20, 55, 180, 20);
        msnPanel.add(m_AudioLabel);
        //Text field for Audio Number
        //Audio Number   
        m_AudioTextField = new JTextField(10);
        m_AudioTextField.setFont(ConstantClass.T3FONT);
        m_AudioTextField.setBounds(200, 55, 40, 20);
        msnPanel.add(m_AudioTextField);
        //UDI Label
        //Unrestricted Digital Informaton Label  
        m_UDILabel = new JLabel((String) mapping.get("label4"));
        m_UDILabel.setFont(ConstantClass.T3FONT);
        m_UDILabel.setBounds(20, 85, 180, 20);
        msnPanel.add(m_UDILabel);
        //Text Filed for unrestricted digital information Number
        m_UDITextField = new JTextField(10);
        m_UDITextField.setFont(ConstantClass.T3FONT);
        m_UDITextField.setBounds(200, 85, 40, 20);
        msnPanel.add(m_UDITextField);
        //Restricted Digital Informaton Label  
        m_RDILabel = new JLabel((String) mapping.get("label5"));
        m_RDILabel.setFont(ConstantClass.T3FONT);
        m_RDILabel.setBounds(20, 115, 180, 20);
        msnPanel.add(m_RDILabel);
        //Text Filed for restricted digital information Number
        m_RDITextField = new JTextField(10);
        m_RDITextField.setFont(ConstantClass.T3FONT);
        m_RDITextField.setBounds(200, 115, 40, 20);
        msnPanel.add(m_RDITextField);
        //Added panel to the tabbed Pane        
        tabbedPane.addTab("    " + (String) mapping.get("title1") + "   ", contentPanel);
        tabbedPane.setBounds(0, 0, 370, 290);
        generalPanel.add(tabbedPane);
        //panel to set Ok,cancel,Help Button
        JPanel okPanel = new JPanel();
        okPanel.setLayout(new BoxLayout(okPanel, BoxLayout.X_AXIS));
        okPanel.add(Box.createHorizontalStrut(10));
        //HelpButton
        m_HelpButton = new JButton((String) mapping.get("label7"));
        m_HelpButton.setFont(ConstantClass.T3FONT);
        okPanel.add(m_HelpButton);
        //Invoking the help listener
        m_HelpButton.addActionListener(new ConfigureISDNHelpListener());
        okPanel.add(Box.createGlue());
        m_OkButton = new JButton((String) mapping.get("label6"));
        m_OkButton.setFont(ConstantClass.T3FONT);
        //Invoking the ok listener
        m_OkButton.addActionListener(new ISDNListener(this));
        okPanel.add(m_OkButton);
        okPanel.add(Box.createHorizontalStrut(15));
        m_CancelButton = new JButton((String) mapping.get("label8"));
        m_CancelButton.setFont(ConstantClass.T3FONT);
        //Invoking the cancel listener
        m_CancelButton.addActionListener(new ISDNCancelListener());
        okPanel.add(m_CancelButton);
        okPanel.add(Box.createHorizontalStrut(25));
        generalPanel.setBounds(10, 10, 390, 285);
        okPanel.setBounds(10, 295, 390, 40);
        mainPanel.add(generalPanel);
        mainPanel.add(okPanel);
        //Added mainPanel to JDialog 
        s_JDialog.getContentPane().add(mainPanel);

    }

    /*******************************************************************************//**
     * This Method is used for handling the Service(ISDNConfigHandler and
     * IHSETConfigHandler) also it is calling the UpdateUI for updating
     * information
     **********************************************************************************/
    private void readData()
    {
        //List Objects for getting the Response
        List MSNNumberList = null;
        List PowerList = null;
        //Service Calling(For Enable/Disabling/Power Checkbox)
        ISDNConfigHandler configHandler = new ISDNConfigHandler();
        // The ISDN handler ticks the enable check box itself, through ISDNScreenHolder. Only the
        // IHSET MSN list and the POWER list reach updateUI.
        configHandler.handleConfiguration("ISDN", null);
        //Service Calling (for getting MSNNumbers form the Switch)
        IHSETConfigHandler ihsetConfigHandler = new IHSETConfigHandler();
        MSNNumberList = ihsetConfigHandler.handleConfiguration("IHSET", null);
        PowerList = ihsetConfigHandler.handlePowerConfiguration("POWER", null);
        //Updating UI with the data that it Interfaces recieved from the Switch       
        updateUI(MSNNumberList, PowerList);
    }

    /***********************************************************************************//**
     * This method is to update the Data entered.
     *
     * @param MSNNumberList is list of InitConfig. it contains MSN numbers
     * @param Powerlist is list of InitConfig. it contains the power setting
     **************************************************************************************/
    private void updateUI(List MSNNumberList, List Powerlist)
    {
        //local variables
        InitConfig initConfig = null;
        String parameter = "";
        String value = "";
        // Initially setting the PowerCheck Box to True
        boolean bVal = true;
        // Either list may be null, and a null list leaves its fields at their current values.
        if (MSNNumberList != null)
        {
            //iteration on MSNNumbersList
            for (int i = 0; i < MSNNumberList.size(); i++)
            {
                initConfig = (InitConfig) MSNNumberList.get(i);
                parameter = initConfig.getParameter();
                value = initConfig.getValue();
                /* based on the Key setting the value*/
                if (parameter.equalsIgnoreCase("MSN_SPEECH"))
                {
                    m_SpeechTextField.setText(value);
                }
                if (parameter.equalsIgnoreCase("MSN_AUDIO"))
                {
                    m_AudioTextField.setText(value);
                }
                if (parameter.equalsIgnoreCase("MSN_UDI"))
                {
                    m_UDITextField.setText(value);
                }
                if (parameter.equalsIgnoreCase("MSN_RDI"))
                {
                    m_RDITextField.setText(value);
                }
            }
        }
        if (Powerlist != null)
        {
            for (int i = 0; i < Powerlist.size(); i++)
            {
                initConfig = (InitConfig) Powerlist.get(i);
                parameter = initConfig.getParameter();
                //Power Check-It see if the string IPS is present
                if (parameter.equalsIgnoreCase("IPS"))
                {
                    //value = "1" or "0"
                    value = initConfig.getValue();
                    bVal = getBooleanValue(value);
                    LogController.getLogController();
                    LogController.addLogMsg("debug", "info", getClass().getName() + ":" + "Power check value from command is..." + bVal + "actual value is..." + value);
                    m_PowCheckBox.setSelected(bVal);
                    break;
                }
            }
        }
    }

    /*******************************************************************************//**
     * This methos is used to set the power Check Box to true or false
     *
     * @param strVal strVal can be either 1 or 0(parameter IPS) if it is 1 then
     * true
     * @return boolean true orfalse
     **********************************************************************************/
    public boolean getBooleanValue(String strVal)
    {
        boolean bRet = false;
        // Only "1" yields true; "0" or any other text yields false. strVal must not be null
        // because equalsIgnoreCase is called on it.
        if (strVal.equalsIgnoreCase("1"))
        {
            bRet = true;
        }
        return bRet;
    }

    /******************************************************************************//**
     * This method is used for makeing JDialog visible
     **********************************************************************************/
    private void start()
    {
        // The dialog is modal, so this call blocks until it is closed.
        s_JDialog.setVisible(true);
    }

    /**************************************************************************//**
     * This method is used for setting the Dialog to the center of the screen
     * @param mDialog JDialog
     *
     ******************************************************************************/
    public void setLocation(JDialog mDialog)
    {
        //Local referance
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
        nFrameHeight = mDialog.getHeight();
        nFrameWidth = mDialog.getWidth();
        /*set frame location*/
        mDialog.setLocation((nScreenWidth - nFrameWidth) / 2, (nScreenHeight - nFrameHeight) / 2);
    }

    /**************************************************************************//**
     * This method returns the JDialog
     *
     * @return JDialog
     ******************************************************************************/
    public JDialog getDialog()
    {
        return s_JDialog;
    }

    /**************************************************************************//**
     * This method return the EnDisCheckBox
     *
     * @return JCheckBox
     ******************************************************************************/
    public JCheckBox getEnDisCheckBox()
    {
        return m_EnDisCheckBox;
    }

    /**************************************************************************//**
     * This Method return the getpowercheckBox
     *
     * @return JCheckBox
     *
     ****************************************************************************/
    public JCheckBox getpowerCheckBox()
    {
        return m_PowCheckBox;
    }

    /*************************************************************************//**
     * This method return the Speech Textfield value
     *
     * @return JTextField
     ******************************************************************************/
    public JTextField getSpeechTextField()
    {
        return m_SpeechTextField;
    }

    /**************************************************************************//**
     * This method returns the Audio Textfield value
     *
     * @return JTextField
     ******************************************************************************/
    public JTextField getAudioTextField()
    {
        return m_AudioTextField;
    }

    /***************************************************************************//**
     * This Method return the UDITexfield Value
     *
     * @return JTextField
     ******************************************************************************/
    public JTextField getUDITextField()
    {
        return m_UDITextField;
    }

    /***************************************************************************//**
     * This Method return the RDITXTFiled value    
     * @return JTextField
     ********************************************************************************/
    public JTextField getRDITextField()
    {
        return m_RDITextField;
    }

/*****************************************************************************//**
 * This method is used for Reading the ISDNScreen.properties file and compare
 * the row values of it and Brand name  when same this returns true else false
 *
 * @return true false
 *******************************************************************************/
    public static boolean disableISDNInterface()
    {
        boolean bStatus = false;
        // Path of the Connection Screen Properties file
        String connectionPropFilePath =
                "com/weldazo/cnm/resource" + File.separator + "ISDNScreen.properties";

        FileInputStream fis = null;
        BufferedInputStream bis = null;
        DataInputStream dis = null;
        // The path is resolved as a file relative to the working directory, not on the classpath.
        // A missing file prints a stack trace and returns false, which leaves the checkbox
        // enabled.
        File file = new File(connectionPropFilePath);
        try
        {
            fis = new FileInputStream(file);
            bis = new BufferedInputStream(fis);
            dis = new DataInputStream(bis);
            /* dis.available() returns 0 if the file does not have more lines. */
            while (dis.available() != 0)
            {
                /* read the line readLine() does not return newline chars and carr return chars (\n \r). */
                String readLine = dis.readLine();
                System.out.println("Line :" + readLine);
                /*get the UTModel from securityServis getSecurityManager method.*/
                String UTModel = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getBrandName();
                System.out.println("UTModel = " + UTModel);

                /* compare the read line and the UTModel */
                if (readLine.equalsIgnoreCase(UTModel))
                {
                    bStatus = true;
                }
            }
            fis.close();
            bis.close();
            dis.close();
        }
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

        return bStatus;
    }
}
