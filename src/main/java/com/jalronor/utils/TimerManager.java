/*
 * Counts down in fixed-delay ticks on a Handler and runs a callback when the count reaches zero.
 * restart() refills the count so the deadline moves forward, and cancel() drops the pending tick.
 */
package com.jalronor.utils;

import android.os.Handler;
import android.os.SystemClock;

public class TimerManager {
    private Handler handler = new Handler();
    private long timeout = 1000;
    private int maxTime = 10*1000;
    private boolean isStartedTimer = false;
    private int ticksLeft;
    private Runnable task;

    public TimerManager() {
    }

    /**
     * maxTime counts ticks, not milliseconds, so 10 ticks with a 1000 ms delay finish after about
     * ten seconds. The first tick runs at once on the calling thread, so a maxTime of 0 fires
     * onFinish immediately.
     */
    public void start(int maxTime, Runnable onFinish, long delay) {
        this.timeout = delay;
        this.maxTime = maxTime;
        // While running, a repeated start only stores the new delay and count without resetting
        // ticksLeft.
        if (isStartedTimer)
            return;
        ticksLeft = maxTime;
        isStartedTimer = true;
        task = new Runnable() {
            @Override
            public void run() {
                if (ticksLeft==0){
                    isStartedTimer = false;
                    cancel();
                    onFinish.run();
                }else
                    runNextTask();
            }
        };
        task.run();
    }

    public void restart(){
        ticksLeft = maxTime;
    }

    public void cancel(){
        isStartedTimer = false;
        handler.removeCallbacks(task);
    }

    private void runNextTask() {
        ticksLeft--;
        handler.postAtTime(task, SystemClock.uptimeMillis() + timeout);
    }


}
