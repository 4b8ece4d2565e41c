/*
 * Carries three nullable video view options, each with a default, in a Serializable data class.
 */
package net.calmelor.skyplayer

import java.io.Serializable

data class SimpleVideoViewParameters(
    val linkAvailabilityTime: String? = "",
    val isExistVideoPlaybackControlPanel: Boolean? = true,
    val isExistVideoViewControlPanel: Boolean? = true
) : Serializable
