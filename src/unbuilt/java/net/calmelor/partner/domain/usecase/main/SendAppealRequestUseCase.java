/*
 * Suspending call that sends an AppealWantRequest and completes with an ApiResult that holds the
 * AppealWantResponse.
 */
package net.calmelor.partner.domain.usecase.main;

import ds.ApiResult;

import kotlin.coroutines.Continuation;

import net.calmelor.partner.api.model.appeal.AppealWantRequest;
import net.calmelor.partner.api.model.appeal.AppealWantResponse;

public interface SendAppealRequestUseCase {
    Object invoke(AppealWantRequest appealWantRequest, Continuation<? super ApiResult<AppealWantResponse>> $completion);
}
