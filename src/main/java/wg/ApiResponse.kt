package wg

import app.api.ApiError

/**
 * A backend call's outcome as a value: ResultCallAdapterFactory makes Retrofit return it instead
 * of throwing.
 */
sealed class ApiResponse<out T> {
    sealed class Success<out T> : ApiResponse<T>() {
        data class Data<T>(val code: Int, val body: T, val message: String) : Success<T>()
        /**
         * Typed as Nothing, so the one Empty object stands for an empty success of any T.
         */
        object Empty : Success<Nothing>()
    }

    /**
     * Failures carry no T, so one failure value fits an ApiResponse of any type.
     */
    sealed class Failure : ApiResponse<Nothing>() {
        data class HttpError(val error: ApiError) : Failure()
        data class NetworkError(val throwable: Throwable) : Failure()
    }

    /**
     * The body of a success, null for an empty one.
     */
    inline fun onSuccess(block: (T?) -> Unit): ApiResponse<T> {
        // Failures skip the block; returning this lets onSuccess and onFailure chain.
        when (this) {
            is Success.Data -> block(body)
            Success.Empty -> block(null)
            else -> Unit
        }
        return this
    }

    inline fun onFailure(block: Failure.() -> Unit): ApiResponse<T> {
        if (this is Failure) block()
        return this
    }
}

/**
 * Does nothing for an HttpError; pair it with onHttpFailure to handle both kinds.
 */
inline fun ApiResponse.Failure.onNetworkFailure(block: ApiResponse.Failure.NetworkError.() -> Unit) {
    if (this is ApiResponse.Failure.NetworkError) block()
}

inline fun ApiResponse.Failure.onHttpFailure(block: ApiResponse.Failure.HttpError.() -> Unit) {
    if (this is ApiResponse.Failure.HttpError) block()
}
