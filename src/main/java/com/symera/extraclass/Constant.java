/*
 * Holds shared server URL prefixes for API calls, admin pages and images, a mutable static id
 * holder and two action label strings.
 */
package com.symera.extraclass;

public class Constant {

    public static String baseurl = "https://lessons.example/adminpanel/api.php?";
    public static String baseurl1 = "https://lessons.example/adminpanel/";
    public static String imgurl = "https://lessons.example/adminpanel/images/";
    public static String LATEST_IDD;

    public static final String CT_ACTION_NAME = "Action Name";
    public static final String CT_LOGOUT = "Logout Clicked";

}
