/*
 * Decides from two elevation readings whether a low-elevation condition applies and, when both are
 * at most 5, shows a NoSatelliteMsgScreen. isElevationNegativeCheck parses the readings, calls
 * getMinimumCoverage to choose the screen's mode, and records the outcome in the shared static
 * flag, which it also returns. Around each screen it switches to the system look and feel and then
 * restores the previous one using the two helpers, which swallow any failure.
 */
package com.weldazo.gps.service;

import com.weldazo.gps.ui.NoSatelliteMsgScreen;

import java.io.FileNotFoundException;

import javax.swing.LookAndFeel;
import javax.swing.UIManager;

public class ElevationCheck  {


    /**
     * Static and shared by all callers. When both elevations exceed 5 it is set to false.
     */
    private static boolean m_bElevationCheckFlag = false;
    /**
     * Last result of getMinimumCoverage; kept between calls and reused as the flag when the screen
     * throws FileNotFoundException.
     */
    private static boolean m_showScreen = false;

    public static boolean isElevationNegativeCheck(String elevation1, String elevation2) {
        int elevation_1 = 0;
        int elevation_2 = 0;
        try {
            // An unparsable value leaves the elevation at 0, which falls into the at-most-5 branch
            // below.
            elevation_1 = Integer.parseInt(elevation1);
        } catch (NumberFormatException nfe) {
            m_bElevationCheckFlag = true;
        }
        try {
            elevation_2 = Integer.parseInt(elevation2);
        } catch (NumberFormatException e) {

        }

        if(elevation_1 <= 5 ) {
           // Example: 3 and 9 skip this block and yield true; 3 and -2 show the screen.
           if((elevation_1 <= 5) && (elevation_2 <= 5)) {
                LookAndFeel savedLookAndFeel = UIManager.getLookAndFeel();
                try {
                    // Both values here are at most 5, so true means both are below -5, e.g. -8 and
                    // -10.
                    m_showScreen =  getMinimumCoverage(elevation_1,elevation_2);
                    if(m_showScreen) {
                        LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel();
                        setNativeLookAndFeel();
                        NoSatelliteMsgScreen noSatellite = new NoSatelliteMsgScreen(m_showScreen);
                        noSatellite.start();
                        // Restores the look and feel captured just before the switch, so the rest
                        // of the UI keeps its theme.
                        setLookAndFeel(oldLookAndFeel);
                        m_bElevationCheckFlag = true;
                    }
                    else {
                        LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel();
                        setNativeLookAndFeel();
                        NoSatelliteMsgScreen noSatellite = new NoSatelliteMsgScreen(m_showScreen);
                        noSatellite.start();
                        setLookAndFeel(oldLookAndFeel);
                        m_bElevationCheckFlag = false;
                    }
                } catch (FileNotFoundException e) {
                    // Covers a FileNotFoundException from building or starting the screen; the
                    // saved look and feel is restored and the flag takes whatever m_showScreen
                    // holds.
                    setLookAndFeel(savedLookAndFeel);
                    m_bElevationCheckFlag = m_showScreen;
                }
            }
            else {
                m_bElevationCheckFlag = true;
            }
        }
        else if(elevation_2 <= 5) {
            if((elevation_1 <= 5) && (elevation_2 <= 5)) {
                LookAndFeel savedLookAndFeel = UIManager.getLookAndFeel();
                try {
                    m_showScreen =  getMinimumCoverage(elevation_1,elevation_2);
                    if(m_showScreen) {
                        LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel();
                        setNativeLookAndFeel();
                        NoSatelliteMsgScreen noSatellite = new NoSatelliteMsgScreen(m_showScreen);
                        noSatellite.start();
                        setLookAndFeel(oldLookAndFeel);
                        m_bElevationCheckFlag = true;
                    }
                    else {
                        LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel();
                        setNativeLookAndFeel();
                        NoSatelliteMsgScreen noSatellite = new NoSatelliteMsgScreen(m_showScreen);
                        noSatellite.start();
                        setLookAndFeel(oldLookAndFeel);
                        m_bElevationCheckFlag = false;
                    }
                } catch (FileNotFoundException e) {
                    setLookAndFeel(savedLookAndFeel);
                    m_bElevationCheckFlag = m_showScreen;
                }
            }
            else {
                // Reached whenever the first elevation exceeds 5 and the second is at most 5, e.g.
                // 10 and 3 give true.
                m_bElevationCheckFlag = true;
            }
        }
        else {
            m_bElevationCheckFlag = false;
        }
        return m_bElevationCheckFlag;
    }







    /**
     * This function is used to do minimum elevation filtering
     *
     */
    public static boolean getMinimumCoverage(int elevation1, int elevation2) {
        final boolean showScreen = true;
        // Returns false if either value is within -5..5 inclusive, else true; e.g. (3, 20) gives
        // false and (-8, 9) gives true.
        if((
                (elevation1 >= -5) && (elevation1 <= 5)
        ) ||
                (
                        (elevation2 >= -5) && (elevation2 <= 5)
                )
                ) {

            return !showScreen;
        }
        else{
            return showScreen;
        }
    }//end of function getMinimumCoverage


    /**
     * This function sets the L & F
     *
     * @param lookAndFeel LookAndFeel
     */
    public static void setLookAndFeel(final LookAndFeel lookAndFeel) {
        // Any exception is ignored, so a failed switch is silent to the caller.
        try {
            UIManager.setLookAndFeel(lookAndFeel);
        }catch(final Exception e) {
            //Ignore this
        }
    }//end of function setLookAndFeel

    /**
     * This function sets the native look and feel
     */
    public static void setNativeLookAndFeel() {
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        }catch(final Exception e) {
            //Ignore this
        }
    }//end of function setNativeLookAndFeel


}
