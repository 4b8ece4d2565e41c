/*
 * Dispatches on registry. 0 returns settings and 1 a component from their holders, 2 returns the
 * shared VkClient, and any other value returns a new TaskScheduler, built on each call from the
 * application as a Context. The VkClient path uses module, which is typed Any; it must be a
 * FlagReader there or the cast throws.
 */
package app.modules

import android.app.Application
import android.content.Context
import app.flags.FlagReader
import app.di.common.ComponentFactory
import settings.SettingsHolder
import dagger.internal.Factory
import javax.inject.Provider
import tasks.TaskScheduler
import client.VkClient
import client.VkClientHolder

class MultiServiceProvider(
    val module: Any,
    val appProvider: Provider<*>,
    val registry: Int,
) : Factory<Any> {
override fun get(): Any {
return when (this.registry) {
0 -> SettingsHolder.provideSettings(this.appProvider.get() as Application)
1 -> ComponentFactory.provideComponent(this.appProvider.get() as Application)
2 -> provideVkClient(this.module as FlagReader, this.appProvider.get() as Application)
else -> TaskScheduler(this.appProvider.get() as Context)
}
}

    companion object {
        @JvmStatic
        fun provideVkClient(module: FlagReader, app: Application): VkClient {
            // Initialization runs inside the lock after a second null check, so it runs once under
            // concurrent first calls.
            if (VkClientHolder.instance == null) {
                synchronized(VkClientHolder::class) {
                    if (VkClientHolder.instance != null) return@synchronized
                    // The holder is initialized before the client is assigned. If either step
                    // throws, instance stays null and the next call tries both steps again.
                    VkClientHolder.initialize(app)
                    VkClientHolder.instance = VkClient(app)
                }
            }
            return requireNotNull(VkClientHolder.instance)
        }
    }
}
