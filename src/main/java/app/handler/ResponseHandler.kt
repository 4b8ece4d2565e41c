/*
 * Contract for mapping an ApiResponse into a repository's LoadResult.
 */
package app.handler

import app.data.LoadResult
import wg.ApiResponse

interface ResponseHandler {
    suspend fun <T> handle(response: ApiResponse<T>): LoadResult<T>
}
