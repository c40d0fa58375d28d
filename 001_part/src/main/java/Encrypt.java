import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/*
 * This class is used to encrypt strings
 */
final class Encrypt
{
	private static	String		s_ls_in,
								s_ls_out,
								s_ls_temp,
								s_ls_concat;
		
	private static 	int			s_li_ctr,
								s_li_cnt,
								s_li_temp;
		
	private static	long		s_ll_temp;
		
	private Encrypt( )
	{
	}
	
	/*
	 * This does the encryption of the String passed to it
	 */
	static String encryptPass( String p_pass )
	{
		s_ls_in = p_pass;
		
		// start of text marker char
		s_ll_temp = Math.round( Math.random( ) * 25 ) + 64;
		s_ls_in = ( ( char )s_ll_temp + s_ls_in );
		
		// end of text marker char
		s_ll_temp = Math.round( Math.random( ) * 25 ) + 64;
	 	s_ls_in = ( s_ls_in + ( char )s_ll_temp );
		
		// pad with spaces to make the length a multiple of 3
		s_li_cnt = s_ls_in.length( );
	 	s_li_cnt = 3 - s_li_cnt % 3;
 		s_ls_concat = "";
 		for( int i = 0; i < s_li_cnt; i++ )
 		{
			s_ls_concat += " ";
 		}
 		s_ls_in += s_ls_concat;
		
		s_li_cnt = s_ls_in.length( );
		s_ls_out = "";
		s_ls_temp = "";
		for( s_li_ctr = 0; s_li_ctr < s_li_cnt; s_li_ctr++ )
  		{
			//character code
			s_li_temp = ( int )s_ls_in.charAt( s_li_ctr );
			s_li_temp = s_li_temp - 31; //shift the character code down by 31
			//put leading zero on single digit values
			if ( s_li_temp <10)
			{
				s_ls_temp = "0" + s_li_temp;
			}
			else
			{	s_ls_temp = s_li_temp + "";
			}
  	
			//order the encryption text chars 
			s_ls_out = s_ls_temp.substring (0,1) + s_ls_out;
			s_ls_out += s_ls_temp.substring (1,2);
	
		}
		
		s_ls_in = s_ls_out;
		s_ls_out = "";
		//    base convert
		//-- encode the string -----------------------------
		s_li_cnt = s_ls_in.length( );
		for ( s_li_ctr = 1; s_li_ctr <= s_li_cnt; s_li_ctr++ )
		{
			if (s_li_ctr % 6 == 1 || s_li_ctr == 1)
			{
				s_ll_temp = new Integer( s_ls_in.substring( s_li_ctr - 1, ( s_li_ctr + 5 ) ) ).intValue( );
				s_ls_temp = "";
				while( true )
				{
					s_li_temp = ( int )( s_ll_temp % 62 );
					s_ll_temp = s_ll_temp - s_li_temp;
					if( s_li_temp >= 0 && s_li_temp <= 9 )
					{
						//this is the numerics
						s_li_temp = s_li_temp + 48;
					}
					else if( s_li_temp >= 10 && s_li_temp <= 35 )
					{
						//alpha upper case
						s_li_temp = s_li_temp + 55;
					}
					else if( s_li_temp >= 36 && s_li_temp <= 62 )
					{
						//alpha lower case
						s_li_temp = s_li_temp + 61;
					}
					s_ls_temp = ( char )s_li_temp + s_ls_temp;
				
					if( s_ll_temp == 0 )
					{
						break;
					}
					s_ll_temp = s_ll_temp / 62;
				}
				
				s_ls_concat = "";
				for( int i = 0; i < 4 - s_ls_temp.length( ); i++ )
				{
					s_ls_concat = s_ls_concat + "$";
				}	
				
				s_ls_out += s_ls_concat + s_ls_temp;
			}
		}
		
		s_ls_out = "!" + s_ls_out;
	
		return s_ls_out;
	}
	
	/*
	 * This converts the string passed into a message digest using 
	 * the SHA algorithm, written as 40 hexadecimal characters.
	 */
	static String getMessageDigest(String key)
	{ 
		MessageDigest md = null; 
		try 
		{
			md = MessageDigest.getInstance("SHA");
			md.reset();
			md.update(key.getBytes(StandardCharsets.UTF_8));
			return String.format("%040x", new BigInteger(1, md.digest()));
		}catch (NoSuchAlgorithmException e) 
		{
			//Was unable to secure the pass, just return the pass
			return key;
		} 
	}
	
}
