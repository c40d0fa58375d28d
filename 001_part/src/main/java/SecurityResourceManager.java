/*
 * Edits java.util.Properties files by reading the whole file, changing entries in memory and
 * storing the whole set back to the same path. updateSysConfigFile writes every map entry with its
 * key passed through PasswordEncryptor and its value through Encrypt.encryptPass; writeSessionInfo
 * sets a plain languageCode in the UserSession.conf path below a given directory. Both read before
 * writing, so the file must already exist, and an IOException is printed rather than thrown.
 */
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * This is the class for updating SysConfig file
 * 
 */

public class SecurityResourceManager {

	private static final String FILE_SEPARATOR = System.getProperty("file.separator");

	/**
	 * Built with the platform separator, e.g. com\mmi\configfiles\SysConfig.conf on Windows and
	 * com/mmi/configfiles/SysConfig.conf elsewhere.
	 */
	private static final String SYS_CONFIG_FILE_PATH = new StringBuilder("com")
			.append(SecurityResourceManager.FILE_SEPARATOR).append("mmi")
			.append(SecurityResourceManager.FILE_SEPARATOR).append("configfiles")
			.append(SecurityResourceManager.FILE_SEPARATOR).append("SysConfig.conf").toString();

	private static final String User_Session_Path = new StringBuilder("com")
			.append(SecurityResourceManager.FILE_SEPARATOR).append("mmi")
			.append(SecurityResourceManager.FILE_SEPARATOR).append("configfiles")
			.append(SecurityResourceManager.FILE_SEPARATOR).append("UserSession.conf").toString();

	public static String[] m_arrStrKeys = new String[] { "Edition", "Version", "LanguageOpted", "SystemTrayStatus","UpdateVersion"};

	public void updateSysConfigFile(String userInstallDir,
			Map map) {
		try {
			// The argument is used as the complete file path, not joined with a relative path.
			String strFile =userInstallDir;
			System.out.println("File path in security resource manager*****************"+strFile);
			Properties m_prop = readPropFile(strFile);

			Iterator iterator = null;
			// get the keys
			Set keySet = map.keySet();
			iterator = keySet.iterator();
			// Each map value must be a String: the cast below throws ClassCastException otherwise,
			// which the IOException catch does not handle.
			while (iterator.hasNext()) {
				// get the object as key
				String strKey = iterator.next().toString();
				System.out.println("before encript Key is-------:"+strKey);
				// get the value for the key value
				String strValue = (String) map.get(strKey);
				System.out.println("before encript version no. is-------:"+strValue);
				// Digest the key, encrypt its value and put them in the
				// properties
				strKey = getMessageDigest(strKey);
				strValue=encrypt(strValue);
				m_prop.put(strKey, strValue);
				System.out.println("strKey "+strKey+" strValue "+strValue);
			}
			// Written once after the loop, so an exception during it leaves the file unchanged.
			writePropFile(strFile, m_prop);
			System.out.println(m_prop);
		} catch (IOException ioEx) {
			ioEx.printStackTrace();
		}

	}
	public void writeSessionInfo(String userInstallDir,String local) {
		try {
			// Example: with a directory d, the path is d, then a separator, then
			// com/weldazo/configfiles/UserSession.conf.
			String strFile =userInstallDir+FILE_SEPARATOR+User_Session_Path;
			System.out.println("File path in security resource manager*****************"+strFile);
			String m_local =local;
			System.out.println("In writeSessionInfo ----local is"+m_local);
			Properties m_prop = readPropFile(strFile);

			// Stored in plain text; Properties rejects a null value with NullPointerException,
			// which is not caught.
			m_prop.put("languageCode",m_local);
				
			writePropFile(strFile, m_prop);
			System.out.println(m_prop);
		} catch (IOException ioEx) {
			ioEx.printStackTrace();
		}

	}


	public Properties readPropFile(String file) throws IOException{
		try (FileInputStream fileInputStream = new FileInputStream(file)) {
			Properties properties=new Properties();
			properties.load(fileInputStream);
			return properties;
		}

	}

	public void writePropFile(String file,Properties properties)throws IOException{
		// Opening the stream truncates the file, and store then writes every entry the object
		// holds.
		try (FileOutputStream fileOutputStream=new FileOutputStream(file)) {
				properties.store(fileOutputStream, null);
		}
	}

	public String getMessageDigest(String str) {
		PasswordEncryptor encr = new PasswordEncryptor();
		char[] arrEncrypted = encr.encrypt(str.toCharArray());
		return new String(arrEncrypted);

	}
	
	public String encrypt(String str){
		return Encrypt.encryptPass(str);
	}

	public static void main(String[] args) {
	}
}
