/*
 * Supplies the Navigator exposed by the NavigationApi that the component getter returns, fetching
 * that API again on each get call.
 */
package app.di.cams2

import dagger.internal.Preconditions
import cams.CamsComponent
import dagger.internal.Factory
import navigation.NavigationApi
import navigator.Navigator
import javax.inject.Provider

class NavigationProvider(
    provider: CamsComponent.NavigationApiGetter
) : Factory {
    /**
     * The getter is called only through this Provider view.
     */
    val provider = provider as Provider<NavigationApi>

    override fun get(): Navigator {
        val defaultComponent = provider.get()
        val navigator = defaultComponent.navigator()
        // The navigator passes through Preconditions.checkNotNullFromProvides before it is returned.
        Preconditions.checkNotNullFromProvides(navigator)
        return navigator
    }
}
