package net.calmelor.cams.api

import java.io.Serializable
import json.JsonKey

/**
 * MP4 may be absent and defaults to null; HD and LOSSY are nullable but have no default.
 */
data class SnapshotModel(
    @JsonKey("HD") val hd: String?,
    @JsonKey("LOSSY") val lossy: String?,
    @JsonKey("MP4") val mp4: String? = null
) : Serializable
