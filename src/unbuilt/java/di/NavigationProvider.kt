/*
 * Dagger factory that wraps a NavigationApi in a new NavigationService on each get().
 */
package di

import dependencies.DependencyModule
import dagger.internal.Factory
import navigation.NavigationApi
import navigation.NavigationService
import javax.inject.Provider

class NavigationProvider : Factory<NavigationService> {

    /**
     * The holder's provider is read once, when this factory is constructed.
     */
    private val factoryProvider: Provider<NavigationApi> =
        DependencyModule.NavigationApiHolder.instance

    override fun get(): NavigationService {
        val navigationApi = factoryProvider.get()
        return NavigationService(navigationApi)
    }
}
