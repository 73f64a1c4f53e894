package com.google.android.gms.analytics;

import android.content.Context;

/**
 * Stand-in for Google Analytics: hands out trackers that keep their hits instead of sending them.
 */
public class GoogleAnalytics {

    public static GoogleAnalytics getInstance(Context context) {
        return new GoogleAnalytics();
    }

    /**
     * Tracking id ignored, unlike the real library.
     */
    public Tracker newTracker(String trackingId) {
        return new Tracker();
    }
}
