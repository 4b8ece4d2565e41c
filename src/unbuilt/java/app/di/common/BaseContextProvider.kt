package app.di.common

import android.app.Application
import android.content.Context
import factory.DelegateFactory
import factory.Factory
import provider.Provider

/**
 * Same as the cams variant, but accepts a DelegateFactory and casts it to an application provider.
 */
class BaseContextProvider(provider: DelegateFactory) : Factory {
    val provider = provider as Provider<Application>

    override fun get(): Context {
        val context = provider.get()

        return context.baseContext
    }
}
