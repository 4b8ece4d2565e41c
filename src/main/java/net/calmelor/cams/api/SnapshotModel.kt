/*
 * Holds the HD, LOSSY and MP4 snapshot strings; any of them may be null, and MP4 defaults to null.
 */
package net.calmelor.cams.api

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class SnapshotModel(
    @SerializedName("HD") val hd: String?,
    @SerializedName("LOSSY") val lossy: String?,
    @SerializedName("MP4") val mp4: String? = null
) : Serializable
