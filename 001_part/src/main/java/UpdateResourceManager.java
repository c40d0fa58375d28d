import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;
import org.jdom.output.XMLOutputter;

/**
 * Reads and writes MMIVersions.xml in the new format: a components root holding one component
 * element per software type, each with its current, previous and next install entries.
 * I/O and parse errors are printed, as elsewhere in the installer, and never thrown.
 */
public class UpdateResourceManager
{
	/**
	 * Writes lstComponents (ComponentBO entries) as the whole file, replacing what was there.
	 *
	 * @param lstComponents the components to write
	 * @param strFilePath MMIVersions.xml path
	 */
	public void updateVersionDetail(List lstComponents, String strFilePath)
	{
		Element objRoot = new Element(UpdateConstants.COMPONENTS);
		for (Iterator itr = lstComponents.iterator(); itr.hasNext();)
		{
			objRoot.addContent(toElement((ComponentBO) itr.next()));
		}
		write(new Document(objRoot), strFilePath);
	}

	/**
	 * Returns one ComponentBO per component element. An install entry that is missing or has no
	 * version number is returned as null. An unreadable file gives an empty list.
	 *
	 * @param strFilePath MMIVersions.xml path
	 * @return list of ComponentBO
	 */
	public List readVersionDetail(String strFilePath)
	{
		List lstComponents = new ArrayList();
		Document objDoc = read(strFilePath);
		if (objDoc == null)
		{
			return lstComponents;
		}
		for (Iterator itr = objDoc.getRootElement().getChildren(UpdateConstants.COMPONENT).iterator(); itr.hasNext();)
		{
			Element objComponent = (Element) itr.next();
			String strSwType = objComponent.getChildText(UpdateConstants.SOFTWARE_TYPE);
			lstComponents.add(new ComponentBO(strSwType, objComponent.getChildText(UpdateConstants.OS),
					objComponent.getChildText(UpdateConstants.UT), objComponent.getChildText(UpdateConstants.LANGUAGE_ID),
					(int) toLong(objComponent.getChildText(UpdateConstants.COPY_MODE)),
					toInstallInfo(objComponent.getChild(UpdateConstants.CURRENT_INSTALL), strSwType),
					toInstallInfo(objComponent.getChild(UpdateConstants.PREVIOUS_INSTALL), strSwType),
					toInstallInfo(objComponent.getChild(UpdateConstants.NEXT_INSTALL), strSwType)));
		}
		return lstComponents;
	}

	/**
	 * Replaces the component whose software type is that of objComponentBO, or adds it when the
	 * file has none.
	 *
	 * @param objComponentBO the component to write
	 * @param strFilePath MMIVersions.xml path
	 */
	public void updateVersionAt(ComponentBO objComponentBO, String strFilePath)
	{
		Document objDoc = read(strFilePath);
		if (objDoc == null)
		{
			return;
		}
		Element objRoot = objDoc.getRootElement();
		Element objOld = findComponent(objRoot, objComponentBO.getSoftwareType());
		List lstContent = objRoot.getContent();
		if (objOld == null)
		{
			lstContent.add(toElement(objComponentBO));
		}
		else
		{
			lstContent.set(lstContent.indexOf(objOld), toElement(objComponentBO));
		}
		write(objDoc, strFilePath);
	}

	/**
	 * Sets one value of one install entry, for example is-installed of the current-install of
	 * LaunchPad. Nothing is written when the component or the entry is missing.
	 *
	 * @param strSwType software type of the component
	 * @param strSection current-install, previous-install or next-install
	 * @param strElement the value's element name
	 * @param strValue the new value
	 * @param strFilePath MMIVersions.xml path
	 */
	public void updateVersionAt(String strSwType, String strSection, String strElement, String strValue, String strFilePath)
	{
		Document objDoc = read(strFilePath);
		Element objComponent = objDoc == null ? null : findComponent(objDoc.getRootElement(), strSwType);
		Element objSection = objComponent == null ? null : objComponent.getChild(strSection);
		if (objSection == null)
		{
			System.out.println("UpdateResourceManager: no " + strSection + " for " + strSwType);
			return;
		}
		if (objSection.getChild(strElement) == null)
		{
			objSection.addContent(new Element(strElement));
		}
		objSection.getChild(strElement).setText(strValue);
		write(objDoc, strFilePath);
	}

	private static Element findComponent(Element objRoot, String strSwType)
	{
		for (Iterator itr = objRoot.getChildren(UpdateConstants.COMPONENT).iterator(); itr.hasNext();)
		{
			Element objComponent = (Element) itr.next();
			if (strSwType.equals(objComponent.getChildText(UpdateConstants.SOFTWARE_TYPE)))
			{
				return objComponent;
			}
		}
		return null;
	}

	private static Element toElement(ComponentBO objComponentBO)
	{
		Element objComponent = new Element(UpdateConstants.COMPONENT);
		addText(objComponent, UpdateConstants.SOFTWARE_TYPE, objComponentBO.getSoftwareType());
		addText(objComponent, UpdateConstants.OS, objComponentBO.getOSName());
		addText(objComponent, UpdateConstants.UT, objComponentBO.getUTName());
		addText(objComponent, UpdateConstants.LANGUAGE_ID, objComponentBO.getLanguage());
		addText(objComponent, UpdateConstants.COPY_MODE, String.valueOf(objComponentBO.getInstallMode()));
		objComponent.addContent(toElement(UpdateConstants.CURRENT_INSTALL, objComponentBO.getCurrentInstallInfo()));
		objComponent.addContent(toElement(UpdateConstants.PREVIOUS_INSTALL, objComponentBO.getPreviousInstallInfo()));
		objComponent.addContent(toElement(UpdateConstants.NEXT_INSTALL, objComponentBO.getNextInstallInfo()));
		return objComponent;
	}

	/**
	 * A null entry is written as an empty element.
	 */
	private static Element toElement(String strSection, InstallInfo objInfo)
	{
		Element objSection = new Element(strSection);
		if (objInfo != null)
		{
			addText(objSection, UpdateConstants.VERSION_NO, objInfo.getVersionNumber());
			addText(objSection, UpdateConstants.RELEASE_DATE, objInfo.getReleaseDate());
			addText(objSection, UpdateConstants.RELEASE_DESC, objInfo.getReleaseDesc());
			addText(objSection, UpdateConstants.RELEASE_SIZE, String.valueOf(objInfo.getReleaseSize()));
			addText(objSection, UpdateConstants.PRE_VER, objInfo.getPreRequisiteVer());
			addText(objSection, UpdateConstants.IS_INSTALLED, String.valueOf(objInfo.isInstalled()));
			addText(objSection, UpdateConstants.IS_DOWNLOADED, String.valueOf(objInfo.isDownloaded()));
			addText(objSection, UpdateConstants.REQ_REBOOT, String.valueOf(objInfo.requiresReboot()));
			addText(objSection, UpdateConstants.INSTALLER_TYPE, String.valueOf(objInfo.getInstallType()));
			addText(objSection, UpdateConstants.INSTALLER_PATH, objInfo.getInstallPath());
			addText(objSection, UpdateConstants.FILE_NAME, objInfo.getFileName());
			addText(objSection, UpdateConstants.FTP_STATUS, String.valueOf(objInfo.shouldCopyToUT()));
		}
		return objSection;
	}

	private static InstallInfo toInstallInfo(Element objSection, String strSwType)
	{
		if (objSection == null || "".equals(text(objSection, UpdateConstants.VERSION_NO)))
		{
			return null;
		}
		return new InstallInfo(strSwType, text(objSection, UpdateConstants.VERSION_NO),
				text(objSection, UpdateConstants.RELEASE_DATE), text(objSection, UpdateConstants.RELEASE_DESC),
				toLong(text(objSection, UpdateConstants.RELEASE_SIZE)), text(objSection, UpdateConstants.PRE_VER),
				Boolean.parseBoolean(text(objSection, UpdateConstants.IS_INSTALLED)),
				Boolean.parseBoolean(text(objSection, UpdateConstants.IS_DOWNLOADED)),
				Boolean.parseBoolean(text(objSection, UpdateConstants.REQ_REBOOT)),
				(int) toLong(text(objSection, UpdateConstants.INSTALLER_TYPE)),
				text(objSection, UpdateConstants.INSTALLER_PATH), text(objSection, UpdateConstants.FILE_NAME),
				Boolean.parseBoolean(text(objSection, UpdateConstants.FTP_STATUS)));
	}

	private static void addText(Element objParent, String strName, String strValue)
	{
		objParent.addContent(new Element(strName).setText(strValue == null ? "" : strValue));
	}

	/**
	 * Returns the trimmed text of a child, or "" when the child is missing.
	 */
	private static String text(Element objParent, String strName)
	{
		String strText = objParent.getChildTextTrim(strName);
		return strText == null ? "" : strText;
	}

	private static long toLong(String strValue)
	{
		return strValue == null || strValue.trim().equals("") ? 0 : Long.parseLong(strValue.trim());
	}

	private static Document read(String strFilePath)
	{
		try
		{
			SAXBuilder objBuilder = new SAXBuilder();
			// External entities are not resolved
			objBuilder.setFeature("http://xml.org/sax/features/external-general-entities", false);
			objBuilder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			return objBuilder.build(new File(strFilePath));
		}
		catch (JDOMException | IOException e)
		{
			e.printStackTrace();
		}
		return null;
	}

	private static void write(Document objDoc, String strFilePath)
	{
		XMLOutputter objOutputter = new XMLOutputter("  ", true);
		objOutputter.setTrimAllWhite(true);
		try (FileOutputStream objStream = new FileOutputStream(strFilePath))
		{
			objOutputter.output(objDoc, objStream);
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}
}
