package app.di.cams2

import androidx.activity.a0_2
import cams.CamsComponent
import factory.Factory
import navigation.NavigationApi
import navigator.Navigator
import provider.Provider

/**
 * Takes the navigator from the navigation component on each get call.
 */
class NavigationProvider(
    provider: CamsComponent.NavigationApiGetter
) : Factory {
    val provider = provider as Provider<NavigationApi>

    override fun get(): Navigator {
        val defaultComponent = provider.get()
        val navigator = defaultComponent.navigator()
        // The navigator passes through a0_2.s before it is returned.
        a0_2.s(navigator)
        return navigator
    }
}
