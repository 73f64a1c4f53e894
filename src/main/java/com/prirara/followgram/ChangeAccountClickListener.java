/*
 * Drops the stored username and goes back to the account search screen so the user can enter
 * another account.
 */
package com.prirara.followgram;

import android.content.Intent;
import android.view.View;

import com.prirara.followgram.storage.SessionPrefs;

/**
 * Called in AddOrderActivity when user clicks change account button
 * Clears the saved username and opens FindAccountActivity for relogin
 */
class ChangeAccountClickListener implements View.OnClickListener {
    final AddOrderActivity activity;

    ChangeAccountClickListener(AddOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Clearing the username first makes FindAccountActivity see the user as logged out, so it
        // shows its form instead of forwarding to the dashboard.
        SessionPrefs.clearUsername(activity);

        Intent intent = new Intent(activity, FindAccountActivity.class);
        activity.startActivity(intent);
        // Finishing removes the add-order screen, so Back from the search screen does not return
        // to it.
        activity.finish();
    }
}
