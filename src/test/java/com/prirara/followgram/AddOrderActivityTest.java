/*
 * Robolectric tests of the order screen. Each test opens AddOrderActivity with a User extra, then
 * checks the seek bar pricing and what Create order and Change account do, depending on whether
 * Screens.login set settings id 1. Screens.reset runs first so DataManager starts fresh. Started
 * screens are read with Screens.nextStarted and dialogs through ShadowAlertDialog.
 */
package com.prirara.followgram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.prirara.followgram.data.Order;
import com.prirara.followgram.data.User;
import com.prirara.followgram.storage.DataManager;
import com.prirara.followgram.storage.SessionPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AddOrderActivityTest {

    @Before
    public void setUp() throws Exception {
        Screens.reset();
    }

    /**
     * setup runs the activity to resumed and visible, with the user as the extra the screen reads.
     */
    private AddOrderActivity open(User user) {
        Intent intent = new Intent(Screens.app(), AddOrderActivity.class).putExtra("user", user);
        return Robolectric.buildActivity(AddOrderActivity.class, intent).setup().visible().get();
    }

    /**
     * Idles the main looper first so posted view updates land; trimming makes spacing around the
     * number irrelevant.
     */
    private static String text(AddOrderActivity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) activity.findViewById(id)).getText().toString().trim();
    }

    /**
     * Two diamonds per follower: the default 10000 followers cost 20000, the minimum 100 costs 200
     * and the maximum 20000 costs 40000. The hint text follows the follower count.
     */
    @Test
    public void seekBarPricesFollowersInDiamonds() {
        User user = new User();
        user.setUsername("alice");
        AddOrderActivity activity = open(user);
        SeekBar seekBar = activity.findViewById(R.id.p3_seekBar);

        assertEquals("alice", text(activity, R.id.p3_username_text));
        assertEquals("10000", text(activity, R.id.p3_total_text_followers));
        assertEquals("20000", text(activity, R.id.p3_total_text_diamonds));

        seekBar.setProgress(0);
        assertEquals("100", text(activity, R.id.p3_total_text_followers));
        assertEquals("200", text(activity, R.id.p3_total_text_diamonds));
        assertEquals("100", text(activity, R.id.seekbar_hint_text));

        seekBar.setProgress(seekBar.getMax());
        assertEquals("20000", text(activity, R.id.p3_total_text_followers));
        assertEquals("40000", text(activity, R.id.p3_total_text_diamonds));
        assertEquals("20000", text(activity, R.id.seekbar_hint_text));
    }

    /**
     * With no login the settings id stays 0, so Create order only shows the processing dialog; its
     * positive button goes back to FindAccountActivity and no order is stored.
     */
    @Test
    public void orderWithSettingsZeroIsOnlyAnnounced() {
        User user = new User();
        user.setUsername("bob");
        AddOrderActivity activity = open(user);

        activity.findViewById(R.id.p3_button_create_order).performClick();
        assertEquals("Your order is processing", Screens.dialogTitle());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        assertEquals(FindAccountActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertTrue(DataManager.getInstance(activity).getOrders().isEmpty());
    }

    /**
     * With settings id 1 the order is saved at once with no dialog, 10000 followers for 20000
     * diamonds. The started intent is reused to build the dashboard, which lists that order.
     */
    @Test
    public void orderWithSettingsOneIsStoredAndListedOnTheDashboard() {
        AddOrderActivity activity = open(Screens.login("alice"));

        activity.findViewById(R.id.p3_button_create_order).performClick();

        List<Order> orders = DataManager.getInstance(activity).getOrders();
        assertEquals(1, orders.size());
        assertEquals("alice", orders.get(0).getUsername());
        assertEquals(10000, orders.get(0).getFollowers());
        assertEquals(20000, orders.get(0).getDiamonds());
        Intent started = Screens.nextStarted();
        assertEquals(DashboardActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("alice", ((User) started.getParcelableExtra("user")).getUsername());
        assertTrue(activity.isFinishing());

        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, started).setup().get();
        assertEquals(1, ((ListView) dashboard.findViewById(R.id.p4_orders_list)).getAdapter().getCount());
    }

    /**
     * Change account clears the stored username, so the FindAccountActivity it opens stays and
     * starts nothing, unlike with a logged-in user as in loggedInUserGoesOnToTheDashboard.
     */
    @Test
    public void changeAccountLogsOut() {
        AddOrderActivity activity = open(Screens.login("alice"));

        activity.findViewById(R.id.p3_button_change_account).performClick();

        assertNull(SessionPrefs.getUsername(activity));
        Intent started = Screens.nextStarted();
        assertTrue(activity.isFinishing());
        FindAccountActivity findAccount = Robolectric.buildActivity(FindAccountActivity.class, started).setup().get();
        assertFalse(findAccount.isFinishing());
        assertNull(Screens.nextStarted());
    }
}
