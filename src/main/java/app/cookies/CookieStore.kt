/*
 * Keeps a set of domain names in private shared preferences under one key. storeDomain parses the
 * host from a URL, adds it to the saved set and writes the set back. The constructor stores the
 * base URL's host at once.
 */
package app.cookies

import android.content.Context
import android.content.SharedPreferences
import config.ViewModelInitializers

// Keeps the set of cookie domains in shared preferences
class CookieStore(context: Context) {
    val prefs: SharedPreferences = context.getSharedPreferences(TAG, Context.MODE_PRIVATE)
    val editor = prefs.edit()

    init {
        storeDomain(ViewModelInitializers.BASE_URL)
    }

    class Tag {

    }

    fun storeDomain(url: String) {
        val domainPattern = Regex("^(?:https?:\\/\\/)?(?:[^@\\/\\n]+@)?(?:www\\.)?([^:\\/?\\n]+)")
        val domainName = domainPattern.find(url)?.groupValues?.get(1)

        // Copied into a new mutable set because the set returned by getStringSet must not be
        // modified in place.
        val savedDomain = prefs.getStringSet("CookiesUrlProperty", setOf(ViewModelInitializers.BASE_URL))?.toMutableSet()
            ?: mutableSetOf(ViewModelInitializers.BASE_URL)

        domainName?.let { savedDomain += it }

        editor.putStringSet("CookiesUrlProperty", savedDomain).apply()
    }

    companion object {
        /**
         * The simple name of the nested class, "Tag", is used as the preferences file name.
         */
        val TAG = Tag::class.java.simpleName
    }
}
