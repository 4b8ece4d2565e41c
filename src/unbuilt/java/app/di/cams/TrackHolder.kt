/*
 * Builds the session object for the cams feature from two process-wide singletons. On first use it
 * creates the shared common Component and the NavigationComponent with double-checked locking.
 * Each holder is locked on its own class, so creating one never waits on the other.
 */
package app.di.cams

import android.app.Application
import app.navigation.NavigationComponent
import app.navigation.NavigationHolder
import app.provider2.CommonApiHolder
import app.provider2.Component

internal object TrackHolder {

    @Volatile
    var instance: CamsComponent? = null

    fun provideTrack(
        application: Application
    ): SessionWithSettings {
        // The check is repeated inside the lock, so concurrent callers create and assign one
        // Component.
        if (CommonApiHolder.instance == null) {
            synchronized(CommonApiHolder::class) {
                if (CommonApiHolder.instance != null) return@synchronized
                val commonApi = CommonApiHolder.createCommonApi(application)
                CommonApiHolder.instance = Component(commonApi, application)
            }
        }
        val component = requireNotNull(CommonApiHolder.instance)

        // The same double check applies to the navigation component.
        if (NavigationHolder.instance == null) {
            synchronized(NavigationHolder::class) {
                if (NavigationHolder.instance != null) return@synchronized
                NavigationHolder.instance = NavigationComponent(application)
            }
        }
        val navigation = requireNotNull(NavigationHolder.instance)

        // A new SessionWithSettings is returned on every call, and only its two parts are shared
        // between callers.
        return SessionWithSettings(component, navigation)
    }
}
