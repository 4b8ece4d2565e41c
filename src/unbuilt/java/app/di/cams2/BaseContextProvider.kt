package app.di.cams2

import android.app.Application
import android.content.Context
import factory.Factory
import provider.Provider

/**
 * Returns the application's base context, not the application object.
 */
class BaseContextProvider(val provider: Provider<Application>) : Factory {
    override fun get(): Context {
        val context = provider.get()

        return context.baseContext
    }
}
