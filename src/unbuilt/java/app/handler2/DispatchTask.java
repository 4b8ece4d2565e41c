/*
 * Wraps a continuation and a HandlerScheduler as a Runnable, so they can be queued wherever a
 * Runnable is accepted. When run, it resumes the continuation in that scheduler with Unit as the
 * result.
 */
package app.handler2;

import async.Resumable;
import async.ResumableImpl;

import lang.Unit;

public final class DispatchTask implements Runnable {
    public final Resumable dispatcher;
    public final HandlerScheduler block;

    public DispatchTask(ResumableImpl continuation, HandlerScheduler scheduler) {
        this.dispatcher = continuation;
        this.block = scheduler;
    }

    @Override
    public final void run() {
        this.dispatcher.resumeIn(this.block, Unit.INSTANCE);
    }
}
