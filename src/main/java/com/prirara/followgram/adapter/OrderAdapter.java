/*
 * Binds orders to list rows showing followers, diamond price and username, each row with a redeem
 * button. Every row shares one RedeemClickListener. That listener finds the tapped order through
 * the OrderViewHolder tagged on the row, updates this adapter's balance, orders and balanceText,
 * then calls showRedeemDialog. balance is the adapter's working copy of the user's diamonds, and
 * on each bind it decides which buttons are enabled.
 */
package com.prirara.followgram.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prirara.followgram.DashboardActivity;
import com.prirara.followgram.R;
import com.prirara.followgram.data.Order;
import com.prirara.followgram.data.User;

import java.util.ArrayList;

public class OrderAdapter extends BaseAdapter {

    Activity activity;
    ArrayList<Order> orders;
    public int balance;

    private User user;

    View.OnClickListener clickListener = new RedeemClickListener(this);

    TextView balanceText;

    public OrderAdapter(Activity activity, ArrayList<Order> orders, int balance, TextView balanceText, User user) {
        this.activity = activity;
        this.orders = orders;
        this.balance = balance;
        this.balanceText = balanceText;
        this.user = user;
    }

    /**
     * The cast means the adapter works only inside DashboardActivity; no dialog is shown while
     * that activity's resumed flag is false.
     */
    final void showRedeemDialog(Activity activity) {
        if (((DashboardActivity) activity).resumed) {
            activity.runOnUiThread(new RedeemDialogRunnable(this, activity));
        }
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public Object getItem(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderViewHolder holder;

        if(convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.order_list_item, null);

            holder = new OrderViewHolder(this);

            holder.followersText = (TextView) convertView.findViewById(R.id.item_text_followers);
            holder.diamondsText = (TextView) convertView.findViewById(R.id.item_text_diamonds);
            holder.usernameText = (TextView) convertView.findViewById(R.id.item_username);
            holder.redeemButton = (TextView) convertView.findViewById(R.id.item_redeeem);

            convertView.setTag(holder);
        }
        else {
            holder = (OrderViewHolder) convertView.getTag();
        }

        Order order = orders.get(position);
        // Set on every bind, because a recycled holder would otherwise still point at the order of
        // an earlier position.
        holder.order = order;

        holder.followersText.setText("" + order.getFollowers());
        holder.diamondsText.setText("" + order.getDiamonds());
        holder.usernameText.setText("" + order.getUsername());
        // Re-enabled first because a recycled row may have been disabled earlier; with balance 50,
        // an 80-diamond order ends disabled and a 30-diamond one stays enabled.
        holder.redeemButton.setEnabled(true);

        holder.redeemButton.setOnClickListener(clickListener);

        // Orders the current balance cannot pay for stay disabled
        if (balance < order.getDiamonds()) {
            holder.redeemButton.setEnabled(false);
        }

        return convertView;
    }

}
