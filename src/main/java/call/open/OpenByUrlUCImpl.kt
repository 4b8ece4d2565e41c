/*
 * Runs the api's openByUrl call when the flow is collected and emits exactly one CallState built
 * from the response: success, HTTP failure or network failure. Unlike the MAC and relay-id
 * variants, it emits no Loading state first.
 */
package call.open

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import lh.CallState
import dl.CallApi
import wg.ApiResponse

class OpenByUrlUCImpl(private val api: CallApi) : OpenByUrlUseCase {

    override fun invoke(url: String): Flow<CallState> {
        return flow {
            val result = api.openByUrl(url)
            val state = when (result) {
                is ApiResponse.Success -> {
                    // A Success that is not the Data subtype still yields Content, but with a null
                    // callId.
                    CallState.Content(callId = (result as? ApiResponse.Success.Data)?.body)
                }

                is ApiResponse.Failure.HttpError -> {
                    val error = result.error
                    CallState.Error(
                        errorMessage = error.errorBody,
                        code = error.code
                    )
                }

                is ApiResponse.Failure.NetworkError -> {
                    CallState.Error(errorMessage = result.throwable.message)
                }
            }
            emit(state)
        }
    }
}
