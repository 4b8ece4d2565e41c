/*
 * Fetches parking markers by passing the call straight to the repository and returning its
 * ApiResult unchanged.
 */
package app.parking2

import app.network.ApiResult
import parking.ParkingMarker
import app.parking.repository.ParkingRepository

class GetParkingsUseCaseImpl(
    val parkingRepository: ParkingRepository) : GetParkingsUseCase {
    override suspend fun invoke(): ApiResult<List<ParkingMarker>> = parkingRepository.getParkings()
}
