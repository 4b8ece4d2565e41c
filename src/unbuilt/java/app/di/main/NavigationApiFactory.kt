/*
 * Supplies the Router by asking the NavigationApi, reached through MainComponent's provider, for
 * router() on each call. A null router throws NullPointerException.
 */
package app.di.main

import dagger.internal.Preconditions
import app.navigation.NavigationApi
import app.router.Router

class NavigationApiFactory(
    provider: MainComponent.NavigationApiProvider
) : dagger.internal.Factory<Router> {
    private val navigationApi: javax.inject.Provider<NavigationApi> = provider

    override fun get(): Router {
        val router = navigationApi.get().router()
        Preconditions.checkNotNullFromProvides(router)
        return router
    }
}
