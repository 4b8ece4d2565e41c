package app.di.core

import androidx.activity.a0_2
import app.config.AppConfig
import app.provider2.NetworkApi

class NetworkApiFactory(
    private val networkApi: gn.a_2<NetworkApi>
) : fn.c_2<AppConfig> {
    override fun get(): AppConfig {
        val appConfig = networkApi.get().appConfig()
        // Throws when the API returns null.
        a0_2.s(appConfig)
        return appConfig
    }
}
