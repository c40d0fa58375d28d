import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.Properties;

/**
 * This class is used to maintain general operations which are utilised by the mmi install/update.
 *
 */
public class UpdateUtils
{
	/**
	 * Merges strDest into strSrc and rewrites strSrc. For keys in both files the strDest value
	 * wins. Keys only in strDest are added, and keys only in strSrc are kept. For example, src
	 * {a=1,b=2} with dest {b=9,c=3} gives {a=1,b=9,c=3}.
	 */
	public static void modifyPropertyFile(String strSrc,String strDest)
	{
		// A null or empty path on either side makes this a no-op, and neither file is read.
		if(strSrc == null || strSrc.equalsIgnoreCase("") || strDest == null || strDest.equalsIgnoreCase(""))
		{
			return;
		}

		Properties objSrcProp = new Properties();
		Properties objDestProp = new Properties();
		try
		{
			FileInputStream objSrcFile = new FileInputStream(new File(strSrc));
			try { objSrcProp.load(objSrcFile); } finally { objSrcFile.close(); }
			Enumeration enumerationSrc = objSrcProp.keys();
			
			FileInputStream objDestFile = new FileInputStream(new File(strDest));
			try { objDestProp.load(objDestFile); } finally { objDestFile.close(); }
			
			
			while(enumerationSrc.hasMoreElements())
			{
				String strSrcKey = (String)enumerationSrc.nextElement();
				Enumeration enumerationDest = objDestProp.keys();
				while(enumerationDest.hasMoreElements())
				{
					String strDestKey = (String)enumerationDest.nextElement();
					if(strSrcKey.equals(strDestKey))
					{
						// Only existing keys are replaced, so the key set being enumerated does
						// not change size.
						objSrcProp.put(strSrcKey,objDestProp.get(strDestKey));
					}
				}
			}
			// Runs after the overwrite pass, so it only adds keys that strSrc lacked.
			Enumeration enumerationDest = objDestProp.keys();
			while(enumerationDest.hasMoreElements())
			{
				boolean bFound=false;
				String strDestKey = (String)enumerationDest.nextElement();
				Enumeration enumerationSrc1 = objSrcProp.keys();
				while(enumerationSrc1.hasMoreElements())
				{
					String strSrcKey = (String)enumerationSrc1.nextElement();
					if(strDestKey.equals(strSrcKey))
					{
						bFound = true;
					}
				}
				if(bFound==false)
				{
					objSrcProp.setProperty(strDestKey,objDestProp.getProperty(strDestKey));
				}
			}
			// Reached only when both files loaded. A missing file is reported below and strSrc is
			// left as it was.
			FileOutputStream objFileOStream = new FileOutputStream(strSrc);
			try { objSrcProp.store(objFileOStream, null); } finally { objFileOStream.close(); }
		}
		catch(FileNotFoundException objExp)
		{
			System.out.println(">> Printing Stack Trace for FileNotFoundException");
			objExp.printStackTrace();
		}
		catch(IOException objExp)
		{
			objExp.printStackTrace();
		}
	}

	
 /**
  * This method does a simple file copy(Src -> Dest).
  * @param src
  *              : Source file path
  * @param dst
  *              : Destination file path
  * @throws IOException
  *              : if there is something wrong with the I/O
	*/
	public static void copy(File src, File dst) throws IOException 
	{
		// dst is overwritten or created. read() returns -1 at end of stream, which ends the loop.
		try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst))
		{
		// Transfer bytes from in to out
		byte[] buf = new byte[1024];
		int len;
		while ((len = in.read(buf)) > 0) 
		{
			out.write(buf, 0, len);
		}
		}
	}

 /**
  * This method copy the directory recursively
  * @param srcDir
  *              : Source directory path
  * @param dstDir
  *              : Destination directory path
  * @throws IOException
  *              : if there is something wrong with the I/O
 */ 
	public static void copyDirectory(File srcDir, File dstDir) throws IOException 
	{
		// Recurses with matching child names on both sides. A plain file at the top level is
		// copied directly.
		if (srcDir.isDirectory()) 
		{
			if (!dstDir.exists()) 
			{
				// mkdir creates only one level, so the parent of dstDir must already exist.
				dstDir.mkdir();
			}
			String[] children = srcDir.list();
			if (children == null)
			{
				throw new IOException("Cannot list directory " + srcDir);
			}
			for (int i = 0; i < children.length; i++)
			{
				copyDirectory(new File(srcDir, children[i]),new File(dstDir, children[i]));
			}
		} 
		else
		{
			// A failure on one file is printed and then reported to the caller as an IOException.
			try
			{
				copy(srcDir, dstDir);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				throw new IOException("Failed to copy " + srcDir, e);
			}
		}
	}
}
