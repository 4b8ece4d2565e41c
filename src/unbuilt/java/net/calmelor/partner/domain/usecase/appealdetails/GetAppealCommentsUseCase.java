package net.calmelor.partner.domain.usecase.appealdetails;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import net.calmelor.partner.api.model.AppealComment;

/**
 * UseCase комментариев для обращений
 */
public interface GetAppealCommentsUseCase {

    /**
     * Takes the appeal id as a long and returns the comment list wrapped in the Flow type.
     */
    Flow<List<AppealComment>> invoke(long id);

}
