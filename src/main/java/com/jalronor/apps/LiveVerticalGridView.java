/*
 * Single-column Leanback vertical list that wraps D-pad selection from the last row to the first
 * and back while looping is on, which is the default. It also keeps a page index that callers set
 * and read through setPage and getPage; the key handling does not use it.
 */
package com.jalronor.apps;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.GridLayoutManager;

public class LiveVerticalGridView extends VerticalGridView {

    private int currentPage;
    private boolean isLoopEnabled;

    public LiveVerticalGridView(Context context) {
        super(context);
        initialize(context);
    }

    public LiveVerticalGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public LiveVerticalGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    /**
     * Every constructor ends here, so looping starts enabled and the page starts at 0. A span
     * count of 1 gives one item per row.
     */
    private void initialize(Context context) {
        currentPage = 0;
        isLoopEnabled = true;
        setLayoutManager(new GridLayoutManager(context, 1));
    }

    public int getPage() {
        return currentPage;
    }

    public void setPage(int page) {
        this.currentPage = page;
    }

    public void setLoop(boolean loopEnabled) {
        this.isLoopEnabled = loopEnabled;
    }

    // Wraps the selection around at the list ends when looping is enabled
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int selectedPosition = getSelectedPosition();
        int newPosition = 0;
        // Only key-down events can wrap; key-up events and other keys go straight to the default
        // handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            boolean handled = false;
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_DPAD_UP:
                    // With 10 items, UP on position 0 selects 9 and DOWN on position 9 selects 0.
                    // Anywhere else in the list the default movement applies.
                    if (selectedPosition == 0 && this.isLoopEnabled) {
                        newPosition = getAdapter().getItemCount() - 1;
                        handled = true;
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    if (selectedPosition == getAdapter().getItemCount() - 1 && this.isLoopEnabled) {
                        newPosition = 0;
                        handled = true;
                    }
                    break;
                default:
                    break;
            }
            if (handled) {
                setSelectedPosition(newPosition);
                // Returning true consumes the event, so the default handler does not also move the
                // selection.
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }
}
