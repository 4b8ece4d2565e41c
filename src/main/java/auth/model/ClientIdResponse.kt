package auth.model

import com.google.gson.annotations.SerializedName

/**
 * The client a phone login continues with; the one-time code goes to the phone.
 */
data class ClientIdResponse(@SerializedName("client_id") val clientId: String)
