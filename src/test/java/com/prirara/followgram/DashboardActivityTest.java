/*
 * Robolectric tests of the dashboard. Balance and orders are seeded through SessionPrefs and
 * DataManager, then the tests check the list, the redeem buttons, the wall buttons and crediting.
 * The stubbed SponsorPayPublisher and SSAPublisher hold credits per device id until the dashboard
 * collects them. Every test starts from Screens.reset.
 */
package com.prirara.followgram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.prirara.followgram.data.Order;
import com.prirara.followgram.data.User;
import com.prirara.followgram.storage.DataManager;
import com.prirara.followgram.storage.SessionPrefs;
import com.sponsorpay.SponsorPay;
import com.sponsorpay.publisher.SponsorPayPublisher;
import com.supersonicads.sdk.SSAPublisher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {

    @Before
    public void setUp() throws Exception {
        Screens.reset();
    }

    /** Logs alice in with the given balance and orders (diamonds each, for half as many followers) */
    private static void loginWith(int balance, int... diamonds) {
        Screens.login("alice");
        SessionPrefs.setBalance(Screens.app(), balance);
        for (int price : diamonds) {
            Order order = new Order();
            order.setUsername("alice");
            order.setDiamonds(price);
            // Integer halving, for example 400 diamonds buy 200 followers; odd prices round down.
            order.setFollowers(price / 2);
            DataManager.getInstance(Screens.app()).insertOrder(order);
        }
    }

    /**
     * Made visible so the list lays out the rows that row() reads with getChildAt.
     */
    private static DashboardActivity open() {
        return Robolectric.buildActivity(DashboardActivity.class).setup().visible().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * getChildAt counts only laid-out rows; idling first lets list changes made by a click settle.
     */
    private static View row(DashboardActivity activity, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return ((ListView) activity.findViewById(R.id.p4_orders_list)).getChildAt(position);
    }

    private static String rowText(DashboardActivity activity, int position, int id) {
        return ((TextView) row(activity, position).findViewById(id)).getText().toString();
    }

    private static View redeem(DashboardActivity activity, int position) {
        return row(activity, position).findViewById(R.id.item_redeeem);
    }

    /**
     * Counts adapter items, not laid-out rows.
     */
    private static int ordersShown(DashboardActivity activity) {
        return ((ListView) activity.findViewById(R.id.p4_orders_list)).getAdapter().getCount();
    }

    /**
     * Orders go in as 400 then 200 but show cheapest first. With a balance of 300 only the 200
     * order is affordable, so the first redeem button is enabled and the second is not.
     */
    @Test
    public void showsBalanceAndOrdersCheapestFirst() {
        loginWith(300, 400, 200);

        DashboardActivity activity = open();

        assertEquals("300", text(activity, R.id.p4_balance_text));
        assertEquals(View.GONE, activity.findViewById(R.id.p4_orders_list_empty_text).getVisibility());
        assertEquals(2, ordersShown(activity));
        assertEquals("alice", rowText(activity, 0, R.id.item_username));
        assertEquals("100", rowText(activity, 0, R.id.item_text_followers));
        assertEquals("200", rowText(activity, 0, R.id.item_text_diamonds));
        assertEquals("400", rowText(activity, 1, R.id.item_text_diamonds));
        assertTrue(redeem(activity, 0).isEnabled());
        assertFalse(redeem(activity, 1).isEnabled());
    }

    @Test
    public void emptyTextShowsWithoutOrders() {
        loginWith(0);

        assertEquals(View.VISIBLE, open().findViewById(R.id.p4_orders_list_empty_text).getVisibility());
    }

    /**
     * With no logged-in user the dashboard opens FindAccountActivity and finishes.
     */
    @Test
    public void withoutUserOpensFindAccount() {
        DashboardActivity activity = open();

        assertEquals(FindAccountActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void addOrderOpensAddOrderWithTheUser() {
        loginWith(0);
        DashboardActivity activity = open();

        activity.findViewById(R.id.p4_add_order).performClick();

        Intent started = Screens.nextStarted();
        assertEquals(AddOrderActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("alice", ((User) started.getParcelableExtra("user")).getUsername());
    }

    /**
     * A balance of 600 pays 200, leaving 400 and one order; the dialog's negative button just
     * closes it. Paying the 400 order leaves 0, no orders and the empty text; the positive button
     * then starts the Fyber wall with request code 21946.
     */
    @Test
    public void redeemPaysForOrdersAndOffersTheWall() {
        loginWith(600, 200, 400);
        DashboardActivity activity = open();

        redeem(activity, 0).performClick();
        assertEquals("400", text(activity, R.id.p4_balance_text));
        assertEquals(400, SessionPrefs.getBalance(activity));
        assertEquals(1, ordersShown(activity));
        assertEquals(1, DataManager.getInstance(activity).getOrders().size());
        assertEquals("Order redeemed", Screens.dialogTitle());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertNull(Screens.dialogTitle());

        redeem(activity, 0).performClick();
        assertEquals("0", text(activity, R.id.p4_balance_text));
        assertEquals(0, ordersShown(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.p4_orders_list_empty_text).getVisibility());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertNull(Screens.dialogTitle());
        assertEquals(21946, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    }

    /**
     * Offline, each of the three buttons only shows the no internet dialog. The dialog is
     * dismissed each time so the next title read is fresh. Balance, orders and started activities
     * stay unchanged.
     */
    @Test
    public void offlineButtonsShowNoInternetDialogAndChangeNothing() {
        loginWith(200, 200);
        DashboardActivity activity = open();
        Screens.goOffline();

        for (View button : new View[] {redeem(activity, 0), activity.findViewById(R.id.p4_button_fyber), activity.findViewById(R.id.p4_button_supersonic)}) {
            button.performClick();
            assertEquals("No internet connection", Screens.dialogTitle());
            ShadowAlertDialog.getLatestAlertDialog().dismiss();
        }
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals(200, SessionPrefs.getBalance(activity));
        assertEquals(1, ordersShown(activity));
    }

    /**
     * A balance of 0 cannot cover 200. The 250 coins are credited after the wall starts and
     * collected when its result returns, so the balance reads 250; redeeming 200 leaves 50.
     */
    @Test
    public void fyberCreditEnablesRedeem() {
        loginWith(0, 200);
        DashboardActivity activity = open();
        assertFalse(redeem(activity, 0).isEnabled());

        activity.findViewById(R.id.p4_button_fyber).performClick();
        ShadowActivity.IntentForResult wall = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(21946, wall.requestCode);
        SponsorPayPublisher.creditCoins(activity.getDeviceUuid(activity), 250);
        shadowOf(activity).receiveResult(wall.intent, Activity.RESULT_OK, null);

        assertEquals("250", text(activity, R.id.p4_balance_text));
        assertEquals(250, SessionPrefs.getBalance(activity));
        assertTrue(redeem(activity, 0).isEnabled());
        redeem(activity, 0).performClick();
        assertEquals(50, SessionPrefs.getBalance(activity));
        assertEquals(0, ordersShown(activity));
    }

    /**
     * The 100 credits are added before the click; showing the Supersonic wall collects them at
     * once, 100 + 100 = 200.
     */
    @Test
    public void supersonicCreditEnablesRedeem() {
        loginWith(100, 200);
        DashboardActivity activity = open();
        SSAPublisher.creditCredits(activity.getDeviceUuid(activity), 100);

        activity.findViewById(R.id.p4_button_supersonic).performClick();

        assertEquals("200", text(activity, R.id.p4_balance_text));
        assertEquals(200, SessionPrefs.getBalance(activity));
        assertTrue(redeem(activity, 0).isEnabled());
    }

    /**
     * controller.get() exists before setup, which gives the device id to credit in advance. setup
     * starts SponsorPay with that id and collects from both walls: 10 + 20 + 30 = 60.
     */
    @Test
    public void resumeCollectsCreditsFromBothWalls() {
        loginWith(10);
        ActivityController<DashboardActivity> controller = Robolectric.buildActivity(DashboardActivity.class);
        String deviceId = controller.get().getDeviceUuid(Screens.app());
        SponsorPayPublisher.creditCoins(deviceId, 20);
        SSAPublisher.creditCredits(deviceId, 30);

        DashboardActivity activity = controller.setup().get();

        assertEquals(deviceId, SponsorPay.userId);
        assertEquals("60", text(activity, R.id.p4_balance_text));
        assertEquals(60, SessionPrefs.getBalance(activity));
    }
}
