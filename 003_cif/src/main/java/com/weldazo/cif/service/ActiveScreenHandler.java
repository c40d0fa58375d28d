/*
 * Tracks currently active alarms by error code and hands out a snapshot of them. handleAlarm
 * stores an alarm whose type is "1" and removes its entry when a type "2" arrives for the same
 * code. getDataVector copies the stored alarms into one shared vector; both methods synchronize on
 * the single instance from getInstance.
 */
package com.weldazo.cif.service;

import com.weldazo.cif.bo.ActiveAlarm;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

/**
 * The Class ActiveScreenHandler is to display active alarms or non-alarms
 */
public class ActiveScreenHandler
{

  private static ActiveScreenHandler m_objActiveScreenHandler = null;

  private Map m_hmpActiveAlarms = new HashMap();
  
  private Vector m_vectData = new Vector(4);

  /**
   * This is the constructor for ActiveScreenHandler.
   */
  private ActiveScreenHandler()
  {
  }

  public static ActiveScreenHandler getInstance()
  {
    if (m_objActiveScreenHandler == null)
    {
      m_objActiveScreenHandler = new ActiveScreenHandler();
    }
    return m_objActiveScreenHandler;
  }

  public synchronized void handleAlarm(ActiveAlarm a_objActiveAlarm)
  {
    a_objActiveAlarm.displayInfo();

    String strErrorCode = a_objActiveAlarm.getErrorCode();
    ActiveAlarm objActiveAlarm = null;
    String strAlarmStatus = a_objActiveAlarm.getAlarmType();

    // A repeated type "1" for a code already stored keeps the first alarm object, and a type "2"
    // for an unknown code is ignored.
    if (m_hmpActiveAlarms.containsKey(strErrorCode))
    {
      objActiveAlarm = (ActiveAlarm) m_hmpActiveAlarms.get(strErrorCode);

      if (strAlarmStatus.equals("2")) //Non-Alarm: remove from the map
      {
        m_hmpActiveAlarms.remove(strErrorCode);
      }
    }
    else if (strAlarmStatus.equals("1")) // only if alarm has came first time only
    {
      m_hmpActiveAlarms.put(strErrorCode, a_objActiveAlarm);
    }

  }
  
  public synchronized Vector getDataVector()
  {
	// The same Vector is cleared and refilled on each call, so a caller holding it sees it change
	// on the next call.
	m_vectData.clear();
	Set keys = m_hmpActiveAlarms.keySet();	
	Iterator it = keys.iterator();
	while (it.hasNext())
	{
	  m_vectData.add(m_hmpActiveAlarms.get(it.next()));
	}
    return m_vectData;
  }
}
