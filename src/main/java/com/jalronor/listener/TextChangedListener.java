package com.jalronor.listener;

import android.text.TextWatcher;

/**
 * TextWatcher with empty before and on callbacks, so callers implement only afterTextChanged.
 */
public abstract class TextChangedListener implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
