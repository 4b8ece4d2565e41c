package app.beacon

import json.JsonKey
import model.CameraMarker

/**
 * Each field maps to the JSON key of the same name given in its annotation.
 */
data class BeaconInfo(
    @JsonKey("entranceUuid")
    val entranceUuid: String,
    @JsonKey("beaconUuid")
    val beaconUuid: String,
    @JsonKey("beaconMac")
    val beaconMac: String
) : CameraMarker
