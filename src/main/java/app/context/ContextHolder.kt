package app.context

import android.content.ContextWrapper

/**
 * The application context, for code that runs without one at hand.
 */
interface ContextHolder {
    val context: ContextWrapper

    companion object {
        /**
         * Volatile, so a value set on one thread is seen by others.
         */
        @Volatile
        var instance: ContextHolder? = null
    }
}
