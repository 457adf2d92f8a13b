/*
 * Leanback horizontal row that, while looping is on, turns a left press on the first item into a
 * jump to the last and a right press on the last into a jump to the first. Every other key event
 * goes to the leanback grid unchanged. Looping starts on, and setLoop switches it.
 */
package com.jalronor.apps;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

/**
 * Leanback row whose left and right keys wrap between the first and last items while looping is
 * enabled.
 */
public class HorizontalGridView extends androidx.leanback.widget.HorizontalGridView {
    /**
     * Read on each key-down, so a setLoop call takes effect on the next press.
     */
    private boolean isLoopEnabled = true;

    public HorizontalGridView(Context context) {
        super(context);
    }

    public HorizontalGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setLoop(boolean loopEnabled) {
        this.isLoopEnabled = loopEnabled;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-down is intercepted; the matching key-up still reaches the base grid.
        if (isLoopEnabled && event.getAction() == KeyEvent.ACTION_DOWN && getAdapter() != null) {
            // Example: 5 items gives last 4, so left on 0 selects 4 and right on 4 selects 0.
            int last = getAdapter().getItemCount() - 1;
            int selectedPosition = getSelectedPosition();
            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT && selectedPosition == 0) {
                setSelectedPosition(last);
                return true;
            }
            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT && selectedPosition == last) {
                setSelectedPosition(0);
                return true;
            }
        }
        // Moves inside the row are left to the grid's own navigation.
        return super.dispatchKeyEvent(event);
    }
}
