/*
 * Passes the message of each uncaught coroutine exception to b_2.d, together with
 * MainViewModel.class.
 */
package app.viewmodel2;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ErrorLoggingHandlerA extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        String message = exception.getMessage();
        // A null message becomes "", so d always receives a string.
        if (message == null) {
            message = "";
        }
        androidx.activity.b_2.d(MainViewModel.class, message);
    }

    public ErrorLoggingHandlerA() {
        // The standard handler key makes this replace any other exception handler when contexts
        // are combined.
        super(CoroutineExceptionHandler.Key);
    }
}
