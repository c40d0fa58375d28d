/*
 * Reads a component XML file with JDOM and turns each components/component element into a
 * ComponentBO, collecting them in a list. For each component, readPatch runs first over the
 * current-install's patch elements; if it finds one with children it leaves nInstallType at 1 and
 * objCurrentInstallInfo built from the last such patch, otherwise the current-install's own
 * elements become an install-type 0 InstallInfo. The two methods share their data only through the
 * instance fields. The result list is a field too, so a second call on the same instance appends
 * to and returns the same list.
 */
import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;

public class MMIVersionTranslator {

	List arlMMIVersionInfoList = new ArrayList();

	int nInstallType = 0;

	String strCompName = "";

	String strStatus = "";

	boolean bIsInstalled = false;

	String strDownloadStatus = "";

	boolean isDownloaded = false;

	String strReleaseSize = "";

	String strRebootRequired = "";

	boolean bIsRebootRequired = false;

	String strInstallerPath = "";

	String strVersionNumber = "";

	String strPreReqVersion = "";

	String strFileName = "";

	String strReleaseDesc = "";

	ComponentBO componentBO = null;

	InstallInfo objCurrentInstallInfo = null;

	InstallInfo objPreviousInstallInfo = null;

	InstallInfo objNextInstallInfo = null;

	public List readOldMMIVersionXML(String strFileName) {
		try {
			SAXBuilder objBuilder = new SAXBuilder();
			// External entities are not resolved
			objBuilder.setFeature("http://xml.org/sax/features/external-general-entities", false);
			objBuilder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

			Document objDoc = objBuilder.build(new File(strFileName));

			// Getting the root object
			Element objRoot = objDoc.getRootElement();

			// Without a components child this is null and the getChildren call throws; the outer
			// catch prints it and the empty list is returned.
			Element objElComponents = objRoot.getChild("components");

			String strOSName = System.getProperty("os.name");

			// Reading all the components.
			List objComponents = objElComponents.getChildren("component");

			Element objComponent;
			Iterator i = objComponents.iterator();

			while (i.hasNext()) {
				// Needed because readPatch leaves 1 behind from an earlier component.
				nInstallType = 0;
				objComponent = (Element) i.next();

				// A missing component-name throws outside the inner try, so the outer catch stops
				// the loop; components added earlier stay in the list.
				strCompName = objComponent.getChild("component-name").getText();

				Element objCurrentInstall = objComponent
						.getChild("current-install");
				try {

					// getChildText gives null when installer-path is absent, and that null is
					// turned into "".
					String strOwnInstallerPath = objCurrentInstall.getChildText("installer-path");
					strInstallerPath = (strOwnInstallerPath != null) ? strOwnInstallerPath : "";
					List lstPatch = objCurrentInstall.getChildren("patch");
					readPatch(lstPatch);

					// In this branch installer-path must exist, since getChild(...).getText() on a
					// missing element throws and the component is skipped.
					if (nInstallType == 0) {
						strInstallerPath = objCurrentInstall.getChild(
								"installer-path").getText();

						strVersionNumber = objCurrentInstall.getChild(
								"version-number").getText();

						strStatus = objCurrentInstall.getChild("is-installed")
								.getText();

						// Only "true", in any case, gives true; any other text, including empty,
						// gives false.
						bIsInstalled = (new Boolean(strStatus)).booleanValue();

						strDownloadStatus = objCurrentInstall.getChild(
								"is-downloaded").getText();

						isDownloaded = (new Boolean(strDownloadStatus))
								.booleanValue();

						strReleaseSize = objCurrentInstall
								.getChild("release-size").getText();

						strPreReqVersion = objCurrentInstall.getChild(
								"prerequisite-version").getText();

						strRebootRequired = objCurrentInstall.getChild(
								"require-reboot").getText();

						bIsRebootRequired = (new Boolean(strRebootRequired))
								.booleanValue();

						strFileName = objCurrentInstall.getChild("software-name").getText();
						strReleaseDesc = objCurrentInstall.getChild("release-desc").getText();

						// release-size must parse as a long: "1024" gives 1024, while "" or "1.5"
						// throw NumberFormatException and the component is dropped.
						objCurrentInstallInfo = new InstallInfo(strCompName,
								strVersionNumber, null, strReleaseDesc, Long.parseLong(strReleaseSize), strPreReqVersion,
								bIsInstalled, isDownloaded, bIsRebootRequired,
								nInstallType, strInstallerPath, strFileName, false);
					}
					// Previous and next are never assigned in this class, so they are null here.
					componentBO = new ComponentBO(strCompName, strOSName, "", "", 0,
							objCurrentInstallInfo, objPreviousInstallInfo,
							objNextInstallInfo);
					// Added inside the inner try, so a component whose reading threw is skipped.
					arlMMIVersionInfoList.add(componentBO);
				} catch (Exception e) {
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return arlMMIVersionInfoList;
	}

	private void readPatch(List lstPatch) {
		Element objPatch;
		Iterator j = lstPatch.iterator();
		// Each patch with children overwrites the shared fields, so with two filled patches the
		// second one's values reach objCurrentInstallInfo; an empty patch element is passed over.
		while (j.hasNext()) {
			objPatch = (Element) j.next();

			// only patches that have child elements
			if (objPatch.hasChildren()) {

				// The value is discarded, but a patch without a name element still throws and
				// drops its component.
				objPatch.getChild("name").getText();
				strVersionNumber = objPatch.getChild("version-number")
						.getText();
				strReleaseDesc = objPatch.getChild("release-desc").getText();
				strReleaseSize = objPatch.getChild("release-size").getText();
				strPreReqVersion = objPatch.getChild("prerequisite-version").getText();
				String strPatchIsInstalled = objPatch.getChild("is-installed")
						.getText();
				
				bIsInstalled = (Boolean.parseBoolean(strPatchIsInstalled));
				
				String strPatchIsDownloaded = objPatch.getChild("is-downloaded")
						.getText();

				isDownloaded = (Boolean.parseBoolean(strPatchIsDownloaded));

				String strPatchRequireReboot = objPatch.getChild("require-reboot")
						.getText();

				bIsRebootRequired = (Boolean.parseBoolean(strPatchRequireReboot));
				
				strFileName = objPatch.getChild("software-name").getText();

				// 1 marks a patch install. strInstallerPath is not read from the patch, so it
				// holds the value read from this component's current-install, or "".
				nInstallType = 1;
				objCurrentInstallInfo = new InstallInfo(strCompName,
						strVersionNumber, "00/00/00", strReleaseDesc, Long.parseLong(strReleaseSize),
						strPreReqVersion, bIsInstalled, isDownloaded,
						bIsRebootRequired, nInstallType, strInstallerPath, strFileName, false);
			}
		}
		return;
	}
}
