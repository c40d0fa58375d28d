/**
 * Read-only holder for one component's install description: four strings (software type, OS name,
 * utName and language), an integer install mode, and three InstallInfo references for the current,
 * previous and next installs. The constructor assigns all eight arguments to fields. Each getter
 * returns one field unchanged. There are no setters, so the values stay as given at construction.
 */
public class ComponentBO {
	
	private String m_strSoftwareType = null;
	
	private String m_strOSName = null; 
     
	private String m_strUTName = null; 
    
	private String m_strLanguage = null; 
    
	private InstallInfo m_currentInstall = null;
    
	private InstallInfo m_previousInstall = null;
    
	private InstallInfo m_nextInstall = null;
	
	private int m_nInstallMode = -1;
	
	public ComponentBO (String softwareType, String osName, String utName, String lang,int mode, 
									InstallInfo currInstall, InstallInfo previousInstall, InstallInfo nextInstall )
	{
		m_strSoftwareType = softwareType;
		m_strOSName = osName;
		m_strUTName = utName;
		m_strLanguage = lang;
		m_nInstallMode = mode;
		m_currentInstall = currInstall;
		m_previousInstall = previousInstall;
		m_nextInstall = nextInstall;
	}
	
	
	public String getSoftwareType() {
		return 	m_strSoftwareType;
	}
	public String getOSName() {
		return m_strOSName;
	}	
	public String getUTName() {
		return m_strUTName;
	}
	public String getLanguage() {
		return m_strLanguage;
	}
	public InstallInfo getCurrentInstallInfo() {
		return m_currentInstall;
	}
	public InstallInfo getPreviousInstallInfo() {
		return m_previousInstall;
	}
	public InstallInfo getNextInstallInfo() {
		return m_nextInstall;
	}
	public int getInstallMode() {
		return m_nInstallMode;
	}
}
