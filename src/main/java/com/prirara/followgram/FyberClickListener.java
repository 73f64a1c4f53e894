/*
 * Checks connectivity when the button is tapped and, when online, starts the offer wall for a
 * result under request code 21946. The owning dashboard receives that result;
 * DashboardActivityTest checks the code and that returning a result credits the balance.
 */
package com.prirara.followgram;

import android.content.Intent;
import android.view.View;

import com.prirara.followgram.util.ConnectionUtils;
import com.sponsorpay.publisher.SponsorPayPublisher;

/**
 * Called when user clicks on Fyber button
 * Opens the Fyber Offer Wall, or shows the no internet dialog when offline
 */
class FyberClickListener implements View.OnClickListener {
    final DashboardActivity activity;

    FyberClickListener(DashboardActivity activity) {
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
            // Built from the application context; true asks the wall to stay open after an offer
            // is taken.
            Intent offerWallIntent = SponsorPayPublisher.getIntentForOfferWallActivity(activity.getApplicationContext(), true);
            activity.startActivityForResult(offerWallIntent, 21946);
        }
    }
}
