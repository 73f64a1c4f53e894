/*
 * The main screen: it shows the diamond balance kept in SessionPrefs, lists the orders stored in
 * DataManager, and opens two offer walls through listener classes. Credits arrive through
 * CurrencyServerListener and OfferWallCallbacks. Both write the prefs balance and then call
 * updateOrdersView. Every onResume starts SponsorPay, requests coins and fetches offer wall
 * credits, then re-reads the balance and orders. The user is looked up by the username in prefs,
 * and without one the screen redirects to FindAccountActivity.
 */
package com.prirara.followgram;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.prirara.followgram.adapter.OrderAdapter;
import com.prirara.followgram.config.AppConfig;
import com.prirara.followgram.storage.DataManager;
import com.prirara.followgram.storage.SessionPrefs;
import com.prirara.followgram.util.Logger;
import com.prirara.followgram.data.Order;
import com.prirara.followgram.data.User;
import com.sponsorpay.SponsorPay;
import com.sponsorpay.publisher.SponsorPayPublisher;
import com.supersonicads.sdk.SSAFactory;
import com.supersonicads.sdk.SSAPublisher;
import com.supersonicads.sdk.listeners.OnOfferWallListener;

import java.util.ArrayList;
import java.util.UUID;

public class DashboardActivity extends AppCompatActivity {
    private DataManager database = DataManager.getInstance(this);
    /**
     * Package-private so the credit callbacks can write the new balance to it.
     */
    TextView balanceText;
    private TextView addOrderButton;
    private RelativeLayout fyberButton;
    private RelativeLayout supersonicButton;
    /**
     * Orders the user has created
     */
    private ArrayList<Order> orders;
    private OrderAdapter ordersAdapter;
    private ListView ordersList;
    private TextView ordersEmptyText;
    /**
     * User who is ordering followers
     */
    User user;

    private View.OnClickListener addOrderListener = new OpenAddOrderListener(this);

    public View.OnClickListener fyberListener = new FyberClickListener(this);

    private View.OnClickListener supersonicListener = new SupersonicClickListener(this);

    /**
     * Passed to getOfferWallCredits. Credits then come back through its onOWAdCredited.
     */
    OnOfferWallListener offerWallListener = new OfferWallCallbacks(this);

    /**
     * Builds a device id from the device id, the SIM serial number and the Android id.
     * It is used as the user id for the offer walls
     * @param context this surrounding context
     * @return device id
     */
    String getDeviceUuid(Context context) {
        // getDeviceId and getSimSerialNumber need phone-state permission; without it they throw
        // SecurityException, which onResume's catch absorbs.
        final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        final String tmDevice, tmSerial, androidId;
        // The "" + prefix turns a null id into the text "null", so hashCode never sees null.
        tmDevice = "" + tm.getDeviceId();
        tmSerial = "" + tm.getSimSerialNumber();
        androidId = "" + android.provider.Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

        // The Android id hash fills the high 64 bits, and the device and SIM hashes fill the low
        // 64. Example: device hash 1 and serial hash 2 give low bits 0x0000000100000002. The same
        // inputs always give the same string.
        UUID deviceUuid = new UUID(androidId.hashCode(), ((long) tmDevice.hashCode() << 32) | tmSerial.hashCode());
        return deviceUuid.toString();
    }

    /**
     * Updates the view according to the state of the orders list
     */
    final void updateOrdersView() {
        // The adapter gets the current balance even when the list is empty.
        ordersAdapter.balance = SessionPrefs.getBalance(this);
        // With orders the adapter is notified and the empty text hidden. Otherwise only the empty
        // text is shown, and the adapter is not notified.
        if (orders.size() > 0) {
            ordersAdapter.notifyDataSetChanged();
            ordersEmptyText.setVisibility(View.GONE);
        } else {
            ordersEmptyText.setVisibility(View.VISIBLE);
        }
    }

    private void requestCoins() {
        // The request uses the application context. Its result goes to CurrencyServerListener,
        // which holds this activity.
        SponsorPayPublisher.requestNewCoins(this.getApplicationContext(), new CurrencyServerListener(this));
    }

    SSAPublisher offerWallPublisher;

    private void fetchOfferWallCredits() {
        // The device UUID serves as the user id. Results go to offerWallListener, which credits or
        // logs a failure.
        offerWallPublisher.getOfferWallCredits(AppConfig.appId, getDeviceUuid(this), offerWallListener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK return for request code 21946 triggers a new coin request. All other
        // results are ignored.
        if (requestCode == 21946 && resultCode == Activity.RESULT_OK) {
            requestCoins();
        }

    }

    /**
     * True between onResume and onPause.
     */
    public boolean resumed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);

        // Read once here for the adapter and the label. onResume reads it again.
        int balance = SessionPrefs.getBalance(this);

        user = database.getUser(SessionPrefs.getUsername(this));
        // finish() does not stop the rest of onCreate. The views and adapter below are still
        // built, with user null.
        if (user == null) {
            Intent findAccountActivityIntent = new Intent(this, FindAccountActivity.class);
            startActivity(findAccountActivityIntent);
            finish();
        }

        balanceText = (TextView) findViewById(R.id.p4_balance_text);
        addOrderButton = (TextView) findViewById(R.id.p4_add_order);
        fyberButton = (RelativeLayout) findViewById(R.id.p4_button_fyber);
        supersonicButton = (RelativeLayout) findViewById(R.id.p4_button_supersonic);

        ordersList = (ListView) findViewById(R.id.p4_orders_list);
        ordersEmptyText = (TextView) findViewById(R.id.p4_orders_list_empty_text);

        // This list goes to the adapter.
        orders = database.getOrders();

        ordersAdapter = new OrderAdapter(this, orders, balance, balanceText, user);
        ordersList.setAdapter(ordersAdapter);

        balanceText.setText(balance + "");

        Spannable spanHelp = new SpannableString(getString(R.string.p4_balance_help));
        // Colours only the character at index 1, because the span end is exclusive. The help
        // string must be at least 2 characters long.
        spanHelp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.orange_dark)), 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((TextView) findViewById(R.id.p4_balance_help)).setText(spanHelp);

        addOrderButton.setOnClickListener(addOrderListener);
        fyberButton.setOnClickListener(fyberListener);
        supersonicButton.setOnClickListener(supersonicListener);

        // Paired with onPause and onResume below and with release in onDestroy.
        offerWallPublisher = SSAFactory.getPublisherInstance(this);

        Tracker tracker = ((GFApplication) getApplication()).getTracker();
        if (tracker != null) {
            tracker.setScreenName("Dashboard");
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (offerWallPublisher != null) {
            offerWallPublisher.release(this);
        }
    }

    @Override
    protected void onPause() {
        resumed = false;
        super.onPause();

        if (offerWallPublisher != null) {
            offerWallPublisher.onPause(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;

        if (offerWallPublisher != null) {
            offerWallPublisher.onResume(this);
        }

        // start must come before the two credit requests. If any of the three throws a
        // RuntimeException, it is logged and the balance and orders below still refresh. A failure
        // in start skips both requests.
        try {
            SponsorPay.start(AppConfig.serverId, getDeviceUuid(this), AppConfig.appKey, this);
            requestCoins();
            fetchOfferWallCredits();
        } catch (RuntimeException e) {
            Logger.logDebug("DashboardActivity", e.getLocalizedMessage());
        }

        // Re-read because the credit callbacks write prefs. Their own results arrive later and
        // update the label again.
        int balance = SessionPrefs.getBalance(this);
        balanceText.setText(balance + "");

        // Replaces the field with a fresh list before updateOrdersView checks its size.
        orders = database.getOrders();
        updateOrdersView();
    }

    @Override
    protected void onStart() {
        // A dashboard left in the back stack after the username was cleared closes itself as soon
        // as it becomes visible again. super.onStart still runs, as the framework requires.
        if (SessionPrefs.getUsername(this) == null) {
            finish();
        }
        super.onStart();
    }
}
