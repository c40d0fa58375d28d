/*
 * Records the installed version in a version XML under the install directory, then sets a rollback
 * flag in a properties file to false. update chooses the path: a repeat install that kept its data
 * goes through updateMMIVersion, which reads the existing file in either the older "version-info"
 * layout or the newer one and moves the LaunchPad entry's current record into previous. Every
 * other install goes through updateFreshMMI, which writes a single LaunchPad entry with empty
 * previous and next records. Both helpers set the static bInfoFound flag when they write a
 * LaunchPad entry. update clears the flag first and reads it afterwards to decide whether to touch
 * RollbackStatus.properties.
 */
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

/**
 * The class is used to update the version details in MMIVersions.xml.
 *
 */
public class UpdateMMIVersion
{
	/**
	 * Shared by every instance; update resets it to false on each call. updateFreshMMI and the
	 * LaunchPad entry of either format in updateMMIVersion set it.
	 */
	private static boolean bInfoFound = false;

    /** This function updates the version details and the rollback status.
     * @param Info : Installer details.
     * @param l_size : Release size.
     */
    public void update(InstallerInfo Info,long l_size)
    {
    	// Filled only later, from the rollback properties file, and written back whole with one
    	// key changed.
    	Properties objSrcProp = new Properties();
    	boolean bIsPatch = true;
    	// The flag is static and only the helpers set it, so a true left over from an earlier call
    	// would otherwise let the rollback rewrite run even when no LaunchPad entry was found.
    	bInfoFound = false;

    	//Identify OS type
		String strOSName = System.getProperty("os.name");
		// Both the raw os.name and this tag go into ProductInfo below.
		String strOSTag = CustomUtil.getOSTag(strOSName);
		CustomUtil.logmessage ("OS Name ="+strOSName);
		CustomUtil.logmessage ("OS Tag ="+strOSTag);

    	//Setting the rollback status to false.
    	String ROLLBACK_PATH = "com"+File.separator+"RollbackStatus.properties";
    	// The folder is fixed to the root of C: joined with LaunchpadUserData, so it does not
    	// depend on the install path; on Windows this is C:\LaunchpadUserData.
    	String programFolder = "C:";
    	//Remove any leftover user data folder.
    	programFolder = programFolder+File.separator+"LaunchpadUserData";
    	// Nothing is deleted when the folder is absent.
    	File file = new File(programFolder);
    	if(file.exists())
    	{
    		CustomUtil.deleteFile(file);
    	}
    	//Fetch the current install value.
    	int isBaseVersion = Info.getIsBaseInstaller();
    	// A value of 0 marks a base installer; any other value leaves bIsPatch true.
    	if (isBaseVersion == 0)
    	{
    		 System.out.println("This is an Base Installer");
    		bIsPatch = false;
        }
        System.out.println("Is it a Patch version ? ::" + bIsPatch);
        /*Getting the current installation Path*/
        String strPath = Info.getInstallationPath();
        System.out.println("pavel--Start------"+strPath+"");
        /*Fetch the XML file location from the resource file*/
        System.out.println("pavel----End----"+UpdateConstants.MMI_VERSIONS_XML+"");
        System.out.println("$USER_INSTALL_DIR$:::"+UpdateConstants.MMI_VERSIONS_XML+"");
        /*Setting the path of the XML file*/
        String strFilePath = strPath + File.separator + UpdateConstants.MMI_VERSIONS_XML;

        //initialize product info structure required to pass details to update mmi
        ProductInfo objProductInfo = new ProductInfo(Info.getProductName(), Info.isInstallationFirstTime,
        		Info.getPrevVersion(), Info.getLPVersion(), Info.getIsBaseInstaller(),
        		strOSName,strOSTag, Info.getPrevInstallationPath(), Info.getInstallationPath(),
        		Info.getDateOfRelease());

        // Only a repeat install with retained data reads and extends the existing XML. A first
        // install, or a repeat install without retained data, goes to updateFreshMMI.
        if(!Info.isInstallationFirstTime() && Info.isDataRetained())
        {
          /**Installing MMI for Second time*/
        	System.out.println("Installing MMI for Second time");
        	updateMMIVersion(strFilePath,objProductInfo,l_size);
        }
        else
        {
        	//Installing MMI for First time : Fresh Installation
        	System.out.println("First Time Installation " + Info.isInstallationFirstTime());
        	System.out.println("Data Retained " + Info.isDataRetained());
        	System.out.println("Installing MMI for First time ::: Fresh Installation");
        	updateFreshMMI(strFilePath,objProductInfo,l_size);
        }

        // Without a LaunchPad entry the rollback status is left untouched.
        if(bInfoFound == false)
        {
        	System.out.println("LaunchPad : Tag not found");
        	return;
        }
        System.out.println( "enabling rollback..........");
        try
        {
        	// ROLLBACK_PATH is relative, so the properties file is looked up under the same
        	// install directory as the XML.
        	String sFileName = strPath + File.separator  + ROLLBACK_PATH;
    		System.out.println("Path"+ sFileName);
	        //Initialize the rollback status property file.
    		File file_test=new File(sFileName);
		    System.out.println("UpdateMMIVersion.update()"+file_test.exists());
    		// If the file is missing, this throws, the catch below prints it, and the rollback
    		// status stays unchanged; the exists() result above is only printed.
    		FileInputStream objSrcFile = new FileInputStream(sFileName);
	        //Fetch the contents of the properties file.
	        objSrcProp.load(objSrcFile);
	        // The input is closed before the same file is opened for output, because
	        // FileOutputStream truncates on open; reading after that would lose the other keys.
	        objSrcFile.close();
			//Set the rollback status to false.
			objSrcProp.setProperty("LPROLLBACKSTATUS","false");
			FileOutputStream objFileOStream = new FileOutputStream(new File(strPath + UpdateConstants.FILE_SEPARATOR+ROLLBACK_PATH));
			// All loaded keys are written back, with LPROLLBACKSTATUS now false; the null argument
			// means no header comment is added.
			objSrcProp.store(objFileOStream, null);
			objFileOStream.close();
        }
        catch(Exception e)
        {
        	// Any failure here is printed and swallowed, so update returns normally and the XML
        	// changes already made stay in place.
        	System.out.println(">> Printing Stack Trace for IOException");
            e.printStackTrace();
        }
    }
    /**
     * This function contains the code for the First time installation of this MMI.
     * @param strFilePath : XML File Path
     */
        private void updateFreshMMI(String strFilePath, ProductInfo objProductInfo,long l_size)
		{
			System.out.println("Entering updateFreshMMI ....");
			String strOSName = "";
			String strLangName = "";
			String strUTName = "Neutral";
			String strLangId = "";
			// Recorded as the last version of the new current record, since a fresh install has no
			// earlier one.
			final String strLastVersion = "0.0.0";
			String strNextInstallPath = "";
			final String strNextVersion = "";
			InstallInfo objCurrentInstallInfo = null;
			InstallInfo objNextInstallInfo = null;
			InstallInfo objPreviousInstallInfo = null;
			Date objReleaseDate= null;
			ComponentBO objCompBO = null;
			SimpleDateFormat df = new SimpleDateFormat ("dd-MMM-yyyy");
			List lstUpdateList = new ArrayList();

			// The next install path stays empty when the new install path is null or empty.
			if(objProductInfo.getNewInstallPath() != null && !objProductInfo.getNewInstallPath().equals(""))
			{
				strNextInstallPath = objProductInfo.getNewInstallPath();
			}
			strOSName = System.getProperty("os.name");
			strLangId = System.getProperty("user.language");
			// Language codes other than the five that getLanguage knows give an empty language
			// name.
			strLangName = getLanguage(strLangId);
			UpdateResourceManager objUpdResManager = new UpdateResourceManager();
			//Create the Current Install Info, Previous and the Next Install Info object

			try
			{
				// Expects the release date as day-month name-year, for example "29-May-2009". A
				// parse failure is ignored and leaves objReleaseDate null.
				objReleaseDate = new Date(df.parse(objProductInfo.getReleaseDate()).getTime());
			}
			catch(Exception ex)
			{
			}
			// Current record: the new version, its release date string, size l_size, last version
			// 0.0.0, three true flags, install type 0 and the next install path.
			objCurrentInstallInfo = new InstallInfo("LaunchPad",objProductInfo.getNewVersion(), objProductInfo.getReleaseDate(), "",l_size, strLastVersion, true, true, true,
					 0, strNextInstallPath, "", false);
			// The previous and next records are placeholders with empty strings, a null date and
			// zero sizes.
			objPreviousInstallInfo = new InstallInfo("LaunchPad", "", null, "", 0, "", false, false, false, 0, "", "", false);
			objNextInstallInfo = new InstallInfo("LaunchPad", strNextVersion, null, "", 0, "", false, false, false, 0, "", "", false);

			//Create the Component BO Object and set the attributes.
			objCompBO = new ComponentBO("LaunchPad", objProductInfo.getOSId(),
										strUTName, strLangName, 0, objCurrentInstallInfo,
										objPreviousInstallInfo, objNextInstallInfo);
			// The list holds only this LaunchPad entry.
			lstUpdateList.add(objCompBO);
			//Add this ComponentBO to the objUpdResManager object
			objUpdResManager.updateVersionDetail(lstUpdateList,strFilePath);
			// This is set as soon as updateVersionDetail returns, so after a fresh install update
			// always goes on to clear the rollback flag.
			bInfoFound = true;
			System.out.println("Leaving updateFreshMMI ....");
		}


		  /**
	     * This function contains the code for the Second time installation and update of this MMI.
	     * @param strFilePath : XML File Path
	     */
	        private void updateMMIVersion(String strFilePath, ProductInfo objProductInfo,long l_size)
			{
				System.out.println("Entering updateMMIVersion ....");
				CustomUtil.logmessage("Entering updateMMIVersion ....Size = "+l_size);
				InstallInfo objCurrentInstallInfo = null;
				InstallInfo objNextInstallInfo = null;
				InstallInfo objPreviousInstallInfo = null;
				ComponentBO objComponentBO = null;
				ComponentBO objCompBO = null;
				// Stays false when parsing fails, so an unreadable file is handled by the
				// newer-format branch below.
				boolean isOldXML = false;

				UpdateResourceManager objUpdResManager = new UpdateResourceManager();
				String strOSName = System.getProperty("os.name");
				Iterator itr = null;
				MMIVersionTranslator objVersionTranslator = new MMIVersionTranslator();
				List arlComponentBOList = null;

				String strLangId = System.getProperty("user.language");
				String strLangName = getLanguage(strLangId);
				String strUTName = "Neutral";

				try
				{
					SAXBuilder objBuilder = new SAXBuilder();
					// External general and parameter entities are turned off, so parsing does not
					// load content from outside the file.
					objBuilder.setFeature("http://xml.org/sax/features/external-general-entities", false);
					objBuilder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
					FileInputStream stream = new FileInputStream(new File(strFilePath));
					Document objDoc;
					try
					{
						objDoc = objBuilder.build(stream);
					}
					finally
					{
						// The stream is closed whether build succeeds or throws.
						stream.close();
					}
					Element objRoot = objDoc.getRootElement();
					if (objRoot.getName().equals("version-info"))
					{
						isOldXML = true;
					}
				}
				catch(JDOMException e)
				{
					e.printStackTrace();
				}
				catch(IOException e)
				{
					e.printStackTrace();
				}

				objPreviousInstallInfo = null;
				ComponentBO objCmpBO = null;
				if(isOldXML == true)
				{
					CustomUtil.logmessage("Old XML");
					List lstUpdateList = new ArrayList();
					// readOldMMIVersionXML turns the old layout into ComponentBOs. Each entry is
					// rebuilt with a fresh empty next record and the whole list is written back in
					// the newer layout.
					List lstOldCompBO = objVersionTranslator.readOldMMIVersionXML(strFilePath);
					for(int i=0; i<lstOldCompBO.size(); i++)
					{
						String strSoftwareType = "";
						objCmpBO = (ComponentBO)lstOldCompBO.get(i);
						objNextInstallInfo = new InstallInfo(
												  "",
												  "",
												  null,
												  "",
												  0,
												  "",
												  false,
												  false,
												  false,
												  0,
												  "",
												  "", false);


						// For LaunchPad, the old current record becomes previous and a new current
						// is built from objProductInfo: new version, release date, l_size, install
						// type, new install path and product name.
						if(objCmpBO.getSoftwareType().equals("LaunchPad"))
						{
							strSoftwareType = "LaunchPad";
							bInfoFound = true;
							objCurrentInstallInfo = new InstallInfo( "LaunchPad",
																objProductInfo.getNewVersion(),
																objProductInfo.getReleaseDate(),
																"",
																l_size,
																"",
																true,
																true,
																true,
																objProductInfo.getInstallType(),
																objProductInfo.getNewInstallPath(),
																objProductInfo.getProductName(), false);
							CustomUtil.logmessage("ReleaseSize = "+objCmpBO.getCurrentInstallInfo().getReleaseSize());

							objPreviousInstallInfo = objCmpBO.getCurrentInstallInfo();
							objCompBO = new ComponentBO( "LaunchPad",
														strOSName,
														strUTName,
														strLangName,
														0,
														objCurrentInstallInfo,
														objPreviousInstallInfo,
														objNextInstallInfo);

						}
						else
						{
							// Other entries keep their stored current and previous records. Only
							// TCP-PEP and TerminalSoftware get a type name; any other type leaves
							// strSoftwareType empty.
							if(objCmpBO.getSoftwareType().equals("TCP-PEP"))
							{
								strSoftwareType = "TCP-PEP";
							}
							else if(objCmpBO.getSoftwareType().equals("TerminalSoftware"))
							{
								strSoftwareType = "TerminalSoftware";
							}

							objCurrentInstallInfo = objCmpBO.getCurrentInstallInfo();
							objPreviousInstallInfo = objCmpBO.getPreviousInstallInfo();
							objCompBO = new ComponentBO(strSoftwareType,
															strOSName,
															strUTName,
															strLangName,
															0,
															objCurrentInstallInfo,
															objPreviousInstallInfo, objNextInstallInfo);
						}
						// Entries with an empty type are left out of lstUpdateList, so they are
						// not in the list written back.
						if(!strSoftwareType.equals(""))
						{
							lstUpdateList.add(objCompBO);
						}
					}
					objUpdResManager.updateVersionDetail(lstUpdateList,strFilePath);
				}
				else
				{
					CustomUtil.logmessage("Not Old XML");
					// In the newer layout, the loop looks only at entries whose type starts with
					// LaunchPad. The install records are held in locals that carry over between
					// matches, and when several entries match, only the last rebuilt one is
					// written.
					arlComponentBOList = objUpdResManager.readVersionDetail(strFilePath);
					itr = arlComponentBOList.iterator();
					System.out.println("UpdateMMIVersion.install()");
					while(itr.hasNext())
					{
						objComponentBO = (ComponentBO)itr.next();
						if(objComponentBO.getSoftwareType().startsWith("LaunchPad"))
						{
							CustomUtil.logmessage("Starts with LP");
							bInfoFound = true;
							if(objComponentBO.getCurrentInstallInfo()!= null)
							{
								CustomUtil.logmessage("CurrentInstallInfo not null");
								objCurrentInstallInfo = objComponentBO.getCurrentInstallInfo();
								CustomUtil.logmessage("objCurrentInstallInfo:Version = "+objCurrentInstallInfo.getVersionNumber());
								CustomUtil.logmessage("objCurrentInstallInfo:ReleaseSize = "+objCurrentInstallInfo.getReleaseSize());
							}
							else
							{
								CustomUtil.logmessage("CurrentInstallInfo is null");
							}

							if(objComponentBO.getNextInstallInfo()!= null)
							{
								objNextInstallInfo = objComponentBO.getNextInstallInfo();

								CustomUtil.logmessage("objNextInstallInfo:Version = "+objNextInstallInfo.getVersionNumber());
								CustomUtil.logmessage("objNextInstallInfo:ReleaseSize = "+objNextInstallInfo.getReleaseSize());
							}

							if((objComponentBO.getPreviousInstallInfo()) != null)
							{
								objPreviousInstallInfo = objComponentBO.getPreviousInstallInfo();

								CustomUtil.logmessage("objPreviousInstallInfo:Version = "+objPreviousInstallInfo.getVersionNumber());
								CustomUtil.logmessage("objPreviousInstallInfo:ReleaseSize = "+objPreviousInstallInfo.getReleaseSize());
							}
							System.out.println("objInfo 1");
							CustomUtil.logmessage("ReleaseSize = "+objCurrentInstallInfo.getReleaseSize());
							displayInstallInfo(objCurrentInstallInfo);
							// A next record stored by an earlier run becomes the new current. If
							// none is stored, one is built from objProductInfo with last version
							// 0.0.0 and size l_size.
							if(objNextInstallInfo == null)
							{
								System.out.println("Creating next install info..if installed from CD..");
								objNextInstallInfo = new InstallInfo( objComponentBO.getSoftwareType(),
										objProductInfo.getNewVersion(),
										objProductInfo.getReleaseDate(),
										"", 
										l_size,
										"0.0.0",
										true,
										true,
										true,
										objProductInfo.getInstallType(),
										objProductInfo.getNewInstallPath(), "", false);
							}

							// The records rotate: previous takes the old current, current takes
							// the stored or built next, and next becomes an empty placeholder of
							// the same type. For example, current 3.9.0 with no stored next and
							// new version 3.9.2 gives previous 3.9.0, current 3.9.2 and an empty
							// next.
							objPreviousInstallInfo = objCurrentInstallInfo;
							objCurrentInstallInfo = objNextInstallInfo;
							objNextInstallInfo = new InstallInfo(
													  objComponentBO.getSoftwareType(),
													  "",
													  null,
													  "",
													  0,
													  "",
													  false,
													  false,
													  false,
													  0,
													  "",
													  "", false);
							System.out.println("objInfo 2");

							CustomUtil.logmessage("CurrInfo : ReleaseSize = "+objCurrentInstallInfo.getReleaseSize());
							CustomUtil.logmessage("PrevInfo : ReleaseSize = "+objPreviousInstallInfo.getReleaseSize());

							displayInstallInfo(objCurrentInstallInfo);
							displayInstallInfo(objPreviousInstallInfo);
							// UT name, language and install mode come from the stored entry, while
							// the OS name is replaced by this machine's os.name.
							objCompBO = new ComponentBO(objComponentBO.getSoftwareType(),
													strOSName,
													objComponentBO.getUTName(),
													objComponentBO.getLanguage(),
													objComponentBO.getInstallMode(),
													objCurrentInstallInfo,
													objPreviousInstallInfo, objNextInstallInfo);
						}
					}
					// objCompBO stays null when no LaunchPad entry exists; the file is then not
					// rewritten and bInfoFound stays false.
					if(objCompBO != null)
					{
					objUpdResManager.updateVersionAt(objCompBO,strFilePath);
					// objCompBO is only assigned where bInfoFound was set to true, so this string
					// is always "true".
					String strExecuted = new Boolean(bInfoFound).toString();
					// "is-installed" of that LaunchPad entry is set to the text of bInfoFound.
					objUpdResManager.updateVersionAt(objCompBO.getSoftwareType(),
															"current-install",
															"is-installed",
															strExecuted, strFilePath);
					}

				}
				CustomUtil.logmessage("Leaving updateMMIVersion ....");
				System.out.println("Leaving updateMMIVersion ....");
			}

		/**
		 * This function returns the locale values.
		 * @param langId : 2 character language string
		 * @return : Full language string
		 */
		 	private String getLanguage(String langId)
			{
				// The five listed language codes map to names; any other code, for example "de",
				// returns the empty string. A null code would throw at the first equals call.
				String langName = "";
				if (langId.equals("en"))
				{
					langName = "English";
				}
				else if(langId.equals("fr"))
				{
					langName = "French";
				}
				else if(langId.equals("zh"))
				{
					langName = "Chinese";
				}
				else if(langId.equals("ru"))
				{
					langName = "Russian";
				}
				else if(langId.equals("ja"))
				{
					langName = "Japanese";
				}
				return langName;
			}
		 	/**
		 	 * Prints five fields of the record, one per line; a null record throws at the first
		 	 * getter.
		 	 */
		 	private static void displayInstallInfo(InstallInfo ObjInfo)
		   	{
		   		System.out.println(ObjInfo.getInstallPath());
		   		System.out.println(ObjInfo.getInstallType());
		   		System.out.println(ObjInfo.getReleaseDate());
		   		System.out.println(ObjInfo.getVersionNumber());
		   		System.out.println(ObjInfo.getSwType());
		   	}

		/**
		 * Fills an InstallerInfo with sample values and calls updateMMIVersion directly. This
		 * skips update, so no folder is deleted, the first-install choice is not made and the
		 * rollback file is not touched.
		 */
		public static void main(String[] args) {
	   		InstallerInfo Info = new InstallerInfo();
			Info.setLPVersion("3.9.2");
			Info.setPrevVersion("3.9.0");
			Info.setDateOfRelease("29-May-2009");
			Info.setInstallationPath("C:\\Program Files\\Northwind\\LaunchPad");
			Info.setPrevInstallationPath("C:\\Northwind\\LaunchPad");
			Info.setInstallationType(0);
			Info.setInstallerLocale("en");
			Info.setProductName("BGAN LaunchPad");
	    	Info.setDataRetained(true);
	    	Info.setInstallationFirstTime(true);
			Info.setIsBaseInstaller(0);

			UpdateMMIVersion updt = new UpdateMMIVersion();
			ProductInfo objProductInfo = null;
			objProductInfo = new ProductInfo(Info.getProductName(), Info.isInstallationFirstTime,
               		Info.getPrevVersion(), Info.getLPVersion(), 
               		Info.getIsBaseInstaller(), "Windows XP", " ",Info.getPrevInstallationPath(), Info.getInstallationPath(),
               		Info.getDateOfRelease());
			// The XML path is absolute and the release size is fixed at 123456.
			updt.updateMMIVersion("C:\\Northwind\\BGAN\\com\\mmi\\configfiles\\MMIVersions.xml", objProductInfo,123456);
		}
	}
