/*
 * Turns the repository's current token into a Bearer header value, or returns empty when the token
 * is empty.
 */
package api.auth

import javax.inject.Provider
import token.TokenRepository

class BearerTokenProvider(
    private val repository: Provider<TokenRepository>,
) : TokenProvider() {

    override fun authorizationHeader(
        url: String
    ): String {
        return if (repository.get().token() != "") {
            "Bearer ${repository.get().token()}"
        } else ""
    }
}
