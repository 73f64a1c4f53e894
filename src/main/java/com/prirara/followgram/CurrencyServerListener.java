/*
 * Receives the result of the SponsorPay new-coins request started by
 * DashboardActivity.requestCoins. It adds the coin delta to the balance in session prefs and
 * refreshes the dashboard. Errors are only logged and leave the balance unchanged.
 */
package com.prirara.followgram;

import com.prirara.followgram.storage.SessionPrefs;
import com.prirara.followgram.util.Logger;
import com.sponsorpay.publisher.currency.SPCurrencyServerErrorResponse;
import com.sponsorpay.publisher.currency.SPCurrencyServerListener;
import com.sponsorpay.publisher.currency.SPCurrencyServerSuccesfulResponse;

/**
 * Callback for Sponsor Pay currency server requests; adds the received coins to the balance
 */
class CurrencyServerListener implements SPCurrencyServerListener {
    final DashboardActivity activity;

    CurrencyServerListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSPCurrencyDeltaReceived(SPCurrencyServerSuccesfulResponse successfulResponse) {
        Logger.logDebug("SPCurrencyServerListener", String.format("Response From Currency Server. Delta of Coins: %s, Latest Transaction Id: %s", String.valueOf(successfulResponse.getDeltaOfCoins()), successfulResponse.getLatestTransactionId()));

        // Reads, adds to and writes back the stored balance. The int cast drops any fractional
        // part of the delta, so 12.7 coins add 12.
        int balance = SessionPrefs.getBalance(activity);
        balance += (int) successfulResponse.getDeltaOfCoins();
        SessionPrefs.setBalance(activity, balance);
        // balanceText is a package-private field on DashboardActivity, which lets this callback
        // update it directly.
        activity.balanceText.setText(balance + "");
        // Copies the new balance into the order adapter and, when there are orders, notifies it so
        // the rows redraw.
        activity.updateOrdersView();
    }

    @Override
    public void onSPCurrencyServerError(SPCurrencyServerErrorResponse errorResponse) {
        Logger.logDebug("SPCurrencyServerListener", "Request or Response Error: " + errorResponse.getErrorType());
    }
}
