package app.handler

import app.data.LoadResult
import wg.ApiResponse

/**
 * Turns a backend answer into a repository result; an empty success carries null data.
 */
class ResponseHandlerImpl : ResponseHandler {
    /**
     * No else branch, so a new ApiResponse variant fails to compile until it is mapped here.
     */
    override suspend fun <T> handle(response: ApiResponse<T>): LoadResult<T> = when (response) {
        is ApiResponse.Success.Data -> LoadResult.Success(response.body)
        ApiResponse.Success.Empty -> LoadResult.Success(null)
        is ApiResponse.Failure.HttpError -> LoadResult.HttpError(response.error)
        is ApiResponse.Failure.NetworkError -> LoadResult.NetworkError(response.throwable)
    }
}
