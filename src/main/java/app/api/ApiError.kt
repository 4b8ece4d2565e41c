package app.api

/**
 * An HTTP error answer: status, reason and the error body as text.
 */
data class ApiError(
    val code: Int,
    val message: String?,
    val errorBody: String?,
    val throwable: Throwable? = null,
)
