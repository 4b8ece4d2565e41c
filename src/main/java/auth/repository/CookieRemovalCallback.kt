package auth.repository

import android.webkit.ValueCallback

// Restores the "users" cookie once all cookies have been removed.
class CookieRemovalCallback(private val cookiesRepository: CookiesRepositoryImpl, private val users: String?) : ValueCallback<Boolean> {
    /**
     * Runs whatever the removal result, so "users" survives logout. A null value leaves it unset.
     */
    override fun onReceiveValue(value: Boolean?) {
        cookiesRepository.setCookie("users", users)
        cookiesRepository.cookieManager.flush()
    }
}
