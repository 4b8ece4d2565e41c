/*
 * Cookie operations behind the cookie use cases; only the logout step suspends.
 */
package auth.repository

/**
 * The web screens' cookies.
 */
interface CookiesRepository {
    suspend fun onLogout()

    fun setLocationCookies(id: String?, address: String?, buildingId: String?)

    fun saveCookiesUrl(url: String)
}
