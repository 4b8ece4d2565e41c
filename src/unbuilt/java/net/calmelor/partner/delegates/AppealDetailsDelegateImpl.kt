/*
 * Holds the state behind an appeal details view: it keeps one selected appeal, loads its status,
 * details, rating, comments and attachments through the scenario objects, and publishes results as
 * LiveData. setAppealInfo has to run first, because every method that reads the stored appeal
 * returns early while it is null, except removeAttachment, which falls back to id 0. The status
 * collected in getAppealType drives changeAppealStatus, getAppealIsRated and the edit button.
 * Network outcomes arrive as ApiResult and are mapped into ConnectionRequestState values or null.
 */
package net.calmelor.partner.delegates

import android.text.Editable

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData

import c2.FileUtils

import ds.ApiResult

import fs.ConnectionRequestState

import net.calmelor.partner.api.model.AppealComment
import net.calmelor.partner.api.model.IncidentRequest
import net.calmelor.partner.api.model.appeal.AppealCommentSentResult
import net.calmelor.partner.api.model.appeal.AppealDetails
import net.calmelor.partner.api.model.appeal.AppealState
import net.calmelor.partner.api.model.appeal.AppealStatusChangingResult
import net.calmelor.partner.api.model.appeal.AppealType
import net.calmelor.partner.api.model.appeal.api.Appeal
import net.calmelor.partner.api.model.appeal.api.AppealAttachment
import net.calmelor.partner.api.model.appeal.api.AppealStatus
import net.calmelor.partner.domain.scenario.ChangeAppealScenario
import net.calmelor.partner.domain.scenario.GetAppealAttachmentsScenario
import net.calmelor.partner.domain.scenario.GetAppealDetailsScenario
import net.calmelor.partner.domain.usecase.attachment.DeleteAttachmentsUseCase

class AppealDetailsDelegateImpl(
    private val getAppealDetailsScenario: GetAppealDetailsScenario,
    private val changeAppealScenario: ChangeAppealScenario,
    private val getAppealAttachmentsScenario: GetAppealAttachmentsScenario,
    private val deleteAttachmentsUseCase: DeleteAttachmentsUseCase
) : AppealDetailsDelegate {

    /**
     * Set only by setAppealInfo; while null, the loading and sending methods do nothing.
     */
    private var appeal: Appeal? = null
    /**
     * Stays 0 until getAppeal gets a successful result with non-null details, then is sent with
     * ratings and attachment deletions.
     */
    override var incidentId: Long = DEFAULT_INCIDENT_ID
    /**
     * Converted with toInt in sendRating, so the fraction is dropped: 4.5 is sent as 4.
     */
    override var rating: Float = DEFAULT_RATING
    private val _appealType: MutableLiveData<AppealStatus?> = MutableLiveData(null)
    override val appealType: LiveData<AppealStatus?> = _appealType

    private val _appealDetails = MutableLiveData<ConnectionRequestState<AppealDetails>?>(null)
    override val appealDetails: LiveData<ConnectionRequestState<AppealDetails>?> = _appealDetails

    /**
     * Filled by onCommentEntered and read by sendComment.
     */
    private var comment = ""

    private val _sendCommentResult = MutableLiveData<ConnectionRequestState<AppealCommentSentResult>?>(null)
    override val sendCommentResult: LiveData<ConnectionRequestState<AppealCommentSentResult>?> = _sendCommentResult

    /**
     * Starts as NONE, but clearStates resets it to null rather than NONE.
     */
    private val _appealState = MutableLiveData<AppealState?>(AppealState.NONE)
    override val appealState: LiveData<AppealState?> = _appealState

    private val _closeAppealResultState = MutableLiveData<AppealStatusChangingResult?>(null)
    override val closeAppealResultState: LiveData<AppealStatusChangingResult?> = _closeAppealResultState

    private val _attachments = MutableLiveData<List<AppealAttachment>>()
    override val attachments: LiveData<List<AppealAttachment>> = _attachments
    override var ratingComment = ""

    private val _isRated = MutableLiveData<Boolean?>(null)
    override val isRated: LiveData<Boolean?> = _isRated

    /**
     * Starts true and is only ever set to false, by a DONE status or a Loading result; nothing
     * here sets it back to true.
     */
    private val _editBtnIsVisible = MutableLiveData(true)
    override val editBtnIsVisible: LiveData<Boolean> = _editBtnIsVisible

    private val _sentRatingResult = MutableLiveData<ConnectionRequestState<String>?>(null)
    override val sentRatingResult: LiveData<ConnectionRequestState<String>?> = _sentRatingResult

    override fun changeAppealStatus() {
        // While no status has loaded yet, the null id never matches DONE, so the state becomes
        // OPEN.
        _appealState.value = if (appealType.value?.id == AppealType.DONE.statusId) {
            AppealState.CLOSE
        } else {
            AppealState.OPEN
        }
    }

    override fun clearStates() {
        // Only the rating, state and close results are cleared; sendCommentResult and
        // appealDetails keep their last values.
        _sentRatingResult.value = null
        _appealState.value = null
        _closeAppealResultState.value = null
    }

    override suspend fun closeAppeal() {
        // This early return is what makes the later appeal!! calls hold.
        appeal ?: return
        val result = changeAppealScenario.closeAppeal(
            id = appeal!!.id,
            status = AppealType.DONE.statusId
        )
        _closeAppealResultState.value = result

        // A successful close reloads the details; any other result is left in
        // closeAppealResultState for observers.
        if (result == AppealStatusChangingResult.SUCCESS) {
            getAppeal()
        }
    }

    override suspend fun getAppeal() {
        appeal ?: return
        _appealDetails.value = when (val result = getAppealDetailsScenario.getAppeal(appeal!!.id)) {
            is ApiResult.Failure -> ConnectionRequestState.Error(result.exception)
            is ApiResult.Loading -> {
                // A Loading result is published as an Error with no exception, and it also hides
                // the edit button.
                _editBtnIsVisible.value = false
                ConnectionRequestState.Error(null)
            }
            is ApiResult.Success -> {
                // incidentId only changes when the success carries a value; a null value still
                // becomes a Success state.
                result.value?.let { appealDetails -> incidentId = appealDetails.incidentId }
                ConnectionRequestState.Success(result.value)
            }
            null -> null
        }
    }

    override suspend fun getAppealIsRated() {
        appeal ?: return
        // collect suspends until the rating flow ends; each emission updates isRated only while
        // the status is DONE, otherwise isRated keeps its value.
        getAppealDetailsScenario.getAppealRating(appeal!!.id)
            .collect { appealRating ->
                if (appealType.value?.let { AppealType.getType(statusId = it.id) } == AppealType.DONE) {
                    _isRated.value = appealRating != null
                }
            }
    }

    override fun getComments(appealId: Long): LiveData<List<AppealComment>> {
        // Each call converts the flow into a new LiveData instance.
        return getAppealDetailsScenario.getComments(appealId).asLiveData()
    }

    override suspend fun getRemovedAttachments(): LiveData<List<AppealAttachment>> {
        return getAppealAttachmentsScenario.checkRemovedAttachments()
    }

    override suspend fun getSentAttachments(): LiveData<List<AppealAttachment>> {
        return getAppealAttachmentsScenario.checkSentAttachments()
    }

    override fun onCommentEntered(editable: Editable?) {
        // A null editable stores an empty comment.
        comment = editable?.toString() ?: ""
    }

    override fun removeAttachment(appealAttachment: AppealAttachment) {
        // Without a stored appeal, id 0 is passed; incidentId is whatever getAppeal last set.
        deleteAttachmentsUseCase(appeal?.id ?: 0L, incidentId, FileUtils.listOf(appealAttachment))
    }

    override suspend fun sendComment() {
        appeal ?: return
        _sendCommentResult.value = when (val result =
            changeAppealScenario.sendAppealComment(appeal!!.id, comment)) {
            is ApiResult.Failure -> ConnectionRequestState.Error(result.exception)
            is ApiResult.Loading -> null
            is ApiResult.Success -> ConnectionRequestState.Success(result.value)
            // Loading and null results both clear sendCommentResult to null.
            null -> null
        }
    }

    override suspend fun sendRating() {
        appeal ?: return
        val issueRequestBody = IncidentRequest(
            appealId = appeal!!.id,
            incidentId = incidentId,
            grade = rating.toInt(),
            evaluationComment = ratingComment
        )
        // A Loading result leaves the previous rating result in place.
        when (val result = changeAppealScenario.sendRating(issueRequestBody)) {
            is ApiResult.Failure -> _sentRatingResult.value = ConnectionRequestState.Error(result.exception)
            is ApiResult.Loading -> Unit
            is ApiResult.Success -> _sentRatingResult.value = ConnectionRequestState.Success(result.value)
        }
    }

    override suspend fun setAppealInfo(appeal: Appeal) {
        // The appeal is stored before the type loads; getAppealType collects a flow, so this call
        // returns only when that flow finishes.
        this.appeal = appeal
        getAppealType(appeal.id)
    }

    private suspend fun getAppealType(id: Long) {
        getAppealDetailsScenario.getAppealType(id)
            .collect { type ->
                type?.let {
                    _appealType.value = it
                    // Once DONE is seen, the edit button is hidden; later non-DONE statuses do not
                    // show it again.
                    if (AppealType.getType(statusId = type.id) == AppealType.DONE) {
                        _editBtnIsVisible.value = false
                    }
                }
            }
    }

    override suspend fun getAttachments() {
        appeal ?: return

        // collect suspends until the flow ends, and each emitted list replaces the published
        // attachments.
        getAppealAttachmentsScenario.getAttachments(appeal!!.id)
            .collect { list: List<AppealAttachment> ->
                _attachments.value = list
            }
    }

    companion object {
        private const val DEFAULT_INCIDENT_ID: Long = 0
        private const val DEFAULT_RATING: Float = 0f
    }
}
