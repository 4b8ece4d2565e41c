package net.calmelor.cams.api

import java.io.Serializable
import json.JsonKey

/**
 * Start and stop times are kept as strings, exactly as received.
 */
data class ArchiveModel(
    @JsonKey("STOP_TIME") val stopTime: String,
    @JsonKey("START_TIME") val startTime: String,
    @JsonKey("LINK") val link: String
) : Serializable
