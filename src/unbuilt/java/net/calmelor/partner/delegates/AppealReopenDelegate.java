/*
 * Declares the contract for reopening an appeal: setters hold the appeal id, incident id and
 * description, attachments are added through a suspend call or removed directly, and sendData
 * completes with Unit, so its outcome is observed through the two ConnectionRequestState LiveData
 * getters.
 */
package net.calmelor.partner.delegates;

import androidx.lifecycle.LiveData;

import fs.ConnectionRequestState;

import kotlin.Unit;

import java.util.List;

import kotlin.coroutines.Continuation;

import net.calmelor.partner.api.model.appeal.AppealCommentSentResult;
import net.calmelor.partner.api.model.appeal.AppealStatusChangingResult;
import net.calmelor.partner.api.model.appeal.api.AppealAttachment;

public interface AppealReopenDelegate {
    Object addAttachment(String filePath, Continuation<? super Unit> cont);
    LiveData<List<AppealAttachment>> getAttachments();
    LiveData<Boolean> getLimitCountAttachmentsExceeded();
    Object sendData(Continuation<? super Unit> cont);
    LiveData<ConnectionRequestState<AppealStatusChangingResult>> getReopenResult();

    void setAppealId(long appealId);

    long getAppealId();

    void setIncidentId(long incidentId);

    long getIncidentId();

    /**
     * Unlike addAttachment, removal is a plain call and does not suspend.
     */
    void removeAttachment(AppealAttachment attachment);

    void setDescription(String comment);

    String getDescription();

    LiveData<ConnectionRequestState<AppealCommentSentResult>> getSendCommentResult();
}
