/*
 * Performs the login off the UI thread. It shows progress, fetches the server settings through
 * Retrofit from AppConfig.serverUrl, and stores their id in prefs. Only when that id is 1 does it
 * also save the username to prefs and the user to DataManager. It then opens the add-order screen
 * and hides the dialog. A RetrofitError hides progress, shows the no-internet dialog and returns
 * early.
 */
package com.prirara.followgram;

import com.prirara.followgram.config.AppConfig;
import com.prirara.followgram.storage.DataManager;
import com.prirara.followgram.storage.SessionPrefs;
import com.prirara.followgram.util.ConnectionUtils;
import com.prirara.followgram.util.Logger;
import com.prirara.followgram.data.RESTRequest;
import com.prirara.followgram.data.User;

import retrofit.RestAdapter;
import retrofit.RetrofitError;

/**
 * Fetches the server settings, saves the user's data when allowed and opens the add order activity
 * It shows a loading indicator while the work is done; meant to run on a separate thread
 */
class ServerLoginTask implements Runnable {
    final NextButtonListener listener;
    final User user;

    ServerLoginTask(NextButtonListener nextButtonListener, User user) {
        this.listener = nextButtonListener;
        this.user = user;
    }

    @Override
    public void run() {
        //show progress bar on an UI thread
        listener.activity.showProgress(listener.activity);

        RestAdapter restAdapter = new RestAdapter.Builder().setEndpoint(AppConfig.serverUrl).build();
        RESTRequest request = restAdapter.create(RESTRequest.class);
        //wait for server response; on failure hide progress bar and tell the user to try again
        RESTRequest.ServerSettings serverSettings;
        try {
            // This call blocks until the server answers, which is why the task runs on its own
            // thread.
            serverSettings = request.getServerSettings();
        } catch (RetrofitError e) {
            listener.activity.hideProgress();
            ConnectionUtils.showNoInternetDialog(listener.activity, listener.activity.resumed);
            return;
        }
        Logger.logDebug("FindAccountActivity", "ServerSettings.ID: " + serverSettings.id);
        // Stored for any id. AddOrderActivity reads it and CreateOrderClickListener branches on
        // it.
        SessionPrefs.setServerSettingsId(listener.activity, serverSettings.id);

        //save user's name in database and prefs and start next activity
        if (serverSettings.id == 1) {
            // For any other id no username is saved, so FindAccountActivity still treats the user
            // as logged out.
            SessionPrefs.setUsername(listener.activity, user.getUsername());
            DataManager.getInstance(listener.activity).saveUser(user);
        }
        // Does nothing if the screen was paused meanwhile. Progress is hidden either way.
        listener.activity.openAddOrder(user);
        //hide progress bar on an UI thread
        listener.activity.hideProgress();
    }
}
