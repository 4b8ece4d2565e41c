/*
 * Creates a CamsService on each get call: a new ViewModelProvider is built over the injected
 * ViewModelFactory, given the cams initializers, and asked to create the service class.
 */
package app.di.cams2

import dagger.internal.Preconditions
import camsapi.CamsService
import dagger.internal.Factory
import http.ViewModelFactory
import http.ViewModelProvider
import httpconfig.ViewModelInitializers
import javax.inject.Provider

class ServiceProvider(val provider: Provider<ViewModelFactory>) : Factory {
    override fun get(): CamsService {
        val creationComponent = provider.get()
        val viewModelProvider = ViewModelProvider(creationComponent)
        // Configuration comes before create, which then runs on the configured provider.
        viewModelProvider.configure(ViewModelInitializers.cams)
        val service = viewModelProvider.create(CamsService::class.java)
        // The service passes through Preconditions.checkNotNullFromProvides before it is returned.
        Preconditions.checkNotNullFromProvides(service)
        return service
    }
}
