/*
 * Opens the Supersonic offer wall from the dashboard, or the no internet dialog when offline. It
 * reuses the dashboard's publisher and listener, and passes the device UUID, the same id the Fyber
 * SDK is started with, so both walls credit one user.
 */
package com.prirara.followgram;

import android.view.View;

import com.prirara.followgram.config.AppConfig;
import com.prirara.followgram.util.ConnectionUtils;

import java.util.HashMap;
import java.util.Map;

class SupersonicClickListener implements View.OnClickListener {
    final DashboardActivity activity;

    SupersonicClickListener(DashboardActivity activity) {
        this.activity = activity;
    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        if (!ConnectionUtils.isOnline(activity)) {
            ConnectionUtils.showNoInternetDialog(activity, activity.resumed);
        } else {
            Map<String, String> params = new HashMap<>();
            // Client-side callbacks hand credits to offerWallListener directly; in the tests a
            // click adds credited amounts to the balance at once.
            params.put("useClientSideCallbacks", "true");
            activity.offerWallPublisher.showOfferWall(AppConfig.appId, activity.getDeviceUuid(activity), params, activity.offerWallListener);
        }
    }
}
