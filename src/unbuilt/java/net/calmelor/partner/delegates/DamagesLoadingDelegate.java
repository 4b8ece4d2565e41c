/*
 * loadDamages returns its ApiResult straight through the continuation, while three LiveData
 * getters expose damages, edds and a merged sorted list, each wrapped in ConnectionRequestState.
 */
package net.calmelor.partner.delegates;

import androidx.lifecycle.LiveData;

import ds.ApiResult;

import fs.ConnectionRequestState;

import java.util.List;

import kotlin.coroutines.Continuation;

import net.calmelor.partner.api.model.Damage;

public interface DamagesLoadingDelegate {
    Object loadDamages(Continuation<? super ApiResult<? extends List<Damage>>> cont);
    LiveData<ConnectionRequestState<List<Damage>>> getDamages();
    LiveData<ConnectionRequestState<List<Damage>>> getEdds();
    LiveData<ConnectionRequestState<List<Damage>>> getMergedSortedDamages();

}
