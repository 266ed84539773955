/*
 * Holds the string constant for a custom location-service permission name.
 */
package com.miletra.jkbapp;

public final class Manifest {
  public static final class permission {
    public static final String BAIDU_LOCATION_SERVICE="android.permission.BAIDU_LOCATION_SERVICE";
  }
}
