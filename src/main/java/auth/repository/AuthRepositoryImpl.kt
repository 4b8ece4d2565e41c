/*
 * Requests a client id and exchanges a one-time code for a token. Each call switches to the IO
 * dispatcher, calls ClientIdApiService and passes the raw response through ResultMapper, so
 * callers always get an ApiResult rather than the service's own response type.
 */
package auth.repository

import auth.api.ClientIdApiService
import auth.model.ClientIdResponse
import auth.model.TokenResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ds.ApiResult
import result.ResultMapper

class AuthRepositoryImpl(
    val clientIdApiService: ClientIdApiService,
    val resultMapper: ResultMapper,
) : AuthRepository {

    override suspend fun getClientId(clientId: String, organizationId: String, phoneNumber: String): ApiResult<ClientIdResponse> {
        return withContext(Dispatchers.IO) {
            resultMapper.map(
                clientIdApiService.requestClientId(
                    clientId = clientId,
                    organizationId = organizationId,
                    phoneNumber = phoneNumber
                )
            )
        }
    }

    /**
     * The redirect URI is a constant here rather than a parameter, so every token request sends
     * the same value.
     */
    override suspend fun getTokenByCode(clientId: String, otp: String): ApiResult<TokenResponse> = withContext(Dispatchers.IO)  {
        resultMapper.map(
            clientIdApiService.requestToken(
                clientId = clientId,
                otp = otp,
                redirectUri = "https://mobile.example/oauth/r/tv/"
            )
        )
    }
}
