package com.weldazo.cif.service;

import com.weldazo.cnm.bo.APN;
import com.weldazo.cnm.service.APNConfigurationHandler;

import java.util.List;
import java.util.Vector;

/**
 * This class holds the APN names for the APNList .
 * It holds retreives the values from the APNListHolder and populates the names
 * APN list .
 */
public class APNFetcher {
    public APNFetcher() {
    }

    /**
     * Gets all APN names.
     * @return list of APN  names
     */
    public static List getAPNNames() {
        List apn = null;
        List apnList = null;
        List nameList = new Vector();
        APN apnObj = null;
        APN defAPN = null;
        String apnName = "";
        String defAPNName = "";

        APNConfigurationHandler apnConfigHandler = new APNConfigurationHandler();
        apn = apnConfigHandler.getAPN();
        apnList = APNListHolder.getAPNList();

        // Returns an empty list until a read in APNConfigHandler has filled the holder.
        if (apnList != null) {
            defAPN = (APN) apnList.get(0);
            defAPNName = defAPN.getApnName();
            apnList = new Vector();
            apnList.add(defAPN);

            for (int i = 0; i < apn.size(); i++) {
                apnObj = (APN) apn.get(i);
                apnName = apnObj.getApnName();

                // This is a substring test against a name like "internet(Default)", so "internet"
                // is skipped, and so is "net".
                if (defAPNName.indexOf(apnName) == -1) {
                    // Appends to a new list after the default entry; it replaces the holder's list below.
                    apnList.add(apn.get(i));
                }
            }

            APNListHolder.setAPNList(apnList);

            for (int j = 0; j < apnList.size(); j++) {
                apnObj = (APN) apnList.get(j);
                nameList.add(apnObj.getApnName());
            }
        }

        return nameList;
    }
}
