/*
 * Network helpers: isOnline checks the active connection, and showNoInternetDialog posts a
 * NoInternetDialogRunnable to the UI thread so it can be called from any thread.
 */
package com.prirara.followgram.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectionUtils {

    public static void showNoInternetDialog(Activity activity, boolean show) {

        if(show) {
            activity.runOnUiThread(new NoInternetDialogRunnable(activity));
        }
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();

        // A connection still being set up counts as online; a null netInfo, meaning no active
        // network, counts as offline.
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            Logger.logVerbose("Utils", "status - ONLINE");
            return true;
        }

        Logger.logVerbose("Utils", "status - OFFLINE");
        return false;
    }

}
