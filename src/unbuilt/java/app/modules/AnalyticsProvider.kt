package app.modules

import android.app.Application
import app.analytics.Analytics
import app.di.core.AppComponent
import app.di.core.CoreHolder
import dagger.internal.Factory
import javax.inject.Provider

class AnalyticsProvider(
    val appProvider: Provider<Application>,
) : Factory<Analytics> {
    override fun get(): Analytics {
        return provideAnalytics(appProvider.get())
    }

    companion object {
        @JvmStatic
        fun provideAnalytics(
            app: Application,
        ): Analytics {
            // Lazily creates the shared core component
            if (CoreHolder.instance == null) {
                // The holder is checked outside the lock and again inside it, so of two threads
                // passing the first check only one builds and assigns.
                synchronized(CoreHolder::class) {
                    if (CoreHolder.instance != null) return@synchronized
                    val module = CoreHolder.createModule(app)
                    CoreHolder.instance = AppComponent(module, app)
                }
            }
            val component = requireNotNull(CoreHolder.instance)
            // Analytics is taken from the shared component's repository, not built here.
            return component.repository()
        }
    }
}
