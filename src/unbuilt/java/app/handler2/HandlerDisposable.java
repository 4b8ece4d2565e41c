/*
 * Cancels a runnable scheduled on a HandlerScheduler's Android Handler. dispose() calls
 * removeCallbacks for that runnable, which drops any pending posts of it but does not stop a run
 * already in progress.
 */
package app.handler2;

import android.os.Handler;

import async.Disposable;

public final class HandlerDisposable implements Disposable {
    public final HandlerScheduler handler;
    public final Runnable task;

    public HandlerDisposable(HandlerScheduler scheduler, Runnable runnable) {
        this.handler = scheduler;
        this.task = runnable;
    }

    @Override
    public final void dispose() {
        Handler handler = this.handler.handler;
        Runnable runnable = this.task;
        handler.removeCallbacks(runnable);
    }
}
