/*
 * Holds one set of GPS-related readings as strings: latitude, longitude, a city name, and two
 * azimuth and two elevation values. All are fixed at construction and exposed only through
 * getters.
 */
package com.weldazo.gps.bo;

/**
 * A plain wrapper class to wrap GPS related information.
 */
public class GPSInfo {
  
  private String m_strLatitude;
  private String m_strLongitude;
  private String m_strCityName;
  private String m_strAzimuth1;
  private String m_strAzimuth2;
  private String m_strElevation1;
  private String m_strElevation2;
  
  /**
   * Stores each argument exactly as given, with no parsing, range checks or null checks. Empty,
   * null or non-numeric strings therefore come back unchanged from the matching getter, and
   * callers must convert or validate them.
   */
  public GPSInfo(String strLatitude, String strLongitude, String strCityName, String strAzimuth1,
    String strAzimuth2, String strElevation1, String strElevation2) {
    m_strLatitude = strLatitude;
    m_strLongitude = strLongitude;
    m_strCityName = strCityName;
    m_strAzimuth1 = strAzimuth1;
    m_strAzimuth2 = strAzimuth2;
    m_strElevation1 = strElevation1;
    m_strElevation2 = strElevation2;
  }
  
  public String getLatitude() {
    return m_strLatitude;
  }
  
  public String getLongitude() {
    return m_strLongitude;
  }
  
  public String getCityName() {
    return m_strCityName;
  }
  
  public String getAzimuth1() {
    return m_strAzimuth1;
  }
  
  public String getAzimuth2() {
    return m_strAzimuth2;
  }
  
  public String getElevation1() {
    return m_strElevation1;
  }
  
  public String getElevation2() {
    return m_strElevation2;
  }
  
}
