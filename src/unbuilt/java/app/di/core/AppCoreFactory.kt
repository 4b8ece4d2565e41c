package app.di.core

import android.app.Application
import app.analytics.Analytics
import app.analytics.DeviceInfoCollector
import app.clickhouse.ClickHouseCollectorFactory
import app.statistics.ClickHouseCollector
import app.statistics.Configurator
import app.statistics.FirebaseStatistics
import app.track.ConfiguratorFactory

/**
 * Builds Analytics from its providers; each get() call creates a new instance.
 */
class AppCoreFactory(
    private val application: gn.a_2<Application>,
    private val deviceInfoProvider: gn.a_2<DeviceInfoCollector>,
    private val firebaseProvider: gn.a_2<FirebaseStatistics>,
    clickHouseFactory: ClickHouseCollectorFactory
) : fn.c_2<Analytics> {
    private val clickHouseProvider: gn.a_2<ClickHouseCollector> = clickHouseFactory
    private val configuratorProvider: gn.a_2<Configurator> = ConfiguratorFactory.InstanceHolder.INSTANCE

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
