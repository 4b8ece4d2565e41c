package app.contract.ui;

import hq.b0_2;

/**
 * Coroutine exception handler for contract loading; it logs the message under the view model's
 * class and swallows the error.
 */
public final class LoadErrorHandler extends ln.a_2 implements b0_2 {
    public LoadErrorHandler() {
        super(b0_2.a_2.a);
    }

    @Override // hq.b0_2
    public final void handleException(ln.f_2 f_2Var, Throwable th) {
        String message = th.getMessage();
        if (message == null) {
            // A null message is logged as an empty string so the logging call never receives null.
            message = "";
        }
        androidx.activity.b_2.d(ContractViewModel.class, message);
    }
}
