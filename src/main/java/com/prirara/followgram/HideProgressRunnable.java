/*
 * Dismisses the login progress dialog when posted through hideProgress. It does nothing if the
 * activity is paused, since onPause already dismissed the dialog, or if the dialog is not showing.
 */
package com.prirara.followgram;

class HideProgressRunnable implements Runnable {
    final FindAccountActivity activity;

    HideProgressRunnable(FindAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.resumed) {
            if (activity.progressDialog.isShowing()) {
                activity.progressDialog.dismiss();
            }
        }
    }
}
