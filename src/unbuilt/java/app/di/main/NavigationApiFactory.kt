package app.di.main

import androidx.activity.a0_2
import app.navigation.NavigationApi
import app.router.Router

class NavigationApiFactory(
    provider: MainComponent.NavigationApiProvider
) : fn.c_2<Router> {
    private val navigationApi: gn.a_2<NavigationApi> = provider

    override fun get(): Router {
        val router = navigationApi.get().router()
        // Throws when the router is null.
        a0_2.s(router)
        return router
    }
}
