package com.weldazo.gps.ui;

import java.util.List;

/**
 * A screen showing the satellites in view: IGPSInfoEventHandler hands it each satellite
 * information report.
 */
public interface IGPSInfoUIHandler
{
	/**
	 * @param satellites the satellites of the report, each a gps.bo.IGPSInfoUnsolic
	 */
	void notify(List satellites);
}
