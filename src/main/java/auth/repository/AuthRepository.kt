/*
 * Sign-in calls behind the use cases, each answered as an ApiResult.
 */
package auth.repository

import auth.model.ClientIdResponse
import auth.model.TokenResponse
import ds.ApiResult

interface AuthRepository {
    suspend fun getClientId(clientId: String, organizationId: String, phoneNumber: String): ApiResult<ClientIdResponse>

    /**
     * GetTokenByCodeUseCase passes the authorisation code as otp.
     */
    suspend fun getTokenByCode(clientId: String, otp: String): ApiResult<TokenResponse>
}
