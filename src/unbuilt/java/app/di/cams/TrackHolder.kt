package app.di.cams

import android.app.Application
import app.navigation.NavigationComponent
import app.navigation.NavigationHolder
import app.provider2.CommonApiHolder
import app.provider2.Component

/**
 * Lazily creates the common and navigation components, then combines them.
 */
internal object TrackHolder {

    @Volatile
    var instance: CamsComponent? = null

    fun provideTrack(
        application: Application
    ): SessionWithSettings {
        // The check is not repeated inside the lock, so concurrent callers may each create and
        // assign a new Component.
        if (CommonApiHolder.instance == null) {
            synchronized(CommonApiHolder::class) {
                val commonApi = CommonApiHolder.createCommonApi(application)
                CommonApiHolder.instance = Component(commonApi, application)
            }
        }
        val component = requireNotNull(CommonApiHolder.instance)

        // The same unlocked check applies to the navigation component.
        if (NavigationHolder.instance == null) {
            synchronized(NavigationHolder::class) {
                NavigationHolder.instance = NavigationComponent(application)
            }
        }
        val navigation = requireNotNull(NavigationHolder.instance)

        return SessionWithSettings(component, navigation)
    }
}
