package notification

import json.JsonKey

/**
 * Property names differ from the JSON keys; the annotations map id to mailing_id and uuid to uuid.
 */
data class NotificationRead(@JsonKey("mailing_id") private val id: Int, @JsonKey("uuid") private val uuid: String)
