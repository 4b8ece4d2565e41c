package net.calmelor.cams.api

import java.io.Serializable
import json.JsonKey

/**
 * STATUS tells whether access is granted; REASON holds the text that comes with it.
 */
data class AccessModel(
    @JsonKey("STATUS") val accessStatus: Boolean,
    @JsonKey("REASON") val accessReason: String
) : Serializable
