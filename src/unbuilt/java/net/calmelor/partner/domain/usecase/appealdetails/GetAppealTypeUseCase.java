package net.calmelor.partner.domain.usecase.appealdetails;

import kotlinx.coroutines.flow.Flow;

import net.calmelor.partner.api.model.appeal.api.AppealStatus;

/**
 * UseCase для получения типа статуса обращения
 */
public interface GetAppealTypeUseCase {

    /**
     * Uses the same id convention as the comments use case; the result carries an AppealStatus.
     */
    Flow<AppealStatus> invoke(long id);

}
