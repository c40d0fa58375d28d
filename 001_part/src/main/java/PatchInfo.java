/**
 * Holds one patch's descriptive texts and three yes/no flags. The constructor takes every value as
 * a String and converts only reboot, installed and downloaded to booleans, true exactly when the
 * text equals "true" ignoring case; the release size and all other values stay as text. Each field
 * then has a plain getter and setter, so after construction the object is freely mutable and keeps
 * no link between its fields.
 */
public class PatchInfo {

	// Fields
	private String m_strName;

	private String m_strParent;

	private String m_strVersionNumber;

	private String m_strLanguageId;

	private String m_strURL;

	private String m_strReleaseId;

	private String m_strReleaseDate;

	private String m_strReleaseDesc;

	/**
	 * File name and software name are separate fields filled from separate parameters; nothing
	 * ties one to the other.
	 */
	private String m_strFileName;

	/**
	 * Kept as text, unlike InstallInfo, which stores the release size as a long.
	 */
	private String m_strReleaseSize;

	private String m_strPrerequisiteVersion;

	private boolean m_bRequireReboot;

	private String m_strReleaseType;

	private boolean m_bInstalled;

	private boolean m_bDownloaded;

	private String m_strSoftwareName;

	// Constructors
	public PatchInfo(String strName, String strParent,
			String strVersionNumber, String strLanguageId, String strURL,
			String strReleaseId, String strReleaseDate, String strReleaseDesc,
			String strFileName, String strReleaseSize,
			String strPrerequisiteVersion, String strRequireReboot,
			String strReleaseType, String strInstalled, String strDownloaded,
			String strSoftwareName) {
		// The plain string parameters are stored as given with no checks, so null is accepted for
		// them.
		m_strName = strName;
		m_strParent = strParent;
		m_strVersionNumber = strVersionNumber;
		m_strLanguageId = strLanguageId;
		m_strURL = strURL;
		m_strReleaseId = strReleaseId;
		m_strReleaseDate = strReleaseDate;
		m_strReleaseDesc = strReleaseDesc;
		m_strFileName = strFileName;
		m_strReleaseSize = strReleaseSize;
		m_strPrerequisiteVersion = strPrerequisiteVersion;
		// strRequireReboot must not be null, since equalsIgnoreCase is called on it and a null
		// throws NullPointerException; "TRUE" gives true, while "yes" or "1" give false.
		if (strRequireReboot.equalsIgnoreCase("true"))
			m_bRequireReboot = true;
		else
			m_bRequireReboot = false;
		// Same rule and null precondition for strInstalled.
		if (strInstalled.equalsIgnoreCase("true"))
			m_bInstalled = true;
		else
			m_bInstalled = false;

		// Same again for strDownloaded; all three flag texts must be non-null for construction to
		// succeed.
		if (strDownloaded.equalsIgnoreCase("true"))
			m_bDownloaded = true;
		else
			m_bDownloaded = false;
		m_strReleaseType = strReleaseType;
		m_strSoftwareName = strSoftwareName;
	}

	// Accessors and Mutators

	public boolean isRequireReboot() {
		return m_bRequireReboot;
	}

	/**
	 * The boolean setters take the value directly, so the constructor's string rule applies only
	 * at construction.
	 */
	public void setRequireReboot(boolean requireReboot) {
		this.m_bRequireReboot = requireReboot;
	}

	public String getFileName() {
		return m_strFileName;
	}

	public void setFileName(String fileName) {
		this.m_strFileName = fileName;
	}

	public String getName() {
		return m_strName;
	}

	public void setName(String name) {
		this.m_strName = name;
	}

	public String getParent() {
		return m_strParent;
	}

	public void setParent(String parent) {
		this.m_strParent = parent;
	}

	public String getPrerequisiteVersion() {
		return m_strPrerequisiteVersion;
	}

	public void setPrerequisiteVersion(String prerequisiteVersion) {
		this.m_strPrerequisiteVersion = prerequisiteVersion;
	}

	public String getReleaseDate() {
		return m_strReleaseDate;
	}

	public void setReleaseDate(String releaseDate) {
		this.m_strReleaseDate = releaseDate;
	}

	public String getReleaseDesc() {
		return m_strReleaseDesc;
	}

	public void setReleaseDesc(String releaseDesc) {
		this.m_strReleaseDesc = releaseDesc;
	}

	public String getReleaseId() {
		return m_strReleaseId;
	}

	public void setReleaseId(String releaseId) {
		this.m_strReleaseId = releaseId;
	}

	/**
	 * Returns the size text unparsed; a caller needing a number has to parse it and handle
	 * non-numeric text.
	 */
	public String getReleaseSize() {
		return m_strReleaseSize;
	}

	public void setReleaseSize(String releaseSize) {
		this.m_strReleaseSize = releaseSize;
	}

	public String getReleaseType() {
		return m_strReleaseType;
	}

	public void setReleaseType(String releaseType) {
		this.m_strReleaseType = releaseType;
	}

	public String getURL() {
		return m_strURL;
	}

	public void setURL(String url) {
		this.m_strURL = url;
	}

	public String getVersionNumber() {
		return m_strVersionNumber;
	}

	public void setVersionNumber(String versionNumber) {
		this.m_strVersionNumber = versionNumber;
	}

	/**
	 * @return Returns the languageId.
	 */
	public String getLanguageId() {
		return m_strLanguageId;
	}

	/**
	 * @param languageId
	 *            The languageId to set.
	 */
	public void setLanguageId(String languageId) {
		this.m_strLanguageId = languageId;
	}

	public boolean isDownloaded() {
		return m_bDownloaded;
	}

	public void setDownloaded(boolean downloaded) {
		this.m_bDownloaded = downloaded;
	}

	public boolean isInstalled() {
		return m_bInstalled;
	}

	public void setInstalled(boolean installed) {
		this.m_bInstalled = installed;
	}
	/**
	 * @return Returns the strSoftwareName.
	 */
	public String getSoftwareName() {
		return m_strSoftwareName;
	}
	/**
	 * @param strSoftwareName The strSoftwareName to set.
	 */
	public void setSoftwareName(String strSoftwareName) {
		this.m_strSoftwareName = strSoftwareName;
	}
}
