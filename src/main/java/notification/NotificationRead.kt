/*
 * Holds a mailing id and uuid, which Gson maps to the fields mailing_id and uuid.
 */
package notification

import com.google.gson.annotations.SerializedName

data class NotificationRead(@SerializedName("mailing_id") private val id: Int, @SerializedName("uuid") private val uuid: String)
