package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle

/**
 * Stand-in for Firebase Analytics (not served by the registry): it keeps the logged events in
 * memory, in order.
 */
class FirebaseAnalytics private constructor() {
    val events = mutableListOf<Pair<String, Bundle?>>()

    fun logEvent(name: String, params: Bundle?) {
        // Events only stay in memory; Firebase sends them to its servers.
        synchronized(events) { events += name to params }
    }

    companion object {
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context) = instance
    }
}
