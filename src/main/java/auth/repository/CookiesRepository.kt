package auth.repository

/**
 * The web screens' cookies.
 */
interface CookiesRepository {
    suspend fun onLogout()

    fun setLocationCookies(id: String?, address: String?, stepId: String?)

    fun saveCookiesUrl(url: String)
}
