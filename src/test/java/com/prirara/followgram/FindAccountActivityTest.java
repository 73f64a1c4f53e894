/*
 * Tests of the login screen against a local SettingsServer that answers with a chosen settings id.
 * Login completes asynchronously, so tests poll or sleep, then idle the main looper before
 * checking the started screen, the stored session and the dialogs. tearDown stops the server.
 */
package com.prirara.followgram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.prirara.followgram.config.AppConfig;
import com.prirara.followgram.data.User;
import com.prirara.followgram.storage.DataManager;
import com.prirara.followgram.storage.SessionPrefs;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.SettingsServer;

@RunWith(RobolectricTestRunner.class)
public class FindAccountActivityTest {
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        Screens.reset();
    }

    @After
    public void tearDown() {
        if (server != null) server.stop(0);
    }

    /**
     * The port is read back from the running server into AppConfig.serverUrl before the activity
     * is built, so the login request goes to it.
     */
    private FindAccountActivity openWithServer(int settingsId) throws Exception {
        server = SettingsServer.start(0, settingsId);
        AppConfig.serverUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        return Robolectric.buildActivity(FindAccountActivity.class).setup().get();
    }

    private void clickNext(FindAccountActivity activity, String username) {
        ((EditText) activity.findViewById(R.id.p1_username)).setText(username);
        activity.findViewById(R.id.p1_button_next).performClick();
    }

    /** Types a username, clicks Next and waits for the screen that the login opens */
    private Intent logIn(FindAccountActivity activity, String username) throws Exception {
        // Polls up to 100 times, 100 ms apart (about 10 s). Once a screen has started, a further
        // 200 ms and a looper idle let the activity finish its remaining work, such as closing the
        // progress dialog. Returns null on timeout.
        clickNext(activity, username);
        for (int i = 0; i < 100; i++) {
            Intent started = Screens.nextStarted();
            if (started != null) {
                Thread.sleep(200);
                shadowOf(Looper.getMainLooper()).idle();
                return started;
            }
            Thread.sleep(100);
        }
        return null;
    }

    /**
     * Next starts disabled, is enabled by text and is disabled again when the field is cleared.
     */
    @Test
    public void nextIsEnabledWhileAUsernameIsTyped() {
        FindAccountActivity activity = Robolectric.buildActivity(FindAccountActivity.class).setup().get();
        EditText username = activity.findViewById(R.id.p1_username);

        assertFalse(activity.findViewById(R.id.p1_button_next).isEnabled());
        username.setText("alice");
        assertTrue(activity.findViewById(R.id.p1_button_next).isEnabled());
        username.setText("");
        assertFalse(activity.findViewById(R.id.p1_button_next).isEnabled());
    }

    /**
     * Offline, no request is made: after a second there is only the dialog, no started screen, and
     * the settings id stays at its default 0.
     */
    @Test
    public void offlineNextShowsNoInternetDialogAndSendsNothing() throws Exception {
        FindAccountActivity activity = openWithServer(1);
        Screens.goOffline();

        clickNext(activity, "alice");
        Thread.sleep(1000);

        assertEquals("No internet connection", Screens.dialogTitle());
        assertNull(Screens.nextStarted());
        assertEquals(0, SessionPrefs.getServerSettingsId(activity));
    }

    /**
     * Settings id 1 stores the id, the username and a User row. The progress dialog is the latest
     * dialog and is closed by the time AddOrderActivity starts.
     */
    @Test
    public void loginWithSettingsOneSavesTheUserAndOpensAddOrder() throws Exception {
        FindAccountActivity activity = openWithServer(1);

        Intent started = logIn(activity, "alice");

        assertEquals(AddOrderActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("alice", ((User) started.getParcelableExtra("user")).getUsername());
        assertEquals(1, SessionPrefs.getServerSettingsId(activity));
        assertEquals("alice", SessionPrefs.getUsername(activity));
        assertNotNull(DataManager.getInstance(activity).getUser("alice"));
        assertTrue(ShadowDialog.getLatestDialog() == activity.progressDialog);
        assertFalse(activity.progressDialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    /**
     * Settings id 0 still opens AddOrderActivity with the user but stores no username, the state
     * AddOrderActivityTest's settings-zero case starts from.
     */
    @Test
    public void loginWithSettingsZeroSavesNoUsername() throws Exception {
        FindAccountActivity activity = openWithServer(0);

        Intent started = logIn(activity, "bob");

        assertEquals(AddOrderActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("bob", ((User) started.getParcelableExtra("user")).getUsername());
        assertEquals(0, SessionPrefs.getServerSettingsId(activity));
        assertNull(SessionPrefs.getUsername(activity));
    }

    /**
     * Stopping the server before the click makes the request fail; the screen hides the progress
     * dialog and shows the no internet dialog instead of moving on.
     */
    @Test
    public void failedSettingsRequestHidesProgressAndShowsNoInternetDialog() throws Exception {
        FindAccountActivity activity = openWithServer(1);
        server.stop(0);

        clickNext(activity, "alice");
        Thread.sleep(1000);

        assertEquals("No internet connection", Screens.dialogTitle());
        assertFalse(activity.progressDialog.isShowing());
        assertNull(Screens.nextStarted());
    }

    /**
     * With a logged-in user the screen goes straight to the dashboard and finishes; the controller
     * is also run through destroy.
     */
    @Test
    public void loggedInUserGoesOnToTheDashboard() {
        Screens.login("alice");

        FindAccountActivity activity = Robolectric.buildActivity(FindAccountActivity.class).setup().pause().stop().destroy().get();

        assertEquals(DashboardActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
