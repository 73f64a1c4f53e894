/*
 * Button handler for the no-internet dialog; it only dismisses the dialog and changes no other
 * state.
 */
package com.prirara.followgram.util;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnClickListener {

    final NoInternetDialogRunnable owner;

    DismissListener(NoInternetDialogRunnable owner) {

        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        dialog.dismiss();
    }
}
