package net.calmelor.skyplayer

import java.io.Serializable

/**
 * What the user may watch: the live stream and the archive, and why live is not available.
 */
data class Access(
    val canLive: Boolean = true,
    val canArchive: Boolean = true,
    val liveReason: String? = null,
) : Serializable
