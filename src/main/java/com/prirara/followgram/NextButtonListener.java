/*
 * Starts login from the find-account screen. When offline it shows the no-internet dialog. When
 * online it builds a User from the typed username and runs ServerLoginTask on a new thread,
 * keeping the network call off the UI thread.
 */
package com.prirara.followgram;

import android.view.View;

import com.prirara.followgram.util.ConnectionUtils;
import com.prirara.followgram.data.User;

/**
 * Callback for next button on FindAccountActivity
 */
class NextButtonListener implements View.OnClickListener {
    final FindAccountActivity activity;

    NextButtonListener(FindAccountActivity activity) {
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
            User user = new User();
            // The text is used as typed, with no trimming.
            user.setUsername(activity.usernameField.getText().toString());

            ServerLoginTask serverLoginTask = new ServerLoginTask(this, user);
            // Each click starts its own thread and task.
            new Thread(serverLoginTask).start();
        }
    }
}
