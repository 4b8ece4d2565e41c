/*
 * Declares attachment handling for appeals: loading, posting and removing attachments by appeal
 * and comment, observed through LiveData lists of sent and removed items and a per-appeal Flow.
 */
package net.calmelor.partner.common.data.repository;

import androidx.lifecycle.LiveData;

import kotlin.Unit;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

import net.calmelor.partner.api.model.appeal.api.AppealAttachment;

public interface AttachmentRepository {
    LiveData<List<AppealAttachment>> getRemovedAttachments();

    LiveData<List<AppealAttachment>> getSentAttachments();

    Object loadAttachments(long appealId, Continuation<? super Unit> continuation);

    /**
     * Not a suspend function, so callers get no result or error back from it.
     */
    void postAttachments(long appealId, long commentId, List<AppealAttachment> attachments);

    void removeAttachments(long appealId, long commentId, List<AppealAttachment> attachments);

    Flow<List<AppealAttachment>> getAppealAttachments(long appealId);
}
