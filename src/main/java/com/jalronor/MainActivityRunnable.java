/*
 * Keeps a MainActivity reference passed to its constructor; its run method does nothing.
 */
package com.jalronor;

public final class MainActivityRunnable implements Runnable {

    public final MainActivity mainActivity;

    public MainActivityRunnable(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void run() {
    }
}
