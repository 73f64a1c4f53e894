/*
 * Lets the user choose how many followers to order on a seek bar and shows what that costs in
 * diamonds. Separate listener classes handle the clicks: one creates the order, the other changes
 * account. onCreate reads the user from the "user" intent extra and the server settings id from
 * session prefs. CreateOrderClickListener later reads both of these fields. Seek bar progress is
 * an offset from minFollowers, and every place that prices an order multiplies followers by
 * diamondsPerFollower. On Honeycomb and later, a global layout listener keeps a floating hint
 * above the thumb.
 */
package com.prirara.followgram;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.prirara.followgram.storage.SessionPrefs;
import com.prirara.followgram.util.Logger;
import com.prirara.followgram.data.User;

public class AddOrderActivity extends AppCompatActivity {
    /**
     * Adds up getLeft of the child and of each ancestor until it reaches parent, which gives the
     * child's x offset in parent's coordinates. parent must be an ancestor of child, because each
     * step casts the next getParent() to View.
     */
    private int getLeftRelativeTo(View child, View parent) {
        if (child.getParent() == parent) return child.getLeft();
        else {
            return child.getLeft() + getLeftRelativeTo((View) child.getParent(), parent);
        }
    }

    /**
     * Does the same walk as getLeftRelativeTo, but sums getTop for the vertical offset. parent
     * must again be an ancestor of child.
     */
    private int getTopRelativeTo(View child, View parent) {
        if (child.getParent() == parent)
            return child.getTop();
        else {
            return child.getTop() + getTopRelativeTo((View) child.getParent(), parent);
        }
    }

    /**
     * User who is ordering followers
     */
    User user;
    /**
     * Server settings id saved at login; 0 means the order is not created
     */
    int serverSettingsId = 0;

    /**
     * The listeners are built while the activity is being constructed, but they only read its
     * fields when they fire, which is after onCreate has filled them in.
     */
    View.OnClickListener createOrderListener = new CreateOrderClickListener(this);
    View.OnClickListener changeAccountListener = new ChangeAccountClickListener(this);
    private SeekBar.OnSeekBarChangeListener seekBarListener = new AmountSeekBarListener(this);

    SeekBar seekBar;

    private RelativeLayout rootLayout;
    private LinearLayout hintLayout;
    private TextView seekBarHintText;
    private TextView usernameText;
    private ImageView userPic;
    private TextView followersText;
    private TextView diamondsText;
    private TextView createOrderButton;
    private TextView changeAccountButton;
    /**
     * Whether the activity is resumed
     */
    private boolean resumed = false;

    /**
     * Seek bar range and the price of one follower in diamonds
     */
    public int minFollowers = 100;
    /**
     * moveHint divides by maxFollowers - minFollowers and treats it as the seek bar's full span,
     * so the two must differ and the bar's max must match that span.
     */
    public int maxFollowers = 20000;
    public int diamondsPerFollower = 2;

    void showCounts(int followers, int diamonds) {
        followersText.setText(" "+followers+" ");
        diamondsText.setText(" "+diamonds+" ");
    }

    /**
     * Progress 0 means minFollowers. With the defaults, progress 9900 gives 100 + 9900 = 10000
     * followers.
     */
    int getFollowersForBar(SeekBar seekBar) {
        return minFollowers + seekBar.getProgress();
    }

    /**
     * Centres the hint over the thumb and lines the hint's bottom edge up with the bar's top edge.
     */
    void moveHint(SeekBar seekBar) {
        // Subtracting half the hint width makes the x offset below land the hint's centre, not its
        // left edge, on the thumb.
        int seekLeft = getLeftRelativeTo(this.seekBar, this.rootLayout) - hintLayout.getWidth() / 2;
        int seekTop = getTopRelativeTo(this.seekBar, this.rootLayout) - hintLayout.getHeight();
        // Takes progress as a fraction of the span and scales it by the track width without
        // padding. Example: progress 9900 of 19900, on a 1000 px bar with 20 px padding each side,
        // gives round(0.4975 × 960) = 478.
        int thumbPosition = Math.round( (float)seekBar.getProgress() / (maxFollowers-minFollowers) * (seekBar.getWidth()-seekBar.getPaddingLeft()-seekBar.getPaddingRight()) );
        // Adds the left padding back because the thumb track starts after it.
        this.hintLayout.setX(seekLeft + thumbPosition + seekBar.getPaddingLeft());
        this.hintLayout.setY(seekTop);

        // The label shows the follower count, not the raw progress.
        this.seekBarHintText.setText(""+getFollowersForBar(seekBar));
    }

    /**
     * The listener is attached before progress is set. The counts are then written explicitly,
     * whatever the listener did. With the defaults the starting progress is 20000 / 2 − 100 =
     * 9900, which is 10000 followers for 20000 diamonds.
     */
    private void initSeekBar() {
        seekBar = (SeekBar) findViewById(R.id.p3_seekBar);
        seekBar.setOnSeekBarChangeListener(this.seekBarListener);

        //init text values and seek bar position
        seekBar.setProgress(maxFollowers / 2 - minFollowers);
        int followers = getFollowersForBar(seekBar);

        showCounts(followers, followers * diamondsPerFollower);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_order);

        // The "user" extra must be present, because the username line below dereferences it.
        user = getIntent().getParcelableExtra("user");
        // ServerLoginTask stores this value before the screen opens. CreateOrderClickListener
        // branches on whether it is 0.
        serverSettingsId = SessionPrefs.getServerSettingsId(this);
        Logger.logDebug("AddOrderActivity", "serverSettingsID: " + serverSettingsId);

        seekBarHintText = (TextView) findViewById(R.id.seekbar_hint_text);
        rootLayout = (RelativeLayout) findViewById(R.id.root);
        hintLayout = (LinearLayout) findViewById(R.id.seekbar_hint);
        usernameText = (TextView) findViewById(R.id.p3_username_text);
        userPic = (ImageView) findViewById(R.id.p3_userpic);
        followersText = (TextView) findViewById(R.id.p3_total_text_followers);
        diamondsText = (TextView) findViewById(R.id.p3_total_text_diamonds);
        createOrderButton = (TextView) findViewById(R.id.p3_button_create_order);
        changeAccountButton = (TextView) findViewById(R.id.p3_button_change_account);

        usernameText.setText(user.getUsername());

        createOrderButton.setOnClickListener(createOrderListener);
        changeAccountButton.setOnClickListener(changeAccountListener);

        // Must run after the text views are found, because showCounts writes to them.
        initSeekBar();

        //Track screen view
        Tracker tracker = ((GFApplication) getApplication()).getTracker();
        if (tracker != null) {
            tracker.setScreenName("Add order");
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
        }

        // The hint is placed with setX and setY, which only exist from API 11. On older versions
        // the hint keeps the visibility and position given by the layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            hintLayout.setVisibility(View.VISIBLE);
            // This listener is never removed, so the hint is repositioned after every layout pass,
            // not just the first one.
            rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new SeekBarLayoutListener(this));
        }
    }

    @Override
    protected void onResume() {
        resumed = true;
        super.onResume();
    }

    @Override
    protected void onPause() {
        resumed = false;
        super.onPause();
    }
}
