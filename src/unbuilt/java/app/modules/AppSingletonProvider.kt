/*
 * Maps registry to one of three holder calls, each given the application from appProvider: 0
 * returns the database, 1 the components, and any other value the services. Every get queries
 * appProvider again.
 */
package app.modules

import android.app.Application
import app.flags.FlagReader
import dagger.internal.Factory
import javax.inject.Provider
import database.DatabaseHolder
import components.ComponentsHolder
import app.di.main.ServicesHolder

class AppSingletonProvider(
    val module: FlagReader,
    val appProvider: Provider<*>,
    val registry: Int,
) : Factory<Any> {
override fun get(): Any {
return when (this.registry) {
0 -> DatabaseHolder.provideDatabase(this.appProvider.get() as Application)
1 -> ComponentsHolder.provideComponents(this.appProvider.get() as Application)
else -> ServicesHolder.provideServices(this.appProvider.get() as Application)
}
}
}
