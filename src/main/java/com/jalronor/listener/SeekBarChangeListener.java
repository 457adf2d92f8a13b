package com.jalronor.listener;

import android.widget.SeekBar;

/**
 * Seek bar listener with empty tracking callbacks, so callers implement only onProgressChanged.
 */
public abstract class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
