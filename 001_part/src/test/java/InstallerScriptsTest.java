import static org.junit.Assert.assertEquals;
import static org.junit.Assume.assumeTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The scripts that need what a test JVM has not: I9 edits /etc/ppp/options, so it runs in the
 * throw-away root of scratch-root.sh (root only); the screen check runs on an 800x600 Xvfb.
 * Both run in a child JVM started on this class's main.
 */
public class InstallerScriptsTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * "ppp" CONTENT...: inside the throw-away root only, writes each content to /etc/ppp/options,
	 * runs I9 and prints the result; "screen": prints the screen check.
	 */
	public static void main(String[] args) throws Exception
	{
		if (args[0].equals("screen"))
		{
			System.out.println("RESULT " + CustomUtil.verifyScreenResolution());
			return;
		}
		File options = new File("/etc/ppp/options");
		for (int i = 1; i < args.length && new File("/.scratch-root").exists(); i++)
		{
			InstallerToolsTest.write(options, args[i]);
			new I4jScript_Internal_9().evaluate(new Object[] { null, null });
			System.out.println("RESULT " + InstallerToolsTest.read(options).replace('\n', '|'));
		}
	}

	private static String run(File dir, String display, String... command) throws IOException, InterruptedException
	{
		ProcessBuilder builder = new ProcessBuilder(command).directory(dir).redirectErrorStream(true);
		if (display != null)
		{
			builder.environment().put("DISPLAY", display);
		}
		Process process = builder.start();
		StringBuilder results = new StringBuilder();
		BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
		for (String line; (line = reader.readLine()) != null;)
		{
			if (line.startsWith("RESULT "))
			{
				results.append(line.substring(7)).append('\n');
			}
		}
		process.waitFor();
		return results.toString();
	}

	private static String java()
	{
		return System.getProperty("java.home") + "/bin/java";
	}

	@Test
	public void pppOptionsGetNoauthOnce() throws Exception
	{
		File script = new File(System.getProperty("basedir", ".."), "scratch-root.sh");
		assumeTrue("root".equals(System.getProperty("user.name")) && script.exists());
		String result = run(tmp.getRoot(), null, "sh", script.getPath(), tmp.getRoot().getPath(), java(), "-cp",
				System.getProperty("java.class.path"), "InstallerScriptsTest", "ppp", "lock\n", "lock\nnoauth\n", "noauth lock\n");
		assertEquals("lock| noauth\nlock|noauth|\nnoauth lock|\n", result);
	}

	@Test
	public void screenOf800x600Passes() throws Exception
	{
		assumeTrue(new File("/usr/bin/Xvfb").exists());
		Process xvfb = new ProcessBuilder("Xvfb", "-displayfd", "1", "-screen", "0", "800x600x24").start();
		try
		{
			String display = ":" + new BufferedReader(new InputStreamReader(xvfb.getInputStream())).readLine().trim();
			assertEquals("true\n", run(tmp.getRoot(), display, java(), "-cp", System.getProperty("java.class.path"),
					"InstallerScriptsTest", "screen"));
		}
		finally
		{
			xvfb.destroy();
		}
	}
}
