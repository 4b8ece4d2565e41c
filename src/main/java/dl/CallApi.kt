package dl

import retrofit2.http.POST
import retrofit2.http.Url
import wg.ApiResponse

interface CallApi {
    /** Opens the door of a call at the open URL its push gave; the answer is the call's id. */
    @POST
    suspend fun openByUrl(@Url url: String): ApiResponse<String>
}
