/*
 * Exposes the AppConfig held by the injected NetworkApi; the Dagger check throws
 * NullPointerException if appConfig() returns null.
 */
package app.di.core

import dagger.internal.Preconditions
import app.config.AppConfig
import app.provider2.NetworkApi

class NetworkApiFactory(
    private val networkApi: javax.inject.Provider<NetworkApi>
) : dagger.internal.Factory<AppConfig> {
    override fun get(): AppConfig {
        val appConfig = networkApi.get().appConfig()
        Preconditions.checkNotNullFromProvides(appConfig)
        return appConfig
    }
}
