package startup

import android.content.Context
import android.content.SharedPreferences

/**
 * Start-up flags that decide where an intent without a target leads.
 */
class NavigationIntentHandler(context: Context) {
    val intentClassifier = IntentClassifier(StartupPreferences(context))

    class IntentClassifier(val preferences: StartupPreferences)

    class StartupPreferences(private val context: Context) {
        // Every call wraps the same private "startup" preferences file.
        fun cookies() = CookiesFlag(context.getSharedPreferences(PREFS, Context.MODE_PRIVATE))
    }

    /**
     * Set where the cookie notice is due; the app has no cookie notice of its own yet, so it is off
     * by default.
     */
    class CookiesFlag(private val preferences: SharedPreferences) {
        /**
         * A missing key reads as false, so the notice is never required until something writes the
         * flag.
         */
        fun isRequired() = preferences.getBoolean(COOKIES_REQUIRED, false)
    }

    companion object {
        const val PREFS = "startup"
        const val COOKIES_REQUIRED = "cookies_required"
    }
}
