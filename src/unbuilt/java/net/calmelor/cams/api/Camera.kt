/*
 * Describes one camera read from the JsonKey names: its identity, name, HLS links, address and the
 * nested access, archive and snapshot models, all of which are Serializable like the camera
 * itself.
 */
package net.calmelor.cams.api

import descriptor.CameraDescriptor
import marker.CameraMarker
import java.io.Serializable
import json.JsonKey

data class Camera(
    @JsonKey("OBJECT") val objectType: String,
    @JsonKey("ID") val camId: String,
    @JsonKey("NAME") val camName: String,
    @JsonKey("HLS") val hls: String,
    @JsonKey("REALTIME_HLS") val hlsRealtime: String,
    @JsonKey("ACCESS") val accessInfo: AccessCams,
    @JsonKey("ARCHIVE") val archiveInfo: ArchiveModel,
    @JsonKey("SNAPSHOT") val snapshot: SnapshotModel,
    @JsonKey("ADDRESS") val address: String,
) : Serializable, CameraMarker, CameraDescriptor
