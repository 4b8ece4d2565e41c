/*
 * Gson fills an archive LINK with its START_TIME and STOP_TIME, all kept as raw strings.
 */
package net.calmelor.cams.api

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class ArchiveModel(
    @SerializedName("STOP_TIME") val stopTime: String,
    @SerializedName("START_TIME") val startTime: String,
    @SerializedName("LINK") val link: String
) : Serializable
