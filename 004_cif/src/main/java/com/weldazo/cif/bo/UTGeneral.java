package com.weldazo.cif.bo;

/**
 * This class is the bean(bo) for general details of the UT.
 * <p>
 * <b>Responsibility:</b> To hold the general details of the UT
 *
 */

public class UTGeneral {
    /** Field to assign detail of the maximum signal */
    private String m_strMaxSignalValue;

    /** Field to assign detail of the minimum signal */
    private String m_strMinSignalValue;

    /** Field to assign detail of the maximum battery */
    private String m_strMaxBatteryValue;

    /** Field to assign detail of the minimum battery */
    private String m_strMinBatteryValue;

    /** Field to assign detail of the SMS mode */
    private String m_strSmsMode;

    /** Field to assign detail of the support Telephony or not */
    private boolean m_bTelephonySupport;

    /** Field to assign detail of the wake up attempts */
    private String m_strWakeUpAttempts;

    /** Field to assign detail of the Indication Mode operation */
    private String m_strCNMI;

    /** Field to assign detail of the Baud Rate */
    private String m_strBaudRate = "";

    /** Field to assign detail of the weather TCP PEP supported or not */
    private boolean m_bIsTCPPEPSupported;
    
    /** Field to assign detail SMS services of Satellite Modem */
    private String m_strSMSService;

    /** Field to assign detail the Security Code of Satellite Modem */
    private String m_strSecurityCode;

    /** Field to assign detail weather it supports Brand Name or not */
    private String m_strBrandName;

    /** Field to assign detail weather UT supports Auto-pointing */
    private boolean m_bSupportPointingMode;

    /** Field to assign detail weather UT supports battery or not */
    private boolean m_bBatterySupport;

    /** Field to assign detail weather UT supports  NAT Mode or not */
    private String m_strNATMode;

    /** Field to assign detail weather UT supports  Telephony in call or not */
    private boolean m_bTelephonyInCallSupport;

    /** Field to assign detail weather UT supports IXTREAM or not */
    private boolean m_bIXTREAMSupport;

    /** Field to assign detail weather UT supports IXTREAM Display ON/OFF or not */
    private boolean m_bIXTREAMDisplay;

    /** Field to assign detail weather UT supports IXTREAM Command  or not */
    private boolean m_bIXTREAMCommandSupport;

    /**
     * This is a Constructor that takes UT detail and assigns them to corresponding properties.
     * @param a_maxSignalValue Maximum signal level of the given UT
     * @param a_minSignalValue Minimum signal level of the given UT
     * @param a_maxBatteryValue Maximum battery level of the given UT
     * @param a_minBatteryValue Minimum battery level of the given UT
     * @param a_smsMode SMS mode of the given UT
     * @param a_telephonySupport Whether the given UT supports telephony or not
     * @param a_wakeUpAttempts Wake Up attempts of the given UT
     * @param a_cnmi Indication Mode operation for the given UT
     * @param a_baudrate Baud Rate setting for the given UT
     * @param a_TCPPEPSupport Whether TCP PEP supported of not
     */
    public UTGeneral(String a_maxSignalValue, String a_minSignalValue, String a_maxBatteryValue, String a_minBatteryValue, String a_smsMode,
            boolean a_telephonySupport, String a_wakeUpAttempts, String a_cnmi, String a_baudrate, boolean a_TCPPEPSupport, String a_smsService,
            String a_SecCode, String a_brand, String a_natMode) {
        // The shorter constructor sets the first fourteen properties only. Telephony in call,
        // pointing mode, battery support and the three IXTREAM flags stay at the Java default of
        // false, so their getters return false for objects built here. The passed baud rate
        // replaces the empty-string default, even when it is null.
        m_strMaxSignalValue = a_maxSignalValue;
        m_strMinSignalValue = a_minSignalValue;
        m_strMaxBatteryValue = a_maxBatteryValue;
        m_strMinBatteryValue = a_minBatteryValue;
        m_strSmsMode = a_smsMode;
        m_bTelephonySupport = a_telephonySupport;
        m_strWakeUpAttempts = a_wakeUpAttempts;
        m_strCNMI = a_cnmi;
        m_strBaudRate = a_baudrate;
        m_bIsTCPPEPSupported = a_TCPPEPSupport;
        m_strSMSService = a_smsService;
        m_strSecurityCode = a_SecCode;
        m_strBrandName = a_brand;
        m_strNATMode = a_natMode;
    }

    /**
     * This is a Constructor that takes UT detail and assigns them to corresponding properties.
     * @param a_maxSignalValue Maximum signal level of the given UT
     * @param a_minSignalValue Minimum signal level of the given UT
     * @param a_maxBatteryValue Maximum battery level of the given UT
     * @param a_minBatteryValue Minimum battery level of the given UT
     * @param a_smsMode SMS mode of the given UT
     * @param a_telephonySupport Whether the given UT supports telephony or not
     * @param a_wakeUpAttempts Wake Up attempts of the given UT
     * @param a_cnmi Indication Mode operation for the given UT
     * @param a_baudrate Baud Rate setting for the given UT
     * @param a_TCPPEPSupport Whether TCP PEP supported of not
     */
    public UTGeneral(String a_maxSignalValue, String a_minSignalValue, String a_maxBatteryValue, String a_minBatteryValue, String a_smsMode,
            boolean a_telephonySupport, String a_wakeUpAttempts, String a_cnmi, String a_baudrate, boolean a_TCPPEPSupport, String a_smsService,
            String a_SecCode, String a_brand, String a_natMode, boolean a_telephontIncallSupport, boolean a_SupportPointingMode,
            boolean a_BatterySupport, boolean a_IXTREAMSupport, boolean a_IXTREAMDisplay, boolean a_IXTREAMCommandSupport) {
        // It takes the same first fourteen parameters in the same order as the shorter
        // constructor, followed by the six booleans. Many adjacent booleans and strings mean a
        // swapped argument still compiles, so keep the order when adding a parameter.
        m_strMaxSignalValue = a_maxSignalValue;
        m_strMinSignalValue = a_minSignalValue;
        m_strMaxBatteryValue = a_maxBatteryValue;
        m_strMinBatteryValue = a_minBatteryValue;
        m_strSmsMode = a_smsMode;
        m_bTelephonySupport = a_telephonySupport;
        m_strWakeUpAttempts = a_wakeUpAttempts;
        m_strCNMI = a_cnmi;
        m_strBaudRate = a_baudrate;
        m_bIsTCPPEPSupported = a_TCPPEPSupport;
        m_strSMSService = a_smsService;
        m_strSecurityCode = a_SecCode;
        m_strBrandName = a_brand;
        m_strNATMode = a_natMode;
        m_bTelephonyInCallSupport = a_telephontIncallSupport;
        m_bSupportPointingMode = a_SupportPointingMode;
        m_bBatterySupport = a_BatterySupport;
        m_bIXTREAMSupport = a_IXTREAMSupport;
        m_bIXTREAMDisplay = a_IXTREAMDisplay;
        m_bIXTREAMCommandSupport = a_IXTREAMCommandSupport;

    }

    /**
     * This method returns requested UT Maximum signal value.
     * @return a String value containing maximum signal value that requested UT supports
     */
    public String getMaxSignal() {
        // Signal and battery limits are stored as raw strings. Nothing here checks that they are
        // numeric or that each minimum is at most its maximum.
        return m_strMaxSignalValue;
    }

    /**
     * This method returns requested UT Minimum signal value.
     * @return a String value containing minimum signal value that the requested UT supports
    * */
    public String getMinSignal() {
        return m_strMinSignalValue;
    }

    /**
     * This method returns requested UT Maximum Battery value.
     * @return a String value containing maximum Battery value that the requested UT supports
    */
    public String getMaxBattery() {
        return m_strMaxBatteryValue;
    }

    /**
     * This method returns requested UT Minimum Battery value.
     * @return a String value containing minimum battery value that the requested UT supports
    */
    public String getMinBattery() {
        return m_strMinBatteryValue;
    }

    /**
     * This method returns SMS Mode.
     * @return a String value
     * */
    public String getSMSMode() {
        return m_strSmsMode;
    }

    /**
     * This method returns the Telephony support for the given UT.
     * @return a boolean value
     * */
    public boolean isTelephonySupported() {
        // This flag is separate from the in-call supplementary flag returned by
        // IsTelephonyInCallSupplimentarySupported. The two are set independently.
        return m_bTelephonySupport;
    }

    /**
     * This method returns Wake Up attempts of the given UT.
     * @return a String value
     * */
    public String getWakeUpAttempts() {
        return m_strWakeUpAttempts;
    }

    /**
     * This method returns Indication Mode operation for the given UT.
     * @return a String value
     * */
    public String getCNMI() {
        // The CNMI string is returned exactly as given, with no default, unlike the baud rate.
        return m_strCNMI;
    }

    /**
     * This method returns Baud Rate setting for the given UT.
     * @return a String value
     * */
    public String getBaudRate() {
        // A null or empty baud rate is replaced by "115200" and written back into the field, so
        // later calls return the default without testing again. For example, an object built with
        // null returns "115200" on every call. A blank string such as " " is neither null nor
        // empty, so it is returned as is. Comparing with "" by equalsIgnoreCase behaves the same
        // as an emptiness test.
        if (m_strBaudRate == null || m_strBaudRate.equalsIgnoreCase("")) {
            m_strBaudRate = "115200";
        }
        return m_strBaudRate;
    }

    /**
     * This method returns TCP PEP supported or not for the given UT.
     * @return a boolean value
     * */
    public boolean isTCPPEPSupported() {
        // This is the TCP PEP flag exactly as passed to either constructor. Both constructors set
        // it.
        return m_bIsTCPPEPSupported;
    }

    /**
     *  This method returns SMS services of Satellite Modem
     * 
     *  @return a string value
     **/
    public String getSMSService() {
        return m_strSMSService;
    }

    /**
     *  This method returns SecurityCode of Satellite Modem
     * 
     *  @return a string value
     **/

    public String getSecurityCode() {
        // The security code is returned as stored, with no default or formatting.
        return m_strSecurityCode;
    }

    /**
     *  This method returns Brand Name of Satellite Modem
     * 
     *  @return a string value
     **/
    public String getBrandName() {
        return m_strBrandName;
    }

    /**
     *  This method returns NAT Mode of Satellite Modem
     * 
     *  @return a string value
     **/

    public String getNATMode() {
        return m_strNATMode;
    }

    /**
     *  This method returns Telephony in call Supported of Satellite Modem
     * 
     *  @return a boolean value
     **/
    public boolean IsTelephonyInCallSupplimentarySupported() {
        // True only when the full constructor was given true. The shorter constructor leaves it
        // false.
        return m_bTelephonyInCallSupport;
    }

    /**
     *  This method returns auto- pointingof Satellite Modem
     * 
     *  @return a boolean value
     **/
    public boolean IsSupportPointingMode() {
        // True only when the full constructor was given true. The shorter constructor leaves it
        // false.
        return m_bSupportPointingMode;
    }

    /**
     *  This method returns true if Battery is Supported
     * 
     *  @return a boolean value
     **/
    public boolean isBatterySupported() {
        // True only when the full constructor was given true. The shorter constructor leaves it
        // false.
        return m_bBatterySupport;
    }

    /**
     *  This method returns true if IXTREAM is Supported
     * 
     *  @return a boolean value
     **/
    public boolean isIXTREAMSupport() {
        // The three IXTREAM flags are independent. Display or command support may be true while
        // this is false, since no constructor ties them together.
        return m_bIXTREAMSupport;
    }

    /**
     *  This method returns true if IXTREAM is Display Supported
     * 
     *  @return a boolean value
     **/
    public boolean isIXTREAMDisplay() {
        return m_bIXTREAMDisplay;
    }

    /**
     *  This method returns true if IXTREAM is Command Supported
     * 
     *  @return a boolean value
     **/
    public boolean isIXTREAMCommandSupport() {
        return m_bIXTREAMCommandSupport;
    }
}
