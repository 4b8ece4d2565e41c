package com.instacart.library.truetime

import android.content.Context
import java.io.IOException
import java.util.Date

/**
 * Stand-in for the TrueTime NTP client (not served by the registry). NTP servers are a host this
 * project does not reach, so initialize() fails the way the library does when no server answers,
 * and callers fall back to the device clock.
 */
class TrueTime private constructor() {
    private var timeoutMillis = 0

    fun withSharedPreferencesCache(context: Context) = this

    fun withLoggingEnabled(enabled: Boolean) = this

    fun withConnectionTimeout(timeoutMillis: Int) = apply { this.timeoutMillis = timeoutMillis }

    fun initialize() {
        throw IOException("No NTP server answered within $timeoutMillis ms")
    }

    companion object {
        private var initialized = false

        @JvmStatic
        fun build() = TrueTime()

        @JvmStatic
        fun isInitialized() = initialized

        @JvmStatic
        fun now(): Date {
            // initialized is never set in this stub, so now() always throws.
            if (!initialized) throw IllegalStateException("You need to call init() on TrueTime at least once.")
            return Date()
        }
    }
}
