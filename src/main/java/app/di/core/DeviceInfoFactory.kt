/*
 * Builds a new DeviceInfoCollector on each get(), handing it whatever Context the injected
 * provider returns at that moment.
 */
package app.di.core

import android.content.Context
import app.analytics.DeviceInfoCollector

class DeviceInfoFactory(
    private val contextProvider: javax.inject.Provider<Context>
) : dagger.internal.Factory<DeviceInfoCollector> {
    override fun get(): DeviceInfoCollector {
        val context = contextProvider.get()
        return DeviceInfoCollector(context)
    }
}
