package net.calmelor.partner.domain.usecase.appealdetails;

import ds.c_2;

import kotlin.coroutines.Continuation;

import net.calmelor.partner.api.model.appeal.AppealDetails;

/**
 * UseCase для получения данных обращения
 */
public interface GetAppealUseCase {

    /**
     * The appeal id is a long; the details arrive wrapped in c_2 through the typed parameter, and
     * the method returns Object.
     */
    Object invoke(long id, Continuation<? super c_2<AppealDetails>> $completion);

}
