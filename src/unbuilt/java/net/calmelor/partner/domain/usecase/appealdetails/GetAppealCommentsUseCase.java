package net.calmelor.partner.domain.usecase.appealdetails;

import java.util.List;

import kq.e_2;

import net.calmelor.partner.api.model.AppealComment;

/**
 * UseCase комментариев для обращений
 */
public interface GetAppealCommentsUseCase {

    /**
     * Takes the appeal id as a long and returns the comment list wrapped in the e_2 type.
     */
    e_2<List<AppealComment>> invoke(long id);

}
