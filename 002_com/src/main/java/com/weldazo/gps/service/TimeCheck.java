package com.weldazo.gps.service;

import com.weldazo.gps.bo.DayLightSettingData;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * Tells whether a stored GPS fix is out of date.
 */
public class TimeCheck
{
	/**
	 * A fix is old when it was taken on an earlier day than today, both days counted in the local
	 * time of the place saved in the session (its offset from Offset.ini, UTC when unknown).
	 *
	 * @param dateAndTime the fix's UTC time stamp "yy/MM/dd hh:mm:ss"
	 * @return false also when the time stamp cannot be read
	 */
	public boolean isGPSFixOld(String dateAndTime)
	{
		SimpleDateFormat format = new SimpleDateFormat("yy/MM/dd HH:mm:ss");
		format.setTimeZone(TimeZone.getTimeZone("UTC"));
		Date fix = format.parse(dateAndTime.trim(), new ParsePosition(0));
		if (fix == null)
		{
			return false;
		}
		long offset = 0;
		try
		{
			List gpsList = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getGPSInfoList();
			new DaylightSetting().getParamters((String) gpsList.get(2));
			offset = (long) (Double.parseDouble(DayLightSettingData.getOffset()) * 3600000);
		}
		catch (Exception e)
		{
			// place unknown: days counted in UTC
		}
		long day = 86400000L;
		return (fix.getTime() + offset) / day < (System.currentTimeMillis() + offset) / day;
	}
}
