package com.weldazo.gps.bo;

/**
 * The time zone of the place last looked up in Offset.ini. DaylightSetting has already added the
 * daylight saving hour to the offset when today lies inside the window, so building one records
 * the offset in force; the static getter reads it back.
 */
public class DayLightSettingData
{
	private static String s_strOffset = "0";

	public DayLightSettingData(String country, String offset)
	{
		s_strOffset = offset;
	}

	public DayLightSettingData(String country, String offset, String changedDate, String startTime,
		String startDate, String endTime, String changedDateEnd, String endTimeToDate)
	{
		this(country, offset);
	}

	/**
	 * @return the offset from UTC in hours, e.g. "5.5"
	 */
	public static String getOffset()
	{
		return s_strOffset;
	}
}
