/*
 * Runs one network job per execute call on a new thread and hands its result or failure to
 * listeners on the main looper. onPreExecute runs first on the calling thread, then
 * doNetworkAction runs on the worker. Every outcome goes through post, which marks the task
 * complete and skips the listener once abort has set aborted. The complete and generic listeners
 * are read only when the posted action runs, so they may be set after execute as long as that
 * happens before the outcome arrives.
 */
package com.jalronor.net;

import android.os.Handler;
import android.os.Looper;

import java.net.ConnectException;

/**
 * Runs doNetworkAction on its own thread and reports the outcome on the main thread. A
 * ConnectException goes to the network-unavailable listener when one is set, any other failure
 * to the generic one. After abort no listener is called.
 */
public abstract class NetworkTask<Params, Progress, Result> {

    public interface OnCompleteListener<Result> {
        void onComplete(Result result);
    }

    public interface OnGenericExceptionListener {
        void onGenericException(Exception exception);
    }

    public interface OnNetworkUnavailableListener {
        void onNetworkUnavailable(ConnectException connectException);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnCompleteListener<Result> onCompleteListener;
    private OnGenericExceptionListener onGenericExceptionListener;
    private OnNetworkUnavailableListener onNetworkUnavailableListener;
    private Thread thread;
    /**
     * Both flags are volatile because different threads touch them: complete is written on the
     * main thread, and aborted is written by whichever thread calls abort.
     */
    private volatile boolean complete = false;
    private volatile boolean aborted = false;

    protected void onPreExecute() {
    }

    protected abstract Result doNetworkAction() throws Exception;

    public void setOnCompleteListener(OnCompleteListener<Result> listener) {
        onCompleteListener = listener;
    }

    public void setOnGenericExceptionListener(OnGenericExceptionListener listener) {
        onGenericExceptionListener = listener;
    }

    public void setOnNetworkUnavailableListener(OnNetworkUnavailableListener listener) {
        onNetworkUnavailableListener = listener;
    }

    public void execute() {
        onPreExecute();
        thread = new Thread(() -> {
            try {
                Result result = doNetworkAction();
                post(() -> {
                    if (onCompleteListener != null) onCompleteListener.onComplete(result);
                });
            } catch (ConnectException e) {
                // This listener is chosen on the worker thread at the moment of failure, so a
                // network-unavailable listener set after that point is not used.
                if (onNetworkUnavailableListener != null) {
                    post(() -> onNetworkUnavailableListener.onNetworkUnavailable(e));
                } else {
                    postGenericException(e);
                }
            } catch (Exception e) {
                postGenericException(e);
            }
        });
        thread.start();
    }

    private void postGenericException(Exception e) {
        post(() -> {
            if (onGenericExceptionListener != null) onGenericExceptionListener.onGenericException(e);
        });
    }

    private void post(Runnable action) {
        mainHandler.post(() -> {
            // complete turns true even for an aborted task, so isComplete reports that an outcome
            // arrived, not that a listener ran.
            complete = true;
            if (!aborted) action.run();
        });
    }

    public void abort() {
        aborted = true;
        // Interrupting stops only work that responds to interrupts; any result that still arrives
        // is dropped by the aborted check in post.
        if (thread != null) thread.interrupt();
    }

    public boolean isComplete() {
        return complete;
    }
}
