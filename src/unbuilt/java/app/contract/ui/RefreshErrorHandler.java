/*
 * Coroutine exception handler matching LoadErrorHandler: each exception's message, or an empty
 * string when it has none, goes to androidx.activity.b_2.d with ContractViewModel's class.
 */
package app.contract.ui;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class RefreshErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public RefreshErrorHandler() {
        // The Key makes a coroutine context treat this element as its exception handler.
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
