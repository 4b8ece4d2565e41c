package com.yandex.metrica

import android.app.Application
import android.content.Context

/**
 * Stand-in for the AppMetrica SDK (not served by the registry): it keeps its activation and the
 * reported events in memory.
 */
object YandexMetrica {
    var config: YandexMetricaConfig? = null
        private set
    val events = mutableListOf<Pair<String, Map<String, Any>>>()

    @JvmStatic
    fun activate(context: Context, config: YandexMetricaConfig) {
        this.config = config
    }

    /**
     * Does nothing in this stub; AppMetrica tracks activity sessions.
     */
    @JvmStatic
    fun enableActivityAutoTracking(application: Application) {}

    @JvmStatic
    fun reportEvent(name: String, attributes: Map<String, Any>) {
        synchronized(events) { events += name to attributes }
    }
}
