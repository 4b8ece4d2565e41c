/*
 * The refresh call's JSON body, sent under the key refresh_token.
 */
package sessionmodel

import com.google.gson.annotations.SerializedName

data class RefreshTokenRequest(@SerializedName("refresh_token") val refreshToken: String)
