package net.calmelor.voiplib.models

import com.google.gson.annotations.SerializedName

/**
 * The SIP registration the VoIP engine signs in with.
 */
data class SipAccount(
    @SerializedName("login") val login: String,
    @SerializedName("password") val password: String,
    @SerializedName("domain") val domain: String,
    @SerializedName("port") val port: String,
)
