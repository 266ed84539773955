/*
 * Holds a shared base address for images and a fixed hospital id.
 */
package com.miletra.jkbapp.util;

public class GlobalDataUtil {

	public static String ImageUrl = "http://203.0.113.10:808/";

	public static int getHospitalId() {
		return 2;
	}
}
