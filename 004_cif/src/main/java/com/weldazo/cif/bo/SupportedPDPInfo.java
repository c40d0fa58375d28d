package com.weldazo.cif.bo;

import java.util.ArrayList;
import java.util.List;

/**
 * This class provides informaton about the Supported PDP Context 
 */
public class SupportedPDPInfo {

    /**
     * SupportedPDPContexts Context.
     */
    private List s_SupportedPDPContextList = new ArrayList();

    /**
     * Whether PDP contexts are supported.
     */
    private boolean m_bSupportedPDPContext;
    
    /**
     * SupportedPDPContexts Context Details.
     */
    private List m_DisplayPDPContextsList = new ArrayList();

    /**
     * Create the SupportedPDPInfo object and set all the values required
     * 
     * @param a_SupportedPDPContextList
     *            SupportedPDPContexts Context
     * @param a_DisplayPDPContextsList
     *            PDP contexts to display
     */
    public SupportedPDPInfo(final List a_SupportedPDPContextList,final List a_DisplayPDPContextsList) {
        // Both lists are stored by reference and replace the empty defaults. A null argument makes
        // the matching getter return null.
        s_SupportedPDPContextList = a_SupportedPDPContextList;
        m_DisplayPDPContextsList = a_DisplayPDPContextsList;
        m_bSupportedPDPContext = a_SupportedPDPContextList != null && !a_SupportedPDPContextList.isEmpty();
    }
    
    
    /**
     * Returns the stored list itself, so changes made by the caller are seen by this object and by
     * any other holder of the list.
     */
    public List getSupportedPDPContextList(){
        return s_SupportedPDPContextList;
    }
    
    public boolean isSupportedPDPContext(){
        return m_bSupportedPDPContext;
    }

    /**
     * Returns the PDP contexts to display.
     */
    public List getDisplayPDPContextsList(){
        return m_DisplayPDPContextsList;
    }
}
