/*
 * Creates a ZhKHService on each get call by building a ViewModelProvider over the injected
 * ViewModelFactory, applying the zhkh initializers, and asking it to create the service class.
 */
package app.di.zhkh

import dagger.internal.Preconditions
import dagger.internal.Factory
import http.ViewModelFactory
import http.ViewModelProvider
import httpconfig.ViewModelInitializers
import javax.inject.Provider
import zhkhapi.ZhKHService

class ApiServiceProvider(val provider: Provider<ViewModelFactory>) : Factory {
    override fun get(): ZhKHService {
        val creationComponent = provider.get()
        val viewModelProvider = ViewModelProvider(creationComponent)
        // The zhkh set, not the cams one, is applied before create runs.
        viewModelProvider.configure(ViewModelInitializers.zhkh)
        val service = viewModelProvider.create(ZhKHService::class.java)
        // The service passes through Preconditions.checkNotNullFromProvides before it is returned.
        Preconditions.checkNotNullFromProvides(service)
        return service
    }
}
