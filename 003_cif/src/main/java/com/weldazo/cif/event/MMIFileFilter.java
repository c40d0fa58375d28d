package com.weldazo.cif.event;

import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.filechooser.FileFilter;

/**
 * A File filter class for MMI File chooser to filter files based on its
 * extension.
 * 
 * 
 */
public class MMIFileFilter extends FileFilter {

  /**
   * A String object constant to represent file type is "Type Unknown". 
   */
  private static final String TYPE_UNKNOWN = "Type Unknown";

  /**
   * A String object constant to represent the hiden file.
   */
  private static final String HIDDEN_FILE = "Hidden File";

  /**
   * A Hashtable to store filter extension. 
   */
  private Hashtable m_objFilters = null;

  /**
   * To hold the passed description.
   */ 
  private String m_strDescription = null;

  /**
   * To hold the combined extension and description.
   */
  private String m_strFullDescription = null;

  /**
   * Instanties MMIFileFilter with an empty Hashtable object.
   */
  public MMIFileFilter() {

    // With no extensions added, accept() passes only directories.
    m_objFilters = new Hashtable();
  }

  /**
   * Instanties MMIFileFilter with an empty Hashtable object with 
   * the given strExt in it.
   * @param strExt A string representation of a extension.
   */
  public MMIFileFilter(String strExt) {

    this(strExt, null);
  }

  /**
   * Instantiates MMIFileFilter with the given strExt in the Has table 
   * and 
   * with the strDescription as the file type description.
   * @param strExt A string representation of the new extension intended 
   * to add.
   * @param strDescription A String representation of the new Description
   * for the extension passed.
   */
  public MMIFileFilter(String strExt, String strDescription) {

    this();

    // A null extension is skipped, but the description is still stored.
    if (strExt != null) {

      addExtension(strExt);
    }

    m_strDescription = strDescription;
  }

  /**
   * Returns true if the passed File object is accepted by this filter.
   * @param objFile A file object intended to check whether it is the 
   * accepted
   * by the filter.
   * @return True if the the given File is accepted by the MMIFileFilter.
   */

  public boolean accept(File objFile) {

    if (objFile != null) {

      // Directories are always accepted so the user can browse into them.
      if (objFile.isDirectory()) {

        return true;
      }

      String strExt = getExtension(objFile);

      // Extensions are stored and looked up in lower case, so "Report.TXT" matches an added "txt".
      if (strExt != null &&
        m_objFilters.get(getExtension(objFile)) != null) {

        return true;
      }
    }

    return false;
  }

  /**
   * Returns the extension for the passed file.
   * @param objFile A File object whose extension is needed.
   * @return A string representation of the extension.
   */
  public String getExtension(File objFile) {

    if (objFile != null) {

      String strFileName = objFile.getName();

      int i = strFileName.lastIndexOf('.');

      // A leading dot (".profile") or a trailing dot ("file.") gives null. Only the text after the
      // last dot counts, so "a.tar.gz" gives "gz".
      if (i > 0 && i < strFileName.length() - 1) {

        return strFileName.substring(i + 1).toLowerCase();
      }
    }

    return null;
  }

  /**
   * Adds another extension.
   * @param strExt A String representation of a new extension.
   */
  public void addExtension(String strExt) {

    if (m_objFilters == null) {

      m_objFilters = new Hashtable(5);
    }

    // Only the key matters; the filter itself is stored as a non-null marker. strExt must not be
    // null.
    m_objFilters.put(strExt.toLowerCase(), this);

    // The cached description is cleared so the next getDescription() rebuilds it with the new
    // extension.
    m_strFullDescription = null;
  }

  /**
   * Returns a string representation of the combination of all extensions 
   * of
   * the type description.
   * @return A string representation of the description of all extensions.
   */
  public String getDescription() {

    if (m_strFullDescription == null) {

      // For the description "Logs" with extensions txt and log, this builds "Logs (.txt, .log)".
      // The order follows Hashtable enumeration, not insertion. With no extensions the result is
      // "Logs ()".
      m_strFullDescription = (m_strDescription == null ?
        "(" : m_strDescription + " (");

      Enumeration extensions = m_objFilters.keys();

      if (extensions != null && extensions.hasMoreElements()) {

        m_strFullDescription += "." + (String) extensions.nextElement();

        while (extensions.hasMoreElements()) {

          m_strFullDescription += ", " + "." +
            (String) extensions.nextElement();
        }
      }

      m_strFullDescription += ")";
    }

    return m_strFullDescription;
  }
}
