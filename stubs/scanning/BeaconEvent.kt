package scanning

/**
 * Stand-in for what the beacon scanner reports of a beacon: in range (its distance in metres),
 * seen but still far, or going away.
 */
sealed class BeaconEvent {
    data class InRange(val distance: Double) : BeaconEvent()
    object Waiting : BeaconEvent()
    object Closing : BeaconEvent()
}
