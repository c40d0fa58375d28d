package com.weldazo.gps.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.junit.Test;

/**
 * Rules of the pointing calculations.
 */
public class GPSRulesTest
{
	/**
	 * The no-satellite notice warns of no coverage only when neither elevation lies within
	 * -5..5 degrees.
	 */
	@Test
	public void noCoverageOnlyWhenNeitherSatelliteIsNearTheHorizon()
	{
		assertFalse(ElevationCheck.getMinimumCoverage(3, 40));
		assertFalse(ElevationCheck.getMinimumCoverage(-7, -5));
		assertTrue(ElevationCheck.getMinimumCoverage(-7, -9));
	}

	/**
	 * A stored fix is old from the day after it was taken; a time stamp that cannot be read is
	 * not old.
	 */
	@Test
	public void storedFixIsOldFromTheNextDay()
	{
		SimpleDateFormat format = new SimpleDateFormat("yy/MM/dd HH:mm:ss");
		format.setTimeZone(TimeZone.getTimeZone("UTC"));
		TimeCheck timeCheck = new TimeCheck();
		assertFalse(timeCheck.isGPSFixOld(format.format(new Date())));
		assertTrue(timeCheck.isGPSFixOld(format.format(new Date(System.currentTimeMillis() - 2 * 86400000L))));
		assertFalse(timeCheck.isGPSFixOld("no fix"));
	}

	/**
	 * A position at a listed city is that city, whichever cities the list holds after it.
	 */
	@Test
	public void positionAtACityGivesThatCity() throws Exception
	{
		assertEquals("Copenhagen", new MapManager().getCityInfo("55.6761", "12.5683").getCity());
		assertEquals("London", new MapManager().getCityInfo("51", "0").getCity());
	}
}
