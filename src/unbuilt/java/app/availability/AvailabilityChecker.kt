/*
 * Maps the status code in the repository check to an availability: 200 means available, 500 means
 * hidden, and any other code means unavailable.
 */
package app.availability

import repository.AvailabilityRepository
import app.availabilitystate.Availability

class AvailabilityChecker(
    val repository: AvailabilityRepository,
) : AvailabilitySource {

    override suspend fun invoke(): Availability {
        return when (repository.check().a.e) {
            200 -> Availability.AVAILABLE
            500 -> Availability.HIDE
            else -> Availability.UNAVAILABLE
        }
    }
}
