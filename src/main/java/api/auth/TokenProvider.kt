package api.auth

/**
 * Gives the Authorization header value for a request to the given URL.
 */
abstract class TokenProvider {
    /**
     * Takes the URL, so the header value may differ per request target.
     */
    abstract fun authorizationHeader(url: String): String
}
