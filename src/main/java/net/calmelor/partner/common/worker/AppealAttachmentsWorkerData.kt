/*
 * Bundles the appeal and incident ids with their attachments as one Serializable value.
 */
package net.calmelor.partner.common.worker

import net.calmelor.partner.api.model.appeal.api.AppealAttachment
import java.io.Serializable

data class AppealAttachmentsWorkerData(
    val appealId: Long,
    val incidentId: Long,
    val attachments: List<AppealAttachment>
) : Serializable
