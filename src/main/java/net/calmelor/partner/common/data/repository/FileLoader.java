/*
 * Declares suspend operations that delete an appeal attachment or upload one to a given appeal and
 * comment, each returning its outcome as an ApiResponse.
 */
package net.calmelor.partner.common.data.repository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import net.calmelor.partner.api.model.appeal.api.AppealAttachment;

import wg.ApiResponse;

public interface FileLoader {
    Object deleteAttachment(AppealAttachment appealAttachment, Continuation<? super ApiResponse<Unit>> continuation);

    Object postAttachment(long appealId, long commentId, AppealAttachment appealAttachment, Continuation<? super ApiResponse<Void>> continuation);
}
