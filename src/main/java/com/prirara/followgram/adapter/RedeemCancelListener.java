/*
 * Negative-button handler for the redeem dialog; it only dismisses the dialog and leaves the
 * completed redemption and saved balance as they are.
 */
package com.prirara.followgram.adapter;

import android.content.DialogInterface;

class RedeemCancelListener implements DialogInterface.OnClickListener {

    final RedeemDialogRunnable owner;

    RedeemCancelListener(RedeemDialogRunnable owner) {

        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {

        dialog.dismiss();
    }
}
