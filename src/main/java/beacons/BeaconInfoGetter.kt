package beacons

import app.beacon.BeaconInfo
import ds.ApiResult
import network.HttpClient
import result.ResultMapper
import retrofit2.http.GET
import wg.ApiResponse

/**
 * Finds a beacon by its MAC in the beacons of the user's entrances, as the backend lists them; an
 * unknown MAC, or a list that cannot be had, throws.
 */
class BeaconInfoGetter(httpClient: HttpClient) {
    private val api = httpClient.create(Api::class.java)

    suspend operator fun invoke(mac: String): BeaconInfo = when (val result = ResultMapper().map(api.beacons())) {
        is ApiResult.Success -> result.data.orEmpty().first { it.beaconMac.equals(mac, ignoreCase = true) }
        else -> throw IllegalStateException("no beacon list: $result")
    }

    interface Api {
        @GET("intercom/beacons")
        suspend fun beacons(): ApiResponse<List<BeaconInfo>>
    }
}
