package startup

import android.content.Context

/**
 * Start-up flags that decide where an intent without a target leads.
 */
class NavigationIntentHandler(context: Context) {
    val intentClassifier = IntentClassifier(StartupPreferences(context))

    class IntentClassifier(val preferences: StartupPreferences)

    class StartupPreferences(private val context: Context) {
        fun cookies() = CookiesFlag(context.getSharedPreferences(PREFS, Context.MODE_PRIVATE))
    }

    /**
     * The cookie screen is required until the user has answered it once.
     */
    class CookiesFlag(private val preferences: android.content.SharedPreferences) {
        fun isRequired() = preferences.getBoolean(COOKIES_REQUIRED, true)

        fun setRequired(required: Boolean) = preferences.edit().putBoolean(COOKIES_REQUIRED, required).apply()
    }

    companion object {
        const val PREFS = "startup"
        const val COOKIES_REQUIRED = "cookies_required"
    }
}
