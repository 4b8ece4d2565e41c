/*
 * Declares the token refresh call; a failure comes back as ApiResponse.Failure rather than as a
 * thrown exception.
 */
package sessionapi

import auth.model.TokenResponse
import retrofit2.http.Body
import retrofit2.http.POST
import sessionmodel.RefreshTokenRequest
import wg.ApiResponse

/**
 * The session endpoints of the backend.
 */
interface ApiService {
    @POST("auth/refresh")
    suspend fun refreshToken(@Body request: RefreshTokenRequest): ApiResponse<TokenResponse>
}
