package repository

import ds.ApiResult
import network.HttpClient
import result.ResultMapper
import retrofit2.http.POST
import retrofit2.http.Path
import wg.ApiResponse

/**
 * The intercom backend: a door-open request for a relay, and the caller that sends it.
 */
class IntercomSource(httpClient: HttpClient) {
    val caller = Caller(httpClient.create(Api::class.java))

    fun openRequest(relay: String) = OpenRequest(relay)

    class OpenRequest(val relay: String)

    class Caller(private val api: Api) {
        suspend fun call(request: OpenRequest): ApiResult<Unit> = ResultMapper().map(api.open(request.relay))
    }

    interface Api {
        @POST("intercom/relays/{relay}/open")
        suspend fun open(@Path("relay") relay: String): ApiResponse<Unit>
    }
}
