package com.supersonicads.sdk;

import android.app.Activity;

/**
 * Stand-in for the Supersonic offer wall SDK's factory.
 */
public class SSAFactory {

    public static SSAPublisher getPublisherInstance(Activity activity) {
        return new SSAPublisher();
    }
}
