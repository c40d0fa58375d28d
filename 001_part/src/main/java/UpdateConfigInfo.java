/*
 * Writes installation details into a system configuration file through SecurityResourceManager.
 * update reads an InstallerInfo, picks an edition name from the installation type and resolves the
 * config file under the installation path by product name. It also derives an update version from
 * the version string, puts five values into a map keyed by SecurityResourceManager.m_arrStrKeys,
 * and passes the map and path to updateSysConfigFile.
 */
import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class UpdateConfigInfo {
   
    /**
     * Both paths are relative and are appended to the installation path. They differ only in the
     * config versus configfiles directory.
     */
    private static final String FBB_SYS_CONFIG_FILE_PATH = "com" + File.separator + "mmi" + 
                                                                 File.separator + "config" + 
                                                                 File.separator + "SysConfig.conf";
    private static final String MMI_SYS_CONFIG_FILE_PATH = "com" + File.separator + "mmi" + 
                                                                 File.separator + "configfiles" + 
                                                                 File.separator + "SysConfig.conf";
    public UpdateConfigInfo() {
    }
    
    public void update(InstallerInfo Info)
    {
        System.out.println("----Inside Update.ConfigInfo() -------");
        String  strEditionValue = null;
        
        // installation type 1 is the corporate edition
        switch(Info.getInstallationType())
        {
            // Any installation type other than 1, including 0 or negative values, falls to
            // Personal.
            case 1:
                        strEditionValue = "Corporate";
                    break;

            default:
                        strEditionValue = "Personal";
                    break;
        }
        
            String  strUserInstallDir = Info.getInstallationPath();
            // getProductName and getLPVersion must not return null, since both are dereferenced
            // directly. The match ignores case, and any other name selects
            // MMI_SYS_CONFIG_FILE_PATH.
            if (Info.getProductName().equalsIgnoreCase("FBB")) {
                strUserInstallDir = strUserInstallDir + File.separator + FBB_SYS_CONFIG_FILE_PATH;
            }
            else {
                strUserInstallDir = strUserInstallDir + File.separator + MMI_SYS_CONFIG_FILE_PATH;
            }
            
            String  strMMIVersion = Info.getLPVersion();
            String strLocaleValue = Info.getInstallerLocale();
            String strSTSValue = "true";
            String strUpdateVersion = "";
            System.out.println("strUserInstallDir = "+ strUserInstallDir);
            System.out.println("strEditionValue = "+ strEditionValue);
            System.out.println("strMMIVersion = "+strMMIVersion);
            System.out.println("MMIVersion value is, in update configinfo PPPPPPPPPPPPPPPPPP: "+strMMIVersion);
            System.out.println("strLocaleValue = "+ strLocaleValue);
            
            // the update version is the part of the version before "T"
            if (strMMIVersion.contains("T")){
                
                int i = strMMIVersion.indexOf("T");
                strUpdateVersion= strMMIVersion.substring(0, i);
                System.out.println("UpdateVersion variable value is----:"+strUpdateVersion);
                
            }
            else{
                 strUpdateVersion = strMMIVersion;  
                 }
            Map map = new HashMap();
            
            // Key order ties each value to its slot: index 0 holds the edition, 1 the full
            // version, 2 the locale, 3 the fixed "true", and 4 the trimmed update version.
            map.put(SecurityResourceManager.m_arrStrKeys[0], strEditionValue);
            map.put(SecurityResourceManager.m_arrStrKeys[1], strMMIVersion);
            map.put(SecurityResourceManager.m_arrStrKeys[2], strLocaleValue);
            map.put(SecurityResourceManager.m_arrStrKeys[3], strSTSValue);
            map.put(SecurityResourceManager.m_arrStrKeys[4], strUpdateVersion);

            SecurityResourceManager srManager = new SecurityResourceManager();
            srManager.updateSysConfigFile(strUserInstallDir,map);
           
    }
    
    public static void main(String args[]) {
        InstallerInfo Info = new InstallerInfo();
        Info.setLPVersion("3.9.2");
        Info.setPrevVersion("3.9.1");
        Info.setDateOfRelease("19-May-2009");
        Info.setPrevInstallationPath("C:\\Inmarsat\\LaunchPad");
        Info.setInstallationPath("C:\\Inmarsat\\LaunchPad");
        // With type 1 and a non-matching product name, this run writes Corporate to the
        // configfiles path. Version 3.9.2 has no "T", so it also serves as the update version.
        Info.setInstallationType(1);
        Info.setInstallerLocale("en");
        Info.setProductName("BGAN LaunchPad");
        Info.setDataRetained(true);
        Info.setInstallationFirstTime(false);
        Info.setIsBaseInstaller(0);
        UpdateConfigInfo updt = new UpdateConfigInfo();
        updt.update(Info);
    }
}
