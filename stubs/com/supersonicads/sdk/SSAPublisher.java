package com.supersonicads.sdk;

import android.app.Activity;

import com.supersonicads.sdk.listeners.OnOfferWallListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Supersonic offer wall: no wall is shown and no server is asked; the credits
 * earned are those that a test credits to a user, handed to the listener until it takes them.
 */
public class SSAPublisher {
    private static final Map<String, Integer> unclaimedCredits = new HashMap<>();

    public static void creditCredits(String userId, int credits) {
        unclaimedCredits.merge(userId, credits, Integer::sum);
    }

    public void showOfferWall(String appKey, String userId, Map<String, String> extraParameters, OnOfferWallListener listener) {
        listener.onOWShowSuccess();
        if ("true".equals(extraParameters.get("useClientSideCallbacks"))) {
            getOfferWallCredits(appKey, userId, listener);
        }
    }

    public void getOfferWallCredits(String appKey, String userId, OnOfferWallListener listener) {
        Integer credits = unclaimedCredits.get(userId);
        if (credits != null && listener.onOWAdCredited(credits, credits, false)) {
            unclaimedCredits.remove(userId);
        }
    }

    /**
     * The lifecycle calls do nothing in this stub, whereas the real SDK uses them to manage the
     * web view that shows its offer wall.
     */
    public void onPause(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void release(Activity activity) {
    }
}
