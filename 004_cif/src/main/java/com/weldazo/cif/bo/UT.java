package com.weldazo.cif.bo;

/**
 * This class is the value object(VO) for Unit Terminal(UT). It holds details of the UT like UTVersion, UTDescription, UTModelNum, UTSerialNum etc.
 * <p><b>Responsibility:</b> To hold the details of the UT</p>
 */
public class UT {

    /** Unit Terminal Manufacturer. */
    private String utManufacturer;

    /** Unit Terminal Version. */
    private String utVersion;

    /** Unit Terminal Description. */
    private String utDescription;

    /** Unit Terminal Model Number. */
    private String utModelNum;
    
    /** Unit Terminal Serial Number. */
    private String utSerialNum;

    /** IMSINumber. */
    private String imsiNum;
    
    /** Unit Terminal Software Version. */
	private String utSoftwareVersion;

    /**
     * This constructor takes details of the requested UT and assigns them to corresponding properties.
     * @param a_utManufacturer Unit Terminal Manufacturer
     * @param a_utVersion Unit Terminal Version of the requested terminal
     * @param a_utDescription Unit Terminal Description of the requested terminal
     * @param a_utModelNum Unit Terminal Model Number of the requested terminal
     * @param a_utSerialNum Unit Terminal Serial Number of the requested terminal
     * @param a_imsiNum UT IMSI number of the requested terminal
     * @param a_utSoftwareVersion Unit Terminal Software Version of the requested terminal
     */
    public UT(String a_utManufacturer, String a_utVersion, String a_utDescription, String a_utModelNum, 
    		String a_utSerialNum, String a_imsiNum, String a_utSoftwareVersion) {
        // All seven values are stored as given, with no checks, and a null is returned unchanged
        // by its getter. Every parameter is a String, so swapping two arguments, such as serial
        // number and IMSI, still compiles. Keep the order manufacturer, version, description,
        // model, serial, IMSI, software version.
        utManufacturer = a_utManufacturer;
        utVersion = a_utVersion;
        utDescription = a_utDescription;
    	utModelNum = a_utModelNum;
    	utSerialNum = a_utSerialNum;
    	imsiNum = a_imsiNum;
    	utSoftwareVersion = a_utSoftwareVersion;
    }

    /**
     * This method returns requested UT Manufacturer.
     * @return String a UT Manufacturer of the requested terminal
     */
    public String getUTManufacturer() {
        return utManufacturer;
    }

    /**
     * This method returns requested UT version
     * @return String a UT version of the requested terminal.
     */
    public String getUTVersion() {
        // This is the UT version field, which is separate from the software version returned by
        // getUTSoftwareVersion. Each getter reads only its own field.
        return utVersion;
    }

    /**
     * This method returns requested UT description
     * @return String a UT description of the requested terminal.
     */
    public String getUTDescription() {
        return utDescription;
    }

    /**
     * This method returns UT model number
     * @return String a UT Model number of the requested terminal
     */
    public String getUTModelNumber() {
        return utModelNum;
    }

    /**
     * This method returns UT serial number
     * @return String a UT Serial number  of the requested terminal
     */
    public String getUTSerialNumber() {
        return utSerialNum;
    }

    /**
     * This method returns requested UT IMSI number
     * @return a UT IMSI number of the requested terminal
     */
    public String getIMSINumber() {
        // The IMSI is held as text, so its digits, including any leading zeros, come back exactly
        // as they were passed in.
        return imsiNum;
    }
    
    /**
     * This method returns requested UT Software Version
     * @return a UT software version number of of the requested terminal
     */
	public String getUTSoftwareVersion() {
		return utSoftwareVersion;
	}
}
