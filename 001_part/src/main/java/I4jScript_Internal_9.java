/*
 * Install action that makes sure the word noauth appears in /etc/ppp/options. A missing file is
 * created holding just that word. An existing file is read with its whitespace collapsed, and "
 * noauth" is written at the old end of the file only when the word is not already found as a
 * separate token. Every path, including errors, returns true.
 */
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

public class I4jScript_Internal_9 extends Script
{

  private boolean eval(InstallerContext context, InstallAction action) throws Exception
  {
		String chkString = "noauth";
		DataInputStream in = null;
		RandomAccessFile br = null;
		String str;
		String line;
		boolean append = false;
		long filePointer = 0;
		String startString;
		System.out.println("Inside CreateOptions File");
		File options = new File("/etc/ppp/options");
		try {
			if (options.createNewFile()) {
				System.out.println("OptionFile  created");
				FileOutputStream fop = new FileOutputStream(options);
				fop.write(chkString.getBytes());
				fop.flush();
				fop.close();
				return true;
			} else {
				try {
					br = new RandomAccessFile(options, "rw");
					 // The length is read before any write, so the append position is the file's
					 // original end.
					 filePointer = br.length();
					 
					in = new DataInputStream(new BufferedInputStream(
							new FileInputStream(options)));
					str = new String();
					while ((line = in.readLine()) != null) {
						str = str + line + "\n";
					}
					in.close();
					// Trimming and collapsing whitespace turns line breaks into single spaces,
					// e.g. "lock\n  noauth\n" becomes "lock noauth", so the checks below compare
					// tokens separated by one space.
					String s2 = str.trim().replaceAll("\\s+", " ");
					System.out.println("File Content :"+s2);
					System.out.println("String length :"+s2.length());
					// Length 6 can only be the bare word, and a length over 7 lets the first seven
					// characters be tested for "noauth ". A length of exactly 7 falls through to
					// the searches below.
					if(s2.length() == 6)
					{
						if(s2.equals(chkString))
						{
							System.out.println("Only noauth");
							return true;
						}
					}
					else if(s2.length() > 7)
					{
						startString = s2.substring(0,7);
						System.out.println("Start string :"+startString);
						if(startString.equals(chkString + " "))
						{
							System.out.println("At start present");
							return true;
						}
					}
					// With no " noauth " inside, the first " noauth" counts only if it ends the
					// text. For "lock noauth", i is 4 and i + 7 equals the length 11, so nothing
					// is appended; "lock noauthx" gives 11 against 12 and appends.
					if (s2.indexOf(" " + chkString + " ") == -1) {
						if (s2.indexOf(" " + chkString) != -1) {
							int i = s2.indexOf(" " + chkString);
							System.out.println("index +7 "+ (i + 6));
							System.out.println("s2.length "+ (s2.length()));
							if (i + 7 != s2.length()) {
								System.out.println("Append at end 1");
								append = true;
							}
						
						} else {
							append = true;
							
						
						}
					}
					if (append) {
						// Seeking to the saved length writes " noauth" after the existing bytes,
						// on the file's last line rather than a new one.
						br.seek(filePointer);
						br.writeBytes(" " + chkString);
					}
					return true;
				} catch (Exception e) {
					// Any failure while reading or appending is printed and still returns true;
					// the finally block closes the random-access file first.
					e.printStackTrace();
					return true;
				} finally {
					if (br != null) {
						br.close();
					}
				}
			}
		} catch (IOException ioe) {
			System.out.println("Unable to write into Options File");
			ioe.printStackTrace();
		} catch (Exception e) {
			System.out.println("Unable to write into Options File");
			e.printStackTrace();
		}
		return true;
   
	}

	protected Object evaluate(Object[] args) throws Exception
	{
		return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (InstallAction) args[1]));
	}
  }
