package com.supersonicads.sdk.listeners;

/**
 * Stand-in for the Supersonic offer wall's callback.
 */
public interface OnOfferWallListener {
    void onOWShowSuccess();

    void onOWShowFail(String error);

    void onOWGeneric(String placementId, String error);

    boolean onOWAdCredited(int credits, int totalCredits, boolean totalCreditsFlag);

    void onGetOWCreditsFailed(String errorMessage);

    void onOWAdClosed();
}
