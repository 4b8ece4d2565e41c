package app.di.main

import android.app.Application
import app.common.CommonComponent
import app.common.CommonHolder

class AnalyticsFactory(
    private val application: javax.inject.Provider<Application>
) : dagger.internal.Factory<CommonComponent> {
    override fun get(): CommonComponent {
        val app = application.get()
        // The second check inside the lock keeps concurrent calls from replacing an already created
        // instance.
        if (CommonHolder.instance == null) {
            synchronized(CommonHolder::class) {
                if (CommonHolder.instance != null) return@synchronized
                CommonHolder.instance = CommonComponent(app)
            }
        }
        return requireNotNull(CommonHolder.instance)
    }
}
