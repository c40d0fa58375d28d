/**
 * Mutable bundle of installer settings with a getter and setter per field and no constructor, so
 * callers fill it step by step. Fields are package-private, so classes in the same package can
 * also bypass the accessors; until set, the strings are null, both booleans false and
 * isBaseInstaller 0.
 */
public class InstallerInfo {
	
	String LPVersion;
	String prevVersion;
	String dateOfRelease;
	String InstallationPath;
	int InstallationType;
	String InstallerLocale;
	String ProductName;
	boolean isInstallationFirstTime = false;
	boolean isDataRetained = false;
	/**
	 * An int rather than a boolean; the accessors pass any int through unchanged.
	 */
	int isBaseInstaller = 0;
	String prevInstallationPath;
	
	
	
	public String getLPVersion() {
		return LPVersion;
	}
	/**
	 * The parameter is named version but it sets LPVersion.
	 */
	public void setLPVersion(String version) {
		LPVersion = version;
	}
	public String getDateOfRelease() {
		return dateOfRelease;
	}
	public void setDateOfRelease(String dateOfRelease) {
		this.dateOfRelease = dateOfRelease;
	}
	public String getInstallationPath() {
		return InstallationPath;
	}
	public void setInstallationPath(String installationPath) {
		InstallationPath = installationPath;
	}
	public int getInstallationType() {
		return InstallationType;
	}
	public void setInstallationType(int installationType) {
		InstallationType = installationType;
	}
	public String getInstallerLocale() {
		return InstallerLocale;
	}
	public void setInstallerLocale(String installerLocale) {
		InstallerLocale = installerLocale;
	}
	public String getProductName() {
		return ProductName;
	}
	public void setProductName(String productName) {
		ProductName = productName;
	}
	/**
	 * The getter shares its name with the field it returns, which Java allows because methods and
	 * fields live in separate namespaces.
	 */
	public boolean isInstallationFirstTime() {
		return isInstallationFirstTime;
	}
	/**
	 * The parameter shadows the field, so this. is needed; without it the assignment would only
	 * change the parameter.
	 */
	public void setInstallationFirstTime(boolean isInstallationFirstTime) {
		this.isInstallationFirstTime = isInstallationFirstTime;
	}
	public boolean isDataRetained() {
		return isDataRetained;
	}
	public void setDataRetained(boolean isDataRetained) {
		this.isDataRetained = isDataRetained;
	}
	public int getIsBaseInstaller() {
		return isBaseInstaller;
	}
	public void setIsBaseInstaller(int isBaseInstaller) {
		this.isBaseInstaller = isBaseInstaller;
	}
	public String getPrevInstallationPath() {
		return prevInstallationPath;
	}
	public void setPrevInstallationPath(String prevInstallationPath) {
		this.prevInstallationPath = prevInstallationPath;
	}
	public String getPrevVersion() {
		return prevVersion;
	}
	public void setPrevVersion(String prevVersion) {
		this.prevVersion = prevVersion;
	}
}
