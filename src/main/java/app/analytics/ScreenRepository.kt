package app.analytics

import android.content.Context

/**
 * Remembers the last screen tracked, so it survives a restart.
 */
class ScreenRepository(context: Context) {
    private val preferences = context.getSharedPreferences("analytics_screens", Context.MODE_PRIVATE)

    fun saveScreen(screen: Screen) {
        // Only the latest screen is kept; apply() writes to disk in the background.
        preferences.edit().putString(LAST_SCREEN, screen.value).apply()
    }

    private companion object {
        const val LAST_SCREEN = "last_screen"
    }
}
