package net.calmelor.partner.api.model.appeal.api

import java.io.Serializable

/**
 * A file attached to an appeal: filename is its local path until it is uploaded.
 */
data class AppealAttachment(val id: Long, val filename: String) : Serializable
