/*
 * Implements ButtonColors by passing each loadParkingStatus call to the wrapped ParkingRepository
 * and returning its ApiResult as is.
 */
package app.parking

import api.ApiResult
import parking.ParkingMarker
import repository.ParkingRepository

class ParkingRepositoryWrapper(private val parkingRepository: ParkingRepository) : ButtonColors {

    override suspend fun loadParkingStatus(parkingId: Int): ApiResult<ParkingMarker> {
        return parkingRepository.loadParkingStatus(parkingId)
    }
}
