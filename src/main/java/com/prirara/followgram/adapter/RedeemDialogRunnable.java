/*
 * Builds and shows the dialog offered after a redemption, with RedeemCancelListener on the
 * negative button and RedeemConfirmListener on the positive one. OrderAdapter posts it through
 * runOnUiThread because dialogs must be created on the UI thread. The listeners read the activity
 * back from this object.
 */
package com.prirara.followgram.adapter;

import android.app.Activity;
import android.app.AlertDialog;

import com.prirara.followgram.R;

class RedeemDialogRunnable implements Runnable {

    final OrderAdapter adapter;
    final Activity activity;

    RedeemDialogRunnable(OrderAdapter adapter, Activity activity) {

        this.adapter = adapter;
        this.activity = activity;
    }

    @Override
    public void run() {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity)
                .setTitle(R.string.alert_redeem_title)
                .setMessage(R.string.alert_redeem_content)
                .setNegativeButton(R.string.alert_redeem_button_1, new RedeemCancelListener(this))
                .setPositiveButton(R.string.alert_redeem_button_2, new RedeemConfirmListener(this));

        alertDialogBuilder.create().show();
    }

}
