package app.analytics

import android.content.Context

/**
 * Writes each tracked screen (type 1) and event (type 2) to the debug log.
 */
class AnalyticsTracker(private val context: Context, private val sessionStore: SessionStore) {
    fun track(type: Int, name: String, payload: Any?) {
        // Any type other than 1 logs as an event; a null payload adds nothing.
        DebugLogStore.events.add("${if (type == 1) "screen" else "event"} $name${payload?.let { " $it" } ?: ""}")
    }
}
