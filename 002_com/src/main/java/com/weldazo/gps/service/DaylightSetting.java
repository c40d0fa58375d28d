/*
 * Looks up a region's time-zone entry in a properties file and adjusts its offset for daylight
 * saving. getParamters loads the file, reads the value for the given key and passes it to
 * getTimeZoneList. getTimeZoneList splits that value with StringUtilities.getGroupedList into
 * country, offset and, when present, six date and time fields. With those fields, isDSTEnabled
 * compares today against the start and end dates. If today lies strictly between them, one is
 * added to the offset before a DayLightSettingData is built, and nothing is returned to the
 * caller.
 */
package com.weldazo.gps.service;

import com.weldazo.gps.bo.DayLightSettingData;
import com.weldazo.util.service.StringUtilities;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

/**
 * It checks Daylight Setting for particular region
 */
public class DaylightSetting{



    public DaylightSetting() {
    }

    /**
     * The stream is closed in the finally block whether or not loading succeeds, and only then is
     * the key looked up.
     */
    public  void getParamters(final String key) throws NullPointerException, FileNotFoundException, IOException {

        // A relative path, so FileInputStream resolves it against the working directory.
        final String fileName = "com/weldazo/gps/resource/Offset.ini";

        String m_strValue = "";

        final Properties prop = new Properties();
        FileInputStream fis = null;
        fis = new FileInputStream(fileName);
        try {
            prop.load(fis);
        } finally {
            fis.close();
        }
        m_strValue =prop.getProperty(key);
        getTimeZoneList(m_strValue);


    }
    private  void getTimeZoneList(final String value) {


        final List list = new ArrayList();
        Vector vectorListDST = null;
        String country = "";
        String offset = "";
        String changedDate = "";
        String startTime = "";
        String startDate = "";
        String endTime = "";
        String changedDateEnd = "";
        String endTimeToDate = "";
        boolean checkForDayLightSetting = false;
        vectorListDST =StringUtilities.getGroupedList(value);

        country = (String)vectorListDST.get(0);
        list.add(country);
        offset = (String)vectorListDST.get(1);
        list.add(offset);

        // More than seven grouped fields mean daylight dates are present; otherwise only country
        // and offset are used.
        if(vectorListDST.size() >7){

            changedDate = (String)vectorListDST.get(2);
            list.add(changedDate);
            startTime = (String)vectorListDST.get(3);
            list.add(startTime);
            startDate = (String)vectorListDST.get(4);
            list.add(startDate);
            endTime = (String)vectorListDST.get(5);
            list.add(endTime);
            changedDateEnd = (String)vectorListDST.get(6);
            list.add(changedDateEnd);
            endTimeToDate = (String)vectorListDST.get(7);
            list.add(endTimeToDate);

            // Passes the zero-based fields 4 and 6 as the start and end dates.
            checkForDayLightSetting = isDSTEnabled(startDate,changedDateEnd);
            if(checkForDayLightSetting){
                double offsetDSTAdjustment = Double.parseDouble(offset);

               // Example: offset "5.5" becomes "6.5", and "5" becomes "6.0".
               offsetDSTAdjustment +=1;
                offset = String.valueOf(offsetDSTAdjustment);

            }
        DayLightSettingData dayLightSettings = new DayLightSettingData(country,offset,changedDate,startTime,startDate,endTime,changedDateEnd,endTimeToDate);

        } else {
            DayLightSettingData dayLightSettings1 = new DayLightSettingData(country,offset);
            checkForDayLightSetting = false;
        }

    }

    /**
     * Checks whether day light setting required or not
     */
    private boolean isDSTEnabled(String startDate, String endDate) {
        boolean dayLightEnabled = false;
        final Calendar rightNow = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd.MM.yy");
        Date startDateFormat = simpleDateFormat.parse(startDate,new ParsePosition(0));
        Date endDateFormat = simpleDateFormat.parse(endDate,new ParsePosition(0));
        final Date systemDate = rightNow.getTime();
        final int systemDay = systemDate.getDate();
        final int systemMonth = systemDate.getMonth()+1;
        // getYear counts from 1900, so 124 - 100 + 2000 = 2024; the "yy" pattern parses such a
        // four-digit year literally.
        final int systemYear = systemDate.getYear()-100+2000;
        final String sysChangedDate = new StringBuffer(String.valueOf(String.valueOf(systemDay))).append(".").append(String.valueOf(systemMonth)).append(".").append(String.valueOf(systemYear)).toString();
        Date systemDateFormat = simpleDateFormat.parse(sysChangedDate,new ParsePosition(0));
        // Both tests are strict and all dates fall at midnight, so a today equal to the start or
        // end date gives false.
        if(systemDateFormat.after(startDateFormat) && systemDateFormat.before(endDateFormat)){
            dayLightEnabled = true;

        } else {
            dayLightEnabled = false;
        }
        return dayLightEnabled;
    }

}
