/*
 * Handles a tap on a row's redeem button. After an online check it charges the order's diamonds to
 * the adapter's balance, deletes the order from the database, reloads the list and saves the new
 * balance, then offers the follow-up dialog.
 */
package com.prirara.followgram.adapter;

import android.view.View;
import android.widget.TextView;

import com.prirara.followgram.R;
import com.prirara.followgram.storage.DataManager;
import com.prirara.followgram.storage.SessionPrefs;
import com.prirara.followgram.util.ConnectionUtils;
import com.prirara.followgram.util.Logger;

class RedeemClickListener implements View.OnClickListener {

    final OrderAdapter adapter;

    RedeemClickListener(OrderAdapter adapter) {

        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {

        if (!ConnectionUtils.isOnline(adapter.activity)) {
            ConnectionUtils.showNoInternetDialog(adapter.activity, true);
            return;
        }

        // The button must be a direct child of the row view, whose tag holds the OrderViewHolder
        // set in getView.
        View rowView = (View) v.getParent();
        OrderViewHolder holder = (OrderViewHolder) rowView.getTag();
        holder.redeemButton.setEnabled(false);

        Logger.logDebug("price", "" + holder.order.getDiamonds());

        // For example, balance 50 and a 30-diamond order leave 20; getView enables the button only
        // when the balance covers the price.
        adapter.balance -= holder.order.getDiamonds();

        DataManager dm = DataManager.getInstance(adapter.activity);
        dm.deleteOrder(holder.order.getOrderID());

        adapter.orders = dm.getOrders();
        adapter.notifyDataSetChanged();
        adapter.balanceText.setText("" + adapter.balance);

        SessionPrefs.setBalance(adapter.activity, adapter.balance);
        adapter.showRedeemDialog(adapter.activity);

        TextView ordersEmptyText = (TextView) adapter.activity.findViewById(R.id.p4_orders_list_empty_text);

        if (adapter.orders.size() > 0) {
            adapter.notifyDataSetChanged();
            ordersEmptyText.setVisibility(View.GONE);
        } else {
            ordersEmptyText.setVisibility(View.VISIBLE);
        }

    }

}
