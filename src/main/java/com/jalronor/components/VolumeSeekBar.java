/*
 * Provides a vertical slider tied to the device's music stream volume, using the same
 * `volume_seek_bar` layout as the brightness control. Setup takes the range from the stream's
 * maximum and the starting point from its current level. Each slider move then sets the stream
 * volume and updates the icon. While the view is attached to a window, a broadcast receiver picks
 * up volume changes made elsewhere, such as hardware keys, and moves the slider to match.
 */
package com.jalronor.components;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalronor.R;
import com.jalronor.listener.SeekBarChangeListener;

public class VolumeSeekBar extends ConstraintLayout {
    private VerticalSeekBar seekBar;
    private ImageView volumeIcon;
    /**
     * The value 15 only holds until `init` replaces it with the stream's real maximum.
     * `updateIcon` also uses it for its thresholds.
     */
    private int maxVolume = 15;
    public VolumeSeekBar(Context context) {
        super(context);
        init(context, null);
    }

    public VolumeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public VolumeSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.volume_seek_bar, this, true);
        seekBar = findViewById(R.id.seekBar);
        volumeIcon = findViewById(R.id.icon);
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        seekBar.setMax(maxVolume);
        // Set the initial volume level
        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Set before the listener is attached, so the starting value is not written back to the
        // stream.
        seekBar.setProgress(currentVolume);
        updateIcon(currentVolume);
        // Set a volume change listener
        seekBar.setOnSeekBarChangeListener(new SeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Flags 0 means no system volume panel or sound plays while the user drags.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
                updateIcon(progress);
            }
        });
    }
    /**
     * Moving the slider here also fires the seek bar listener, which writes the same volume back
     * to the music stream.
     */
    private BroadcastReceiver volumeChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The broadcast does not say which stream changed, so the music stream level is read
            // again every time.
            if (intent.getAction().equals("android.media.VOLUME_CHANGED_ACTION")) {
                AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                seekBar.setProgress(currentVolume);
                updateIcon(currentVolume);
            }
        }
    };
    /**
     * Splits the range into thirds using integer division. With a maximum of 15, the thresholds
     * are 5 and 10: 0 is mute, 1–4 is down, 5–9 is normal and 10–15 is up.
     */
    public void updateIcon(int progress) {
        if(progress == 0){
            volumeIcon.setImageResource(R.drawable.ic_volume_mute);
        }else if(progress < maxVolume / 3){
            volumeIcon.setImageResource(R.drawable.ic_volume_down);

        }else if(progress < maxVolume * 2 / 3){
            volumeIcon.setImageResource(R.drawable.ic_volume);
        }else{
            volumeIcon.setImageResource(R.drawable.ic_volume_up);
        }
    }
    /**
     * Registration here pairs with unregistration on detach. Unregistering a receiver that is not
     * registered throws `IllegalArgumentException`, so the two must stay matched.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getContext().registerReceiver(volumeChangeReceiver, new IntentFilter("android.media.VOLUME_CHANGED_ACTION"));
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering before the super call stops broadcasts from updating a view that is being
        // detached.
        getContext().unregisterReceiver(volumeChangeReceiver);
        super.onDetachedFromWindow();
    }
}
