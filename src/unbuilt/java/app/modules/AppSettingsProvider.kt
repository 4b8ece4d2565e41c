/*
 * Passes the application from appProvider to one of two component lookups: registry 0 goes to
 * AppComponents, and every other value goes to ServiceLocator.
 */
package app.modules

import android.app.Application
import app.di3.ServiceLocator
import app.flags.FlagReader
import di2.AppComponents
import dagger.internal.Factory
import javax.inject.Provider

class AppSettingsProvider(
    val module: FlagReader,
    val appProvider: Provider<*>,
    val registry: Int,
) : Factory<Any> {
override fun get(): Any {
return when (this.registry) {
0 -> AppComponents.getComponent(this.appProvider.get() as Application)
else -> ServiceLocator.getComponent(this.appProvider.get() as Application)
}
}
}
