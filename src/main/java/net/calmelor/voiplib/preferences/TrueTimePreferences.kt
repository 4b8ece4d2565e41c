package net.calmelor.voiplib.preferences

import android.content.Context
import com.instacart.library.truetime.TrueTime
import net.calmelor.voiplib.VoipLib

/**
 * The offset between network time and the device clock, saved so it can be reused for a day.
 */
object TrueTimePreferences {
    private const val PREFS = "true_time"
    private const val DELTA = "time_delta"
    private const val SAVED_AT = "saved_at"
    private const val MAX_AGE = 24 * 60 * 60 * 1000L

    private val preferences get() = VoipLib.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    fun needToUpdateCache() = System.currentTimeMillis() - preferences.getLong(SAVED_AT, 0) > MAX_AGE

    /**
     * Saves nothing while network time is unknown, so the next start tries again.
     */
    fun saveTimeDelta() {
        if (!TrueTime.isInitialized()) return
        val now = System.currentTimeMillis()
        preferences.edit().putLong(DELTA, TrueTime.now().time - now).putLong(SAVED_AT, now).apply()
    }
}
