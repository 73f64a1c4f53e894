/*
 * The login entry point. When a username is saved it forwards straight to the dashboard. Otherwise
 * it shows a username field and a next button, which starts disabled. NextButtonListener runs
 * ServerLoginTask on a background thread. That task calls showProgress, hideProgress and
 * openAddOrder here, and the first two post runnables to the UI thread. The resumed flag gates the
 * dialog and navigation, so nothing is shown or opened while the screen is paused.
 */
package com.prirara.followgram;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.prirara.followgram.storage.SessionPrefs;
import com.prirara.followgram.data.User;

public class FindAccountActivity extends AppCompatActivity {
    /**
     * True only between onResume and onPause. Checked by openAddOrder and by both progress
     * runnables.
     */
    boolean resumed = false;
    EditText usernameField;
    LinearLayout nextButton;
    ProgressDialog progressDialog;

    TextWatcher usernameWatcher = new UsernameWatcher(this);
    View.OnClickListener nextClickListener = new NextButtonListener(this);

    /**
     * Shows the progress dialog on the UI thread
     * @param activity unused
     */
    void showProgress(Activity activity) {
        // The activity argument is ignored, and this activity's dialog is always used.
        runOnUiThread(new ShowProgressRunnable(this));
    }

    void openAddOrder(User user) {
        // If the screen is paused when login finishes, nothing opens and the user stays on this
        // screen.
        if (resumed) {
            Intent intent = new Intent(this, AddOrderActivity.class);
            intent.putExtra("user", user);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Remove progress bar
     */
    final void hideProgress() {
        // Called from the login thread. The dismissal itself happens on the UI thread.
        runOnUiThread(new HideProgressRunnable(this));
    }

    /**
     * @return if user is logged in
     */
    private boolean isLoggedIn() {
        return SessionPrefs.getUsername(this) != null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_account);

        // When forwarding, the fields below are never set and progressDialog stays null, which is
        // why onPause checks it.
        if (isLoggedIn()) {
            Intent intent = new Intent(this, DashboardActivity.class);
            startActivity(intent);
            finish();
        } else {
            usernameField = (EditText) findViewById(R.id.p1_username);
            nextButton = (LinearLayout) findViewById(R.id.p1_button_next);

            usernameField.addTextChangedListener(usernameWatcher);
            nextButton.setOnClickListener(nextClickListener);
            // Stays disabled until UsernameWatcher enables it.
            nextButton.setEnabled(false);

            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getResources().getString(R.string.loader_check_user));

            Tracker tracker = ((GFApplication) getApplication()).getTracker();
            if (tracker != null) {
                tracker.setScreenName("Find account");
                tracker.send(new HitBuilders.ScreenViewBuilder().build());
            }
        }
    }

    @Override
    protected void onPause() {
        resumed = false;

        // Dismissing on pause keeps the dialog from outliving the visible screen.
        // ShowProgressRunnable will not show it again while paused.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        super.onPause();
    }

    @Override
    protected void onResume() {
        resumed = true;
        super.onResume();
    }
}
