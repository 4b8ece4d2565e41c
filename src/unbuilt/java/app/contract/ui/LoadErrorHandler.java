/*
 * Coroutine exception handler passed with ContractTabListener's contract switch. It sends the
 * exception message, or an empty string, with ContractViewModel's class to
 * androidx.activity.b_2.d.
 */
package app.contract.ui;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class LoadErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public LoadErrorHandler() {
        // Registering under CoroutineExceptionHandler.Key lets a coroutine context find this
        // element as its exception handler.
        super(CoroutineExceptionHandler.Key);
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        String message = exception.getMessage();
        if (message == null) {
            message = "";
        }
        androidx.activity.b_2.d(ContractViewModel.class, message);
    }
}
