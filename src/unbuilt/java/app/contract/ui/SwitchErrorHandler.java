package app.contract.ui;

import hq.b0_2;

/**
 * Handler for the reload started when contract info is invalid; it logs the message and swallows
 * the error.
 */
public final class SwitchErrorHandler extends ln.a_2 implements b0_2 {
    public SwitchErrorHandler() {
        super(b0_2.a_2.a);
    }

    @Override // hq.b0_2
    public final void handleException(ln.f_2 f_2Var, Throwable th) {
        String message = th.getMessage();
        // Null messages become empty so the log call always gets a string.
        if (message == null) {
            message = "";
        }
        androidx.activity.b_2.d(ContractViewModel.class, message);
    }
}
