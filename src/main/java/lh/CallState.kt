package lh

/**
 * The door-open request of a call: loading, done (with the backend's call id) or failed.
 */
sealed class CallState {
    object Loading : CallState()
    /**
     * A successful request may still come back without a call id.
     */
    data class Content(val callId: String?) : CallState()
    data class Error(val errorMessage: String? = null, val code: Int? = null) : CallState()
}
