/*
 * Wraps remote address searches in cold flows that each emit one mapped result. The remote call
 * runs only when a flow is collected, and it runs again on every collection.
 */
package app.address

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AddressRepositoryImpl(
    private val remoteSource: AddressRemoteSource,
    private val responseHandler: ResponseHandler
) : AddressRepository {

    override fun searchBuilding(
        city: String,
        street: String,
        house: String
    ): Flow<AddressResult> = flow {
        // Building searches pass the type "building" and the fixed values 15, 1 and 1; only city,
        // street and house vary.
        val response = remoteSource.searchBuilding(city, street, house, "building", 15, 1, 1)
        emit(responseHandler.map(response))
    }

    override fun searchAddress(query: String): Flow<AddressResult> = flow {
        val response = remoteSource.searchAddress(query, "building", 1, 1)
        emit(responseHandler.map(response))
    }
}
