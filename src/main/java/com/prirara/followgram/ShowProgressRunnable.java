/*
 * Shows the login progress dialog when posted through showProgress. It skips when the activity is
 * paused or the dialog is already showing, so repeated posts never stack.
 */
package com.prirara.followgram;

/**
 * Class containing the runnable for showing a progress dialog
 */
class ShowProgressRunnable implements Runnable {
    final FindAccountActivity activity;

    ShowProgressRunnable(FindAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.resumed) {
            if (!activity.progressDialog.isShowing()) {
                activity.progressDialog.show();
            }
        }
    }
}
