/*
 * Pairs a suspend loadAppeals that completes with Unit with a LiveData getter through which the
 * appeal list and its request state are observed.
 */
package net.calmelor.partner.delegates;

import androidx.lifecycle.LiveData;

import fs.ConnectionRequestState;

import kotlin.Unit;

import java.util.List;

import kotlin.coroutines.Continuation;

import net.calmelor.partner.api.model.appeal.api.Appeal;

public interface AppealsLoadingDelegate {
    Object loadAppeals(Continuation<? super Unit> cont);
    LiveData<ConnectionRequestState<List<Appeal>>> getAppeals();
}
