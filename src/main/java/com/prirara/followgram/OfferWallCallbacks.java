/*
 * Receives Supersonic offer wall events for DashboardActivity. Only credit events change state:
 * they add the credits to the prefs balance and refresh the dashboard, as CurrencyServerListener
 * does. Other events are only logged, and onOWGeneric is ignored.
 */
package com.prirara.followgram;

import com.prirara.followgram.storage.SessionPrefs;
import com.prirara.followgram.util.Logger;
import com.supersonicads.sdk.listeners.OnOfferWallListener;

class OfferWallCallbacks implements OnOfferWallListener {
    final DashboardActivity activity;

    OfferWallCallbacks(DashboardActivity activity) {
        this.activity = activity;
    }

    /**
     * This method is invoked when the Offer Wall is closed
     */
    @Override
    public void onOWAdClosed() {
        Logger.logDebug("DashboardActivity", "onOWAdClosed");
    }

    /**
     * This method is invoked when the Offer Wall is shown
     */
    @Override
    public void onOWShowSuccess() {
        Logger.logDebug("DashboardActivity", "onOWShowSuccess");
    }

    @Override
    public void onOWGeneric(String placementId, String error) {
    }

    /**
     * Adds the credited amount to the balance
     * @return always true
     */
    @Override
    public boolean onOWAdCredited(int credits, int totalCredits, boolean totalCreditsFlag) {
        Logger.logDebug("DashboardActivity", "onOWAdCredited");

        // Adds this award's credits, not totalCredits. Example: balance 300 plus 50 credits gives
        // 350.
        int balance = SessionPrefs.getBalance(activity);
        balance += credits;
        SessionPrefs.setBalance(activity, balance);
        activity.balanceText.setText(balance + "");
        // Pushes the new balance into the order adapter.
        activity.updateOrdersView();
        return true;
    }

    /**
     * This method is invoked when getting the Offer Wall credits fails
     */
    @Override
    public void onGetOWCreditsFailed(String errorMessage) {
        Logger.logDebug("DashboardActivity", "onGetOWCreditsFailed");
    }

    /**
     * This method is invoked when the offer wall fails to show
     */
    @Override
    public void onOWShowFail(String error) {
        Logger.logDebug("DashboardActivity", "onOWShowFail");
    }
}
