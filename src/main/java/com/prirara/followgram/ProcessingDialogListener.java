/*
 * Handles the button of the processing dialog that CreateOrderClickListener shows when the server
 * settings id is 0. It dismisses the dialog, opens FindAccountActivity and closes the add-order
 * screen.
 */
package com.prirara.followgram;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * Called when user clicks the positive button of the order processing dialog
 */
class ProcessingDialogListener implements DialogInterface.OnClickListener {
    final CreateOrderClickListener parent;

    ProcessingDialogListener(CreateOrderClickListener createOrderClickListener) {
        this.parent = createOrderClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The activity is reached through the parent listener's field.
        parent.activity.startActivity(new Intent(parent.activity, FindAccountActivity.class));
        parent.activity.finish();
    }
}
