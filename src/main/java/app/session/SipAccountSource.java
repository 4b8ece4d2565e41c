/*
 * Exposes one Kotlin suspend-style call, marked by its Continuation parameter, that yields a load
 * result wrapping a list of SIP accounts.
 */
package app.session;

import java.util.List;

import kotlin.coroutines.Continuation;

import app.data.LoadResult;

import net.calmelor.voiplib.models.SipAccount;

public interface SipAccountSource {
    Object loadSipAccount(Continuation<? super LoadResult<? extends List<SipAccount>>> continuation);
}
