package app.analytics

import java.util.Collections

/**
 * The events tracked since the app started, for the debug log.
 */
object DebugLogStore {
    /**
     * Synchronized for adds from any thread; hold its lock while iterating.
     */
    val events: MutableList<String> = Collections.synchronizedList(mutableListOf())
}
