/*
 * Gson-mapped tokens from the token endpoint; either may be null.
 */
package auth.model

import com.google.gson.annotations.SerializedName

data class TokenResponse(
    @SerializedName("access_token") val accessToken: String?,
    @SerializedName("refresh_token") val refreshToken: String?,
)
