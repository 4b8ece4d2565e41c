/*
 * Pairs live and archive access, which Gson maps from the LIVE and ARCHIVE keys.
 */
package net.calmelor.cams.api

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class AccessCams(
    @SerializedName("LIVE") val liveAccess: AccessModel,
    @SerializedName("ARCHIVE") val archiveAccess: AccessModel
) : Serializable
