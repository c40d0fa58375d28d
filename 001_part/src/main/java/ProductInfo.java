/**
 * Holds one product's install facts: name, whether an MMI already exists, last and new version,
 * install type, OS id and tag, old and new install paths and release date. All are set by the
 * constructor, and only the new install path can change afterwards.
 */
public class ProductInfo {

	private String str_productName;

	private boolean b_mmiExists = false;
	
	private String str_lastVersion;
	
	private String str_newVersion;
	
	private int i_installType = 0;

	private String str_osID;

	private String str_osTag;

	private String str_oldInstallPath;

	private String str_newInstallPath;
	
	private String str_releaseDate;

	/**
	 * The boolean parameter flag becomes the value doesMMIAlreadyExist returns.
	 */
	public ProductInfo(String prodName, boolean flag, String lastVer, String newVer,
			int installType, String osId, String osTag, String oldPath, String newPath,
			String releaseDate) {
		str_productName = prodName;
		b_mmiExists = flag;
		str_lastVersion = lastVer;
		str_newVersion = newVer;
		i_installType = installType;
		str_osID = osId;
		str_osTag = osTag;
		str_oldInstallPath = oldPath;
		str_newInstallPath = newPath;
		str_releaseDate=releaseDate;
	}

	public String getProductName() {
		return str_productName;
	}

	public boolean doesMMIAlreadyExist() {
		return b_mmiExists;
	}
	
	public String getLastVersion() {
		return str_lastVersion;
	}
	
	public String getNewVersion() {
		return str_newVersion;
	}
	
	public int getInstallType() {
		return i_installType;
	}

	public String getOSId() {
		return str_osID;
	}

	public String getOSTag() {
		return str_osTag;
	}

	public String getLastInstallPath() {
		return str_oldInstallPath;
	}

	public String getNewInstallPath() {
		return str_newInstallPath;
	}
	
	public String getReleaseDate() {
		return str_releaseDate;
	}
	

	/**
	 * The one mutator; later getNewInstallPath calls return this value instead of the
	 * constructor's newPath.
	 */
	public void updateNewInstallPath(String newPath) {
		str_newInstallPath = newPath;
	}

}
