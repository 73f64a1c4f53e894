package com.sponsorpay;

import android.app.Activity;

/**
 * Stand-in for the Fyber (SponsorPay) offer wall SDK's entry point: remembers the user it was started for.
 */
public class SponsorPay {
    public static String userId;

    public static void start(String appId, String userId, String securityToken, Activity activity) {
        // appId, securityToken and activity are ignored here.
        SponsorPay.userId = userId;
    }
}
