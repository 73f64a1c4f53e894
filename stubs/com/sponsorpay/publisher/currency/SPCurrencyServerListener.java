package com.sponsorpay.publisher.currency;

/**
 * Stand-in for the Fyber currency server's callback.
 */
public interface SPCurrencyServerListener {
    void onSPCurrencyDeltaReceived(SPCurrencyServerSuccesfulResponse response);

    void onSPCurrencyServerError(SPCurrencyServerErrorResponse response);
}
