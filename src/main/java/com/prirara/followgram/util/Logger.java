/*
 * Wraps Log.d and Log.v, writing to the log only while debugEnabled is true.
 */
package com.prirara.followgram.util;

import android.util.Log;

import com.prirara.followgram.config.AppConfig;

public class Logger {

    /**
     * Read once from AppConfig when the class loads; because it is public, it can be switched at
     * runtime.
     */
    public static boolean debugEnabled = AppConfig.debugMode;

    public static void logDebug(String tag, String msg) {

        if (debugEnabled) {
            Log.d(tag, msg);
        }
    }

    public static void logVerbose(String tag, String msg) {

        if (debugEnabled) {
            Log.v(tag, msg);
        }
    }
}
