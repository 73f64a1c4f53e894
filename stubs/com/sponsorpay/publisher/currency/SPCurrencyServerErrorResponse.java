package com.sponsorpay.publisher.currency;

/**
 * Stand-in for the Fyber currency server's error.
 */
public class SPCurrencyServerErrorResponse {
    private final String errorType;

    public SPCurrencyServerErrorResponse(String errorType) {
        this.errorType = errorType;
    }

    public String getErrorType() {
        return errorType;
    }
}
