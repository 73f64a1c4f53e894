/*
 * Opens AddOrderActivity from the dashboard, passing the current user as the "user" extra. The
 * dashboard is not finished, so CreateOrderClickListener's CLEAR_TOP later returns to it.
 */
package com.prirara.followgram;

import android.content.Intent;
import android.view.View;

/**
 * Called on DashboardActivity when user clicks on add order button and opens add order screen
 */
class OpenAddOrderListener implements View.OnClickListener {
    final DashboardActivity activity;

    OpenAddOrderListener(DashboardActivity activity) {
        this.activity = activity;
    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, AddOrderActivity.class);
        // AddOrderActivity dereferences this extra, so user must be non-null.
        intent.putExtra("user", activity.user);
        activity.startActivity(intent);
    }
}
