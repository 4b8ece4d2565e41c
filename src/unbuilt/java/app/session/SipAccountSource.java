package app.session;

import java.util.List;

import ln.d_2;

import net.calmelor.voiplib.models.SipAccount;

public interface SipAccountSource {
    /**
     * Returns Object; the account list arrives wrapped, through the continuation parameter.
     */
    Object loadAccounts(d_2<? super lh.a_2<? extends List<SipAccount>>> continuation);
}
