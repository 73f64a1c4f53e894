/*
 * Static helpers the screen tests call: reset before each test, login to fake a finished login,
 * goOffline to cut the network, and nextStarted and dialogTitle to read the screen after the main
 * looper runs.
 */
package com.prirara.followgram;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.prirara.followgram.config.AppConfig;
import com.prirara.followgram.data.User;
import com.prirara.followgram.storage.DataManager;
import com.prirara.followgram.storage.SessionPrefs;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;

/**
 * What the screen tests share: a fresh app state, a logged-in user, and what a user sees
 */
class Screens {

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Clears DataManager's private static instance by reflection, so the next getInstance builds a
     * new one for the fresh Robolectric application. Emptying trackingId keeps analytics off
     * unless a test sets it.
     */
    static void reset() throws Exception {
        Field instance = DataManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        AppConfig.trackingId = "";
    }

    /** Logs a user in as a login with settings id 1 does */
    static User login(String username) {
        User user = new User();
        user.setUsername(username);
        SessionPrefs.setServerSettingsId(app(), 1);
        SessionPrefs.setUsername(app(), username);
        DataManager.getInstance(app()).saveUser(user);
        return user;
    }

    static void goOffline() {
        // With no active network the app's connectivity check reports offline.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /**
     * Each call takes the next started intent off the queue, so a second call returns null unless
     * another screen has started.
     */
    static Intent nextStarted() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The title of the dialog on screen, or null when none shows */
    static String dialogTitle() {
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog != null && dialog.isShowing() ? shadowOf(dialog).getTitle().toString() : null;
    }
}
