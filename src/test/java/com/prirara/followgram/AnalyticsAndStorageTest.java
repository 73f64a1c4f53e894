/*
 * Tests that each screen sends one screen view once a tracking id is set, and that DataManager
 * keeps every field of a saved user.
 */
package com.prirara.followgram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.google.android.gms.analytics.Tracker;
import com.prirara.followgram.config.AppConfig;
import com.prirara.followgram.data.User;
import com.prirara.followgram.storage.DataManager;
import com.prirara.followgram.storage.SessionPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsAndStorageTest {

    @Before
    public void setUp() throws Exception {
        Screens.reset();
    }

    /**
     * Opens the three screens in order. The DashboardActivity gets no intent and finds alice
     * through the stored login. The username is cleared at the end so that a second run's
     * FindAccountActivity stays instead of going on to the dashboard.
     */
    private static void openEachScreen() {
        Robolectric.buildActivity(FindAccountActivity.class).setup();
        User user = Screens.login("alice");
        Robolectric.buildActivity(AddOrderActivity.class, new Intent().putExtra("user", user)).setup();
        Robolectric.buildActivity(DashboardActivity.class).setup();
        SessionPrefs.clearUsername(Screens.app());
    }

    @Test
    public void eachScreenSendsOneScreenViewWhenTracking() {
        // The first round runs with the empty tracking id from Screens.reset, which leaves the app
        // without a tracker.
        openEachScreen();
        assertNull(((GFApplication) Screens.app()).getTracker());

        // Any non-empty id makes the app create a tracker, so only the second round's hits are
        // recorded, exactly three.
        AppConfig.trackingId = "UA-1";
        openEachScreen();
        Tracker tracker = ((GFApplication) Screens.app()).getTracker();

        List<String> screens = new ArrayList<>();
        // The stub Tracker stores each hit with &t from the screen view builder and &cd from the
        // screen name set before sending.
        for (Map<String, String> hit : tracker.hits) {
            assertEquals("screenview", hit.get("&t"));
            screens.add(hit.get("&cd"));
        }
        assertEquals(List.of("Find account", "Add order", "Dashboard"), screens);
    }

    /**
     * Counts are stored as strings and come back unchanged, for example "1", "2", "3".
     */
    @Test
    public void savedUserKeepsEachCount() {
        User user = new User();
        user.setUsername("alice");
        user.setUserpicUrl("pic");
        user.setPosts("1");
        user.setFollowers("2");
        user.setFollowing("3");
        DataManager.getInstance(Screens.app()).saveUser(user);

        User saved = DataManager.getInstance(Screens.app()).getUser("alice");
        assertEquals("pic", saved.getUserpicUrl());
        assertEquals("1", saved.getPosts());
        assertEquals("2", saved.getFollowers());
        assertEquals("3", saved.getFollowing());
    }
}
