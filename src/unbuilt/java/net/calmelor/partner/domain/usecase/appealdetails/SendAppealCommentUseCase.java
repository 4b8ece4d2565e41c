package net.calmelor.partner.domain.usecase.appealdetails;

import ds.c_2;

import kotlin.coroutines.Continuation;

import net.calmelor.partner.api.model.appeal.AppealCommentSentResult;

/**
 * UseCase для отправки комментария
 */
public interface SendAppealCommentUseCase {

    /**
     * Takes the target appeal id and the comment text; the send result arrives wrapped in c_2
     * through the typed parameter.
     */
    Object invoke(long appealId, String comment, Continuation<? super c_2<AppealCommentSentResult>> $completion);
}
