/*
 * Static app-wide settings; debugMode is copied into Logger.debugEnabled when Logger first loads,
 * so changing it later has no effect there.
 */
package com.prirara.followgram.config;

public class AppConfig {

    public static boolean debugMode = false;

    public static String appId = "YOUR_APP_ID";
    public static String appKey = "YOUR_APP_KEY";

    public static String serverId = "YOUR_SERVER_ID";

    public static String trackingId = "";

    public static String serverUrl = "http://api.example";
}
