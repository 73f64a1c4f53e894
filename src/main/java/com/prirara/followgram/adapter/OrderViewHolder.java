/*
 * Holds one row's views and the order currently bound to it; set as the row view's tag so the
 * click listener can reach that order.
 */
package com.prirara.followgram.adapter;

import android.widget.TextView;

import com.prirara.followgram.data.Order;

class OrderViewHolder {

    Order order;

    final OrderAdapter adapter;

    TextView followersText;
    TextView diamondsText;
    TextView usernameText;
    TextView redeemButton;

    OrderViewHolder(OrderAdapter adapter) {

        this.adapter = adapter;
    }
}
