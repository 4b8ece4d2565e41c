package app.di.core

import android.app.Application
import app.provider2.CommonApiHolder
import app.provider2.Component

/**
 * The null check is repeated inside the lock, so two threads racing here create one Component.
 */
internal object CoreHolder {

    @Volatile
    var instance: AppComponent? = null

    fun provideCore(
        application: Application
    ): SessionHolderImpl {
        if (CommonApiHolder.instance == null) {
            synchronized(CommonApiHolder::class) {
                if (CommonApiHolder.instance != null) return@synchronized
                val commonApi = CommonApiHolder.createCommonApi(application)
                CommonApiHolder.instance = Component(commonApi, application)
            }
        }

        // Throws if CommonApiHolder.instance is still null.
        return SessionHolderImpl(requireNotNull(CommonApiHolder.instance))
    }
}
