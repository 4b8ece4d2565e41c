package pushtoken

import com.google.gson.annotations.SerializedName

/**
 * A device's push registration, as both the intercom and the notification backends take it.
 */
data class RegisterRequest(
    @SerializedName("device_id") val deviceId: String?,
    @SerializedName("app_id") val appId: String,
    @SerializedName("token") val token: String?,
    @SerializedName("enabled") val enabled: Boolean?,
    @SerializedName("platform") val platform: String,
    @SerializedName("device_name") val deviceName: String,
    @SerializedName("app_version") val appVersion: String,
    @SerializedName("type") val type: String,
) {
    fun withEnabled(enabled: Boolean) = copy(enabled = enabled)
}
