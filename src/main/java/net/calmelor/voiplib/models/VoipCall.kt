package net.calmelor.voiplib.models

/**
 * The call the engine is ringing or holding: who calls, the door's open URL, the intercom's MAC,
 * its entrance and the snapshot address.
 */
data class VoipCall(
    val address: String,
    val openUrl: String?,
    val mac: String?,
    val entranceUid: String?,
    val snapshotUrl: String?,
)
