package ds

/**
 * A use case's or repository's answer: the data, a failure with its code and message, or still
 * loading.
 */
sealed class ApiResult<out T> {
    /**
     * Data may be null even on success.
     */
    data class Success<T>(val data: T?) : ApiResult<T>()
    /**
     * Every field has a default, so a Failure can carry only what is known; code is 0 when none is
     * set.
     */
    data class Failure(
        val code: Int = 0,
        val message: String? = null,
        val exception: Throwable? = null,
        val body: String? = null,
    ) : ApiResult<Nothing>()
    object Loading : ApiResult<Nothing>()
}
