/*
 * Abstract base that combines UseCase with Delay; invokeOnTimeout forwards its arguments unchanged
 * to the interface's default implementation.
 */
package app.handler2;

import async.Delay;
import async.Disposable;
import async.UseCase;

public abstract class HandlerDispatcher extends UseCase implements Delay {

    @Override
    public Disposable invokeOnTimeout(long timeMillis, Runnable block, coroutines.Context context) {
        return Delay.DefaultImpls.invokeOnTimeout(timeMillis, block, context);
    }
}
