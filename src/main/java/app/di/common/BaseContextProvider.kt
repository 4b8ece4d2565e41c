/*
 * Each get call pulls the Application from the given DelegateFactory, which is stored under its
 * Provider type, and returns that application's base context.
 */
package app.di.common

import android.app.Application
import android.content.Context
import dagger.internal.DelegateFactory
import dagger.internal.Factory
import javax.inject.Provider

class BaseContextProvider(provider: DelegateFactory<Application>) : Factory<Context> {
    val provider: Provider<Application> = provider

    override fun get(): Context {
        val context = provider.get()

        return context.baseContext
    }
}
