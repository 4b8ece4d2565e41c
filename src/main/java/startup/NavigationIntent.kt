package startup

import android.content.Intent

/**
 * What the intent that started the app asks to open.
 */
sealed class NavigationIntent(val intent: Intent?) {
    class DeepLink(intent: Intent) : NavigationIntent(intent)
    class Screen(intent: Intent) : NavigationIntent(intent)
    class WidgetConfigure(intent: Intent) : NavigationIntent(intent)
    /**
     * The only case without an intent; its intent is always null.
     */
    object Cookies : NavigationIntent(null)
}
