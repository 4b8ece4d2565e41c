package result

import ds.ApiResult
import wg.ApiResponse

/**
 * Turns a backend answer into an ApiResult: an HTTP error keeps its status code, a network error
 * its exception.
 */
class ResultMapper {
    /**
     * The when covers every sealed subclass, so adding one to ApiResponse stops this compiling.
     */
    fun <T> map(response: ApiResponse<T>): ApiResult<T> = when (response) {
        is ApiResponse.Success.Data -> ApiResult.Success(response.body)
        // Empty is an object, matched by equality, and becomes a success with null data.
        ApiResponse.Success.Empty -> ApiResult.Success(null)
        is ApiResponse.Failure.HttpError ->
            ApiResult.Failure(response.error.code, response.error.message, body = response.error.errorBody)
        is ApiResponse.Failure.NetworkError ->
            ApiResult.Failure(message = response.throwable.message, exception = response.throwable)
    }
}
