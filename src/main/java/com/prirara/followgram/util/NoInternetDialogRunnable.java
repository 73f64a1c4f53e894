/*
 * Builds and shows an alert saying there is no internet connection, with one button that dismisses
 * it through DismissListener. ConnectionUtils creates it and runs it through runOnUiThread, since
 * the dialog has to be built on the UI thread.
 */
package com.prirara.followgram.util;

import android.app.Activity;
import android.app.AlertDialog;

import com.prirara.followgram.R;

final class NoInternetDialogRunnable implements Runnable {

    final Activity activity;

    NoInternetDialogRunnable(Activity activity) {

        this.activity = activity;
    }

    @Override
    public void run() {

        new AlertDialog.Builder(activity)
                .setTitle(R.string.alert_no_internet_connection_title)
                .setMessage(R.string.alert_no_internet_connection_content)
                .setPositiveButton(R.string.alert_no_internet_connection_button,
                        new DismissListener(this))
                .create().show();
    }
}
