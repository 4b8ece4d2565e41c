/*
 * Both suspend calls take an entity id and complete with Unit, so access, company and request-sent
 * states are observed only through the three LiveData getters.
 */
package net.calmelor.partner.delegates;

import androidx.lifecycle.LiveData;

import fs.ConnectionRequestState;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import net.calmelor.partner.api.model.appeal.AppealAccess;
import net.calmelor.partner.api.model.appeal.AppealWantResponse;

public interface ZhKHMainDelegate {

    Object loadData(long entId, Continuation<? super Unit> cont);

    LiveData<ConnectionRequestState<AppealAccess>> getAccess();

    LiveData<ConnectionRequestState<String>> getCompany();

    Object sendAppealRequest(final long entId, Continuation<? super Unit> cont);
    LiveData<ConnectionRequestState<AppealWantResponse>> getSendRequestState();
}
