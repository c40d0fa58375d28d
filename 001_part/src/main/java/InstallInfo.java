/**
 * Carries one install or patch entry for a component: the constructor stores all thirteen values
 * and the getters only return them, since nothing in the class assigns a field afterwards.
 * MMIVersionTranslator builds one per component, with install type 0 and a null release date from
 * a current-install element, or install type 1 and "00/00/00" from a patch element.
 */
public class InstallInfo {

	private String m_strSoftwareType = "";

	private String m_strVersionNumber = "";

	private String m_strReleaseDate = "";

	private String m_strReleaseDesc = "";

	private String m_strPrerequisiteVersion = "";

	private boolean m_bInstallStatus = false;

	private boolean m_bDownloadStatus = false;

	private boolean m_bRebootCriteria = false;

	/**
	 * 0 when the translator builds the entry from current-install, 1 when it builds it from a
	 * patch.
	 */
	private int m_nInstallType = 0;

	private String m_strInstallPath = "";

	private String m_strFileName = "";

	/**
	 * Filled from the constructor's last parameter, status, and returned by shouldCopyToUT; the
	 * translator passes false.
	 */
	private boolean m_bFTPStatus = false;
	
	/**
	 * The reader fills it with Long.parseLong of the release-size text.
	 */
	private long m_lReleaseSize;

	/**
	 * Values are stored as given, with no checks: a null string argument overwrites the field's ""
	 * default, so getters can return null.
	 */
	public InstallInfo(String softwareType, String versionNumber,
			String releaseDate, String releaseDesc, long releaseSize,String prerequisiteVersion,
			boolean installStatus, boolean downloadStatus,
			boolean rebootCriteria, int installType, String installPath,
			String fileName,boolean status) {
		m_strSoftwareType = softwareType;
		m_strVersionNumber = versionNumber;
		// May be null, since the translator passes null here for current-install entries.
		m_strReleaseDate = releaseDate;
		m_strReleaseDesc = releaseDesc;
		m_lReleaseSize = releaseSize;
		m_strPrerequisiteVersion = prerequisiteVersion;
		m_bInstallStatus = installStatus;
		m_bDownloadStatus = downloadStatus;
		m_bRebootCriteria = rebootCriteria;
		m_nInstallType = installType;
		m_strInstallPath = installPath;
		m_strFileName = fileName;
		m_bFTPStatus = status;
	}

	/**
	 * @return java.lang.String
	 */
	public String getSwType() {
		return m_strSoftwareType;
	}

	/**
	 * @return java.lang.String
	 */
	public String getVersionNumber() {
		return m_strVersionNumber;
	}

	/**
	 * @return java.lang.String
	 */
	public String getReleaseDate() {
		return m_strReleaseDate;
	}

	/**
	 * @return java.lang.String
	 */
	public String getReleaseDesc() {
		return m_strReleaseDesc;
	}

	/**
	 * @return java.lang.String
	 */
	public String getPreRequisiteVer() {
		return m_strPrerequisiteVersion;
	}

	/**
	 * @return boolean
	 */
	public boolean isInstalled() {
		return m_bInstallStatus;
	}

	/**
	 * @return boolean
	 */
	public boolean isDownloaded() {
		return m_bDownloadStatus;
	}

	/**
	 * @return boolean
	 */
	public boolean requiresReboot() {
		return m_bRebootCriteria;
	}

	/**
	 * @return int
	 */
	public int getInstallType() {
		return m_nInstallType;
	}

	/**
	 * @return java.lang.String
	 */
	public String getInstallPath() {
		return m_strInstallPath;
	}

	/**
	 * @return java.lang.String
	 */
	public String getFileName() {
		return m_strFileName;
	}

	public boolean shouldCopyToUT() {
		return m_bFTPStatus;
	}

	public long getReleaseSize() {
		return m_lReleaseSize;
	}
}
