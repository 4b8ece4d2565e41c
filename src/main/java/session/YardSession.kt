/*
 * Reads and writes the access and refresh tokens in the yard_session preferences file; writes use
 * apply, so memory changes at once and disk later, and a null value removes its key.
 */
package session

import android.content.Context
import token.TokenRepository

/**
 * The signed-in user's tokens, kept in private preferences so a restart keeps the session.
 */
class YardSession(context: Context) : TokenRepository {
    private val preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    fun getAccessToken(): String? = preferences.getString(ACCESS_TOKEN, null)

    fun getRefreshToken(): String? = preferences.getString(REFRESH_TOKEN, null)

    fun setAccessToken(token: String?) = preferences.edit().putString(ACCESS_TOKEN, token).apply()

    /**
     * Writes the refresh token only.
     */
    fun setToken(token: String?) = preferences.edit().putString(REFRESH_TOKEN, token).apply()

    fun saveTokens(accessToken: String?, refreshToken: String?) {
        preferences.edit().putString(ACCESS_TOKEN, accessToken).putString(REFRESH_TOKEN, refreshToken).apply()
    }

    /**
     * An empty string when no access token is stored, which TokenRepository means as signed out.
     */
    override fun token(): String = getAccessToken().orEmpty()

    fun clear() = preferences.edit().clear().apply()

    private companion object {
        const val PREFS = "yard_session"
        const val ACCESS_TOKEN = "access_token"
        const val REFRESH_TOKEN = "refresh_token"
    }
}
