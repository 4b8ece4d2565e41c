package app.contract.ui;

import hq.b0_2;

/**
 * Refresh failures are logged under the view model's class and otherwise swallowed.
 */
public final class RefreshErrorHandler extends ln.a_2 implements b0_2 {
    public RefreshErrorHandler() {
        super(b0_2.a_2.a);
    }

    @Override // hq.b0_2
    public final void handleException(ln.f_2 f_2Var, Throwable th) {
        String message = th.getMessage();
        // Null messages are replaced with an empty string before logging.
        if (message == null) {
            message = "";
        }
        androidx.activity.b_2.d(ContractViewModel.class, message);
    }
}
