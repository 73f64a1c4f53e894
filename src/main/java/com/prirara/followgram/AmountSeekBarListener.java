/*
 * Keeps the follower and diamond totals on AddOrderActivity in step with the seek bar. It turns
 * progress into followers by adding minFollowers and prices them at diamondsPerFollower.
 */
package com.prirara.followgram;

import android.widget.SeekBar;

/**
 * On change listener for the add order seek bar
 */
class AmountSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final AddOrderActivity activity;

    AmountSeekBarListener(AddOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Example with the defaults: progress 400 gives 500 followers and 1000 diamonds.
        int followers = activity.minFollowers + progress;

        activity.showCounts(followers, followers * activity.diamondsPerFollower);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // When a drag ends, the totals are recomputed from the bar's current progress. This
        // matches the last onProgressChanged call.
        int followers = activity.getFollowersForBar(seekBar);

        activity.showCounts(followers, followers*activity.diamondsPerFollower);
    }
}
