package app.analytics

import android.content.Context

/**
 * The analytics session: when it started and when the user last did something tracked.
 */
class SessionStore(context: Context) {
    private val preferences = context.getSharedPreferences("analytics_session", Context.MODE_PRIVATE)

    fun start() {
        val now = System.currentTimeMillis()
        // Both keys get the same instant, so a fresh session shows no activity after its start.
        preferences.edit().putLong(STARTED_AT, now).putLong(UPDATED_AT, now).apply()
    }

    fun update() {
        preferences.edit().putLong(UPDATED_AT, System.currentTimeMillis()).apply()
    }

    private companion object {
        const val STARTED_AT = "started_at"
        const val UPDATED_AT = "updated_at"
    }
}
