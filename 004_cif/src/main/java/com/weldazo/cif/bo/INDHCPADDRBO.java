/*
 * Holds the start, end, mask and gateway address strings of a DHCP range, set once through the
 * four-argument constructor and never changed afterwards. Each getter writes its value to the
 * debug log through LogController before returning it.
 */
package com.weldazo.cif.bo;

import com.weldazo.log.service.LogController;

/**
 * Details of the DHCP addresser range Start IP Address,End IP address,Gataway addresse, Subnet mask
 *
 */
public class INDHCPADDRBO {

    /**
     * The four fields default to "", so an instance from the no-argument constructor returns empty
     * strings rather than null.
     */
    private String m_strStartAddr = "";

    private String m_strEndAddr = "";

    private String m_strMaskAddr = "";

    private String m_strGWAddr = "";

    public INDHCPADDRBO() {
    }

    /**
     * Arguments are stored as given, in the order start, end, mask, gateway, with no checking; a
     * null argument replaces the "" default.
     */
    public INDHCPADDRBO(String a_startAddr, String a_endAddr, String a_maskAddr, String a_gwAddr) {
        m_strStartAddr = a_startAddr;
        m_strEndAddr = a_endAddr;
        m_strMaskAddr = a_maskAddr;
        m_strGWAddr = a_gwAddr;
    }

    public String getSartAddr() {
        LogController.getLogController().addLogMsg("debug", "info", getClass().getName() + ":" + m_strStartAddr);
        return m_strStartAddr;
    }

    public String getEndAddr() {
        LogController.getLogController().addLogMsg("debug", "info", getClass().getName() + ":" + m_strEndAddr);
        return m_strEndAddr;
    }

    public String getMaskAddr() {
        LogController.getLogController().addLogMsg("debug", "info", getClass().getName() + ":" + m_strMaskAddr);
        return m_strMaskAddr;
    }

    public String getGWAddr() {
        LogController.getLogController().addLogMsg("debug", "info", getClass().getName() + ":" + m_strGWAddr);
        return m_strGWAddr;
    }

    public static void main(String args[]) {

    }

}
