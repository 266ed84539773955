/*
 * Key names for the config preferences file: account, password and user id.
 */
package com.miletra.jkbapp.util;

public class SharePreferenceKey {
    public static String file_name="config";
    public static String account="account";
    public static String pwd="pwd";
    public static String userId="userId";
}
