import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * One-way digest that SecurityResourceManager uses to hide the key names it writes to
 * SysConfig.conf. The same name always gives the same digest, so a key written again by a later
 * install replaces its entry instead of adding another.
 */
public class PasswordEncryptor
{
	/**
	 * Returns the SHA digest of the UTF-8 bytes of arrPass as lower-case hexadecimal characters.
	 *
	 * @param arrPass the characters to digest
	 * @return 40 hexadecimal characters
	 */
	public char[] encrypt(char[] arrPass)
	{
		byte[] arrDigest = null;
		try
		{
			arrDigest = MessageDigest.getInstance("SHA").digest(new String(arrPass).getBytes(StandardCharsets.UTF_8));
		}
		catch (NoSuchAlgorithmException e)
		{
			throw new IllegalStateException(e);
		}
		char[] arrHex = new char[arrDigest.length * 2];
		for (int i = 0; i < arrDigest.length; i++)
		{
			arrHex[2 * i] = Character.forDigit((arrDigest[i] >> 4) & 0xF, 16);
			arrHex[2 * i + 1] = Character.forDigit(arrDigest[i] & 0xF, 16);
		}
		return arrHex;
	}
}
