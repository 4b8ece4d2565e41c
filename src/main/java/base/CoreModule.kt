/*
 * Builds the core's Analytics from the application and a kind, and a worker factory given an empty
 * map.
 */
package base

import android.app.Application
import app.analytics.AnalyticsTracker
import app.analytics.Analytics
import app.analytics.DefaultEventSender
import app.analytics.DeviceInfoCollector
import app.analytics.ScreenRepository
import app.analytics.SessionStore
import app.di.core.IdentifiedItem
import work.AppWorkerFactory

/**
 * Analytics and the core's workers.
 */
class CoreModule(val kind: Int) {
    /**
     * Each call makes new stores and a new sender; stores opened under the same preference names
     * still share the same SharedPreferences data.
     */
    fun provideAnalytics(application: Application, deviceInfoCollector: DeviceInfoCollector): Analytics {
        val sessionStore = SessionStore(application)
        return Analytics(
            application,
            IdentifiedItem(kind),
            deviceInfoCollector,
            DefaultEventSender(application),
            ScreenRepository(application),
            sessionStore,
        )
    }

    fun provideWorkerFactory() = AppWorkerFactory(emptyMap())
}
