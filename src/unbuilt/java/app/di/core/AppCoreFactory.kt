/*
 * Assembles a new Analytics on each get() from the Application, device info, the Firebase and
 * ClickHouse collectors and the Configurator. Every dependency is fetched from its provider in
 * that order before the constructor call.
 */
package app.di.core

import android.app.Application
import app.analytics.Analytics
import app.analytics.DeviceInfoCollector
import app.clickhouse.ClickHouseCollectorFactory
import app.statistics.ClickHouseCollector
import app.statistics.Configurator
import app.statistics.FirebaseStatistics
import app.track.ConfiguratorFactory

class AppCoreFactory(
    private val application: javax.inject.Provider<Application>,
    private val deviceInfoProvider: javax.inject.Provider<DeviceInfoCollector>,
    private val firebaseProvider: javax.inject.Provider<FirebaseStatistics>,
    clickHouseFactory: ClickHouseCollectorFactory
) : dagger.internal.Factory<Analytics> {
    /**
     * The ClickHouse factory is used directly as the provider of its collector.
     */
    private val clickHouseProvider: javax.inject.Provider<ClickHouseCollector> = clickHouseFactory
    /**
     * The Configurator comes from a static instance holder rather than a constructor argument, so
     * every AppCoreFactory shares that same provider.
     */
    private val configuratorProvider: javax.inject.Provider<Configurator> = ConfiguratorFactory.InstanceHolder.INSTANCE

    override fun get(): Analytics {
        val app = application.get()
        val deviceInfoCollector = deviceInfoProvider.get()
        val firebaseStatistics = firebaseProvider.get()
        val clickHouseCollector = clickHouseProvider.get()
        val configurator = configuratorProvider.get()
        return Analytics(
            app,
            IdentifiedItem(0),
            deviceInfoCollector,
            firebaseStatistics,
            clickHouseCollector,
            configurator
        )
    }
}
