package app.di.cams2

import androidx.activity.a0_2
import camsapi.CamsService
import factory.Factory
import http.ViewModelFactory
import http.ViewModelProvider
import httpconfig.ViewModelInitializers
import provider.Provider

/**
 * Creates the cams service from the shared client factory.
 */
class ServiceProvider(val provider: Provider<ViewModelFactory>) : Factory {
    override fun get(): CamsService {
        val creationComponent = provider.get()
        val viewModelProvider = ViewModelProvider(creationComponent)
        // The cams initializers must be configured before create, so the service is built with the
        // cams settings.
        viewModelProvider.configure(ViewModelInitializers.cams)
        val service = viewModelProvider.create(CamsService::class.java)
        // The service passes through a0_2.s before it is returned.
        a0_2.s(service)
        return service
    }
}
