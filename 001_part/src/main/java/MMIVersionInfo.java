/**
 * Groups one component's name, parent name and OS name with four InstallInfo references, labelled
 * current, previous, old previous and next. Every value is set by the constructor and can be
 * replaced through its setter, so the object is a mutable holder with no logic of its own.
 */
public class MMIVersionInfo {

	private String m_strComponentName;

	private String m_strParentName;

	private InstallInfo m_objCurrentInfo;

	private InstallInfo m_objPreviousInfo;

	private InstallInfo m_objOldPreviousInfo;

	private InstallInfo m_objNextInfo;
	
	/**
	 * Last field declared but first constructor parameter.
	 */
	private String m_strOSName;

    /**
     * The OS name comes first here but the component name second; references are stored without
     * null checks, so the getters return null for any slot passed as null.
     */
    public MMIVersionInfo(String osName,String strComponentName, String strParentName, InstallInfo objCurrentInfo,
			InstallInfo objPreviousInfo, InstallInfo objOldPreviousInfo,
			InstallInfo objNextInfo) {
		m_strComponentName = strComponentName;
		m_strParentName = strParentName;
		m_objCurrentInfo = objCurrentInfo;
		m_objPreviousInfo = objPreviousInfo;
		m_objOldPreviousInfo = objOldPreviousInfo;
		m_objNextInfo = objNextInfo;
		m_strOSName = osName;
	}

    public String getOSName() {
		return m_strOSName;
	}
    
    public void setOSName(String strOSName) {
		m_strOSName = strOSName;
	}
    
	/**
	 * @return java.lang.String
	 */
	public String getComponentName() {
		return m_strComponentName;
	}

	/**
	 * @param strComponentName
	 */
	public void setComponentName(String strComponentName) {
		m_strComponentName = strComponentName;
	}

	/**
	 * @return InstallInfo
	 */
	public InstallInfo getCurrentInfo() {
		return m_objCurrentInfo;
	}

	/**
	 * @return InstallInfo
	 */
	public InstallInfo getPreviousInfo() {
		return m_objPreviousInfo;
	}

	/**
	 * @return InstallInfo
	 */
	public InstallInfo getOldPreviousInfo() {
		return m_objOldPreviousInfo;
	}

	/**
	 * @return InstallInfo
	 */
	public InstallInfo getNextInfo() {
		return m_objNextInfo;
	}

	/**
	 * @return java.lang.String
	 */
	public String getParent() {
		// Its accessors are named getParent and setParent rather than after the parent-name field.
		return m_strParentName;
	}

	/**
	 * @param objCurrentInfo
	 */
	public void setCurrentInfo(InstallInfo objCurrentInfo) {
		m_objCurrentInfo = objCurrentInfo;
	}

	/**
	 * @param objPreviousInfo
	 */
	public void setPreviousInfo(InstallInfo objPreviousInfo) {
		m_objPreviousInfo = objPreviousInfo;
	}

	/**
	 * @param objOldPreviousInfo
	 */
	public void setOldPreviousInfo(InstallInfo objOldPreviousInfo) {
		m_objOldPreviousInfo = objOldPreviousInfo;
	}

	/**
	 * @param objNextInfo
	 */
	public void setNextInfo(InstallInfo objNextInfo) {
		m_objNextInfo = objNextInfo;
	}

	/**
	 * @param strParentName
	 */
	public void setParent(String strParentName) {
		m_strParentName = strParentName;
	}
}
