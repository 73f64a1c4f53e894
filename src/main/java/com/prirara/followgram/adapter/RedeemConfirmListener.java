/*
 * Positive-button handler for the redeem dialog: it hands control to DashboardActivity's
 * fyberListener, passing null because no view triggered the call, then dismisses the dialog.
 */
package com.prirara.followgram.adapter;

import android.content.DialogInterface;

import com.prirara.followgram.DashboardActivity;

class RedeemConfirmListener implements DialogInterface.OnClickListener {

    final RedeemDialogRunnable owner;

    RedeemConfirmListener(RedeemDialogRunnable owner) {

        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {

        ((DashboardActivity) owner.activity).fyberListener.onClick(null);
        dialog.dismiss();
    }

}
