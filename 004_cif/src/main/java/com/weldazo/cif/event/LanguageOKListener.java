/*
 * Applies the language chosen in the supporting-language dialog. It reads the selected display
 * name and maps it to a code through the screen's code map. The language handler is called only
 * when the name differs from the current one, ignoring case. The dialog then closes. With no
 * selection, an information message from the screen's mapping is shown and the dialog stays open.
 */
package com.weldazo.cif.event;

import com.weldazo.cif.resource.CountryCodeFetcher;
import com.weldazo.cif.service.LanguageHandler;
import com.weldazo.cif.ui.addvalue.SupportingLanguageScreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JList;
import javax.swing.JOptionPane;

public class LanguageOKListener implements ActionListener
{
    public SupportingLanguageScreen m_parent;
    /**
     * Keeps the last selected display name after the click. It stays "" until a selection is
     * applied.
     */
    public String newLang = "";

    public LanguageOKListener(SupportingLanguageScreen ln)
    {
        m_parent = ln;
    }

    public void actionPerformed(ActionEvent e)
    {
        // The current language name, compared against the selection to decide whether anything
        // must be sent.
        String oldLang = m_parent.getLanguageString();
        JList langLst = m_parent.getLanguageList();

        String langCode = "";

        if(langLst != null)
        {
            // A null or empty list makes the click do nothing at all.
            if(langLst.getModel().getSize() > 0)
            {
                if(langLst.getSelectedIndex() != -1)
                {
                    newLang = (String)langLst.getModel().getElementAt(langLst.getSelectedIndex());
                    // Maps the display name back to its code by searching the map's values.
                    langCode = CountryCodeFetcher.getKeyFromValue(m_parent.m_LangCodeMap,newLang);

                    // Choosing the current language again, even in different case, closes the
                    // dialog without calling the handler.
                    if(!oldLang.equalsIgnoreCase(newLang))
                    {
                        LanguageHandler handler = new LanguageHandler();

                        List strLst = new ArrayList();
                        // The handler receives a one-element list holding just the code.
                        strLst.add(langCode);

                        handler.setLanguage(strLst);
                    }
                    m_parent.m_JDialog.dispose();
                }
                else
                {
                    // The message and title come from the screen's mapping under "Message" and
                    // "Info", and the dialog stays open for a choice.
                    JOptionPane.showMessageDialog(m_parent,
                    (String)m_parent.m_mapping.get("Message"),  
                    (String)m_parent.m_mapping.get("Info"), JOptionPane.INFORMATION_MESSAGE,
                    new ImageIcon(ClassLoader.getSystemClassLoader().
                    getResource("com/weldazo/startup/resource/images/Info.gif")));		
                }
            }
        }
    }
}
