package com.weldazo.cif.service;

import com.weldazo.cif.bo.ActiveAlarm;
import com.weldazo.log.service.LogController;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

/**
 * This Class is responsible for keeping track of the Active alarm messages from the Execution Engine
 * and providing the information about the currently active alarms.
 *
 */
public class ActiveScreenHandler 
{
    /**
     * Created lazily on the first getInstance call and kept for the life of the class.
     */
    private static ActiveScreenHandler m_objActiveScreenHandler = null;
    /**
     * Keyed by error code, so at most one active alarm is kept per code.
     */
    private Map m_hmpActiveAlarms = new HashMap();
    /**
     * The same Vector is returned by every getDataVector call. It is cleared and refilled each
     * time.
     */
    private Vector m_vectData = new Vector(4);


    /**
     * Constructs a ActiveScreenHandler object.
     */
    private ActiveScreenHandler() 
    {
    }


    /**
     * Used to return instance of ActiveScreenHandler.
     * @return      returns ActiveScreenHandler
     */
    public static ActiveScreenHandler getInstance() 
    {
        if (m_objActiveScreenHandler == null) 
        {
            m_objActiveScreenHandler = new ActiveScreenHandler();
        }

        return m_objActiveScreenHandler;
    }


    /**
     * 
     * This method is responsible for fetching the Alarm status and error code from the
     * Active alarm object received from the Execution engine. A raised alarm (status "1") is added to the
     * active alarm map, a cleared alarm (status "2") is removed from it.
     *
     * @param a_objActiveAlarm ActiveAlarm object received from the ExecutionEngine
     */
    public synchronized void handleAlarm(ActiveAlarm a_objActiveAlarm) 
    {
        // Synchronized, so raises and clears for the same code are applied one at a time.
        LogController.getLogController();
        LogController.addLogMsg("debug",
                                    "info",
                                    (getClass().getName() + ":" +
                                     "*******Inside handle Alarm********"));
        a_objActiveAlarm.displayInfo();

        String strErrorCode = a_objActiveAlarm.getErrorCode();

        ActiveAlarm objActiveAlarm = null;
        String strAlarmStatus = a_objActiveAlarm.getAlarmType();

        // A repeated raise for a code already present keeps the first alarm object. A clear for an
        // absent code is ignored, and so is any status other than "1" or "2".
        if (m_hmpActiveAlarms.containsKey(strErrorCode)) 
        {
            LogController.getLogController();
            LogController.addLogMsg("debug", "info",
                                    (getClass().getName() + ":" +
                                     "Entry is present"));

            objActiveAlarm = (ActiveAlarm) m_hmpActiveAlarms.get(strErrorCode);

            if (strAlarmStatus.equals("2")) 
            {
                LogController.getLogController();
                LogController.addLogMsg("debug", "info",
                                        (getClass().getName() + ":" +
                                         "Remove entry from map : " +
                                         strErrorCode));
                m_hmpActiveAlarms.remove(strErrorCode);
            }
        } 
        else 
        {
            if (strAlarmStatus.equals("1")) 
            {
                LogController.getLogController();
                LogController.addLogMsg("debug", "info",
                                        (getClass().getName() + ":" +
                                         "Add Entry into map : " +
                                         strErrorCode));
                m_hmpActiveAlarms.put(strErrorCode, a_objActiveAlarm);
            }
        }
    }


    /**
     * This method is responsible for returning the Vector containing the data which
     * holds the information about the Alarms.
     * @return the vector object containing the Alarm information
     */
    public synchronized Vector getDataVector() 
    {
        // Clearing here also empties the Vector that earlier callers were given.
        m_vectData.clear();

        Set keys = m_hmpActiveAlarms.keySet();
        Iterator it = keys.iterator();

        /* collect all active alarms from the map */
        while (it.hasNext()) 
        {
            // The order follows HashMap iteration, not the order in which alarms arrived.
            m_vectData.add(m_hmpActiveAlarms.get(it.next()));
        }

        LogController.getLogController();
        LogController.addLogMsg("debug", "info",
                                (getClass().getName() + ":" +
                                 "Data Vector Size : " + m_vectData.size()));

        return m_vectData;
    }
}
