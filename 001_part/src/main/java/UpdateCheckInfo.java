/*
 * Holds the state of an update check as a plain value object. It keeps four strings (last and next
 * check time, schedule and status) and six boolean flags, each read and written through its own
 * getter and setter. Only getLastDate derives anything: it reparses the stored last check time
 * from yy/MM/dd HH:mm:ss into a short dd MMM yy form.
 */
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/**
 * Class to update the check  info
 */
public class UpdateCheckInfo {

    // last date and time updates were checked. Format yy/MM/dd HH:mm:ss
    private String      m_strLastDateTime   = null;

    // next fixed time the updates will be checked.
    private String      m_strNextDateTime    = null;

    // check update schedule
    private String      m_strSchedule       = null;

    // Status of the autoupdate configuration
    private String      m_strStatus         = null;

    /**
     * These six independent flags are all false until set through the constructor or their
     * setters. The setter names differ from the getters, for example setLaunchPadUpdate pairs with
     * isLaunchPadChecked.
     */
    private boolean m_bChkLaunchPad = false;
    private boolean m_bChkBGAN = false;
    private boolean m_bChkTCPAcc = false;
    private boolean m_bChk3rdParty = false;
    private boolean m_bTerrCon = false;
    private boolean m_bSatCon = false;

    /**
     * Default constructor
     *
     */
    public UpdateCheckInfo() {
    }

    /**
     * Parameterized constructor of UpdateCheckInfo
     *
     * @param strLastDateTime
     * @param strNextDateTime
     * @param strSchedule
     * @param strStatus
     * @param bChkLaunchPad
     * @param bChkBGAN
     * @param bChkTCPAcc
     * @param bChk3rdParty
     * @param bTerrCon
     * @param bSatCon
     */
    public UpdateCheckInfo(String strLastDateTime, String strNextDateTime,
                    String strSchedule, String strStatus, boolean bChkLaunchPad,
                    boolean bChkBGAN, boolean bChkTCPAcc, boolean bChk3rdParty, boolean bTerrCon, boolean bSatCon) {

        // Every argument is stored as given with no checks, so null strings are kept and returned
        // by the getters.
        m_strLastDateTime   = strLastDateTime;
        m_strNextDateTime   = strNextDateTime;
        m_strSchedule       = strSchedule;
        m_strStatus         = strStatus;
        m_bChkLaunchPad = bChkLaunchPad;
        m_bChkBGAN = bChkBGAN;
        m_bChkTCPAcc = bChkTCPAcc;
        m_bChk3rdParty = bChk3rdParty;
        m_bTerrCon = bTerrCon;
        m_bSatCon = bSatCon;
    }


    public String getLastDateTime() {
        return m_strLastDateTime;
    }

    /**
     * Returns the last check date reformatted for display, or an empty string when no last time is
     * stored or it can't be parsed.
     */
    public String getLastDate() {
        SimpleDateFormat objSimpleDate = new SimpleDateFormat(
                        "yy/MM/dd HH:mm:ss");
        String strLastDateTime = m_strLastDateTime;
        // Parsing with a ParsePosition returns null on failure instead of throwing, so the null
        // test below covers bad text. Text after a valid date and time is ignored, and the default
        // lenient mode rolls out-of-range fields over.
        Date objLastDateTime = strLastDateTime == null ? null
                        : objSimpleDate.parse(strLastDateTime, new ParsePosition(0));
        if (objLastDateTime == null) {
            return "";
        }
        // For example, a stored "09/05/19 14:30:00" becomes "19 May 09", and the result is also
        // printed to standard output. The month abbreviation follows the default locale.
        SimpleDateFormat objGUIFormat = new SimpleDateFormat("dd MMM yy");
        String strGUIDate = objGUIFormat.format(objLastDateTime);
        System.out.println(strGUIDate);
        return strGUIDate;
    }

    public void setLastDateTime(String strLastDateTime) {
        m_strLastDateTime = strLastDateTime;
    }

    public String getNextDateTime() {
        return m_strNextDateTime;
    }

    public void setNextDateTime(String strNextDateTime) {
        m_strNextDateTime = strNextDateTime;
    }

    public String getSchedule() {
        return m_strSchedule;
    }

    public void setSchedule(String strSchedule) {
        m_strSchedule = strSchedule;
    }

    public String getStatus() {
        return m_strStatus;
    }

    public void setStatus(String strStatus) {
        m_strStatus = strStatus;
    }

    /**
     * Returns the value for key cast to String, and maps an absent key or a null value to an empty
     * string. A value of any other type makes the cast throw ClassCastException.
     */
    private String getMapValue(Map updatesMap, String key) {

        String value = (String) updatesMap.get(key);
        if (value != null) {
            return value;
        } else {
            return "";
        }
    }

    public boolean isLaunchPadChecked() {
        return m_bChkLaunchPad;
    }

    public void setLaunchPadUpdate(boolean bChkLaunchPad) {
        this.m_bChkLaunchPad = bChkLaunchPad;
    }

    public boolean isBGANChecked() {
        return m_bChkBGAN;
    }

    public void setBGANUpdate(boolean bChkBGAN) {
        this.m_bChkBGAN = bChkBGAN;
    }

    public boolean isTCPAcceleratorChecked() {
        return m_bChkTCPAcc;
    }

    public void setTCPAcceleratorUpdate(boolean bChkTCPAcc) {
        this.m_bChkTCPAcc = bChkTCPAcc;
    }
    
    public boolean is3rdPartyChecked() {
        return m_bChk3rdParty;
    }

    public void set3rdPartyUpdate(boolean bChk3rdParty) {
        this.m_bChk3rdParty = bChk3rdParty;
    }

    public boolean isTerrestrialConnection() {
        return m_bTerrCon;
    }
    
    public void setTerrestrialConnection(boolean bTerrCon) {
        this.m_bTerrCon = bTerrCon;
    }

    public boolean isSatelliteConnection() {
        return m_bSatCon;
    }
    
    public void setSatelliteConnection(boolean bSatCon) {
        this.m_bSatCon = bSatCon;
    }
}
