/*
 * Carries one beacon's entrance UUID, beacon UUID and MAC, which Gson maps from JSON keys of the
 * same names.
 */
package app.beacon

import com.google.gson.annotations.SerializedName

data class BeaconInfo(
    @SerializedName("entranceUuid")
    val entranceUuid: String,
    @SerializedName("beaconUuid")
    val beaconUuid: String,
    @SerializedName("beaconMac")
    val beaconMac: String
)
