/*
 * Installer helper routines that back up a fixed set of configuration files from an install
 * directory and copy them back, write and read small properties files describing an installation,
 * delete directory trees, launch an earlier uninstaller, check the screen size and root status,
 * and write messages to a log. Backup paths come from parallel arrays: entry i of a path list is
 * the source under the caller's install directory, and entry i of the matching file list is its
 * name in the backup folder. The backup methods run before files are replaced and the restore
 * methods run after, and they pick the same folder by testing the lowercased os.name for "mac".
 * Logging goes through openlog, which creates one static writer on first use, and logmessage then
 * reuses that writer.
 */
import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringWriter;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;

public class CustomUtil {
    /**
     * Values 0 through 6 follow the order of FB_RetainFileList and FB_RetainPathList. They are
     * instance fields, not static, so they can be read only through an instance of the class.
     */
    final int SRCAPNCREDINFO = 0;
    final int SRCAPNINFO = 1;
    final int SRCUSESESSIONCONF = 2;
    final int SRCCONFIGPROPERTYEN = 3;
    final int SRCSCALISTEN = 4;
    final int SRCADMINXML = 5;
    final int STOREDPASSWORD = 6;
    /**
     * Both backup roots end with a separator because file names are appended to them directly,
     * with no separator in between.
     */
    private static String WIN_BKUP_DIR = "C:\\ProgramData\\Inmarsat\\Backup\\";
    private static String MAC_BKUP_DIR = "/Inmarsat/Backup/";
    /**
     * Registry file name, placed under the registry directory by createLaunchpadRegistry and
     * createRegistry and checked by doesLaunchpadRegistryExist.
     */
    private static String REG_FILE = "MMI_registry.ini";
    /**
     * Set once by openlog and kept open for the life of the class, so every logmessage call writes
     * to the same file.
     */
    private static FileWriter fstream = null;
    private static BufferedWriter out_buf = null;
    /**
     * Seven names, one for each entry of FB_RetainPathList at the same index. initiateFBBackup and
     * restoreFBBackup loop to a literal 7, so adding an entry means changing those bounds as well.
     */
    private static String[] FB_RetainFileList = {"APNCredInfo.properties", "APNInfo.properties",
                                                 "UserSession.conf","ConfigProperty_en.properties",
                                                 "SCAList_en.properties", "Admin.xml",
                                                 "StoredPasswords.properties"};

    /**
     * Six names matching MMI_RetainPathList by index. initiateMMIBackup and restoreMMIBackup loop
     * to a literal 6.
     */
    private static String[] MMI_RetainFileList = {"Apn.ini", "UserSession.conf","ConfigProperty.properties",
                                                  "SCAList.properties","Admin.xml",
                                                  "StoredPasswords.properties"};
    /**
     * Paths are relative and joined with File.separator, so they match the host OS. The install
     * directory passed by callers is put in front of them with no separator added.
     */
    private static String[] FB_RetainPathList = {"com" +  File.separator + "mmi" + File.separator + "cnm" + File.separator 
                                                 + "resource" +  File.separator + "text" + File.separator
                                                 +"APNCredInfo.properties",
                                                    "com" + File.separator + "mmi" + File.separator + "cnm" + File.separator
                                                    + "resource" + File.separator + "text" + File.separator
                                                    + "APNInfo.properties",
                                                    "com" + File.separator + "mmi" + File.separator
                                                    + "config" + File.separator +"UserSession.conf",
                                                    "com" + File.separator + "mmi" + File.separator
                                                    + "config" + File.separator +"ConfigProperty_en.properties",
                                                    "com" + File.separator + "mmi" + File.separator
                                                    + "config" + File.separator +"SCAList_en.properties",
                                                    "com" + File.separator + "mmi" + File.separator
                                                    + "userprofiles" +File.separator + "Admin.xml",
                                                    "com" + File.separator + "mmi"
                                                    + File.separator + "config" + File.separator + "StoredPasswords.properties"};
                                                    

    /**
     * Most of these paths sit under configfiles, the same directory that createDirs creates. The
     * FB list uses config instead.
     */
    private static String[] MMI_RetainPathList ={"com" + File.separator + "mmi" + File.separator + "configfiles"
                                                  + File.separator + "Apn.ini","com" + File.separator + "mmi"
                                                  + File.separator + "configfiles" + File.separator + "UserSession.conf"
                                                  ,"com" + File.separator + "mmi" + File.separator + "configfiles"
                                                  + File.separator + "ConfigProperty.properties","com" + File.separator
                                                  + "mmi" + File.separator + "configfiles" + File.separator
                                                  + "SCAList.properties",
                                                  "com" + File.separator + "mmi" + File.separator + "userprofiles"
                                                  + File.separator +"Admin.xml",
                                                  "com" + File.separator + "mmi" + File.separator + "configfiles"
                                                  + File.separator + "StoredPasswords.properties"};

    /**
     * This writer is separate from out_buf. logmessage declares its own local named out, which
     * hides this field inside that method.
     */
    private static BufferedWriter out = null;
    /**
     * Same command string that grabOSUserID runs to get the numeric user id.
     */
    public static final String FIND_UID_COMMAND = "id -u";
    
  /**
   * Copies strSrc to strDest. I/O failures are printed here and rethrown to the callers'
   * catch blocks.
   */
  public static void copy(String strSrc,String strDest) throws IOException
  {
      // Both streams are declared before the try so the finally block can close whichever ones
      // were opened, even when opening the second one fails.
      BufferedInputStream bufInputStream = null;
      BufferedOutputStream bufOutputStream = null;
      try
      {
        // Get source file and source file information
        System.out.println(strSrc);
        System.out.println(strDest);
        File src = new File(strSrc);
        
        //Get destination file and destination file information
        File dst = new File(strDest);
        bufInputStream=new BufferedInputStream(new FileInputStream(src));
          
        // On Mac an existing destination is deleted first. On other systems it stays in place and
        // the FileOutputStream below truncates it.
        String os=System.getProperty("os.name").toLowerCase();
        if(os.indexOf("mac") != -1)// It's Mac
        {
            if(dst.exists())
                dst.delete();
        }

        // Create destination file
        boolean b_status = dst.createNewFile();
        
        // The source is opened first, so a missing source leaves the destination untouched. A false
        // result is only logged, and the copy goes on.
        if(!b_status)
            System.out.println("File creation failed\n");
        
        // Create buffered output stream
        bufOutputStream=new BufferedOutputStream(new FileOutputStream(dst));
        
         // Write to destination file
        int bufferSize=0;
        while((bufferSize=bufInputStream.available())>0){
            byte[] buffer=new byte[bufferSize];
            bufInputStream.read(buffer);
            bufOutputStream.write(buffer,0,bufferSize);
        }

        // Close file
        bufInputStream.close();
        bufOutputStream.close();
      }
      catch(IOException e)
      {
          System.out.println("Exception IO");
          e.printStackTrace();    
          // Rethrown after logging, so the backup and restore loops catch it per file and go on
          // with the next entry.
          throw e;
      }
      finally
      {
          // Runs on both the success path and the failure path, so no file handle is left open
          // when an exception leaves the try.
          closeQuietly(bufInputStream);
          closeQuietly(bufOutputStream);
      }
  }

  /**
   * Closes c and prints any IOException instead of throwing it, so a failed close inside a finally
   * block cannot hide the original exception. Null is ignored, so callers can pass a stream that
   * was never opened.
   */
  private static void closeQuietly(Closeable c)
  {
      if (c == null)
          return;
      try
      {
          c.close();
      }
      catch(IOException e)
      {
          e.printStackTrace();
      }
  }
  
  /**
   * Creates three directory trees relative to the JVM working directory. mkdirs creates any
   * missing parents and does nothing when the directory already exists.
   */
  public static void createDirs() {
      
      String FILE_SEPARATOR = File.separator;
      String TEXT_DIR = "com" + FILE_SEPARATOR + "mmi" + FILE_SEPARATOR + "cnm"
                        + FILE_SEPARATOR + "resource"+ FILE_SEPARATOR + "text";
      String CONFIG_DIR = "com" + FILE_SEPARATOR + "mmi" + FILE_SEPARATOR 
                               + "configfiles";
      String USERPF_DIR = "com" + FILE_SEPARATOR + "mmi" + FILE_SEPARATOR 
                           + "userprofiles";

      File f = new File(TEXT_DIR);
      f.mkdirs();
      
      f = new File(CONFIG_DIR);
      f.mkdirs();
      
      f = new File(USERPF_DIR);
      f.mkdirs();
  }

    /**
     * Copies the six MMI files from INSTALL_DIR into the backup folder. INSTALL_DIR must end with
     * a separator: "C:\\App\\" plus "com\\mmi\\configfiles\\Apn.ini" gives
     * "C:\\App\\com\\mmi\\configfiles\\Apn.ini", while without the trailing separator the two
     * parts merge into a wrong name.
     */
    public static void initiateMMIBackup(String INSTALL_DIR)
    {
        String s_backupDir=null;
        
        String os =System.getProperty("os.name").toLowerCase();
        if(os.indexOf("mac") == -1)//It's not Mac
        {
            s_backupDir = WIN_BKUP_DIR;
        }
        else
        {
            s_backupDir = MAC_BKUP_DIR;
        }
            
        File f = new File(s_backupDir);
        
        // mkdir creates only the last level of the path, so the parent of the backup folder must
        // already exist. If it does not, every copy below fails and is logged.
        if (!f.exists())            //Check if the directory already exists 
            f.mkdir();              //If not create the directory
        
        // Each file is copied on its own. A missing source prints a trace and the loop goes on, so
        // the backup can be partial.
        for(int index = 0; index < 6; index++)
        {
            try                     //Create the backup retain files
            {
                copy(INSTALL_DIR + MMI_RetainPathList[index], 
                     s_backupDir + MMI_RetainFileList[index]);
            }
            catch(IOException e){
                e.printStackTrace();
            }
        }
        
    }
    
    /**
     * Always uses the Windows backup folder, with no OS check, and copies all seven FB files in
     * index order.
     */
    public static void initiateFBBackup(String INSTALL_DIR) 
    {
        File f = new File(WIN_BKUP_DIR);
        
        if (!f.exists())            //Check if the directory already exists 
            f.mkdir();              //If not create the directory
        
        for(int index = 0; index < 7; index++)
        {
            try                     //Create the backup retain files
            {
                copy(INSTALL_DIR + FB_RetainPathList[index], 
                     WIN_BKUP_DIR + FB_RetainFileList[index]);
            }
            catch(IOException e){
                e.printStackTrace();
            }
        }
    }
    
    /**
     * Copies in the reverse direction to initiateFBBackup. No directories are created here, so
     * copy fails for any entry whose target directory under INSTALL_DIR does not exist yet,
     * because createNewFile throws when the parent is missing.
     */
    public static void restoreFBBackup(String INSTALL_DIR)
    {
        for(int index = 0; index < 7; index++)
        {
            try                     //Restore the backed up retain files
            {
                copy(WIN_BKUP_DIR + FB_RetainFileList[index],
                     INSTALL_DIR + FB_RetainPathList[index]);
            }
            catch(IOException e){
                e.printStackTrace();
            }
        }
    }
    
    /**
     * Picks the backup folder with the same os.name test as initiateMMIBackup, so files are read
     * from the same place they were written to.
     */
    public static void restoreMMIBackup(String INSTALL_DIR)
    {
        String s_backupDir=null;
        String os =System.getProperty("os.name").toLowerCase();
        if(os.indexOf("mac") == -1)//It's not Mac
        {
            s_backupDir = WIN_BKUP_DIR;
        }
        else
        {
            s_backupDir = MAC_BKUP_DIR;
        }
        
        for(int index = 0; index < 6; index++)
        {
            try
            {
                copy(s_backupDir + MMI_RetainFileList[index],
                     INSTALL_DIR  + MMI_RetainPathList[index]);
            }
            catch(IOException e)
            {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * Recursively deletes all the files including the directory specified
     * by the parameter file.
     * 
     * @param file Specifies the file object to be deleted
     */
    public static void deleteFile(File file) {
        // Depth first: the children are removed before the directory itself, because File.delete
        // removes only empty directories.
        if (file.isDirectory()) {
            File children[] = file.listFiles();
            int i = children.length;
            for (int j = 0; j < i; j++) {
                File child = children[j];
                deleteFile(child);
            }
        }
        // The result of delete is ignored. A file that cannot be removed leaves its parent
        // non-empty, so the parent's own delete then fails without any message.
        file.delete();

    }

    /**
     * Creates a version directory at the path specified by the parameter
     * WIN_REG_PATH
     * 
     * @param WIN_REG_PATH
     *            Specifies the file location
     */
    public static void createVersionDir(String WIN_REG_PATH) {
        System.out.println("Entering.... createVersionDir()");
        System.out.println("Windows : Inside createVersionDir method ");
        System.out.println("------Creating LaunchPadRegistry Directory-------");
        // mkdirs creates all missing parents. The call is skipped when anything, file or
        // directory, already exists at the path.
        if (!doesLaunchpadRegistryDirExist(WIN_REG_PATH)) {
            File versionFile = new File(WIN_REG_PATH);
            versionFile.mkdirs();
        }
        System.out.println("Leaving.... createVersionDir()");
    }
    

    
    /**
     * Creates a launchpad registry. Checks if a registry already exists, If yes
     * it deletes the existing registry.
     * 
     * @param WIN_REG_PATH
     *            Specifies the file location of launchpad registry
     * @param launchpadInfo
     *            Refers to the InstallerInfo object, which holds the information related to the
     * the currently installed launchpad version
     */
    public static void createLaunchpadRegistry(String WIN_REG_PATH,InstallerInfo launchpadInfo) {
        System.out.println("Entering.... createLaunchpadRegistry()");
        String Uninstallation_fileName = null;
        String os = System.getProperty("os.name").toLowerCase();
        
        // The uninstaller name is chosen by OS and appended to the installation path to form the
        // UninstallerPath value.
        if (os.indexOf("mac") != -1) {
                Uninstallation_fileName = "BGAN LaunchPad Uninstaller.app";
        } else {
                Uninstallation_fileName = "uninstall.exe";
        }
        System.out.println("Windows : Inside createLaunchpadRegistry method ");
        File versionFile = null;
        try {
            
            // The old registry is deleted first because the stream below opens in append mode. If
            // the delete fails, the new entries are added after the old ones, and when the file is
            // loaded the last value for each key wins.
            if(doesLaunchpadRegistryExist(WIN_REG_PATH))
            {
                versionFile = new File(WIN_REG_PATH + File.separator + REG_FILE);
                if(versionFile.delete())
                {
                    System.out.println("Registry File was exixting and deleted");
                }
            }
            
            versionFile = new File(WIN_REG_PATH + File.separator + REG_FILE);
            // Returns false when the file could not be removed above and still exists. This is
            // only logged, and the write goes ahead.
            boolean result = versionFile.createNewFile();
            System.out.println("Launchpadregistry file created :" + result);
            System.out.println("LaunchpadVersion"+launchpadInfo.getLPVersion());
            System.out.println("Date_of_installation"+launchpadInfo.getDateOfRelease());
            System.out.println("UninstallerPath"+launchpadInfo.getInstallationPath() + File.separator + Uninstallation_fileName);
            System.out.println("InstallationPath"+launchpadInfo.getInstallationPath());
            
              
            // The five keys written here are what other code reads back. doCleanUp looks for the
            // Installer key and deletes files only when that key is absent.
            Properties p = new Properties();
            p.setProperty("LaunchpadVersion",launchpadInfo.getLPVersion());
            p.setProperty("Date_of_installation",launchpadInfo.getDateOfRelease());
            p.setProperty("UninstallerPath",launchpadInfo.getInstallationPath() + File.separator + Uninstallation_fileName );
            p.setProperty("InstallationPath",launchpadInfo.getInstallationPath());
            p.setProperty("Installer","Install4j");
            // Opened in append mode, with true as the second argument, to the same file created
            // just above.
            OutputStream outStream = new FileOutputStream(WIN_REG_PATH + File.separator + REG_FILE, true);
            // Properties.store writes a date comment line and then one escaped key=value line for
            // each entry. Entry order follows the hash table, not the order of the setProperty
            // calls.
            p.store(outStream, null);
            outStream.close();
            outStream = null;
                   

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        System.out.println("Leaving.... createLaunchpadRegistry()");
    }
    
    /**
     * Creates an empty launchpad registry file, replacing any existing one.
     * 
     * @param REG_PATH
     *            Specifies the file location of launchpad registry
     */
    public static void createRegistry(String REG_PATH,InstallerInfo launchpadInfo) {
        System.out.println("Entering.... createRegistry()");

        String Uninstallation_fileName = null;
        String os = System.getProperty("os.name").toLowerCase();
        if (os.indexOf("mac") != -1) {
                Uninstallation_fileName = "BGAN LaunchPad Uninstaller.app";
        } else {
                Uninstallation_fileName = "uninstall.exe";
        }
            
        FileWriter versionFile = null;
        try {
            // Opening a FileWriter without append creates the file, or truncates an existing one
            // to zero length, which is what leaves the registry empty.
            versionFile = new FileWriter(REG_PATH + File.separator + REG_FILE);

            Properties p = new Properties();
            p.setProperty("LaunchpadVersion",launchpadInfo.getLPVersion());
            p.setProperty("Date_of_installation",launchpadInfo.getDateOfRelease());
            p.setProperty("UninstallerPath",launchpadInfo.getInstallationPath() + File.separator + Uninstallation_fileName );
            p.setProperty("InstallationPath",launchpadInfo.getInstallationPath());
            p.setProperty("ReleaseDate","07-May-2009");
            OutputStream outStream = new FileOutputStream(REG_PATH + File.separator + REG_FILE, true);
            outStream.close();
            outStream = null;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closes the writer whether or not an exception was thrown above.
            closeQuietly(versionFile);
        }
        System.out.println("Leaving.... createRegistry()");
    }
    
    /**
     * Checks for the existence of registry file
     * @return Returns true if the file exists and false otherwise.
     */
    private static boolean doesLaunchpadRegistryExist(String WIN_REG_PATH) {
        System.out.println("Windows : Inside doesLaunchpadRegistryExist");
        boolean regFileExist = false;
        // Builds the path the same way as createLaunchpadRegistry, so both refer to the same
        // registry file.
        File file = new File(WIN_REG_PATH + File.separator + REG_FILE);
        if (file.exists()) {
            regFileExist = true;
        }
        return regFileExist;
    }
    
    /**
     * Returns true for any existing entry at the path, whether it is a file or a directory.
     */
    private static boolean doesLaunchpadRegistryDirExist(String WIN_REG_PATH) {
        System.out.println("Windows : Inside doesLaunchpadRegistryDirExist");
        boolean regFileExist = false;
        File file = new File(WIN_REG_PATH);
        if (file.exists()) {
            regFileExist = true;
        }
        return regFileExist;
    }

    /**
     * Verifies if the screen resolution is correct
     * 
     * @return Returns true, if the resolution is correct
     */
    public static boolean verifyScreenResolution() {
        boolean bStatus = false;
        Toolkit toolkit = Toolkit.getDefaultToolkit();
        Dimension scrnsize = toolkit.getScreenSize();
        System.out.println("Screen width : " + scrnsize.width);
        System.out.println("Screen height : " + scrnsize.height);
        // Both dimensions must be at least 800 x 600: 800x600 passes, 640x480 fails. Toolkit throws
        // HeadlessException when no display is available.
        if (scrnsize.width >= 800 && scrnsize.height >= 600) {
            bStatus = true;
        }
        return bStatus;
    }
    
    /**
     * Launches the uninstaller program to perform previous uninstallation
     * 
     * @param UnistallationPath Specifies the previous installed launchpad uninstallation
     * location
     */
    public static void executeUninstallation(String UnistallationPath) {
        // The debug log is opened at a fixed path. If opening fails, testlog stays null, and every
        // later write and close checks for null first.
        BufferedWriter testlog = null;
        try {
            testlog = new BufferedWriter(new FileWriter("C:\\Debug.log"));
            testlog.write("Logging initiated\n");
        } catch (IOException e) {
            e.printStackTrace();
        }
        
        File file = new File(UnistallationPath + File.separator + "uninstall.exe");
        // Returns early when there is no uninstall.exe in the given directory, closing the debug
        // log before leaving.
        if (!file.exists()){
            System.out.println("File does exist");
            closeQuietly(testlog);
        return ;}
        Runtime run = Runtime.getRuntime();
        Process proc = null;
        try {
            System.out.println("B4 exec");
            if (testlog != null)
                testlog.write("Uninstallation Path: " + UnistallationPath + '\n');
            // The call runs through cmd /c, and the path is wrapped in quotes so that spaces in
            // the install directory do not split it into several arguments.
            proc = run.exec("cmd /c " + "\"" +  UnistallationPath + File.separator + "uninstall.exe" +"\"");
            System.out.println("After exec");
            BufferedInputStream reader = new BufferedInputStream(proc
                    .getInputStream());
            int data;

            // Reads the process's standard output one byte at a time until end of stream, so this
            // method blocks until the uninstaller closes its output. The error stream is not read.
            while ((data = reader.read()) != -1) {
                System.out.print((char) data);
            }

        } catch (Exception e) {
            System.out.println("couldnt exec" + e.getMessage());
            try {
                if (testlog != null)
                    testlog.write("couldnt exec" + e.getMessage() + '\n');
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
        System.out.println("exiting execute");
        try {
            if (testlog != null)
                testlog.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Launches the uninstaller program to perform previous uninstallation
     * 
     * @param UnistallationPath Specifies the previous installed launchpad uninstallation
     * location
     */
    public static void executeUninstallationMAC(String UnistallationPath) {
        
        // UnistallationPath must end with a separator, because the app name is appended to it
        // directly.
        File file = new File(UnistallationPath + "BGAN LaunchPad Uninstaller.app");
        if (!file.exists())
        {
            System.out.println(UnistallationPath + "BGAN LaunchPad Uninstaller.app");
            System.out.println("File does not exist");
            return ;
        }
        Runtime run = Runtime.getRuntime();
        Process proc = null;
        try {
            System.out.println("B4 MAC exec");
            
            // Pass the path as a separate argument so no shell parses it
            String [] cmd = {"open", UnistallationPath + "BGAN LaunchPad Uninstaller.app"};
            proc = run.exec(cmd);
            System.out.println("After MAC exec");
            BufferedInputStream reader = new BufferedInputStream(proc
                    .getInputStream());
            int data;

            // Copies the output of open to the console until end of stream, which blocks until
            // that process closes its output.
            while ((data = reader.read()) != -1) {
                System.out.print((char) data);
            }

        } catch (Exception e) {
            System.out.println("couldnt exec" + e.getMessage());
        }
        System.out.println("exiting execute");
    }
    
    /**
     * Creates a previous installer info file to enable us to get the path of previous
     * installation, to be used by uninstaller
     */
    public static void writePrevInstInfo(InstallerInfo launchpadInfo) {
        System.out.println("Entering.... writePrevInstInfo()");
        String Uninstallation_fileName = "uninstall.exe";
        try {
            Properties p = new Properties();
            p.setProperty("InstallationPath",launchpadInfo.getInstallationPath());
            // Append mode: each call adds another InstallationPath entry. readPrevInstInfo loads
            // the file with Properties.load, where the last entry for a key wins, so it gets the
            // most recent path.
            OutputStream outStream = new FileOutputStream("C:\\ProgramData\\Inmarsat\\PrevInstInfo.ini", true);
            p.store(outStream, null);
            outStream.close();
            outStream = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.out.println("Leaving.... writePrevInstInfo()");
    }

    /**
     * Reads the previous installed launchpad information and returns its path
     * @return String representing previous installation location
     */
    public static String readPrevInstInfo() {
        System.out.println("Entering.... readPrevInstInfo()");
        String Uninstallation_fileName = "uninstall.exe";
        String s_instPath = null;
        InputStream inStream = null;
        
        try {
            // Returns null when the file is missing or unreadable, or when it has no
            // InstallationPath key. The exception is printed, not thrown.
            inStream = new FileInputStream("C:\\ProgramData\\Inmarsat\\PrevInstInfo.ini");
            Properties p = new Properties();
            
            p.load(inStream);
            s_instPath = p.getProperty("InstallationPath");
            
            inStream.close();
        } catch (Exception e) {
            System.out.println("Error readPrevInstInfo");
             e.printStackTrace();
        }
        
        
        return s_instPath;
    }
    
    /**
     * Retrieves the version number from the old version by dropping every
     * non-digit character
     * 
     * @param oldVersion Specifies the oldVersion
     * @return double Version
     */
    public static double getVersion(String oldVersion)
   {
    // Removes every character that is not a digit, then parses what is left. For example,
    // "3.9.2T3" becomes "3923", which gives 3923.0, and "3.9.2T3.01b" becomes "392301", which
    // gives 392301.0. Input with no digits leaves an empty string, and parseDouble then throws
    // NumberFormatException.
    StringBuffer sb=new StringBuffer(oldVersion);
    
    // i moves forward only when a character is kept, because deleteCharAt shifts the characters
    // that follow one place left into position i.
    for(int i=0;i<sb.length();)  {
        char ch=sb.charAt(i);
        if(!Character.isDigit(ch))
     {
         sb.deleteCharAt(i);
     }
     else {
         i++;
     }
    }
    double version=Double.parseDouble(sb.toString());
    System.out.println(version);
    
    return version;
   }
    
    /**
     * Copies MMIVersions.xml from the install tree into the parent of the backup folder, which is
     * chosen by OS. restoreMMIVersions reads it back from the same place.
     */
    public static void copyMMIVersions(String INSTALL_DIR)
    {
        String s_backupDir=null;
        String s_MMIVersions = "com" +  File.separator + "mmi" + File.separator + "configfiles" + File.separator + "MMIVersions.xml";
        String os =System.getProperty("os.name").toLowerCase();
        if(os.indexOf("mac") == -1)//It's not Mac
        {
            s_backupDir = "C:\\ProgramData\\Inmarsat\\"  ;
        }
        else
        {
            s_backupDir = "/Inmarsat/";
        }
            
        File f = new File(s_backupDir);
        
        if (!f.exists())            //Check if the directory already exists 
            f.mkdir();              //If not create the directory
        
        File f1 = new File(s_backupDir + "MMIVersions.xml");
        
        // The old copy is removed first because copy deletes an existing destination only on Mac.
        if(f1.exists())
            f1.delete();
        
        try
        {
            copy(INSTALL_DIR + s_MMIVersions, s_backupDir + "MMIVersions.xml");
        }
        catch(IOException ioException)
        {
            ioException.printStackTrace();
        }
    }
    
    public static void restoreMMIVersions(String INSTALL_DIR)
    {
        System.out.println("Entering restoreMMIVersions ......");
        String s_backupDir=null;
        String s_MMIVersions = "com" +  File.separator + "mmi" + File.separator + "configfiles" + File.separator + "MMIVersions.xml";
        String os =System.getProperty("os.name").toLowerCase();
        if(os.indexOf("mac") == -1)//It's not Mac
        {
            s_backupDir = "C:\\ProgramData\\Inmarsat\\" ;
        }
        else
        {
            System.out.println("MAC Path = /Applications/Inmarsat/");
            s_backupDir = "/Inmarsat/";
        }
            
        
        // The installed file is deleted before the code checks whether a saved copy exists. When
        // no saved copy exists, the install tree is left without this file.
        File f1 = new File(INSTALL_DIR + s_MMIVersions);
        
        if(f1.exists())
            f1.delete();
        
        File f = new File(s_backupDir + "MMIVersions.xml");
        
        if(f.exists())
        {
            System.out.println("Copying MMIVersions.xml file");
            try
            {
                copy(s_backupDir + "MMIVersions.xml", INSTALL_DIR + s_MMIVersions);
            }
            catch(IOException e)
            {
                e.printStackTrace();
                // Returns on failure before the delete below, so the saved copy is kept for a
                // later attempt.
                return;
            }
            
            // The saved copy is removed only after a successful copy, so each saved file is
            // restored once.
            if(f.delete())
                System.out.println("File deleted successfully");
            else
                System.out.println("File deletion failed");
        }

         System.out.println("Leaving restoreMMIVersions ......");
    }
    
    /**
     * Runs several helpers in sequence with fixed sample inputs: it logs, parses two version
     * strings, sets permissions and copies a file, runs the root check, and then writes a registry
     * from a filled-in InstallerInfo.
     */
    public static void main(String[] args) {
        logmessage("Hello!!!");
        double ver = getVersion("3.9.2T3");
        ver = getVersion("3.9.2T3.01b");

        setRights();
        try {
            copy("/Inmarsat/BGAN/BGAN_Generic_Help.pdf","/Applications/Inmarsat/Help/BGAN_Generic_Help.pdf");
        } catch (IOException e) {
            e.printStackTrace();
        }
        evaluateRule();
        InstallerInfo Info = new InstallerInfo();
        Info.setLPVersion("3.9.1");
        Info.setPrevVersion("3.9.0");
        Info.setDateOfRelease("29-May-2009");
        Info.setInstallationPath("C:\\Program Files\\Inmarsat\\LaunchPad");
        Info.setPrevInstallationPath("C:\\Inmarsat\\LaunchPad");
        Info.setInstallationType(0);
        Info.setInstallerLocale("en");
        Info.setProductName("BGAN LaunchPad");
        Info.setDataRetained(false);
        Info.setInstallationFirstTime(false);
        Info.setIsBaseInstaller(0);

        String MMI_REG_PATH = "C:\\ProgramData\\Inmarsat\\LaunchPadRegistry";
        createLaunchpadRegistry(MMI_REG_PATH,Info);
    }
    
    
    /**
     * Copies msvcr71.dll from path into the system directory only when no file of that name is
     * already there. In both cases the source file is deleted at the end.
     */
    public static void CopyDLL(String path)
    {
        String pathSep = System.getProperty("file.separator");
        String sourcePath = path + pathSep + "msvcr71.dll";
        
        System.out.println("source path for DLL is ----" + sourcePath);
        
        String DLLPath = "C:" +  pathSep + "Windows" + pathSep + "System32";
        
        System.out.println("Destination path for DLL is ----" + DLLPath);
        
        File file = new File(DLLPath + pathSep + "MSVCR71.dll");

        if (!file.exists())
        {
                System.out.println("MSVCR71.dll does not exist");
                Process run = null;
                try
                {
                   run = Runtime.getRuntime().exec("cmd /c copy \"" + sourcePath + "\" \"" + DLLPath + "\"");
                   // Waits for the copy command to finish so the source file is not deleted while
                   // it is still being copied.
                   run.waitFor();
                }
                catch(IOException e)
                {
                       e.printStackTrace();
                }
                catch(InterruptedException e)
                {
                        e.printStackTrace();
                }
        }
        File file1 = new File(sourcePath);
        file1.delete();
     }
        
    
    
    
    
    /**
     * Moves each .jar and .dll file from basePath/folderName up one level into basePath, then
     * removes the folder. Files with other extensions stay in the folder.
     */
    public static void doHouseKeeping (String osName, String folderName, String basePath)
    {
        boolean hasDelete = false;
        
        File file = new File(basePath + File.separator + folderName);
        
        if (file.exists())
        {
            String parentDir = file.getAbsolutePath();
            String[] files = file.list();
            for (int i = 0; i < files.length; i ++)
            {
                File targetFile = new File(basePath + File.separator + folderName + File.separator + files[i]);
                System.out.println("targetFile is -------->" + targetFile);
                System.out.println("rename-----------------------------");
                // Only names ending in ".jar" or ".dll" are moved. The match is case-sensitive, so
                // a file ending in ".JAR" stays behind.
                if (files[i].endsWith ("." + "jar") || files[i].endsWith ("." + "dll"))
                {
                    System.out.println( basePath + File.separator + files[i]);
                    targetFile.renameTo(new File( basePath + File.separator + files[i]));
                }
            }
            
            // The delete succeeds only if the folder is now empty. Otherwise deleteOnExit asks for
            // a second attempt when the JVM exits, and that attempt also needs the folder to be
            // empty.
            hasDelete = file.delete();
            if (!hasDelete)
                file.deleteOnExit();
        }
        else
            return;
    }
    
    /**
     * Loads the registry from a fixed path into a map. If there is no Installer key, it deletes a
     * fixed directory tree while keeping any jre subdirectories. A registry written by
     * createLaunchpadRegistry includes that key, so the tree is left alone.
     */
    public static void doCleanUp(String REG_PATH)
    {
        System.out.println("Entering CustomUtil:doCleanUp()");
        Map<String, String> map = new HashMap<String, String>();
        String s_installer = null;
        
        String s_fileName = "C:\\ProgramData\\Inmarsat\\LaunchpadRegistry\\MMI_registry.ini";
        Properties properties = new Properties();
        InputStream screenResource = null;
        try
        {
            screenResource = new FileInputStream(s_fileName);
            
            System.out.println("File name = " + s_fileName);
            System.out.println("b4 load");
            
            if(screenResource == null)
                System.out.println("screenResource NULL");
            
            properties.load(screenResource);
            System.out.println("after load");
            
            Enumeration enumeration = properties.keys();
            // The first key is taken before the loop and the rest inside it. The map ends up the
            // same as with a single loop; only the first key is not printed.
            if (enumeration.hasMoreElements())
            {
                String item = enumeration.nextElement().toString();
                map.put(item, (String)properties.get(item));
            }
            
            while (enumeration.hasMoreElements() ) 
            {
                String item = enumeration.nextElement().toString();
                System.out.println(item);
                map.put(item, (String)properties.get(item));
            }
        }
        catch (IOException e)
        {
            System.out.println("IO Exception");
        }
        finally
        {
            closeQuietly(screenResource);
        }
        
        s_installer = map.get("Installer");
        File file = new File("C:\\Inmarsat\\Launchpad");
        
        if(s_installer == null)
        {
            System.out.println("Deleting Files");
            delFile(file);
        }
    }
    
    /**
     * Works like deleteFile, but skips any child named jre, ignoring case, at any depth. A
     * directory that contains such a child stays non-empty, so its own delete fails and it remains
     * on disk.
     */
    private static void delFile(File file)
    {
        if(file.isDirectory())
        {
                File children[] = file.listFiles();
                int i = children.length;
                for(int j = 0; j < i; j++)
                {
                        File child = children[j];
                        System.out.println(child.toString());
                        if(!child.getName().equalsIgnoreCase("jre"))
                          delFile(child);
                }
        }
        file.delete();
    }
    
    /**
     * Returns true only when the trimmed output of "id -u" is exactly "0". If the command fails,
     * grabOSUserID returns null, and "0".equals(null) gives false.
     */
    public static boolean evaluateRule()
    {
        System.out.println("IsRootRule > Checking to see if we are root.");
        boolean check = false;
        String uid = grabOSUserID();
        //check is the uid = 0.  If it is we're root.
        check = "0".equals(uid);
        System.out.println("IsRootRule > We are root = " + check);
        return check;
    }
   
    private static String grabOSUserID()
    {
        String stdOut = null;
        String stdErr = null;

        try
        {
            // Runs the command with no shell. Where no id program exists, exec throws, and the
            // catch below leaves stdOut as null.
            Process p = Runtime.getRuntime().exec( "id -u" );

            StringWriter errWriter = new StringWriter();
            StringWriter outWriter = new StringWriter();

            {
                InputStream err = p.getErrorStream();
                try
                {
                    for(int c; (c = err.read()) >= 0;)
                        errWriter.write(c);
                }
                catch ( IOException ioe )
                {
                    ioe.printStackTrace();
                }
            }

            {
                InputStream out = p.getInputStream();
                try
                {
                    for(int d; (d = out.read()) >= 0;)
                        outWriter.write(d);
                }
                catch ( IOException ioe )
                {
                    ioe.printStackTrace();
                }
            }

            // Waits for the process to exit so that exitValue below does not throw
            // IllegalThreadStateException.
            p.waitFor();
            // Trimming removes the trailing newline from the command output, so "0\n" becomes "0"
            // and matches the check in evaluateRule.
            stdErr = errWriter.toString().trim();
            stdOut = outWriter.toString().trim();

            String exitCode = new Integer(p.exitValue()).toString();
            System.out.println("IsRootRule > exit code = " + exitCode);
            System.out.println("IsRootRule > UID is = " + stdOut);
            System.out.println("IsRootRule > error out is = " + stdErr);

        }
        catch ( Exception e)
        {
            e.printStackTrace();
        } 

        // Null if any exception happened before stdOut was set. Otherwise this is the trimmed
        // standard output.
        return stdOut;
    }
    
    
    /**
     * Starts chmod without waiting for it to finish, then copies a jar into the extensions
     * directory. A RuntimeException from copyfile is caught by the catch Exception block below.
     */
    public static void setRights()
    {
        String Chmod_COMMAND = "chmod 755 /System/Library/Java/Extensions";
        Runtime run = null;
        
        try 
        {   
            run =  Runtime.getRuntime();
            run.exec(Chmod_COMMAND);
            
            copyfile("/Inmarsat/BGAN/Serialio.jar", "/Library/Java/Extensions/Serialio.jar");
        } 
        catch (Exception e) 
        {
            e.printStackTrace();
        }
    }
    
   /**
    * Copies in 1024-byte chunks until read returns -1. The FileOutputStream is not opened in
    * append mode, so an existing destination is overwritten.
    */
   private static void copyfile(String srFile, String dtFile){
   try{
   File f1 = new File(srFile);
   File f2 = new File(dtFile);
   InputStream in = new FileInputStream(f1);

   //For Overwrite the file.
   OutputStream out = new FileOutputStream(f2);

   byte[] buf = new byte[1024];
   int len;
   while ((len = in.read(buf)) > 0){
       out.write(buf, 0, len);
   }
   in.close();
   out.close();
   System.out.println("File copied.");
   }
   catch(FileNotFoundException ex){
       System.out.println(ex.getMessage() + " in the specified directory.");
       // A missing source, or a destination that cannot be opened, is passed on to the caller.
       throw new RuntimeException(ex);
   }
   catch(IOException e){
       // Other I/O errors during the copy are only printed and are not passed to the caller.
       System.out.println(e.getMessage());      
   }
 }
    
    /**
     * Loads the osconfig bundle from the classpath and returns the first key whose value contains
     * strOSName as a substring. ResourceBundle does not define the order of keys, so when several
     * values match, which key is returned depends on the bundle. "Win" is returned when nothing
     * matches or the bundle cannot be found.
     */
    public static String getOSTag(String strOSName)
    {
        System.out.println("---Inside getostag of CustomUtils--");
        System.out.println("Default tag : Win");
        String strOSTag = "Win";
        String strOSConfig = "osconfig";
        String key = null;
        String value = null;
        
        try
        {
            ResourceBundle resourceBundle = ResourceBundle.getBundle(strOSConfig);
            
            Enumeration enumeration = resourceBundle.getKeys();
            
            while(enumeration.hasMoreElements())
            {
                key = (String)enumeration.nextElement();
                value = resourceBundle.getString(key);
                
               System.out.println("Key : " + key);
               System.out.println("Value : " + value);
               
               if(value.indexOf(strOSName) != -1)
               {
                strOSTag = key;
                break;
               }
            }
        }
        catch(MissingResourceException mREx)
        {
            mREx.printStackTrace();
        }
        return strOSTag;
    }
    
    /**
     * Opens the log on the first call and returns the same writer on every later call. The check
     * for "Mac" here is case-sensitive, unlike the lowercase "mac" test used elsewhere. Opening
     * without append truncates the log once in each JVM run. If opening fails, out_buf stays null,
     * and the next call tries again.
     */
    public static BufferedWriter openlog()
    {
        
        if(out_buf == null)
        {
            try
            {   if(System.getProperty("os.name").contains("Mac"))
                {
                   fstream = new FileWriter("/Inmarsat/CustomUtil.log");
                }
                else
                {
                   fstream = new FileWriter("C:\\ProgramData\\CustomUtil.log");
                }
                out_buf = new BufferedWriter(fstream);
            } 
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }

        return out_buf;
    }
    
    /**
     * Writes one line and flushes at once, because the shared writer is never closed and unflushed
     * text would be lost when the JVM exits. Messages are dropped when the log cannot be opened.
     */
    public static void logmessage(String strMsg)
    {
        BufferedWriter out = openlog();
        if (out == null)
            return;
        
        try
        {
           out.write(strMsg + "\n");
           out.flush();
        } 
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }
   }
