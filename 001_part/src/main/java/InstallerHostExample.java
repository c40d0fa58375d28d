import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import com.install4j.api.context.Context;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.context.UninstallerContext;
import com.install4j.runtime.installer.helper.InstallerUtil;
import com.install4j.runtime.installer.helper.Script;

/**
 * Does the installer host's part for the install4j scripts, and no more: it gives each script the
 * context it reads (variables, compiler variables, installation directory, installer file), calls
 * it as the host does and prints what it did. It installs version 3.9.0 into ./LaunchPad, upgrades
 * it to 3.9.2 keeping the user data, then runs the uninstaller's check.
 * <p>
 * Run it in an empty scratch directory, which becomes the working directory the scripts write their
 * C:\... names into. I9 and I11 change /etc/ppp/options, /usr/sbin/pppd and /Inmarsat, so they run
 * only inside the throw-away root of scratch-root.sh (marked by /.scratch-root) and are skipped
 * anywhere else. Dialogs are asked on the console, as in an installer started in console mode:
 * answer y or n. I7, I8 and I12 read the screen size, so they need a display.
 */
public class InstallerHostExample implements InvocationHandler
{
	private static final File SCRATCH_ROOT_MARK = new File("/.scratch-root");

	private final Map<String, Object> variables = new HashMap<String, Object>();

	private final Map<String, String> compilerVariables = new HashMap<String, String>();

	private final File installDir = new File("LaunchPad").getAbsoluteFile();

	private final File installerFile = new File("installer.bin").getAbsoluteFile();

	/**
	 * The context handed to every script; its calls come to invoke.
	 */
	private final Context context = (Context) Proxy.newProxyInstance(getClass().getClassLoader(),
			new Class[] { InstallerContext.class, UninstallerContext.class }, this);

	public static void main(String[] args) throws Exception
	{
		InstallerHostExample host = new InstallerHostExample();
		if (host.installDir.exists())
		{
			System.out.println("Run this in an empty scratch directory: " + host.installDir + " exists.");
			return;
		}
		InstallerUtil.setConsole(true);
		host.install("3.9.0", 0);
		String apn = "com/mmi/configfiles/Apn.ini";
		System.out.println("=== the user saves an APN: " + apn + " = user.apn");
		host.write(apn, "APN=user.apn\n");
		host.install("3.9.2", 1);
		System.out.println("=== uninstaller");
		host.variables.clear();
		host.run("I12 uninstaller start: screen size, program running", new I4jScript_Internal_12());
		for (String path : new String[] { apn, "com/mmi/configfiles/StoredPasswords.properties",
				"com/RollbackStatus.properties", "com/mmi/configfiles/SysConfig.conf",
				"com/mmi/configfiles/MMIVersions.xml", "/Inmarsat/LaunchpadRegistry/MMI_registry.ini",
				"/etc/ppp/options" })
		{
			File file = path.startsWith("/") ? new File(path) : new File(host.installDir, path);
			System.out.println("=== " + file + (file.exists() ? ":\n" + host.read(file) : ": missing"));
		}
	}

	/**
	 * One run of the installer: its start-up actions, screens, file installation and final actions.
	 */
	private void install(String version, int edition) throws IOException
	{
		System.out.println("=== installer of " + version + ", edition " + edition + ", into " + installDir);
		variables.clear();
		variables.put("sys.version", version);
		variables.put("${installer:sys.version}", Integer.valueOf(edition));
		compilerVariables.put("sys.fullName", "LaunchPad");
		compilerVariables.put("DATE_OF_RELEASE", version.equals("3.9.0") ? "07-May-2009" : "29-May-2009");
		// The running installer's own parameters, read by the install4j runtime, and its media file.
		writeConfig(new File("i4jparams.conf"), version);
		Files.write(installerFile.toPath(), new byte[4096]);

		if (!Boolean.TRUE.equals(run("I8 start-up: screen size, program running", new I4jScript_Internal_8()))
				|| !Boolean.TRUE.equals(run("I1 start-up: previous installation", new I4jScript_Internal_1())))
		{
			System.out.println("=== the installer stops here");
			return;
		}
		run("I2 form screen", new I4jScript_Internal_2(), (Object) null);
		run("I3 screen activated", new I4jScript_Internal_3());
		run("I5 desktop icon check box, ticked", new I4jScript_Internal_5(), null, Boolean.TRUE);
		run("I6 installation directory screen", new I4jScript_Internal_6());
		run("I7 screen size check", new I4jScript_Internal_7());

		System.out.println("=== host: installs the shipped files and registers " + installDir);
		for (String name : new String[] { "Apn.ini", "UserSession.conf", "ConfigProperty.properties",
				"SCAList.properties", "StoredPasswords.properties", "SysConfig.conf" })
		{
			write("com/mmi/configfiles/" + name, "# shipped with " + version + "\n");
		}
		write("com/mmi/userprofiles/Admin.xml", "<!-- shipped with " + version + " -->\n");
		write("com/RollbackStatus.properties", "LPROLLBACKSTATUS=true\n");
		writeConfig(new File(installDir, ".install4j/i4jparams.conf"), version);

		run("I10 desktop link condition", new I4jScript_Internal_10());
		if (!SCRATCH_ROOT_MARK.exists())
		{
			System.out.println("=== I9 and I11 skipped: they change system files; run through scratch-root.sh");
			return;
		}
		run("I9 ppp options", new I4jScript_Internal_9());
		run("I11 final action", new I4jScript_Internal_11());
	}

	private Object run(String what, Script script, Object... extra)
	{
		System.out.println("--- " + what + " (" + script.getClass().getName() + ")");
		try
		{
			Object result = script.evaluate(context, null, extra);
			System.out.println("--- " + script.getClass().getName() + " returned " + result);
			return result;
		}
		catch (Throwable e)
		{
			System.out.println("--- " + script.getClass().getName() + " failed: " + e);
			return null;
		}
	}

	/**
	 * The context's methods that the scripts call.
	 */
	public Object invoke(Object proxy, Method method, Object[] args)
	{
		String name = method.getName();
		if (name.equals("getVariable"))
		{
			return variables.get(args[0]);
		}
		if (name.equals("setVariable"))
		{
			System.out.println("    variable " + args[0] + " = " + args[1]);
			variables.put((String) args[0], args[1]);
			return null;
		}
		if (name.equals("getBooleanVariable"))
		{
			return Boolean.valueOf(String.valueOf(variables.get(args[0])));
		}
		if (name.equals("getCompilerVariable"))
		{
			return compilerVariables.get(args[0]);
		}
		if (name.equals("getInstallationDirectory"))
		{
			return installDir;
		}
		if (name.equals("getInstallerFile"))
		{
			return installerFile;
		}
		if (name.equals("getLanguageId"))
		{
			return "en";
		}
		if (name.equals("toString"))
		{
			return "installer context";
		}
		throw new UnsupportedOperationException(name);
	}

	/**
	 * Writes the install4j parameters file that names the application and its version.
	 */
	private void writeConfig(File file, String version) throws IOException
	{
		file.getAbsoluteFile().getParentFile().mkdirs();
		Files.write(file.toPath(), ("<config><general applicationId=\"0000-1111-2222-3333\" applicationName=\"LaunchPad\""
				+ " applicationVersion=\"" + version + "\"/></config>\n").getBytes(StandardCharsets.UTF_8));
	}

	private void write(String path, String text) throws IOException
	{
		File file = new File(installDir, path);
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	private String read(File file) throws IOException
	{
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
	}
}
