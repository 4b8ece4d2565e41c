/*
 * Holds the state of a reopen-appeal form and sends it through a scenario. Attachments are kept as
 * a list in LiveData that is replaced whole on each add or remove, and each change refreshes a
 * count-limit flag exposed as LiveData. sendData passes the current appeal id, description,
 * incident id and attachments to the scenario and publishes the outcome in reopenResult, so those
 * fields must be set before it is called.
 */
package net.calmelor.partner.delegates

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData

import apiresult.ApiResult

import requeststate.ConnectionRequestState

import kotlinx.coroutines.flow.MutableStateFlow

import net.calmelor.partner.api.model.appeal.AppealCommentSentResult
import net.calmelor.partner.api.model.appeal.AppealStatusChangingResult
import net.calmelor.partner.api.model.appeal.api.AppealAttachment
import net.calmelor.partner.common.data.repository.AttachmentLoader
import net.calmelor.partner.domain.scenario.ReopenAppealScenario

class AppealReopenDelegateImpl(
    private val reopenAppealScenario: ReopenAppealScenario,
    private val attachmentLoader: AttachmentLoader
) : AppealReopenDelegate {

    override var appealId: Long = 0
    override var incidentId: Long = 0

    /**
     * Starts as null, so every reader uses orEmpty() to treat a missing list as empty.
     */
    private var _attachments = MutableLiveData<List<AppealAttachment>>(null)
    override val attachments: LiveData<List<AppealAttachment>> = _attachments

    private val _limitCountAttachmentsExceeded = MutableStateFlow(false)
    override val limitCountAttachmentsExceeded = _limitCountAttachmentsExceeded.asLiveData()

    override var description: String = ""

    private val _sendCommentResult = MutableLiveData<ConnectionRequestState<AppealCommentSentResult>>(null)
    override val sendCommentResult: LiveData<ConnectionRequestState<AppealCommentSentResult>> = _sendCommentResult

    private val _reopenResult = MutableLiveData<ConnectionRequestState<AppealStatusChangingResult>>(null)
    override val reopenResult: LiveData<ConnectionRequestState<AppealStatusChangingResult>> = _reopenResult

    private suspend fun checkCountAttachments() {
        // Uses equality, not >=, so the flag turns true only when exactly four attachments are
        // held; removeAttachment sets it again from the shorter list.
        _limitCountAttachmentsExceeded.emit(attachments.value?.size == MAX_COUNT_ATTACHMENTS)
    }

    override suspend fun addAttachment(filePath: String) {
        val appealAttachment = AppealAttachment(
            id = System.currentTimeMillis(),
            filePath = filePath,
            thumbnails = attachmentLoader.createBitmapFromFile(filePath)
        )

        // A fresh list is assigned instead of mutating the old one, so observers receive a new
        // value; assigning value directly must happen on the main thread.
        val newList = buildList {
            addAll(attachments.value.orEmpty())
            add(appealAttachment)
        }
        _attachments.value = newList
        checkCountAttachments()
    }

    override fun removeAttachment(appealAttachment: AppealAttachment) {
        _attachments.value = buildList {
            addAll(attachments.value.orEmpty())
            // Drops only the first equal element; if none matches, the same contents are still
            // reassigned and observers are notified.
            remove(appealAttachment)
        }
        // Set through value because this method is not suspend; for example, going from 4
        // attachments to 3 turns the flag false.
        _limitCountAttachmentsExceeded.value = attachments.value?.size == MAX_COUNT_ATTACHMENTS
    }

    override suspend fun sendData() {
        // A Loading result changes nothing, so reopenResult keeps its previous value.
        when (val result = reopenAppealScenario.reopen(appealId, description, incidentId, attachments.value.orEmpty())) {
            is ApiResult.Success -> _reopenResult.value = ConnectionRequestState.Success(result.data)
            is ApiResult.Failure -> _reopenResult.value = ConnectionRequestState.Error(result.error)
            is ApiResult.Loading -> {}
        }
    }

    companion object {
        private const val MAX_COUNT_ATTACHMENTS = 4
    }
}
