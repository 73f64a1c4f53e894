/*
 * Handles the create order button using the state AddOrderActivity holds: the server settings id,
 * the user and the seek bar. When the id is 0 it shows a processing dialog, and
 * ProcessingDialogListener's button sends the user back to account search. Any other id stores an
 * order locally and opens the dashboard.
 */
package com.prirara.followgram;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.prirara.followgram.storage.DataManager;
import com.prirara.followgram.data.Order;

/**
 * Called in AddOrderActivity when user clicks create order button
 * It creates an order and redirects the user to dashboard activity, or shows the order processing message
 */
class CreateOrderClickListener implements View.OnClickListener {
    final AddOrderActivity activity;

    CreateOrderClickListener(AddOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //server settings id 0 - message for delivery
        if (activity.serverSettingsId == 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(R.string.p4_order_is_processing)
                    .setMessage(R.string.p4_delvery_message_textt)
                    .setPositiveButton(R.string.alert_redeem_button, new ProcessingDialogListener(this));
            //create an alert window for the user
            AlertDialog dialog = builder.create();
            // The dialog owns its own lifetime from here. Its positive button is the only action
            // wired up, in ProcessingDialogListener.
            dialog.show();
        } else {
            DataManager dataManager = DataManager.getInstance(activity);
            //add order to database
            Order order = new Order();
            // Followers and diamonds come from the same seek bar reading, so diamonds always equal
            // followers × diamondsPerFollower, for example 10000 → 20000.
            order.setUsername(activity.user.getUsername());
            order.setDiamonds(activity.getFollowersForBar(activity.seekBar) * activity.diamondsPerFollower);
            order.setFollowers(activity.getFollowersForBar(activity.seekBar));
            // The order is inserted before the dashboard starts, so a dashboard created afterwards
            // loads it through getOrders.
            dataManager.insertOrder(order);

            //open dashboard activity where the order is displayed
            Intent intent = new Intent(activity, DashboardActivity.class);
            intent.putExtra("user", activity.user);
            // When DashboardActivity is already in the task, as it is when OpenAddOrderListener
            // opened this screen, the activities above it are cleared. Back then does not return
            // to the order screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
