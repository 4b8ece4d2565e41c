/*
 * Retrofit endpoints sent as form-encoded POSTs, each answer wrapped in ApiResponse.
 */
package auth.api

import auth.model.ClientIdResponse
import auth.model.TokenResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import wg.ApiResponse

/**
 * The sign-in service: a phone login's client, and the exchange of a code for tokens.
 */
interface ClientIdApiService {
    @FormUrlEncoded
    @POST("auth/client-id")
    suspend fun requestClientId(
        @Field("client_id") clientId: String,
        @Field("organization_id") organizationId: String,
        @Field("phone") phoneNumber: String,
    ): ApiResponse<ClientIdResponse>

    /**
     * otp goes out as the field code; redirect_uri has to equal the one in the authorize request,
     * as the OAuth code exchange requires.
     */
    @FormUrlEncoded
    @POST("oauth/token")
    suspend fun requestToken(
        @Field("client_id") clientId: String,
        @Field("code") otp: String,
        @Field("redirect_uri") redirectUri: String,
    ): ApiResponse<TokenResponse>
}
