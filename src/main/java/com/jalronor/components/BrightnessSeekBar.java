/*
 * Provides a vertical slider with a light icon that changes the brightness of one window only, not
 * the system setting. It reuses the `volume_seek_bar` layout. The slider starts at the value from
 * `Utils.getSystemBrightness` and runs from 0 to 255. Each move sets the window's
 * `screenBrightness` to progress divided by 255. A window must be supplied through `setWindow`;
 * until then, moving the slider has no effect.
 */
package com.jalronor.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalronor.R;
import com.jalronor.listener.SeekBarChangeListener;
import com.jalronor.utils.Utils;

public class BrightnessSeekBar extends ConstraintLayout {
    private VerticalSeekBar seekBar;
    private ImageView brightnessIcon;
    /**
     * Used both as the slider maximum and, as the literal 255, as the divisor in the listener.
     */
    private int maxValue = 255; // Maximum brightness value
    private Window window;
    public BrightnessSeekBar(Context context) {
        super(context);
        init(context, null);
    }

    public BrightnessSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BrightnessSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.volume_seek_bar, this, true);
        seekBar = findViewById(R.id.seekBar);
        brightnessIcon = findViewById(R.id.icon);
        brightnessIcon.setImageResource(R.drawable.ic_light);
        seekBar.setMax(maxValue);
        // The initial position is set before the listener is attached, so it never writes a
        // brightness to the window.
        seekBar.setProgress(Utils.getSystemBrightness(context));// Initial progress
        // Set a SeekBar change listener
        seekBar.setOnSeekBarChangeListener(new SeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Float division maps the slider to 0..1; for example, progress 128 gives 128/255f
                // ≈ 0.502. Integer division would give 0 for every value except 255.
                float brightness = progress / 255f;
                // When no window has been set yet, the change is dropped silently.
                if (window != null) {
                    WindowManager.LayoutParams lp = window.getAttributes();
                    lp.screenBrightness = brightness;
                    window.setAttributes(lp);
                }
            }
        });
    }
    private void updateIcon(int progress) {
    }
    /**
     * Must be called by the host before the slider can change anything.
     */
    public void setWindow(Window window){
        this.window = window;
    }
}
