/*
 * Text listener for the username field; only the after-change hook does work, reading the final
 * text length.
 */
package com.prirara.followgram;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Enables the next button on FindAccountActivity while the username field holds text
 */
class UsernameWatcher implements TextWatcher {
    final FindAccountActivity activity;

    UsernameWatcher(FindAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any character, even a single space, enables the button; clearing the field disables it
        // again.
        activity.nextButton.setEnabled(s.length() > 0);
    }
}
