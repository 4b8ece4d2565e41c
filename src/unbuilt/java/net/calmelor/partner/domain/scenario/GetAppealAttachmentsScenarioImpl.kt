/*
 * Groups four attachment use cases behind one scenario. getAttachments first waits for
 * loadAttachments to finish for the appeal, and only then returns the get use case's Flow, so
 * callers receive the flow after a load attempt. The two check methods take no appeal id and
 * forward to their use cases.
 */
package net.calmelor.partner.domain.scenario

import kotlinx.coroutines.flow.Flow
import net.calmelor.partner.api.model.appeal.api.AppealAttachment
import net.calmelor.partner.domain.usecase.appealdetails.CheckRemovedAttachmentsUseCase
import net.calmelor.partner.domain.usecase.appealdetails.CheckSentAttachmentsUseCase
import net.calmelor.partner.domain.usecase.attachment.GetAttachmentsUseCase
import net.calmelor.partner.domain.usecase.attachment.LoadAttachmentsUseCase

internal class GetAppealAttachmentsScenarioImpl(
    private val getAttachmentsUseCase: GetAttachmentsUseCase,
    private val loadAttachmentsUseCase: LoadAttachmentsUseCase,
    private val checkSentAttachmentsUseCase: CheckSentAttachmentsUseCase,
    private val checkRemovedAttachmentsUseCase: CheckRemovedAttachmentsUseCase,
) : GetAppealAttachmentsScenario {

    override suspend fun getAttachments(
        appealId: Long,
    ): Flow<List<AppealAttachment>> {
        // Suspends until loading finishes. If loading throws, the exception propagates and no flow
        // is returned.
        loadAttachments(appealId)
        return getAttachmentsUseCase(appealId)
    }

    override suspend fun loadAttachments(appealId: Long) {
        loadAttachmentsUseCase(appealId)
    }

    override suspend fun checkSentAttachments() = checkSentAttachmentsUseCase()
    override suspend fun checkRemovedAttachments() = checkRemovedAttachmentsUseCase()
}
