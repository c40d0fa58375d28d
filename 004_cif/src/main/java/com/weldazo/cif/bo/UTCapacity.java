package com.weldazo.cif.bo;

import java.util.Map;

/**
 * This class is the value object(VO) for UT capabilities. It holds capabilities info of the UT like maximum DRDL value, maximum PDP context value etc.
 * <p><b>Responsibility:</b> To hold the details of the UT capabilities</p>
 * 
 */
public class UTCapacity {
    /** Maximum DRUL of the UT. */
    private String maxDRUL;

    /** Maximum DRDL of the UT. */
    private String maxDRDL;

    /** Minimum DRUL of the UT. */
    private String minDRUL;

    /** Minimum DRDL of the UT. */
    private String minDRDL;

    /** Maximum PDP Context value of the UT. */
    private String maxPDPContext;

    /** Clock support of the UT. */
    private boolean clockSupport;

    /** Maximum value of the Symmetric Rate */
    private String maxSymmetricRate;

    /** Minimum value of the Symmetric Rate */
    private String minSymmetricRate;

    /** Clock update support function */
    private boolean clckUpdSupport;

    /** Field to assign Boolean value whether UT supports auto pointing or not */
    private boolean autoPointing;
    
    /** Map containing Supported data icons */
    private Map<String,String> hmpSupportedDataIconMap = null;

    /**
     * This constructor takes UTCapacity details of the requested UT and assigns them to corresponding properties.
     * @param a_maxDRUL Maximum DRUL requested UT supports.
     * @param a_maxDRDL Maximum DRDL of the requested UT supports.
     * @param a_minDRUL Minimum DRUL of the requested UT supports.
     * @param a_minDRDL Minimum DRDL of the requested UT supports.
     * @param a_maxPDPContext Maximum PDPContext value that the requested UT supports.
     * @param a_clockSupport Clock Support Indicator for the UT
     * @param a_clockUpdSupport Clock Update Support Indicator for the UT
     * @param a_autopointing Auto Pointing Support Indicator for the UT
     * @param a_maxSymmetricRate Maximum value of the Symmetric Rate
     * @param a_minSymmetricRate Minimum value of the Symmetric Rate
     */
    public UTCapacity(String a_maxDRUL, String a_maxDRDL, String a_minDRUL, String a_minDRDL, String a_maxPDPContext, boolean a_clockSupport,
            boolean a_clockUpdSupport, boolean a_autopointing, String a_maxSymmetricRate, String a_minSymmetricRate) {
        // This constructor fills the rate and PDP context values but never the data icon map. For
        // objects built here, getSupportedDataIconMap returns null.
        maxDRUL = a_maxDRUL;
        maxDRDL = a_maxDRDL;
        minDRUL = a_minDRUL;
        minDRDL = a_minDRDL;
        maxPDPContext = a_maxPDPContext;
        // The three boolean flags are adjacent in the parameter list: clock support, clock update
        // support, then auto pointing. Swapping them compiles and silently mixes up the flags.
        clockSupport = a_clockSupport;
        clckUpdSupport = a_clockUpdSupport;
        autoPointing = a_autopointing;
        maxSymmetricRate = a_maxSymmetricRate;
        minSymmetricRate = a_minSymmetricRate;
    }

    /**
     * This constructor takes UTCapacity details of the requested UT and assigns them to corresponding properties.
     * @param a_SupportedDataIcons Map of the data icons the requested UT supports.
     * @param a_clockSupport Clock Support Indicator for the UT
     * @param a_clockUpdSupport Clock Update Support Indicator for the UT
     * @param a_autopointing Auto Pointing Support Indicator for the UT
     */
    public UTCapacity(Map<String,String> a_SupportedDataIcons, boolean a_clockSupport, boolean a_clockUpdSupport, boolean a_autopointing) {
        // This constructor sets only the icon map and the three flags. Every rate getter and
        // getMaxPDPContext then returns null, so callers must know which constructor built the
        // object before reading those values.
        hmpSupportedDataIconMap = a_SupportedDataIcons;
        clockSupport = a_clockSupport;
        clckUpdSupport = a_clockUpdSupport;
        autoPointing = a_autopointing;
    }

    
    /**
     * This method returns requested UT Maximum DRUL value.
     * @return a String value containing maximum DRUL value that requested UT supports
     */
    public String getMaxDRUL() {
        // Rate values are kept as unparsed strings. Nothing here checks that they are numeric or
        // that each minimum is at most its maximum, so a caller comparing them must parse them and
        // handle bad or null text.
        return maxDRUL;
    }

    /**
     * This method returns requested UT Maximum DRDL value.
     * @return a String value containing maximum DRDL value that requested UT supports
    */
    public String getMaxDRDL() {
        return maxDRDL;
    }

    /**
     * This method returns requested UT minimum DRUL value.
     * @return a String value containing minimum DRUL value that requested UT supports
    */
    public String getMinDRUL() {
        return minDRUL;
    }

    /**
     * This method returns requested UT minimum DRDL value.
     * @return a String value containing minimum DRDL value that requested UT supports
    */
    public String getMinDRDL() {
        return minDRDL;
    }

    /**
     * This method returns the maximum value of the Symmetric Rate.
     * @return String maxSymmetricRate
    */
    public String getMaxSymmetricRate() {
        return maxSymmetricRate;
    }

    /**
     * This method returns the minimum value of the Symmetric Rate.
     * @return String minSymmetricRate
    */
    public String getMinSymmetricRate() {
        return minSymmetricRate;
    }

    /**
     * This method returns requested UT Maximum PDP Context value
     * @return a String value containing maximum PDP Context value that requested UT supports
    */
    public String getMaxPDPContext() {
        // This is null when the icon-map constructor was used.
        return maxPDPContext;
    }

    /**
     * This method returns the Clock Support Info
     * @return a boolean value containing Clock Support Info
    */
    public boolean isClockSupported() {
        return clockSupport;
    }

    /**
     * This method returns the Clock Update Support Info
     * @return a boolean value containing Clock Update Support Info
    */
    public boolean isClockUpdateSupported() {
        return clckUpdSupport;
    }

    /**
     * This method returns the Auto Pointing Support Info
     * @return a boolean value containing Auto Pointing Support Info
    */
    public boolean isAutoPointingSupported() {
        return autoPointing;
    }
    /**
     * This method returns the map containing the data icons supported by the UT
     * @return a Map of the supported data icons
    */
    
    public Map<String,String> getSupportedDataIconMap() {
        // Returns the map passed to the constructor, not a copy. It is null when the first
        // constructor was used, or when null was passed in.
        return hmpSupportedDataIconMap;
    }
}
