/*
 * Declares what an appeal detail screen needs: suspend functions, marked by their Continuation
 * parameter, fetch the appeal, its attachments and rating status, and send comments, ratings or a
 * close request. LiveData getters expose the resulting states to observers, while plain setters
 * hold the incident id, rating value and rating comment between calls.
 */
package net.calmelor.partner.delegates;

import android.text.Editable;

import androidx.lifecycle.LiveData;

import fs.ConnectionRequestState;

import kotlin.Unit;

import java.util.List;

import kotlin.coroutines.Continuation;

import net.calmelor.partner.api.model.AppealComment;
import net.calmelor.partner.api.model.appeal.AppealCommentSentResult;
import net.calmelor.partner.api.model.appeal.AppealDetails;
import net.calmelor.partner.api.model.appeal.AppealState;
import net.calmelor.partner.api.model.appeal.AppealStatusChangingResult;
import net.calmelor.partner.api.model.appeal.api.Appeal;
import net.calmelor.partner.api.model.appeal.api.AppealAttachment;
import net.calmelor.partner.api.model.appeal.api.AppealStatus;

public interface AppealDetailsDelegate {

    Object getAppeal(Continuation<? super Unit> cont);
    void clearStates();
    LiveData<AppealState> getAppealState();
    LiveData<ConnectionRequestState<AppealDetails>> getAppealDetails();
    LiveData<AppealStatus> getAppealType();
    LiveData<Boolean> getEditBtnIsVisible();
    LiveData<List<AppealAttachment>> getAttachments();
    /**
     * Unlike the other getters this one takes the appeal id, so each call can return a LiveData
     * for that particular appeal.
     */
    LiveData<List<AppealComment>> getComments(final long appealId);
    Object sendComment(Continuation<? super Unit> cont);
    Object setAppealInfo(Appeal appeal, Continuation<? super Unit> cont);
    Object getAppealIsRated(Continuation<? super Unit> cont);
    Object closeAppeal(Continuation<? super Unit> cont);
    LiveData<ConnectionRequestState<AppealCommentSentResult>> getSendCommentResult();
    LiveData<ConnectionRequestState<String>> getSentRatingResult();
    LiveData<Boolean> isRated();
    LiveData<AppealStatusChangingResult> getCloseAppealResultState();
    /**
     * Suspends and then yields a LiveData rather than a list, so callers must await this call
     * before they can observe the removed attachments.
     */
    Object getRemovedAttachments(Continuation<? super LiveData<List<AppealAttachment>>> cont);
    Object getSentAttachments(Continuation<? super LiveData<List<AppealAttachment>>> cont);
    /**
     * Shares its name with the LiveData getter above; Java tells the two apart by the Continuation
     * parameter, and this suspend form completes with Unit, returning no list itself.
     */
    Object getAttachments(Continuation<? super Unit> cont);

    void changeAppealStatus();

    void removeAttachment(AppealAttachment attachment);

    public void onCommentEntered(final Editable comment);

    void setIncidentId(long incidentId);

    long getIncidentId();

    void setRating(float rating);

    public Object sendRating(Continuation<? super Unit> cont);

    void setRatingComment(final String comment);

    float getRating();

    String getRatingComment();
}
