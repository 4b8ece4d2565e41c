package di

import dependencies.DependencyModule
import inject.Factory
import navigation.NavigationApi
import navigation.NavigationService
import providers.Provider

class NavigationProvider : Factory<NavigationService> {

    /**
     * The API provider is read once when this object is constructed, not on each get().
     */
    private val factoryProvider: Provider<NavigationApi> =
        DependencyModule.NavigationApiHolder.instance

    override fun get(): NavigationService {
        val navigationApi = factoryProvider.get()
        return NavigationService(navigationApi)
    }
}
