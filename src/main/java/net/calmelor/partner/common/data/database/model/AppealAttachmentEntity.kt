package net.calmelor.partner.common.data.database.model

/**
 * Links an attachment to the appeal it was uploaded for.
 */
data class AppealAttachmentEntity(val appealId: Long, val attachmentId: Long)
