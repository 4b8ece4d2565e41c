/*
 * Keeps one process-wide MainComponent, built on the first provideServices call under a lock on
 * ServicesHolder. It is built from a SettingsHolderImpl that draws on the shared common Component
 * and NavigationComponent. getServices only reads the field, so it must run after provideServices
 * or it throws IllegalArgumentException.
 */
package app.di.main

import android.app.Application
import app.navigation.NavigationComponent
import app.navigation.NavigationHolder
import app.provider2.CommonApiHolder
import app.provider2.Component
import app.services.ServicesApi

internal object ServicesHolder {
    @Volatile
    var instance: MainComponent? = null

    fun getServices(): MainComponent {
        return requireNotNull(instance)
    }

    fun provideServices(application: Application): ServicesApi {
        if (instance == null) {
            synchronized(ServicesHolder::class) {
                if (instance != null) return@synchronized
                // Nested locks are always taken in the same order here: ServicesHolder, then
                // CommonApiHolder, then NavigationHolder.
                val commonApi = provideCameraModule(application)

                instance = MainComponent(commonApi, application)
            }
        }

        return requireNotNull(instance)
    }

    fun provideCameraModule(
        application: Application
    ): SettingsHolderImpl {
        // The same check, repeated inside the lock, is used here as in the other holders, so
        // concurrent callers share one component.
        if (CommonApiHolder.instance == null) {
            synchronized(CommonApiHolder::class) {
                if (CommonApiHolder.instance != null) return@synchronized
                val commonApi = CommonApiHolder.createCommonApi(application)
                CommonApiHolder.instance = Component(commonApi, application)
            }
        }
        val component = requireNotNull(CommonApiHolder.instance)

        if (NavigationHolder.instance == null) {
            synchronized(NavigationHolder::class) {
                if (NavigationHolder.instance != null) return@synchronized
                NavigationHolder.instance = NavigationComponent(application)
            }
        }
        val navigation = requireNotNull(NavigationHolder.instance)

        // A new SettingsHolderImpl is built on every call, but only the one made by the first
        // provideServices call that wins the lock is kept inside MainComponent.
        return SettingsHolderImpl(component, navigation)
    }
}
