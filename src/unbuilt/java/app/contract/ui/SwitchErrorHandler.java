/*
 * Coroutine exception handler that ContractStateCollector attaches when launching a
 * ContractLoader. It forwards the exception message with ContractViewModel's class to
 * androidx.activity.b_2.d.
 */
package app.contract.ui;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class SwitchErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public SwitchErrorHandler() {
        super(CoroutineExceptionHandler.Key);
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        String message = exception.getMessage();
        // A null message becomes an empty string, so the call below never receives null.
        if (message == null) {
            message = "";
        }
        androidx.activity.b_2.d(ContractViewModel.class, message);
    }
}
