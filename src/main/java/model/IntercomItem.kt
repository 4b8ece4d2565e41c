package model

import intercomwidget.IntercomStatus
import kotlinx.serialization.Serializable

/**
 * An intercom as the widgets keep it: its entrance, name, address, access, and the relay its door
 * opens with, which is the entrance's.
 */
@Serializable
data class IntercomItem(
    val entranceId: String,
    val name: String,
    val address: String,
    val status: IntercomStatus,
    val value: String = entranceId,
)
