package token

/**
 * The access token the API calls carry; empty when signed out.
 */
interface TokenRepository {
    /**
     * Never null; callers test for empty, not for null.
     */
    fun token(): String
}
