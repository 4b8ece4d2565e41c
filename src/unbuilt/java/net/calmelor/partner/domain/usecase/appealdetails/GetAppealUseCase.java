package net.calmelor.partner.domain.usecase.appealdetails;

import ds.ApiResult;

import kotlin.coroutines.Continuation;

import net.calmelor.partner.api.model.appeal.AppealDetails;

/**
 * UseCase для получения данных обращения
 */
public interface GetAppealUseCase {

    /**
     * The appeal id is a long; the details arrive wrapped in ApiResult through the typed parameter, and
     * the method returns Object.
     */
    Object invoke(long id, Continuation<? super ApiResult<AppealDetails>> $completion);

}
