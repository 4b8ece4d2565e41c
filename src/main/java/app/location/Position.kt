/*
 * Immutable latitude and longitude pair, with spn defaulting to 0.5.
 */
package app.location

data class Position(
    val latitude: Double,
    val longitude: Double,
    val spn: Double = 0.5
)
