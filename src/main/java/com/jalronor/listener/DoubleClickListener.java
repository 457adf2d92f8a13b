package com.jalronor.listener;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * Touch listener that acts only on double taps; other gestures do nothing.
 */
public class DoubleClickListener implements View.OnTouchListener {

    private OnDoubleTapListener onDoubleTapListener;
    private GestureDetector gestureDetector;

    public DoubleClickListener(@NonNull Context context, @NonNull OnDoubleTapListener onDoubleTapListener) {
        this.onDoubleTapListener = onDoubleTapListener;
        this.gestureDetector = new GestureDetector(context, new GestureListener());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // A touch counts as consumed when the detector handles it. On a view that is not
        // clickable the touch-down is consumed too, or the rest of the gesture, and with it the
        // second tap, would not reach this listener.
        return gestureDetector.onTouchEvent(event) || !v.isClickable() && event.getActionMasked() == MotionEvent.ACTION_DOWN;
    }

    public interface OnDoubleTapListener {
        void onDoubleTap();
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // A double tap is still consumed when no listener is set.
            if (onDoubleTapListener == null) return true;

            onDoubleTapListener.onDoubleTap();
            return true;
        }
    }
}
