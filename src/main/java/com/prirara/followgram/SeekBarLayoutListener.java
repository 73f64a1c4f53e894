/*
 * Runs after every global layout pass of the add-order root and repositions the hint. View widths
 * only exist after layout, so moveHint would compute with zero sizes if it ran earlier.
 */
package com.prirara.followgram;

import android.view.ViewTreeObserver;

/**
 * On global layout listener for the seek bar
 * Places the seek bar hint once the layout is done
 */
class SeekBarLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final AddOrderActivity activity;

    SeekBarLayoutListener(AddOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        activity.moveHint(activity.seekBar);
    }
}
