package common

/**
 * A use case's answer to the screen or job that asked: the data, or the error's text.
 */
sealed class Resource<out T> {
    /**
     * Data may be null even on success.
     */
    data class Success<T>(val data: T?) : Resource<T>()
    /**
     * The error's message may be null too.
     */
    data class Error(val message: String?) : Resource<Nothing>()
}
