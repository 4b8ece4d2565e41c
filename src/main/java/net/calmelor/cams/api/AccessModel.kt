/*
 * Gson maps STATUS to the access flag and REASON to its reason text.
 */
package net.calmelor.cams.api

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class AccessModel(
    @SerializedName("STATUS") val accessStatus: Boolean,
    @SerializedName("REASON") val accessReason: String
) : Serializable
