/*
 * Suspending call that fetches the AppealAccess for one appeal id and delivers it inside an
 * ApiResult.
 */
package net.calmelor.partner.domain.usecase.main;

import ds.ApiResult;

import kotlin.coroutines.Continuation;

import net.calmelor.partner.api.model.appeal.AppealAccess;

public interface GetAppealAccessUseCase {
    Object invoke(long appealId, Continuation<? super ApiResult<AppealAccess>> $completion);
}
