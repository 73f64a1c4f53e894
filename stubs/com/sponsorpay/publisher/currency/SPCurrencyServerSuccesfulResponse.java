package com.sponsorpay.publisher.currency;

/**
 * Stand-in for the Fyber currency server's answer: the coins earned since the last request.
 */
public class SPCurrencyServerSuccesfulResponse {
    private final double deltaOfCoins;
    private final String latestTransactionId;

    public SPCurrencyServerSuccesfulResponse(double deltaOfCoins, String latestTransactionId) {
        this.deltaOfCoins = deltaOfCoins;
        this.latestTransactionId = latestTransactionId;
    }

    public double getDeltaOfCoins() {
        return deltaOfCoins;
    }

    public String getLatestTransactionId() {
        return latestTransactionId;
    }
}
