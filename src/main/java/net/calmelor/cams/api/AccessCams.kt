package net.calmelor.cams.api

import java.io.Serializable
import json.JsonKey

/**
 * Live and archive access are read from the LIVE and ARCHIVE keys.
 */
data class AccessCams(
    @JsonKey("LIVE") val liveAccess: AccessModel,
    @JsonKey("ARCHIVE") val archiveAccess: AccessModel
) : Serializable
