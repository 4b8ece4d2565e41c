/*
 * Dispatches on registry. 0 returns the profile object and 1 the auth object, each built from the
 * application by its holder. Any other value creates an ApiService through a ServiceFactory wired
 * to the network client of the shared Component.
 */
package app.modules

import android.app.Application
import app.provider2.Component
import app.provider2.CommonApiHolder
import dagger.internal.Factory
import javax.inject.Provider
import initializers.ViewModelInitializers
import network.ServiceClient
import network.ServiceFactory
import api.ApiService
import profile.ProfileHolder
import auth.AuthHolder

class AppComponentProvider(
    val module: Any,
    val appProvider: Provider<*>,
    val registry: Int,
) : Factory<Any> {
override fun get(): Any {
return when (this.registry) {
0 -> ProfileHolder.provideProfile(this.appProvider.get() as Application)
1 -> AuthHolder.provideAuth(this.appProvider.get() as Application)
else -> {
val app = this.appProvider.get() as Application
// The shared component is created once per null holder, checked again under the lock; later calls
// reuse it.
if (CommonApiHolder.instance == null) {
synchronized(CommonApiHolder::class) {
if (CommonApiHolder.instance != null) return@synchronized
val componentModule = CommonApiHolder.createModule(app)
CommonApiHolder.instance = Component(componentModule, app)
}
}
val component = requireNotNull(CommonApiHolder.instance)
// network() yields a holder whose value is cast to ServiceClient. Each call then builds a new
// ServiceFactory around it, adds ViewModelInitializers and creates the ApiService, so only the
// Component is reused.
val client = component.network().value as ServiceClient
val factory = ServiceFactory(client)
factory.addConverter(ViewModelInitializers)
factory.create(ApiService::class.java)
}
}
}
}
