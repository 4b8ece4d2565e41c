package net.calmelor.partner.domain.usecase.appealdetails;

import ds.ApiResult;

import kotlin.coroutines.Continuation;

import net.calmelor.partner.api.model.appeal.AppealCommentSentResult;

/**
 * UseCase для отправки комментария
 */
public interface SendAppealCommentUseCase {

    /**
     * Takes the target appeal id and the comment text; the send result arrives wrapped in ApiResult
     * through the typed parameter.
     */
    Object invoke(long appealId, String comment, Continuation<? super ApiResult<AppealCommentSentResult>> $completion);
}
