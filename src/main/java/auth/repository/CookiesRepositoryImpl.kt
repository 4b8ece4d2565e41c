/*
 * Manages the WebView cookies held by the process-wide CookieManager. On logout it reads the
 * cookies for each stored URL (or the configured default), parses them into a name-to-value map
 * and removes every cookie. CookieRemovalCallback then writes back only the "users" value.
 * Location cookies and setCookie always write to the single configured cookies URL.
 */
package auth.repository

import android.webkit.CookieManager
import app.cookies.CookieStore
import config.ViewModelInitializers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger
import java.util.Locale

class CookiesRepositoryImpl(
    val cookiesUrlStorage: CookieStore,
) : CookiesRepository {
    val cookieManager: CookieManager =
        android.webkit.CookieManager.getInstance().apply {
            acceptCookie()
        }

    override suspend fun onLogout() {
        // The CookieManager work runs on the main dispatcher. Removal is asynchronous, so the
        // "users" cookie is restored in the callback rather than at the end of this block.
        withContext(Dispatchers.Main) {
            cookieManager
                .apply {
                    (cookiesUrlStorage.prefs.getStringSet("CookiesUrlProperty", setOf(ViewModelInitializers.cookiesUrl))
                        ?: setOf(ViewModelInitializers.cookiesUrl))
                        .map {
                            getCookie(it)
                        }.joinToString(";")
                        .split(";")
                        .map {
                            // Split at the first "=" only, e.g. "a=b=c" gives ("a", "b=c").
                            it.apply { Logger.log(this) }.trim().split("=", limit = 2).let { parts ->
                                if (parts.size != 1) {
                                    Pair(parts[0], parts[1])
                                } else {
                                    Pair(parts[0], "")
                                }
                            }
                        }.distinctBy {
                            // Keeps the first value seen for each name. For example, if two URLs
                            // both hold "users", the value from the earlier URL wins.
                            it.first
                        }.toMap()
                        .let { cookie ->
                            val key = cookie["users"]
                            // The "users" value is captured before removal. If no such cookie
                            // exists, key is null and the callback's setCookie writes nothing.
                            acceptCookie()
                            removeAllCookies(
                                CookieRemovalCallback(this@CookiesRepositoryImpl, key)
                            )
                            flush()
                        }
                }
        }
    }

    override fun setLocationCookies(id: String?, address: String?, buildingId: String?) {
        // "language" is always written from the default locale. Each null argument is skipped, so
        // its earlier cookie is left unchanged rather than cleared.
        buildMap {
            val locale: Locale = Locale.getDefault()
            put("language", locale.language)
            id?.let { put("fias", it) }
            address?.let { put("address", it) }
            buildingId?.let { put("building_id", it) }
        }.also {
            cookieManager.acceptCookie()
            it.entries.forEach {
                setCookie(it.key, it.value)
            }
            cookieManager.flush()
        }
    }

    override fun saveCookiesUrl(url: String) {
        cookiesUrlStorage.storeDomain(url)
    }

    /**
     * A null value writes nothing. Otherwise the cookie is set on ViewModelInitializers.cookiesUrl
     * as "key=value"; for example, setCookie("fias", "42") sets fias=42.
     */
    fun setCookie(key: String, value: String?) {
        value?.let {
            cookieManager.setCookie(ViewModelInitializers.cookiesUrl, "$key=$it")
        }
    }

}
