package net.calmelor.partner.domain.usecase.appealdetails;

import kq.e_2;

import net.calmelor.partner.api.model.appeal.api.AppealStatus;

/**
 * UseCase для получения типа статуса обращения
 */
public interface GetAppealTypeUseCase {

    /**
     * Uses the same id convention as the comments use case; the result carries an AppealStatus.
     */
    e_2<AppealStatus> invoke(long id);

}
