import java.io.File;

/**
 * Interface for all constants used by the search & download package.
 */
public interface UpdateConstants 
{   
	/**  Defines file separator */
    public static final String FILE_SEPARATOR = File.separator;
    /**  Defines Server url details properties file Path */
    public static final String SERVERURL_DETAILS = "com"+ FILE_SEPARATOR + "mmi" + FILE_SEPARATOR + 
    												"update" + FILE_SEPARATOR +
    												"resource" + FILE_SEPARATOR + 
    											    "config" + FILE_SEPARATOR + 
    											    "ServerURL.properties";
    /**  Defines Component details properties file Path */
    public static final String COMPONENT_CONFIG = "com"+ FILE_SEPARATOR + "mmi" + FILE_SEPARATOR + 
    												"update" + FILE_SEPARATOR +
    												"resource" + FILE_SEPARATOR + "config" + FILE_SEPARATOR +
                                                    "ComponentOptInfo.properties";
    
    /**  Defines MMI Versions XML file Path */
    public static final String MMI_VERSIONS_XML = "com"+ FILE_SEPARATOR + "mmi" + FILE_SEPARATOR + "configfiles" +
    											  FILE_SEPARATOR + "MMIVersions.xml";
                                                    
    /**  Defines FTP Details properties file Path */
    public static final String FTP_DETAILS = "com"+ FILE_SEPARATOR + "mmi" + FILE_SEPARATOR + 
												"update" + FILE_SEPARATOR +
												"resource" + FILE_SEPARATOR + "config" + FILE_SEPARATOR +
												"HNSFTPDetails.properties";
                                                   
    /**  Defines HNS Config properties file Path */
    public static final String HNS_CONFIG = "com"+ FILE_SEPARATOR + "mmi" + FILE_SEPARATOR + "update" + 
											FILE_SEPARATOR + "resource" + FILE_SEPARATOR + 
                                            "config" + FILE_SEPARATOR + "HNSConfig.properties";
	/**  Defines SEP image file Path */
    public static final String SEP = "com"+ FILE_SEPARATOR + "mmi" + FILE_SEPARATOR + "update" + 
                                    FILE_SEPARATOR + "event" + FILE_SEPARATOR + "SEP.gif";
    /**  Defines System config properties file Path */                                        
    public static final String SYS_CONF_FILE_PATH = "com" + FILE_SEPARATOR + "mmi" + 
                                                       FILE_SEPARATOR + "configfiles" +
                                                       FILE_SEPARATOR + "SysConfig.conf";

    /**  Defines MMI Update Config properties file Path */                                              
    public static final String MMI_UPDATE_FILE_PATH = "com" + FILE_SEPARATOR + "mmi" + 
                                                          FILE_SEPARATOR + "configfiles" + 
                                                          FILE_SEPARATOR + 
                                                          "MMIUpdate.properties";                                                      
    
    /** Defines the next install key */
    public static final String NEXT_FLAG = "NextInstall";
    /** Defines server url*/
    public static final String SERVER_URL = "UpdateServerURL";
    
    /** Indicates components in XML */
    static public final String COMPONENTS = "components";
    
    /** Indicates component in XML */
    static public final String COMPONENT = "component";
    
    /** Indicates Software type in XML */
    static public final String SOFTWARE_TYPE = "software-type";
    
    /** Indicates Operating system in XML  */
    static public final String OS = "os";
    
    /** Indicates UT in XML */
    static public final String UT = "ut";
    
    /** Indicates language in XML */
    static public final String LANGUAGE_ID = "language-id";
    
    /** Indicates current version installed tag in XML */
    static public final String CURRENT_INSTALL =  "current-install";     
    
    /** Indicates previous version installed tag in XML */
    static public final String PREVIOUS_INSTALL =  "previous-install";   
    
    /** Indicates compatible to next version tag in XML */
    static public final String NEXT_INSTALL =  "next-install";
  
    /** Indicates install type tag in XML*/
    static public final String INSTALLER_TYPE =  "install-type"; 

    /** Indicates installer path tag in XML*/
    static public final String INSTALLER_PATH =  "installer-path"; 
    
    /** Indicates version number tag in XML*/
    static public final String VERSION_NO =  "version-number"; 
    
    /** Indicates installed tag in XML*/
    static public final String IS_INSTALLED =  "is-installed";
    
    /** Indicates File downloaded tag in XML*/
    static public final String IS_DOWNLOADED =  "is-downloaded";    

    /** Indicates release size tag in XML*/
    static public final String RELEASE_SIZE =  "release-size";

    /**  Indicates prerequisite version tag in XML*/
    static public final String PRE_VER =  "prerequisite-version";
    
    /** Indicates reboot tag in XML*/
    static public final String REQ_REBOOT =  "require-reboot";
    
    /** Indicates file name tag in XML*/
    static public final String FILE_NAME = "file-name";

    /** Indicates FTP status tag in XML*/
    static public final String FTP_STATUS = "ftp-status";

    /** Indicates release description tag in XML*/
    static public final String RELEASE_DESC = "release-desc";

    /** Indicates copy mode tag in XML*/
    static public final String COPY_MODE = "copy-mode";
    
    /** Indicates release date tag in XML*/
    static public final String RELEASE_DATE = "release-date";

    /** Indicates os value from system properties*/
    static public final String OS_NAME = "os.name";
    
    /** Indicates window value*/
    static public final String WINDOWS = "windows";

    /** Indicates checksum value for file*/
    static public final String CHECKSUM = "checksum";
    
    /** Indicates URI */
    static public final String URI = "URI";
    
    /** Vendor name */
    static public final String VENDOR_NAME = "Vendor";
    
    /** StaticInfo */
    static public final String STATICINFO = "StaticInfo";
    
    /** Request code */
    static public final String REQUEST_CODE = "RequestCode";
    
    /** desc */
    static public final String DESC = "desc";

    /** fileSize */
    static public final String FILE_SIZE = "fileSize";
    
    /** fileTimeStamp */
    static public final String FILE_TIME_STAMP = "fileTimeStamp";

    /**  Defines Standard indent used in XMLs */
    public static final String STANDARD_INDENT        = "\t";

    /** MMI string, To identify Launch pad component */
    public static final String MMI      = "LaunchPad";

    /** Firmware string, To identify Terminal Software component */
    public static final String FIRMWARE = "TerminalSoftware";

    /** TCPPEP string, To identify TCP Accelerator */
    public static final String TCPPEP   = "TCP-PEP";
    
    /** Class path of the Update service feature as String */
    public final static String UPDATE_SERVICE_CLASSPATH =
        "com.weldazo.update.service.";
    
    /** CheckFirmware tag as String */
    public final static String CHECK_FIRMWARE = "CheckFirmware";
    
    /** CheckBGAN tag as String */
    public final static String CHECK_BGAN = "CheckBGAN";
    
    /** CheckTCPAccelerator tag as String */
    public final static String CHECK_TCPACC = "CheckTCPAccelerator";
    
    /** UTProfileRequired tag as String */
    public final static String UTPROFILE_REQ = "UTProfileRequired";    
    
    /** SIMImageRequired tag as String */
    public final static String SIMIMAGE_REQ = "SIMImageRequired";
    
    /** DeviceDriverRequired tag as String */
    public final static String DEVICEDRIVER_REQ = "DeviceDriverRequired";
    
    /**  Defines software type properties file name  */
    public static final String SOFTWARETYPE_LIST = "com"+ FILE_SEPARATOR + "mmi" + 
        FILE_SEPARATOR + "configfiles" + FILE_SEPARATOR + "SoftwareType.properties";
    
    /**  Defines static info properties file name  */
    public static final String STATIC_INFO = "com"+ FILE_SEPARATOR + "mmi" + 
        FILE_SEPARATOR + "configfiles" + FILE_SEPARATOR + "StaticInfo.properties";
    
    /**  Defines static config properties file name  */
    public static final String STATIC_CONFIG ="com"+ FILE_SEPARATOR + "mmi" + FILE_SEPARATOR + 
        "update" + FILE_SEPARATOR + "resource" + FILE_SEPARATOR + "config" + FILE_SEPARATOR + 
        "StaticOptInfo.properties"; 
    
    /**  Defines date format  */
   static final String SIMPLE_DATEFORMAT ="dd-MMM-yyyy";
     
    
    /* Constants for file name used in MMI Messaging Interface */
    /** Error file name used in MMI Messaging Interface */
    public static final String ERROR_FILE_NAME ="MMIMessages";
    
    
    /* Methods used for HTTP */
    /** "GET" method used for HTTP */
    public static final String GET = "GET";
    
    /* Methods used for Checksum Algorithm */
    /** MD5 algorithm used for checksum computation */
    public static final String CHKSUM_ALGO = "MD5";
    
    /* Indicates RLK File */
    public static final String RLK = "RLK";
    
    /* Indicates SIM File */
    public static final String SIM = "SIM";
    
    /* Indicates UTP File */
    public static final String UTP = "UTP";
    
    /* Indicates DRV */
    public static final String DRV = "Driver";
    
    /* Indicates Upgrade */
    public static final String UPGRADE = "upgrade";
    
    /**  Indicates request mode  */
    public static final String REQUEST_MODE = "requestMode";
    
    /**  Indicates comp txn id used for getting info from server  */
    public static final int COMPINFO_TXN_ID = 1;
    
    /**  Indicates static txn id used for getting info from server  */
    public static final int STATICINFO_TXN_ID = 2;
    
    /**  Indicates chk comp txn id used for getting info from server  */
    public static final int CHECK_COMP_UPDATE_TXN_ID = 3;
    
    /**  Indicates chk static txn id used for getting info from server  */
    public static final int CHECK_STATIC_UPDATE_TXN_ID = 4;
    
    /**  Indicates download comp txn id used for getting info from server  */
    public static final int DOWNLOAD_COMP_TXN_ID = 5;
    
    /**  Indicates download static txn id used for getting info from server  */
    public static final int DOWNLOAD_STATIC_TXN_ID = 6;
    
    /*FilePath*/
    /** Indicates path for software download*/
    static public final String SOFTWARE_DOWNLOAD_PATH ="com" + FILE_SEPARATOR +  "software" + FILE_SEPARATOR;

    /** Return State for FTPManager module*/
    public static final int FTP_SEND_ERROR = -1;
    
    /** Component name */
    static public final String COMPONENT_NAME = "component-name";
    
    /** parent tag */
    static public final String PARENT = "parent";
    
    /** Software name */
    static public final String SOFTWARE_NAME = "software-name";
    
    /** NA string */
    static public final String NA = "NA";
    
    /** PATCH string */
    static public final String PATCH = "patch";
    
    /** name tag */
    static public final String NAME = "name";
    
    /** False Value in String */
    static public final String FALSE = "false";

    /** win-name tag */
    static public final String WIN_NAME = "winname";
    
    /** version-info tag */
    static public final String VERSION_INFO = "version-info";
    
    /** part-of tag */
    static public final String PART_OF = "part-of";
    
    /** OLDPREVIOUS_INSTALL tag as String */
    static public final String OLDPREVIOUS_INSTALL =  "oldprevious-install";
}
