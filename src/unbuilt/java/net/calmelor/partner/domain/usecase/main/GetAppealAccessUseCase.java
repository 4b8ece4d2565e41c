package net.calmelor.partner.domain.usecase.main;

import ds.c_2;

import kotlin.coroutines.Continuation;

import net.calmelor.partner.api.model.appeal.AppealAccess;

/**
 * Suspending call that asks access for the given appeal id.
 */
public interface GetAppealAccessUseCase {
    Object invoke(long appealId, Continuation<? super c_2<AppealAccess>> $completion);
}
