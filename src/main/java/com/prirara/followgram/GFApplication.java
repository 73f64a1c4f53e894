/*
 * Gives activities one shared analytics tracker, created on first request. It returns null when
 * AppConfig.trackingId is empty, so every caller checks for null before sending.
 */
package com.prirara.followgram;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.prirara.followgram.config.AppConfig;

public class GFApplication extends Application {
    //Cached analytics tracker, created on first use
    Tracker tracker;

    public Tracker getTracker() {
        if (AppConfig.trackingId.equals(""))
            return null;
        else {
            // Created once and then reused. In this code it is only called from activity onCreate
            // methods on the UI thread.
            if (tracker == null) {
                tracker = GoogleAnalytics.getInstance(this).newTracker(AppConfig.trackingId);
            }
            return tracker;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
