/*
 * Reports whether another process already holds a fixed local TCP port. It does this by opening a
 * ServerSocket on that port: a successful bind is closed at once and gives false, and any failure
 * to bind counts as running.
 */
import java.io.IOException;
import java.net.BindException;
import java.net.ServerSocket;

public class DetectLaunchPadRunning
{
	private final int DUMMY_PORT = 21942; 
	
	public boolean evaluateRule( )
	{
	    System.out.println("Inside LaunchpadRunning CustomCoderule");
		return islaunchpadRunning();
	}
	
	private boolean islaunchpadRunning( )
	{
		boolean bRetVal = false;
		int nPort = DUMMY_PORT;
		System.out.println( "The port is " + nPort);
		try{
		    	ServerSocket s = new ServerSocket( nPort );
		    	s.close();
		     	System.out.println( "Launchpad is not running" );
		}
		catch ( BindException e ) {
			System.out.println( "Launchpad is running" );
			bRetVal = true;
		}
		catch ( IOException e ){
			// BindException is an IOException, so both catch branches give true; any other I/O
			// error is also treated as running.
			System.out.println( "Launchpad is running" );
			bRetVal = true;

		}
		return bRetVal;
	}
	
	public static void main(String args[]){
	
		DetectLaunchPadRunning dt = new DetectLaunchPadRunning();
		// main calls the private check directly, so the result shows only in the console output.
		dt.islaunchpadRunning();

	}
}
