/*
 * Applies the ISDN configuration dialog when OK is pressed. The interface and power checkboxes
 * become "1"/"0" flags, and the chosen interface number becomes an interface name. The handler
 * then sends the interface status and the itisdn_set action, runs an MSN list read for each of
 * four codings, builds MSN numbers from the four combo selections, publishes them in the static
 * msnNumbers list, triggers itmsn_set and closes the dialog. Each request passes values to the CIF
 * manager's setInputData before the named action runs.
 */
package com.weldazo.cif.event;

import com.weldazo.cif.bo.MSNNumbers;
import com.weldazo.cif.service.CIFManager;
import com.weldazo.cif.ui.ConfigureTTISDNScreen;
import com.weldazo.commonlib.ActionManager;
import com.weldazo.messaging.service.MessageController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Handles the OK action of the ISDN configuration screen.
 */
public class ConfigureISDNOKListener implements ActionListener {
    /**
     * Shared by all instances; each OK press replaces it with the list built from the current
     * combo selections.
     */
    public static List msnNumbers;

    private ConfigureTTISDNScreen m_parent;

    boolean statusCheck = false;

    boolean powerCheck = false;

    boolean dualCheck = false;

    String interfacestatus;

    String powerstatus;

    String strInterface;

    /**
     * Constructor to assign for the variable
     * 
     * @param parent
     */
    public ConfigureISDNOKListener(ConfigureTTISDNScreen parent) {
        m_parent = parent;
    }

    /**
     * method to implement for event handling
     */
    public void actionPerformed(ActionEvent e) {
        if (m_parent.getInterfaceCheckBox().isSelected()) {
            interfacestatus = "1";
        } else {
            interfacestatus = "0";
        }
        String interfaceName = "isdn";
        if (m_parent.getPowerCheckBox().isSelected()) {
            powerstatus = "1";
        } else {
            powerstatus = "0";
        }
        // The combo holds "1" or "2", which map to the names "Isdn1" and "Isdn2" that are passed
        // to the MSN list reads below.
        String selectedInterface = (String) m_parent.m_interfaceCombo.getSelectedItem();
        if( selectedInterface.equalsIgnoreCase("1"))
        {
        	strInterface = "Isdn1";
        }else if( selectedInterface.equalsIgnoreCase("2"))
        {
        	strInterface = "Isdn2";
        }
        // Holds one entry each for speech, audio, UDI and RDI, in that order. A combo whose
        // backing list has size zero adds "" instead, so the vector always has four entries in a
        // fixed order.
        Vector newVector = new Vector();
        if( m_parent.m_speech.getSize() != 0 )
        {
            newVector.add(m_parent.m_speechCombo.getSelectedItem());
        }else
        {
            newVector.add("");
        }
        
        if( m_parent.m_audio.getSize() != 0 )
        {
            newVector.add(m_parent.m_audioCombo.getSelectedItem());
        }else
        {
            newVector.add("");
        }
        
        if( m_parent.m_udi.getSize() != 0 )
        {
            newVector.add(m_parent.m_udiCombo.getSelectedItem());
        }else
        {
            newVector.add("");
        }
        
        if( m_parent.m_rdi.getSize() != 0 )
        {
            newVector.add(m_parent.m_rdiCombo.getSelectedItem());
        }else
        {
            newVector.add("");
        }

        CIFManager.getCIFManager().setInputData(interfaceName, interfacestatus, powerstatus);
        // Send the interface status
        CIFManager.getCIFManager().setInterfaceStatus();
        // ITISDN_Set is send
        ActionManager.getActionManager().performAction("itisdn_set");
        
        // Each pass passes one coding name as the fifth input value and then issues a read, so
        // four itmsnlist_read actions run, one per coding.
        ArrayList<String> coding_list = new ArrayList<String>();
        coding_list.add("ambe");
        coding_list.add("isdn64");
        coding_list.add("udi");
        coding_list.add("rdi");
        String coding;
        for( int i=0; i< coding_list.size(); i++ ){
            coding =  coding_list.get(i);
            CIFManager.getCIFManager().setInputData(interfaceName, interfacestatus, powerstatus,strInterface,coding);
            ActionManager.getActionManager().performAction("itmsnlist_read");
        }
        
        // Built from the four selections; its current list goes into the static field before
        // itmsn_set is triggered.
        MSNNumbers MSN = new MSNNumbers(newVector);
        System.err.println("MSNlISt------oklistener--------" + MSN.getCurrentMSNList());
        ConfigureISDNOKListener.msnNumbers = MSN.getCurrentMSNList();
        System.err.println("msnnumbers-------" + msnNumbers);
        ActionManager.getActionManager().performAction("itmsn_set");

        boolean validated = true;
        if (validated) {
            m_parent.disposeDialog();
        }
    }

    /**
     * changes the none action in drop down menu to an empty string
     * 
     * @param testVector
     */
    public Vector noneValueCheck(Vector testVector) {
        // Returns a new vector of the same length in which any "none" entry, in any letter case,
        // becomes "" and other entries stay as they are; every element must be a String. Example:
        // ["None", "123"] gives ["", "123"].
        Vector returnVector = new Vector();

        for (int i = 0; i < testVector.size(); i++) {
            if (((String) testVector.get(i)).equalsIgnoreCase("none")) {
                returnVector.add("");
            } else {
                returnVector.add((String) testVector.get(i));
            }
        }
        return returnVector;
    }

    /**
     * Extracting message form the message file
     * 
     * @param strMsgCode message code
     * @return string value corresponding to the message code
     */
    private String getMessageString(String strMsgCode) {

        // If the lookup throws, the exception is printed and the empty string is returned instead.
        String strMsgString = "";
        try {
            strMsgString = MessageController.getMessage(strMsgCode);

        } catch (Exception ec) {
            ec.printStackTrace();
        }
        return strMsgString;
    }
}
