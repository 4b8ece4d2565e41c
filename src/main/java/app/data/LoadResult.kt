package app.data

import app.api.ApiError

/**
 * A repository's answer: the data, or why there is none.
 */
sealed class LoadResult<out T> {
    /**
     * data is null when the answer was a success with no body.
     */
    data class Success<T>(val data: T?) : LoadResult<T>()
    data class HttpError(val error: ApiError) : LoadResult<Nothing>()
    data class NetworkError(val throwable: Throwable) : LoadResult<Nothing>()
}
