package com.sponsorpay.publisher;

import android.content.Context;
import android.content.Intent;

import com.sponsorpay.SponsorPay;
import com.sponsorpay.publisher.currency.SPCurrencyServerErrorResponse;
import com.sponsorpay.publisher.currency.SPCurrencyServerListener;
import com.sponsorpay.publisher.currency.SPCurrencyServerSuccesfulResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Fyber offer wall and its currency server: no wall is shown and no server is asked;
 * coins earned are those that a test credits to a user, handed out once by requestNewCoins.
 */
public class SponsorPayPublisher {
    private static final Map<String, Double> unclaimedCoins = new HashMap<>();
    private static int transactions = 0;

    public static void creditCoins(String userId, double coins) {
        unclaimedCoins.merge(userId, coins, Double::sum);
        transactions++;
    }

    public static Intent getIntentForOfferWallActivity(Context context, boolean shouldStayOpen) {
        // Names no activity class, unlike the real intent.
        return new Intent("com.sponsorpay.publisher.OFFER_WALL").putExtra("EXTRA_SHOULD_STAY_OPEN", shouldStayOpen);
    }

    public static void requestNewCoins(Context context, SPCurrencyServerListener listener) {
        if (SponsorPay.userId == null) {
            listener.onSPCurrencyServerError(new SPCurrencyServerErrorResponse("SDK_NOT_STARTED"));
            return;
        }
        Double delta = unclaimedCoins.remove(SponsorPay.userId);
        // The transaction count serves as the id; a user with no credit gets a delta of 0.
        listener.onSPCurrencyDeltaReceived(new SPCurrencyServerSuccesfulResponse(delta == null ? 0 : delta, "" + transactions));
    }
}
