package repository

import ds.ApiResult
import entrance.Entrance
import intercom.domain.State
import intercomwidget.IntercomStatus
import kotlinx.coroutines.flow.MutableStateFlow
import model.IntercomItem
import network.HttpClient
import result.ResultMapper
import retrofit2.http.GET
import wg.ApiResponse

/**
 * The signed-in user's intercoms, one for each entrance the backend lists; state holds the last
 * load, null before the first.
 */
class IntercomRepository(httpClient: HttpClient) {
    private val api = httpClient.create(Api::class.java)

    val state = MutableStateFlow<State<List<IntercomItem>?>?>(null)

    suspend fun refreshIntercoms() {
        state.value = ApiResult.Loading
        state.value = when (val result = ResultMapper().map(api.entrances())) {
            is ApiResult.Success -> ApiResult.Success(result.data?.map { entrance ->
                val status = if (entrance.accessInfo?.enabled == false) IntercomStatus.Locked else IntercomStatus.Unlocked
                IntercomItem(entrance.id, entrance.name ?: entrance.address, entrance.address, status)
            })
            is ApiResult.Failure -> result
            ApiResult.Loading -> ApiResult.Loading
        }
    }

    interface Api {
        @GET("intercom/entrances")
        suspend fun entrances(): ApiResponse<List<Entrance>>
    }
}
