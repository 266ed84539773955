/*
 * Names a preferences file and the client id and name keys in it.
 */
package com.miletra.jkbapp.util;

public class ShareHospitalKey {
	public static String file_name="config";
	public static String clientid="ClientId";
	public static String clientname="ClientName";
}
